/*
 * Adapts a per-item content-type selector into an index-based lookup over a fixed list.
 */
package com.lornera.app.v3.console.agri.device.ysiot

class ItemTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(i: Int): Any? {
        return contentType.invoke(items[i])
    }
}
