/*
 * Reads the device orientation sensor at the normal delay and snaps each reading to a right angle
 * stored in activity.lastOrientation.
 */
package com.alrezo.tornado.web

import android.hardware.SensorManager
import android.view.OrientationEventListener

import com.lornera.myktx.getTAG
import com.alrezo.tornado.utils.LLog

class OrientationListener(private val activity: WebViewActivity) : OrientationEventListener(
    activity,
    SensorManager.SENSOR_DELAY_NORMAL
) {
    override fun onOrientationChanged(orientation: Int) {
        LLog.d(getTAG(this), "onOrientationChanged $orientation")
        // Only readings within about ten degrees of 0, 90, 180 or 270 change the value. Unknown or
        // in-between readings keep the previous one. For example, 85 becomes 90, while 45, 100 or
        // exactly 350 leave it unchanged.
        activity.lastOrientation = when {
            ORIENTATION_UNKNOWN == orientation -> activity.lastOrientation
            orientation > 350 || orientation < 10 -> 0
            81 <= orientation && orientation < 100 -> 90
            171 <= orientation && orientation < 190 -> 180
            261 <= orientation && orientation < 280 -> 270
            else -> activity.lastOrientation
        }
    }
}
