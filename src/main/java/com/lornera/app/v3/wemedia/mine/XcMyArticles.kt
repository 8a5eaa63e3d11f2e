/*
 * Builds the "my articles" screen: a tab row over a horizontal pager where each page lists the
 * user's articles for one review status, or, for a type 1 destination, a single page of the user's
 * own articles beneath a top bar that also reaches the local drafts. XcMyArticlesScreen maps the
 * tab index to a status code, picks one of the per-status view models held by
 * XcMyArticlesStatusViewModel, and hands both to MyStatusArticleList. That list loads its data
 * through refresh when its destination changes, then keeps only the part of the response it shows.
 * Each action opens its own confirmation dialog against the article stored in selected. Drafts
 * flow separately from the local database into ArticleDraftViewModel.drafts and reach only the
 * type 1 top bar.
 */
package com.lornera.app.v3.wemedia.mine

import android.app.Activity
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.lornera.app.sqldelight.database
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.wemedia.release.ArticleDraftBottomSheet
import com.lornera.app.v3.wemedia.release.ArticleDraftViewModel
import com.alrezo.tornado.uiv2.FengViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil
import com.lornera.app.v3.wemedia.flow.BuildArticleTinyItem

/**
 * Chooses between two layouts by dest.type. Type 1 gets XcMyArticlesTopBar with the draft sheet
 * state and the draft list. Every other type gets a large app bar whose back button finishes the
 * hosting Activity when the context is one. All pages share the same status view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun XcMyArticlesScreen(dest: XcMyArticlesDest, modifier: Modifier = Modifier, viewModel: XcMyArticlesStatusViewModel = viewModel(), draftViewModel: ArticleDraftViewModel = viewModel(),) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val bottomState = rememberCommonShowState()
    // The sheet is composed outside the Scaffold and is driven only through bottomState, which is
    // handed to the type 1 top bar.
    ArticleDraftBottomSheet(state = bottomState)
    val statusMap = viewModel.statusList.observeAsState()
    // Starts as an empty list so the top bar has a value before the database query first emits.
    val drafts = draftViewModel.drafts.observeAsState(listOf())
    // These two lists are parallel: tab i shows the label statusList[i] and loads status code
    // statusMapList[i]. For example, tab 1 loads -6.
    val statusList = listOf("审核中", "审核不通过", "已下架")
    val statusMapList = listOf(-4, -6, -3)
    // Destinations of type 1 show a single page instead of one page per status
    val pageCount = remember(dest) { { if (dest.type == 1) 1 else statusList.size } }
    // pageCount is passed as a lambda, so the pager reads 1 or 3 pages from the remembered dest.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = pageCount)
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState = loadingState)
    // Keeps the draft list in sync with the local database for the current user
    LaunchedEffect(Unit) {
        // The query is keyed by the logged-in user's ID as a Long. asFlow emits again whenever the
        // query's result changes, mapToList runs it on Dispatchers.IO, and each list is posted
        // into the LiveData. The Unit key means collection starts once and lasts while the screen
        // is composed.
        database.xcDraftQueries.selectAll(FengViewModel.userBean.userID.toLong()).asFlow().mapToList(Dispatchers.IO)
            .collect { draftViewModel.drafts.postValue(it) }
    }
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection), topBar = {
            if (dest.type == 1) {
                XcMyArticlesTopBar(
                    behavior = scrollBehavior,
                    dest = dest,
                    scope = scope,
                    context = context,
                    state = bottomState,
                    articles = drafts,
                )
            } else {
                LargeTopAppBar(
                    title = { Text(text = "文章状态查询") },
                    navigationIcon = {
                        IconButton(onClick = { (context as? Activity)?.finish() }) {
                            Icon(
                                imageVector = Icons.Rounded.ArrowBack,
                                contentDescription = "返回"
                            )
                        }
                    },
                    scrollBehavior = scrollBehavior
                )
            }
        }) { paddingValues ->
        Column(modifier = Modifier.padding(top = 56.dp)) {
            // selectedTabIndex follows the pager, so swiping also moves the indicator. All three
            // tabs are drawn even when the pager has only one page.
            TabRow(selectedTabIndex = pagerState.currentPage) {
                statusList.forEachIndexed { index, s ->
                    Tab(
                        selected = pagerState.currentPage == index, onClick = {
                            scope.launch {
                                // The tab only animates to a page the pager actually has,
                                // so on a type 1 destination a tap on a later tab does nothing.
                                if (index < pagerState.pageCount) pagerState.animateScrollToPage(
                                    index,
                                    pageOffsetFraction = 0f,
                                    animationSpec = tween(durationMillis = 360)
                                )
                            }
                        }, text = {
                            Text(
                                text = s,
                                fontWeight = if (pagerState.currentPage == index) FontWeight.W900 else FontWeight.Normal
                            )
                        })
                }
            }
            // A page lists the articles of its status (type 1: the user's own articles); each keeps
            // its own view model so the tabs load apart.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            ) { index ->
                val pageDest = if (dest.type == 1) dest else XcMyArticlesDest(statusMapList[index])
                // Any type other than 1, -3 and -6 falls to type4ViewModel, which is where -4
                // pages land.
                val pageViewModel = when (pageDest.type) {
                    1 -> viewModel.type1ViewModel
                    -3 -> viewModel.type3ViewModel
                    -6 -> viewModel.type6ViewModel
                    else -> viewModel.type4ViewModel
                }
                // The page also receives the shared status view model so its refresh can store the
                // full status response there.
                MyStatusArticleList(pageDest, pageViewModel, viewModel)
            }
        }
    }

}

/**
 * The articles of one status tab (pending review -4, review failed -6, taken down -3) from
 * xc/statuslist.do, or for type 1 the user's own articles by year and day from xc/dynamicHome.do.
 * A failed review can be appealed, an own article taken down, a taken-down one put up again, and
 * any article deleted.
 */
@Composable
private fun MyStatusArticleList(dest: XcMyArticlesDest, viewModel: XcMyArticlesViewModel, statusViewModel: XcMyArticlesStatusViewModel) {
    // Runs refresh and every dialog action; these coroutines end when this page leaves
    // composition.
    val scope = rememberCoroutineScope()
    val articles = viewModel.articles.observeAsState()
    val yearList = viewModel.yearList.observeAsState()
    // For type 1, articles are nested by year, then day, then article list. flatMap joins them in
    // order, and a null list at any level counts as empty. For example, two years with days of 2
    // and 3 articles give 5 rows.
    val shown = if (dest.type == 1) {
        yearList.value.orEmpty().flatMap { year -> year.dayList.orEmpty().flatMap { it.articleListInDay.orEmpty() } }
    } else articles.value.orEmpty()
    // Each action has its own show flag. selected holds the article the open dialog acts on, and
    // appealText holds the appeal being typed.
    val deleteState = rememberCommonShowState()
    val appealState = rememberCommonShowState()
    val uplineState = rememberCommonShowState()
    val offlineState = rememberCommonShowState()
    val selected = remember { mutableStateOf<EinsteinContentListModel.ContentBean?>(null) }
    val appealText = remember { mutableStateOf("") }
    // Resets paging to the first page, then loads. Type 1 replaces yearList from xcDynamicHome.
    // Other types fetch the status response once and keep only their own section; for example, -6
    // reads auditFailure.auditFailure. A null section or an unknown type yields an empty list
    // rather than null. A failure only shows the error message as a toast and leaves the previous
    // data in place.
    val refresh: () -> Unit = {
        scope.launch {
            viewModel.page = 1
            if (dest.type == 1) {
                viewModel.xcDynamicHome().onSuccess { viewModel.yearList.value = it.yearList }
                    .onFailure { ToastUtil.showToast(it.message) }
            } else {
                viewModel.xcStatuslist(dest.type).onSuccess { statuslist ->
                    statusViewModel.statusList.value = statuslist
                    viewModel.articles.value = when (dest.type) {
                        -4 -> statuslist.pendingReview?.pendingReview
                        -3 -> statuslist.obtained?.obtained
                        -6 -> statuslist.auditFailure?.auditFailure
                        else -> null
                    }.orEmpty()
                }.onFailure { ToastUtil.showToast(it.message) }
            }
        }
    }
    // Runs refresh when the page first composes and again whenever its dest changes.
    LaunchedEffect(dest) { refresh() }
    // No dialog can appear until some row has set selected, because every dialog is inside this
    // null check.
    selected.value?.let { article ->
        if (deleteState.show) {
            // Delete is the only action that also receives dest and the status view model,
            // alongside the page view model and its own show state.
            AlertDialog(
                onDismissRequest = { deleteState.show = false },
                text = { Text(text = "确定删除这篇文章吗？") },
                confirmButton = {
                    TextButton(onClick = { scope.launch { deleteArticle(viewModel, article, deleteState, dest, statusViewModel) } }) { Text(text = "删除") }
                },
                dismissButton = { TextButton(onClick = { deleteState.show = false }) { Text(text = "取消") } },
            )
        }
        if (appealState.show) {
            // The appeal dialog edits appealText in place and passes it, together with refresh, to
            // appealArticle.
            AlertDialog(
                onDismissRequest = { appealState.show = false },
                title = { Text(text = "申诉") },
                text = { OutlinedTextField(value = appealText.value, onValueChange = { appealText.value = it }) },
                confirmButton = {
                    TextButton(onClick = { scope.launch { appealArticle(viewModel, article, appealText, appealState, refresh) } }) { Text(text = "提交") }
                },
                dismissButton = { TextButton(onClick = { appealState.show = false }) { Text(text = "取消") } },
            )
        }
        if (offlineState.show) {
            // Take-down receives only the page view model, the article and its own show state.
            AlertDialog(
                onDismissRequest = { offlineState.show = false },
                text = { Text(text = "确定下架这篇文章吗？") },
                confirmButton = {
                    TextButton(onClick = { scope.launch { offlineArticle(viewModel, article, offlineState) } }) { Text(text = "下架") }
                },
                dismissButton = { TextButton(onClick = { offlineState.show = false }) { Text(text = "取消") } },
            )
        }
        if (uplineState.show) {
            // Putting an article up again receives the same three arguments as taking one down.
            AlertDialog(
                onDismissRequest = { uplineState.show = false },
                text = { Text(text = "确定重新上架这篇文章吗？") },
                confirmButton = {
                    TextButton(onClick = { scope.launch { uplineArticle(viewModel, article, uplineState) } }) { Text(text = "上架") }
                },
                dismissButton = { TextButton(onClick = { uplineState.show = false }) { Text(text = "取消") } },
            )
        }
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // With no articles, this placeholder is the only row, since items(0) adds nothing.
        if (shown.isEmpty()) {
            item { Text(text = "暂无文章", modifier = Modifier.fillMaxWidth().padding(20.dp)) }
        }
        items(shown.size) { index ->
            val article = shown[index]
            Column(modifier = Modifier.fillMaxWidth()) {
                BuildArticleTinyItem(model = article, modifier = Modifier.fillMaxWidth())
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp)) {
                    // The weighted spacer pushes the action buttons to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // Which buttons appear depends on the page's type: appeal only on -6, take
                    // down only on type 1, put up again only on -3, and delete on every page. Each
                    // button stores the row's article in selected before raising its flag, so the
                    // dialog acts on that row.
                    if (dest.type == -6) {
                        // The appeal text is cleared so each appeal starts empty rather than
                        // reusing text typed for another article.
                        TextButton(onClick = { selected.value = article; appealText.value = ""; appealState.show = true }) { Text(text = "申诉") }
                    }
                    if (dest.type == 1) {
                        TextButton(onClick = { selected.value = article; offlineState.show = true }) { Text(text = "下架") }
                    }
                    if (dest.type == -3) {
                        TextButton(onClick = { selected.value = article; uplineState.show = true }) { Text(text = "上架") }
                    }
                    TextButton(onClick = { selected.value = article; deleteState.show = true }) { Text(text = "删除") }
                }
            }
        }
    }
}
