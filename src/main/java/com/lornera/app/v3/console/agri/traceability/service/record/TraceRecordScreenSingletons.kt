/*
 * Holds ready-made composable lambdas for the trace record screens as vals of a single object, so
 * each lambda is built once when the object initializes and callers get the same instance every
 * time. Screens, icons, wheel-picker focus styles and swipe-refresh header and footer are wrapped
 * here and passed wherever a composable slot is expected.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.sd.lib.compose.wheel_picker.FWheelPickerFocusVertical
import com.alrezo.tornado.R

internal object TraceRecordScreenSingletons {

    internal val traceRecordScreen: @Composable () -> Unit = @androidx.compose.runtime.Composable { TraceRecordScreen() }

    /**
     * The scope receiver and the NavBackStackEntry are ignored, so the list screen gets no route
     * arguments through this lambda.
     */
    internal val traceRecordListScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { TraceRecordListScreen() }

    /**
     * The arrow's rotation follows showState.show: false targets 0 degrees, true animates to -180,
     * flipping the drop-down arrow upward.
     */
    internal val expandIconButton: @Composable (CommonShowState) -> Unit = { showState ->
        val rotation by animateFloatAsState(
            if (showState.show) -180f else 0f
        )
        IconButton(
            onClick = { showState.show = true }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                modifier = Modifier.rotate(degrees = rotation),
            )
        }
    }

    internal val backArrowIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
        )
    }

    internal val defaultMapInfo: @Composable AnimatedVisibilityScope.() -> Unit = { DefaultMapInfo() }

    /**
     * Divider size is 0.dp, so the white divider color has no visible line to draw.
     */
    internal val whiteWheelPickerFirst: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 0.dp,
            dividerColor = Color.White,
        )
    }

    /**
     * Same settings as whiteWheelPickerFirst but a separate lambda instance.
     */
    internal val whiteWheelPickerSecond: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerSize = 0.dp,
            dividerColor = Color.White,
        )
    }

    internal val classicRefreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }

    /**
     * The refresh state is ignored; the footer looks the same in every refresh state.
     */
    internal val noMoreRefreshFooter: @Composable (UltraSwipeRefreshState) -> Unit = {
        DefaultNoMoreRefreshFooter()
    }

    /**
     * Only the divider color is overridden, so the picker's default divider size applies.
     */
    internal val grey200WheelPickerFirst: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerColor = colorResource(R.color.carbon_grey_200),
        )
    }

    internal val grey200WheelPickerSecond: @Composable () -> Unit = {
        FWheelPickerFocusVertical(
            dividerColor = colorResource(R.color.carbon_grey_200),
        )
    }

    internal val infoIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_info_24),
            tint = colorResource(R.color.carbon_grey_300),
        )
    }
}
