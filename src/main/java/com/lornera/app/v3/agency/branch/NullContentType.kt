package com.lornera.app.v3.agency.branch

// Default content type: every item has none.
object NullContentType : (Any?) -> Nothing? {
    /**
     * Returning null for every item puts all rows in one content type, so any row can be reused
     * for any other.
     */
    override fun invoke(item: Any?): Nothing? = null
}
