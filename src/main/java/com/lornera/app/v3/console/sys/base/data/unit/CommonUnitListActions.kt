/*
 * Holds the data actions of the unit list screen: closing search, refreshing the first page,
 * appending later pages and loading unit categories. Each action calls a view-model fetch that
 * returns a Result. It then writes the outcome into the view model's list and paging fields, and
 * into the page-state and swipe indicators passed in. The view model's page counter is shared:
 * refresh sets it to 1 and load-more increments it before each request.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

// Readers for the screen's state holders.
private fun MutableState<ValidModel>.readValidModel(): ValidModel = value

private fun MutableState<SelectAllCategory?>.readCategory(): SelectAllCategory? = value

private fun MutableState<PageStateData>.readPageState(): PageStateData = value

private fun MutableState<String>.readKeyword(): String = value

/**
 * Written as an expression body. clearFocus runs first and its Unit result becomes the receiver of
 * run, so the block always executes after focus is gone.
 */
internal fun clearSearch(
    focusManager: FocusManager, model: CommonUnitViewModel,
    keyword: MutableState<String>, list: State<List<Common_unit>?>, pageState: MutableState<PageStateData>
) = focusManager.clearFocus(true).run {
    keyword.value = ""
    model.keyword.value = ""
    model.showSearch.value = false

    // Restores the list and page saved before searching, and re-enables paging so load-more works
    // again.
    model.list.value = model.listTemp.value
    model.page = model.pageTemp.value
    model.hasMore.value = true
    // Empty or null restored list shows the EMPTY page, otherwise CONTENT.
    pageState.value = (if (model.listTemp.value.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
}

/**
 * Fetches the first page for the selected category and validity and replaces the list. A failure
 * shows ERROR with the error message and keeps the current list.
 */
internal suspend fun refreshData(
    model: CommonUnitViewModel,
    category: MutableState<SelectAllCategory?>,
    validModel: MutableState<ValidModel>,
    pageSwipe: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    listState: LazyListState,
) {
    // Inside model.run, hasMore and list refer to the view model's fields.
    model.run {
        hasMore.value = true
        // Paging restarts from page 1 before fetching, so a later loadMore asks for page 2.
        model.page = 1

        // onSuccess and onFailure are chained, and only the one matching the Result runs.
        baseUnit(category.readCategory()?.category, validModel.readValidModel().id).onSuccess {
            // A null success result leaves page state, the refresh indicator and the list
            // unchanged; the early return exits refreshData, not just the lambda.
            if (it == null) return
            pageState.value = (if (it.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
            pageSwipe.isRefreshing = false

            list.value = it
            // Scrolls back to the top so the refreshed first page is visible from its start.
            listState.scrollToItem(0)
        }.onFailure {
            // The swipe indicator is stopped here too, so a failed pull-to-refresh does not keep
            // spinning.
            pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            pageSwipe.isRefreshing = false
        }
    }
}

/**
 * Fetches the next page with the same category and validity and appends it. An empty page sets
 * model.hasMore to false below.
 */
internal suspend fun loadMore(
    pageSwipe: UltraSwipeRefreshState,
    model: CommonUnitViewModel,
    hasMore: State<Boolean>,
    category: MutableState<SelectAllCategory?>,
    validModel: MutableState<ValidModel>,
    pageState: MutableState<PageStateData>,
    list: State<List<Common_unit>?>
) {
    // 先判断是否 有更多数据 ，如果没有更多数据 就直接 结束方法吧
    if (!hasMore.value) return

    // 先设置 为加载中的状态喽
    pageSwipe.isLoading = true

    // 记录页 加 1
    model.page++

    model.baseUnit(category.readCategory()?.category, validModel.readValidModel().id).onSuccess {
        // A null page returns from loadMore with isLoading still true and page already
        // incremented.
        if (it == null) return
        pageState.value = PageState.CONTENT.obtain()
        pageSwipe.isLoading = false
        // An empty page is taken as the end of data, so later loadMore calls return at the hasMore
        // check.
        model.hasMore.value = it.isNotEmpty()

        // If the current list is null, the new page is dropped and the list stays null.
        model.list.value = list.value?.plus(it)
    }.onFailure {
        // A failed page turns the whole list area into ERROR and stops the load-more indicator.
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
        pageSwipe.isLoading = false
    }

}

/**
 * Fetches unit categories while the loading state is shown, reports failure through the common
 * dialog, and on success prepends the all item and selects it.
 */
internal suspend fun loadCategory(
    loadingShow: LoadingState,
    model: CommonUnitViewModel,
    commonShow: CommonShowState,
    category: MutableState<SelectAllCategory?>
) {
    loadingShow.show = true
    val it = model.baseUnitCategories()
    loadingShow.show = false

    // A failed load shows the error dialog and leaves categories and the selected category
    // unchanged.
    if (it.exceptionOrNull() != null) {
        commonShow.title = "加载数据异常"
        commonShow.show = true
    }

    if (it.isSuccess) {
        // On a successful result, !! throws if the value is null, so success must always carry a
        // list.
        val data = it.getOrNull()!!
        // The "all" item is always placed first, so selecting firstOrNull picks it after each
        // load.
        model.categories.value = SelectAllCategory.defItemWithAll + data
        // Example: two unit categories become three entries. category is set to the leading all
        // item, which changes the key of the screen's category effect.
        category.value = model.categories.value?.firstOrNull()
    }

}
