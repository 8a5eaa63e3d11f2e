/*
 * Maps a grid index to a content type by applying contentType to items[index].
 */
package com.alrezo.tornado.compose.living

import com.telmetra.emojilib.bean.Emoji

class EmojiItemsContentType(
    private val contentType: (item: Emoji) -> Any?,
    private val items: List<Emoji>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
