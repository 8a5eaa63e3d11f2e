/*
 * Index-based key lookup that applies the per-item key function to items[index].
 */
package com.lornera.app.v3.agency

class AgencySearchItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
