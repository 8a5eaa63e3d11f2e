/*
 * Draws the layered header of the home screen: a background image whose opacity follows the
 * scroll, a weather-colored gradient whose opacity follows gradientProgress, and a top app bar
 * that fades and slides with the swipe-refresh pull. All inputs arrive from the caller as states
 * or values. The composable writes back only topBarSize, through onSizeChanged, and reads
 * imageSize, which the caller must fill. The layers stack in declaration order inside one Box, so
 * the bar draws over the gradient and the gradient draws over the image.
 */
package com.lornera.app.v3.console.home

import com.lornera.app.http.model.api.console.Tenant

import com.alrezo.tornado.model.bean.UserBean

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.lornera.app.v3.console.DrawerForMainActViewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.http.model.api.ResponseModelExt
import com.lornera.app.http.model.api.WeatherExt
import com.lornera.app.http.model.api.WeatherNow
import kotlinx.coroutines.CoroutineScope

// Background of the home screen: the full-size image, the weather-colored gradient,
// and the top app bar whose size is tracked.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreenContent(
    scrollState: ScrollState,
    maxHeight: Float,
    refreshState: UltraSwipeRefreshState,
    weatherState: State<ResponseModelExt<WeatherNow, WeatherExt>?>,
    gradientProgress: State<Int>,
    imageSize: MutableState<IntSize>,
    topBarSize: MutableState<IntSize>,
    context: Context,
    scope: CoroutineScope,
    model: DrawerForMainActViewModel,
    titleState: State<UserBean.Content>,
    menuState: State<Tenant?>,
    actionState: State<List<Tenant>>
) {
    // The image and the Spacer use matchParentSize, so they do not size this Box. Its size comes
    // from the TopAppBar, the only child measured normally, and the two background layers stretch
    // to match it.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Image fades in with scrolling but is capped below full opacity; e.g. scroll 300 over
        // maxHeight 600 gives 0.5.
        val alpha = (scrollState.value / maxHeight).coerceAtMost(0.95f)
        // At scroll 0 the alpha is 0, so the image stays invisible until the content scrolls.
        // maxHeight must be positive, because here and in the gradient alpha below it is a
        // divisor, and zero would give an infinite or NaN ratio.
        AsyncImage(
            modifier = Modifier.matchParentSize(),
            model = R.drawable.background_login,
            contentScale = ContentScale.Crop,
            alpha = alpha,
        )

        // With no weather data, two transparent stops keep the gradient drawable while showing
        // nothing.
        val vividColors: List<Color> =
            weatherState.value?.ext?.weatherStyle?.colors?.map {
                // Style colors come as "0x…" strings and are rewritten to "#…" for parseColor,
                // which throws on a format it cannot read.
                Color(android.graphics.Color.parseColor(it.replace("0x", "#")))
            } ?: listOf(Color.Transparent, Color.Transparent)

        // Runs from the bottom-left at maxHeight to the top edge; the infinite x is resolved to
        // the drawn width. Alpha reaches 0.5 when gradientProgress equals maxHeight.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .matchParentSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = vividColors,
                        start = Offset(0f, maxHeight),
                        end = Offset.Infinite.copy(y = 0f)
                    ),
                    alpha = (gradientProgress.value * 0.5f) / maxHeight
                )
        )

        val modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp)

        // The title area receives the user, current-tenant and tenant-list states, and the actions
        // receive the same user state. onSizeChanged comes last in the chain, and alpha and offset
        // change only drawing and placement, so topBarSize records the laid-out size and does not
        // change during a pull. A pull equal to the measured image height brings the alpha to 0.
        // The status-bar insets keep the bar's content below the status bar.
        TopAppBar(
            title = {
                TopArea(
                    model = model,
                    userBeanState = titleState,
                    currentTenant = menuState,
                    allTenantWithUserAndRole = actionState,
                    scope = scope
                )
            },
            actions = { HomeTopBarActions(context, titleState) },
            modifier = modifier
                // Fades the app bar out as the refresh indicator is pulled down.
                .alpha(if (imageSize.value.height != 0) {
                    // A pull of 200 px on an 800 px image gives alpha 0.75.
                    1f - (refreshState.indicatorOffset / imageSize.value.height)
                } else {
                    // Height stays 0 until the image has been measured, so the bar stays fully
                    // opaque instead of dividing by zero.
                    1f
                })
                .offset(y = if (refreshState.indicatorOffset > 0f) {
                    // The bar follows the pull at a quarter of its distance, e.g. 400 px moves it
                    // 100 px, converted to dp.
                    pxToDp(refreshState.indicatorOffset * 0.25f)
                } else {
                    // Zero or negative indicator offsets leave the bar in place.
                    0.dp
                })
                .onSizeChanged { topBarSize.value = it },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colorResource(id = R.color.translucent),
                scrolledContainerColor = colorResource(id = R.color.white),
            ),
            windowInsets = WindowInsets.statusBars
        )
    }
}
