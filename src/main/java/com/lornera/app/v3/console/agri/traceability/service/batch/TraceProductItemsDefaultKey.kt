package com.lornera.app.v3.console.agri.traceability.service.batch

/**
 * Key function that returns null for every item, whatever its type.
 */
private object TraceProductItemsDefaultKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? =
        when (item) {
            else -> null
        }
}
