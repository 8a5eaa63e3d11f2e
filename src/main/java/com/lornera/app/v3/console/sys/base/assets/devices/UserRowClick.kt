/*
 * A click handler that toggles one user in the shared checked list. It clears focus first, then
 * writes a new list with the user removed if already present, or appended if not.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import com.lornera.app.http.model.api.console.AllUserForTenant

internal class UserRowClick(
    private val focus: FocusManager,
    private val user: AllUserForTenant,
    private val checkedList: MutableState<List<AllUserForTenant>>,
) :
    () -> Unit {
    override fun invoke() {
        // The true argument forces focus to clear.
        focus.clearFocus(true)
        if (checkedUsers(checkedList).contains(user)) {
            // This step copies the current list instead of mutating it. remove drops only the
            // first equal entry.
            setCheckedUsers(
                checkedList,
                checkedUsers(checkedList).toMutableList().apply { remove(user) }
            )
        } else {
            // add appends the user, so the list keeps the order in which users were checked.
            setCheckedUsers(
                checkedList,
                checkedUsers(checkedList).toMutableList().apply { add(user) }
            )
        }
    }
}
