/*
 * Shows a paged, pull-to-refresh list of branch agency rows for the yearly or monthly period
 * picked by dest.year, and only while a logged-in user with a non-zero userID is present;
 * otherwise a wait-for-login screen is shown. The view model holds the data as LiveData (list,
 * hasMore, sort, order), and the screen observes each of them as Compose state. The suspend
 * lambdas refreshData and loadMore set the view model's page, call branchAgency, and write the
 * result back to list and to the local dataPageState that drives the state layout. A sticky header
 * of three sort buttons cycles the sort column and direction, re-sorts the list already in memory,
 * records the column maximum in maxSum and scrolls back to the top. Tapping a row passes its
 * userID to gotoAgencyInfo.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.WaitLoginScreen
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.uiv2.fengViewModel
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * The opt-ins cover the experimental Material 3 TopAppBar and the foundation stickyHeader used in
 * the list below.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun BranchAgencyListScreen(
    dest: BranchAgencyListDest,
    modifier: Modifier = Modifier,
    viewModel: BranchAgencyListViewModel = viewModel(),
    gotoAgencyInfo: (Int) -> Unit,
) {
    val currentContext = LocalContext.current
    // This scope launches the suspend work started from plain callbacks: refresh, load more, retry
    // and the scroll to the top after a sort.
    val scope = rememberCoroutineScope()
    // The user model is observed so that the content and the initial fetch only appear once a user
    // with a non-zero userID is known.
    val userState = fengViewModel.userModel.observeAsState()
    // list, sort and order are delegated reads of observed LiveData, so every access inside a
    // callback reads the state's current value, not a copy taken at composition.
    val list by viewModel.list.observeAsState()
    // The initial value true lets the first load-more attempt run, and shows the classic footer
    // before the view model emits anything.
    val hasMore by viewModel.hasMore.observeAsState(true)
    val sort by viewModel.sort.observeAsState()
    val order by viewModel.order.observeAsState()
    // maxSum holds the largest value of the active sort column and is passed to every row. It
    // lives only in this composition, not in the view model, and stays null while no column is
    // sorted.
    val maxSum = remember { mutableStateOf<Double?>(null) }
    // The page state is computed once, from whatever list the view model already holds. A screen
    // re-entered with a cached list therefore starts in CONTENT or EMPTY instead of LOADING. After
    // that, only refreshData and loadMore change it.
    val dataPageState = remember {
        mutableStateOf(
            when {
                // A null list means nothing has been fetched yet. The LaunchedEffect further down
                // also uses this null to decide whether to fetch.
                list == null -> obtain(PageState.LOADING)
                // The !! cannot fail here because the null case was taken by the branch above.
                list!!.isEmpty() -> obtain(PageState.EMPTY)
                else -> obtain(PageState.CONTENT)
            }
        )
    }
    // The same list state is given to the back-to-top wrapper and to the LazyColumn, so both act
    // on one scroll position, and the sort buttons can reset it.
    val listState = rememberLazyListState()

    val loadingDialogState = rememberLoadingState()
    loadingDialogState.DefaultLoadingDialog()

    // The swipe state carries both the refresh header flag (isRefreshing) and the load-more footer
    // flag (isLoading). The lambdas below clear each flag themselves on success and on failure.
    val ultraSwipeRefreshState = rememberUltraSwipeRefreshState()
    // The lambda is remembered and rebuilt only when the view model, the destination or the swipe
    // state changes. The keys include dest so that a new destination fetches with its own year
    // flag and region codes.
    val refreshData: suspend () -> Unit = remember(viewModel, dest, ultraSwipeRefreshState) {
        suspend {
            // A refresh starts paging over: hasMore goes back to true and page to 1 before the
            // request. branchAgency gets no page argument, so page must be set on the view model
            // first.
            viewModel.hasMore.value = true
            viewModel.page = 1
            // The year flag is turned into 1 for yearly and 0 for monthly, and then passed
            // together with the province and city codes of the destination.
            val result = viewModel.branchAgency(
                if (dest.year) 1 else 0,
                dest.provinceCode,
                dest.cityCode
            )
            // On failure the whole layout switches to the error state with the exception message,
            // and the refresh header is stopped. The list already in the view model is left as it
            // is.
            result.exceptionOrNull()?.let { e ->
                dataPageState.value = obtain(
                    PageState.ERROR,
                    StateData.defaultErrorData(e.message)
                )
                ultraSwipeRefreshState.isRefreshing = false
            }
            // On success the page state is EMPTY for an empty result and CONTENT otherwise. The
            // new list replaces the old one, so a refresh also drops any earlier sort order.
            result.onSuccess { newList ->
                dataPageState.value =
                    obtain(
                        if (newList.isEmpty()) PageState.EMPTY else PageState.CONTENT
                    )
                ultraSwipeRefreshState.isRefreshing = false
                viewModel.list.value = newList
            }
        }
    }

    // Load-more fetches the next page and appends it. It shares the page counter on the view model
    // with refreshData: after a refresh sets page 1, the first load-more asks for page 2.
    val loadMore: suspend () -> Unit = remember(ultraSwipeRefreshState, viewModel, dest) {
        suspend {
            // Once a fetched page comes back empty, hasMore is false and later load-more calls do
            // nothing until refreshData sets it back to true.
            if (hasMore) {
                ultraSwipeRefreshState.isLoading = true
                // The page is advanced before the request, because branchAgency takes the page
                // from the view model, not from an argument.
                viewModel.page += 1
                val result = viewModel.branchAgency(
                    if (dest.year) 1 else 0,
                    dest.provinceCode,
                    dest.cityCode
                )
                // A failed page switches the layout to the error state, just as a failed refresh
                // does, and stops the footer's loading indicator.
                result.exceptionOrNull()?.let { e ->
                    dataPageState.value = obtain(
                        PageState.ERROR,
                        StateData.defaultErrorData(e.message)
                    )
                    ultraSwipeRefreshState.isLoading = false
                }
                result.onSuccess { newList ->
                    dataPageState.value =
                        obtain(PageState.CONTENT)
                    ultraSwipeRefreshState.isLoading = false
                    // An empty page marks the end of the data. For example, pages 1 and 2 return
                    // rows, page 3 returns none, and from then on hasMore is false and the footer
                    // shows the no-more indicator.
                    viewModel.hasMore.value = newList.isNotEmpty()
                    // The new rows go after the current ones. Rows appended this way are not
                    // re-sorted, even when a sort column is active.
                    viewModel.list.value = list?.plus(newList)
                }
            }
        }
    }

    Scaffold(topBar = {
        val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        TopAppBar(
            title = { Text(text = (if (dest.year) "年度" else "月度") + "代理运营明细") },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = { onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                    // The material3 Icon is written out in full here, because the simple name Icon
                    // is imported from the helper package and is used with a painter in the sort
                    // buttons.
                    androidx.compose.material3.Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.largeTopAppBarColors(
                scrolledContainerColor = colorResource(id = R.color.white)
            ),
        )
    }, modifier = modifier) { paddingValues ->
        if (userState.value != null && userState.value!!.userID != 0) {
            // Keyed on Unit, this runs once each time the logged-in branch enters composition. It
            // fetches only when nothing is cached, so a list already in the view model is reused
            // without a request.
            LaunchedEffect(Unit) {
                if (list == null) refreshData()
            }
            // The state layout picks loading, empty, error or the content below from
            // dataPageState. Its retry action runs the same refreshData that a pull-down runs.
            DefaultStateLayout(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                data = dataPageState.value,
                onRetry = { scope.launch { refreshData.invoke() } }) {
                // The back-to-top wrapper gets the LazyColumn's list state, so it works on the
                // same scroll position the sort buttons reset.
                BoxWithBackToTopButton(lazyListState = listState) {
                    // Pull-down calls onRefresh and reaching the end calls onLoadMore. The footer
                    // shows the classic indicator while hasMore is true, and the no-more footer
                    // after it.
                    UltraSwipeRefresh(
                        state = ultraSwipeRefreshState,
                        onRefresh = {
                            ultraSwipeRefreshState.isRefreshing = true
                            scope.launch {
                                // isRefreshing is set to true before this launch, so the header
                                // shows at once. refreshData clears it when the request ends,
                                // whether it succeeds or fails.
                                refreshData()
                            }
                        },
                        onLoadMore = {
                            scope.launch { loadMore() }
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.grey_v2)),
                        headerIndicator = { ClassicRefreshHeader(it) },
                        footerIndicator = {
                            if (hasMore) ClassicRefreshFooter(it)
                            else DefaultNoMoreRefreshFooter()
                        }) {
                        // Rows are spaced 1dp apart over the grey background, so the gaps show as
                        // thin dividers. The 30dp bottom padding keeps the last row clear of the
                        // footer.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2)),
                            state = listState,
                            contentPadding = PaddingValues(bottom = 30.dp),
                            verticalArrangement = Arrangement.spacedBy(1.dp),
                        ) {
                            // The header stays pinned at the top while the rows scroll. Its
                            // background is the same grey, so rows passing under it do not show
                            // through.
                            stickyHeader {
                                // The row holds a fixed 60dp spacer and then three equal-weight
                                // sort buttons, for sales, profit and new registrations. Each
                                // button runs the same sorting steps, with its own column name.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(colorResource(id = R.color.grey_v2))
                                        .padding(horizontal = 10.dp),
                                    horizontalArrangement = Arrangement.SpaceAround,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {

                                    // This fixed 60dp gap at the start pushes the three buttons to
                                    // the right of the row.
                                    Spacer(modifier = Modifier.width(60.dp))

                                    // Clicking cycles this column through three steps: descending,
                                    // then ascending, then unsorted. Switching from another column
                                    // first clears order, so the new column always starts at
                                    // descending.
                                    TextButton(
                                        modifier = Modifier.weight(1f),
                                        onClick = {
                                            if (sort != "salesSum") viewModel.order.value = null
                                            viewModel.sort.value = "salesSum"
                                            when (order) {
                                                "desc" -> viewModel.order.value = "asc"
                                                "asc" -> {
                                                    // After ascending, both order and sort are cleared,
                                                    // so the next click on this column starts at
                                                    // descending again.
                                                    viewModel.order.value = null
                                                    viewModel.sort.value = null // 不排序
                                                }

                                                else -> viewModel.order.value = "desc"
                                            }

                                            when (sort) {
                                                // -- 销售额 --
                                                "salesSum" -> {
                                                    // At this point sort and order already hold the
                                                    // values just written. LiveData sends setValue to
                                                    // active observers at once, and the delegated reads
                                                    // see the new state.
                                                    when (order) {
                                                        "desc" -> {
                                                            // The maximum is taken over the whole list in both
                                                            // directions. It is the same number for desc and
                                                            // asc, and only the row order changes.
                                                            maxSum.value = list?.maxOf { it.salesSum }
                                                            // The sorted copy is written back to the view model,
                                                            // so list, the rows and any later load-more all
                                                            // start from this order.
                                                            viewModel.list.value =
                                                                list?.sortedByDescending { it.salesSum }
                                                        }

                                                        "asc" -> {
                                                            // The ascending branch records the same maximum as
                                                            // descending, so the rows get the same maxSum in
                                                            // either direction.
                                                            maxSum.value = list?.maxOf { it.salesSum }
                                                            viewModel.list.value = list?.sortedBy { it.salesSum }
                                                        }
                                                    }
                                                }
                                                // -- 利润 --
                                                "commissionSum" -> {
                                                    when (order) {
                                                        "desc" -> {
                                                            // Profit sorting follows the same pattern on
                                                            // commissionSum. The maximum recorded is the largest
                                                            // commissionSum, whichever direction the rows are
                                                            // in.
                                                            maxSum.value = list?.maxOf { it.commissionSum }
                                                            viewModel.list.value =
                                                                list?.sortedByDescending { it.commissionSum }
                                                        }

                                                        "asc" -> {
                                                            maxSum.value = list?.maxOf { it.commissionSum }
                                                            viewModel.list.value =
                                                                list?.sortedBy { it.commissionSum }
                                                        }
                                                    }
                                                }
                                                // -- 拉新数 --
                                                "newRegistrationSum" -> {
                                                    when (order) {
                                                        "desc" -> {
                                                            // For new registrations, maxSum holds the largest
                                                            // newRegistrationSum converted to the nullable
                                                            // Double state, whichever direction the rows are in.
                                                            maxSum.value = list?.maxOf { it.newRegistrationSum }
                                                            viewModel.list.value =
                                                                list?.sortedByDescending { it.newRegistrationSum }
                                                        }

                                                        "asc" -> {
                                                            maxSum.value =
                                                                list?.maxOf { it.newRegistrationSum }
                                                            viewModel.list.value =
                                                                list?.sortedBy { it.newRegistrationSum }
                                                        }
                                                    }
                                                }

                                                else -> {
                                                    // When sort was cleared by the third click, maxSum
                                                    // goes back to null and the rows are put in order by
                                                    // days, ascending. This order is what the screen
                                                    // uses as unsorted.
                                                    maxSum.value = null
                                                    viewModel.list.value = list?.sortedBy { it.days }
                                                }
                                            }

                                            scope.launch {
                                                // The jump to the first row runs in the scope
                                                // because scrollToItem is a suspend function.
                                                // Without it, the view would stay at the old scroll
                                                // offset in the newly ordered list.
                                                listState.scrollToItem(0)
                                            }
                                        }
                                    ) {
                                        // The label is bold only for the active sort column, and
                                        // the icon next to it shows the direction.
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            Text(
                                                text = "销售额",
                                                fontWeight = if (sort == "salesSum") FontWeight.Bold else FontWeight.Normal
                                            )
                                            // The active column shows expand-more while it is
                                            // descending and expand-less otherwise. An inactive
                                            // column shows unfold-more. The icon is the helper
                                            // Icon, which takes a painter.
                                            Icon(
                                                painterResource(
                                                    if (sort == "salesSum") {
                                                        if (order == "desc")
                                                            R.drawable.ic_outline_expand_more_24
                                                        else
                                                            R.drawable.ic_outline_expand_less_24
                                                    } else {
                                                        R.drawable.ic_outline_unfold_more_24
                                                    }
                                                ),
                                                Modifier.size(16.dp)
                                            )
                                        }
                                    }


                                    // The profit button runs the same cycle on commissionSum. For
                                    // example, sort is salesSum with desc: a click clears order,
                                    // sets sort to commissionSum, and order becomes desc.
                                    TextButton(
                                        modifier = Modifier.weight(1f),
                                        onClick = {
                                            if (sort != "commissionSum") viewModel.order.value =
                                                null
                                            viewModel.sort.value = "commissionSum"
                                            when (order) {
                                                "desc" -> viewModel.order.value = "asc"
                                                "asc" -> {
                                                    // A third click on profit clears both the order and
                                                    // the sort column. The second when then falls to its
                                                    // else branch and orders the rows by days.
                                                    viewModel.order.value = null
                                                    viewModel.sort.value = null // 不排序
                                                }

                                                else -> viewModel.order.value = "desc"
                                            }

                                            when (sort) {
                                                // -- 销售额 --
                                                "salesSum" -> {
                                                    // The branches for the other columns are never
                                                    // reached from this button, because sort was set to
                                                    // commissionSum or to null just above.
                                                    when (order) {
                                                        "desc" -> {
                                                            maxSum.value = list?.maxOf { it.salesSum }
                                                            viewModel.list.value =
                                                                list?.sortedByDescending { it.salesSum }
                                                        }

                                                        "asc" -> {
                                                            maxSum.value = list?.maxOf { it.salesSum }
                                                            viewModel.list.value = list?.sortedBy { it.salesSum }
                                                        }
                                                    }
                                                }
                                                // -- 利润 --
                                                "commissionSum" -> {
                                                    when (order) {
                                                        "desc" -> {
                                                            // Profit descending sets maxSum to the top
                                                            // commissionSum and writes the sorted copy back to
                                                            // the view model.
                                                            maxSum.value = list?.maxOf { it.commissionSum }
                                                            viewModel.list.value =
                                                                list?.sortedByDescending { it.commissionSum }
                                                        }

                                                        "asc" -> {
                                                            maxSum.value = list?.maxOf { it.commissionSum }
                                                            viewModel.list.value =
                                                                list?.sortedBy { it.commissionSum }
                                                        }
                                                    }
                                                }
                                                // -- 拉新数 --
                                                "newRegistrationSum" -> {
                                                    when (order) {
                                                        "desc" -> {
                                                            maxSum.value = list?.maxOf { it.newRegistrationSum }
                                                            viewModel.list.value =
                                                                list?.sortedByDescending { it.newRegistrationSum }
                                                        }

                                                        "asc" -> {
                                                            maxSum.value =
                                                                list?.maxOf { it.newRegistrationSum }
                                                            viewModel.list.value =
                                                                list?.sortedBy { it.newRegistrationSum }
                                                        }
                                                    }
                                                }

                                                else -> {
                                                    // This is the unsorted outcome for the profit
                                                    // button, the same as for the other two buttons: no
                                                    // maximum, and rows ordered by days.
                                                    maxSum.value = null
                                                    viewModel.list.value = list?.sortedBy { it.days }
                                                }
                                            }

                                            scope.launch {
                                                // The scroll goes back to the first row after the
                                                // re-sort, just as it does for the sales button.
                                                listState.scrollToItem(0)
                                            }
                                        },
                                    ) {
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            // The profit label is bold only while commissionSum is
                                            // the active sort column.
                                            Text(
                                                text = "利润",
                                                fontWeight = if (sort == "commissionSum") FontWeight.Bold else FontWeight.Normal
                                            )
                                            // The icon shows the direction only when commissionSum
                                            // is the active column, and the neutral unfold-more
                                            // icon otherwise.
                                            Icon(
                                                painterResource(
                                                    if (sort == "commissionSum") {
                                                        if (order == "desc")
                                                            R.drawable.ic_outline_expand_more_24
                                                        else
                                                            R.drawable.ic_outline_expand_less_24
                                                    } else {
                                                        R.drawable.ic_outline_unfold_more_24
                                                    }
                                                ),
                                                Modifier.size(16.dp)
                                            )
                                        }
                                    }


                                    // The new-registration button runs the same cycle on
                                    // newRegistrationSum. Starting unsorted, clicks give desc,
                                    // then asc, then unsorted again.
                                    TextButton(
                                        modifier = Modifier.weight(1f),
                                        onClick = {
                                            if (sort != "newRegistrationSum") viewModel.order.value =
                                                null
                                            viewModel.sort.value = "newRegistrationSum"
                                            when (order) {
                                                "desc" -> viewModel.order.value = "asc"
                                                "asc" -> {
                                                    // Clearing both values here makes the label normal
                                                    // weight and the icon unfold-more on the next
                                                    // composition.
                                                    viewModel.order.value = null
                                                    viewModel.sort.value = null // 不排序
                                                }

                                                else -> viewModel.order.value = "desc"
                                            }

                                            when (sort) {
                                                // -- 销售额 --
                                                "salesSum" -> {
                                                    // The sales and profit branches cannot match here,
                                                    // because sort is newRegistrationSum or null by this
                                                    // point.
                                                    when (order) {
                                                        "desc" -> {
                                                            maxSum.value = list?.maxOf { it.salesSum }
                                                            viewModel.list.value =
                                                                list?.sortedByDescending { it.salesSum }
                                                        }

                                                        "asc" -> {
                                                            maxSum.value = list?.maxOf { it.salesSum }
                                                            viewModel.list.value = list?.sortedBy { it.salesSum }
                                                        }
                                                    }
                                                }
                                                // -- 利润 --
                                                "commissionSum" -> {
                                                    when (order) {
                                                        "desc" -> {
                                                            maxSum.value = list?.maxOf { it.commissionSum }
                                                            viewModel.list.value =
                                                                list?.sortedByDescending { it.commissionSum }
                                                        }

                                                        "asc" -> {
                                                            maxSum.value = list?.maxOf { it.commissionSum }
                                                            viewModel.list.value =
                                                                list?.sortedBy { it.commissionSum }
                                                        }
                                                    }
                                                }
                                                // -- 拉新数 --
                                                "newRegistrationSum" -> {
                                                    when (order) {
                                                        "desc" -> {
                                                            // maxSum takes the largest newRegistrationSum for
                                                            // the descending order.
                                                            maxSum.value = list?.maxOf { it.newRegistrationSum }
                                                            viewModel.list.value =
                                                                list?.sortedByDescending { it.newRegistrationSum }
                                                        }

                                                        "asc" -> {
                                                            // Ascending records the same largest
                                                            // newRegistrationSum, not the smallest, so the rows
                                                            // get the same maxSum in both directions.
                                                            maxSum.value =
                                                                list?.maxOf { it.newRegistrationSum }
                                                            viewModel.list.value =
                                                                list?.sortedBy { it.newRegistrationSum }
                                                        }
                                                    }
                                                }

                                                else -> {
                                                    // The third click on this column ends here: maxSum
                                                    // is cleared and the rows are put back in order by
                                                    // days.
                                                    maxSum.value = null
                                                    viewModel.list.value = list?.sortedBy { it.days }
                                                }
                                            }

                                            scope.launch {
                                                // The scroll goes back to the first row so the
                                                // reordered list is seen from its start.
                                                listState.scrollToItem(0)
                                            }
                                        }
                                    ) {
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            // The new-registration label is bold only while
                                            // newRegistrationSum is the active sort column.
                                            Text(
                                                text = "拉新数",
                                                fontWeight = if (sort == "newRegistrationSum") FontWeight.Bold else FontWeight.Normal
                                            )
                                            // The icon shows expand-more for descending,
                                            // expand-less for ascending, and unfold-more while
                                            // another column or none is active.
                                            Icon(
                                                painterResource(
                                                    if (sort == "newRegistrationSum") {
                                                        if (order == "desc")
                                                            R.drawable.ic_outline_expand_more_24
                                                        else
                                                            R.drawable.ic_outline_expand_less_24
                                                    } else {
                                                        // The neutral icon also appears after the third
                                                        // click, because sort is null at that point.
                                                        R.drawable.ic_outline_unfold_more_24
                                                    }
                                                ),
                                                Modifier.size(16.dp)
                                            )
                                        }
                                    }

                                }
                            }
                            // A null list shows no rows under the header. Each row gets the active
                            // sort column and the shared maxSum, and a tap passes the row's userID
                            // to gotoAgencyInfo.
                            items(list ?: emptyList()) { item ->
                                BranchAgencyListItem(
                                    data = item,
                                    onClick = { gotoAgencyInfo.invoke(item.userID) },
                                    currentOrder = sort, maxSum = maxSum.value
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // 未检测到登录信息
            WaitLoginScreen(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            )
        }
    }
}
