package com.lornera.app.v3.console.agri.traceability.service.record

// Default content type: every item maps to null.
class TraceRecordItemContentType(private val items: List<Any?>): (Int) -> Any? {
    /**
     * Every index yields null, so all items share one content type.
     */
    override fun invoke(index: Int): Any? {
        return when (items[index]){
            else -> null
        }
    }
}
