/*
 * Content-type function returning null for any item, so all items share one type.
 */
package com.alrezo.tornado.compose.wemedia.release

private object ToppingItemsNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
