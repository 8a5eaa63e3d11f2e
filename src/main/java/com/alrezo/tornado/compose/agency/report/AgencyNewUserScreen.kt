/*
 * Shows a paged list fetched through AgencyNewUserViewModel.getInvitedUser, with the view model's
 * LiveData as the shared store. On first composition a LaunchedEffect runs refreshData, which
 * resets paging to page 1 and replaces the list. Pulling down repeats that refresh, and reaching
 * the bottom runs loadMore, which advances the page and appends. Both loaders write pageState,
 * clear the flags on the shared swipe-refresh state, and set the view model's list, hasMore and
 * extInfo, which the screen reads back through observeAsState. extInfo also supplies the title
 * count and the text of a tip dialog opened from the app bar.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.zj.statelayout.PageState

import de.charlex.compose.material3.HtmlText

import kotlinx.coroutines.launch

/**
 * gotoAgencyInfo is not called here; it is handed unchanged to every row built by
 * agencyNewUserItem.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AgencyNewUserScreen(
    modifier: Modifier = Modifier,
    viewModel: AgencyNewUserViewModel = viewModel(),
    gotoAgencyInfo: (Int) -> Unit,
) {
    val context = LocalContext.current
    val list = viewModel.list.observeAsState()
    // The initial value true lets the loading footer show and lets loadMore run before the view
    // model's hasMore has emitted anything.
    val hasMore = viewModel.hasMore.observeAsState(true)
    val extInfo = viewModel.extInfo.observeAsState()

    // Because of remember, this is computed only on first composition: a null list gives LOADING,
    // a non-empty list gives CONTENT and an empty list gives EMPTY. For example, a view model that
    // already holds three items opens straight into CONTENT. After that, only the two loaders
    // change the state.
    val pageState = remember {
        mutableStateOf(
            if (list.value == null) obtain(PageState.LOADING) else if (list.value!!.isNotEmpty()) obtain(
                PageState.CONTENT
            ) else obtain(PageState.EMPTY)
        )
    }

    val scope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    DefaultLoadingDialog(rememberLoadingState())
    val refreshState = rememberUltraSwipeRefreshState()
    // hasMore and page are reset before the request, so a list that had earlier reached its end
    // can be paged again after a refresh. A failure shows ERROR with the exception's message. A
    // success replaces the list rather than appending to it.
    val refreshData: suspend () -> Unit = {
        viewModel.hasMore.value = true
        viewModel.page = 1
        val result = viewModel.getInvitedUser()
        if (result.isFailure) {
            pageState.value = obtain(
                PageState.ERROR, StateData.defaultErrorData(result.exceptionOrNull()?.message)
            )
            // The refresh flag is cleared in both outcomes, so the header indicator never stays
            // spinning.
            refreshState.isRefreshing = false
        }
        if (result.isSuccess) {
            val model = result.getOrNull()!!
            pageState.value =
                obtain(if (model.content.isEmpty()) PageState.EMPTY else PageState.CONTENT)
            refreshState.isRefreshing = false
            viewModel.list.value = model.content
            viewModel.extInfo.value = model.extInfo
        }

    }
    // Nothing happens once hasMore is false. The page number is raised before the request, so the
    // fetch reads the next page.
    val loadMore: suspend () -> Unit = {
        if (hasMore.value) {
            refreshState.isLoading = true
            viewModel.page += 1
            val result = viewModel.getInvitedUser()
            if (result.isFailure) {
                pageState.value = obtain(
                    PageState.ERROR,
                    StateData.defaultErrorData(result.exceptionOrNull()?.message)
                )
                refreshState.isLoading = false
            }
            if (result.isSuccess) {
                val model = result.getOrNull()!!
                pageState.value =
                    obtain(PageState.CONTENT)
                refreshState.isLoading = false
                // An empty page ends paging. For example, if page 4 returns zero items, hasMore
                // becomes false, loadMore stops fetching and the footer switches to
                // DefaultNoMoreRefreshFooter.
                viewModel.hasMore.value = model.content.isNotEmpty()
                // New rows are appended to the current list instead of replacing it, which keeps
                // the scroll position in the LazyColumn.
                viewModel.list.value = list.value?.plus(model.content)
                viewModel.extInfo.value = model.extInfo
            }
        }

    }

    // This dialog is opened only by the tip icon in the app bar, and dismissing the dialog or
    // tapping its button closes it.
    val showDialog = remember { mutableStateOf(false) }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDialog.value = false
                    }
                ) {
                }
            },
            modifier = Modifier.background(
                colorResource(id = R.color.white),
                shape = RoundedCornerShape(10.dp)
            ),
            title = {
                Text(
                    text = (extInfo.value?.get("tipTitle") as? String).orEmpty()
                )
            },
            text = {
                val richText =
                    ((extInfo.value?.get("tipContent") as? String)?.replace("\n", "<br>")).orEmpty()
                HtmlText(
                    text = richText,
                    fontSize = 15.sp,
                    lineHeight = 19.sp
                )
            },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent
        )
    }

    // The Unit key makes the first load run once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        refreshData()
    }
    // The title adds a count only when extInfo's countNum is a Double. For example, 12.0 is shown
    // as 12 inside the parenthesised suffix; a missing value, or one of another type, leaves only
    // the base title.
    Scaffold(
        modifier = modifier, topBar = {
            val lifecycleOwner = LocalOnBackPressedDispatcherOwner.current
            TopAppBar(
                title = {
                    Text(
                        text = "拉新明细" + (extInfo.value?.get("countNum") as? Double)?.let {
                            "(${it.toInt()}位代理)"
                        }.orEmpty()
                    )
                }, modifier = Modifier.fillMaxWidth(), navigationIcon = {
                    IconButton(onClick = {
                        lifecycleOwner?.onBackPressedDispatcher?.onBackPressed()
                    }) {
                    }
                }, actions = {
                    (extInfo.value?.get("tipContent") as? String)?.let {
                        // The tip button exists only while extInfo holds tipContent as a String,
                        // so it never opens an empty dialog body.
                        IconButton(onClick = {
                            showDialog.value = true
                        }) {
                        }
                    }
                }, windowInsets = WindowInsets.statusBars, colors = TopAppBarDefaults.largeTopAppBarColors(
                    scrolledContainerColor = colorResource(id = R.color.white)
                )
            )
        }) { innerPadding ->
        DefaultStateLayout(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            data = pageState.value,
            onRetry = {
                scope.launch {
                    // A retry runs the full refresh from page 1 again, not a repeat of the page
                    // that failed.
                    refreshData()
                }
            }) {
            BoxWithBackToTopButton(lazyListState) {
                UltraSwipeRefresh(
                    state = refreshState,
                    onRefresh = {
                        refreshState.isRefreshing = true
                        scope.launch {
                            // isRefreshing is set to true just before this launch so the header
                            // shows at once; refreshData clears it when the request finishes.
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
                        .background(
                            colorResource(id = R.color.grey_v2)
                        ),
                    loadMoreEnabled = true,
                    headerIndicator = {
                        ClassicRefreshHeader(it)
                    },
                    footerIndicator = {
                        if (hasMore.value) {
                            // The footer follows hasMore, so the loading footer appears only while
                            // more pages may exist.
                            ClassicRefreshFooter(it)
                        } else {
                            DefaultNoMoreRefreshFooter()
                        }
                    }) {
                    LazyColumn(
                        modifier =
                        Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.grey_v2)),
                        state = lazyListState,
                        contentPadding = PaddingValues(bottom = 60.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                    ) {
                        // A null list, as before the first response, renders no rows instead of
                        // failing.
                        items(list.value.orEmpty()) { item ->
                            agencyNewUserItem(item, gotoAgencyInfo)
                        }
                    }

                }
            }
        }
    }

}
