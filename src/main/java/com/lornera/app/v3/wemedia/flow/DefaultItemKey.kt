/*
 * Key function that returns null for any item it is given.
 */
package com.lornera.app.v3.wemedia.flow

internal object DefaultItemKey : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? = null
}
