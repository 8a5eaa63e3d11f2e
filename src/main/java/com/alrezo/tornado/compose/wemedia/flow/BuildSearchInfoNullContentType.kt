package com.alrezo.tornado.compose.wemedia.flow

/**
 * Default `contentType` for the `LazyListScope.items(..)` call: every item
 * gets a null content type.
 */
object BuildSearchInfoNullContentType : (Any?) -> Any? {
    /**
     * Null keeps all items in one shared content type, so any item's composition can be reused for
     * any other.
     */
    override fun invoke(item: Any?): Any? = null
}
