/*
 * Shows a swipe-to-refresh, paged list of room names taken from the view model's paging flow.
 * CreateComposeView pads the list by the Scaffold's insets. LikeMeForRoom collects the flow into
 * lazy paging items, draws one row per item, and keeps a local refreshing flag in step with the
 * refresh load state.
 */
package com.lornera.app.v3.room

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.lornera.app.v3.helper.PagingLazyColumnImpl
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.room.MeLikeForRoomActivity.MyViewModel
import com.zj.refreshlayout.SwipeRefreshLayout

@Composable
fun CreateComposeView(viewModel: MyViewModel){
    Scaffold(topBar = { }) {
        LikeMeForRoom(modifier = Modifier
            .padding(it)
            .fillMaxSize(),viewModel)
    }
}


@Composable
private fun LikeMeForRoom(modifier: Modifier,model: MyViewModel) {
    val items = model.dingChuangList.collectAsLazyPagingItems()
    var refreshing by remember {
        mutableStateOf(false)
    }

    SwipeRefreshLayout(
        isRefreshing = refreshing,
        onRefresh = {
            // Set before reloading so the swipe indicator shows while the list is fetched
            // again; the indicator is cleared once the reload has finished, with or without failure
            refreshing=true
            items.refresh()
        },
        modifier = modifier
    ) {
        PagingLazyColumnImpl(
            modifier = Modifier.fillMaxSize(),
            pagingData = items,
            content = {
                items(items.itemCount){
                    // Indexing the paging items can give null for an item not yet loaded, so the
                    // row takes a nullable model.
                    DingChuangItem(items[it])
                }
            })
    }
    // Keyed on the refresh load state, so this reruns on every change of that state and clears the
    // flag once it is NotLoading or Error.
    LaunchedEffect(items.loadState.refresh) {
        if (items.loadState.refresh !is LoadState.Loading) refreshing = false
    }
    // The Unit key runs this reload once, on first composition, and not on later recompositions.
    LaunchedEffect(key1 = Unit, block = {
        items.refresh()
    })
}

@Composable
private fun DingChuangItem(model: RoomModel?) {
    // Calling toString on the nullable chain shows the text "null" when the item or its name is
    // null.
    Text(
        text = model?.dingChuangName.toString(), modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp), textAlign = TextAlign.Center
    )
}
