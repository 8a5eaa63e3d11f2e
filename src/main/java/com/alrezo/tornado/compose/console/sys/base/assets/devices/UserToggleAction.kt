/*
 * Click handler that clears focus and then flips one user's membership in the shared checked list,
 * adding the user if absent and removing them if present.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import com.alrezo.tornado.model.api.console.AllUserForTenant

internal class UserToggleAction(
    private val focus: FocusManager,
    private val user: AllUserForTenant,
    private val checkedList: MutableState<List<AllUserForTenant>>,
) : () -> Unit {
    override fun invoke() {
        focus.clearFocus(force = true)
        // Each branch writes back a fresh copy instead of editing the current list, so the state
        // receives a new list; remove drops only the first equal entry.
        if (user in checkedUsers(checkedList)) {
            setCheckedUsers(
                checkedList = checkedList,
                users = checkedUsers(checkedList).toMutableList().apply {
                    remove(user)
                }
            )
        } else {
            setCheckedUsers(
                checkedList = checkedList,
                users = checkedUsers(checkedList).toMutableList().apply {
                    add(user)
                }
            )
        }
    }
}
