package com.alrezo.tornado.compose.home

// Default per-item lambda of the cases grid: yields null for every item.
object HomeCasesDefaultKey : (Any?) -> Nothing? {
    /**
     * The return type Nothing? allows only null, so this fits any nullable result type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
