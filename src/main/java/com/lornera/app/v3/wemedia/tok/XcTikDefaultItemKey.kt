package com.lornera.app.v3.wemedia.tok

// Default content type for grid items: none.
object XcTikDefaultItemKey : (Int) -> Any? {
    /**
     * Returning null lets every item share one content type.
     */
    override fun invoke(item: Int): Any? {
        return null
    }
}
