/*
 * Syncs a role's checked state with its valid flag.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.console.Role_wb

internal class RoleCheckedUpdater(
    private val roleWb: Role_wb,
    private val checked: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // Only 1 means on; any other value, such as -1, means off.
        checked.value = roleWb.valid == 1
    }

}
