/*
 * Serves as a click callback that force-clears focus and then marks the tenant it was built with
 * as the checked item.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import com.alrezo.tornado.model.api.console.Tenant

class SelectTenantAction(
    private val focus: FocusManager,
    private val model: Tenant,
    private val checkedItem: MutableState<Tenant?>,
) : () -> Unit {
    override fun invoke() {
        focus.clearFocus(true)
        checkedItem.value = model
    }
}
