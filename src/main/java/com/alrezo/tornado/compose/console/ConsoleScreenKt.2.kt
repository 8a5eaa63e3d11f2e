/*
 * Shows the second-level permissions of the current main permission. LiveData from
 * ConsoleViewModel is observed as Compose state. That state drives a pager sized by the permission
 * list, a reorderable grid whose drags rewrite the view model's home list, and a
 * loading/content/empty layout. One keyed effect resets the pager and recomputes the layout state
 * whenever the main permission changes. The other waits until both the permission list and a
 * requested id are present, animates to the matching page, then clears the request.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.pxToDp
import com.alrezo.tornado.model.api.console.Permission
import com.zj.statelayout.PageState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import sh.calvin.reorderable.rememberReorderableLazyGridState

// Second-permission screen: observes the console state, keeps the pager,
// the reorderable grid and the page state in step with the current permission,
// and scrolls to a requested second permission.
@Composable
private fun SecondPermissionScreen(modifier: Modifier = Modifier, viewModel: ConsoleViewModel = activityViewModel()) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val screenWidth = LocalWindowInfo.current.containerSize.width
    val screenHeight = LocalWindowInfo.current.containerSize.height
    val shorter = minOf(screenWidth, screenHeight).pxToDp()
    // Takes 40dp of padding off the shorter window side and splits the rest five ways; for
    // example, a 400dp side gives (400 - 40) / 5 = 72dp.
    val gridItemMinWidth = (shorter - 20.dp - 20.dp) / 5
    val currentMainPermission by viewModel.currentMainPermission.observeAsState()
    val editHomeService by viewModel.editHomeService.observeAsState(false)
    val localConsoleHomePerms by viewModel.localConsoleHomePerms.observeAsState()
    val wantToSecondlyPermissionId by viewModel.wantToSecondlyPermissionId.observeAsState()
    // The page count lambda reads the observed permission on each call, so the pager grows or
    // shrinks with it and has 0 pages while it is null.
    val pagerState = rememberPagerState { currentMainPermission?.permissions?.size ?: 0 }
    // remember computes this only on first composition; later changes come from the effect keyed
    // on currentMainPermission.
    var pageState by remember {
        mutableStateOf(
            if (currentMainPermission == null) {
                PageState.LOADING.obtain()
            } else if (!currentMainPermission?.permissions.isNullOrEmpty()) {
                PageState.CONTENT.obtain()
            } else PageState.EMPTY.obtain()
        )
    }
    val haptic = LocalHapticFeedback.current
    val lazyGridState = rememberLazyGridState()
    val reorderableState = rememberReorderableLazyGridState(lazyGridState) { from, to ->
        val copy = localConsoleHomePerms?.toMutableList()
        // The item is removed before it is reinserted, so moving index 1 to 3 in [a, b, c, d]
        // gives [a, c, d, b]. A null list stays null.
        copy?.add(to.index, copy.removeAt(from.index))
        // Writing the copy back to the LiveData makes observeAsState recompose the grid in the new
        // order.
        viewModel.localConsoleHomePerms.value = copy
        haptic.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
    }
    LaunchedEffect(currentMainPermission) {
        // Launched in the remembered scope, so the page state below is set without waiting for the
        // scroll.
        scope.launch {
            pagerState.scrollToPage(0)
        }
        pageState = if (currentMainPermission == null) {
            PageState.LOADING.obtain()
        } else if (!currentMainPermission?.permissions.isNullOrEmpty()) {
            PageState.CONTENT.obtain()
        } else PageState.EMPTY.obtain()
    }

    DefaultStateLayout(
        modifier = modifier.fillMaxSize(),
        state = pageState,
        onErrorClick = {
        }, empty = {
        }, content = {
            SecondPermissionPagerContent(
                pagerState = pagerState,
                editHomeService = editHomeService,
                localConsoleHomePerms = localConsoleHomePerms,
                model = viewModel,
                lazyGridState = lazyGridState,
                gridItemMinWidth = gridItemMinWidth,
                reorderableState = reorderableState,
                currentMainPermission = currentMainPermission,
                scope = scope,
            )
        }
    )
    // Keyed on both values, so a request made before the permissions arrive is handled once they
    // load.
    LaunchedEffect(key1 = currentMainPermission?.permissions, key2 = wantToSecondlyPermissionId) {
        val permissions = currentMainPermission?.permissions ?: return@LaunchedEffect
        val id = wantToSecondlyPermissionId ?: return@LaunchedEffect
        val index = permissions.indexOfFirst { it.id == id }
        // An id not in the list leaves the request set rather than clearing it.
        if (index < 0) return@LaunchedEffect
        // If either key changes during this pause, the effect is cancelled and the request is kept
        // for the next run.
        delay(100.milliseconds)
        pagerState.animateScrollToPage(index)
        // Clearing the id reruns this effect, which then stops at the null check, so the scroll
        // happens once per request.
        viewModel.wantToSecondlyPermissionId.value = null
    }
}
