/*
 * Draws one grid cell per index by showing the emoji at that index through AsyncImage, and hands
 * that emoji to onEmojiClick when it is tapped.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telmetra.emojilib.bean.Emoji
import com.alrezo.tornado.compose.helper.AsyncImage

class EmojiItemsContent(
    private val items: List<Emoji>,
    private val emojiModifier: Modifier,
    private val onEmojiClick: (Emoji) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) =
        items[index].run {
            // The click lambda is remembered against the callback and the emoji, so it is rebuilt
            // only when either one changes; clickable comes before padding, so the 8 dp padding is
            // tappable too.
            AsyncImage(
                imageUri,
                emojiModifier
                    .clickable(onClick = remember<() -> Unit>(onEmojiClick, this) {
                        { onEmojiClick(this) }
                    })
                    .padding(8.dp)
            )
        }
}
