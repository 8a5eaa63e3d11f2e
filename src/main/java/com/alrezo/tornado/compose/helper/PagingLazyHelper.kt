/*
 * Wraps paged data from LazyPagingItems in lazy columns, rows and grids that come with ready-made
 * loading, empty, first-load-error and append-state slots. The column and row versions fill in
 * default composables and pass every argument by position to PagingLazyColumn or PagingLazyRow.
 * The grid versions build the layout themselves. They hand the whole-list slots to
 * PagingListContainer and, inside it, extend the caller's grid content with an optional filler
 * cell and an itemPaging footer. Each default slot that offers a retry calls either the retry
 * lambda it is given or pagingData.refresh().
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.paging.compose.LazyPagingItems
import com.elvaza.compose.core.paginglist.easylist.PagingLazyColumn
import com.elvaza.compose.core.paginglist.easylist.PagingLazyRow
import com.elvaza.compose.core.paginglist.widget.PagingListContainer
import com.elvaza.compose.core.paginglist.widget.itemPaging
import com.alrezo.tornado.R

/**
 * Vertical paged list that only supplies default slots. Paging states are handled by
 * PagingLazyColumn. The defaults can refer to pagingData and reverseLayout because those
 * parameters are declared before them.
 */
@Composable
fun <T : Any> PagingLazyColumnImpl(
    modifier: Modifier = Modifier,
    pagingData: LazyPagingItems<T>,
    refreshingContent: @Composable () -> Unit = { //首次加载loading
        val context = LocalContext.current

        val description = remember(context) { ContextCompat.getString(context, R.string.description_progress_indicator) }

        CircularProgressIndicator(
            modifier = Modifier
                .progressSemantics()
                .size(32.dp)
                .semantics {
                    // The label is looked up once per context through remember(context), so
                    // recomposing the spinner does not read the string resource again. It gives
                    // screen readers a description of the first-load spinner.
                    contentDescription = description
                },
        )
    },
    emptyListContent: @Composable () -> Unit = {
        DefaultEmptyWithRetryLayout(modifier = Modifier.fillMaxSize()) {
            // Keyed on pagingData, so clickable gets the same lambda across recompositions. A new
            // lambda is made only when a different LazyPagingItems is passed in.
            val onClick = remember(pagingData) {
                {
                    // On an empty result, retry reloads the whole paged list instead of appending
                    // a page.
                    pagingData.refresh()
                }
            }
            // The top padding sits outside the clickable wrapper, so the 20dp gap above the text
            // is not part of the tap area.
            Text(
                text = "重试",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(
                        Modifier
                            .clickable(onClick = onClick)
                            .widthIn(min = 80.dp)
                            .withButtonStyle()
                    ),
                color = colorResource(id = R.color.black_v1),
                textAlign = TextAlign.Center,
            )
        }
    },
    firstLoadErrorContent: @Composable (Throwable, () -> Unit) -> Unit = { _, retry ->
        DefaultEmptyWithRetryLayout(modifier = Modifier.fillMaxSize()) {
            // The Throwable is ignored. The retry lambda comes from the callee, so this slot does
            // not decide what a retry does.
            Text(text = "重试", modifier = Modifier.clickable(onClick = retry))
        }
    },

    //以下3个参数为itemPaging所需参数
    loadingContent: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            // Append-loading footer. fillMaxWidth together with Center alignment keeps the 24dp
            // spinner in the middle of the list width.
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        }
    },
    noMoreContent: @Composable () -> Unit = {},
    errorContent: @Composable (Throwable, () -> Unit) -> Unit = { _, retry ->
        Text(
            text = "重试",
            modifier = Modifier.fillMaxWidth().clickable(onClick = retry).padding(16.dp),
            textAlign = TextAlign.Center,
        )
    },

    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    // Arguments are passed by position, so their order must match PagingLazyColumn's parameter
    // list. loadingContent, noMoreContent, refreshingContent and emptyListContent all have type ()
    // -> Unit, so swapping two of them would still compile but show the wrong slot.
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
        content,
    )
}

/**
 * Horizontal counterpart of PagingLazyColumnImpl. Its defaults drop fillMaxSize and fillMaxWidth
 * from the empty layout, the loading box and the error text, so in a row these take their content
 * size instead of stretching. Only the first-load error layout still fills the size.
 */
@Composable
fun <T : Any> PagingLazyRowImpl(
    modifier: Modifier = Modifier,
    pagingData: LazyPagingItems<T>,
    refreshingContent: @Composable () -> Unit = { //首次加载loading
        val context = LocalContext.current

        val description = remember(context) { ContextCompat.getString(context, R.string.description_progress_indicator) }

        CircularProgressIndicator(
            modifier = Modifier
                .progressSemantics()
                .size(32.dp)
                .semantics {
                    contentDescription = description
                },
        )
    },
    emptyListContent: @Composable () -> Unit = {
        DefaultEmptyWithRetryLayout(modifier = Modifier.fillMaxWidth()) {
            // Same keying as the column version: one click lambda per pagingData instance.
            val onClick = remember(pagingData) {
                {
                    pagingData.refresh()
                }
            }
            Text(
                text = "重试",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(Modifier.clickable(onClick = onClick)
                        .widthIn(min = 80.dp)
                        .withButtonStyle()),
                color = colorResource(id = R.color.black_v1),
                textAlign = TextAlign.Center
            )
        }
    },
    firstLoadErrorContent: @Composable (Throwable, () -> Unit) -> Unit = { _, retry ->
        DefaultEmptyWithRetryLayout(modifier = Modifier.fillMaxSize()) {
            Text(text = "重试", modifier = Modifier.clickable(onClick = retry))
        }
    },

    //以下3个参数为itemPaging所需参数
    loadingContent: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
            // Without fillMaxWidth the footer is as wide as its content plus padding: 24dp spinner
            // + 2 × 16dp = 56dp.
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        }
    },
    noMoreContent: @Composable () -> Unit = {},
    errorContent: @Composable (Throwable, () -> Unit) -> Unit = { _, retry ->
        Text(
            text = "重试",
            modifier = Modifier.clickable(onClick = retry).padding(16.dp),
            textAlign = TextAlign.Center,
        )
    },

    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = if (!reverseLayout) Arrangement.Start else Arrangement.End,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    // Passed by position as in the column version. Here horizontalArrangement and
    // verticalAlignment take the places that the column's vertical arrangement and horizontal
    // alignment hold, so the order must match PagingLazyRow's parameter list.
    PagingLazyRow(modifier, pagingData, loadingContent, noMoreContent, errorContent, refreshingContent, firstLoadErrorContent, emptyListContent, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, content)
}

/**
 * Vertical grid that does not delegate to a ready-made paging list. It wraps LazyVerticalGrid in
 * PagingListContainer itself, giving the container the first-load, first-error and empty slots,
 * while only the grid body uses the three append slots.
 */
@Composable
fun <T : Any> PagingLazyVerticalGridImpl(
    modifier: Modifier = Modifier,
    pagingData: LazyPagingItems<T>,
    refreshingContent: @Composable () -> Unit = { //首次加载loading
        val context = LocalContext.current

        val description = remember(context) { ContextCompat.getString(context, R.string.description_progress_indicator) }

        CircularProgressIndicator(
            modifier = Modifier
                .progressSemantics()
                .size(32.dp)
                .semantics {
                    contentDescription = description
                },
        )
    },
    emptyListContent: @Composable () -> Unit = {
        DefaultEmptyWithRetryLayout(modifier = Modifier.fillMaxSize()) {
            val onClick = remember(pagingData) {
                {
                    // Same full reload as the list versions when the empty slot is tapped.
                    pagingData.refresh()
                }
            }
            Text(
                text = "重试",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(
                        Modifier
                            .clickable(onClick = onClick)
                            .widthIn(min = 80.dp)
                            .withButtonStyle()
                    ),
                color = colorResource(id = R.color.black_v1),
                textAlign = TextAlign.Center,
            )
        }
    },
    firstLoadErrorContent: @Composable (Throwable, () -> Unit) -> Unit = { _, retry ->
        DefaultEmptyWithRetryLayout(modifier = Modifier.fillMaxSize()) {
            Text(text = "重试", modifier = Modifier.clickable(onClick = retry))
        }
    },

    //以下3个参数为itemPaging所需参数
    loadingContent: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            // The grid footer uses the same centered full-width box as the column version.
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        }
    },
    noMoreContent: @Composable () -> Unit = {},
    errorContent: @Composable (Throwable, () -> Unit) -> Unit = { _, retry ->
        Text(
            text = "重试",
            modifier = Modifier.fillMaxWidth().clickable(onClick = retry).padding(16.dp),
            textAlign = TextAlign.Center,
        )
    },

    columns: GridCells,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyGridScope.() -> Unit
) {
    // refreshingContent is passed under the name firstLoadingContent. The trailing lambda holds
    // the grid itself.
    PagingListContainer(
        pagingList = pagingData,
        firstLoadingContent = refreshingContent,
        firstLoadErrorContent = firstLoadErrorContent,
        emptyListContent = emptyListContent
    ) {
        // The extended content is remembered on the five values it captures, so LazyVerticalGrid
        // receives the same lambda until one of them changes. Leaving a key out would keep a stale
        // capture.
        val newContent: LazyGridScope.() -> Unit = remember(content, pagingData, loadingContent, noMoreContent, errorContent) {
            {
                // The caller's cells come first, so the filler and the paging footer are always
                // placed after them.
                content()
                // The parity check runs each time the grid invokes this lambda, so it reads the
                // current itemCount, not the value at remember time. For example, 7 items gives 7
                // % 2 = 1, so one empty cell brings the count to 8; 8 items gives 0 and adds
                // nothing. The divisor is fixed at 2, matching columnCount below, and does not
                // read columns.
                if (pagingData.itemCount % 2 != 0) {
                    item {}
                }
                // Comes last, so the loading, no-more or error footer follows every item and the
                // filler. columnCount is fixed at 2 here as well.
                itemPaging(
                    pagingData = pagingData,
                    columnCount = 2,
                    loadingContent = loadingContent,
                    noMoreContent = noMoreContent,
                    errorContent = errorContent,
                )
            }
        }
        // The caller's modifier goes on the grid, not on the container around it.
        LazyVerticalGrid(
            columns = columns,
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = newContent
        )
    }
}

/**
 * Horizontal grid built the same way as the vertical one, but laid out in rows. The parity filler
 * and columnCount = 2 stay as they are even though the grid runs along rows.
 */
@Composable
fun <T : Any> PagingLazyHorizontalGridImpl(
    modifier: Modifier = Modifier,
    pagingData: LazyPagingItems<T>,
    refreshingContent: @Composable () -> Unit = { //首次加载loading
        val context = LocalContext.current

        val description = remember(context) { ContextCompat.getString(context, R.string.description_progress_indicator) }

        CircularProgressIndicator(
            modifier = Modifier
                .progressSemantics()
                .size(32.dp)
                .semantics {
                    contentDescription = description
                },
        )
    },
    emptyListContent: @Composable () -> Unit = {
        DefaultEmptyWithRetryLayout(modifier = Modifier.fillMaxWidth()) {
            // Keyed on pagingData, like the other empty slots.
            val onClick = remember(pagingData) {
                {
                    pagingData.refresh()
                }
            }
            Text(
                text = "重试",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(Modifier.clickable(onClick = onClick)
                        .widthIn(min = 80.dp)
                        .withButtonStyle()),
                color = colorResource(id = R.color.black_v1),
                textAlign = TextAlign.Center
            )
        }
    },
    firstLoadErrorContent: @Composable (Throwable, () -> Unit) -> Unit = { _, retry ->
        DefaultEmptyWithRetryLayout(modifier = Modifier.fillMaxSize()) {
            Text(text = "重试", modifier = Modifier.clickable(onClick = retry))
        }
    },

    //以下3个参数为itemPaging所需参数
    loadingContent: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
            // As in the row version, the footer is content-sized: 24dp + 32dp of padding gives
            // 56dp along the scroll axis.
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        }
    },
    noMoreContent: @Composable () -> Unit = {},
    errorContent: @Composable (Throwable, () -> Unit) -> Unit = { _, retry ->
        Text(
            text = "重试",
            modifier = Modifier.clickable(onClick = retry).padding(16.dp),
            textAlign = TextAlign.Center,
        )
    },

    rows: GridCells,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = if (!reverseLayout) Arrangement.Start else Arrangement.End,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyGridScope.() -> Unit
) {
    // The container receives the same three whole-list slots as in the vertical grid. The grid is
    // built inside its trailing lambda.
    PagingListContainer(
        pagingList = pagingData,
        firstLoadingContent = refreshingContent,
        firstLoadErrorContent = firstLoadErrorContent,
        emptyListContent = emptyListContent
    ) {
        // Remembered on the same five keys as the vertical grid, for the same reason.
        val newContent: LazyGridScope.() -> Unit = remember(content, pagingData, loadingContent, noMoreContent, errorContent) {
            {
                content()
                // Reads itemCount when the grid invokes the lambda. An odd count such as 5 gets
                // one empty cell, making 6.
                if (pagingData.itemCount % 2 != 0) {
                    item {}
                }
                // Footer after all cells. columnCount is still 2 here, even though this grid is
                // laid out by rows.
                itemPaging(
                    pagingData = pagingData,
                    columnCount = 2,
                    loadingContent = loadingContent,
                    noMoreContent = noMoreContent,
                    errorContent = errorContent,
                )
            }
        }
        // rows defines the cross-axis cells. horizontalArrangement defaults to End when
        // reverseLayout is true, so items stack from the far edge.
        LazyHorizontalGrid(
            rows = rows,
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = newContent
        )
    }
}
