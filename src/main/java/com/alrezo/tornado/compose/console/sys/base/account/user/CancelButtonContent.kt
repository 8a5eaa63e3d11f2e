/*
 * Renders a text button that hides the shared dialog, composed only while state.other is null;
 * otherwise nothing is drawn.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.alrezo.tornado.compose.helper.CommonShowState

internal class CancelButtonContent(
    private val state: CommonShowState,
) {
    @Composable
    operator fun invoke() {
        // Once other is set, no cancel is offered.
        if (state.other == null) {
            TextButton(
                onClick = { state.show = false },
            ) { Text("取消") }
        }
    }
}
