/*
 * Shows the current user's article list for one tab and keeps it filled through pull-to-refresh
 * and load-more. A dest.type of 1 loads through xcDynamicHome and shows nested year groups; any
 * other type loads through xcStatuslist and shows a flat article list picked from the response.
 * The refreshData and loadMore lambdas share the view model's page counter, hasMore flag and
 * LiveData, plus the local pageState that drives DefaultStateLayout. refreshData runs once on
 * first composition, and loadMore then appends further pages to what it loaded. A small card
 * composable for a punch-in record follows.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.moshi.fromJson
import com.lornera.app.moshi.toJson
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

@Composable
private fun MyArticleList(
    dest: XcMyArticlesDest,
    modifier: Modifier = Modifier,
    viewModel: XcMyArticlesViewModel = viewModel(),
    statusViewModel: XcMyArticlesStatusViewModel = viewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // hasMore starts as true, so load-more stays enabled until a fetch reports an empty page.
    val hasMore by viewModel.hasMore.observeAsState(true)
    viewModel.userInfo.observeAsState(true)
    val yearList by viewModel.yearList.observeAsState(initial = emptyList())
    val articles by viewModel.articles.observeAsState()
    val listState = rememberLazyListState()

    // Evaluated only once, at first composition; every later state change comes from refreshData
    // or loadMore writing pageState. An empty yearList starts the page as EMPTY, and only a null
    // one starts it as LOADING.
    val pageState = remember {
        mutableStateOf(
            if (yearList == null) {
                PageState.LOADING.obtain()
            } else {
                if (yearList?.isNotEmpty() == true) PageState.CONTENT.obtain() else PageState.EMPTY.obtain()
            }
        )
    }
    val refreshState = rememberUltraSwipeRefreshState()
    // The keys rebuild the lambda when the view model, destination, refresh state or status view
    // model change, so it never calls into stale instances.
    val refreshData: suspend () -> Unit = remember(viewModel, dest, refreshState, statusViewModel) {
        {
            // Resets paging before the request, so a refresh always restarts from page 1 with
            // load-more re-enabled.
            viewModel.hasMore.value = true
            viewModel.page = 1
            if (dest.type != 1) {
                viewModel.xcStatuslist(dest.type)
                    .onFailure {
                        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                        refreshState.isRefreshing = false
                    }.onSuccess { statuslist ->
                        refreshState.isRefreshing = false
                        statusViewModel.statusList.value = statuslist
                        // Only types -4, -3 and -6 copy a list into articles; any other non-1 type
                        // leaves articles as it was, and the EMPTY/CONTENT choice below then tests
                        // that old value.
                        when (dest.type) {
                            -4 -> viewModel.articles.value = statuslist.pendingReview?.pendingReview
                            -3 -> viewModel.articles.value = statuslist.obtained?.obtained
                            -6 -> viewModel.articles.value = statuslist.auditFailure?.auditFailure
                        }
                        pageState.value = if (viewModel.articles.value?.isNotEmpty() == true) {
                            PageState.CONTENT.obtain()
                        } else {
                            PageState.EMPTY.obtain()
                        }
                    }
            } else {
                viewModel.xcDynamicHome()
                    .onFailure {
                        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                        refreshState.isRefreshing = false
                        viewModel.userInfo.value = null
                    }.onSuccess { userInfo ->
                        refreshState.isRefreshing = false
                        // This branch shows CONTENT even when the year list is empty; the empty
                        // case is left to EmptyContent inside the list.
                        pageState.value = PageState.CONTENT.obtain()
                        viewModel.userInfo.value = userInfo
                        viewModel.yearList.value = userInfo.yearList
                        if (userInfo.yearList.isNullOrEmpty()) viewModel.hasMore.value = false
                    }
            }
        }
    }

    // yearList and articles are keys because the lambda appends to the values captured at
    // composition; without them a second load-more would append to an outdated list.
    val loadMore: suspend () -> Unit = remember(refreshState, dest, viewModel, yearList, articles, statusViewModel) {
        {
            // Sets the footer spinner directly, since the call comes from onLoadMore rather than
            // from a value the library sets.
            refreshState.isLoading = true

            if (dest.type != 1) {
                // The page is incremented before the request, so the fetch asks for the next page;
                // a failed request still leaves the counter advanced.
                viewModel.page++
                viewModel.xcStatuslist(dest.type)
                    .onFailure {
                        refreshState.isLoading = false
                        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                    }.onSuccess { statuslist ->
                        refreshState.isLoading = false
                        pageState.value = PageState.CONTENT.obtain()
                        // The same type-to-field mapping as refreshData; an unmapped type or a
                        // missing section gives an empty page, which turns hasMore off.
                        val moreArticles = when (dest.type) {
                            -6 -> statuslist.auditFailure?.auditFailure
                            -4 -> statuslist.pendingReview?.pendingReview
                            -3 -> statuslist.obtained?.obtained
                            else -> null
                        } ?: emptyList()
                        viewModel.hasMore.value = moreArticles.isNotEmpty()
                        // Concatenates into a new list; if no articles were loaded yet, null is
                        // assigned instead.
                        articles?.let { it + moreArticles }
                            .let { viewModel.articles.value = it }
                        statusViewModel.statusList.let {
                            // Serializes the current status list to JSON and parses it back, then
                            // assigns the result, so the LiveData publishes a newly built object.
                            it.value = it.value?.toJson()?.let { it1 -> fromJson(it1) }
                        }
                    }
            } else {
                viewModel.page++
                viewModel.xcDynamicHome()
                    .onFailure {
                        refreshState.isLoading = false
                        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                    }.onSuccess { userInfo ->
                        refreshState.isLoading = false
                        pageState.value = PageState.CONTENT.obtain()
                        // An empty page ends paging instead of changing the list.
                        if (userInfo.yearList?.isNotEmpty() == true) {
                            val newYearList = yearList!!
                            // toMutableList copies only the outer list, so the addAll calls on
                            // dayList and articleListInDay below change the year and day objects
                            // already held in yearList.
                            val reversedNewYearList = newYearList.toMutableList()
                            // a page continuing the last loaded year is merged into it instead of being appended
                            if (reversedNewYearList.last().title == userInfo.yearList?.first()?.title) {
                                if (reversedNewYearList.last().dayList?.last()?.title == userInfo.yearList?.first()?.dayList?.first()?.title) {
                                    reversedNewYearList.last().dayList?.last()?.articleListInDay?.addAll(
                                        userInfo.yearList?.first()?.dayList?.first()?.articleListInDay ?: emptyList()
                                    )
                                    // takeLast(size - 1) is every day except the first, which was
                                    // merged just above.
                                    if ((userInfo.yearList?.first()?.dayList?.size ?: 0) > 1) {
                                        reversedNewYearList.last().dayList?.addAll(
                                            userInfo.yearList!!.first().dayList!!.takeLast(
                                                userInfo.yearList!!.first().dayList!!.size - 1
                                            )
                                        )
                                    }
                                } else {
                                    // Same year but a new first day: all of the page's days for
                                    // that year are appended to the last loaded year.
                                    reversedNewYearList.last().dayList?.addAll(userInfo.yearList?.first()?.dayList ?: emptyList())
                                }
                                if (userInfo.yearList!!.size > 1) {
                                    reversedNewYearList.addAll(
                                        userInfo.yearList!!.takeLast(
                                            userInfo.yearList!!.size - 1
                                        )
                                    )
                                }
                            } else {
                                reversedNewYearList.addAll(userInfo.yearList ?: emptyList())
                            }
                            // Assigns a list rebuilt through a JSON round trip rather than the
                            // mutated list itself.
                            viewModel.yearList.value = reversedNewYearList.toJson().fromJson()
                        } else {
                            viewModel.hasMore.value = false
                        }
                    }
            }
        }
    }
    // Keyed on Unit, so the first fetch runs once when the composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        refreshData()
    }
    DefaultStateLayout(viewState = pageState.value, onRetry = remember(scope, refreshData) {
        {
            // Retry fetches again only from the empty or error state; other states ignore the callback.
            if (it.tag == PageState.EMPTY || it.tag == PageState.ERROR) {
                scope.launch { refreshData() }
            }
        }
    }) {
        // Type 1 is judged by its year groups, every other type by the flat articles list; this
        // decides both the rows and whether the refresh indicator appears.
        val hasContent = when (dest.type) {
            1 -> yearList?.isNotEmpty() ?: false
            else -> articles?.isNotEmpty() ?: false
        }

        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // loadMoreEnabled follows hasMore, so an empty page or empty first load stops
                // further onLoadMore calls until a refresh resets it.
                UltraSwipeRefresh(
                    state = refreshState,
                    onRefresh = { scope.launch { refreshData() } },
                    onLoadMore = { scope.launch { loadMore() } },
                    modifier = Modifier.weight(1f),
                    loadMoreEnabled = hasMore,
                    indicator = {
                        if (hasContent) {
                            FeedBackIndicator(refreshState = refreshState)
                        }
                    }
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Transparent),
                        state = listState

                    ) {
                        when {
                            hasContent -> {
                                when (dest.type) {
                                    // hasContent was true, so the list chosen for this type is
                                    // non-null and non-empty here.
                                    1 -> items(yearList!!) { contents ->
                                        YearListItem(yearBean = contents)
                                    }

                                    else -> items(articles!!) {
                                        ArticlesStatusView(article = it, style = dest.type)
                                    }
                                }
                            }
                            else -> item {
                                // One item keeps the list scrollable, so pull-to-refresh still
                                // works when there is nothing to show.
                                EmptyContent(vm = viewModel, tab = dest.type)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one punch-in record as a white rounded card with two rows of labelled values: sport and
 * distance, then self-evaluation and score.
 */
@Composable
private fun PostPunchItem(
    item: com.alrezo.tornado.model.bean.gym.PostPunchBean
) {
    Card(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(4.dp)
    ) {
        Row {
            Text(text = "运动项目: ${item.sports}")
            Text(text = "运动距离: ${item.distance}")
        }
        Row {
            Text(text = "自评: ${item.selfEvalution}")
            Text(text = "得分: ${item.score}")
        }
    }
}
