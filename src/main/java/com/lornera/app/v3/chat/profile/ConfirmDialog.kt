/*
 * Shows a yes/no AlertDialog whose visibility and text come from a ConfirmDialogState that the
 * caller holds. The caller fills the state with its show method, and setting show to true
 * recomposes ConfirmDialog. The confirm button calls state.confirm. The cancel button and tapping
 * outside both call state.dismiss, so the callback runs only on confirm.
 */
package com.lornera.app.v3.chat.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R

/**
 * 通用确认对话框
 *
 * 使用 ConfirmDialogState 状态管理，在 Composable 中持有 state 实例。
 * 只需在页面中放置 ConfirmDialog(state) 即可。
 *
 * 用法:
 * ```kotlin
 * val confirmDialogState = rememberConfirmDialogState()
 *
 * // 触发对话框
 * confirmDialogState.show(message = "确定要删除吗？") {
 *     deleteItem()
 * }
 *
 * // 放置到 Composable 中
 * ConfirmDialog(confirmDialogState)
 * ```
 *
 */
@Composable
fun rememberConfirmDialogState(
    show: Boolean = false,
    title: String = "",
    message: String = "",
    confirmText: String = "确定",
    cancelText: String = "取消"
): ConfirmDialogState = remember {
    // remember has no keys, so the state is built once per call site and later changes to these
    // arguments are ignored. Use the state's show method to change the text.
    ConfirmDialogState(
        initialShow = show,
        initTitle = title,
        initMessage = message,
        initConfirmText = confirmText,
        initCancelText = cancelText
    )
}

@Composable
fun ConfirmDialog(
    state: ConfirmDialogState = rememberConfirmDialogState(),
    modifier: Modifier = Modifier
) {
    // Nothing is composed while show is false. The dialog appears on the recomposition after show
    // becomes true.
    if (state.show) {
        // The white rounded background comes from the modifier. containerColor is transparent, so
        // the dialog's own container paints nothing over it.
        AlertDialog(
            onDismissRequest = { state.dismiss() },
            confirmButton = {
                TextButton(onClick = { state.confirm() }) {
                    Text(
                        state.confirmText,
                        color = colorResource(id = R.color.red),
                        fontWeight = FontWeight.Bold
                    )
                }
            },
            modifier = modifier.background(
                color = colorResource(id = R.color.white),
                shape = RoundedCornerShape(10.dp)
            ),
            dismissButton = {
                TextButton(onClick = { state.dismiss() }) {
                    Text(
                        state.cancelText,
                        color = colorResource(id = R.color.grey_v3)
                    )
                }
            },
            title = { Text(state.title, fontWeight = FontWeight.Bold) },
            text = { Text(state.message) },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
        )
    }
}
