/*
 * Adapts a plain lambda into a LiveData Observer, so each role change, including null, reaches the
 * callback unchanged.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import androidx.lifecycle.Observer

import com.alrezo.tornado.model.api.console.Role_wb

internal class RoleChangeObserver(
    val function: (Role_wb?) -> Unit,
) : Observer<Role_wb?> {
    override fun onChanged(t: Role_wb?) {
        function.invoke(t)
    }
}
