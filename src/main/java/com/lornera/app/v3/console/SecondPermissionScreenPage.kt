/*
 * Supplies the pager pieces for the second permission screen. A page composable picks one child
 * permission of the selected permission by page index and passes it, with the shared reorderable
 * grid state, to ThirdPermissionScreen. A helper starts an animated page change on a given
 * coroutine scope, and a private helper draws a dashed rounded outline. The page number is used
 * directly as an index into the selected permission's child list, so the pager's page count has to
 * match the size of that list.
 */
package com.lornera.app.v3.console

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
import com.lornera.app.http.model.api.console.Permission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableLazyGridState

// Dashed rounded border drawn behind an item of the second permission screen.
private fun DrawScope.drawDashedBorder(color: Color, cornerRadius: Float, strokeWidth: Float) {
    // Dashes and gaps are each 10 px with no phase offset, so the pattern starts at the path
    // origin.
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(cornerRadius, cornerRadius),
        style = Stroke(
            width = strokeWidth,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),
        ),
    )
}

// Moves the pager to the given page.
internal fun CoroutineScope.scrollPagerToPage(pagerState: PagerState, page: Int) {
    // The animated scroll suspends, so it runs in a new coroutine on this scope; the caller
    // returns before the animation finishes.
    launch {
        // Every call launches its own coroutine. If a second call comes before the first animation
        // ends, the newer pager scroll takes over from the older one, because scrolls on the same
        // PagerState cancel one another.
        pagerState.animateScrollToPage(page)
    }
}

// Pager page content that shows one child permission of the selected permission.
@Composable
internal fun PagerScope.SecondPermissionScreenPage(
    state: ReorderableLazyGridState,
    permissionState: State<Permission?>,
    page: Int,
) {
    // The child permission is looked up by pager page index, so page N shows entry N of the
    // selected permission's list. A null selection or a null child list yields a null permission
    // rather than a crash.
    ThirdPermissionScreen(
        modifier = Modifier.fillMaxSize(),
        permission = permissionState.value?.permissions?.get(page),
        state = state,
    )
}
