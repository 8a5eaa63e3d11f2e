/*
 * Converts the given Number index to Int, takes that item, and returns contentType applied to it.
 */
package com.lornera.app.v3.console

class TenantItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = contentType(items[(index as Number).toInt()])
}
