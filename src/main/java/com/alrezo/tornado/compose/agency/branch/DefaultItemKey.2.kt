/*
 * Key function that maps every item to null, ignoring its input.
 */
package com.alrezo.tornado.compose.agency.branch

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
