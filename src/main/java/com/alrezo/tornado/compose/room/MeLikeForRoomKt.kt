/*
 * Shows a paged list of room names, read from the view model's dingChuangList flow, inside a
 * swipe-to-refresh layout. The public composable wraps the list in a Scaffold and passes on its
 * content padding. The private one collects the paging flow, reloads it once on first composition,
 * and on each swipe shows the indicator until that reload has passed through Loading and left it.
 */
package com.alrezo.tornado.compose.room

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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items

import com.alrezo.tornado.compose.helper.PagingLazyColumnImpl
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.room.MeLikeForRoomActivity
import com.zj.refreshlayout.SwipeRefreshLayout

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Composable
fun CreateComposeView(viewModel: MeLikeForRoomActivity.MyViewModel) {
    Scaffold(topBar = { }) {
        LikeMeForRoom(modifier = Modifier
            .padding(it)
            .fillMaxSize(),
            viewModel
        )
    }
}

@Composable
private fun LikeMeForRoom(modifier: Modifier, model: MeLikeForRoomActivity.MyViewModel) {
    val dingChuang = model.dingChuangList.collectAsLazyPagingItems()
    var refreshing by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    SwipeRefreshLayout(
        refreshing = refreshing,
        onRefresh = {
            coroutineScope.launch {
                refreshing = true
                // The indicator is cleared once the reload has finished, with or without failure
                dingChuang.refresh()
                // dropWhile skips any refresh state left from before the reload started, so first
                // cannot return at once on an old NotLoading value and hide the indicator too
                // early.
                snapshotFlow { dingChuang.loadState.refresh }
                    .dropWhile { it !is LoadState.Loading }
                    .first { it !is LoadState.Loading }
                refreshing = false
            }
        },
        modifier = modifier
    ) {
        PagingLazyColumnImpl(modifier = Modifier.fillMaxSize(), items = dingChuang) {
            // The paging adapter hands each item as nullable, and DingChuangItem accepts null.
            items(dingChuang) { item: RoomModel? ->
                DingChuangItem(item)
            }
        }
    }
    // With Unit as its key, this reload runs once when the list enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        dingChuang.refresh()
    }
}

@Composable
internal fun DingChuangItem(model: RoomModel?) {
    Text(
        text = model?.dingChuangName.toString(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        textAlign = TextAlign.Center
    )
}
