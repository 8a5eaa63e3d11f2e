/*
 * Maps an index to a key by applying the per-item key function to items[index].
 */
package com.lornera.app.v3.agency

class AgencyDiscoverItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
