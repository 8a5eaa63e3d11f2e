/*
 * Draws a text button that hides the shared dialog by clearing its show flag, and draws nothing at
 * all while state.other holds a value.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.lornera.app.v3.helper.CommonShowState

class CancelButtonContent(
    private val state: CommonShowState
) {
    @Composable
    operator fun invoke() {
        if (state.other == null) {
            TextButton(
                onClick = remember(state) {{ state.show = false }},
                content = { App() }
            )
        }
    }
}
