/*
 * Shows a paged, pull-to-refresh list of the branches the signed-in user manages, and lets the
 * user leave management of one branch through a confirmation dialog. The view model holds the
 * list, the page number and the hasMore flag. The suspend lambdas refreshData, loadMore and
 * exitManage fetch or change data through it and then update local page, refresh and loading
 * state. The list only loads once a user with a non-zero userID is present; before that a waiting
 * screen is shown. tipMessage links the rows to the dialog: a non-null value is the branch the
 * dialog asks about.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.BuildConfig
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.WaitLoginScreen
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.bean.BranchManager
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyManageBranchListScreen(
    modifier: Modifier = Modifier,
    viewModel: ManageBranchScreenViewModel = viewModel(),
    gotoBranchStatistics: (String, String) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A null model or a userID of 0 counts as not logged in and keeps the list from loading.
    val userModel by fengViewModel.userModel.observeAsState()
    // Both states are read inside the lambdas below, so each call sees the view model's current
    // values and not values captured when the lambda was built.
    val list = viewModel.list.observeAsState()
    val hasMore = viewModel.hasMore.observeAsState(true)

    // The starting state is chosen only once, from whatever list the view model already holds:
    // null gives LOADING, an empty list gives EMPTY, anything else gives CONTENT. After that, only
    // the fetch and retry paths change it.
    val pageState = remember {
        mutableStateOf(
            when {
                list.value == null -> PageState.LOADING.obtain()
                list.value!!.isEmpty() -> PageState.EMPTY.obtain()
                else -> PageState.CONTENT.obtain()
            }
        )
    }

    val lazyListState = rememberLazyListState()


    val loadingState = rememberLoadingState()

    DefaultLoadingDialog(loadingState = loadingState)

    val refreshState = rememberUltraSwipeRefreshState()

    // Holds the branch the exit dialog is about, or null when no dialog is shown. It is handed to
    // every row.
    val tipMessage = remember {
        mutableStateOf<BranchManager?>(null)
    }

    // Resets paging before the request, so a refresh always replaces the list with page 1 and
    // turns load-more back on.
    val refreshData = remember(viewModel, refreshState) {
        suspend {
            viewModel.hasMore.value = true
            viewModel.page = 1
            val result = viewModel.managebranches()
            // On failure the whole screen switches to the error layout and the pull-to-refresh
            // header is stopped. The list and the page number are left as they were.
            result.exceptionOrNull()?.let { e->
                pageState.value = PageState.ERROR.obtain(
                    StateData.defaultErrorData(e.message)
                )
                refreshState.isRefreshing = false
            }
            if (result.isSuccess) {
                val new = result.getOrThrow()
                // An empty first page shows the EMPTY layout instead of an empty list.
                pageState.value = (PageState.CONTENT.takeIf { new.isNotEmpty() } ?: PageState.EMPTY).obtain()
                refreshState.isRefreshing = false
                // Assigns the list, replacing it rather than appending to it.
                viewModel.list.value = new
            }
        }
    }

    // Loads the next page and appends it; an empty page means there is nothing more to load
    val loadMore = remember(refreshState, viewModel, hasMore, list) {
        suspend {
            // Once hasMore is false, nothing is requested, and the footer below shows the no-more
            // footer instead.
            if (hasMore.value) {
                refreshState.isLoading = true
                // The page is raised before the request. For example, if page 3 was the last page
                // loaded, this asks for page 4.
                viewModel.page = viewModel.page + 1
                val result = viewModel.managebranches()
                result.exceptionOrNull()?.let { e->
                    pageState.value = PageState.ERROR.obtain(
                        StateData.defaultErrorData(e.message)
                    )
                    refreshState.isLoading = false
                }
                if (result.isSuccess) {
                    val news = result.getOrThrow()
                    pageState.value = PageState.CONTENT.obtain()
                    refreshState.isLoading = false
                    // An empty page turns hasMore off, so the next swipe up does nothing.
                    viewModel.hasMore.value = news.isNotEmpty()
                    // Appends to the current list. If the list is still null it stays null.
                    viewModel.list.value = list.value?.plus(news)
                }
            }
        }
    }

    val exitManage = remember(viewModel, loadingState, list) {
        suspend {
            // Passes -1 with the branch code taken from the dialog's branch, which must be
            // non-null when this runs.
            val result = viewModel.modifyManageBranch(tipMessage.value!!.branchCode, -1)
            // On failure the loading dialog is hidden and the error message is shown in a toast.
            // tipMessage is kept, so the dialog stays open.
            result.exceptionOrNull()?.let { e->
                loadingState.show = false
                ToastUtil.showToast(e.message)
            }
            if (result.isSuccess) {
                val rs = result.getOrThrow()
                loadingState.show = false
                ToastUtil.showToast("操作成功")
                // Removes the branch locally, the first element equal to it, instead of reloading
                // from the server, and then closes the dialog.
                viewModel.list.value = list.value?.minus(tipMessage.value!!)
                tipMessage.value = null
            }
        }
    }

    // The dialog exists only while a branch is selected. Clearing tipMessage from any path closes
    // it.
    if (tipMessage.value != null) {
        val shape = RoundedCornerShape(10.dp)
        AlertDialog(
            onDismissRequest = {
                tipMessage.value = null
            },
            confirmButton = {
                TextButton(onClick = {
                    loadingState.show = true
                    scope.launch {
                        exitManage()
                    }
                }) {
                    Text(text = "确认退出", color = colorResource(R.color.red))
                }
                TextButton(onClick = {
                    tipMessage.value = null
                }) {
                    Text(text = "我已阅读")
                }
            },
            modifier = Modifier.background(
                color = colorResource(id = R.color.white),
                shape = RoundedCornerShape(10.dp)
            ),
            title = {
                Text(
                    text = "退出分公司管理",
                    fontSize = 18.sp,
                    color = Color.Red,
                    fontWeight = FontWeight.Bold,
                )
            },
            text = {
                Text(
                    text = "确认退出「${tipMessage.value!!.agencyName}」的「${tipMessage.value!!.branchProvince?.name ?: tipMessage.value!!.branchCity?.name
                    }分公司」管理吗？\n\n一旦退出，立即生效。再次管理需要「${tipMessage.value!!.agencyName}」再次授权。",
                    modifier = Modifier
                )
            },
            shape = shape,
            containerColor = Color.Transparent
        )
    }


    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = if(BuildConfig.FLAVOR == "pftxm") "管理分销商分公司列表" else "管理代理商分公司列表")
                },
                modifier = Modifier.fillMaxWidth(),
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(
                        id = R.color.theme_color
                    ),
                    navigationIconContentColor = Color.White,
                    titleContentColor = Color.White,
                    actionIconContentColor = Color.White
                ),
            )
        }
    ) { innerPadding ->
        if (userModel == null || userModel!!.userID == 0) {
            WaitLoginScreen(modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize())
        } else {
            // Keyed on Unit, so it runs once each time the logged-in branch enters composition,
            // not on every recomposition.
            LaunchedEffect(key1 = Unit) {
                initialLoad(refreshData, list)
            }
            DefaultStateLayout(
                state = pageState.value,
                retryAction = {
                    scope.launch {
                        refreshData()
                    }
                },
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
            ) {
                BoxWithBackToTopButton(lazyListState) {
                    UltraSwipeRefresh(state = refreshState,
                        onRefresh = {
                            refreshState.isRefreshing = true
                            scope.launch {
                                refreshData()
                            }
                        },
                        onLoadMore = {
                            scope.launch {
                                loadMore()
                            }
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.grey_v2)),
                        loadMoreEnabled = true,
                        headerIndicator = {
                            ClassicRefreshHeader(state = it)
                        },
                        footerIndicator = {
                            if (hasMore.value) {
                                ClassicRefreshFooter(state = it)
                            } else {
                                DefaultNoMoreRefreshFooter()
                            }
                        }
                    ) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(R.color.grey_v2)),
                            state = lazyListState,
                            contentPadding = PaddingValues(bottom = 60.dp),
                            verticalArrangement = Arrangement.spacedBy(1.dp)
                        ) {
                            // A null list renders as no rows. The EMPTY and LOADING layouts come
                            // from pageState, not from this list.
                            val list1 = list.value.orEmpty()
                            // keyId is used as the item key. Compose requires keys to be unique
                            // within the list, so two branches with the same keyId would throw.
                            items(list1, key = { it.keyId }) { item ->
                                ManageBranchItem(model = item, gotoBranchStatistics = gotoBranchStatistics, tipMessage = tipMessage)
                            }
                        }
                    }
                }
                }
        }
    }
}
