/*
 * Adapts a per-permission content-type function into an index-based one by looking up each index
 * in the given list.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import com.alrezo.tornado.model.api.console.Permission

@Suppress("FunctionName")
class UserEditContentType(private val contentType: (item: Permission) -> kotlin.Any?, private val items: List<Permission>): ((Int) -> Any?) {
    override operator fun invoke(index: Int): kotlin.Any? {
        // An index outside the list's bounds throws from get.
        return contentType(items.get(index))
    }
}
