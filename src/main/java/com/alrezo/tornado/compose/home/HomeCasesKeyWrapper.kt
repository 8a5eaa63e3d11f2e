package com.alrezo.tornado.compose.home

// Maps a grid index to the key of the item at that index.
class HomeCasesKeyWrapper<T>(private val key: (item: T) -> Any, private val items: List<T>): (Int) -> Any? {
    /**
     * key must not return null. An index outside items throws.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
