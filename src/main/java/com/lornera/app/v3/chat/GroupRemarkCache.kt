package com.lornera.app.v3.chat

import android.content.Context
import com.alrezo.tornado.MyApplication

/**
 * The user's own display name (remark) for each group, by conversation id. It is kept on the
 * device, so a title can show the remark before the group info has been fetched again.
 */
object GroupRemarkCache {
    /**
     * Opened on first use rather than when the object is first referenced.
     */
    private val prefs by lazy {
        MyApplication.instance.getSharedPreferences("group_remark_cache", Context.MODE_PRIVATE)
    }

    /** The remark saved for [conversationId], or "" when there is none. */
    fun get(conversationId: String): String = prefs.getString(conversationId, null).orEmpty()

    fun put(conversationId: String, remark: String) {
        // apply() writes to disk in the background, but the in-memory value changes at once, so a
        // get() right after returns the new remark.
        prefs.edit().putString(conversationId, remark).apply()
    }
}
