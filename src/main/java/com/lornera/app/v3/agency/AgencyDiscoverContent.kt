/*
 * Compose pieces of the agency discover screen: the search clear button, the action that closes
 * search, and the screen body. discoverContent wraps a swipe-refresh list with a back-to-top
 * button in a state layout, then layers a dim overlay and the search screen above it, both driven
 * by showSearchState. Loading arrives as suspend lambdas launched in the caller's scope, so
 * refresh, load-more and retry all reuse the caller's loading code. Search text is held twice, as
 * the local MutableState and as the view model keyword, and each clearing path here resets both.
 */
package com.lornera.app.v3.agency

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.clickableNoRipple
import com.zj.statelayout.PageStateData
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.GroupListModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun searchClearIcon(model: AgencyDiscoverSearchViewModel, searchText: MutableState<String>) {
    // The elvis guards a null slipping in through a platform-typed value; the clear button shows
    // only while there is text to clear.
    if ((searchText.value ?: "").isNotEmpty()) {
        // Clears both the field and the view model keyword so the query and the results reset
        // together.
        IconButton(onClick = {
            searchText.value = ""
            model.keyword.value = ""
        }) { Icon(Icons.Default.Close, null, tint = Color.Red) }
    }
}

// Hides the search overlay and resets the keyword.
internal fun closeSearch(focusManager: FocusManager, model: AgencyDiscoverSearchViewModel, searchText: MutableState<String>) {
    // Hiding the overlay goes first so the fade-out starts before the text is emptied.
    AgencyManageDest.showSearch.value = false
    // Forced clear drops focus even if the focused field refuses to release it, so the keyboard
    // closes with the overlay.
    focusManager.clearFocus(true)
    // Emptying the local text also hides searchClearIcon, which shows only while that text is
    // non-empty.
    searchText.value = ""
    // Resetting model.keyword too keeps the view model from holding a keyword the field no longer
    // shows.
    model.keyword.value = ""
}

/**
 * Builds the body entirely from the caller's states and callbacks; it keeps no state of its own.
 */
@Composable
internal fun discoverContent(scope: CoroutineScope, load: suspend () -> Unit, newState: MutableState<PageStateData>, listState: LazyListState, state: UltraSwipeRefreshState, loadMore: suspend () -> Unit, canLoadMoreState: State<Boolean>, showList: State<List<GroupListModel.ContentBean>?>, showSearchState: State<Boolean>, focusManager: FocusManager, innerPadding: PaddingValues, ) {
    // The top padding value is computed and dropped; only the padded fill-size modifier is passed
    // on.
    innerPadding.run {
        calculateTopPadding()
        // This padded modifier is the block's result, and let passes it on as it.
        Modifier
            .fillMaxSize()
            .padding(innerPadding)
    }.let {
        // The state layout's own retry reloads the first page, the same load the swipe refresh
        // uses.
        DefaultStateLayout(
            modifier = it, pageStateData = newState.value,
            onRetry = {
                scope.launch { load() }
            }) {
            // The list and both overlays are stacked in this Box from the top-left corner, and
            // each later child draws over the earlier ones.
            Box(Modifier.fillMaxSize(), Alignment.TopStart) {
                // The back-to-top box gets the same listState that agencyDiscoverList uses, so
                // both act on one scroll position.
                BoxWithBackToTopButton(listState, content = {
                    UltraSwipeRefresh(
                        state = state,
                        onRefresh = {
                            agencyDiscoverRefreshClick(state, scope, load)
                        }, onLoadMore = {
                            agencyDiscoverLoadMoreClick(scope, loadMore)
                        }, modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.grey_v2)),
                        loadMoreEnabled = canLoadMoreState.value,
                        headerIndicator = {
                            ClassicRefreshHeader(it)
                        },
                        footerIndicator = {
                            if (canLoadMoreState.value) {
                                // The footer follows canLoadMoreState, the same flag that enables
                                // load-more, so the end-of-list footer shows exactly when paging
                                // is off.
                                ClassicRefreshFooter(it)
                            } else {
                                DefaultNoMoreRefreshFooter()
                            }
                        }) {
                        // showList is passed as a State rather than its value, so the read happens
                        // inside agencyDiscoverList.
                        agencyDiscoverList(listState, showList)
                    }
                })
                // Both overlays read showSearchState, so the dim layer and the search screen
                // appear and leave together.
                AnimatedVisibility(
                    visible = showSearchState.value,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Dims the list behind the search overlay
                    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
                }
                // Declared after the dim layer so it draws on top of it within the Box.
                AnimatedVisibility(
                    visible = showSearchState.value,
                    enter = fadeIn() + scaleIn() + slideInVertically(),
                    exit = fadeOut() + scaleOut() + slideOutVertically(),
                ) {
                    // A tap on empty overlay space drops focus to hide the keyboard; no ripple
                    // shows since the whole screen is the target.
                    SearchScreen(modifier = Modifier
                        .fillMaxSize()
                        .clickableNoRipple(onClick = {
                            focusManager.clearFocus(true)
                        }))
                }
            }
        }
    }
}
