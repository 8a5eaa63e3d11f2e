/*
 * Assembles the trace record list screen around the activity-scoped TraceRecordViewModel, whose
 * flows are turned into Compose State. It creates one set of year and month wheels, map camera,
 * page state, loading state and swipe-refresh state, and hands the same objects to TopBarContent
 * and TraceRecordListScreenContent. Effects load the products if none are held yet, tick haptics
 * when either wheel's snapshot index moves, and call refreshData when either wheel's currentIndex
 * changes after its first value. Every reload passes the same seven arguments, so all paths update
 * the one pageState.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.agri.trace.ScanList
import androidx.compose.runtime.State
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.lornera.app.v3.helper.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.chinaPosition
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberHapticFeedback
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.myktx.getActivity
import com.lornera.myktx.simple_yyyy
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import com.sd.lib.compose.wheel_picker.rememberFWheelPickerState
import com.zj.statelayout.PageState
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.filter
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.camera.rememberCameraState

// The trace record list screen: the default model lookup, the collected state,
// the effects that react to wheel changes and refresh the list,
// and the scaffold that shows the top bar and content.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TraceRecordListScreen(
    modifier: Modifier = Modifier,
    viewModel: TraceRecordViewModel = viewModel(
        getActivity(LocalContext.current) ?: error("Current context is not a viewModelStoreOwner."),
    ),
) {
    //公共变量
    val context = LocalContext.current
    // Jobs launched through this scope, here and in the children it is passed to, are cancelled
    // when this screen leaves composition.
    val scope = rememberCoroutineScope()
    // The owner can be null when none is provided. It is passed on unchanged to the dialog and the
    // top bar.
    val owner = LocalOnBackPressedDispatcherOwner.current
    val feedback = rememberHapticFeedback()
    // The screen width in dp is handed to the top bar as its index argument.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    //Viewmodel内部变量
    val allProduct =
        viewModel.allProduct.collectAsState()               //所有产品集合
    val pickProduct =
        viewModel.pickProduct.collectAsState()                  //当前选中的产品
    val pickTime = viewModel.pickTime.collectAsState("")

    // cache holds scan lists by string key in a ConcurrentMap. The body clears it in place before
    // a pull-to-refresh reload.
    val cache = viewModel.cache.collectAsState()
    // A null list means the records are not loaded yet. The initial pageState and the body's
    // placeholder both depend on telling null apart from an empty list.
    val list = viewModel.list.collectAsState() //扫描记录列表
    // Passed to the top bar as mapState.
    val json = viewModel.json156000000.collectAsState()
    //日期相关
    val currentYear: String = simple_yyyy.format(Date())
    // The starting index is the current year minus 2025. Index 0 therefore stands for 2025, and
    // each later year raises the index by one.
    val yearState: FWheelPickerState =
        rememberFWheelPickerState(currentYear.toInt() - 2025) //初始年份
    // The month wheel always opens at index 0, whatever the current month.
    val monthState: FWheelPickerState = rememberFWheelPickerState(0) //月份滚轮
    // The camera starts centred on chinaPosition. The top bar receives this state along with the
    // record list.
    val cameraState: CameraState =
        rememberCameraState(CameraPosition(target = chinaPosition))

    // Computed once, with no keys: a null list means not loaded yet (LOADING), an empty list gives
    // EMPTY, and anything else gives CONTENT.
    val pageState = remember {
        mutableStateOf(
            when (scanListOf(list)) {
                null -> PageState.LOADING.obtain()
                else -> when {
                    !scanListOf(list).isNullOrEmpty() -> PageState.CONTENT.obtain()
                    else -> PageState.EMPTY.obtain()
                }
            }
        )
    }
    //公共状态
    val loadingState = rememberLoadingState()
    //公共UI
    DefaultLoadingDialog(loadingState = loadingState)                         //请求等待UI
    SimpleDialog(rememberCommonShowState(), dispatcherOwner = owner)          //消息警告UI

    //私有变量
    val manager = LocalFocusManager.current
    val controller = LocalSoftwareKeyboardController.current

    // The pull gesture in the body drives this refresh state, and every refreshData call receives
    // it.
    val refreshState = rememberUltraSwipeRefreshState()

    // The view model belongs to the activity, so its products survive leaving and re-entering this
    // screen. The fetch runs only while the products are still null.
    LaunchedEffect(Unit) {
        if (allProductOf(allProduct) == null) {
            // This initial load uses the wheels' starting indices. The reload effects below skip
            // those same first values, so this is the only fetch on entry.
            refreshData(
                viewModel,
                pageState,
                pickProduct,
                loadingState,
                yearState,
                monthState,
                refreshState
            )
        }
    }

    // The haptic effects watch currentIndexSnapshot, while the reload effects further down watch
    // currentIndex. Each is collected on its own, so ticks and reloads each follow their own
    // value.
    LaunchedEffect(yearState) {
        // snapshotFlow emits the current index as soon as collection starts. Dropping that first
        // value keeps the starting position from counting as a user change.
        var isFirst = true
        snapshotFlow { yearState.currentIndexSnapshot }
            .filter {
                // 跳过初始值
                if (isFirst) {
                    isFirst = false
                    false
                } else {
                    true
                }
            }
            .collect {
                // A tick fires for each change of the snapshot index after the first one.
                feedback.performHapticFeedback(HapticFeedbackType.MOVE)
            }
    }

    // Month haptics mirror the year effect: the first snapshot value is dropped, and each later
    // change gives one MOVE tick.
    LaunchedEffect(monthState) {
        var isFirst = true
        snapshotFlow { monthState.currentIndexSnapshot }
            .filter {
                if (isFirst) {
                    isFirst = false
                    false
                } else {
                    true
                }
            }
            .collect {
                feedback.performHapticFeedback(HapticFeedbackType.MOVE)
            }
    }

    // Both this effect and the one above are keyed on the remembered wheel state, so each
    // collector starts once and is not restarted by recomposition.
    LaunchedEffect(yearState) {
        var isFirst = true
        // Skipping the first index stops this effect from fetching again on entry, which would
        // duplicate the initial load above.
        snapshotFlow { yearState.currentIndex }
            .filter {
                if (isFirst) {
                    isFirst = false
                    false
                } else {
                    true
                }
            }
            .collect {
                // Every later year change reloads the list for the newly picked year and month.
                refreshData(
                    viewModel,
                    pageState,
                    pickProduct,
                    loadingState,
                    yearState,
                    monthState,
                    refreshState
                )
            }
    }

    LaunchedEffect(monthState) {
        var isFirst = true
        // This mirrors the year effect, so a month change also reloads while the opening index is
        // ignored.
        snapshotFlow { monthState.currentIndex }
            .filter {
                if (isFirst) {
                    isFirst = false
                    false
                } else {
                    true
                }
            }
            .collect {
                refreshData(
                    viewModel,
                    pageState,
                    pickProduct,
                    loadingState,
                    yearState,
                    monthState,
                    refreshState
                )
            }
    }

    // Half of 180.dp gives a header of 90.dp, and headerHeight is the bare 90f.
    val headerHeightDp = (180.dp / 2f)
    // headerHeight is passed to the top bar as its offset argument, in dp units as a plain Float.
    val headerHeight = headerHeightDp.value
    // With exitUntilCollapsed the bar collapses as content scrolls up and expands again only when
    // the content is back at its top. The Scaffold and the body's swipe refresh both feed it
    // through nestedScroll.
    val behavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // topBarState is shared with the top bar and the body's stats bar, so both see the same
    // collapse fraction.
    val topBarState = behavior.state
    val isCollapsed = remember {
        // derivedStateOf lets readers recompose only when the boolean flips, not on every frame of
        // the scroll.
        derivedStateOf { // 触发时机优化
            // This is true while the bar is less than 90% collapsed, for example at a fraction of
            // 0.5f.
            topBarState.collapsedFraction < 0.9f
        }
    }

    //메인 UI
    Scaffold(
        modifier = modifier
            .nestedScroll(behavior.nestedScrollConnection),
        topBar = {
            TopBarContent(
                behavior = behavior,
                model = viewModel,
                productState = pickProduct,
                selectedState = allProduct,
                manager = manager,
                scope = scope,
                loadingState = loadingState,
                wheelState = yearState,
                wheelState2 = monthState,
                refreshState = refreshState,
                expandedState = pageState,
                owner = owner,
                topBarState = topBarState,
                index = screenWidthDp,
                offset = headerHeight,
                modifier = modifier,
                cameraState = cameraState,
                mapState = json,
                cameraFlagState = list
            )
        },
        content = { innerPadding ->
            TraceRecordListScreenContent(
                scope,
                viewModel,
                pickProduct,
                loadingState,
                yearState,
                monthState,
                refreshState,
                pageState,
                behavior,
                cache,
                list,
                context,
                topBarState,
                innerPadding
            )
        }, // Scaffold content
    )
}

/**
 * Returns the current value. Inside the remember block above this read is not tracked, so later
 * list changes do not recompute the initial page state.
 */
private fun scanListOf(state: State<List<ScanList>?>): List<ScanList>? = state.value

/**
 * Called inside the one-time LaunchedEffect, so this is a single check of the current value, not a
 * subscription.
 */
private fun allProductOf(state: State<List<Trace_product>?>): List<Trace_product>? = state.value
