/*
 * Key function that returns null for every item, whatever it is.
 */
package com.lornera.app.v3.agency

object AgencyDiscoverItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
