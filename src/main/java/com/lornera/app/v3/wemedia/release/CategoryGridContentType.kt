/*
 * Gives a grid content type for each index, and every index yields null.
 */
package com.lornera.app.v3.wemedia.release

class CategoryGridContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
