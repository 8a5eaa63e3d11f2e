/*
 * Shows the view model's paged room history in a scaffold titled "Mine", inside a swipe-to-refresh
 * layout. A local flag drives the refresh indicator. A swipe sets the flag and asks the paging
 * items to refresh. An effect keyed on the refresh load state clears the flag once that load stops
 * loading. A separate effect asks for a refresh once when the screen is first composed.
 */
package com.lornera.app.v3.room

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import com.lornera.app.v3.helper.PagingLazyColumnImpl
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.room.MineHistoryForRoomActivity
import com.zj.refreshlayout.SwipeRefreshLayout


@Composable
fun CreateComposeView(viewModel: MineHistoryForRoomActivity.MyViewModel) {
    Scaffold(
        topBar = {
            Text(text = "Mine")
        }, content = {
            MyHistoryForRoom(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize(), viewModel
            )

        }
    )
}

@Composable
private fun MyHistoryForRoom(modifier: Modifier, viewModel: MineHistoryForRoomActivity.MyViewModel) {
    // Kept in remember, so it lasts across recompositions but resets if this composable leaves
    // composition.
    var isTabViewRefreshing by remember { mutableStateOf(false) }
    val items = viewModel.dingChuangList.collectAsLazyPagingItems()

    SwipeRefreshLayout(
        modifier = modifier,
        isRefreshing = isTabViewRefreshing,
        onRefresh = {
            // The indicator is cleared once the refresh load finishes or fails.
            isTabViewRefreshing = true
            items.refresh()
        },

        ) {

        PagingLazyColumnImpl(
            modifier = Modifier.fillMaxSize(),
            pagingData = items
        ) {

            items(items.itemCount) {
                DingChuangItem(
                    value = items[it]!!
                )
            }
        }
    }
    // The key makes this effect rerun whenever the refresh state changes; both NotLoading and
    // Error clear the indicator.
    LaunchedEffect(items.loadState.refresh) {
        if (items.loadState.refresh !is LoadState.Loading) isTabViewRefreshing = false
    }
    // Because the key is Unit, this runs only once for each time the composable enters
    // composition.
    LaunchedEffect(Unit) {
        items.refresh()
    }
}

@Composable
private fun DingChuangItem(value: RoomModel) {
    Text(text = value.toString(), modifier = Modifier.padding(10.dp))
}
