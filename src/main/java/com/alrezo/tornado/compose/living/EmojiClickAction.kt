/*
 * Click handler, as a plain function object, that passes its stored emoji to the given callback.
 */
package com.alrezo.tornado.compose.living

import com.telmetra.emojilib.bean.Emoji

/**
 *  表情点击事件
 */
internal class EmojiClickAction(
    private val onEmojiClick: (Emoji) -> Unit, private val emoji: Emoji
) : () -> Unit {
    override fun invoke() {
        onEmojiClick.invoke(emoji)
    }
}
