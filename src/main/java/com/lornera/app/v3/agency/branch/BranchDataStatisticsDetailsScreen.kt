/*
 * Shows a month of per-day branch statistics for one province and city: a summary row of totals, a
 * sticky header with a month picker and three sortable columns, and one row per day. The screen
 * collects the ViewModel's flows, and loadList fetches the day list, sums it into a totals model
 * and writes both back into the ViewModel, which recomposes the list. Picking a month in the
 * bottom sheet writes the ViewModel's days value, which re-keys the LaunchedEffect and reloads.
 * Header clicks go through sort, which steps the sort and order state, then through reorder or
 * sortByField, which replace the ViewModel's list with a sorted copy and scroll back to the top.
 * Loading waits until a user with a non-zero ID is present.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.commandiron.wheel_picker_compose.WheelDatePicker
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.buildAnnotatedForPrice
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.myktx.simple_yyyy
import com.lornera.myktx.simple_yyyyMMdd
import com.lornera.myktx.toDate
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.BranchStatistics
import com.alrezo.tornado.model.bean.BranchStatisticsModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.getFontPht2RegularSubset
import com.zj.statelayout.PageState
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared formatter for the month label in the sticky header; it renders the year and a zero-padded
 * month with Chinese suffixes.
 */
val formatYM = SimpleDateFormat("yyyy年MM月", Locale.SIMPLIFIED_CHINESE)
/**
 * Formats each row's parsed day as an unpadded month and a zero-padded day with Chinese suffixes.
 */
val formatMD = SimpleDateFormat("M月dd日", Locale.SIMPLIFIED_CHINESE)

/**
 * Hosts the whole page. model defaults to viewModel(), so it is scoped to the current
 * ViewModelStoreOwner and its flows outlive recomposition and configuration changes. From dest,
 * only the province and city codes are read here.
 */
@Composable
fun BranchDataStatisticsDetailsScreen(
    dest: BranchDataStatisticsDetailsDest,
    modifier: Modifier = Modifier,
    model: BranchDataStatisticsDetailsViewModel = viewModel()
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val user by fengViewModel.userModel.collectAsState()

    // 统计模型
    val model_ by model.model.collectAsState()
    val list by model.list.collectAsState()
    // Until the flow emits, days starts at model.today, so the month label has a value on the
    // first frame.
    val days by model.days.collectAsState(initial = model.today)

    // sort holds the active column key ("daySales", "dayProfit", "dayNewRegistration" or null),
    // and order holds "desc", "asc" or null; both are read on each recomposition to pick the bold
    // label and the arrow icon.
    val sort by model.sort.collectAsState()
    val order by model.order.collectAsState()
    // Passed to sort so sortByField can record the largest value of the sorted column; nothing in
    // this file reads it back.
    val tempMaxSaleCount = remember { mutableStateOf<Double?>(null) }

    // 页面状态
    val state = remember { mutableStateOf(if (model_ == null) PageState.LOADING.obtain() else PageState.CONTENT.obtain()) }

    // Shared by the LazyColumn, the back-to-top box and reorder, which scrolls it to index 0 after
    // each re-sort.
    val listState = rememberLazyListState()

    val loadingState = rememberLoadingState()

    // Shows while loadingState.show is true; loadList sets it true before the request and false on
    // both outcomes.
    DefaultLoadingDialog(loadingState)

    val ultraSwipeState = rememberUltraSwipeRefreshState()

    // Keyed on model, loadingState and dest, so a new destination yields a new lambda; because it
    // is a suspend lambda, it can run inside LaunchedEffect or from a coroutineScope.launch on
    // retry.
    val loadList = remember(model, loadingState, dest) {
        suspend {
            // Clears sort and order first, so the header arrows return to the neutral icon to
            // match the freshly loaded rows, which arrive unsorted.
            model.sort.value = null
            model.order.value = null

            loadingState.show = true

            // The returned result is handled by onFailure and onSuccess, and each outcome also
            // hides the loading dialog.
            model.branchStatisticDetails(provinceCode = dest.provinceCode, cityCode = dest.cityCode)
                .onFailure {
                    // On failure the page is replaced by the error state carrying the exception
                    // message, which DefaultStateLayout shows with its retry action.
                    state.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                    loadingState.show = false
                }
                .onSuccess { detailsList ->
                    val detail = BranchStatisticsModel(
                        detailsList.sumOf { it.daySales },
                        detailsList.sumOf { it.dayCommission },
                        detailsList.sumOf { it.dayProfit },
                        detailsList.sumOf { it.dayNewRegistration })

                    // Totals are sums over every day in the list, passed positionally in the order
                    // sales, commission, profit, new registrations; for example, days with
                    // daySales 120.0 and 80.5 give 200.5. An empty list sums to 0.0 for each
                    // field.
                    model.model.value = detail
                    model.list.value = detailsList

                    // An empty response shows the EMPTY page state instead of the list; any other
                    // size shows CONTENT.
                    state.value =
                        (if (detailsList.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
                    loadingState.show = false
                }
        }
    }

    // Controls PickerDateBottomSheet; the month button in the sticky header sets show to true.
    var commonShowState = rememberCommonShowState()

    // Called before the Scaffold, so it is composed even while the login placeholder is shown; it
    // draws only while show is true.
    PickerDateBottomSheet(commonShowState)

    Scaffold(modifier = modifier, topBar = {
        topAppBar()
    }) { innerPadding ->
        if (user == null || user!!.userID == 0) {
            // With no user, or with user ID 0, the login placeholder is shown, and the return
            // skips the LaunchedEffect below, so no request is made until a user arrives.
            WaitLoginScreen(Modifier
                .padding(innerPadding)
                .fillMaxSize())
            return@Scaffold
        }

        // Keyed on days: after login it loads once, and each month confirmed in the sheet changes
        // days, which cancels any running load and starts a new one.
        LaunchedEffect(days) { loadList() }

        // Switches between loading, content, empty and error from state.value; retry launches
        // loadList on the screen's coroutine scope.
        DefaultStateLayout(
            Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            pageStateData = state.value,
            onRetry = { coroutineScope.launch { loadList() } }) {

            // Wraps the list with a back-to-top button driven by the same listState that the rows
            // use.
            BoxWithBackToTopButton(lazyListState = listState, scrollItem = 2, content = {
                UltraSwipeRefresh(
                    state = ultraSwipeState,
                    onRefresh = { },
                    // The whole month is one list, so load-more only ends its own indicator.
                    onLoadMore = { ultraSwipeState.isLoading = false },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.grey_v2)),
                    refreshEnabled = false,
                    loadMoreEnabled = true,
                    headerIndicator = { ClassicRefreshHeader(it) },
                    footerIndicator = { ClassicRefreshFooter(it) }
                ) {
                    // Item order: index 0 is the totals row, then the sticky sort header, then one
                    // row per day, then a trailing item that draws something only when the list is
                    // empty.
                    LazyColumn(
                        Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.grey_v2)),
                        state = listState,
                        contentPadding = PaddingValues(bottom = 60.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp)
                    ) {
                        item {
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .background(colorResource(R.color.grey_v2))
                                    .padding(10.dp),
                                horizontalArrangement = Arrangement.spacedBy(
                                    20.dp, Alignment.CenterHorizontally
                                ),
                            ) {
                                // While model_ is null the text is an empty annotated string; once
                                // loaded, buildAnnotatedForPrice renders the amount at 12.sp, and
                                // the trailing builder block adds the label span.
                                Text(
                                    model_?.monthlySales?.let {
                                        buildAnnotatedForPrice(
                                            it, 12.sp
                                        ) {
                                            withStyle(
                                                SpanStyle(
                                                    fontSize = 13.sp,
                                                    fontFamily = FontFamily(context.getFontPht2RegularSubset())
                                                )
                                            ) { append("销售额 ") }
                                        }
                                    } ?: buildAnnotatedString { },
                                    fontSize = 15.sp,
                                    fontFamily = FontFamily(Font(R.font.rubik_bold))
                                )

                                Text(
                                    model_?.monthlyProfit?.let {
                                        buildAnnotatedForPrice(
                                            it, 12.sp
                                        ) {
                                            withStyle(
                                                SpanStyle(
                                                    fontSize = 13.sp,
                                                    fontFamily = FontFamily(context.getFontPht2RegularSubset())
                                                )
                                            ) { append("利润 ") }
                                        }
                                    } ?: buildAnnotatedString { },
                                    fontSize = 15.sp,
                                    fontFamily = FontFamily(Font(R.font.rubik_bold))
                                )

                                Text(
                                    buildAnnotatedString {
                                        withStyle(
                                            SpanStyle(
                                                fontSize = 13.sp,
                                                fontFamily = FontFamily(context.getFontPht2RegularSubset())
                                            )
                                        ) { append("拉新数 ") }
                                        // toInt truncates toward zero, so a sum of 12.0 shows as
                                        // 12 rather than 12.0.
                                        append("${model_?.monthlyNewRegistration?.toInt().toString()}")
                                    },
                                    fontSize = 15.sp,
                                    fontFamily = FontFamily(Font(R.font.rubik_bold))

                                )
                            }
                        }
                        // Stays pinned at the top while the days scroll beneath it, so the month
                        // and sort controls remain reachable.
                        stickyHeader {
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .background(colorResource(R.color.grey_v2))
                                    .padding(horizontal = 10.dp),
                                horizontalArrangement = Arrangement.SpaceAround,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Opens the month sheet; the label inside is days formatted with
                                // formatYM, so it changes once a month is confirmed.
                                TextButton(onClick = { commonShowState.show = true }) {
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = formatYM.format(days!!.toDate()),
                                            color = colorResource(R.color.black_v1),
                                            fontWeight = FontWeight.Bold
                                        )

                                        Icon(
                                            painter = painterResource(R.drawable.ic_baseline_keyboard_hide_24),
                                            modifier = Modifier.size(16.dp),
                                            tint = colorResource(R.color.black_v1)
                                        )
                                    }
                                }

                                // Each sort button passes its column key and the sort value from
                                // this recomposition; sort compares the two to decide whether the
                                // order cycle restarts.
                                TextButton(
                                    modifier = Modifier.weight(1f),
                                    onClick = {
                                        sort(
                                            model,
                                            "daySales",
                                            sort,
                                            coroutineScope,
                                            list,
                                            tempMaxSaleCount,
                                            listState
                                        )
                                    }) {
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            "销售额",
                                            fontWeight = if (sort == "daySales") FontWeight.Bold else FontWeight.Normal
                                        )
                                        Icon(
                                            painter = painterResource(
                                                if (sort == "daySales") {
                                                    // For the active column, "desc" shows expand_more
                                                    // and any other order shows expand_less; inactive
                                                    // columns show unfold_more.
                                                    if (order == "desc") R.drawable.ic_outline_expand_more_24 else R.drawable.ic_outline_expand_less_24
                                                } else R.drawable.ic_outline_unfold_more_24
                                            ),
                                            modifier = Modifier.size(16.dp),
                                        )
                                    }
                                }

                                TextButton(
                                    modifier = Modifier.weight(1f),
                                    onClick = {
                                        sort(
                                            model,
                                            "dayProfit",
                                            sort,
                                            coroutineScope,
                                            list,
                                            tempMaxSaleCount,
                                            listState
                                        )
                                    }) {
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            "利润",
                                            fontWeight = if (sort == "dayProfit") FontWeight.Bold else FontWeight.Normal
                                        )

                                        Icon(
                                            painter = painterResource(
                                                if (sort == "dayProfit") {
                                                    if (order == "desc") R.drawable.ic_outline_expand_more_24 else R.drawable.ic_outline_expand_less_24
                                                } else R.drawable.ic_outline_unfold_more_24
                                            ),
                                            modifier = Modifier.size(16.dp),
                                        )
                                    }
                                }

                                // Same cycle as the sales and profit buttons, keyed on
                                // "dayNewRegistration", whose values sortByField compares as
                                // Doubles.
                                TextButton(
                                    modifier = Modifier.weight(1f),
                                    onClick = {
                                        sort(
                                            model,
                                            "dayNewRegistration",
                                            sort,
                                            coroutineScope,
                                            list,
                                            tempMaxSaleCount,
                                            listState
                                        )
                                    }) {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Text(
                                            "拉新数",
                                            fontWeight = if (sort == "dayNewRegistration") FontWeight.Bold else FontWeight.Normal
                                        )
                                        Icon(
                                            painter = painterResource(
                                                if (sort == "dayNewRegistration") {
                                                    if (order == "desc") R.drawable.ic_outline_expand_more_24 else R.drawable.ic_outline_expand_less_24
                                                } else R.drawable.ic_outline_unfold_more_24
                                            ),
                                            modifier = Modifier.size(16.dp),
                                        )
                                    }
                                }
                            }
                        }

                        // Rows come straight from the ViewModel's list, so each reorder that
                        // replaces it redraws the rows in the new order.
                        items(list ?: emptyList()) { item ->
                            branchStatisticsItem(model = item)
                        }

                        item {
                            // Fills the viewport with the empty layout when list is null or empty;
                            // otherwise this item renders nothing.
                            if (list.isNullOrEmpty() == true) DefaultEmptyWithRetryLayout(Modifier.fillParentMaxSize()) {
                                emptyContent()
                            }
                        }
                    }
                }
            })
        }
    }
}

/**
 * Steps the clicked column through desc, then asc, then unsorted, and passes the result to
 * reorder. Trace: with nothing sorted, a click on sales gives sort "daySales" and order "desc"; a
 * second click gives "asc"; a third sets both to null, so reorder falls back to ordering by day.
 * The sort argument is the value the screen last collected, while order is read live from the
 * model.
 */
private fun sort(
    model: BranchDataStatisticsDetailsViewModel,
    columnName: String,
    sort: String?,
    coroutineScope: CoroutineScope,
    list: List<BranchStatistics>?,
    maxSaleCount: MutableState<Double?>,
    websiteListState: LazyListState,
) {

    // Switching to a different column clears the order first, so the cycle starts again at
    // "desc".
    if (sort != columnName) {
        model.order.value = null
    }

    model.sort.value = columnName

    // The order is read after the reset above, so for a newly clicked column it is null and this
    // chain lands on "desc".
    if (model.order.value == "desc") {
        model.order.value = "asc"
    } else if (model.order.value == "asc") {
        // Clearing sort as well as order removes the bold label and arrow from every column.
        model.order.value = null
        model.sort.value = null
    } else {
        model.order.value = "desc"
    }

    // Receives the sort and order values just written to the model by this click, so the rows
    // follow the sort icon shown.
    reorder(model, coroutineScope, model.sort.value, model.order.value, list, maxSaleCount, websiteListState)
}

/**
 * Applies a sort and order to the given list, then scrolls to the top. Each of the three known
 * column keys goes to sortByField with its matching field; any other key, including null, restores
 * ordering by day.
 */
private fun reorder(
    model: BranchDataStatisticsDetailsViewModel,
    scope: CoroutineScope,
    sort: String?,
    order: String?,
    list: List<BranchStatistics>?,
    maxSaleCount: MutableState<Double?>,
    websiteListState: LazyListState
) {
    when (sort) {
        "daySales" -> {
            sortByField(model, order, list, maxSaleCount) { it.daySales }
        }

        "dayNewRegistration" -> {
            sortByField(model, order, list, maxSaleCount) { it.dayNewRegistration }
        }

        "dayProfit" -> {
            sortByField(model, order, list, maxSaleCount) { it.dayProfit }
        }

        else -> {
            // In the unsorted view the max is cleared, and rows are ordered with compareValues on
            // the days strings, which is a lexical comparison, not a comparison of parsed dates.
            model.run {
                maxSaleCount.value = null
                // 排序
                this.list.value = list?.sortedWith { left, right ->
                    compareValues(left.days, right.days)
                }
            }
        }
    }

    // scrollToItem suspends, so it runs on the passed scope; after a re-sort, index 0, the totals
    // row, is brought back into view.
    scope.launch {
        websiteListState.scrollToItem(0)
    }
}

/**
 * Replaces the ViewModel's list with a copy sorted on one numeric field and records that field's
 * largest value in maxSaleCount. Only "desc" and "asc" do anything; any other order leaves both
 * untouched. Example: values 3.0, 9.0, 5.0 sort to 9.0, 5.0, 3.0 for "desc" and to 3.0, 5.0, 9.0
 * for "asc", with 9.0 recorded either way.
 */
private fun sortByField(
    model: BranchDataStatisticsDetailsViewModel,
    order: String?,
    list: List<BranchStatistics>?,
    maxSaleCount: MutableState<Double?>,
    selector: (BranchStatistics) -> Double
) {
    if (order == "desc" || order == "asc") {
        model.run {
            maxSaleCount.value = list?.maxOf(selector)

            // sortedWith is stable, so rows with equal values keep the order they had in the list
            // passed in; for "desc" the comparator swaps its arguments instead of negating the
            // result.
            this.list.value = list?.sortedWith { a, b ->
                if (order == "desc") selector(b).compareTo(
                    selector(a)
                )
                else selector(a).compareTo(selector(b))
            }
        }
    }
}

/**
 * Bottom sheet with a year-and-month wheel; confirming writes the chosen date into the model's
 * days, which the screen's LaunchedEffect reloads on. Its model defaults to viewModel(), which
 * returns the same instance as the screen's default within the same owner. Selectable dates run
 * from startDate to endDate, which is today by default.
 */
@Composable
private fun PickerDateBottomSheet(
    state: CommonShowState,
    model: BranchDataStatisticsDetailsViewModel = viewModel(),
    startDate: LocalDate = LocalDate.parse("2018-06-01"),
    endDate: LocalDate = LocalDate.now(),
) {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    // The wheel is 0.618 of the screen width in height; a 360dp-wide screen gives about 222dp.
    val heightDp = configuration.screenWidthDp * 0.618

    // Remembered outside the if, so it keeps the last snapped date between openings; until the
    // wheel reports a date, it holds today.
    val date = remember { mutableStateOf(LocalDate.now()) }

    if (state.show) {
        // Dismissing by swipe or by tapping outside only hides the sheet and leaves days
        // unchanged.
        BottomSheetDialog(
            onDismissRequest = { state.show = false },
            properties = BottomSheetDialogProperties(
                enableEdgeToEdge = true,
                navigationBarProperties = NavigationBarProperties()
            )
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.transparency_10),
                        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                    )
                    .background(colorResource(R.color.white))
                    .navigationBarsPadding()
            ) {
                Box(
                    modifier =
                        Modifier
                            .background(colorResource(R.color.white))
                            .fillMaxWidth()
                            .padding(vertical = 10.dp)
                ) {
                    // Drag handle: a 50 by 5 dp rounded pill centred above the title row.
                    Spacer(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clip(CircleShape)
                            .size(width = 50.dp, height = 5.dp)
                            .background(colorResource(R.color.trans_grey))
                    )
                }

                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "请选择月份",
                        Modifier.padding(
                            horizontal = 10.dp,
                            vertical = 10.dp
                        ),
                        fontSize = 18.sp
                    )
                    Spacer(Modifier.weight(1f))
                    // Copies the last snapped date into the model's days and closes the sheet; the
                    // screen's LaunchedEffect keyed on days then reloads.
                    TextButton(onClick = {
                        model.run { this.days.value = date.value }
                        state.show = false
                    }) { confirmButton() }
                }

                // Opens on the current days value, or on today if that is null; showDay = false
                // limits the wheel to year and month, and the year range runs from the fixed start
                // year to the current year read through simple_yyyy.
                WheelDatePicker(
                    Modifier
                        .padding(horizontal = 10.dp)
                        .background(colorResource(R.color.white)),
                    startDate = model.days.value ?: LocalDate.now(),
                    minDate = startDate,
                    maxDate = endDate,
                    yearsRange = IntRange(2018, simple_yyyy.format(Date()).toInt()),
                    size = DpSize(screenWidthDp.dp, heightDp.toFloat().dp),
                    rowCount = 5,
                    showDay = false,
                    onSnappedDate = {
                        date.value = it
                    },
                )
            }
        }
    }
}

/** One row of the details list: the day, then its sales, profit and new registrations. */
@Composable
private fun branchStatisticsItem(model: BranchStatistics) {
    // The date column has no weight and takes its content width; the three value columns share the
    // rest equally through weight(1f).
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // Parses the day string with simple_yyyyMMdd; if parsing throws, the raw days string is
        // shown instead of the formatted month and day.
        val date = runCatching { simple_yyyyMMdd.parse(model.days) }.getOrNull()
        Text(text = date?.let { formatMD.format(it) } ?: model.days, fontSize = 15.sp, textAlign = TextAlign.Center)
        Text(
            text = buildAnnotatedForPrice(model.daySales, 14.sp),
            modifier = Modifier.weight(1f),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )
        Text(
            text = buildAnnotatedForPrice(model.dayProfit, 14.sp),
            modifier = Modifier.weight(1f),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )
        // Truncated to a whole number, so 7.9 displays as 7.
        Text(
            text = model.dayNewRegistration.toInt().toString(),
            modifier = Modifier.weight(1f),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )
    }
}
