package com.lornera.app.v3.console.root.advance.console.packages

// Items without an explicit content type
object ItemsDefaultKey : (Any?) -> Any? {
    /**
     * Returns null for every item, so no item gets its own key.
     */
    override fun invoke(item: Any?): Any? = null
}
