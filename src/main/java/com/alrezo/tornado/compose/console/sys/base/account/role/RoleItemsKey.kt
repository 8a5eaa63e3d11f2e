/*
 * Index-based key lookup: it maps each index to the key function's result for the permission at
 * that position.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import com.alrezo.tornado.model.api.console.Permission

internal class RoleItemsKey(
    val key: Function1<Permission, Any>,
    val items: List<Permission>,
) : Function1<Int, Any> {
    override fun invoke(it: Int): Any {
        return key.invoke(this.items[it])
    }
}
