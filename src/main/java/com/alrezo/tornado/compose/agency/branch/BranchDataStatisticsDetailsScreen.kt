/*
 * Shows one branch's statistics for a selected month as a totals row, a sticky header of sortable
 * columns and one row per day, with a bottom-sheet month picker. All data lives in LiveData on
 * BranchDataStatisticsDetailsViewModel: the screen observes model, list, days, sort and order, and
 * writes to them from its load lambda, its header buttons and the picker. Picking a month writes
 * days, which restarts the LaunchedEffect keyed on it and reloads through branchStatisticDetails.
 * A successful load replaces list, derives the monthly totals and clears sorting. Header taps
 * rewrite sort and order, then reorder() re-sorts list and sets the maximum that sizes the overlay
 * on the sorted column.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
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
import com.lornera.myktx.format2f
import com.lornera.myktx.simple_yyyy
import com.lornera.myktx.simple_yyyyMMdd
import com.lornera.myktx.toDate
import com.lornera.myktx.yyyyMM
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.DefaultEmptyWithRetryLayout
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.WaitLoginScreen
import com.alrezo.tornado.compose.helper.buildAnnotatedForPrice
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.bean.BranchStatisticsModel
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.getFontPht2RegularSubset
import com.zj.statelayout.PageState
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Month label for the sticky header's picker button. Both formatters are top-level values shared
 * by every composition of this screen.
 */
private val formatYM = SimpleDateFormat("yyyy年MM月", Locale.SIMPLIFIED_CHINESE)
/**
 * Formats each row's day label. The row code first rebuilds a full date from text before
 * formatting it here.
 */
private val formatMD = SimpleDateFormat("M月dd日", Locale.SIMPLIFIED_CHINESE)

/**
 * Screen entry point. dest supplies the province and city codes passed to each load. The view
 * model defaults to the one from viewModel(), and the month picker below resolves its own instance
 * the same way, so both see the same days only when they resolve to the same store owner.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun BranchDataStatisticsDetailsScreen(
    dest: BranchDataStatisticsDetailsDest,
    modifier: Modifier = Modifier,
    viewModel: BranchDataStatisticsDetailsViewModel = viewModel()
) {
    val context = LocalContext.current
    // Used for the retry action and for the scroll that follows each re-sort. scrollToItem and
    // refresh suspend, so they cannot be called directly from click handlers.
    val scope = rememberCoroutineScope()
    // The user comes from a different view model. A non-null user with a non-zero userID is
    // required before anything below is drawn or loaded.
    val userModel by getFengViewModel().userModel.observeAsState()
    val statisticsModel by viewModel.model.observeAsState()
    val statistics by viewModel.list.observeAsState()
    // Until days has been set, the observed value starts at viewModel.today, so the LaunchedEffect
    // key and the header label always have a date.
    val date by viewModel.days.observeAsState(initial = viewModel.today)
    // sort names the active column ("daySales", "dayProfit" or "dayNewRegistration") or is null
    // for day order. order is "desc", "asc" or null.
    val sort by viewModel.sort.observeAsState()
    val order by viewModel.order.observeAsState()
    // Largest value of the sorted column. It is set only by reorder() and read by each row to size
    // its overlay, and it is null while the list is in day order.
    var maxValue by remember { mutableStateOf<Double?>(null) }

    // Computed once. If the view model already holds totals, for example when it outlives this
    // composition, the screen starts in CONTENT instead of LOADING. Later changes come only from
    // refresh.
    var pageState by remember {
        mutableStateOf(if (statisticsModel == null) PageState.LOADING.obtain() else PageState.CONTENT.obtain())
    }
    // Shared by the back-to-top wrapper and by reorder(), which scrolls it back to the first item
    // after each re-sort.
    val listState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    // The dialog follows loadingState.show, which refresh turns on before the request and off
    // again in each outcome callback.
    DefaultLoadingDialog(loadingState)
    // Only used by UltraSwipeRefresh. Its isLoading flag is reset as soon as a load-more gesture
    // fires.
    val swipeRefreshState = rememberUltraSwipeRefreshState()
    // Keyed on the view model, loading state and destination so that the same suspend lambda is
    // reused across recompositions. Both the LaunchedEffect and the retry action call it. The
    // month is not passed here: branchStatisticDetails receives only the codes from dest.
    val refresh = remember(viewModel, loadingState, dest) {
        suspend {
            // Clearing sort and order first makes the headers show the unsorted state, which
            // matches the new list as it arrives in the order the call returns it.
            viewModel.sort.value = null
            viewModel.order.value = null
            loadingState.show = true
            // The result is handled with onFailure and onSuccess. On failure the page switches to
            // ERROR with the throwable's message, and DefaultStateLayout is given refresh as its
            // retry action.
            viewModel.branchStatisticDetails(
                provinceCode = dest.provinceCode,
                cityCode = dest.cityCode
            ).onFailure { t ->
                pageState = PageState.ERROR.obtain(StateData.defaultErrorData(t.message))
                loadingState.show = false
            }.onSuccess { statisticsList ->
                viewModel.model.value = BranchStatisticsModel(
                    monthlySales = statisticsList.sumOf { it.daySales },
                    monthlyCommission = statisticsList.sumOf { it.dayCommission },
                    monthlyProfit = statisticsList.sumOf { it.dayProfit },
                    monthlyNewRegistration = statisticsList.sumOf { it.dayNewRegistration }
                )
                // This replaces any earlier sorted order. maxValue keeps its old number, but no
                // row reads it while sort is null.
                viewModel.list.value = statisticsList
                // EMPTY or CONTENT is chosen from the size of the new list, and the loading dialog
                // then closes.
                pageState = (if (statisticsList.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
                loadingState.show = false
            }
        }
    }

    // Re-sorts the list by the selected column and keeps that column's maximum for the bar widths.
    fun reorder() {
        // Each branch reads sort, order and statistics through their observed states, so it sees
        // the values the header button wrote just before calling this. A column with a null order
        // is not produced by the buttons; if it occurs, the list and maxValue stay unchanged.
        when (sort) {
            "daySales" -> {
                when (order) {
                    "desc" -> {
                        // The maximum is taken over the whole list, so it is the same for desc and
                        // asc. For example, sales of 40.0, 200.0 and 90.0 give a maxValue of 200.0
                        // and the order 200.0, 90.0, 40.0.
                        maxValue = statistics?.maxOf { it.daySales }
                        viewModel.list.value = statistics?.sortedByDescending { it.daySales }
                    }

                    "asc" -> {
                        maxValue = statistics?.maxOf { it.daySales }
                        viewModel.list.value = statistics?.sortedBy { it.daySales }
                    }
                }
            }

            "dayNewRegistration" -> {
                when (order) {
                    "desc" -> {
                        maxValue = statistics?.maxOf { it.dayNewRegistration }
                        viewModel.list.value = statistics?.sortedByDescending { it.dayNewRegistration }
                    }

                    "asc" -> {
                        maxValue = statistics?.maxOf { it.dayNewRegistration }
                        viewModel.list.value = statistics?.sortedBy { it.dayNewRegistration }
                    }
                }
            }

            "dayProfit" -> {
                when (order) {
                    "desc" -> {
                        maxValue = statistics?.maxOf { it.dayProfit }
                        viewModel.list.value = statistics?.sortedByDescending { it.dayProfit }
                    }

                    "asc" -> {
                        maxValue = statistics?.maxOf { it.dayProfit }
                        viewModel.list.value = statistics?.sortedBy { it.dayProfit }
                    }
                }
            }

            else -> {
                // Clearing maxValue hides every overlay, because a row draws one only for a
                // non-null, non-zero maximum.
                maxValue = null
                // With no column selected, the list is sorted ascending by days, which undoes any
                // earlier column sort.
                viewModel.list.value = statistics?.sortedBy { it.days }
            }
        }

        // After the order changes, the view jumps back to index 0, the summary item, so the new
        // first rows are visible.
        scope.launch {
            listState.scrollToItem(0)
        }
    }

    // Controls whether the month picker is open. The sticky header's month button sets show to
    // true, and the picker sets it back to false on confirm or dismiss.
    var commonShowState = rememberCommonShowState()

    // Composed on every pass, outside the Scaffold. The picker reads the show state itself to
    // decide whether its sheet is present.
    PickerDateBottomSheet(commonShowState)

    Scaffold(
        modifier,
        topBar = {
            TopAppBar(title = { Text(text = "数据统计详情") })
        }
    ) { paddingValues ->
        if (userModel != null && userModel!!.userID != 0) {
            // Keyed on the selected month. It runs when the logged-in content first appears and
            // again each time the observed date changes. It is cancelled if this branch leaves
            // composition.
            LaunchedEffect(date) {
                refresh()
            }
            // pageState selects what DefaultStateLayout draws. Retry runs the same refresh in the
            // screen's scope.
            DefaultStateLayout(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                pageStateData = pageState,
                onRetry = { scope.launch { refresh() } }
            ) {
                // The back-to-top button follows the same listState that reorder() scrolls, and
                // the threshold is passed through as given.
                BoxWithBackToTopButton(listState, threshold = 2) {
                    // Pull-to-refresh is disabled and load-more only ends its own indicator, so
                    // this wrapper only adds its bounce and indicator behaviour. Reloading happens
                    // through the month change or the retry action.
                    UltraSwipeRefresh(
                        state = swipeRefreshState,
                        onRefresh = {},
                        onLoadMore = { swipeRefreshState.isLoading = false },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.grey_v2)),
                        refreshEnabled = false,
                        loadMoreEnabled = true,
                        headerIndicator = { ClassicRefreshHeader(it) },
                        footerIndicator = { ClassicRefreshFooter(it) }
                    ) {
                        // The list holds one summary item, one sticky header, one item per day and
                        // one trailing empty-state item, in that order.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2)),
                            state = listState,
                            contentPadding = PaddingValues(bottom = 60.dp),
                            verticalArrangement = Arrangement.spacedBy(1.dp)
                        ) {
                            // Monthly totals from the model that refresh builds. While the model
                            // is null, the two price texts fall back to an empty AnnotatedString.
                            item {

                                Row(
                                    Modifier
                                        .fillMaxWidth()
                                        .background(colorResource(id = R.color.grey_v2))
                                        .padding(10.dp),
                                    horizontalArrangement = Arrangement.spacedBy(
                                        20.dp,
                                        Alignment.CenterHorizontally
                                    )
                                ) {
                                    // The sales total is formatted by buildAnnotatedForPrice
                                    // without a symbol or decimals. Its label is added as a 13 sp
                                    // prefix in the subset font.
                                    Text(
                                        text = statisticsModel?.monthlySales?.buildAnnotatedForPrice(
                                            baseFontSize = 12.sp,
                                            showSymbol = false,
                                            showDecimal = false,
                                            boldInteger = false,
                                            prefix = {
                                                withStyle(
                                                    style = SpanStyle(
                                                        fontSize = 13.sp,
                                                        fontFamily = FontFamily(getFontPht2RegularSubset(context))
                                                    )
                                                ) { append("销售额 ") }
                                            }
                                        ) ?: AnnotatedString.Builder().toAnnotatedString(),
                                        fontSize = 15.sp,
                                        fontFamily = FontFamily(Font(R.font.rubik_bold))
                                    )
                                    // The profit total is built with the same settings and prefix
                                    // style as the sales total.
                                    Text(
                                        text = statisticsModel?.monthlyProfit?.buildAnnotatedForPrice(
                                            baseFontSize = 12.sp,
                                            showSymbol = false,
                                            showDecimal = false,
                                            boldInteger = false,
                                            prefix = {
                                                withStyle(
                                                    style = SpanStyle(
                                                        fontSize = 13.sp,
                                                        fontFamily = FontFamily(getFontPht2RegularSubset(context))
                                                    )
                                                ) { append("利润 ") }
                                            }
                                        ) ?: AnnotatedString.Builder().toAnnotatedString(),
                                        fontSize = 15.sp,
                                        fontFamily = FontFamily(Font(R.font.rubik_bold))
                                    )
                                    // The count is built directly with buildAnnotatedString: its
                                    // label gets the same prefix style, and the number follows as
                                    // plain text.
                                    Text(
                                        text = buildAnnotatedString {
                                            withStyle(
                                                style = SpanStyle(
                                                    fontSize = 13.sp,
                                                    fontFamily = FontFamily(getFontPht2RegularSubset(context))
                                                )
                                            ) { append("拉新数 ") }
                                            // The Double total is truncated by toInt, so 12.0
                                            // shows as 12.
                                            append(statisticsModel?.monthlyNewRegistration?.toInt().toString())
                                        },
                                        fontSize = 15.sp,
                                        fontFamily = FontFamily(Font(R.font.rubik_bold))
                                    )
                                }

                            }
                            // Stays pinned at the top while the days scroll, which keeps the month
                            // button and the sort buttons reachable.
                            stickyHeader {

                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(colorResource(id = R.color.grey_v2))
                                        .padding(horizontal = 10.dp),
                                    horizontalArrangement = Arrangement.SpaceAround,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Opens the month picker. The chosen month reaches this screen
                                    // only through viewModel.days.
                                    TextButton(
                                        onClick = { commonShowState.show = true }
                                    ) {
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // The selected LocalDate is converted with the toDate
                                            // helper so the java.text formatter can label it.
                                            Text(
                                                text = formatYM.format(date.toDate()),
                                                color = colorResource(R.color.black_v1),
                                                fontWeight = FontWeight.Bold
                                            )
                                            Icon(
                                                painter = painterResource(
                                                    id = R.drawable.ic_baseline_keyboard_hide_24
                                                ),
                                                modifier = Modifier.size(16.dp),
                                                tint = colorResource(id = R.color.black_v1)
                                            )
                                        }
                                    }
                                    // Each column button cycles its column through descending,
                                    // ascending and unsorted. Tapping the active column moves
                                    // "desc" to "asc", and "asc" to no sort, with sort cleared
                                    // too. A column that was not active starts at "desc".
                                    TextButton(
                                        onClick = {
                                            if (sort != "daySales") {
                                                // Resetting order before the when is what makes a
                                                // newly chosen column start at "desc". The when
                                                // reads order through its observed state, so without
                                                // this reset a switch from another column would
                                                // inherit that column's direction.
                                                viewModel.order.value = null
                                            }
                                            viewModel.sort.value = "daySales"
                                            when (order) {
                                                "desc" -> viewModel.order.value = "asc"
                                                "asc" -> {
                                                    // Clearing both values makes reorder() take its else
                                                    // branch, which restores day order and hides the
                                                    // overlays.
                                                    viewModel.order.value = null
                                                    viewModel.sort.value = null
                                                }
                                                else -> viewModel.order.value = "desc"
                                            }
                                            reorder()
                                        },
                                        modifier = Modifier.weight(1f)
                                    ) {
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            // The active column's title turns bold, and the value
                                            // cells of that column below do the same.
                                            Text(
                                                text = "销售额",
                                                fontWeight = if (sort == "daySales") {
                                                    FontWeight.Bold
                                                } else {
                                                    FontWeight.Normal
                                                }
                                            )
                                            // The icon shows the column's state: expand-more when
                                            // this column is sorted "desc", expand-less when it is
                                            // active otherwise, and unfold-more when it is
                                            // inactive.
                                            Icon(
                                                painter = painterResource(
                                                    id = if (sort == "daySales") {
                                                        if (order == "desc") {
                                                            R.drawable.ic_outline_expand_more_24
                                                        } else {
                                                            R.drawable.ic_outline_expand_less_24
                                                        }
                                                    } else {
                                                        R.drawable.ic_outline_unfold_more_24
                                                    }
                                                ),
                                                modifier = Modifier.size(16.dp)
                                            )
                                        }
                                    }

                                    // Same three-step cycle as the sales button, applied to
                                    // dayProfit. The opening reset again makes a newly chosen
                                    // column start at "desc".
                                    TextButton(
                                        onClick = {
                                            if (sort != "dayProfit") {
                                                viewModel.order.value = null
                                            }
                                            viewModel.sort.value = "dayProfit"
                                            when (order) {
                                                "desc" -> viewModel.order.value = "asc"
                                                "asc" -> {
                                                    viewModel.order.value = null
                                                    viewModel.sort.value = null
                                                }
                                                else -> viewModel.order.value = "desc"
                                            }
                                            reorder()
                                        },
                                        modifier = Modifier.weight(1f)
                                    ) {
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            Text(
                                                text = "利润", fontWeight = if (sort == "dayProfit") {
                                                    FontWeight.Bold
                                                } else {
                                                    FontWeight.Normal
                                                }
                                            )
                                            Icon(
                                                painter = painterResource(
                                                    id = if (sort == "dayProfit") {
                                                        if (order == "desc") {
                                                            R.drawable.ic_outline_expand_more_24
                                                        } else {
                                                            R.drawable.ic_outline_expand_less_24
                                                        }
                                                    } else {
                                                        R.drawable.ic_outline_unfold_more_24
                                                    }
                                                ),
                                                modifier = Modifier.size(16.dp)
                                            )
                                        }
                                    }

                                    // Same three-step cycle, applied to dayNewRegistration, whose
                                    // maximum and sort are handled by the matching branch of
                                    // reorder().
                                    TextButton(
                                        onClick = {
                                            if (sort != "dayNewRegistration") {
                                                viewModel.order.value = null
                                            }
                                            viewModel.sort.value = "dayNewRegistration"
                                            when (order) {
                                                "desc" -> viewModel.order.value = "asc"
                                                "asc" -> {
                                                    viewModel.order.value = null
                                                    viewModel.sort.value = null
                                                }
                                                else -> viewModel.order.value = "desc"
                                            }
                                            reorder()
                                        },
                                        modifier = Modifier.weight(1f)
                                    ) {
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            Text(
                                                text = "拉新数", fontWeight = if (sort == "dayNewRegistration") {
                                                    FontWeight.Bold
                                                } else {
                                                    FontWeight.Normal
                                                }
                                            )
                                            Icon(
                                                painter = painterResource(
                                                    id = if (sort == "dayNewRegistration") {
                                                        if (order == "desc") {
                                                            R.drawable.ic_outline_expand_more_24
                                                        } else {
                                                            R.drawable.ic_outline_expand_less_24
                                                        }
                                                    } else {
                                                        R.drawable.ic_outline_unfold_more_24
                                                    }
                                                ),
                                                modifier = Modifier.size(16.dp)
                                            )
                                        }
                                    }
                                }
                            }
                            // One row per day from the current list, in whatever order refresh or
                            // reorder() last wrote. A null list draws no rows.
                            items(statistics.orEmpty()) { statistic ->
                                Box(
                                    Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight()
                                        .background(colorResource(id = R.color.white))
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 10.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.SpaceAround
                                    ) {
                                        Box(
                                            modifier = Modifier
                                                .weight(1f)
                                                .height(50.dp)
                                                .background(colorResource(id = R.color.white))
                                        ) {
                                            // The label is built from the selected month plus this
                                            // row's days value, joined with a dash, parsed with
                                            // simple_yyyyMMdd and reformatted by formatMD. The row
                                            // carries no month of its own.
                                            Text(
                                                text = formatMD.format(
                                                    "${date.format(yyyyMM)}-${statistic.days}".toDate(
                                                        simple_yyyyMMdd
                                                    )
                                                ),
                                                color = colorResource(R.color.black_v1),
                                                fontWeight = FontWeight.Bold,
                                                modifier = Modifier.align(Alignment.CenterStart)
                                            )
                                        }
                                        Box(
                                            modifier = Modifier
                                                .weight(1f)
                                                .height(50.dp)
                                                .background(colorResource(id = R.color.white))
                                        ) {
                                            // The plain value, shown bold when this column is the
                                            // sorted one.
                                            Text(
                                                text = statistic.daySales.format2f(),
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis,
                                                modifier = Modifier.align(Alignment.CenterStart),
                                                fontFamily = FontFamily(Font(R.font.rubik_medium)),
                                                fontSize = 14.sp,
                                                fontWeight = if (sort == "daySales") {
                                                    FontWeight.Bold
                                                } else {
                                                    FontWeight.Normal
                                                },
                                            )
                                            // The overlay appears only on the sorted column and
                                            // only when there is a usable maximum: a null maxValue
                                            // means day order, and a zero maximum cannot be
                                            // divided by.
                                            if (sort == "daySales" && maxValue != null && maxValue != 0.0) {
                                                // The overlay width is this day's share of the
                                                // maximum. With a maxValue of 200.0, a day with 50.0
                                                // gets fillMaxWidth(0.25), so its bold copy of the
                                                // value is laid out in a quarter of the cell and cut
                                                // with an ellipsis if it does not fit. The top day
                                                // gets the full width.
                                                Box(
                                                    modifier = Modifier
                                                        .align(Alignment.CenterStart)
                                                        .wrapContentHeight()
                                                        .fillMaxWidth(fraction = statistic.daySales.toFloat() / maxValue!!.toFloat())
                                                ) {
                                                    Text(
                                                        text = statistic.daySales.format2f(),
                                                        maxLines = 1,
                                                        overflow = TextOverflow.Ellipsis,
                                                        fontFamily = FontFamily(Font(R.font.rubik_medium)),
                                                        fontSize = 14.sp,
                                                        fontWeight = FontWeight.Bold,
                                                    )
                                                }
                                            }
                                        }
                                        Box(
                                            modifier = Modifier
                                                .weight(1f)
                                                .height(50.dp)
                                                .background(colorResource(id = R.color.white))
                                        ) {
                                            Text(
                                                text = statistic.dayProfit.format2f(),
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis,
                                                modifier = Modifier.align(Alignment.CenterStart),
                                                fontFamily = FontFamily(Font(R.font.rubik_medium)),
                                                fontSize = 14.sp,
                                                fontWeight = if (sort == "dayProfit") {
                                                    FontWeight.Bold
                                                } else {
                                                    FontWeight.Normal
                                                },
                                            )
                                            // Same overlay rule for profit. The width is dayProfit
                                            // divided by the profit maximum that reorder() stored.
                                            if (sort == "dayProfit" && maxValue != null && maxValue != 0.0) {
                                                Box(
                                                    modifier = Modifier
                                                        .align(Alignment.CenterStart)
                                                        .fillMaxWidth(fraction = statistic.dayProfit.toFloat() / maxValue!!.toFloat())
                                                ) {
                                                    Text(
                                                        text = statistic.dayProfit.format2f(),
                                                        maxLines = 1,
                                                        overflow = TextOverflow.Ellipsis,
                                                        fontFamily = FontFamily(Font(R.font.rubik_medium)),
                                                        fontSize = 14.sp,
                                                        fontWeight = FontWeight.Bold,
                                                    )
                                                }
                                            }
                                        }
                                        Box(
                                            modifier = Modifier
                                                .weight(1f)
                                                .height(50.dp)
                                                .background(colorResource(id = R.color.white))
                                        ) {
                                            // Registrations are shown as a whole count followed by
                                            // a suffix. The value is truncated by toInt, so 3.0
                                            // shows as 3 followed by the suffix.
                                            Text(
                                                text = statistic.dayNewRegistration.toInt()
                                                    .toString() + "人",
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis,
                                                modifier = Modifier.align(Alignment.CenterStart),
                                                fontFamily = FontFamily(Font(R.font.rubik_medium)),
                                                fontSize = 14.sp,
                                                fontWeight = if (sort == "dayNewRegistration") {
                                                    FontWeight.Bold
                                                } else {
                                                    FontWeight.Normal
                                                },
                                            )
                                            // Same overlay rule for registrations, sized by
                                            // dayNewRegistration over its maximum.
                                            if (sort == "dayNewRegistration" && maxValue != null && maxValue != 0.0) {
                                                Box(
                                                    modifier = Modifier
                                                        .align(Alignment.CenterStart)
                                                        .fillMaxWidth(fraction = statistic.dayNewRegistration.toFloat() / maxValue!!.toFloat())
                                                ) {
                                                    Text(
                                                        text = "${statistic.dayNewRegistration.toInt()}人",
                                                        maxLines = 1,
                                                        overflow = TextOverflow.Ellipsis,
                                                        fontFamily = FontFamily(Font(R.font.rubik_medium)),
                                                        fontSize = 14.sp,
                                                        fontWeight = FontWeight.Bold,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                            // This trailing item is always present, but it only draws content when
                            // the list is null or empty.
                            item {
                                if (statistics.isNullOrEmpty()) {
                                    // fillParentMaxSize gives the empty message the viewport's
                                    // size. It sits below the summary and the sticky header, so
                                    // another month can still be picked.
                                    DefaultEmptyWithRetryLayout(Modifier.fillParentMaxSize()) {
                                        Text(text = "暂无数据")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // With no user, or with a userID of 0, this placeholder replaces all content, and the
            // LaunchedEffect above is never composed, so nothing loads.
            WaitLoginScreen(modifier = Modifier.padding(paddingValues).fillMaxSize())
        }
    }
}

/**
 * Bottom sheet with year and month wheels. Confirming writes the chosen date to viewModel.days,
 * which the screen observes as its load key. Its view model is resolved here with viewModel(),
 * independently of the screen's parameter.
 */
@Composable
private fun PickerDateBottomSheet(
    state: CommonShowState,
    viewModel: BranchDataStatisticsDetailsViewModel = viewModel(),
    minDate: LocalDate = LocalDate.parse("2018-06-01"),
    maxDate: LocalDate = LocalDate.now()
) {
    // The wheel spans the full screen width, in dp.
    val width = LocalConfiguration.current.screenWidthDp
    // The height is the screen width times 0.618 and is a Double until it is converted below. For
    // example, a 360 dp wide screen gives a wheel about 222 dp tall.
    val height = LocalConfiguration.current.screenWidthDp * 0.618
    // Holds the last snapped wheel value. It is remembered outside the dialog, so it survives
    // closing and reopening the sheet. It starts at today and changes only through onSnappedDate,
    // so confirming writes whatever the wheel last reported.
    var pickedDate by remember { mutableStateOf(LocalDate.now()) }
    // The sheet exists only while state.show is true. Dismissing it only hides it and leaves
    // viewModel.days unchanged.
    if (state.show) BottomSheetDialog(
        onDismissRequest = { state.show = false },
        properties = BottomSheetDialogProperties(
            enableEdgeToEdge = true,
            navigationBarProperties = NavigationBarProperties(darkIcons = true)
        )
    ) {
        // One radius for the top corners, shared by the clip and the border so their outlines
        // match.
        val mr = 20.dp
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(mr, mr))
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.transparency_20),
                    RoundedCornerShape(mr, mr)
                )
                .background(colorResource(id = R.color.white))
                .navigationBarsPadding()
        ) {
            Box(
                modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .fillMaxWidth()
                    .padding(vertical = 10.dp)
            ) {
                // Drag handle, drawn as a 50 by 5 dp bar clipped to a circle shape.
                Spacer(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(CircleShape)
                        .size(width = 50.dp, height = 5.dp)
                        .background(colorResource(id = R.color.trans_grey))
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "请选择月份",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
                    fontSize = 18.sp
                )
                Spacer(modifier = Modifier.weight(1f))
                // Confirming is the only way this sheet changes the month: it writes pickedDate to
                // days and closes the sheet. The screen's LaunchedEffect then reloads, but only if
                // the new date differs from the one it is keyed on.
                TextButton(
                    onClick = {
                        viewModel.days.value = pickedDate
                        state.show = false
                    }
                ) {
                    Text(text = "确认")
                }
            }

            // With showDay false, only year and month are chosen. The year range runs from 2018 to
            // the current year, read from simple_yyyy, while minDate and maxDate bound the dates
            // that can be picked. The wheel opens at the current days value, or at today if none
            // is set.
            WheelDatePicker(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .background(colorResource(id = R.color.white)),
                size = DpSize(width.dp, height.toFloat().dp),
                minDate = minDate,
                maxDate = maxDate,
                yearsRange = 2018..simple_yyyy.format(Date()).toInt(),
                rowCount = 5,
                showDay = false,
                onSnappedDate = { snappedDate -> pickedDate = snappedDate },
                startDate = viewModel.days.value ?: LocalDate.now()
            )

        }
    }
}
