// Stand-in for the list states of the paging-list Compose library (com.elvaza.compose.core.paginglist, not
// served): the whole-list slots (first load, first-load error, empty) in place of the list while it has no items,
// and the default footer contents (loading, no more, error with retry).
package com.elvaza.compose.core.paginglist.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

@Composable
fun <T : Any> PagingListContainer(
    pagingData: LazyPagingItems<T>,
    refreshingContent: @Composable () -> Unit,
    firstLoadErrorContent: @Composable (Throwable, () -> Unit) -> Unit,
    emptyListContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val refresh = pagingData.loadState.refresh
    when {
        pagingData.itemCount > 0 -> content()
        refresh is LoadState.Loading -> refreshingContent()
        refresh is LoadState.Error -> firstLoadErrorContent(refresh.error, pagingData::retry)
        else -> emptyListContent()
    }
}

@Composable
fun DefaultLoadingContent() = FooterText("加载中…")

@Composable
fun DefaultNoMoreContent() = FooterText("没有更多了")

@Composable
fun DefaultErrorContent(error: Throwable, retry: () -> Unit) =
    FooterText("${error.message ?: "加载失败"}，点击重试", Modifier.clickable { retry() })

@Composable
private fun FooterText(text: String, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().padding(10.dp), contentAlignment = Alignment.Center) { Text(text) }
}
