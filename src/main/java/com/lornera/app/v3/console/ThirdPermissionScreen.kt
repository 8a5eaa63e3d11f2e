/*
 * Shows one permission's entries inside a state layout and, when the shared view model names a
 * wanted entry, scrolls to it and flashes the top bar. The screen reads edit mode, the saved home
 * permissions and the wanted id from the activity-scoped view model. It passes them, with the
 * caller's reorder state, to ThirdPermissionContent as State objects. A keyed effect does the
 * scroll and flash once, then clears the wanted id in the model.
 */
package com.lornera.app.v3.console

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.pxToDp
import com.lornera.myktx.getActivity
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlin.math.min
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import sh.calvin.reorderable.ReorderableLazyGridState

@Composable
internal fun ThirdPermissionScreen(
    modifier: Modifier = Modifier,
    permission: Permission? = null,
    model: ConsoleViewModel = viewModel<ConsoleViewModel>(
        viewModelStoreOwner = LocalContext.current.getActivity()
            ?: error("Current context is not a viewModelStoreOwner.")
    ),
    state: ReorderableLazyGridState
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val windowOptions = LocalWindowInfo.current
    // Shorter window side in dp, less two 20 dp margins, split into five, so a 400 dp side gives
    // (400 − 40) / 5 = 72 dp per item.
    val itemSize = windowOptions.containerSize
        .run { min(width, height) }
        .pxToDp()
        .minus(20.dp).minus(20.dp).div(5f)

    // Starts as false until the flow emits, and is passed on as State so the content reads the
    // latest edit flag.
    val editHome = model.editHomeService.collectAsState(false)

    val localConsoleHomePerms = model.localConsoleHomePerms.collectAsState()

    // The id to scroll to and flash; the effect below sets it back to null when it finishes.
    val wantedPermissionId by model.wantToThirdPermissionId.collectAsState()

    val swipeRefreshState = rememberUltraSwipeRefreshState()
    val listState = rememberLazyListState()

    var animateBackground by remember { mutableStateOf(false) }

    //顶部栏动画
    val topBarHeight by animateFloatAsState(
        targetValue = if (animateBackground) 0.3f else 1f,
        label = "TopBarSpring"
    )

    // Keyed on the permissions list, so a later permission switches between EMPTY and CONTENT.
    // A null permission or null list counts as CONTENT.
    val pageState = remember(permission?.permissions) {
        mutableStateOf(
            if (permission?.permissions?.isEmpty() == true) PageState.EMPTY.obtain()
            else PageState.CONTENT.obtain()
        )
    }

    val data by pageState

    val onRetry = remember {
        { data: PageStateData ->
        }
    }


    // The content slot is shown for CONTENT, and the empty slot draws nothing for EMPTY.
    DefaultStateLayout(
        modifier = modifier,
        pageStateData = data,
        onRetry = onRetry,
        empty = { },
        content = {
            ThirdPermissionContent(
                state = listState,
                permission = permission,
                selectedIdState = rememberUpdatedState(wantedPermissionId ?: ""),
                alphaState = rememberUpdatedState(topBarHeight),
                itemWidth = itemSize,
                isEditingState = editHome,
                reorderState = state,
                selectedPermissionsState = localConsoleHomePerms,
                model = model,
                context = context
            )
        }
    )


    // This reruns whenever the permissions list changes. It stops early if the permission, its
    // list or the wanted id is null, or if no entry has that id.
    LaunchedEffect(permission?.permissions) {
        val wantedPermission = permission ?: return@LaunchedEffect
        val wantedPermissions = wantedPermission.permissions ?: return@LaunchedEffect
        val wantedId = wantedPermissionId ?: return@LaunchedEffect
        val index = wantedPermissions.indexOfFirst { it.id == wantedId }
        if (index < 0) return@LaunchedEffect
        delay(100.milliseconds)
        // Scrolls straight to the matching position without animating; an id found at position 3
        // scrolls to item 3.
        listState.scrollToItem(index)
        // Four steps of 300, 600, 300 and 600 ms (1.8 s in all) toggle the flag false, true,
        // false, true, flashing the top bar between 1 and 0.3; it is cleared afterwards so the
        // bar ends at 1.
        repeat(4) {
            //闪烁动画
            animateBackground = it % 2 != 0
            delay(
                if (it % 2 != 0) 600.milliseconds else 300.milliseconds
            )
        }
        animateBackground = false
        // Clearing the id in the model means a later list change finds no wanted id and does not
        // scroll or flash again.
        model.wantToThirdPermissionId.value = null
    }
}
