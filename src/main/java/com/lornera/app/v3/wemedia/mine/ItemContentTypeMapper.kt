/*
 * Turns an index into a content type by applying the given function to that list entry.
 */
package com.lornera.app.v3.wemedia.mine

class ItemContentTypeMapper(private val contentType: (Any?) -> Any?,private val items:List<Any?>):(Int)->Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
