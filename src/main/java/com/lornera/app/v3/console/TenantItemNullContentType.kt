package com.lornera.app.v3.console

/**
 * A content-type function that returns null for every item.
 */
object TenantItemNullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
