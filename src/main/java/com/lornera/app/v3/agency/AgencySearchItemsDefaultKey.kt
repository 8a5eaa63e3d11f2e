/*
 * Returns null as the key for any item it is given.
 */
package com.lornera.app.v3.agency

object AgencySearchItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
