/*
 * Turns a list index into a key by passing items[index] to the key function.
 */
package com.alrezo.tornado.compose.wemedia.mine

class BuildArticleTinyItemItemsDefault2(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = key.invoke(items[index])
}
