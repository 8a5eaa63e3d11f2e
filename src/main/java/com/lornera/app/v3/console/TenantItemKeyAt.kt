/*
 * Gives the key for a list position by passing the item at that Number index to key.
 */
package com.lornera.app.v3.console

class TenantItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = key(items[(index as Number).toInt()])
}
