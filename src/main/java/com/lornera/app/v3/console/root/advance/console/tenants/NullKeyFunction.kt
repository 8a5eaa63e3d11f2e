package com.lornera.app.v3.console.root.advance.console.tenants

// Default content type: every item maps to null.
internal object NullKeyFunction : (Any?) -> Any? {
    /**
     * Returning null for every item puts all items under one shared content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
