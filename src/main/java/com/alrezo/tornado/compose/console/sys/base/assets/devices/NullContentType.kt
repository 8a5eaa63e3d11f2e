package com.alrezo.tornado.compose.console.sys.base.assets.devices

// Default content type for list items: every item has none.
object NullContentType : (Any?) -> Nothing? {
    /**
     * Ignores the item, so every item gets the same null type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
