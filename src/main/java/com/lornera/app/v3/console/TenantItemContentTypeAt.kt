package com.lornera.app.v3.console

class TenantItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    /**
     * The argument must be a Number index within items; anything else throws.
     */
    override fun invoke(p1: Any?): Any? = contentType(items[(p1 as Number).toInt()])
}
