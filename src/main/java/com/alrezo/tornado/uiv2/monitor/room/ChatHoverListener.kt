/*
 * Gives the hovering chat row's text_view_message a black_v1 background on attach and restores
 * transparency_34 on detach.
 */
package com.alrezo.tornado.uiv2.monitor.room

import android.view.View

import carbon.widget.TextView

import com.drake.brv.listener.OnHoverAttachListener
import com.lornera.myktx.compatColor
import com.alrezo.tornado.R

/**
 * 聊天列表悬停项附着/分离时切换消息背景色
 * */
class ChatHoverListener(private val fragment: MonitorRoomFragment) : OnHoverAttachListener {

    override fun attachHover(v: View) {
        // The !! throws if the hovered view has no text_view_message, so only rows with that view
        // can be hover items.
        v.findViewById<TextView>(R.id.text_view_message)!!
            .setBackgroundColor(fragment.compatColor(R.color.black_v1))
    }

    override fun detachHover(v: View) {
        v.findViewById<TextView>(R.id.text_view_message)!!
            .setBackgroundColor(fragment.compatColor(R.color.transparency_34))
    }

}
