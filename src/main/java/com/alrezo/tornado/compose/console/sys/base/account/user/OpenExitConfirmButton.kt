/*
 * Renders an exit button that fills the shared dialog state with a confirmation title and text,
 * then shows it.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.alrezo.tornado.compose.helper.CommonShowState

internal class OpenExitConfirmButton(
    private val state: CommonShowState,
) {
    @Composable
    operator fun invoke() {
        OutlinedButton(onClick = {
            state.other = null
            state.title = "退出控制台"
            state.content = "请确认要退出当前控制台？\n注意：该操作无法恢复！"
            state.show = true
        }) { Text("退出") }
    }
}
