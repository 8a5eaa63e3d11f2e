/*
 * Renders a console permission list inside a back-to-top wrapper and a pull-to-refresh container
 * whose refresh gesture is switched off. State flows one way: holders and values are read from the
 * passed view model, two boolean flags are derived from it, and all of them are handed to
 * ThirdPermissionListContent for drawing. The back-to-top button and the list share the same
 * searchResultListState, so both act on one scroll position.
 */
package com.lornera.app.v3.console

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.alrezo.tornado.R

// The third permission screen: a background-filled box holding a pull-to-refresh
// container and its list.
@Composable
fun ThirdPermissionScreen(vm: ConsoleViewModel, modifier: Modifier = Modifier) {

    val refreshState = vm.refreshState
    val listState2 = vm.searchResultListState

    val context = LocalContext.current
    // Resolved from the nearest ViewModelStoreOwner instead of being taken from the vm parameter,
    // and only passed on to the list content.
    val model = viewModel<ConsoleViewModel>()

    // Kept across recompositions by remember; it becomes true as soon as previewList has any
    // entry, and that value switches load-more off below.
    val isSwipeDisabled = remember {
        derivedStateOf {
            vm.previewList.isNotEmpty()
        }
    }


    val userPagedListState = vm.searchResultListState2
    // Selection mode holds while either edit-mode flag is set, so shared false with L3 true still
    // yields true.
    val isSelectMode = remember {
        derivedStateOf {
            vm.isEditModeShared.value || vm.isEditModeL3.value
        }
    }
    // Observed, so a permission posted after the first composition reaches the list. Throws when
    // permissionLiveData holds null, so this screen must only be composed after a permission value
    // has been posted.
    val permission = vm.permissionLiveData.observeAsState().value!!
    val isSharedSummarySelected = vm.isSharedSummarySelected
    val tabHeight = vm.viewPagerHeight.value
    val gridState = vm.gridState
    BoxWithBackToTopButton(
        lazyListState = listState2,
        modifier = modifier
    ) {
                            UltraSwipeRefresh(
                                state = refreshState,
                                onRefresh = {
                                }, onLoadMore = {

                                }, modifier = Modifier
                                    .fillMaxSize()
                                    .background(colorResource(id = R.color.grey_v2)),
                                refreshEnabled = false,
                                loadMoreEnabled = !isSwipeDisabled.value,
                                headerIndicator = { },
                                footerIndicator = { },
                            ) {

                                ThirdPermissionListContent(
                                    listState2,
                                    permission,
                                    isSelectMode,
                                    isSharedSummarySelected,
                                    tabHeight,
                                    isSwipeDisabled,
                                    gridState,
                                    userPagedListState,
                                    model,
                                    context
                                )
                            }
    }
}
