/*
 * On resume, it calls the page's updateParameter function. It then removes
 * holder.parameterObserver from the activity's lifecycle; that field must be non-null here, or the
 * !! throws.
 */
package com.alrezo.tornado.web

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ParameterCopyLifecycleObserver(
    private val activity: WebViewActivity,
    private val holder: NongApiImplObserverHolder
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        activity.function("updateParameter")
        activity.lifecycle.removeObserver(holder.parameterObserver!!)
    }
}
