/*
 * Maps each grid index to the key that key gives for items[index].
 */
package com.alrezo.tornado.compose.living

import com.telmetra.emojilib.bean.Emoji

class EmojiItemsKeyAlt(
    private val key: (item: Emoji) -> Any,
    private val items: List<Emoji>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
