/*
 * Wraps four paged lazy layouts (column, row, vertical grid and horizontal grid) behind one set of
 * defaults, so callers supply only a LazyPagingItems and their item content. Each wrapper's
 * default empty state draws a retry label, and clicking it calls pagingData.refresh(). The column
 * and row pass every argument unchanged to PagingLazyColumn and PagingLazyRow. The grids instead
 * build the layout themselves inside PagingListContainer, then add an optional filler cell and the
 * itemPaging footer after the caller's content. The loading, no-more and first-load-error slots
 * default to drawing nothing.
 */
package com.lornera.app.v3.helper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.elvaza.compose.core.paginglist.easylist.PagingLazyColumn
import com.elvaza.compose.core.paginglist.easylist.PagingLazyRow
import com.elvaza.compose.core.paginglist.widget.itemPaging
import com.elvaza.compose.core.paginglist.widget.PagingListContainer
import com.alrezo.tornado.R

/**
 * Thin wrapper over PagingLazyColumn that mirrors its parameters with app defaults. pagingData
 * must stay declared before emptyListContent, because a Kotlin default value can read only earlier
 * parameters and the default retry lambda calls pagingData.refresh(). verticalArrangement likewise
 * reads reverseLayout, so reverseLayout = true gives Arrangement.Bottom.
 */
@Composable
fun <T : Any> PagingLazyColumnImpl(
        modifier: Modifier = Modifier,
        pagingData: LazyPagingItems<T>,
        refreshingContent: @Composable () -> Unit = {},
        emptyListContent: @Composable () -> Unit = {
            DefaultEmptyWithRetryLayout(Modifier.fillMaxSize()) {
                // Retry label. Because padding comes before clickable in the modifier chain, the
                // 20dp top gap is not part of the tap target, while the label itself is at least
                // 80dp wide.
                Text(
                        "重试",
                        color = colorResource(R.color.black_v1),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = 20.dp)
                                .then(Modifier.clickable { pagingData.refresh() }.widthIn(min = 80.dp).withButtonStyle())
                )
            }
        },
        firstLoadErrorContent: @Composable (Throwable, () -> Unit) -> Unit = { throwable, op ->
        },
        loadingContent: @Composable () -> Unit = {

        },
        noMoreContent: @Composable () -> Unit = {},
        errorContent: @Composable (Throwable, () -> Unit) -> Unit = { _, _ -> },
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        verticalArrangement: Arrangement.Vertical =
                if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyListScope.() -> Unit
) {
    // The arguments are positional, so this order must match PagingLazyColumn's own parameter
    // order. The loading, no-more and error slots come before refreshingContent here, unlike this
    // function's declaration order, and swapping two lambdas of the same type would still compile.
    PagingLazyColumn(
            modifier,
            pagingData,
            loadingContent,
            noMoreContent,
            errorContent,
            refreshingContent,
            firstLoadErrorContent,
            emptyListContent,
            state,
            contentPadding,
            reverseLayout,
            verticalArrangement,
            horizontalAlignment,
            flingBehavior,
            userScrollEnabled,
            content
    )
}

/**
 * Horizontal counterpart of PagingLazyColumnImpl. The default empty state fills only the width,
 * and horizontalArrangement follows reverseLayout, giving Arrangement.End when it is true.
 */
@Composable
fun <T : Any> PagingLazyRowImpl(
        modifier: Modifier = Modifier,
        pagingData: LazyPagingItems<T>,
        refreshingContent: @Composable () -> Unit = {},
        emptyListContent: @Composable () -> Unit = {
            DefaultEmptyWithRetryLayout(Modifier.fillMaxWidth()) {
                Text(
                        "重试",
                        color = colorResource(R.color.black_v1),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = 20.dp)
                                .then(Modifier.clickable { pagingData.refresh() }.widthIn(min = 80.dp).withButtonStyle())
                )
            }
        },
        firstLoadErrorContent: @Composable (Throwable, () -> Unit) -> Unit = { throwable, op ->
        },
        loadingContent: @Composable () -> Unit = {

        },
        noMoreContent: @Composable () -> Unit = {},
        errorContent: @Composable (Throwable, () -> Unit) -> Unit = { _, _ -> },
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        horizontalArrangement: Arrangement.Horizontal =
                if (!reverseLayout) Arrangement.Start else Arrangement.End,
        verticalAlignment: Alignment.Vertical = Alignment.Top,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyListScope.() -> Unit
) {
    // Positional like the column wrapper: horizontalArrangement and verticalAlignment take the
    // slots where the column passes its vertical arrangement and horizontal alignment.
    PagingLazyRow(
            modifier,
            pagingData,
            loadingContent,
            noMoreContent,
            errorContent,
            refreshingContent,
            firstLoadErrorContent,
            emptyListContent,
            state,
            contentPadding,
            reverseLayout,
            horizontalArrangement,
            verticalAlignment,
            flingBehavior,
            userScrollEnabled,
            content
    )
}
/**
 * Unlike the list wrappers, this one assembles the grid itself. PagingListContainer takes the
 * refreshing, first-load-error and empty slots, and LazyVerticalGrid inside it gets the rest.
 * columns has no default and follows parameters that do, so callers usually pass it by name.
 */
@Composable
fun <T : Any> PagingLazyVerticalGridImpl(
        modifier: Modifier = Modifier,
        pagingData: LazyPagingItems<T>,
        refreshingContent: @Composable () -> Unit = {},
        emptyListContent: @Composable () -> Unit = {
            DefaultEmptyWithRetryLayout(Modifier.fillMaxSize()) {
                Text(
                        "重试",
                        color = colorResource(R.color.black_v1),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = 20.dp)
                                .then(Modifier.clickable { pagingData.refresh() }.widthIn(min = 80.dp).withButtonStyle())
                )
            }
        },
        firstLoadErrorContent: @Composable (Throwable, () -> Unit) -> Unit = { throwable, op -> },
        loadingContent: @Composable () -> Unit = {},
        noMoreContent: @Composable () -> Unit = {},
        errorContent: @Composable (Throwable, () -> Unit) -> Unit = { _, _ -> },
        columns: GridCells,
        state: LazyGridState = rememberLazyGridState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        verticalArrangement: Arrangement.Vertical =
                if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyGridScope.() -> Unit
) {
    // Only the whole-list states go to the container; the loading, no-more and error slots are
    // handed to itemPaging at the end of the grid instead.
    PagingListContainer(
            pagingData,
            refreshingContent,
            firstLoadErrorContent,
            emptyListContent
    ) {
        // Positional call, so the order must match LazyVerticalGrid's own signature; modifier is
        // applied to the grid, not to the container.
        LazyVerticalGrid(
                columns,
                modifier,
                state,
                contentPadding,
                reverseLayout,
                verticalArrangement,
                horizontalArrangement,
                flingBehavior,
                userScrollEnabled
        ) {
            // The caller's items come first, so the filler cell and the paging footer always come
            // after them.
            content()
            // Pad an odd item count so the paging footer starts on its own row
            if (pagingData.itemCount % 2 != 0) {
                // Worked example: an itemCount of 5 gives 5 % 2 = 1, so one empty cell is added
                // and the grid holds 6 cells before the footer; an itemCount of 4 gives 0 and
                // nothing is added. The check reads pagingData.itemCount, not the number of cells
                // content() actually emitted.
                item {
                }
            }
            // Appends the footer that itemPaging builds from the loading, no-more and error slots,
            // placed after any filler cell; the 2 is passed through as is.
            itemPaging(pagingData, 2, loadingContent, noMoreContent, errorContent)
        }
    }
}

/**
 * Rotated version of the vertical grid wrapper: rows replaces columns, the default empty state
 * fills only the width, and horizontalArrangement, not verticalArrangement, follows reverseLayout.
 */
@Composable
fun <T : Any> PagingLazyHorizontalGridImpl(
        modifier: Modifier = Modifier,
        pagingData: LazyPagingItems<T>,
        refreshingContent: @Composable () -> Unit = {},
        emptyListContent: @Composable () -> Unit = {
            DefaultEmptyWithRetryLayout(Modifier.fillMaxWidth()) {
                Text(
                        "重试",
                        color = colorResource(R.color.black_v1),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = 20.dp)
                                .then(Modifier.clickable { pagingData.refresh() }.widthIn(min = 80.dp).withButtonStyle())
                )
            }
        },
        firstLoadErrorContent: @Composable (Throwable, () -> Unit) -> Unit = { throwable, op ->
        },
        loadingContent: @Composable () -> Unit = {

        },
        noMoreContent: @Composable () -> Unit = {},
        errorContent: @Composable (Throwable, () -> Unit) -> Unit = { _, _ -> },
        rows: GridCells,
        state: LazyGridState = rememberLazyGridState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        horizontalArrangement: Arrangement.Horizontal =
                if (!reverseLayout) Arrangement.Start else Arrangement.End,
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyGridScope.() -> Unit
) {
    // Same split as the vertical grid: whole-list states go to the container, and the footer slots
    // go to itemPaging inside the grid.
    PagingListContainer(
            pagingData,
            refreshingContent,
            firstLoadErrorContent,
            emptyListContent
    ) {
        // Positional call in LazyHorizontalGrid's order, where horizontalArrangement comes before
        // verticalArrangement, the reverse of how the vertical grid receives them.
        LazyHorizontalGrid(
                rows,
                modifier,
                state,
                contentPadding,
                reverseLayout,
                horizontalArrangement,
                verticalArrangement,
                flingBehavior,
                userScrollEnabled
        ) {
            content()
            // Pad an odd item count so the paging footer starts on its own column
            if (pagingData.itemCount % 2 != 0) {
                // Same parity rule as the vertical grid: an odd itemCount such as 3 adds one empty
                // cell, giving 4 before the footer.
                item {
                }
            }
            // The footer goes last, so in this horizontal layout it sits after the final column of
            // items.
            itemPaging(pagingData, 2, loadingContent, noMoreContent, errorContent)
        }
    }
}
