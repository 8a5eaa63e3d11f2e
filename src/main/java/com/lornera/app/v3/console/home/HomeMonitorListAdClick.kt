package com.lornera.app.v3.console.home

import android.content.Context
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity

class HomeMonitorListAdClick(
    private val context: Context,
    private val item: AdInfosContentModel,
) : () -> Unit {
    /**
     * Throws if linkUrl has no comma or its second field is not an integer; "a,42" gives room 42.
     */
    override fun invoke() {
        // The room id is the second comma-separated field of the link
        context.startActivity(
            MonitorRoomActivity.newIntent(
                context,
                item.linkUrl.split(",")[1].toInt()
            )
        )
    }
}
