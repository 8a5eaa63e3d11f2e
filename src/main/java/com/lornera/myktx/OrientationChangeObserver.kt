/*
 * Enables the activity's orientation listener on resume and disables it on pause, so sensor
 * callbacks only arrive while resumed; the listener is created lazily at first resume.
 */
package com.lornera.myktx

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

open class OrientationChangeObserver(val activity: Activity) : DefaultLifecycleObserver {
    // 同一个监听器，保证 onPause 关闭的正是 onResume 开启的那个
    private val orientationEventListener by lazy { activity.getOrientationEventListener() }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        orientationEventListener.apply {
            enable()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        orientationEventListener.apply {
            disable()
        }
        super.onPause(owner)
    }
}
