/*
 * Turns a per-permission key function into an index-based key lookup over the same list, so each
 * row's key comes from its permission.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import com.alrezo.tornado.model.api.console.Permission

@Suppress("FunctionName")
class UserEditItemKey(private val key: (item: Permission) -> Any, private val items: List<Permission>): ((Int) -> Any) {
    override operator fun invoke(index: Int): Any {
        // Keys must stay unique and stable across the list for the lazy list.
        return key(items.get(index))
    }
}
