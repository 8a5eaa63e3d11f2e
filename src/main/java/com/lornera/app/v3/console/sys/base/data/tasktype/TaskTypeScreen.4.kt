/*
 * Builds the header of the task-type list screen as two top app bars that swap with animation on
 * the searching flag. The normal bar shows the permission title, a back button, an add button when
 * the permission allows it, and a search button. The search bar hosts TaskTypeListScreenTopBar and
 * a cancel text that calls cancelSelection. The focus, keyboard, list, refresh and flag states
 * come from the caller and are passed through to those two helpers. On first composition it loads
 * the first page of results, then clears focus and hides the keyboard.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import android.content.Context
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.fontIconfont
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TaskTypeListScreenContent(
    searching: State<Boolean>,
    model: TaskTypeViewModel,
    backDispatcher: OnBackPressedDispatcherOwner?,
    toEdit: () -> Unit,
    controller: SoftwareKeyboardController?,
    manager: FocusManager,
    scope: CoroutineScope,
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    requester: FocusRequester,
    showSelect: MutableState<Boolean>,
    showSearch: MutableState<Boolean>,
    performSearch: MutableState<Boolean>,
    showSystem: MutableState<Boolean>,
    context: Context,
    openFooter: State<Boolean>
) {
    // Regular top bar, hidden while the search bar is shown
    AnimatedVisibility(
        visible = !searching.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        TopAppBar(
            title = {
                PermissionTitle(model.permission)
            },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                val pop = {
                    if (backDispatcher != null) {
                        // The back button does nothing when no dispatcher owner was supplied.
                        backDispatcher.onBackPressedDispatcher.onBackPressed()
                    }
                }
                IconButton(onClick = pop) {
                    backIcon()
                }
            },
            actions = {
                val curd = model.permission.curd
                var canCreate = false
                if (curd != null) {
                    // The add button appears only when the curd string contains "c". For example,
                    // "crud" shows it, while "rud" or a null curd hides it.
                    canCreate = curd.contains("c")
                }
                if (canCreate) {
                    IconButton(onClick = toEdit) {
                        Icon(painterResource(R.drawable.ic_baseline_add_24))
                    }
                }
                IconButton(onClick = {
                    model.showSearch.value = true
                }) {
                    // Sets the view model's showSearch flag, not the showSearch parameter. This
                    // bar hides only when searching becomes true.
                    searchIcon()
                }
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(
                scrolledContainerColor = colorResource(R.color.white)
            )
        )
    }
    // The lambda receives the bar's full height, and -it starts it that far above its final
    // position. A 56 px bar starts at y = -56, so it slides down into place while fading in. The
    // exit reverses this.
    val transEnter =
        fadeIn() + slideInVertically { -it }
    val transExit =
        fadeOut() + slideOutVertically { -it }
    // Search bar, slides in from the top
    AnimatedVisibility(
        visible = searching.value,
        enter = transEnter,
        exit = transExit
    ) {
        // Uses the same status-bar insets and white scrolled colour as the normal bar, so the two
        // bars line up when they swap.
        TopAppBar(
            title = {
                TaskTypeListScreenTopBar(
                    manager,
                    model,
                    scope,
                    listState,
                    refreshState,
                    requester,
                    controller,
                    showSelect,
                    showSearch,
                    performSearch,
                    showSystem
                )
            },
            modifier = Modifier.fillMaxWidth(),
            actions = {
                val iconFont = FontFamily(context.fontIconfont)
                Text(
                    modifier = Modifier
                        .minimumInteractiveComponentSize()
                        .clickableNoRipple {
                            // Hands focus, selection, footer and search flags to cancelSelection,
                            // which resets them together to leave search mode.
                            cancelSelection(manager, model, showSelect, openFooter, showSearch)
                        },
                    text = "取消",
                    fontFamily = iconFont,
                    color = colorResource(R.color.grey_v1)
                )
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(
                scrolledContainerColor = colorResource(R.color.white)
            )
        )
    }
    // Keyed on Unit, this runs once when the content enters composition and is not restarted on
    // recomposition. After the load, it waits 100 ms before freeing focus and hiding the keyboard,
    // so the screen does not open with the keyboard up.
    LaunchedEffect(key1 = Unit, block = {
        model.permission.let {
            // A non-empty permission name lets the first search run at once. A null or empty name
            // defers it until model.perform invokes its callback.
            if (!it.name.isNullOrEmpty()) {
                model.search(defaultHead = true)
                // refresh is cleared only after search has been called, in both branches.
                model.refresh = false
            } else {
                // The callback's argument is ignored; only the completion of perform matters here.
                model.perform { _ ->
                    model.search(defaultHead = true)
                    model.refresh = false
                }
            }
        }
        delay(100)
        requester.freeFocus()
        controller?.hide()
    })
}
