/*
 * A no-argument callback that, when invoked, drops input focus and marks one given tenant as the
 * selected one in shared state.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import com.lornera.app.http.model.api.console.Tenant

//点击租户项时清除焦点并选中该租户
internal class ClearFocusAndCheckTenant(val focus: FocusManager ,
                                        val tenant:Tenant,
                                        val checkedItem: MutableState<Tenant?>) : () -> Unit {
    override fun invoke() {
        // Passing true forces focus to clear even if the focused element would otherwise keep it.
        focus.clearFocus(true)
        checkedItem.value = tenant
    }
}
