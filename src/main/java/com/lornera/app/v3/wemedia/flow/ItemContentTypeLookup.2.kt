/*
 * Turns a list index into a content type by applying contentType to items[index]. The index must
 * lie within items.
 */
package com.lornera.app.v3.wemedia.flow

internal class ItemContentTypeLookup<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : Function1<@ParameterName(name = "index") Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
