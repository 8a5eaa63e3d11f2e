/*
 * Draws one grid cell per index; each tap passes the emoji to onEmojiClick and then adds it to the
 * recentEmojiLists passed in.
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

class EmojiItemsContentWithRecent(
    private val items: List<Emoji>,
    private val emojiModifier: Modifier,
    private val onEmojiClick: (Emoji) -> Unit,
    private val recentEmojiLists: MutableList<Emoji>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) =
        items[index].run {
            // The list is also a remember key, so passing a different list instance rebuilds the
            // click lambda.
            AsyncImage(
                imageUri,
                emojiModifier
                    .clickable(onClick = remember<() -> Unit>(onEmojiClick, this, recentEmojiLists) {
                        {
                            onEmojiClick(this)
                            // Runs after the callback and appends without checking for duplicates,
                            // so tapping the same emoji twice adds it twice.
                            recentEmojiLists.add(this)
                        }
                    })
                    .padding(8.dp)
            )
        }
}
