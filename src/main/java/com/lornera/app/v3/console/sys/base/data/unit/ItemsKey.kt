/*
 * Maps an index to the key computed for the item at that position in the list.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import kotlin.jvm.functions.Function1

class ItemsKey(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
