/*
 * Hosts the second-level permission screen. It works out a cell width from the window size,
 * collects the view-model flows and creates the pager, grid and reorder state that
 * SecondPermissionScreenContent draws with. The loading, empty or content page state comes from
 * the current main permission. Drag moves rewrite localConsoleHomePerms. One effect returns the
 * pager to page 0 when the main permission changes. A second effect jumps to a requested
 * sub-permission id and then clears that id.
 */
package com.lornera.app.v3.console

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.pxToDp
import com.alrezo.tornado.uiv2.fengViewModel
import com.zj.statelayout.PageState
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sh.calvin.reorderable.rememberReorderableLazyGridState

// Second-level permission screen: pages through the sub-permissions of the current main permission.
@Composable
internal fun SecondPermissionScreen(
	modifier: Modifier = Modifier,
	viewModel: ConsoleViewModel = activityViewModel(),
) {
	val context = LocalContext.current
	val viewLifecycleOwner = LocalLifecycleOwner.current
	// This scope outlives single recompositions. It is passed down for tab clicks and also used by
	// the effect below to scroll the pager.
	val scope = rememberCoroutineScope()
	val windowInfo = LocalWindowInfo.current
	// Taking the smaller of width and height gives the same column width in portrait and
	// landscape.
	val containerWidthInDp = minOf(windowInfo.containerSize.width, windowInfo.containerSize.height).pxToDp()
	val contentWidthInDp = containerWidthInDp - 20.dp - 20.dp
	// Five columns share what is left after 20dp of padding on each side. For example, a 400dp
	// container leaves 360dp, so each item is 72dp.
	val itemWidthInDp = contentWidthInDp / 5f
	
	val mainPermission by viewModel.currentMainPermission.collectAsState()
	// editMode starts as false until the flow emits, so the reorder header stays hidden at first.
	val editMode by viewModel.editHomeService.collectAsState(false)
	// The local list is the one the header grid shows and the one the drag callback rewrites.
	val consoleHomePermissions by viewModel.localConsoleHomePerms.collectAsState()
	val secondPermissionId by viewModel.wantToSecondlyPermissionId.collectAsState()
	// The shared remote list is handed to the header only as the list to compare against for the
	// reset button.
	val remotePerms by fengViewModel.consoleHomePerms.collectAsState()
	
	// pageCount is a lambda read by the pager, so the count follows mainPermission. A null main
	// permission or a null list gives 0 pages.
	val permissionPagerState = rememberPagerState(
		pageCount = { mainPermission?.permissions?.size ?: 0 }
	)
	// This is only the first value. The LaunchedEffect below recomputes it whenever mainPermission
	// changes.
	var pageState by remember {
		mutableStateOf(
			when {
				mainPermission == null -> PageState.LOADING.obtain()
				mainPermission?.permissions.isNullOrEmpty() -> PageState.EMPTY.obtain()
				else -> PageState.CONTENT.obtain()
			}
		)
	}
	
	val haptic = LocalHapticFeedback.current
	val gridState = rememberLazyGridState()
	// Dragging moves the item at from.index to to.index in the local list. If the list is null,
	// the null is written back and nothing moves.
	val reorderState = rememberReorderableLazyGridState(lazyGridState = gridState) { from, to ->
		viewModel.localConsoleHomePerms.value = consoleHomePermissions
			?.toMutableList()
			?.also {
				// removeAt runs first and then add. For example, moving from 0 to 2 in [A, B, C]
				// removes A to give [B, C], then inserts it at 2 to give [B, C, A].
				it.add(to.index, it.removeAt(from.index))
			}
		// One haptic tick fires for each step the dragged item moves.
		haptic.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
	}
	
	// 当前主权限变化时，滚动分页并更新页面状态
	LaunchedEffect(mainPermission) {
		// 在外部协程中把分页滚动回第一页
		scope.launch {
			// Each new main permission starts back on the first page of sub-permissions.
			permissionPagerState.scrollToPage(0)
		}
		// This when-chain matches the initial one, so null, empty and filled lists map to the same
		// states on later changes.
		pageState = when {
			mainPermission == null -> PageState.LOADING.obtain()
			mainPermission?.permissions.isNullOrEmpty() -> PageState.EMPTY.obtain()
			else -> PageState.CONTENT.obtain()
		}
	}
	
	// Retry and the empty slot are both no-ops, so an empty state shows only what
	// DefaultStateLayout draws by default.
	DefaultStateLayout(
		modifier = modifier.fillMaxSize(),
		pageStateData = pageState,
		onRetry = {},
		empty = {},
	) {
		// Each rememberUpdatedState wraps the latest value in a State. The children read .value
		// themselves, so only the readers recompose when a value changes.
		SecondPermissionScreenContent(
			state = permissionPagerState,
			showHeader = rememberUpdatedState(editMode),
			headerState = rememberUpdatedState(consoleHomePermissions),
			headerExtraState = rememberUpdatedState(remotePerms),
			model = viewModel,
			lazyGridState = gridState,
			headerValue = itemWidthInDp,
			reorderableState = reorderState,
			permissionState = rememberUpdatedState(mainPermission),
			scope = scope,
		)
	}
	
	// 当前的二级权限id有值，尝试跳转至指定权限
	LaunchedEffect(mainPermission?.permissions, secondPermissionId) {
		// The jump waits until both the permission list and a target id exist. The effect runs
		// again whenever the list or the target id changes.
		val allPerms = mainPermission?.permissions ?: return@LaunchedEffect
		val wantToSecondPermissionId = secondPermissionId ?: return@LaunchedEffect
		allPerms.indexOfFirst { it.id == wantToSecondPermissionId }.let {
			// If the id is not in this main permission's list, it is kept, so a later list can
			// still match it.
			if (it < 0) return@LaunchedEffect
			// The short pause gives the pager time to lay out its new page count before it
			// animates.
			delay(100.milliseconds)
			// 移动到指定页面
			permissionPagerState.animateScrollToPage(it)
			// Clearing the id after a successful jump stops the jump from repeating when the list
			// is next recomposed.
			viewModel.wantToSecondlyPermissionId.value = null
		}
	}
}
