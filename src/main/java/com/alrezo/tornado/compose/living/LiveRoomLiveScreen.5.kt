/*
 * Shows a horizontally scrolling row of beauty filter names that it reads from the view model's
 * LiveData. Tapping a name sends its id back to the view model. The row redraws in red whichever
 * item matches the observed selected id.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

// Horizontal row of beauty filter items; the selected one is highlighted.
@Composable
fun VideoFilter(
    state: LazyListState = rememberLazyListState(),
    model: LiveRoomViewModel = viewModel()
) {
    // Until beautyData emits, an empty BeautyData stands in, so the row shows no items instead of
    // handling null.
    val data by model.beautyData.observeAsState(BeautyData("", emptyList()))
    // Before the first emission the selection is 0, so an item whose id is 0 would show red from
    // the start.
    val beauty by model.beautySelectId.observeAsState(0)
    LazyRow(
        state = state,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(20.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val list = data.list
        // Keying by id keeps each item's state tied to its id when the list changes; Compose
        // rejects duplicate keys, so ids must be unique.
        items(list, key = { it.id }) { item ->
            Text(
                text = item.name,
                fontSize = 15.sp,
                modifier = Modifier.clickable {
                    // The tap only reports the id; the highlight moves after beautySelectId emits
                    // the new value and triggers recomposition.
                    model.updateBeautySelectId(item.id)
                },
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = if (item.id == beauty) Color.Red else Color.White,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
