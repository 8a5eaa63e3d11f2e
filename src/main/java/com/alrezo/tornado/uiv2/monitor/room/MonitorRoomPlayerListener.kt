/*
 * Media3 player listener; its first-rendered-frame override only calls the default.
 */
package com.alrezo.tornado.uiv2.monitor.room

import androidx.media3.common.Player

/**
 * 直播间播放器事件监听类
 * */
class MonitorRoomPlayerListener : Player.Listener {


    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }
}
