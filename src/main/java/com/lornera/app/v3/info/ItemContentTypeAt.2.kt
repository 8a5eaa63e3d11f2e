/*
 * Wraps a per-item content-type function as a lookup by list index.
 */
package com.lornera.app.v3.info

class ItemContentTypeAt(val contentType: (Any?)->Any?, val items: List<Any>) : (Int)->Any? {
    /**
     * An index outside the list's bounds throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
