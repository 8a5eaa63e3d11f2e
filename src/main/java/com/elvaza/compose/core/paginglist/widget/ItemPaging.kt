/*
 * Extensions for Compose lazy lists and grids that show paged data from LazyPagingItems. The
 * itemPaging functions read the append load state and add at most one footer item: a loading
 * indicator, an error view with a retry callback, or an end-of-list marker. The itemsIndexed
 * functions emit one grid cell per position and pass each index with its value, which may be null.
 * Call itemPaging after the data items so the footer is placed after them.
 */
package com.elvaza.compose.core.paginglist.widget

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

fun <T : Any> LazyListScope.itemPaging(
    pagingData: LazyPagingItems<T>,
    loadingContent: @Composable (() -> Unit)? = { DefaultLoadingContent() },
    noMoreContent: @Composable (() -> Unit)? = { DefaultNoMoreContent() },
    errorContent: @Composable ((Throwable, () -> Unit) -> Unit)? = { error, retry ->
        DefaultErrorContent(
            error,
            retry
        )
    }
) {
    // Only the append state is checked, so refresh and prepend progress never adds a footer.
    // Passing null for any content lambda skips that footer.
    when (pagingData.loadState.append) {
        is LoadState.Loading -> {
            if (loadingContent != null) {
                item {
                    loadingContent()
                }
            }
        }
        is LoadState.Error -> {
            if (errorContent != null) {
                item {
                    // The error is re-read from append and passed with retry, which asks the
                    // paging library to repeat the failed load.
                    errorContent(
                        (pagingData.loadState.append as LoadState.Error).error,
                        pagingData::retry
                    )
                }
            }
        }
        is LoadState.NotLoading -> {
            // NotLoading with more pages to come adds nothing. The end marker appears only once
            // the source reports its last page.
            if (pagingData.loadState.append.endOfPaginationReached) {
                if (noMoreContent != null) {
                    item {
                        noMoreContent()
                    }
                }
            }
        }
    }
}

fun <T : Any> LazyGridScope.itemPaging(
    pagingData: LazyPagingItems<T>,
    span:Int ,
    loadingContent: @Composable (() -> Unit)? = { DefaultLoadingContent() },
    noMoreContent: @Composable (() -> Unit)? = { DefaultNoMoreContent() },
    errorContent: @Composable ((Throwable, () -> Unit) -> Unit)? = { error, retry ->
        DefaultErrorContent(
            error,
            retry
        )
    }
) {
    when (pagingData.loadState.append) {
        is LoadState.Loading -> {
            if (loadingContent != null) {
                // The footer spans span columns. When span equals the grid's column count, for
                // example 3 of 3, it fills a whole row.
                item(span = { GridItemSpan(span) }) {
                    loadingContent()
                }
            }
        }
        is LoadState.Error -> {
            if (errorContent != null) {
                item(span = { GridItemSpan(span) }) {
                    errorContent(
                        (pagingData.loadState.append as LoadState.Error).error,
                        pagingData::retry
                    )
                }
            }
        }
        is LoadState.NotLoading -> {
            if (pagingData.loadState.append.endOfPaginationReached) {
                if (noMoreContent != null) {
                    item(span = { GridItemSpan(span) }) {
                        noMoreContent()
                    }
                }
            }
        }
    }
}

fun <T : Any> LazyGridScope.itemsIndexed(
    items: LazyPagingItems<T>,
    itemContent: @Composable LazyGridItemScope.(index: Int, value: T?) -> Unit
) =
    this.items(
        count = items.itemCount
    ) {
        // items[it] is null for positions whose page has not loaded yet when placeholders are
        // enabled.
        itemContent(it, items[it])
    }

fun <T : Any> LazyGridScope.itemsIndexed(
    items: LazyPagingItems<T>,
    key: ((index: Int, value: T?) -> Any)? = null,
    span: (LazyGridItemSpanScope.(index: Int, value: T?) -> GridItemSpan)? = null,
    contentType: (index: Int, value: T?) -> Any? = { _: Int, _: T? -> null },
    itemContent: @Composable LazyGridItemScope.(index: Int, value: T?) -> Unit
) =
    this.items(
        count = items.itemCount,
        key = key?.let { k ->
            { index -> k(index, items[index]) }
        },
        span = span?.let { s ->
            { index -> s(index, items[index]) }
        },
        contentType = { index ->
            contentType(index, items[index])
        },
    ) {
        itemContent(it, items[it])
    }
