package com.lornera.app.v3.console

/**
 * A key function that ignores its argument and always returns null.
 */
object TenantItemNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
