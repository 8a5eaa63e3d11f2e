/*
 * Turns a per-user key function into a position lookup: invoke(index) returns key(items[index]),
 * throwing for an index outside items.
 */
package com.lornera.app.v3.console.sys.base.account.user

import com.lornera.app.http.model.api.console.AllUserForTenant

class UserListItemKey(
    private val key: ((AllUserForTenant) -> Any),
    private val items: List<AllUserForTenant>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
