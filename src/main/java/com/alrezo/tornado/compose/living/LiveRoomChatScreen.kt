/*
 * Shows an emoji picker as a seven-column grid, with an optional recent section placed above the
 * full emoji set and a delete button that fades and scales in at the bottom-end corner. The recent
 * list is loaded from shared preferences when the panel enters composition. That same mutable list
 * is handed to every full-set item and, when the panel leaves composition, to
 * RecentEmojiDisposeEffect. The showDelete lambda is called on each composition to set the
 * button's visibility.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telmetra.emojilib.bean.Emoji
import com.telmetra.emojilib.util.EmojiUtils
import com.telmetra.emojilib.util.SPUtils
import com.alrezo.tornado.R

@Composable
fun EmojiPanel(
    modifier: Modifier = Modifier,
    onEmojiClick: (Emoji) -> Unit,
    onEmojiDelete: () -> Unit,
    showDelete: () -> Boolean,
    viewModel: LiveRoomViewModel = viewModel()
) {
    val context = LocalContext.current
    // Remembered so the full emoji set is fetched once each time the panel enters composition, not
    // on every recomposition.
    val allEmojis = remember { EmojiUtils.getEmojiLists() }
    // Remembered, so every composition and the dispose effect share the same list. A missing
    // stored value gives an empty list.
    val recentEmojiLists = remember {
        SPUtils.getSPCollection(context, "rencentEmoji")?.toMutableList()
            ?: mutableListOf()
    }

    Box(
        modifier = modifier.background(
            colorResource(R.color.grey_v2)
        ),
        contentAlignment = Alignment.TopStart
    )
    {
        // The 100dp bottom padding leaves room below the last row, where the delete button floats.
        LazyVerticalGrid(
            columns = GridCells.Fixed(7),
            contentPadding = PaddingValues(start = 10.dp, end = 10.dp, bottom = 100.dp),
        ) {

            // One modifier is shared by every cell: square, circle-clipped cells with a 3dp gap
            // between them.
            val emojiModifier = Modifier
                .padding(3.dp)
                .aspectRatio(1f)
                .clip(CircleShape)

            // With an empty recent list, neither the recent title nor any recent items are
            // emitted, so the grid starts at the full-set title.
            if (recentEmojiLists.isNotEmpty()) {
                // Spanning 7 cells makes the title fill a whole row; this must match
                // GridCells.Fixed(7).
                item(key = "recentTitle", span = { GridItemSpan(7) }) {
                    RecentEmojiTitle()
                }

                // The prefix keeps keys unique when an emoji appears in both sections, e.g. index
                // 5 gives "recent-5" here and 5 below; duplicate keys are rejected by the lazy
                // grid.
                items(count = recentEmojiLists.size, key = {
                    "recent-" + recentEmojiLists[it].index
                }) { index ->
                    EmojiItem(recentEmojiLists, index, emojiModifier, onEmojiClick)
                }
            }

            item(key = "title", span = { GridItemSpan(7) }) {
                EmojiTitle()
            }


            // Raw index values are used as keys, so they must be unique within allEmojis.
            items(count = allEmojis.size, key = {
                allEmojis[it].index
            }) { index ->
                EmojiItem(
                    allEmojis,
                    index,
                    emojiModifier,
                    onEmojiClick,
                    recentEmojiLists
                        )
            }
        }

        // Calling the lambda during composition means any state it reads is tracked by this
        // panel's composition.
        val showDelete = showDelete()

        AnimatedVisibility(
            visible = showDelete,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(20.dp)
                .navigationBarsPadding(),
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut(),
        ) {

            FloatingActionButton(
                onClick = onEmojiDelete,
                modifier = Modifier.size(48.dp),
                backgroundColor = colorResource(R.color.grey_v2)
            ) {
                EmojiDeleteIcon()
            }
        }
    }

    // With Unit as the key, the effect is set up once, and onDispose runs only when the panel
    // leaves composition, passing along whatever the recent list holds at that point.
    DisposableEffect(key1 = Unit, effect = {
        onDispose {
            RecentEmojiDisposeEffect(context, recentEmojiLists)
        }
    })
}
