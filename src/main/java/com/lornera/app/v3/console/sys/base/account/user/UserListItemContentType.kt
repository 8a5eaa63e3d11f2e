/*
 * Adapts a per-user content-type function into a position lookup, so invoke(index) returns
 * contentType(items[index]).
 */
package com.lornera.app.v3.console.sys.base.account.user

import com.lornera.app.http.model.api.console.AllUserForTenant

class UserListItemContentType(
    private val contentType: ((AllUserForTenant) -> Any?),
    private val items: List<AllUserForTenant>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
