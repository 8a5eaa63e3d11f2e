/*
 * A key function that ignores its argument and always returns null.
 */
package com.alrezo.tornado.compose.agency.branch

object DefaultItemKey : (Any?) -> Any? {

    override fun invoke(p1: Any?) = null
}
