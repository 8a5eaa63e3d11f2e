/*
 * Builds the home screen as a Scaffold whose top bar and body share one scroll state, one
 * pull-to-refresh state and the measured header sizes, so both respond to the same scroll and
 * pull. Weather comes from the tenant source when a tenant is selected and from the location
 * source otherwise. A weather background image is stacked over the Scaffold and moves with
 * scrolling and pulling. Effects fetch the farm overview when it is missing or a refresh starts,
 * clear tenant-bound data when the tenant changes, and set up main-activity observation once with
 * the computed drawer width.
 */
package com.lornera.app.v3.console.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.console.ConsoleViewModel
import com.lornera.app.v3.console.DrawerForMainActViewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.dpToPx
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import kotlin.math.ceil

/**
 * The three view models default to activity-scoped instances, so other screens using
 * activityViewModel in the same activity can share their state.
 */
@Composable
fun HomeScreen(
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    viewModel: Home2025ViewModel = activityViewModel(),
    consoleViewModel: ConsoleViewModel = activityViewModel(),
    drawerForMainActViewModel: DrawerForMainActViewModel = activityViewModel(),
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // Starts at zero, so the header has no extra height until the top bar is measured and this
    // state is updated.
    val topBarSize = remember { mutableStateOf(IntSize.Zero) }
    // The same MutableState goes to the top bar as imageSize and to the body as headerSize, so a
    // size set on one side can be read by the other.
    val contentSize = remember { mutableStateOf(IntSize.Zero) }

    val userModel = fengViewModel.userModel.collectAsState()

    val tenants = fengViewModel.tenants.collectAsState()
    val currentTenant = fengViewModel.currentTenant.collectAsState()
    val overviews = fengViewModel.consoleOverviews.collectAsState()

    //天气数据
    val weatherForTenant = viewModel.weatherForTenant.collectAsState()
    val weatherForLocation = viewModel.weatherForLocation.collectAsState()
    // Recomputed only when currentTenant or the chosen weather source changes, so the weather
    // image and both child composables follow a tenant switch.
    val weatherData by remember {
        derivedStateOf {
            if (currentTenant.value != null) {
                weatherForTenant.value
            } else {
                weatherForLocation.value
            }
        }
    }

    // For example, a measured top bar of 56dp gives a header of 196dp, or 392px at a density of 2.
    val headerExtraHeight = pxToDp(topBarSize.value.height)
    //扩展的Header高度
    val headerHeightDp = 140.dp + headerExtraHeight
    val headerHeightPx = dpToPx(headerHeightDp)
    //列表的滚动状态,用来实现一些滚动动画
    val listState = rememberScrollState()

    //滚动距离，最大不超过Header高度
    val showHeaderAlpha by remember(headerHeightPx) {
        // Scrolling past the header stops increasing the value: with a 392px header, a 500px
        // scroll gives 392.
        derivedStateOf {
            if (listState.value <= headerHeightPx) {
                listState.value
            } else {
                ceil(headerHeightPx).toInt()
            }
        }
    }
    // Shared by the top bar, the body and the weather image so that one pull gesture drives all
    // three.
    val refreshState = rememberUltraSwipeRefreshState()

    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)

    // The weather image is drawn after the Scaffold, so it sits on top of the top bar.
    Box() {
        Scaffold(
            topBar = {
                HomeScreenContent(
                    scrollState = listState,
                    maxHeight = headerHeightPx,
                    refreshState = refreshState,
                    weatherState = rememberUpdatedState(weatherData),
                    gradientProgress = rememberUpdatedState(showHeaderAlpha),
                    imageSize = contentSize,
                    topBarSize = topBarSize,
                    context = context,
                    scope = scope,
                    model = drawerForMainActViewModel,
                    titleState = userModel,
                    menuState = currentTenant,
                    actionState = tenants
                )
            },
            contentWindowInsets = contentWindowInsets,
            content = {
                Box {
                    // Receives the same clamped scroll value as the top bar, so the body and
                    // header offsets stay in step.
                    HomeScreenBody(
                        scrollState = listState,
                        state = refreshState,
                        scope = scope,
                        offsetState = rememberUpdatedState(showHeaderAlpha),
                        weatherState = rememberUpdatedState(weatherData),
                        headerHeight = headerHeightDp,
                        gradientStartY = headerHeightPx,
                        context = context,
                        headerSize = contentSize,
                        overviewNameState = overviews,
                        userState = userModel
                    )
                }
            },
        )
        // With no weather data or no style, as right after a tenant switch clears
        // weatherForTenant, no image is drawn.
        weatherData?.ext?.weatherStyle?.let {
            // Moves up by half the clamped scroll, so a 200px scroll lifts the image by 100px and
            // the image moves more slowly than the content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(headerHeightDp + 20.dp)
                    .offset(
                        y = -pxToDp(
                            showHeaderAlpha * 0.5f
                        )
                    )
                    .offset(
                        y = if (refreshState.indicatorOffset > 0) {
                            // A pull shifts the image down by a quarter of the indicator offset:
                            // an 80px pull moves it 20px.
                            pxToDp(refreshState.indicatorOffset * 0.25f)
                        } else {
                            0.dp
                        }
                    ),
            ) {
                //右侧图标
                AsyncImage(
                    it.bg,
                    Modifier
                        .padding(end = 10.dp)
                        .height(pxToDp(topBarSize.value.height) - 20.dp)
                        .align(Alignment.CenterEnd)
                )
            }
        }
    }

    //已登录且农场概况为空时拉取农场概况
    LaunchedEffect(overviews.value) {
        // Because the effect is keyed on the overview value, it runs again on every change, and it
        // fetches only while that value is still null.
        if (userModel.value.userID != 0 && overviews.value == null) {
            refreshFarmOverview(scope, viewModel)
        }
    }

    //当Tenant发生变化时,重置一些组件的LiveData,以防显示出上一个Tenant的残余
    LaunchedEffect(currentTenant.value) {
        // Only a non-null tenant triggers the reset, so clearing the selection keeps the existing
        // values.
        if (currentTenant.value != null) {
            viewModel.weatherForTenant.value = null
            viewModel.warningNow.value = null
            viewModel.overviewBaseInfo.value = null
        }
    }

    //进行下拉刷新
    LaunchedEffect(refreshState.isRefreshing) {
        // Runs when isRefreshing becomes true, and the effect is cancelled when it becomes false.
        if (refreshState.isRefreshing) {
            refreshFarmOverview(scope, viewModel)
        }
    }

    //侧滑抽屉宽度：不超过窗口宽度的85%
    val drawerWidthPx = dpToPx(
        min(DrawerDefaults.MaximumDrawerWidth, pxToDp(LocalWindowInfo.current.containerSize.width * 0.85f))
    )
    // Keyed on Unit, so it runs once while the screen stays composed and gets the drawer width
    // from the first composition. The call's result is used as the effect's dispose result.
    DisposableEffect(Unit) {
        observeMainActivity(context, owner, drawerWidthPx, userModel, tenants)
    }
}
