/*
 * Same index adapter, but passes the item through a key function.
 */
package com.lornera.app.v3.info

class ItemKeyAt(val key: (Any?)->Any?, val items: List<Any>) : (Int)->Any? {
    /**
     * For example, invoke(2) returns key(items[2]).
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
