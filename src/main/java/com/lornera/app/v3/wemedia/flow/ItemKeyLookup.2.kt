/*
 * Turns a list index into a key by applying key to items[index].
 */
package com.lornera.app.v3.wemedia.flow

internal class ItemKeyLookup<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : Function1<@ParameterName(name = "index") Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
