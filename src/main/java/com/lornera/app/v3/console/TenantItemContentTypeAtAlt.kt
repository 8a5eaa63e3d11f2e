/*
 * Same lookup as TenantItemContentTypeAt. A non-Number index fails the cast.
 */
package com.lornera.app.v3.console

class TenantItemContentTypeAtAlt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {

    override fun invoke(index: Any?): Any? = contentType(items[(index as Number).toInt()])
}
