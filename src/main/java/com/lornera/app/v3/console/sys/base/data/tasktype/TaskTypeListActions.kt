/*
 * Holds the data actions of the task-type list screen: leaving search, refreshing from the first
 * page, appending the next page, and loading categories and icons. Each action calls a view-model
 * fetch that returns a Result. It then writes the outcome into the view model's list and paging
 * fields, and into the page-state and swipe indicators passed in. The view model's page counter is
 * the shared state: refresh sets it to 1, load-more advances it, and clearing search restores the
 * value saved in pageTemp.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.Common_task_type
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.agri.sys.TaskIcon
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

private fun readValidModel(state: MutableState<ValidModel>): ValidModel {
    return state.value
}

private fun readCategory(state: MutableState<SelectAllCategory?>): SelectAllCategory? {
    return state.value
}

private fun readPageState(state: MutableState<PageStateData>): PageStateData {
    return state.value
}

private fun readKeyword(state: MutableState<String>): String {
    return state.value
}

/**
 * Leaves search mode. Focus is cleared first, then the keyword is emptied in both the screen and
 * the view model, the search bar is hidden, and the list and page saved in listTemp and pageTemp
 * become current again.
 */
internal fun clearSearch(
    focusManager: FocusManager,
    model: TaskTypeViewModel,
    keywordState: MutableState<String>,
    listSource: State<List<Common_task_type>?>,
    pageState: MutableState<PageStateData>
) {
    // Passing true clears focus even when the focused field would keep it, so the soft keyboard
    // goes away with the search field.
    focusManager.clearFocus(true)
    keywordState.value = ""
    model.keyword.value = ""
    model.showSearch.value = false
    // Restores the list and page saved before searching, so leaving search returns to the earlier
    // paging position instead of reloading.
    model.list.value = model.listTemp.value
    model.page = model.pageTemp.value
    // hasMore is set to true whatever the restored list held, so load-more can try the next page
    // again after search closes.
    model.hasMore.value = true
    val data = model.list.value
    // A null list is treated as empty, so the page shows the empty state rather than stale
    // content.
    pageState.value = ((
            if (data == null) {
                PageState.EMPTY
            } else {
                if (data.isNotEmpty()) {
                    PageState.CONTENT
                } else {
                    PageState.EMPTY
                }
            }
        ).obtain()
    )
}

/**
 * Fetches page 1 for the selected category and validity and replaces the list with it. On failure
 * the page shows ERROR with the error message and the current list is kept.
 */
internal suspend fun refreshTaskTypes(
    model: TaskTypeViewModel,
    categoryState: MutableState<SelectAllCategory?>,
    validState: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    listState: LazyListState
) {
    model.hasMore.value = true
    // Refresh always restarts from the first page and re-enables load-more before fetching.
    model.page = 1

    val result = model.baseTaskType(
        readCategory(categoryState)?.category,
        readValidModel(validState).id
    )
    val error = result.exceptionOrNull()
    // Failure and success are tested separately. A Result is always exactly one of the two, so
    // only one of the blocks below runs.
    if (error != null) {
        pageState.value = (PageState.ERROR.obtain(StateData.defaultErrorData(error.message))
        )
        refreshState.isRefreshing = false
    }
    if (result.isSuccess) {
        val data = result.getOrNull()
        if (data != null) {
            // Example: a first page with no items shows EMPTY, and one with three items shows
            // CONTENT.
            pageState.value = ((
                    if (data.isEmpty()) {
                        PageState.EMPTY
                    } else {
                        PageState.CONTENT
                    }
                ).obtain()
            )
            refreshState.isRefreshing = false
            // The list is replaced rather than appended, so items from earlier pages are dropped
            // on refresh.
            model.list.value = data
            // Jumps to the top so the replaced first page is shown from its start.
            listState.scrollToItem(0)
        }
    }
}

/**
 * Fetches the next page with the current category and validity and appends it to the list. It
 * shares the page counter with refreshTaskTypes, which resets the counter to 1.
 */
internal suspend fun loadMoreTaskTypes(
    refreshState: UltraSwipeRefreshState,
    model: TaskTypeViewModel,
    canLoadState: State<Boolean>,
    categoryState: MutableState<SelectAllCategory?>,
    validState: MutableState<ValidModel>,
    pageState: MutableState<PageStateData>,
    listSource: State<List<Common_task_type>?>
) {
    // Skips entirely while loading is not allowed, leaving the page counter untouched.
    if (!canLoadState.value) return
    refreshState.isLoading = true

    // The page is advanced before the request and rolled back on failure, so a retry asks for
    // the same page.
    model.page++
    val result = model.baseTaskType(
        readCategory(categoryState)?.category,
        readValidModel(validState).id
    )
    val error = result.exceptionOrNull()
    if (error != null) {
        pageState.value = (PageState.ERROR.obtain(StateData.defaultErrorData(error.message))
        )
        // Example: after page 3 is loaded the request asks for page 4. If that fails, page goes
        // back to 3 and the next call asks for 4 again.
        model.page--
        refreshState.isLoading = false
    }
    if (result.isSuccess) {
        val data = result.getOrNull()
        if (data != null) {
            // Success always shows CONTENT, even when the new page is empty.
            pageState.value = (PageState.CONTENT.obtain())
            refreshState.isLoading = false
            // An empty page marks the end of data; any non-empty page keeps load-more enabled.
            model.hasMore.value = data.isNotEmpty()
            // Example: 20 current items plus a 10-item page give a new 30-item list, so the list
            // holder receives a changed value.
            val list = listSource.value
            // If the current list is null the appended page is dropped and the list stays null.
            model.list.value = list?.plus(data)
        }
    }
}

/**
 * Loads the category choices under the loading dialog and selects the leading all item on success.
 * It then fetches task icons if none are held; the icon request runs without the dialog.
 */
internal suspend fun loadCategories(
    loadingState: LoadingState,
    model: TaskTypeViewModel,
    showState: CommonShowState,
    categoryState: MutableState<SelectAllCategory?>,
    iconsState: State<List<TaskIcon>?>
) {
    loadingState.show = true
    val categoryResult = model.landCategories()
    // The loading indicator is hidden before checking the result, so it clears on both success and
    // failure.
    loadingState.show = false
    if (categoryResult.exceptionOrNull() != null) {
        showState.title = "加载数据异常"
        showState.show = true
    }
    if (categoryResult.isSuccess) {
        val data = categoryResult.getOrNull()
        // The "all" item always comes first, so selecting the first entry after a load defaults to
        // every category; a successful result with null data throws here.
        model.categories.value = SelectAllCategory.defItemWithAll + data!!
        // Example: two fetched categories become three entries with the all item first, and
        // categoryState is set to that all item.
        categoryState.value = model.categories.value?.firstOrNull()
    }
    // Icons are fetched only when none are loaded yet.
    if (iconsState.value != null) return
    // A failed icon fetch is ignored and leaves the icons unset, so the next call tries again.
    val data = model.baseTaskTypeIcons()
    data.onSuccess { resultData ->
        model.taskIcons.value = resultData
    }
}
