package com.lornera.app.v3.console.home

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.IntSize
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.pxToDp
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.fengViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolling body of the home screen inside [boxScope]: the same body as [HomeScreenBody], with the
 * weather and overviews read from the shared view models. The header is [expandedHeight] px high.
 */
@Composable
internal fun HomeScrollContent(
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    userState: State<UserBean.Content>,
    contentState: State<*>,
    expandedHeight: Float,
    collapsedHeight: Float,
    context: Context,
    firstLoadState: MutableState<Boolean>,
    scrollState: ScrollState,
    loadingState: State<Boolean>,
    refreshingState: State<Boolean>,
    boxScope: BoxScope,
    viewModel: Home2025ViewModel = activityViewModel(),
) {
    val weatherForTenant = viewModel.weatherForTenant.collectAsState()
    val weatherForLocation = viewModel.weatherForLocation.collectAsState()
    val currentTenant = fengViewModel.currentTenant.collectAsState()
    val overviews = fengViewModel.consoleOverviews.collectAsState()
    // The tenant weather wins whenever a tenant is current, even while that weather is still null;
    // the location weather is used only when no tenant is set.
    val weather = if (currentTenant.value != null) weatherForTenant.value else weatherForLocation.value
    // Remembered so the measured header size survives recomposition; it stays IntSize.Zero until
    // it is set.
    val headerSize = remember { mutableStateOf(IntSize.Zero) }
    with(boxScope) {
        // expandedHeight is in px: it is converted to dp for the header height but passed
        // unconverted as the gradient start. For example, 300 px at density 2 gives a 150 dp
        // header and a gradient starting at 300.
        HomeScreenBody(
            scrollState = scrollState,
            state = refreshState,
            scope = scope,
            offsetState = rememberUpdatedState(scrollState.value),
            weatherState = rememberUpdatedState(weather),
            headerHeight = pxToDp(expandedHeight),
            gradientStartY = expandedHeight,
            context = context,
            headerSize = headerSize,
            overviewNameState = overviews,
            userState = userState,
        )
    }
}
