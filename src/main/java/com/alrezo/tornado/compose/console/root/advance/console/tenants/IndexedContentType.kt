/*
 * Turns an item-based content-type function into one that takes a list index instead.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

class IndexedContentType<T>(
    private val items: List<T>,
    private val contentType: (Any?) -> Any?,
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException from the list lookup.
     */
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
