/*
 * A reusable no-argument function object that closes the dialog through the shared state.
 */
package com.lornera.app.v3.console.sys.base.account.user

import com.lornera.app.v3.helper.CommonShowState

/**
 * 隐藏对话框。
 */
class DismissStateAction(
    private val state: CommonShowState
) : () -> Unit {
    override fun invoke() {
        state.show = false
    }
}
