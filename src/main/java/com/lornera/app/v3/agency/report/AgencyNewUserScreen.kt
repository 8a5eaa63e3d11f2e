/*
 * Shows an agency's paginated list of invited users, with pull-to-refresh, load-more and a tip
 * dialog. The list, the hasMore flag, the page number and the extInfo map all live in the view
 * model. refreshData fetches the first page and replaces the list. loadMore fetches the next page
 * and appends to it. Both turn the fetch result into pageState, which picks the loading, empty,
 * content or error layout. extInfo supplies the agent count in the title and the tip dialog's
 * title and body.
 */
package com.lornera.app.v3.agency.report

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import com.alrezo.tornado.model.bean.InvitedUserListModel
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import de.charlex.compose.material3.HtmlText
import kotlinx.coroutines.launch

@Composable
fun AgencyNewUserScreen(
    modifier: Modifier = Modifier,
    viewModel: AgencyNewUserViewModel = viewModel(),
    gotoAgencyInfo: (id: Int) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val list = viewModel.list.collectAsState()
    val hasMore = viewModel.hasMore.collectAsState(initial = true)
    val extInfo = viewModel.extInfo.collectAsState()
    // Set once from whatever list the view model already holds, since remember has no keys. After
    // that only refreshData and loadMore change it. A null list shows loading, a non-empty one
    // shows content, and an empty one shows the empty layout. For example, a view model that kept
    // 3 rows across recomposition shows content at once.
    val pageState = remember {
        mutableStateOf(
            when {
                list.value == null -> PageState.LOADING.obtain()
                list.value?.isNotEmpty() == true -> PageState.CONTENT.obtain()
                else -> PageState.EMPTY.obtain()
            }
        )
    }
    val listState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState = loadingState)
    val refreshState = rememberUltraSwipeRefreshState()
    // Sets hasMore back to true and page back to 1 before fetching. A successful result replaces
    // the list rather than appending, so a pull-to-refresh drops every page loaded so far. A
    // failure leaves the current list in the view model but switches to the error layout. Both
    // outcomes clear the refreshing indicator.
    val refreshData: suspend () -> Unit = remember(viewModel, refreshState) {
        suspend {
            viewModel.hasMore.value = true
            viewModel.page = 1
            viewModel.getInvitedUser().onFailure {
                // The error data is built from the exception's message, which may be null.
                pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                refreshState.isRefreshing = false
            }.onSuccess {
                val result = it.content
                pageState.value = (
                    if (result.isEmpty()) PageState.EMPTY else PageState.CONTENT
                ).obtain()
                refreshState.isRefreshing = false
                viewModel.list.value = result
                viewModel.extInfo.value = it.extInfo
            }
        }
    }
    // The keys are State holders, not their values, so the lambda reads the current hasMore and
    // list each time it runs. It does nothing once hasMore is false.
    val loadMore = remember(hasMore, refreshState, viewModel, list) {
        suspend {
            if (hasMore.value) {
                refreshState.isLoading = true
                // The page is advanced before the request, so a success moves from page 1 to page
                // 2, and so on.
                viewModel.page += 1
                viewModel.getInvitedUser().onFailure {
                    pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                    refreshState.isLoading = false
                }.onSuccess {
                    pageState.value = PageState.CONTENT.obtain()
                    refreshState.isLoading = false
                    // An empty page ends paging. This turns the footer into the no-more footer and
                    // makes later loadMore calls no-ops.
                    viewModel.hasMore.value = it.content.isNotEmpty()
                    // Appends to the current list. For example, 20 rows plus a 20-row page give
                    // 40. If the list is still null, plus is skipped and the list stays null.
                    viewModel.list.value = list.value?.plus(it.content)
                    viewModel.extInfo.value = it.extInfo
                }
            }
        }
    }

    //展示弹框
    val showDialog = remember { mutableStateOf(false) }
    if (showDialog.value) {
        // A missing key or a non-string value gives an empty string.
        val tipTitle = extInfo.value?.get("tipTitle") as? String ?: ""
        // Newlines become <br> so that HtmlText renders the line breaks in the tip body.
        val tipContent = (extInfo.value?.get("tipContent") as? String)?.replace("\n", "<br>") ?: ""
        AlertDialog(
            onDismissRequest = {
                showDialog.value = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDialog.value = false
                    }
                ) {
                    ConfirmButtonLabel()
                }
            },
            modifier = Modifier.background(color = colorResource(id = R.color.white), shape = RoundedCornerShape(10.dp)),
            title = { Text(text = tipTitle) },
            text = { HtmlText(text = tipContent, fontSize = 15.sp, lineHeight = 19.sp) },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
        )
    }

    // Keyed on Unit, so the first-page load runs once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        refreshData.invoke()
    }

    // The title's count suffix comes from extInfo's countNum. It is used only if that value is a
    // Double and is truncated to an Int, so 12.0 gives "(12位代理)"; otherwise the suffix is empty.
    // The tip action appears only when tipContent is a String.
    Scaffold(
        modifier = modifier,
        topBar = {
            val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current
            val countNum = extInfo.value?.get("countNum") as? Double
            val countTip = countNum?.let { "(${it.toInt()}位代理)" } ?: ""
            val tipContent = extInfo.value?.get("tipContent") as? String
            TopAppBar(
                title = {
                    Text("拉新明细$countTip")
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(
                        onClick = { onBackPressedDispatcher?.onBackPressedDispatcher?.onBackPressed() }
                    ) {
                        BackIcon()
                    }
                },
                actions = {
                    if (tipContent != null) {
                        IconButton(onClick = {
                            showDialog.value = true
                        }) {
                            TipIcon()
                        }
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    scrolledContainerColor = colorResource(id = R.color.white),
                ),
            )
        },
    ) { innerPadding ->
        DefaultStateLayout(
            pageStateData = pageState.value,
            onRetry = { scope.launch { refreshData() } },
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // Shares listState with the LazyColumn below, so the back-to-top button can follow and
            // scroll the same list.
            BoxWithBackToTopButton(
                lazyListState = listState
            ) {
                // onRefresh turns the refreshing indicator on before launching, and refreshData
                // turns it off in both outcomes. Both fetch paths run in this composable's
                // coroutine scope.
                UltraSwipeRefresh(
                    state = refreshState,
                    onRefresh = {
                        refreshState.isRefreshing = true
                        scope.launch { refreshData() }
                    },
                    onLoadMore = { scope.launch { loadMore() } },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = colorResource(id = R.color.grey_v2)),
                    loadMoreEnabled = true,
                    headerIndicator = { SwipeRefreshHeader(it) },
                    footerIndicator = { footerState ->
                        if (hasMore.value) ClassicRefreshFooter(footerState)
                        else DefaultNoMoreRefreshFooter()
                    },
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = colorResource(id = R.color.grey_v2)),
                        state = listState,
                        contentPadding = PaddingValues(bottom = 60.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                    ) {
                        // A list that has not loaded yet renders as no rows.
                        val list = list.value ?: emptyList()
                        items(list) {
                            // Each row hands its userID to gotoAgencyInfo when tapped.
                            agencyNewUserItem(it, gotoAgencyInfo)
                        }
                    }
                }
            }
        }
    }
}

/** One invited user: avatar, name and the time the user was linked; a tap opens the user's info. */
@Composable
private fun agencyNewUserItem(item: InvitedUserListModel.ContentBean, gotoAgencyInfo: (id: Int) -> Unit) {
    // A null name or creation time shows as an empty string.
    androidx.compose.material3.ListItem(
        headlineContent = { Text(item.userName.orEmpty()) },
        supportingContent = { Text("关联时间 " + item.createtime.orEmpty()) },
        leadingContent = {
            com.lornera.app.v3.helper.AsyncImage(
                item.userImg,
                Modifier
                    .size(40.dp)
                    .clip(androidx.compose.foundation.shape.CircleShape),
                contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            )
        },
        modifier = Modifier.clickable { gotoAgencyInfo(item.userID) },
    )
}
