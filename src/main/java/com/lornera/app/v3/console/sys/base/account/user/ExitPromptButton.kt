/*
 * Draws a button that turns the shared dialog into an exit confirmation by clearing other, filling
 * in a title and warning text, and then showing it.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.lornera.app.v3.helper.CommonShowState

class ExitPromptButton(
    private val state: CommonShowState
) {
    @Composable
    operator fun invoke() {
        OutlinedButton(
            onClick = remember(state) {{
                // With other cleared, ExitButtonContent takes its exit-launch branch and
                // CancelButtonContent is drawn again.
                state.other = null
                // 告诉用户，是否要退出当前的控制台，因为该操作无法恢复
                state.title = "退出控制台"
                state.content = "请确认要退出当前控制台？\n" +
                        "注意：该操作无法恢复！"
                state.show = true
            }}
        ) {
            App()
        }
    }
}
