/*
 * Turns an index into a list key by applying the key function to that entry.
 */
package com.lornera.app.v3.wemedia.mine

class ItemKeyMapper(private val key: (Any?) -> Any?,private val items:List<Any?>):(Int)->Any? {
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
