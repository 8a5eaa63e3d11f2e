/*
 * Maps a list index to the key computed for that index's item.
 */
package com.alrezo.tornado.compose.console

class TenantItemKeyLambda2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
