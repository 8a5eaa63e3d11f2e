/*
 * Draws one beauty filter option as a rounded, padded tile in a lazy list. Tapping the tile writes
 * the item's id into the view model's selection, and the background compares the given selection
 * state with that id to pick the highlight color. The icon is a loading spinner for placeholder
 * items and an image from the item's normal icon otherwise. The item's name is shown below as the
 * title.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.lornera.app.v3.helper.AsyncImage
import com.alrezo.tornado.R

@Composable
fun LazyItemScope.VideoFilterItem(
    index: Int,
    items: List<BeautyDataItem>,
    viewModel: LiveRoomViewModel,
    beautySelectId: State<Int?>
) {
    // The index must be within items, or this lookup throws.
    val item = items[index]
    // A null selection counts as 0, so an item with id 0 is highlighted with grey_v4 while nothing
    // is selected.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable {
                // The highlight reads the beautySelectId parameter, not this field, so it changes
                // only if that State follows this write.
                viewModel
                    .beautySelectId
                    .value = item.id
            }
            .background(
                if ((beautySelectId.value ?: 0) == item.id) colorResource(id = R.color.grey_v4) else colorResource(
                    id = R.color.grey_v2
                )
            )
            .padding(10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Wraps the plain name with no styling, because the title takes an annotated string.
        val text = buildAnnotatedString { append(item.name) }
        LiveOptionItem(
            modifier = Modifier.widthIn(min = 64.dp),
            icon = {
                // An id of -1 marks an item that is still loading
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
                        modifier = Modifier.size(64.dp)
                    )
                }
            },
            title = text
        )
    }
}
