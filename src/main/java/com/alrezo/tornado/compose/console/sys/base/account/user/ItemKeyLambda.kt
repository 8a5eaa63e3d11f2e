/*
 * Adapts a per-item key function into one indexed by list position, reading items by index.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

class ItemKeyLambda<T>(
    private val key: (item: T) -> Any,
    private val items: List<T>
) : Function1<Int, Any> {
    override fun invoke(it: Int): Any = key(items[it])
}
