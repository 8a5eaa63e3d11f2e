/*
 * A content-type function that returns null for every item.
 */
package com.alrezo.tornado.compose.agency.branch

object NullItemType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
