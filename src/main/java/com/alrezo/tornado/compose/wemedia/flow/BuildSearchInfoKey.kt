package com.alrezo.tornado.compose.wemedia.flow

/**
 * Maps a row index to its stable key by applying the key selector to the
 * item at that index.
 */
class BuildSearchInfoKey(
    private val keyFor: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * The selector's key must be unique across items; duplicate keys make the lazy list fail.
     */
    override fun invoke(index: Int): Any = keyFor(items[index])
}
