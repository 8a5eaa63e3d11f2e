/*
 * Draws the home screen inside a box: a background image and an optional weather-coloured band,
 * both shifted up by offsetState at different rates for a parallax effect, under a pull-to-refresh
 * container. Every content section receives the same UltraSwipeRefreshState, so setting
 * isRefreshing in onRefresh reaches all of them. The header indicator reports its measured size
 * into headerSize, and that size then sets the indicator's alpha. The overview sections come from
 * overviewNameState, in list order, and the edit button depends on that list and on userState.
 */
package com.lornera.app.v3.console.home

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.NestedScrollMode
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.http.model.api.ResponseModelExt
import com.lornera.app.http.model.api.WeatherExt
import com.lornera.app.http.model.api.WeatherNow
import com.lornera.app.http.model.api.agri.Overview
import com.lornera.app.v3.home.HomeFarmingBase
import com.lornera.app.v3.home.HomeFarmingDevice
import com.lornera.app.v3.home.HomeFarmingTask
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ScreenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Home screen body: the parallax header background, the weather colour band and the
// pull-to-refresh column with the weather, feature and overview sections.
@Composable
internal fun BoxScope.HomeScreenBody(
    scrollState: ScrollState,
    state: UltraSwipeRefreshState,
    scope: CoroutineScope,
    offsetState: State<Int>,
    weatherState: State<ResponseModelExt<WeatherNow, WeatherExt>?>,
    headerHeight: Dp,
    gradientStartY: Float,
    context: Context,
    headerSize: MutableState<IntSize>,
    overviewNameState: State<List<Overview>?>,
    userState: State<UserBean.Content>
) {
    // The image moves up by 0.7 of offsetState, converted from px to dp; an offset of 100 px lifts
    // it 70 px.
    AsyncImage(
        model = R.drawable.background_login,
        modifier = Modifier
            .fillMaxSize()
            .offset(y = -pxToDp(offsetState.value * 0.7f)),
        contentScale = ContentScale.Crop
    )
    // The band is drawn only when the weather response carries ext.weatherStyle; while the
    // response or style is null, nothing is added here.
    weatherState.value?.ext?.weatherStyle?.let { weatherStyle ->
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(headerHeight + 20.dp)
                .background(
                    brush = Brush.linearGradient(
                        colors = weatherStyle.colors?.map {
                            // Each colour string has "0x" replaced with "#" so parseColor accepts
                            // it, e.g. "0xFF336699" becomes "#FF336699"; parseColor throws on any
                            // string it cannot read. With no colour list, two transparent stops
                            // are used. The gradient runs from (0, gradientStartY) to the far
                            // right at y 0, and the band moves at 0.5 of the offset, slower than
                            // the image.
                            Color(
                                color = android.graphics.Color.parseColor(it.replace("0x", "#"))
                            )
                        } ?: listOf(Color.Transparent, Color.Transparent),
                        start = Offset.Zero.copy(y = gradientStartY),
                        end = Offset.Infinite.copy(y = 0f)
                    ),
                    alpha = 0.3f
                )
                .offset(y = -pxToDp(offsetState.value * 0.5f))
        )
    }
    // The header indicator's alpha is indicatorOffset divided by the measured header height, so it
    // fades in as the user pulls: 60 px pulled against a 120 px header gives 0.5. onSizeChanged
    // writes each new size back into headerSize, which this ratio reads.
    UltraSwipeRefresh(
        state = state,
        onRefresh = remember(state, scope) { {
            // isRefreshing is cleared from a coroutine on scope after a second, so the sections
            // keyed on it see it set and reload, and the indicator stays in view meanwhile.
            state.isRefreshing = true
            // The coroutine outlives this lambda call, so the reset still happens after the pull
            // gesture ends.
            scope.launch { resetRefreshAfterDelay(state) }
        } },
        onLoadMore = remember { {} },
        modifier = Modifier.fillMaxSize(),
        headerScrollMode = NestedScrollMode.FixedFront,
        loadMoreEnabled = true,
        headerIndicator = {
            ClassicRefreshHeader(
                it,
                modifier = Modifier
                    .padding(top = pxToDp(ScreenUtils.getStatusBarHeight(context)))
                    .alpha(state.indicatorOffset / headerSize.value.height)
                    .onSizeChanged(remember { { headerSize.value = it } })
            )
        },
        footerIndicator = {
            ClassicRefreshFooter(it)
        },
    ){
        // This column is what scrollState scrolls; the background layers above are not inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weather section uses headerHeight, the same height that sizes the colour band
            // (plus 20 dp), so the two line up.
            HomeWeather(modifier = Modifier.height(headerHeight), refreshState = state)
            HomeFeature(refreshState = state)
            (overviewNameState.value ?: emptyList()).forEach {
                // Sections appear in the order of the overview list; ids other than the three
                // known ones render nothing, a repeated id renders its section again, and a null
                // list renders none.
                when (it.id) {
                    "device" -> HomeFarmingDevice(refreshState = state)
                    "base" -> HomeFarmingBase(refreshState = state)
                    "task" -> HomeFarmingTask(refreshState = state)
                    else -> {}
                }
            }
            // takeIf on the scope receiver acts as a condition: the edit bar is shown only once
            // the overview list has loaded and userID is not 0.
            takeIf { overviewNameState.value != null && userState.value.userID != 0 }?.let {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = com.alrezo.tornado.R.color.grey_v2)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The click handler is remembered per context and opens
                    // HomeOverviewEditActivity through its newIntent factory.
                    TextButton(
                        onClick = remember(context) {{ context.startActivity(HomeOverviewEditActivity.newIntent(context)) }},
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = 10.dp)
                    ) {
                        Text("编辑")
                    }
                }
            }
            // Like the sections above, the monitor list and cases get the shared refresh state and
            // react to its isRefreshing flag.
            HomeMonitorList(refreshState = state)
            HomeCases(refreshState = state)
            // A 100 dp grey spacer closes the column, leaving room below the last section.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = com.alrezo.tornado.R.color.grey_v2))
                    .height(100.dp)
            )
        }
    }
}
