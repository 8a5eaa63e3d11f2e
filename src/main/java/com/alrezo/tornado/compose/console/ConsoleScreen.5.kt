package com.alrezo.tornado.compose.console

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.alrezo.tornado.model.api.console.Permission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableLazyGridState

// Dashed rounded border drawn behind a permission card.
private fun DrawScope.drawPermissionBorder(backgroundColor: Color, radius: Float, strokeWidth: Float) {
    // Dashes and gaps are both 10 pixels long.
    val pathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(10f, 10f))
    drawRoundRect(color = backgroundColor, cornerRadius = CornerRadius(radius, radius),
        style = Stroke(width = strokeWidth, pathEffect = pathEffect))
}

private fun launchPageScroll(coroutineScope: CoroutineScope, secondPermissionPagerState: PagerState, it: Int) {
    // scrollToPage suspends, so it runs in a new coroutine; the caller returns before the pager
    // moves, and the jump is not animated.
    coroutineScope.launch {
        secondPermissionPagerState.scrollToPage(it)
    }
}

@Composable
private fun secondPermissionPage(
    state: ReorderableLazyGridState,
    selectedPermission: State<Permission?>,
    pagerScope: PagerScope,
    it: Int
) {
    // Reading selectedPermission.value here recomposes this page when the selection changes; the
    // permission is null when nothing is selected or the selection has no permissions.
    ThirdPermissionScreen(modifier = Modifier.fillMaxSize(),
        permission = selectedPermission.value?.permissions?.get(it),
        state = state)
}
