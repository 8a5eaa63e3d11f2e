/*
 * Holds composable lambdas for the agency authentication screen, each kept as a top-level value so
 * callers can pass it straight into a slot parameter. The RowScope values fit button content
 * slots. The UltraSwipeRefreshState values fit a swipe-refresh layout's header and footer slots.
 * topAppBar builds its bar from titleText and backIcon. Apart from resources, their only outside
 * input is the back-dispatcher owner read from the composition.
 */
package com.alrezo.tornado.compose.agency.mine

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.IconButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.Icon

internal val contactPlatformTextButton: @Composable RowScope.() -> Unit = 
    { 
        Text(text = "联系平台")
    }

internal val confirmTextButton: @Composable RowScope.() -> Unit = 
    { 
        Text(text = "确认", fontWeight = FontWeight.Bold)
    }

internal val titleText: @Composable () -> Unit = 
    { 
        Text(text = "代理商认证")
    }

internal val backIcon: @Composable () -> Unit = 
    {
        Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

/**
 * The owner is read from the composition local when the bar is composed. If no owner is provided,
 * it stays null and the back button does nothing. Status-bar insets keep the bar clear of the
 * system bar, and only the scrolled container color is overridden, set to white.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val topAppBar: @Composable () -> Unit = 
    { 
        val owner = LocalOnBackPressedDispatcherOwner.current
      	TopAppBar(
            title = titleText,
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                // The dispatcher is looked up when the button is clicked
                IconButton(onClick = {
                    owner?.onBackPressedDispatcher?.onBackPressed()
                }, content = backIcon)
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.largeTopAppBarColors(
                scrolledContainerColor = colorResource(id = R.color.white)
            )
        )
    }

/**
 * Passes the swipe-refresh state straight to the classic header, so the header's display follows
 * that state.
 */
internal val refreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = { state: UltraSwipeRefreshState ->
    ClassicRefreshHeader(state)
}

/**
 * The footer is built from DefaultNoMoreRefreshFooter with contentPadding turned off, and it does
 * not read the given state.
 */
internal val refreshFooter: @Composable (UltraSwipeRefreshState) -> Unit = { state: UltraSwipeRefreshState ->
    DefaultNoMoreRefreshFooter(
        contentPadding = false
    )
}

/**
 * Uses the helper Icon with a grey tint taken from resources.
 */
internal val locationIcon: @Composable () -> Unit = {
    com.alrezo.tornado.compose.helper.Icon(
        painter = painterResource(R.drawable.ic_outline_add_location_alt_24),
        tint = colorResource(id = R.color.carbon_grey_700)
    )
}

/**
 * Draws the same bold confirm label as confirmTextButton, as a separate value of the same slot
 * type.
 */
internal val confirmTextButton2: @Composable RowScope.() -> Unit = { 
    Text(text = "确认", fontWeight = FontWeight.Bold)
}
