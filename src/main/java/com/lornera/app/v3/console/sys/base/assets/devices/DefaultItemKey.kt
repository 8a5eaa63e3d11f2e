/*
 * Acts as an item key function that returns null for every item.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
