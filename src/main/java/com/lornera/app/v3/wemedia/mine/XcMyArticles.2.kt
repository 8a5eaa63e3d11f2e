/*
 * Shows the user's articles for one destination type, with a title chosen by that type. Type 1
 * gets a single list backed by the model's type1ViewModel. Every other type gets a tab row and a
 * horizontal pager whose three pages list article types -3, -4 and -6. The tab labels carry counts
 * read from the model's statusList flow, so they recompose when that flow emits. Tabs and pager
 * share one pager state: tapping a tab scrolls the pager, and swiping the pager moves the selected
 * tab and its indicator.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.TabRow
import com.lornera.app.v3.helper.pagerTabIndicatorOffset
import kotlinx.coroutines.launch

/**
 * dest.type picks both the title and the layout. The default model comes from viewModel(), so one
 * instance is kept for the current ViewModelStoreOwner across recompositions, and each page gets
 * the same child view models every time.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun XcMyArticlesScreen(
    dest: XcMyArticlesDest,
    onBack: () -> Unit = {},
    model: XcMyArticlesStatusViewModel = viewModel()
) {
    // statusList is nullable, and every count read below falls back to 0 while it is null.
    val statusList by model.statusList.collectAsState()
    // These labels are matched again by string in the count lookup below, so a label changed here
    // must be changed there too, or its tab loses its count. Index i of this list pairs with index
    // i of tabTypes.
    val tabItems =
        remember { listOf("审核中", "已下架", "审核不通过") }
    // Article type shown on each page, in the order of the tabs
    val tabTypes = remember { listOf(-3, -4, -6) }
    // The page count follows the label list, so tabItems and tabTypes must stay the same length,
    // or tabTypes[index] goes out of range.
    val pagerState = rememberPagerState { tabItems.size }
    val scope = rememberCoroutineScope()
    // Any type other than 1, 2 or 3 falls to the last title.
    val title = when (dest.type) {
        1 -> "本地草稿"
        2 -> "已投资讯"
        3 -> "已审核资讯"
        else -> "发布资讯"
    }
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(title = { Text(text = title, fontSize = TextUnit(20f, TextUnitType.Sp)) },
                navigationIcon = {
                    IconButton(
                        onClick = { onBack() }
                    ) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "back",
                            tint = colorResource(id = com.alrezo.tornado.R.color.toolbar_text_color)
                        )
                    }
                }
            )
        },
    ) { padding ->
        Column() {
            // Type 1 has no tabs and only shows the single list in the else branch below.
            if (dest.type != 1)
                TabRow(
                    selectedTabIndex = pagerState.currentPage,
                    indicator = {
                        TabRowDefaults.PrimaryIndicator(
                            modifier = Modifier.pagerTabIndicatorOffset(pagerState, it),
                            width = 50.dp,
                            height = 5.dp,
                            shape = RoundedCornerShape(100, 100, 0, 0)
                        )
                    },
                    divider = {}
                ) {
                    tabItems.forEachIndexed { i, item ->
                        val selected = pagerState.currentPage == i
                        Tab(selected = selected, onClick = {
                            scope.launch {
                                // animateScrollToPage suspends, so it runs in the
                                // composition-scoped coroutine scope, and leaving the screen
                                // cancels it.
                                pagerState.animateScrollToPage(i)
                            }
                        }) {
                            Column(
                                modifier = Modifier.padding(vertical = 10.dp),
                                verticalArrangement = Arrangement.spacedBy(5.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The label is shown plain and its count follows in grey after a
                                // space. For example, a pendingReviewCount of 5 gives the first
                                // label followed by " 5".
                                Text(text = buildAnnotatedString {
                                    append(item)
                                    withStyle(style = SpanStyle(color = colorResource(id = com.alrezo.tornado.R.color.grey_v3))) {
                                        // Each branch reads its own nested count through safe
                                        // calls. A null anywhere in the chain leaves count at 0,
                                        // so the tab shows " 0" rather than no number.
                                        when (item) {
                                            "审核中" -> {
                                                var count = 0
                                                statusList?.pendingReview?.pendingReviewCount?.let {
                                                    count = it
                                                }
                                                append(" ${count}")
                                            }

                                            "已下架" -> {
                                                var count = 0
                                                statusList?.obtained?.obtainedCount?.let {
                                                    count = it
                                                }
                                                append(" ${count}")
                                            }

                                            "审核不通过" -> {
                                                var count = 0
                                                statusList?.auditFailure?.auditFailureCount?.let {
                                                    count = it
                                                }
                                                append(" ${count}")
                                            }
                                        }
                                    }
                                }
                                )
                            }
                        }
                    }
                }
            // This uses the same condition as the tab row, so the tabs and the pager appear
            // together or not at all.
            if (dest.type != 1)
                // Setting beyondViewportPageCount to the page count keeps all three pages
                // composed, so each list keeps its state when the user swipes away and back. Each
                // page builds a destination from its type and takes the matching child view model
                // from the screen's model, so -3, -4 and -6 each reuse one instance.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = com.alrezo.tornado.R.color.grey_v2)),
                    beyondViewportPageCount = pagerState.pageCount,
                    verticalAlignment = Alignment.Top,
                    pageSpacing = 1.dp // 页面间距
                ) { index ->
                    MyArticleList(
                        dest = XcMyArticlesDest(tabTypes[index]),
                        currentModel = when (tabTypes[index]) {
                            -6 -> model.type6ViewModel
                            -4 -> model.type4ViewModel
                            -3 -> model.type3ViewModel
                            else -> XcMyArticlesViewModel()
                        }
                    )
                }
            else
                MyArticleList(dest = dest, currentModel = model.type1ViewModel)
        }
    }
}
