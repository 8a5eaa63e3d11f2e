package com.alrezo.tornado.compose.wemedia.release

class ItemTypeLambda(
    private val items: List<Any?>
) : (Int) -> Any? {
    // Items share no content type; the list is only indexed.
    override fun invoke(index: Int): Any? {
        // Indexing keeps the out-of-range check even though every item gets the null content type.
        items[index]
        return null
    }
}
