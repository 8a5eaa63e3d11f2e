package com.lornera.app.v3.wemedia.tok

// Maps a grid index to the content type of the item at that index.
class XcTikItemContentType( private val contentType:(Any)-> Any? , private val items:List<Any>) : (Int) -> Any? {
    /**
     * Same list-index contract as the key mapper; a null result is passed through.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
