package com.alrezo.tornado.compose.home

import android.content.Context

import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity

internal class HomeMonitorListClick(
    private val context: Context,
    private val ad: AdInfosContentModel
) : () -> Unit {
    /**
     * "a,12" opens room 12. With no comma this throws IndexOutOfBoundsException, and a non-integer
     * part such as " 12" throws NumberFormatException.
     */
    override fun invoke() {
        // The room id is the second comma-separated part of the link.
        context.startActivity(
            MonitorRoomActivity.newIntent(
                context,
                ad.linkUrl.split(",")[1].toInt()
            )
        )
    }
}
