/*
 * Maps a list index to its item's content type through the given lambda.
 */
package com.alrezo.tornado.compose.wemedia.flow

class ArticleNewItemContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType.invoke(items[index])
}
