package com.lornera.app.v3.wemedia.tok

// Maps a grid index to the key of the item at that index.
class XcTikItemKey(private val key:(Any)-> Any, private val items:List<Any>) : (Int) -> Any {
    /**
     * Throws if index is outside items; items must match the grid's item count.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
