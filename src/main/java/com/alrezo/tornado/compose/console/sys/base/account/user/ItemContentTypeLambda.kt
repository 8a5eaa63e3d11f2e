/*
 * Adapts a per-item content-type function into one indexed by list position.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

class ItemContentTypeLambda<T>(
    private val contentType: (item: T) -> Any?,
    private val items: List<T>
) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? = contentType(items[it])
}
