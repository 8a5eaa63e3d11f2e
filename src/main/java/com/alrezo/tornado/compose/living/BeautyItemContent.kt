/*
 * Renders one beauty-filter option in a lazy list as a rounded, clickable tile whose background
 * shows whether it is the selected entry. Content takes the item at the given index, compares its
 * id with the shared selection state, and places VideoFilterItemIcon's column content inside
 * LiveOptionItem with the item name as the title. Clicks go to a VideoFilterItemClick built from
 * the view model and the item.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R

class BeautyItemContent(
    private val items: List<Any?>,
    private val viewModel: LiveRoomViewModel,
    private val beautySelectIdState: State<Int?>
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The cast throws if the entry at this index is not a BeautyDataItem, and the index must
        // be within the list.
        val item = items[index] as BeautyDataItem
        // No selection counts as id 0
        val bgColor =
            if ((beautySelectIdState.value ?: 0) == item.id)
                colorResource(R.color.grey_v4) else colorResource(R.color.grey_v2)
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = remember(viewModel, item) { VideoFilterItemClick(viewModel, item) })
                .background(color = bgColor)
                .padding(10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            val title = buildAnnotatedString {
                append(item.name)
            }
            LiveOptionItem(
                modifier = Modifier
                    .widthIn(min = 64.dp),
                content = {
                    with(VideoFilterItemIcon(item)) { Content() }
                },
                title = title
            )
        }
    }
}
