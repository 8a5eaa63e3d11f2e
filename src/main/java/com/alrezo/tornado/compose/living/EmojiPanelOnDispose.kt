package com.alrezo.tornado.compose.living

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import com.telmetra.emojilib.bean.Emoji
import com.telmetra.emojilib.util.SPUtils

/**
 * The list is read only at dispose, so adds made up to then are saved.
 */
class EmojiPanelOnDispose(
    private val context: Context,
    private val recentEmojiLists: List<Emoji>
) : DisposableEffectResult {
    // Saves the recently used emojis when the panel leaves the composition.
    override fun dispose() {
        // The key string is kept exactly as written; changing it stops earlier saves from being
        // found.
        SPUtils.setSPCollection(context, recentEmojiLists, "rencentEmoji")
    }
}
