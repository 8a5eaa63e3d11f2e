package com.alrezo.tornado.compose.living

// Key selector that never supplies a key
object NullItemKey : (Any?) -> Nothing? {
    /**
     * Returning null for every item leaves Compose to key items by their position.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
