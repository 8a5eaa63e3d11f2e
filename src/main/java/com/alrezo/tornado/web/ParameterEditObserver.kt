/*
 * On each resume it tells the activity to run updateParameter, then removes the holder's
 * parameterObserver from the activity lifecycle.
 */
package com.alrezo.tornado.web

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

@Suppress("FunctionName", "SpellCheckingInspection")
class ParameterEditObserver(private val activity: WebViewActivity, private val listener: NongApiImplObserverHolder) :
    DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        activity.function("updateParameter")
        // The !! throws if the holder has no observer set.
        activity.lifecycle.removeObserver(listener.parameterObserver!!)
    }
}
