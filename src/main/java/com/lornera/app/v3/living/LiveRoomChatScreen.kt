/*
 * Shows a seven-column emoji picker with an optional section of recently used emojis, plus a round
 * delete button that fires repeatedly while held. The full list comes from getEmojiLists and the
 * recent list from SPUtils under the "rencentEmoji" key, each loaded once through remember.
 * Tapping an emoji in the main grid reports it through onEmojiClick and moves it to the front of
 * the in-memory recent list, while tapping a recent emoji only reports it. The recent list is
 * written back to the same key when the panel leaves composition, so a new order appears the next
 * time the panel is created.
 */
package com.lornera.app.v3.living

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.telmetra.emojilib.bean.Emoji
import com.telmetra.emojilib.util.getEmojiLists
import com.telmetra.emojilib.util.SPUtils
import com.lornera.app.v3.helper.AsyncImage
import com.smarttoolfactory.gesture.detectMotionEvents
import com.alrezo.tornado.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun EmojiPanel(
    modifier: Modifier = Modifier,
    onEmojiClick: (Emoji) -> Unit,
    onEmojiDelete: () -> Unit,
    showDelete: () -> Boolean,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Loaded once and kept across recompositions, so the full emoji list is not rebuilt on each
    // recomposition.
    val lists = remember { getEmojiLists() }
    // Remembered, so every composition and the dispose effect share the same list; duplicates by
    // index are dropped so the recent-row keys "recent-<index>" stay unique. A missing collection
    // gives an empty list.
    val recentlyLists = remember {
        SPUtils.getSPCollection(context, "rencentEmoji")?.filterIsInstance<Emoji>()?.distinctBy { it.index }
            ?.toMutableList()
            ?: mutableListOf()
    }
    Box(modifier = modifier) {
        // The 100dp bottom padding leaves room past the last row, since the 48dp delete button
        // sits over the bottom end of the grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(7),
            contentPadding = PaddingValues(
                start = 10.dp,
                end = 10.dp,
                bottom = 100.dp
            )
        ) {
            // Shared by both sections; padding after clickable keeps the touch area at the full
            // clipped circle while the image sits 8dp inside it.
            val emojiModifier = Modifier
                .padding(3.dp)
                .aspectRatio(1f)
                .clip(CircleShape)
            // Checked during composition, so the recent section is left out entirely while nothing
            // has been saved or tapped yet.
            if (recentlyLists.isNotEmpty()) {
                // Spans all seven columns so it takes a row of its own; its content is empty.
                item(key = "recentTitle", span = { GridItemSpan(7) }) {
                }
                // The "recent-" prefix keeps these keys apart from the main grid's raw index keys,
                // because the same emoji can appear in both sections and the grid needs unique
                // keys.
                items(recentlyLists, key = { "recent-${it.index}" }) {
                    AsyncImage(
                        model = it.imageUri,
                        modifier = emojiModifier
                            .clickable(onClick = { onEmojiClick.invoke(it) })
                            .padding(8.dp)
                    )
                }
            }

            item(key = "title", span = { GridItemSpan(7) }) {
            }
            items(lists, key = { it.index }) {
                AsyncImage(
                    model = it.imageUri,
                    modifier = emojiModifier
                        .clickable(onClick = {
                            onEmojiClick.invoke(it)
                            // 移到最近使用的最前面
                            if (recentlyLists.contains(it)) {
                                recentlyLists.remove(it)
                            }
                            recentlyLists.add(0, it)
                        })
                        .padding(8.dp)
                )
            }
        }

        AnimatedVisibility(
            visible = showDelete(),
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(20.dp)
                .navigationBarsPadding(),
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut()
        ) {
            // 长按持续触发
            var isPressed by remember { mutableStateOf(false) }
            // Keyed on isPressed, so releasing restarts the effect and cancels the running loop
            // during its delay. Holding for one second gives one delete at once, then one every
            // 50ms from the 500ms mark, about eleven in total.
            LaunchedEffect(isPressed) {
                if (isPressed) {
                    onEmojiDelete()
                    delay(500.milliseconds)
                    while (isPressed) {
                        onEmojiDelete()
                        delay(50.milliseconds)
                    }
                }
            }
            Surface(
                modifier = Modifier
                    .size(48.dp)
                    .pointerInput(Unit) {
                        // Down and up events only toggle isPressed; the LaunchedEffect above does
                        // the actual deleting.
                        detectMotionEvents(
                            onDown = { isPressed = true },
                            onUp = { isPressed = false }
                        )
                    },
                shape = CircleShape,
                color = colorResource(id = R.color.grey_v2)
            ) {}
        }
    }
    // Keyed on Unit, so it is set up once. The save happens only on dispose, under the same key
    // read at load time.
    DisposableEffect(Unit) {
        onDispose {
            SPUtils.setSPCollection(context, recentlyLists, "rencentEmoji")
        }
    }
}
