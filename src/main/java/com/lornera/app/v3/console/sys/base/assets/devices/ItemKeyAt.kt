/*
 * Maps a list index to the key that key computes for items[index].
 */
package com.lornera.app.v3.console.sys.base.assets.devices

class ItemKeyAt(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
