/*
 * Shows the third-level permissions of a given second-level permission, and can point the user at
 * one of them. It picks an empty or content state from the permission list and sizes items from
 * the window's shorter side. It passes the view model's observed LiveData states and local layout
 * state down to ThirdPermissionContent. When the list arrives or changes, an effect looks up the
 * id the view model has asked for, scrolls to it and flashes it. The flash toggles a flag that
 * drives an animated factor, then clears the request.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.pxToDp
import com.alrezo.tornado.model.api.console.Permission
import com.zj.statelayout.PageState
import kotlinx.coroutines.delay
import sh.calvin.reorderable.ReorderableLazyGridState
import kotlin.time.Duration.Companion.milliseconds

// Third-level permission page: lays out its content, animates the top bar, and scrolls to and
// flashes the permission the view model asks for.
@Composable
private fun ThirdPermissionScreen(
    modifier: Modifier = Modifier,
    secondPermission: Permission? = null,
    viewModel: ConsoleViewModel = activityViewModel(),
    reorderableLazyGridState: ReorderableLazyGridState
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val windowInfo = LocalWindowInfo.current
    // Using the shorter side gives the same width in portrait and landscape.
    val shortSidePx = minOf(windowInfo.containerSize.width, windowInfo.containerSize.height)
    val shortSideDp = pxToDp(shortSidePx)
    // This subtracts 20dp twice and splits the rest into five, so a 400dp short side gives (400 −
    // 40) / 5 = 72dp.
    val itemWidth = (shortSideDp - 20.dp - 20.dp) / 5
    val editHomeService =
        viewModel.editHomeService.observeAsState(false)
    val localConsoleHomePerms = viewModel.localConsoleHomePerms.observeAsState()
    val wantToThirdPermissionId = viewModel.wantToThirdPermissionId.observeAsState()
    val refreshState = rememberUltraSwipeRefreshState()
    val listState = rememberLazyListState()
    var revertBackgroundColor by remember {
        mutableStateOf(false)
    }
    // The flag picks the target: 0.3 while the flash is on and 1 otherwise. animateFloatAsState
    // eases between the two instead of jumping.
    val factor = if (revertBackgroundColor) .3f else 1f
    val scaleState = animateFloatAsState(
        targetValue = factor,
        label = "TopBarSpring" // 为这个动画提供一个名字，方便调试
    )
    // Keyed on the permission list, so a later permission recomputes it. Only a non-null empty list
    // gives EMPTY; a null permission or list shows CONTENT.
    val pageState by remember(secondPermission?.permissions) {
        mutableStateOf(
            obtain(
                if (secondPermission?.permissions?.isEmpty() == true) PageState.EMPTY else PageState.CONTENT
            )
        )
    }
    // The retry and empty callbacks do nothing, so only the content state renders anything.
    DefaultStateLayout(
        modifier = modifier,
        state = pageState,
        onRetry = {},
        onEmpty = { },
        onContent = {
            ThirdPermissionContent(
                listState,
                modifier,
                refreshState,
                editHomeService,
                secondPermission,
                wantToThirdPermissionId,
                scaleState,
                itemWidth,
                reorderableLazyGridState,
                localConsoleHomePerms,
                viewModel,
                context
            )
        }
    )
    // The effect is keyed on the list, so a new list cancels any running flash and starts again.
    // The requested id is read once at launch, so changing only the id does not restart it.
    LaunchedEffect(secondPermission?.permissions) {
        val permissions = secondPermission?.permissions ?: return@LaunchedEffect
        val targetId = wantToThirdPermissionId.value ?: return@LaunchedEffect
        val index = permissions.indexOfFirst {
            it.id == targetId
        }
        // indexOfFirst gives -1 when no item matches, and then nothing happens and the request
        // stays set.
        if (index >= 0) {
            delay(100.milliseconds)
            listState.scrollToItem(index)
            // Flash the background four times: off, on, off, on.
            repeat(4) {
                // Odd iterations turn the flag on for 600ms and even ones turn it off for 300ms,
                // so the four steps take 1800ms in all.
                val revertColor = it % 2 != 0
                revertBackgroundColor = revertColor
                delay((if (revertColor) 600 else 300).milliseconds)
            }
            // The last iteration leaves the flag on, so this restores the factor to 1.
            revertBackgroundColor = false
            // Clearing the request stops a later list change from flashing the same item again.
            viewModel.wantToThirdPermissionId.value = null
        }
    }
}
