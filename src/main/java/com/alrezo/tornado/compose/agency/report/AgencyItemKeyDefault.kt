/*
 * Returns null for every item it is given, ignoring the item.
 */
package com.alrezo.tornado.compose.agency.report

object AgencyItemKeyDefault : (Any?) -> Any?{
    override fun invoke(item: Any?): Any? {
        return null
    }
}
