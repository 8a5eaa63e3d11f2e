/*
 * Gives a WheelView sound and haptic feedback. Sound effects are switched on at full volume, and
 * every position change reported by the listener calls vibrateShot with 10 on the application
 * instance.
 */
package com.alrezo.tornado.utils.view

import com.lornera.myktx.vibrateShot
import com.alrezo.tornado.MyApplication
import com.zyyoona7.wheel.WheelView
import com.zyyoona7.wheel.listener.OnItemPositionChangedListener

fun WheelView.setTapticEffect() {
    soundVolume = 1f
    isSoundEffect = true
    setOnItemPositionChangedListener(object : OnItemPositionChangedListener {
        override fun onItemChanged(wheelView: WheelView, oldPosition: Int, newPosition: Int) {
            MyApplication.instance.vibrateShot(10)
        }
    })
}
