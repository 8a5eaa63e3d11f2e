/*
 * Holds the dialog's visibility and texts as Compose snapshot state plus a private callback. show
 * fills them in and opens the dialog, while confirm and dismiss close it.
 */
package com.lornera.app.v3.chat.profile

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * 对话框状态管理类 - 可在 Composable 中持有
 */
@Stable
class ConfirmDialogState(
    initialShow: Boolean = false,
    initTitle: String = "",
    initMessage: String = "",
    initConfirmText: String = "确定",
    initCancelText: String = "取消"
) {
    var show by mutableStateOf(initialShow)
    var title by mutableStateOf(initTitle)
    var message by mutableStateOf(initMessage)
    var confirmText by mutableStateOf(initConfirmText)
    var cancelText by mutableStateOf(initCancelText)
    /**
     * This is a plain field that Compose does not observe. Each show call replaces it, and it is
     * kept after the dialog closes.
     */
    private var onConfirm: (() -> Unit)? = null

    fun show(
        title: String = "温馨提示",
        message: String,
        confirmText: String = "确定",
        cancelText: String = "取消",
        onConfirm: () -> Unit
    ) {
        this.title = title
        this.message = message
        this.confirmText = confirmText
        this.cancelText = cancelText
        this.onConfirm = onConfirm
        this.show = true
    }

    fun confirm() {
        // show is cleared before the callback runs, so a callback that calls show again opens a
        // new dialog.
        show = false
        onConfirm?.invoke()
    }

    fun dismiss() {
        show = false
    }
}
