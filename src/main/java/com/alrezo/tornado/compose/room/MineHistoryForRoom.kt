/*
 * Shows the view model's paged list of RoomModel entries inside a swipe-to-refresh container, with
 * each row drawn as the entry's string form. CreateComposeView wraps the list in a Scaffold and
 * passes the Scaffold's content padding down. The list collects dingChuangList once as lazy paging
 * items. A pull sets a local refreshing flag and calls refresh, and an effect clears the flag when
 * the refresh load state leaves Loading.
 */
package com.alrezo.tornado.compose.room

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items

import com.alrezo.tornado.compose.helper.PagingLazyColumnImpl
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.room.MineHistoryForRoomActivity.MyViewModel
import com.zj.refreshlayout.SwipeRefreshLayout

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@Composable
fun CreateComposeView(viewModel: MyViewModel) {
    Scaffold(topBar = { }) {
        MyHistoryForRoom(
            Modifier
                .padding(it)
                .fillMaxSize(), viewModel
        )
    }
}

@Composable
private fun MyHistoryForRoom(modifier: Modifier, viewModel: MyViewModel) =
    with(viewModel) {

        // Held in remembered state so it survives recomposition; it starts false, so the
        // first-load refresh below never shows the pull indicator.
        var refreshing by remember { mutableStateOf(false) }
        // This one collected flow drives the list, and the pull-to-refresh handler below reloads
        // it and watches its refresh state to know when to stop the indicator.
        val items = dingChuangList.collectAsLazyPagingItems()

        val scope = rememberCoroutineScope()
        // The indicator is cleared once the refresh load finishes or fails.
        val onRefresh: () -> Unit = {
            refreshing = true
            items.refresh()
        }
        // Keyed on the refresh LoadState, so it reruns on each change, such as Loading to
        // NotLoading or Loading to Error.
        LaunchedEffect(items.loadState.refresh) {
            if (items.loadState.refresh !is LoadState.Loading) refreshing = false
        }

        SwipeRefreshLayout(
            isRefreshing = refreshing, onRefresh = onRefresh, modifier = modifier
        ) {
            PagingLazyColumnImpl(modifier = Modifier.fillMaxSize(),
                pagingItems = items,

                content = {
                    items(items) {
                        DingChuangItem(it!!)
                    }
                })

        }


        // Keyed on Unit, so it requests one reload each time this composable enters composition,
        // and not on recomposition.
        LaunchedEffect(Unit) {
            items.refresh()
        }
    }

@Composable
private fun DingChuangItem(value: RoomModel) = with(value) {
    // "$this" uses RoomModel's toString as the row text.
    Text(text = "$this", modifier = Modifier.padding(10.dp))
}
