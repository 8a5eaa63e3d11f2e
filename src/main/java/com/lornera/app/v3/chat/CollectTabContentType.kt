/*
 * Turns a per-item content-type function into a lookup by list index.
 */
package com.lornera.app.v3.chat

private class CollectTabContentType(
    private val contentType: (item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
	override fun invoke(index: Int): Any = contentType(items[index])
}
