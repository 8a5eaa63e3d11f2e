/*
 * Runs the second-floor image's click handler as if it had been tapped.
 */
package com.alrezo.tornado.uiv2.monitor.room2

class SecondFloorClickRunnable(private val fragment: MonitorRoomFragment2) : Runnable {
    override fun run() {
        fragment.binding.imageViewSecondFloor.callOnClick()
    }
}
