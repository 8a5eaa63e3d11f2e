package com.lornera.app.v3.console.agri.traceability.service.batch

/** Looks up the key of the item at a list position. */
class ItemKeyAt(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException when index is outside items; items must match the list
     * being shown.
     */
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
