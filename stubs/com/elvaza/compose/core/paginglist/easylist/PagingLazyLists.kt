// Stand-in for PagingLazyColumn and PagingLazyRow of the paging-list Compose library
// (com.elvaza.compose.core.paginglist, not served): a LazyColumn / LazyRow of the paged items inside
// PagingListContainer, with the loading, no-more or error footer after them.
package com.elvaza.compose.core.paginglist.easylist

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.elvaza.compose.core.paginglist.widget.PagingListContainer
import com.elvaza.compose.core.paginglist.widget.itemPaging

@Composable
fun <T : Any> PagingLazyColumn(
    modifier: Modifier,
    pagingData: LazyPagingItems<T>,
    loadingContent: @Composable () -> Unit,
    noMoreContent: @Composable () -> Unit,
    errorContent: @Composable (Throwable, () -> Unit) -> Unit,
    refreshingContent: @Composable () -> Unit,
    firstLoadErrorContent: @Composable (Throwable, () -> Unit) -> Unit,
    emptyListContent: @Composable () -> Unit,
    state: LazyListState,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    content: LazyListScope.() -> Unit,
) {
    PagingListContainer(pagingData, refreshingContent, firstLoadErrorContent, emptyListContent) {
        LazyColumn(
            modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
            flingBehavior, userScrollEnabled,
        ) {
            content()
            itemPaging(pagingData, loadingContent, noMoreContent, errorContent)
        }
    }
}

@Composable
fun <T : Any> PagingLazyRow(
    modifier: Modifier,
    pagingData: LazyPagingItems<T>,
    loadingContent: @Composable () -> Unit,
    noMoreContent: @Composable () -> Unit,
    errorContent: @Composable (Throwable, () -> Unit) -> Unit,
    refreshingContent: @Composable () -> Unit,
    firstLoadErrorContent: @Composable (Throwable, () -> Unit) -> Unit,
    emptyListContent: @Composable () -> Unit,
    state: LazyListState,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    content: LazyListScope.() -> Unit,
) {
    PagingListContainer(pagingData, refreshingContent, firstLoadErrorContent, emptyListContent) {
        LazyRow(
            modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment,
            flingBehavior, userScrollEnabled,
        ) {
            content()
            itemPaging(pagingData, loadingContent, noMoreContent, errorContent)
        }
    }
}
