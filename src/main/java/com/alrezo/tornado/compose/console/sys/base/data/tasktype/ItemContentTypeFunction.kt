/*
 * Maps a list index to the content type that contentType returns for the item there.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

private class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
