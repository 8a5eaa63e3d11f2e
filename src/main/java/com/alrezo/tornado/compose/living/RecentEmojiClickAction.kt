/*
 * Click handler that reports an emoji, then moves it to the front of the shared recent list.
 */
package com.alrezo.tornado.compose.living

import com.telmetra.emojilib.bean.Emoji

/**
 * 最近常用表情点击事件
 */
internal class RecentEmojiClickAction(
    private val onEmojiClick: (Emoji) -> Unit,
    private val emoji: Emoji,
    private val recentEmojiLists: MutableList<Emoji>

) : () -> Unit {
    override fun invoke() {
        onEmojiClick.invoke(emoji)
        // Removing first prevents duplicates, so an emoji at position 3 moves to 0.
        if (recentEmojiLists.contains(emoji)) {
            recentEmojiLists.remove(emoji)
        }
        recentEmojiLists.add(0, emoji)
    }
}
