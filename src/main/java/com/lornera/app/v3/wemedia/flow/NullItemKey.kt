/*
 * A key function that returns null for every item, whatever it is passed.
 */
package com.lornera.app.v3.wemedia.flow

object NullItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
