/*
 * Renders one filter tile of a lazy list: the item at the given index becomes a rounded, clickable
 * box with its name and either its icon or a spinner, its background color marking whether it is
 * selected. Selection is read from the beautySelectId state, so tiles recompose when it changes.
 */
package com.lornera.app.v3.living

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.lornera.app.v3.helper.AsyncImage

import com.alrezo.tornado.R

private class VideoFilterItemContent(
    private val items: List<BeautyDataItem>,
    private val viewModel: LiveRoomViewModel,
    private val beautySelectId: State<Int?>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Indexes items directly, so index must be in range or this throws
        // IndexOutOfBoundsException.
        val item = items[index]
        // Clip comes first so the click ripple and background stay inside the rounded corners, and
        // padding comes last so it only insets the content; the click handler is remembered per
        // viewModel and item, and a null selection counts as id 0, so an id 0 item looks selected
        // before any choice.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .clickable(
                    onClick = remember(viewModel, item) { videoFilterClick(viewModel = viewModel, item = item) }
                )
                .background(
                    color = if (beautySelectId.value ?: 0 == item.id) colorResource(id = R.color.grey_v4)
                    else colorResource(id = R.color.grey_v2)
                )
                .padding(10.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            val text = buildAnnotatedString {
                append(item.name)
            }
            // Id -1 shows a spinner in place of iconNormal.
            LiveOptionItem(
                modifier = Modifier.widthIn(min = 64.dp),
                text = text,
                tabContent = {
                    if (item.id == -1) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(32.dp)
                                .align(Alignment.CenterHorizontally),
                            strokeWidth = 3.dp
                        )
                    } else {
                        AsyncImage(
                            model = item.iconNormal,
                            modifier = Modifier.size(64.dp),
                        )
                    }
                }
            )
        }
    }
}
