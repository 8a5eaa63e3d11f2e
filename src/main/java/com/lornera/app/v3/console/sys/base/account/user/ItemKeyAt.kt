/*
 * Turns a per-item key function into a lookup by list index.
 */
package com.lornera.app.v3.console.sys.base.account.user

private class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
