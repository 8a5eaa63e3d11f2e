package com.lornera.app.v3.agency

/**
 * Key selector that always yields null, so items get no explicit key.
 */
object AgencyDiscoverItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
