package com.lornera.app.v3.console.agri.traceability.service.batch

/** Looks up the content type of the item at a list position. */
class ItemContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * Same contract as ItemKeyAt: index must be a valid position in items, which holds any type.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
