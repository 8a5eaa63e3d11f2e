/*
 * Turns a list index into a content type by passing items[index] to the contentType function.
 */
package com.alrezo.tornado.compose.wemedia.mine

class BuildArticleTinyItemItemsDefault3(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType.invoke(items[index])
}
