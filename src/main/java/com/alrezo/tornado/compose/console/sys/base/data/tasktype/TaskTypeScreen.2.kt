/*
 * Drives a Compose screen that shows a paged list of task types, filtered by a category and a
 * validity choice. The page status, the filter selections and the search text live in local
 * remembered state. The list, page number, keyword and hasMore flag are held on the view model. A
 * refresh reloads page 1 and replaces the list, and load-more appends the next page until an empty
 * page arrives. A refresh starts whenever the swipe state's refreshing flag turns true.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.DefaultState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageState
import dev.chrisbanes.snapper.ExperimentalSnapperApi

/**
 * @Description 字典记录-任务类别
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class, ExperimentalSnapperApi::class)
@Composable
fun TaskTypeListScreen(
    navControl: NavHostController?,
    id: Int?,
    viewModel: TaskTypeViewModel,
) {

    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val list = viewModel.list.observeAsState()
    val listState = rememberLazyListState()
    val gridState = viewModel.listState
    // The page starts in the loading state, passed through DefaultState.intercept; later changes
    // go through obtain.
    val pageState = remember {
        mutableStateOf(DefaultState.intercept(PageState.LOADING))
    }
    val hasMore = viewModel.hasMore.collectAsStateWithLifecycle()
    val showSearch = viewModel.showSearch.collectAsStateWithLifecycle()
    // The selected category's category value is sent as the filter, and loadCategory replaces it
    // with the first loaded entry.
    val categorySelected = remember {
        mutableStateOf<SelectAllCategory?>(SelectAllCategory.defItemAll)
    }
    val validSelected = remember {
        // The id of this validity choice is sent as the second filter.
        mutableStateOf<ValidModel>(ValidModel.Unknown())
    }
    val type = viewModel.type.collectAsStateWithLifecycle()
    val swipeState = rememberUltraSwipeRefreshState()
    val loadingState = remember { LoadingState() }
    val errorInfoState = remember { CommonShowState() }
    val taskIcons = viewModel.taskIcons.observeAsState()
    // 搜索文本
    val searchText = remember { mutableStateOf("") }
    val needLoadMore = viewModel.needLoadMore.collectAsStateWithLifecycle()

    /**
     * 重置搜索状态
     */
    fun resetSearch(manager: FocusManager) {
        manager.clearFocus(true)
        searchText.value = ""
        viewModel.keyword.value = ""
        viewModel.showSearch.value = false
        // Restores the list and page kept in listTemp and pageTemp, falling back to page 1 when no
        // page is stored.
        viewModel.list.value = viewModel.listTemp.value
        viewModel.page = viewModel.pageTemp.value ?: 1
        // Paging is re-enabled so load-more can continue from the restored page.
        viewModel.hasMore.value = true
        pageState.value = obtain(
            if (list.value.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT
        )
    }

    /**
     * 刷新数据
     */
    suspend fun refreshData() {
        // Both are reset before the request, so a refresh after the last page can page again.
        viewModel.hasMore.value = true
        viewModel.page = 1
        viewModel.baseTaskType(
            categorySelected.value?.category,
            validSelected.value.id,
        ).run {
            // On failure the current list is kept; only the error state is shown and the indicator
            // stops.
            exceptionOrNull()?.let { exception ->
                pageState.value =
                    obtain(PageState.ERROR, StateData.defaultErrorData(exception.message))
                swipeState.isRefreshing = false
            }
            onSuccess {
                // A successful but null result leaves every state untouched.
                it?.let { tasks ->
                    pageState.value = obtain(if (tasks.isEmpty()) PageState.EMPTY else PageState.CONTENT)
                    swipeState.isRefreshing = false
                    viewModel.list.value = tasks
                    // Jumps back to the top so the replaced first page is shown from its start.
                    listState.scrollToItem(0)
                }
            }
        }
    }
    /**
     * 加载更多数据
     */
    suspend fun loadMore() {
        // Reads the last collected hasMore value; once paging has ended, this returns before
        // touching the page number.
        if (!hasMore.value) return
        swipeState.isLoading = true
        // The page is advanced before the request and rolled back on failure, so a retry
        // asks for the same page.
        viewModel.page += 1
        viewModel.baseTaskType(
            categorySelected.value?.category,
            validSelected.value.id,
        ).run {
            exceptionOrNull()?.let { exception ->
                pageState.value =
                    obtain(PageState.ERROR, StateData.defaultErrorData(exception.message))
                viewModel.page -= 1
                swipeState.isLoading = false
            }
            onSuccess {
                it?.let { tasks ->
                    pageState.value = obtain(PageState.CONTENT)
                    swipeState.isLoading = false
                    // An empty page ends paging without rolling the page back; for example, an
                    // empty page 3 leaves page at 3 and hasMore false.
                    viewModel.hasMore.value = tasks.isNotEmpty()
                    viewModel.list.value = list.value?.plus(tasks)
                }
            }
        }
    }

    /**
     * 加载分类数据
     */
    suspend fun loadCategory() {
        loadingState.show = true
        viewModel.landCategories().run {
            // The loading indicator is hidden before the result is checked, for success and
            // failure alike.
            loadingState.show = false
            exceptionOrNull()?.let {
                errorInfoState.title = "加载数据异常"
                errorInfoState.show = true
            }
            onSuccess {
                // The default entries go ahead of the fetched categories, so the first entry
                // selected below is a default one.
                viewModel.categories.value = SelectAllCategory.defItemWithAll + it!!
                categorySelected.value = viewModel.categories.value?.firstOrNull()
            }
        }

        // Icons are only fetched once
        if (taskIcons.value != null) return
        // A failed icon request is ignored, which leaves taskIcons null so a later call tries
        // again.
        viewModel.baseTaskTypeIcons().onSuccess { icons ->
            viewModel.taskIcons.value = icons
        }
    }

    // Keyed on the flag, so the effect restarts on each change; when refreshData sets it back to
    // false, the restarted effect does nothing.
    LaunchedEffect(key1 = swipeState.isRefreshing) {
        if (swipeState.isRefreshing) refreshData()
    }
}
