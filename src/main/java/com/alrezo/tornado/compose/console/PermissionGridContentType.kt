/*
 * Adapts a per-Permission content-type function to the index-based lookup a lazy grid expects.
 */
package com.alrezo.tornado.compose.console

import com.alrezo.tornado.model.api.console.Permission

class PermissionGridContentType(
    private val contentType: (Permission) -> Any?,
    private val items: List<Permission>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
