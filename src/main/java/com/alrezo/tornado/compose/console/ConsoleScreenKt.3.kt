/*
 * Builds the second permission screen as one vertical stack: a collapsible panel, a tab row with
 * one tab per entry of the current permission's permissions list, and a pager below it. The tab
 * row and the pager share pagerState, so the selected tab and its indicator follow
 * pagerState.currentPage, and a tab click hands the scope, state and index to
 * secondPermissionScreenTabClick. The same reorderable grid state goes to both the panel and the
 * pager pages.
 */
package com.alrezo.tornado.compose.console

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
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.ScrollableTabRow
import com.alrezo.tornado.compose.helper.pagerTabIndicatorOffset
import com.alrezo.tornado.model.api.console.Permission
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.ReorderableLazyGridState

// Reads the current page state of the second permission screen.
private fun secondPermissionScreenPageState(
    state: MutableState<PageStateData>
): PageStateData = state.value

// Content of the second permission screen: an animated panel, a scrollable
// tab row of permissions and a horizontal pager.
@Composable
private fun secondPermissionScreenContent(
    pagerState: PagerState,
    panelExpanded: State<Boolean>,
    pageState: State<PageStateData>,
    viewModel: ConsoleViewModel,
    itemsOwnGridState: LazyGridState,
    itemsOwnMinHeight: Float,
    reorderableGridState: ReorderableLazyGridState,
    currentPermission: State<Permission?>,
    coroutineScope: CoroutineScope
) {
    // The children are measured top to bottom, so the pager, placed last, fills only the height
    // that is left after the panel and the tab row.
    Column(modifier = Modifier.fillMaxSize()
        .background(colorResource(R.color.grey_v2))
    ) {
        // Because the panel expands from the top and shrinks toward the top, the tab row and pager
        // beneath it slide with the panel's height as panelExpanded changes.
        AnimatedVisibility(visible = secondPermissionScreenVisible(
            panelExpanded
        ),
            enter = fadeIn() +
                    expandVertically(expandFrom = Alignment.Top),
            exit = fadeOut() +
                    shrinkVertically(shrinkTowards = Alignment.Top)
        ) {
            // The AnimatedVisibility scope is passed along, so the panel content runs inside this
            // same enter and exit transition.
            secondPermissionScreenAnimated(
                pageState
                ,
                viewModel
                ,
                itemsOwnGridState
                ,
                itemsOwnMinHeight
                ,
                reorderableGridState
                , this@AnimatedVisibility
            )
        }
        // The indicator is moved with pagerTabIndicatorOffset from the pager state and tab
        // positions. It is 48dp wide and 4dp tall, with only its top corners fully rounded. The
        // empty divider lambda removes the default line under the row.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            edgePadding = 10.dp,
            indicator = { tabPositions ->
                TabRowDefaults.PrimaryIndicator(
                    modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                    width = 48.dp,
                    height = 4.dp,
                    shape = RoundedCornerShape(
                        topStartPercent = 100, topEndPercent = 100
                    )
                )
            },
            divider = {
            }
        ) {
            // If the current permission or its permissions list is null, the row has no tabs. Tab
            // index i stands for pager page i. For example, with three entries and currentPage 1,
            // only the second tab's text is green and the other two are grey. A null name shows
            // "--".
            secondPermissionScreenPermission(
                currentPermission
            )?.permissions?.forEachIndexed { index, item ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { secondPermissionScreenTabClick(coroutineScope, pagerState, index) },
                    modifier = Modifier.clip(CircleShape),
                    content = {
                        Text(
                            text = item.name ?: "--",
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
                            color = if (pagerState.currentPage == index) colorResource(
                                R.color.green_v6
                            ) else colorResource(R.color.grey_v3)
                        )
                    }
                )
            }
        }
        // The page count comes from pagerState, which is built outside this function, so it is not
        // derived from the tab list here. Pages are aligned to the top with 1dp between them, and
        // each page gets its index and the pager scope.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white)),
            verticalAlignment = Alignment.Top,
            pageSpacing = 1.dp
        ) { page ->
            secondPermissionScreenPager(
                reorderableGridState
                , currentPermission
                , this
                , page
            )
        }
    }
}
