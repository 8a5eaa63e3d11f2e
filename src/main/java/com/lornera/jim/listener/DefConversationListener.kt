/*
 * Logs each conversation event at debug level under a fixed tag and does nothing else. Because the
 * class is open, subclasses can override just the events they handle.
 */
package com.lornera.jim.listener

import android.util.Log
import com.raldazo.im.interfaces.IConversationManager
import com.raldazo.im.model.ConversationInfo

open class DefConversationListener : IConversationManager.IConversationListener {

    private val tag = "DefConversationListener"
    /**
     * The whole list is logged through its toString, so large batches give long log lines.
     */
    override fun onConversationInfoAdd(list: MutableList<ConversationInfo>) {
        Log.d(tag, "onConversationInfoAdd: $list")
    }

    override fun onConversationInfoUpdate(list: MutableList<ConversationInfo>) {
        Log.d(tag, "onConversationInfoUpdate: $list")
    }

    override fun onConversationInfoDelete(list: MutableList<ConversationInfo>) {
        Log.d(tag, "onConversationInfoDelete: $list")
    }

    override fun onTotalUnreadMessageCountUpdate(count: Int) {
        Log.d(tag, "onTotalUnreadMessageCountUpdate: $count")
    }

}
