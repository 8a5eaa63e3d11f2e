package com.lornera.app.v3.helper

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Only left and width are copied into this package's TabPosition.
 */
private fun List<androidx.compose.material3.TabPosition>.toCopies() = map { TabPosition(it.left, it.width) }

/** Material 3 tab row whose indicator receives [TabPosition]s, for [pagerTabIndicatorOffset]. */
@Composable
fun TabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = TabRowDefaults.primaryContainerColor,
    contentColor: Color = TabRowDefaults.primaryContentColor,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = {},
    divider: @Composable () -> Unit = { HorizontalDivider() },
    tabs: @Composable () -> Unit
) = androidx.compose.material3.TabRow(
    selectedTabIndex = selectedTabIndex,
    modifier = modifier,
    containerColor = containerColor,
    contentColor = contentColor,
    indicator = { indicator(it.toCopies()) },
    divider = divider,
    tabs = tabs
)

/** Scrollable variant of [TabRow]. */
@Composable
fun ScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = TabRowDefaults.primaryContainerColor,
    contentColor: Color = TabRowDefaults.primaryContentColor,
    edgePadding: Dp = 52.dp,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = {},
    divider: @Composable () -> Unit = { HorizontalDivider() },
    tabs: @Composable () -> Unit
) = androidx.compose.material3.ScrollableTabRow(
    selectedTabIndex = selectedTabIndex,
    modifier = modifier,
    containerColor = containerColor,
    contentColor = contentColor,
    edgePadding = edgePadding,
    indicator = { indicator(it.toCopies()) },
    divider = divider,
    tabs = tabs
)

/**
 * Places a tab indicator under the current page's tab, moving it towards the next tab as the
 * pager is dragged.
 */
fun Modifier.pagerTabIndicatorOffset(pagerState: PagerState, tabPositions: List<TabPosition>): Modifier {
    // With no tabs the modifier is left unchanged, since indexing would fail.
    if (tabPositions.isEmpty()) return this
    // Clamping keeps a page index past the last tab on the last tab.
    val current = tabPositions[pagerState.currentPage.coerceIn(tabPositions.indices)]
    val fraction = pagerState.currentPageOffsetFraction
    // The sign of the fraction picks the neighbour: negative means the previous tab, zero the
    // current one; past either end the current tab is used.
    val next = tabPositions.getOrNull(pagerState.currentPage + fraction.sign.toInt()) ?: current
    // Interpolated by the drag fraction: left 0dp and 100dp at 0.3 gives 30dp.
    val left = lerp(current.left, next.left, fraction.absoluteValue)
    val width = lerp(current.width, next.width, fraction.absoluteValue)
    // Filling the width and wrapping at BottomStart puts the indicator at the row's bottom-left
    // before it is offset.
    return this
        .fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = left)
        .width(width)
}
