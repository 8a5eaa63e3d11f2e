/*
 * Builds the package-level picker for the packages console: a toggle button beside the level field
 * and the drop-down entries that choose a level. Both paths write the shared selectedLevel state
 * first and then launch selectPackageLevel on the caller's scope. That call asks PackagesViewModel
 * for packages at that level and then scrolls the list. The toggle's Crossfade and the menu's
 * highlight both read the same selectedLevel and showState, so one selection updates both.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.model.api.console.allPackageLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Toggle button beside the package level field: a drop-down arrow while the first level is
// selected or the menu is shown, otherwise a close button that resets to the first level.
@Composable
private fun packagesToggleSlot(
    showState: CommonShowState,
    selectedLevel: MutableState<String>,
    scope: CoroutineScope,
    model: PackagesViewModel,
    ultraRefreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    requester: FocusRequester,
    rotation: State<Float>,
    state5: MutableState<*>,
    state6: MutableState<*>
) {
    // The arrow shows while the first level is chosen or the menu is open; picking any other level
    // and closing the menu turns this into the close button.
    Crossfade(targetState = selectedLevel.value == allPackageLevel.first() || showState.show) { showArrow ->
        if (showArrow) {
            // remember without keys keeps the first lambda for the life of this composition, so
            // the requester captured then stays in use.
            IconButton(onClick = remember { { requester.requestFocus() } }) {
                Icon(
                    painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                    Modifier.rotate(rotation.value)
                )
            }
        } else {
            // The lambda is rebuilt only when one of these four keys changes; selectedLevel and
            // the extra states are captured from the composition that built it.
            IconButton(onClick = remember(scope, model, ultraRefreshState, listState) {
                {
                    // The value is written before the coroutine starts because getPackages
                    // receives this state and scrollToItem reads its value.
                    selectedLevel.value = allPackageLevel.first()
                    scope.launch {
                        selectPackageLevel(model, selectedLevel, state5, ultraRefreshState, state6, listState)
                    }
                }
            }) {
                Icon(
                    painterResource(R.drawable.ic_baseline_close_24),
                    Modifier.rotate(rotation.value).size(16.dp)
                )
            }
        }
    }
}

// Menu entries for the first eight package levels; the selected one is highlighted and checked.
@Composable
private fun ColumnScope.packageMenuItems(
    manager: FocusManager,
    showState: CommonShowState,
    scope: CoroutineScope,
    model: PackagesViewModel,
    ultraRefreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    selectedLevel: MutableState<String>,
    state4: MutableState<*>,
    state5: MutableState<*>
) {
    // take(8) yields the whole list when there are fewer than eight levels.
    for (level in allPackageLevel.take(8)) {
        DropdownMenuItem(
            { Text(level) },
            remember(level, manager, showState, scope, model, ultraRefreshState, listState) {
                {
                    selectedLevel.value = level
                    // Passing true forces focus off the field; together with show = false this
                    // closes the menu before the reload runs.
                    manager.clearFocus(true)
                    showState.show = false
                    scope.launch {
                        selectPackageLevel(model, selectedLevel, state4, ultraRefreshState, state5, listState)
                    }
                }
            },
            Modifier.background(
                if (selectedLevel.value == level) {
                    // The selected row gets a 10% alpha green tint, and every other row gets a
                    // white background.
                    colorResource(R.color.green_v5).copy(alpha = 0.1f)
                } else {
                    colorResource(R.color.white)
                }
            ),
            null,
            {
                // The check icon is kept at zero alpha on unselected rows, so each row reserves
                // the same trailing space.
                Icon(
                    painterResource(R.drawable.ic_baseline_check_24),
                    Modifier.alpha(if (selectedLevel.value == level) 1.0f else 0.0f),
                    colorResource(R.color.green_v5)
                )
            }
        )
    }
}

private suspend fun selectPackageLevel(viewModel: PackagesViewModel,
                                       selectedLevel: MutableState<String>,
                                       containerColor: MutableState<*>,
                                       refreshState: UltraSwipeRefreshState,
                                       contentColor: MutableState<*>,
                                       listState: LazyListState
) {
    // The selected level state itself is handed to the view model as the select action.
    viewModel.getPackages(selectAction = selectedLevel)
    selectedLevel.scrollToItem(listState)
}

private suspend fun MutableState<String>.scrollToItem(listState: LazyListState) {
    // The scroll target is the level's position in allPackageLevel, not a position found in the
    // loaded package list.
    val selectedLevelIndex = allPackageLevel.indexOf(this.value)
    // A negative offset places the item below the top edge; for a level at index 3, item 3 ends up
    // 300 pixels below the top of the viewport.
    listState.animateScrollToItem(
        index = selectedLevelIndex,
        scrollOffset = -300
    )
}
