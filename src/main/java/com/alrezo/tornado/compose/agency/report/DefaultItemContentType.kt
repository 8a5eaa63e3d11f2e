/*
 * Content-type function that returns null for every item, whatever the item is.
 */
package com.alrezo.tornado.compose.agency.report

private object DefaultItemContentType : (item: Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
