/*
 * Same as TenantItemKeyAt. An out-of-range index throws.
 */
package com.lornera.app.v3.console

class TenantItemKeyAtAlt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = key(items[(index as Number).toInt()])
}
