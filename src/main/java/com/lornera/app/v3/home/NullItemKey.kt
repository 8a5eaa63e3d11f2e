package com.lornera.app.v3.home

// Default content type: no type for any item
object NullItemKey : (Any?) -> Nothing? {
    /**
     * Returning null gives every item the same (absent) content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
