/*
 * A function object that closes the shared dialog by clearing its show flag when called.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import com.alrezo.tornado.compose.helper.CommonShowState

internal class DismissDialogAction(
    private val state: CommonShowState,
) : () -> Unit {
    override fun invoke() {
        state.show = false
    }
}
