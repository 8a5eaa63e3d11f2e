/*
 * Shows a paged, pull-to-refresh list of branch agencies for the period and region given by
 * BranchAgencyListDest, with a sticky header that re-sorts the loaded rows by one of three totals.
 * The list, the paging flags, the sort key and the order all live in BranchAgencyListViewModel as
 * state flows; the screen collects them and also writes to them directly. refreshData resets
 * paging to page 1 and replaces the list, while loadMore moves to the next page and appends to it.
 * Both loaders set pageState, which DefaultStateLayout uses to choose its view. Sorting runs on
 * the client over the rows already loaded, and a red bar scaled against the largest salesSum
 * appears only while sorting by salesSum.
 */
package com.lornera.app.v3.agency.branch

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.getFengViewModel
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * Renders the agency list for dest and passes a tapped row's userID to gotoAgencyInfo;
 * ExperimentalFoundationApi is opted into for stickyHeader and ExperimentalMaterial3Api for
 * TopAppBar.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun BranchAgencyListScreen(dest: BranchAgencyListDest,
                           modifier: Modifier = Modifier,
                           viewModel: BranchAgencyListViewModel = viewModel(),
                           gotoAgencyInfo: (Int) -> Unit) {
    val context = LocalContext.current
    // This scope belongs to the composition, so the loaders, retries and scroll-to-top calls
    // launched in it are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Acts as the login gate: the list branch below is composed only while this holds a user whose
    // userID is not 0; otherwise WaitLoginScreen is shown.
    val userState = getFengViewModel().userModel.collectAsState()
    // A null list means nothing has been fetched yet, and both the initial pageState and the
    // first-load effect test for that; an empty list means a fetch returned no rows.
    val listState = viewModel.list.collectAsState()
    // hasMore decides whether loadMore sends a request at all, and it also picks which footer
    // indicator the refresh layout shows.
    val hasMoreState = viewModel.hasMore.collectAsState()
    // The sort key is "salesSum", "commissionSum" or "newRegistrationSum" as set by the header
    // buttons, or null when no column is sorted; it controls which label is bold, which row figure
    // is red and whether the bar is drawn.
    val sortState = viewModel.sort.collectAsState()
    // The order is "desc", "asc" or null. Only "desc" selects the downward arrow, so any other
    // value on the active column shows the upward one.
    val orderState = viewModel.order.collectAsState()

    // Holds the largest value of the sorted column among the loaded rows and serves as the full
    // scale for the salesSum bar; it is null when no sort is active, which makes every bar 0.dp
    // wide.
    val maxValue = remember { mutableStateOf<Double?>(null) }

    // This is computed only once, on first composition, from whatever list the view model already
    // holds; after that only refreshData and loadMore change it. A view model that kept a
    // three-row list opens straight in CONTENT without a fetch.
    val pageState = remember {
        mutableStateOf(
            when {
                // A list that was never fetched shows the loading state until the first refresh
                // completes.
                listState.value == null -> PageState.LOADING.obtain()
                // This case is reached only for a non-null list, so it covers a fetch that
                // returned no rows.
                listState.value.isNullOrEmpty() -> PageState.EMPTY.obtain()
                else -> PageState.CONTENT.obtain()
            }
        )
    }

    // The same state is shared by the LazyColumn and BoxWithBackToTopButton, and it is scrolled
    // back to item 0 after every sort change.
    val lazyListState = rememberLazyListState()
    val loadingState = com.lornera.app.v3.helper.rememberLoadingState()
    DefaultLoadingDialog(loadingState)


    // One state object carries both the pull-down isRefreshing flag and the pull-up isLoading
    // flag; each loader clears its own flag when the call settles, which stops the matching
    // indicator.
    val refreshState = rememberUltraSwipeRefreshState()

    // Keyed on viewModel, dest and refreshState, so a new destination produces a loader that
    // queries with the new codes; pageState is captured from its own remember and stays the same
    // object.
    val refreshData: suspend () -> Unit = remember(viewModel, dest, refreshState) {
        suspend {
            // Paging is re-armed before the call, so an end of list reached earlier does not block
            // load-more on the fresh list.
            viewModel.hasMore.value = true
            // Page 1 is the first page and loadMore counts up from here, so a refresh after three
            // load-mores restarts at 1 rather than going on to 5.
            viewModel.page = 1
            // tag is 1 for the yearly view and 0 for the monthly one. The page number is not
            // passed in, so it must already be set on the view model before this call.
            viewModel.branchAgency(
                tag = if (dest.year) 1 else 0,
                provinceCode = dest.provinceCode,
                cityCode = dest.cityCode
            )
                    .onFailure {
                        // Switches the layout to the error state, carrying the failure message;
                        // its retry runs refreshData again.
                        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                        // Cleared on failure as well, so the pull-down indicator never stays
                        // spinning.
                        refreshState.isRefreshing = false
                    }
                    .onSuccess {
                        // A zero-row result selects EMPTY, so the state layout shows its empty
                        // view instead of a blank list.
                        pageState.value = if (it.isEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
                        refreshState.isRefreshing = false
                        // The fresh page replaces the whole list, with rows in the order the call
                        // returns them; rows from earlier pages are dropped.
                        viewModel.list.value = it
                    }

        }
    }

    // The collected states are used as keys, but the lambda reads hasMoreState.value and
    // listState.value only when it runs, so it always sees the current values.
    val loadMore = remember(hasMoreState, refreshState, viewModel, dest, listState) {
        suspend {
            // Once a page comes back empty, hasMore is false and further pull-ups do nothing until
            // a refresh re-arms it.
            if (hasMoreState.value) {
                // Keeps the pull-up indicator visible for the whole request.
                refreshState.isLoading = true
                // The page number moves forward before the request is sent; starting from page 1,
                // the first load-more asks for page 2.
                viewModel.page += 1
                viewModel.branchAgency(
                    tag = if (dest.year) 1 else 0,
                    provinceCode = dest.provinceCode,
                    cityCode = dest.cityCode
                )
                        .onFailure {
                            // A failed page swaps the whole layout to the error view, so the rows
                            // already loaded are hidden until a retry succeeds.
                            pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                            refreshState.isLoading = false
                        }
                        .onSuccess {
                            // Stays CONTENT even when the page is empty, because the earlier rows
                            // are still there.
                            pageState.value = PageState.CONTENT.obtain()
                            refreshState.isLoading = false
                            // An empty page marks the end: hasMore becomes false and the footer
                            // changes to DefaultNoMoreRefreshFooter.
                            viewModel.hasMore.value = it.isNotEmpty()
                            // Appends the new rows after the loaded ones, so 20 loaded rows plus a
                            // 20-row page give 40. plus runs only on a non-null list, so a list
                            // that is still null stays null.
                            viewModel.list.value = listState.value?.plus(it)
                        }
            }
        }
    }

    // Scaffold supplies the top bar and the content padding that the state layout and the login
    // screen both apply. The title prefix switches on dest.year, the same flag that sets tag in
    // the loaders.
    Scaffold(
            modifier = modifier,
            topBar = {
                val current = LocalOnBackPressedDispatcherOwner.current
                TopAppBar(
                        title = { Text(text = "${if (dest.year) "年度" else "月度"}代理运营明细") },
                        modifier = Modifier.fillMaxWidth(),
                        navigationIcon = {
                            val onBack = remember(current) {
                                {
                                    // Sends the back press through the activity's dispatcher so
                                    // registered back callbacks run; with no owner in scope the
                                    // click does nothing.
                                    current?.onBackPressedDispatcher?.onBackPressed()
                                    // Gives the lambda the type () -> Unit that IconButton's
                                    // onClick expects, instead of the nullable result of the safe
                                    // call.
                                    Unit
                                }
                            }
                            IconButton(onClick = onBack) {
                                // Written with its full name because the bare name Icon resolves
                                // to the imported helper used in the sort header.
                                androidx.compose.material.Icon(
                                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                        contentDescription = null
                                )
                            }
                        },
                        windowInsets = WindowInsets.statusBars,
                        colors = TopAppBarDefaults.largeTopAppBarColors(
                                scrolledContainerColor = colorResource(id = R.color.white),
                        ),
                )
            },
    ) { paddingValues ->
        if (userState.value != null && userState.value!!.userID != 0) {
            // First load only when nothing has been fetched yet
            LaunchedEffect(Unit) {
                // The fetch is skipped when the view model already holds a list, for example when
                // coming back to this screen, so the stored rows and their order are kept.
                if (listState.value == null) {
                    // LaunchedEffect(Unit) runs each time this branch enters composition, so a
                    // user who logs in while on the screen triggers the first load here.
                    refreshData()
                }
            }
            // DefaultStateLayout picks its view from pageState, and its retry is wired to a full
            // refresh.
            DefaultStateLayout(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                pageStateData = pageState.value,
                onRetry = {
                    scope.launch {
                        // Retry uses the refresh path, so it returns to page 1 and re-arms
                        // hasMore.
                        refreshData()
                    }
                },
            ) {
                // Wraps the list with a back-to-top control that drives the same lazyListState.
                BoxWithBackToTopButton(lazyListState = lazyListState) {
                    // Pull-down runs refreshData and pull-up runs loadMore, both inside scope;
                    // each loader clears its own flag on refreshState when the call settles.
                    UltraSwipeRefresh(state = refreshState,
                            onRefresh = {
                                refreshState.isRefreshing = true
                                scope.launch {
                                    // isRefreshing is set before the launch, so the header stays
                                    // visible until refreshData clears it on success or failure.
                                    refreshData()
                                }
                            },
                            onLoadMore = {
                                scope.launch {
                                    // loadMore checks hasMore itself, so a pull after the end only
                                    // shows the footer and sends no request.
                                    loadMore()
                                }
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2)),
                            loadMoreEnabled = true,
                            headerIndicator = {
                                ClassicRefreshHeader(it)
                            },
                            footerIndicator = {
                                if (hasMoreState.value) {
                                    // The classic footer shows while more pages may exist; once
                                    // hasMore is false, the no-more footer takes its place.
                                    ClassicRefreshFooter(it)
                                } else {
                                    DefaultNoMoreRefreshFooter()
                                }
                            }) {
                        // Rows are spaced 1.dp apart over the grey background, which shows through
                        // as thin separators, and 30.dp of padding is left below the last row.
                        LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(colorResource(id = R.color.grey_v2)),
                                state = lazyListState,
                                contentPadding = PaddingValues(bottom = 30.dp),
                                verticalArrangement = Arrangement.spacedBy(1.dp)
                        ) {
                            // The header stays pinned while the rows scroll, so the sort buttons
                            // remain reachable; its grey background keeps rows from showing
                            // through underneath.
                            stickyHeader {
                                Row(modifier = Modifier
                                        .fillMaxWidth()
                                        .background(colorResource(id = R.color.grey_v2))
                                        .padding(horizontal = 10.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.SpaceAround
                                ) {
                                    // A fixed 60.dp gap comes before the three sort buttons, which
                                    // share the rest of the width equally through weight(1f).
                                    Spacer(modifier = Modifier.width(60.dp))
                                    // Each tap moves this column through descending, ascending and
                                    // unsorted. Coming from another column, order is cleared and
                                    // null becomes "desc"; the next tap turns "desc" into "asc";
                                    // the third clears both values and falls through to the else
                                    // branch, which restores day order and drops maxValue.
                                    TextButton(onClick = {
                                        if (sortState.value != "salesSum") {
                                            // Switching columns restarts the cycle, so a column
                                            // last left at "asc" starts again at "desc".
                                            viewModel.order.value = null
                                        }
                                        viewModel.sort.value = "salesSum"
                                        // The collected states lag behind the flows, so read the view model directly
                                        when (viewModel.order.value) {
                                            "desc" -> viewModel.order.value = "asc"
                                            "asc" -> {
                                                // On the third tap both values are cleared, which
                                                // sends the next when to its else branch.
                                                viewModel.order.value = null
                                                viewModel.sort.value = null
                                            }
                                            else -> viewModel.order.value = "desc"
                                        }
                                        when (viewModel.sort.value) {
                                            "salesSum" -> {
                                                when (viewModel.order.value) {
                                                    "desc" -> {
                                                        // The maximum is read from listState before the
                                                        // sorted list is written; reordering does not change
                                                        // it.
                                                        maxValue.value = listState.value?.maxOf { it.salesSum }
                                                        // The sorted copy is written back to the view model,
                                                        // so the next collected list and a later return to
                                                        // this screen both see this order.
                                                        viewModel.list.value = listState.value?.sortedByDescending { it.salesSum }
                                                    }
                                                    "asc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.salesSum }
                                                        viewModel.list.value = listState.value?.sortedBy { it.salesSum }
                                                    }
                                                }
                                            }
                                            "commissionSum" -> {
                                                when (viewModel.order.value) {
                                                    "desc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.commissionSum }
                                                        viewModel.list.value = listState.value?.sortedByDescending { it.commissionSum }
                                                    }
                                                    "asc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.commissionSum }
                                                        viewModel.list.value = listState.value?.sortedBy { it.commissionSum }
                                                    }
                                                }
                                            }
                                            "newRegistrationSum" -> {
                                                when (viewModel.order.value) {
                                                    "desc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.newRegistrationSum }
                                                        viewModel.list.value = listState.value?.sortedByDescending { it.newRegistrationSum }
                                                    }
                                                    "asc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.newRegistrationSum }
                                                        viewModel.list.value = listState.value?.sortedBy { it.newRegistrationSum }
                                                    }
                                                }
                                            }
                                            else -> {
                                                // Unsorted state: with no scale, every salesSum bar
                                                // becomes 0.dp wide.
                                                maxValue.value = null
                                                // Unsorted means ascending days, not the order in
                                                // which rows arrived; days 3, 1, 2 become 1, 2, 3.
                                                viewModel.list.value = listState.value?.sortedBy { it.days }
                                            }
                                        }
                                        scope.launch {
                                            // Jumps to the top so the first row of the new order
                                            // is visible; scrollToItem suspends, which is why it
                                            // is launched.
                                            lazyListState.scrollToItem(0)
                                        }
                                    }, modifier = Modifier.weight(1f)) {
                                        // The label and its arrow sit side by side, starting at
                                        // the left edge of the button.
                                        Row(horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.CenterVertically) {
                                            // Bold marks the column that is currently sorted.
                                            Text(text = "销售额"
                                                    , fontWeight = if (sortState.value == "salesSum") FontWeight.Bold else FontWeight.Normal)
                                            // On the active column, "desc" shows expand_more and
                                            // any other order shows expand_less; inactive columns
                                            // show unfold_more. After the first tap, sort is
                                            // "salesSum" and order is "desc", so this column shows
                                            // expand_more.
                                            Icon(painter = painterResource(if (sortState.value == "salesSum") {
                                                if (orderState.value == "desc") {
                                                    R.drawable.ic_outline_expand_more_24
                                                } else {
                                                    R.drawable.ic_outline_expand_less_24
                                                }
                                            } else {
                                                R.drawable.ic_outline_unfold_more_24
                                            }), modifier = Modifier.size(16.dp))
                                        }
                                    }
                                    // Runs the same three-step cycle as the first button, keyed on
                                    // "commissionSum"; its third tap also returns the list to day
                                    // order.
                                    TextButton(onClick = {
                                        if (sortState.value != "commissionSum") {
                                            viewModel.order.value = null
                                        }
                                        viewModel.sort.value = "commissionSum"
                                        when (viewModel.order.value) {
                                            "desc" -> viewModel.order.value = "asc"
                                            "asc" -> {
                                                viewModel.order.value = null
                                                viewModel.sort.value = null
                                            }
                                            else -> viewModel.order.value = "desc"
                                        }
                                        when (viewModel.sort.value) {
                                            "salesSum" -> {
                                                when (viewModel.order.value) {
                                                    "desc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.salesSum }
                                                        viewModel.list.value = listState.value?.sortedByDescending { it.salesSum }
                                                    }
                                                    "asc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.salesSum }
                                                        viewModel.list.value = listState.value?.sortedBy { it.salesSum }
                                                    }
                                                }
                                            }
                                            "commissionSum" -> {
                                                when (viewModel.order.value) {
                                                    "desc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.commissionSum }
                                                        // Rows are ordered by commission, and each row's
                                                        // commission figure turns red because the collected
                                                        // sort key now matches.
                                                        viewModel.list.value = listState.value?.sortedByDescending { it.commissionSum }
                                                    }
                                                    "asc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.commissionSum }
                                                        viewModel.list.value = listState.value?.sortedBy { it.commissionSum }
                                                    }
                                                }
                                            }
                                            "newRegistrationSum" -> {
                                                when (viewModel.order.value) {
                                                    "desc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.newRegistrationSum }
                                                        viewModel.list.value = listState.value?.sortedByDescending { it.newRegistrationSum }
                                                    }
                                                    "asc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.newRegistrationSum }
                                                        viewModel.list.value = listState.value?.sortedBy { it.newRegistrationSum }
                                                    }
                                                }
                                            }
                                            else -> {
                                                maxValue.value = null
                                                viewModel.list.value = listState.value?.sortedBy { it.days }
                                            }
                                        }
                                        scope.launch {
                                            lazyListState.scrollToItem(0)
                                        }
                                    }, modifier = Modifier.weight(1f)) {
                                        Row(horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.CenterVertically) {
                                            // Label for the commission column; it is bold while
                                            // that column is sorted.
                                            Text(text = "利润"
                                                    , fontWeight = if (sortState.value == "commissionSum") FontWeight.Bold else FontWeight.Normal)
                                            Icon(painter = painterResource(if (sortState.value == "commissionSum") {
                                                if (orderState.value == "desc") {
                                                    R.drawable.ic_outline_expand_more_24
                                                } else {
                                                    R.drawable.ic_outline_expand_less_24
                                                }
                                            } else {
                                                R.drawable.ic_outline_unfold_more_24
                                            }), modifier = Modifier.size(16.dp))
                                        }
                                    }
                                    // Runs the same three-step cycle, keyed on
                                    // "newRegistrationSum".
                                    TextButton(onClick = {
                                        if (sortState.value != "newRegistrationSum") {
                                            viewModel.order.value = null
                                        }
                                        viewModel.sort.value = "newRegistrationSum"
                                        when (viewModel.order.value) {
                                            "desc" -> viewModel.order.value = "asc"
                                            "asc" -> {
                                                viewModel.order.value = null
                                                viewModel.sort.value = null
                                            }
                                            else -> viewModel.order.value = "desc"
                                        }
                                        when (viewModel.sort.value) {
                                            "salesSum" -> {
                                                when (viewModel.order.value) {
                                                    "desc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.salesSum }
                                                        viewModel.list.value = listState.value?.sortedByDescending { it.salesSum }
                                                    }
                                                    "asc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.salesSum }
                                                        viewModel.list.value = listState.value?.sortedBy { it.salesSum }
                                                    }
                                                }
                                            }
                                            "commissionSum" -> {
                                                when (viewModel.order.value) {
                                                    "desc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.commissionSum }
                                                        viewModel.list.value = listState.value?.sortedByDescending { it.commissionSum }
                                                    }
                                                    "asc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.commissionSum }
                                                        viewModel.list.value = listState.value?.sortedBy { it.commissionSum }
                                                    }
                                                }
                                            }
                                            "newRegistrationSum" -> {
                                                when (viewModel.order.value) {
                                                    "desc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.newRegistrationSum }
                                                        // sortedByDescending is stable, so rows with equal
                                                        // counts keep the relative order they had before.
                                                        viewModel.list.value = listState.value?.sortedByDescending { it.newRegistrationSum }
                                                    }
                                                    "asc" -> {
                                                        maxValue.value = listState.value?.maxOf { it.newRegistrationSum }
                                                        viewModel.list.value = listState.value?.sortedBy { it.newRegistrationSum }
                                                    }
                                                }
                                            }
                                            else -> {
                                                maxValue.value = null
                                                viewModel.list.value = listState.value?.sortedBy { it.days }
                                            }
                                        }
                                        scope.launch {
                                            lazyListState.scrollToItem(0)
                                        }
                                    }, modifier = Modifier.weight(1f)) {
                                        Row(horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.CenterVertically) {
                                            Text(text = "拉新数"
                                                    , fontWeight = if (sortState.value == "newRegistrationSum") FontWeight.Bold else FontWeight.Normal)
                                            // Uses the same arrow rule as the other two buttons,
                                            // applied to "newRegistrationSum".
                                            Icon(painter = painterResource(if (sortState.value == "newRegistrationSum") {
                                                if (orderState.value == "desc") {
                                                    R.drawable.ic_outline_expand_more_24
                                                } else {
                                                    R.drawable.ic_outline_expand_less_24
                                                }
                                            } else {
                                                R.drawable.ic_outline_unfold_more_24
                                            }), modifier = Modifier.size(16.dp))
                                        }
                                    }
                                }
                            }
                            // orEmpty lets the list render no rows while the view model's list is
                            // still null.
                            val list = listState.value.orEmpty()
                            // No key is given, so rows are tracked by position, and per-row
                            // remembered state such as width stays with the index after a re-sort.
                            items(list) { item ->
                                with(item) {
                                    // Holds the width of the red sales bar in dp; it is recomputed
                                    // from maxValue while sorting by salesSum.
                                    var width = remember {
                                        mutableStateOf(0.dp)
                                    }
                                    // IntrinsicSize.Min makes the row as tall as its tallest
                                    // child, so the fillMaxHeight columns stretch to the same
                                    // height. clickable comes before padding, so the padding is
                                    // also tappable, and the two paddings give 10.dp on three
                                    // sides and 30.dp at the end.
                                    Row(
                                            modifier = Modifier
                                                    .fillMaxWidth()
                                                    .background(Color.White)
                                                    .clickable {
                                                        // Clicking a row passes its userID to the caller.
                                                        gotoAgencyInfo(userID)
                                                    }
                                                    .padding(all = 10.dp)
                                                    .padding(end = 20.dp)
                                                    .height(IntrinsicSize.Min)
                                    ) {
                                        // The left column puts days on top and the month below,
                                        // with a divider between them; the two weight(1f) texts
                                        // split the height evenly.
                                        Column(horizontalAlignment = Alignment.CenterHorizontally,
                                                verticalArrangement = Arrangement.SpaceEvenly,
                                                modifier = Modifier
                                                        .fillMaxHeight()
                                                        .align(Alignment.CenterVertically)
                                                        .padding(horizontal = 8.dp)
                                        ) {
                                            // The day value is shown as plain bold text.
                                            Text(
                                                    text = days.toString(),
                                                    fontWeight = FontWeight.Bold,
                                                    modifier = Modifier.weight(1f)
                                            )
                                            Divider(
                                                    modifier = Modifier
                                                            .fillMaxWidth()
                                                            .padding(vertical = 4.dp)
                                            )
                                            // The second line is a month label derived from the
                                            // row's month value.
                                            Text(
                                                    text = "${month}月",
                                                    style = MaterialTheme.typography.bodySmall,
                                                    modifier = Modifier.weight(1f)
                                            )
                                        }
                                        // The avatar is loaded by Coil from userImage. The same
                                        // round logo is shown while loading, on error and when the
                                        // data is null, and the 66.dp image is clipped to a
                                        // circle.
                                        AsyncImage(
                                                model = ImageRequest.Builder(LocalContext.current)
                                                        .data(userImage)
                                                        .crossfade(true)
                                                        .build(),
                                                placeholder = painterResource(id = R.drawable.ic_laucher_logo_round_bg),
                                                error = painterResource(id = R.drawable.ic_laucher_logo_round_bg),
                                                fallback = painterResource(id = R.drawable.ic_laucher_logo_round_bg),
                                                contentDescription = null,
                                                modifier = Modifier
                                                        .padding(horizontal = 10.dp)
                                                        .size(66.dp)
                                                        .clip(CircleShape)
                                                        .align(Alignment.CenterVertically)
                                        )
                                        Column(
                                                modifier = Modifier
                                                        .fillMaxHeight()
                                                        .align(Alignment.CenterVertically),
                                                verticalArrangement = Arrangement.SpaceAround,
                                                horizontalAlignment = Alignment.Start
                                        ) {
                                            // The name takes half of the width available to this
                                            // column, so long names wrap onto more lines.
                                            Text(text = agencyName, modifier = Modifier.fillMaxWidth(0.5f))
                                            Spacer(modifier = Modifier.height(6.dp))
                                            // Formats the value with two decimals in the default
                                            // locale, so 1234.5 shows as 1234.50 followed by the
                                            // unit suffix; it turns red while sorting by salesSum.
                                            Text(text = "${"%.2f".format(salesSum)}元",
                                                    style = MaterialTheme.typography.bodyMedium,
                                                    color = if (sortState.value == "salesSum") colorResource(id = R.color.red) else LocalContentColor.current
                                            )
                                        }
                                        // The bar column holds a red bar proportional to salesSum,
                                        // placed above a fixed 50.dp grey track.
                                        Column(
                                                modifier = Modifier
                                                        .align(Alignment.CenterVertically)
                                                        .padding(horizontal = 12.dp)
                                        ) {
                                            // The bar is drawn only in salesSum sort; in every
                                            // other mode only the grey track appears.
                                            if (sortState.value == "salesSum") {
                                                Canvas(modifier = Modifier
                                                        .width(width.value)
                                                        .height(3.dp),
                                                        onDraw = { drawLine(Color.Red, Offset(0f, 0f), Offset(this.size.width, 0f), this.size.height) }
                                                )
                                                // The bar width is the row's share of the largest
                                                // salesSum scaled to 50, capped at 50.dp. With a
                                                // maximum of 1200 and a salesSum of 300, it is 300 /
                                                // 1200 * 50 = 12.5.dp.
                                                width.value = if (maxValue.value != null) (maxValue.value!!).let { maxValue ->
                                                    when {
                                                        // A maximum of zero or less gives 0.dp, which avoids
                                                        // dividing by zero and negative widths.
                                                        maxValue <= 0.0 -> 0.0
                                                        else -> ((salesSum / maxValue) * 50).coerceAtMost(50.0)
                                                    }
                                                }.dp else 0.dp
                                            }
                                            // A fixed 50.dp light grey track serves as the full
                                            // scale the red bar is measured against.
                                            Canvas(modifier = Modifier
                                                    .width(50.dp)
                                                    .padding(vertical = 2.dp)
                                                    .height(3.dp)
                                                    .background(Color.Transparent)
                                                    .zIndex(0.5f),
                                                    onDraw = { drawLine(Color.LightGray, Offset(0f, 0f), Offset(this.size.width, 0f), this.size.height) }
                                            )
                                        }
                                        // The right column is end-aligned and holds the commission
                                        // total and the new registration count.
                                        Column(
                                                modifier = Modifier
                                                        .fillMaxHeight()
                                                        .align(Alignment.CenterVertically),
                                                verticalArrangement = Arrangement.SpaceAround,
                                                horizontalAlignment = Alignment.End
                                        ) {
                                            // Uses the same two-decimal format as the sales figure
                                            // and turns red while sorting by commissionSum.
                                            Text(text = "${"%.2f".format(commissionSum)}元",
                                                    style = MaterialTheme.typography.bodyMedium,
                                                    color = if (sortState.value == "commissionSum") colorResource(id = R.color.red) else LocalContentColor.current
                                            )
                                            // The count is shown as is, without formatting, and
                                            // turns red while sorting by newRegistrationSum.
                                            Text(text = "拉新${newRegistrationSum}个",
                                                    color = if (sortState.value == "newRegistrationSum") colorResource(id = R.color.red) else LocalContentColor.current,
                                                    style = MaterialTheme.typography.bodyMedium)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Shown instead of the list when no logged-in user is present; the first-load effect
            // is not composed in this branch, so nothing is fetched.
            WaitLoginScreen(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
            )
        }

    }
}
