/*
 * Key function that returns null for every item.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

private object NullItemKey : ((Any?) -> Any?) {
    override fun invoke(item: Any?): Any? = null
}
