package com.lornera.app.v3.console.agri.traceability.service.batch

// Content type for each index; always null.
private class ItemsIndexedContentType(private val items: List<Any>) : (Int) -> Any? {
    /**
     * Yields null for every index, whatever the item holds.
     */
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}
