/*
 * Turns a per-item key function into a lookup by index into the permission list.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import com.lornera.app.http.model.api.console.Permission

class ItemsKeyAt(
    val key: (Any) -> Any,
    val items: List<Permission>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
