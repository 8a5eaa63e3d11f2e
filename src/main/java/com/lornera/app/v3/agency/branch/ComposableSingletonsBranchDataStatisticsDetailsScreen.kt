/*
 * Holds prebuilt composable lambdas for a data-details screen: a title, a back icon, a top app
 * bar, pull-to-refresh indicators, an empty slot and a confirm label. The top app bar places
 * titleText and backIcon together and sends back taps to the surrounding back-press dispatcher.
 */
package com.lornera.app.v3.agency.branch

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal val titleText: @Composable () -> Unit = {
    Text(text = "详细数据")
}

internal val backIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
}

/**
 * The click lambda is remembered with the dispatcher owner as its key, so recomposition reuses it
 * and only a new owner rebuilds it.
 */
internal val topAppBar: @Composable () -> Unit = {
    val onBackDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    TopAppBar(title = titleText, modifier = Modifier.fillMaxWidth(), colors = TopAppBarDefaults.largeTopAppBarColors(scrolledContainerColor = colorResource(id = R.color.white)), navigationIcon = {
        IconButton(onClick = remember(onBackDispatcherOwner) {
            {
                // The safe calls make the tap do nothing when composition provides no dispatcher
                // owner.
                onBackDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
            }
        }) {
            backIcon()
        }
    }, windowInsets = WindowInsets.statusBars)
}

/**
 * The refresh state is passed straight through so the classic header can follow it.
 */
internal val refreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = {
    ClassicRefreshHeader(it)
}

/**
 * The footer gets the same state object that the header receives.
 */
internal val refreshFooter: @Composable (UltraSwipeRefreshState) -> Unit = {
    ClassicRefreshFooter(it)
}

/**
 * Draws nothing, for slots that require a composable but should stay blank.
 */
internal val emptyContent: @Composable () -> Unit = { }

/**
 * The RowScope receiver lets this label fill a slot whose content is laid out in a row.
 */
internal val confirmButton: @Composable RowScope.() -> Unit = {
    Text(text = "确认")
}
