/*
 * Renders a user's home page in Compose: it loads profile data and a timeline grouped by year and
 * day through XcUserHomeViewModel, pages in more entries on demand, and passes everything to
 * homeContent inside a NavHost. The scroll state of a lazy list drives derived states for the
 * collapsing header offset, the title visibility and the pinned sticky header. The follower count
 * adds deltas published by globalArticleViewModel for the same user to the loaded fansStats.
 * Follow and share can run directly, or after an activity result reports success for a logged-in
 * user. Until refreshData stores userInfo, only an empty Scaffold is shown.
 */
package com.lornera.app.v3.wemedia.mine

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.moshi.fromJson
import com.lornera.app.moshi.toJson
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultShareMenuBottom
import com.lornera.app.v3.helper.ShareViewModel
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.composableDef
import com.lornera.app.v3.helper.dpToPx
import com.lornera.app.v3.helper.getStatusBarHeight
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.rememberShareBottomState
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.model.bean.XcUserHomeContents
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.generatePlatform
import com.zj.statelayout.PageState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.seconds

/**
 * The loading dialog and the share bottom sheet are composed before the load-state branch, so both
 * exist whether or not userInfo is loaded yet; refreshData and loadMore are handed to homeContent
 * for pull-to-refresh and paging.
 */
@Composable
fun XcUserHomeScreen(
    modifier: Modifier = Modifier,
    viewModel: XcUserHomeViewModel = viewModel(),
    shareViewModel: ShareViewModel = remember { ShareViewModel() },
) {
    val scope = rememberCoroutineScope()
    val navController = rememberNavController()
    val state = rememberUltraSwipeRefreshState()
    val boxHeightDp = 260.dp
    val boxHeight = boxHeightDp.dpToPx()
    val barHeightDp = 110.dp
    val barHeight = barHeightDp.dpToPx()
    // Full top bar height in dp: the status bar height and the 110dp bar are summed in pixels,
    // then converted back with ScreenUtils.pxToDp.
    val barHeight2 = (ScreenUtils.pxToDp(getStatusBarHeight(LocalContext.current).dpToPx() + barHeight).dp)
    val scrolledState = rememberLazyListState()
    // While item 0 (the header box) is still visible, the offset is how far it has scrolled, in
    // px; once it has left the viewport, the offset is pinned at boxHeight. For example, 100px
    // into the header gives 100f, and scrolling past it gives the 260dp height in px.
    val offsetState = remember {
        derivedStateOf {
            val info = scrolledState.layoutInfo
            val offset =
                if (info.visibleItemsInfo.isNotEmpty() && scrolledState.firstVisibleItemIndex == 0)
                    scrolledState.firstVisibleItemScrollOffset * 1.0f
                else boxHeight
            offset
        }
    }
    val titleVisible = remember { derivedStateOf { isTitleVisible(boxHeight, barHeight, offsetState) } }
    // Holds the key of the first visible item only when that item's contentType is "stickyHeader";
    // otherwise it is null.
    val key = remember {
        derivedStateOf {
            val info = scrolledState.layoutInfo
            val key =
                if (info.visibleItemsInfo.isNotEmpty() && scrolledState.layoutInfo.visibleItemsInfo.first().contentType == "stickyHeader")
                    scrolledState.layoutInfo.visibleItemsInfo.first().key
                else null
            key
        }
    }
    val userInfo = viewModel.userInfo.observeAsState()
    val hasMore = viewModel.hasMore.observeAsState(true)
    val yearList = viewModel.yearList.observeAsState(listOf())
    // The initial state is chosen once, when the screen is first composed; after that, only
    // refreshData and loadMore replace it.
    val pageState = remember {
        mutableStateOf(
            when(userInfo.value == null){ true -> PageState.LOADING.obtain() else -> PageState.CONTENT.obtain() }
        )
    }

    // Rebuilt whenever the user id or the base count changes. Events for other users are dropped,
    // as are null events. Each remaining delta is added to the base: with fansStats 10, an event
    // (userId, 1) yields 11.
    val stateFlow = remember(viewModel.userId, userInfo.value?.fansStats ?: 0){
        globalArticleViewModel.fansState
            .filter { it?.first == viewModel.userId }
            .filterNotNull()
            .map { (userInfo.value?.fansStats ?: 0) + it.second }
    }
    val fansState = stateFlow.collectAsState(initial = userInfo.value?.fansStats ?: 0)
    val onFollow: () -> Unit = {
        onMoreClick(
            scope,
            viewModel,
            userInfo,
        )
    }
    val context = LocalContext.current
    val loadingState = rememberLoadingState(delayShow = 2.seconds)
    DefaultLoadingDialog(loadingState = loadingState)

    val shareState = rememberShareBottomState()
    // If userInfo is not loaded yet, string templating inserts the text null as the name.
    val shareTitle = "分享${userInfo.value?.userName}的主页"
    val platform = generatePlatform(false, true)

    DefaultShareMenuBottom(
        title = shareTitle,
        shareBottomState = shareState,
        shareViewModel = shareViewModel,
        platforms = platform,
    )

    val onShare: () -> Unit = {
        onShareSelected(
            shareViewModel,
            loadingState,
            shareState,
            scope,
            userInfo,
        )
    }

    // The action runs only for RESULT_OK with a logged-in user. An extra of 0, or a missing extra,
    // triggers follow; 3 triggers share. Other values, or a result with no data Intent, do
    // nothing.
    val multiplePermissionsState = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val result = it
        if (result.resultCode == Activity.RESULT_OK && FengSettings.isLogin()){
            when (result.data?.getIntExtra("extra_type_int", 0)) {
                0 -> onFollow()
                3 -> onShare()
            }
        }
    }

    /**
     * 刷新
     */
    val refreshData: suspend () -> Unit = {
        viewModel.hasMore.value = true
        viewModel.page = 1
        val res = viewModel.xcDynamicHome()
        if (res.isFailure) {
            // On failure, the previous userInfo and yearList stay as they were; only the page
            // state and the refresh indicator change.
            pageState.value = PageState.ERROR.obtain(
                StateData.defaultErrorData(res.exceptionOrNull()?.message),
            )
            state.isRefreshing = false
        }
        if (res.isSuccess){
            val result = res.getOrNull()
            state.isRefreshing = false
            pageState.value = PageState.CONTENT.obtain()
            viewModel.userInfo.value = result
            viewModel.yearList.value = result?.yearList
            // An empty first page marks the end of paging.
            if (result?.yearList.isNullOrEmpty()){
                viewModel.hasMore.value = false
            }
        }
    }

    // The page number is incremented before the request, so xcDynamicHome reads the next page from
    // viewModel.page.
    val loadMore: suspend  () -> Unit = {
        viewModel.page = viewModel.page + 1
        val res = viewModel.xcDynamicHome()
        if (res.isFailure) {
            // The increment is rolled back, so the next attempt asks for the same page again
            // instead of skipping it.
            viewModel.page = viewModel.page - 1
            state.isLoading = false
            pageState.value = PageState.ERROR.obtain(
                StateData.defaultErrorData(res.exceptionOrNull()?.message),
            )
        }
        if (res.isSuccess){
            val result = res.getOrNull()
            state.isLoading = false
            pageState.value = PageState.CONTENT.obtain()
            // This is true only when the result and its yearList are non-null and non-empty; a
            // successful but empty page instead ends paging.
            when(result?.yearList?.isNullOrEmpty() == false){
                true -> {
                    val list = yearList.value.toMutableList()
                    val newList = result.yearList
                    // A page that starts in the last loaded year (and day) continues it instead of adding a new entry
                    if (list.last().title == newList?.first()?.title) {
                        // The loaded entries hold read-only lists, so the last year (and its last
                        // day) are replaced by copies that carry the merged lists.
                        var days = list.last().dayList.orEmpty()
                        // For example, if the loaded data ends with year Y1 and day D1 holding [a,
                        // b], and the new page starts with Y1 and D1 holding [c], then D1 becomes
                        // [a, b, c]. If the new page instead starts with day D2, D2 is appended
                        // after D1.
                        if (days.lastOrNull()?.title == newList?.first()?.dayList?.first()?.title) {
                            days = days.dropLast(1) + days.last().copy(
                                articleListInDay = days.last().articleListInDay.orEmpty() +
                                        (newList?.first()?.dayList?.first()?.articleListInDay ?: emptyList())
                            )
                        } else {
                            days = days + (newList?.first()?.dayList?.take(1) ?: emptyList())
                        }
                        // Every day of the first new year after its first day is a fresh day and
                        // is appended as it is.
                        if ((newList?.first()?.dayList?.size ?: 0) > 1) {
                            days = days + newList!!.first()!!.dayList!!.takeLast(newList.first()!!.dayList!!.size - 1)
                        }
                        list[list.lastIndex] = list.last().copy(dayList = days)
                        // Every new year after the first starts a fresh entry, so it is appended
                        // after the merged year.
                        if ((newList?.size ?: 0) > 1) {
                            list.addAll(newList?.takeLast(newList.size - 1) ?: emptyList())
                        }
                    } else {
                        list.addAll(newList ?: emptyList())
                    }
                    // The merged list is serialized and parsed again with the project's Moshi
                    // helpers, and the rebuilt list becomes the new LiveData value.
                    viewModel.yearList.value = list.toJson().fromJson<List<XcUserHomeContents>>()
                }
                else -> viewModel.hasMore.value = false
            }
        }
    }

    // The Unit key runs the first refresh once, when the screen enters composition; recomposition
    // does not repeat it.
    LaunchedEffect(Unit){
        refreshData()
    }

    // An empty Scaffold stands in until userInfo is set. A failed first refresh leaves userInfo
    // null, so this branch stays in place.
    return when(userInfo.value == null){
        true -> Scaffold(modifier = modifier, topBar = { }) { }
        else -> NavHost(
            navController = navController,
            startDestination = XcUserHomeScreenDest,
            builder = {
                composableDef<XcUserHomeScreenDest> { backStackEntry: NavBackStackEntry ->
                    homeContent(
                        scrolledState, state, scope, refreshData,
                        hasMore, loadMore, modifier, barHeightDp,
                        barHeight2, userInfo, multiplePermissionsState, context,
                        onFollow, fansState, navController, yearList,
                        titleVisible, boxHeightDp, key, boxHeight,
                        offsetState, onShare,
                    )
                }
                composableDef<XcUserListDest> { backStackEntry: NavBackStackEntry ->
                }
            }
        )
    }
}
