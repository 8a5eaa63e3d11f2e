/*
 * Lays out the screen body from top to bottom: a collapsible reorder header shown only while
 * showHeader is true, a scrollable tab row of sub-permission names and a horizontal pager. The tab
 * row and the pager share one PagerState, so its current page drives the selected tab, the
 * indicator position and the text colours. Tapping a tab scrolls the pager through
 * scrollPagerToPage on the given scope. The header and tab inputs arrive as State and are read
 * where they are used. Each page's content is passed to SecondPermissionScreenPage with its index.
 */
package com.lornera.app.v3.console

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.ScrollableTabRow
import com.lornera.app.v3.helper.pagerTabIndicatorOffset
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.ReorderableLazyGridState

/**
 * Reads the current value once; the caller sees a snapshot, not later updates to the state.
 */
private fun pageStateData(state: MutableState<PageStateData>): PageStateData = state.value

// Body of the second permission screen: collapsible header, tab row of permissions and their pages
@Composable
internal fun SecondPermissionScreenContent(
    state: PagerState,
    showHeader: State<Boolean>,
    headerState: State<List<Permission>?>,
    headerExtraState: State<List<Permission>?>,
    model: ConsoleViewModel,
    lazyGridState: LazyGridState,
    headerValue: Dp,
    reorderableState: ReorderableLazyGridState,
    permissionState: State<Permission?>,
    scope: CoroutineScope,
) {
    // Fills the screen so the pager below can take all space left after the header and tabs.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_v2))
    ) {
        // Expands from and shrinks towards the top so the tab row and pager slide up as the header
        // hides instead of jumping.
        AnimatedVisibility(
            visible = showHeader.value,
            enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
            exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
        ) {
            // The arguments are positional. The first list is the one shown in the grid, and the
            // second is what it is compared with for the reset button, so their order must match
            // homePerms and localPerms. The call is an extension on AnimatedVisibilityScope, which
            // this content block provides.
            secondPermissionContent(
                headerState,
                headerExtraState,
                model,
                lazyGridState,
                headerValue,
                reorderableState
            )
        }
        // Selected tab and indicator both follow state.currentPage, so swiping the pager and
        // tapping a tab stay in step without separate selection state.
        ScrollableTabRow(
            selectedTabIndex = state.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            edgePadding = 10.dp,
            indicator = { tabPositions ->
                TabRowDefaults.PrimaryIndicator(
                    modifier = Modifier.pagerTabIndicatorOffset(state, tabPositions),
                    width = 48.dp,
                    height = 4.dp,
                    shape = RoundedCornerShape(topStartPercent = 100, topEndPercent = 100),
                )
            },
            divider = {},
        ) {
            // A null permission or null list renders no tabs; tab index matches pager page index,
            // so list order must match the pages the pager shows.
            permissionState.value?.permissions?.forEachIndexed { index, item ->
                Tab(
                    selected = index == state.currentPage,
                    onClick = { scope.scrollPagerToPage(state, index) },
                    modifier = Modifier.clip(CircleShape),
                ) {
                    // A permission with no name still gets a tab, labelled "--", so tab positions
                    // stay aligned with pages.
                    Text(
                        text = item.name ?: "--",
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
                        color = if (state.currentPage == index) {
                            // The selected tab uses the green text colour and every other tab the
                            // grey one. Both are chosen from state.currentPage, so the colours
                            // change as the pager settles on a new page.
                            colorResource(R.color.green_v6)
                        } else {
                            colorResource(R.color.grey_v3)
                        },
                    )
                }
            }
        }
        // The pager shares the same PagerState as the tab row; each page is looked up by its index
        // in permissionState.
        HorizontalPager(
            state = state,
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white)),
            pageSpacing = 1.dp,
            verticalAlignment = Alignment.Top,
        ) { page ->
            SecondPermissionScreenPage(reorderableState, permissionState, page)
        }
    }
}
