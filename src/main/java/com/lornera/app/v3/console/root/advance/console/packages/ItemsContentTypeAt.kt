/*
 * Adapts a per-item content-type function to a lookup by index into the given permission list.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import com.lornera.app.http.model.api.console.Permission

class ItemsContentTypeAt(
    val contentType: (Any) -> Any?,
    val items: List<Permission>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
