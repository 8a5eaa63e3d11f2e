package com.lornera.app.v3.console.agri.traceability.service.batch

/**
 * Turns a lazy-list index, which must be a Number, into that item's key.
 */
private class TraceProductItemsKey(private val key: (Any?) -> Any?, private val items: List<Any?>) :
    (Any?) -> Any?{
    override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())

    fun invoke(index: Int): Any? = key(items[index])

}
