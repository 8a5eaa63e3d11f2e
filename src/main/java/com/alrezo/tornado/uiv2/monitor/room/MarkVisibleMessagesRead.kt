/*
 * Marks chat messages above the last visible row as read by setting read = 1 in their local
 * attribute.
 */
package com.alrezo.tornado.uiv2.monitor.room

import com.drake.brv.BindingAdapter
import com.raldazo.im.model.Message
import com.lornera.jim.custom.model.LocalAttribute
import com.lornera.jim.custom.model.localAttr

fun markVisibleMessagesRead(bindingAdapter: BindingAdapter,fragment: MonitorRoomFragment){
    bindingAdapter.models?.forEachIndexed { index, any ->
        val last = fragment.mLinearLayoutManager!!.findLastVisibleItemPosition()
        val message = any as? Message
        // Strict < leaves the last visible row unread: with last = 5, indices 0 to 4 are marked.
        // Non-Message models are skipped.
        if (message != null && index < last) {
            val localAttr = message.localAttr
            if (localAttr?.read != 1) {
                localAttr?.run {
                    read = 1
                }
                message.localAttr =
                    localAttr ?: LocalAttribute(read = 1)
            }
        }
    }
}
