/*
 * Returns null for every item it is given, whatever the item's value.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

object DefaultItemKey: (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
