/*
 * Shows the branches the signed-in user manages as a paged, pull-to-refresh list, and lets the
 * user leave the management of one branch. The first page loads once a user with a non-zero ID is
 * present and the view model holds no list yet. The list, the paging counter and the has-more flag
 * live in the view model, while the refresh, load-more and exit lambdas here write back into them.
 * Tapping a row's trailing button stores that row in a shared state, which opens a confirmation
 * dialog whose confirm action removes the branch from the list on success.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.filled.MoreVert
import androidx.lifecycle.viewmodel.compose.viewModel

import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.WaitLoginScreen
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.BranchManager
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState

import kotlinx.coroutines.launch

@Composable
fun MyManageBranchListScreen(
    modifier: Modifier = Modifier,
    viewModel: ManageBranchScreenViewModel = viewModel(),
    gotoBranchStatistics: (branchName: String, branchCode: String) -> Unit
) {
    val context = LocalContext.current
    // Every request is launched in this composition-bound scope, so a request still running is
    // cancelled when the screen leaves composition.
    val mainScope = rememberCoroutineScope()

    // Only used to decide between the list and the wait-for-login screen.
    val userContent = getFengViewModel().userModel.collectAsState()

    val manageBranches = viewModel.list.collectAsState()

    // Until the flow emits, true is assumed, so the load-more footer shows by default.
    val hasMore = viewModel.hasMore.collectAsState(true)

    // Computed once, from whatever list the view model already holds. A screen re-entered with a
    // cached non-empty list starts in CONTENT without a new request; a null list starts in
    // LOADING.
    val pageState  = remember {
        mutableStateOf(
            when {
                manageBranches.value == null -> PageState.LOADING.obtain()
                manageBranches.value!!.isNotEmpty() -> PageState.CONTENT.obtain()
                else -> PageState.EMPTY.obtain()
            }
        )
    }

    val columnListState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    // Stays visible while loadingState.show is true, which the dialog's confirm button sets and
    // onExitManage clears on either outcome.
    DefaultLoadingDialog(loadingState)
    val refreshState = rememberUltraSwipeRefreshState()

    // Resets hasMore and sets page to 1 before the request, then replaces the whole list with the
    // result instead of appending. An empty or null result gives EMPTY, and a failure gives ERROR.
    // isRefreshing is cleared on both paths so the header indicator stops.
    val onRefresh: suspend () -> Unit = remember(viewModel, refreshState) { suspend {
        viewModel.hasMore.value = true
        viewModel.page = 1
        viewModel.managebranches()
            .onFailure { error ->
                pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(error.message))
                refreshState.isRefreshing = false
            }
            .onSuccess { datas ->
                pageState.value = if (!datas.isNullOrEmpty()) PageState.CONTENT.obtain() else PageState.EMPTY.obtain()
                refreshState.isRefreshing = false
                viewModel.list.value = datas
            }
    }}


    // Increments page before the request, so after pages 1 and 2 the next call asks for page 3.
    val onLoadMore : suspend () -> Unit = remember(hasMore, refreshState, viewModel, manageBranches) { suspend {
        // Nothing is requested once paging is exhausted.
        if (hasMore.value != false) {
        // The footer indicator shows loading here; both result paths clear it.
        refreshState.isLoading = true
        viewModel.page++
        viewModel.managebranches()
            .onFailure { error ->
                pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(error.message))
                refreshState.isLoading = false
            }
            .onSuccess { datas ->
                pageState.value = PageState.CONTENT.obtain()
                refreshState.isLoading = false
                // An empty page marks paging as exhausted, which turns the footer into
                // DefaultNoMoreRefreshFooter and makes later calls skip the request.
                viewModel.hasMore.value = (!datas.isNullOrEmpty())
                // Appends the new page to the current list, so 20 items plus a page of 20 gives
                // 40. If the current list is null, the result stays null.
                viewModel.list.value = manageBranches.value?.plus(datas.orEmpty())
            }
        }
    }}

    val showManageTip = remember {
        mutableStateOf<BranchManager?>(null)
    }

    // Assumes showManageTip is non-null, which holds because only the dialog's confirm button
    // calls it and that dialog exists only while a branch is selected. Passes the branch code with
    // -1 to modifyManageBranch.
    val onExitManage: suspend () -> Unit = remember(viewModel, loadingState, manageBranches) { suspend {
        val manageBranch = showManageTip.value!!
        viewModel.modifyManageBranch(manageBranch.branchCode, -1)
            .onFailure { e ->
                loadingState.show = false
                ToastUtil.showToast(e.message)
            }.onSuccess { success ->
                loadingState.show = false
                // The toast text reports that the operation succeeded.
                ToastUtil.showToast("操作成功")
                // Removes the first list element equal to the selected branch, then clears the
                // selection, which closes the dialog.
                viewModel.list.value = manageBranches.value?.minus(showManageTip.value!!)
                showManageTip.value = null
            }
    }}

    if (showManageTip.value != null) {
        // The first TextButton shows the loading dialog and launches onExitManage, and the second
        // only dismisses. Both buttons have empty content lambdas.
        AlertDialog(
            onDismissRequest = { showManageTip.value = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        loadingState.show = true
                        mainScope.launch {
                            onExitManage()
                        }
                    },
                ) {
                }
                TextButton(
                    onClick = { showManageTip.value = null },
                ) {
                }
            },
            modifier = Modifier.background(color = colorResource(id = R.color.white), shape = RoundedCornerShape(10.dp)),
            title = {
            },
            text = {
                showManageTip.value!!.apply {
                    // Uses the province name and falls back to the city name. When both are null,
                    // the string template prints "null".
                    val branchName = branchProvince?.name ?: branchCity?.name
                    Text("确认退出「${agencyName}」的「${branchName}分公司」管理吗？\n\n一旦退出，立即生效。再次管理需要「${agencyName}」再次授权。")
                }
            },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent
        )
    }

    Scaffold(
        topBar = {
        },
        content = { paddingValues ->
            if (userContent.value != null && userContent.value!!.userID != 0) {
                // Keyed on Unit, so it runs once each time this logged-in branch enters
                // composition. The null check keeps a cached list from being reloaded.
                LaunchedEffect(key1 = Unit) {
                    // Load the first page only when nothing has been loaded yet
                    if (manageBranches.value == null) onRefresh()
                }
                // Switches between loading, empty, error and content layouts from pageState. Retry
                // runs the same refresh as a pull.
                DefaultStateLayout(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                    pageStateData = pageState.value,
                    onRetry = { mainScope.launch { onRefresh() } }
                ) {
                    BoxWithBackToTopButton(lazyListState = columnListState) {
                        // Pulling sets isRefreshing before launching, and onRefresh clears it when
                        // the request ends.
                        UltraSwipeRefresh(
                            state = refreshState,
                            onRefresh = {
                                refreshState.isRefreshing = true
                                mainScope.launch {
                                    onRefresh()
                                }
                            },
                            onLoadMore = {
                                mainScope.launch {
                                    onLoadMore()
                                }
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2)),
                            loadMoreEnabled = true,
                            headerIndicator = {
                                ClassicRefreshHeader(state = it)
                            },
                            footerIndicator = {
                                if (hasMore.value != false) {
                                    ClassicRefreshFooter(state = it)
                                } else {
                                    DefaultNoMoreRefreshFooter()
                                }
                            }
                        ) {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(colorResource(id = R.color.grey_v2)),
                                state = columnListState,
                                contentPadding = PaddingValues(bottom = 60.dp),
                                verticalArrangement = Arrangement.spacedBy(1.dp),
                            ) {
                                // A null list renders as zero rows.
                                val data = manageBranches.value.orEmpty()
                                // Rows are keyed by keyId, so each branch in the list needs a
                                // distinct keyId or the LazyColumn throws.
                                items(data.size, key = { data[it].keyId }) { index ->
                                    ManageBranchItem(data[index], gotoBranchStatistics, showManageTip)
                                }
                            }
                        }
                    }
                }
            } else {
                WaitLoginScreen(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                )
            }
        }
    )
}

/**
 * One managed branch: the area logo, the area name and the agency; a tap opens the branch
 * statistics with the province and city codes, the trailing button asks to leave its management.
 */
@Composable
private fun ManageBranchItem(
    item: BranchManager,
    gotoBranchStatistics: (String, String) -> Unit,
    showManageTip: MutableState<BranchManager?>,
) {
    // The supporting line shows the agency name and falls back to the user name. The leading logo
    // is drawn only when the province has a map logo.
    androidx.compose.material3.ListItem(
        headlineContent = { Text(item.branchProvince?.name.orEmpty() + item.branchCity?.name.orEmpty()) },
        supportingContent = { Text(item.agencyName ?: item.userName.orEmpty()) },
        leadingContent = {
            item.branchProvince?.mapLogo?.let { com.lornera.app.v3.helper.AsyncImage(it, Modifier.size(50.dp)) }
        },
        trailingContent = {
            androidx.compose.material3.IconButton(onClick = { showManageTip.value = item }) {
                // No content description is given, so accessibility services get no label for this
                // button.
                androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.MoreVert, contentDescription = null)
            }
        },
        modifier = Modifier.clickable {
            // Passes the province code and the city code, each as an empty string when missing.
            gotoBranchStatistics(item.branchProvince?.code.orEmpty(), item.branchCity?.code.orEmpty())
        },
    )
}
