/*
 * Holds the observable state behind the delete-friend dialog. Callers open it with show() and a
 * callback, and then confirm() or dismiss() closes it.
 */
package com.lornera.app.v3.chat.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class DeleteFriendDialogState {
    var show by mutableStateOf(false)
    var message by mutableStateOf("")
    var clearMessages by mutableStateOf(false)

    private var onConfirm: ((clearMessages: Boolean) -> Unit)? = null

    /**
     * Resetting clearMessages means an earlier choice never carries over. Each call replaces the
     * stored callback.
     */
    fun show(message: String = "确定删除该好友吗？", onConfirm: (clearMessages: Boolean) -> Unit) {
        this.message = message
        this.clearMessages = false
        this.onConfirm = onConfirm
        this.show = true
    }

    fun confirm() {
        show = false
        // The callback receives whatever clearMessages holds at the moment of confirmation.
        onConfirm?.invoke(clearMessages)
    }

    fun dismiss() {
        show = false
    }
}
