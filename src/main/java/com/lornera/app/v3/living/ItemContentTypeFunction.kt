/*
 * Turns an item-based content type function into an index-based one over a fixed list.
 */
package com.lornera.app.v3.living

private class ItemContentTypeFunction(
    private val contentType: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        contentType(items[index])
}
