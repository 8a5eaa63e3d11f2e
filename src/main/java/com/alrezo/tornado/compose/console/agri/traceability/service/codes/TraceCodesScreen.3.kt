/*
 * Drives the trace-code list screen: reloading from page 1, appending later pages, leaving search
 * mode, and drawing the search-mode top bar. Both requests go through model.traceCodes with the id
 * from validModel plus the optional product and batch ids, so refresh and load-more use the same
 * filters. The view model's page counter and hasMore flag are shared state. Refresh resets them,
 * load-more advances the page and sets hasMore from each result, and leaving search puts back the
 * stashed list and page. Page status is reported by passing a PageStateData from obtain, together
 * with pageState, to TraceCodesListScreen_lambda_19.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.model.api.agri.trace.Trace_code
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import com.alrezo.tornado.model.api.console.ValidModel
import com.alrezo.tornado.utils.getFontIconfont
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

/**
 * Each of these accessors reads the state's value at the moment it is called, so a request built
 * from them uses whatever filters are held right then.
 */
private fun TraceCodesListScreen_validModel(validModel: MutableState<ValidModel>) = validModel.value

private fun TraceCodesListScreen_queryTraceProduct(queryTraceProduct: MutableState<Trace_product?>) = queryTraceProduct.value

private fun TraceCodesListScreen_queryTraceBatch(queryTraceBatch: MutableState<Trace_batch?>) = queryTraceBatch.value

private fun TraceCodesListScreen_pageState(pageState: MutableState<PageStateData>) = pageState.value

private fun TraceCodesListScreen_searchKeyword(searchKeyword: MutableState<String>) = searchKeyword.value

/**
 * Leaves search mode: it drops focus, empties the keyword both in the screen state and the view
 * model, turns showSearch off and restores the pre-search list. hasMore is set to true so that
 * load-more may request further pages of the restored list.
 */
private fun TraceCodesListScreen_exitSearch(
    focusManager: FocusManager,
    model: TraceCodesViewModel,
    searchKeyword: MutableState<String>,
    traceCodes: State<List<Trace_code>?>,
    pageState: MutableState<PageStateData>
): Unit {
    // Passing true forces focus to clear even if the focused element would otherwise keep it.
    focusManager.clearFocus(true)
    TraceCodesListScreen_lambda_23(searchKeyword, "")
    model.keyword.value = ""
    model.showSearch.value = false
    // Restores the list and page that were stashed before searching began; listTemp and pageTemp
    // hold the non-search results.
    // Falls back to page 1 when no page was stashed, so a later load-more requests page 2 rather
    // than continuing from the search's page count.
    model.page = model.pageTemp.value ?: 1
    model.list.value = model.listTemp.value
    model.hasMore.value = true
    // The status is taken from traceCodes: null or an empty list gives EMPTY, and any list with
    // items gives CONTENT.
    TraceCodesListScreen_lambda_19(
        pageState,
        obtain(if (TraceCodesListScreen_lambda_9(traceCodes).isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT)
    )
    return Unit
}

/**
 * 刷新查询的溯源码列表数据（下拉刷新后 [refreshState] 结束旋转）。
 */
internal suspend fun TraceCodesListScreen_refreshData(
    model: TraceCodesViewModel,
    validModel: MutableState<ValidModel>,
    queryTraceProduct: MutableState<Trace_product?>,
    queryTraceBatch: MutableState<Trace_batch?>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    listState: LazyListState
) {
    // Resetting hasMore and page before the request means a refresh always starts again from page
    // 1, even after load-more has reached the end.
    model.hasMore.value = true
    model.page = 1
    val result = model.traceCodes(
        TraceCodesListScreen_validModel(validModel).id,
        TraceCodesListScreen_queryTraceProduct(queryTraceProduct)?.id,
        TraceCodesListScreen_queryTraceBatch(queryTraceBatch)?.id
    )
    // On failure the exception message goes into the error page data and the pull spinner stops,
    // while model.list keeps its current items.
    result.onFailure {
        TraceCodesListScreen_lambda_19(pageState, obtain(PageState.ERROR, StateData.defaultErrorData(it.message)))
        refreshState.isRefreshing = false
    }
    // A success with a null payload runs nothing in this branch. A list, even an empty one,
    // replaces model.list and chooses EMPTY or CONTENT.
    result.onSuccess { data ->
        data?.let {
            TraceCodesListScreen_lambda_19(
                pageState,
                obtain(if (it.isEmpty()) PageState.EMPTY else PageState.CONTENT)
            )
            refreshState.isRefreshing = false
            model.list.value = it
            // scrollToItem suspends, so this function must run in a coroutine. It puts the list
            // back at its top so the fresh first page is seen from its start.
            listState.scrollToItem(0)
        }
    }
}

/**
 * 拉取下一页溯源码列表数据并追加到列表（没有更多时不执行）。
 */
internal suspend fun TraceCodesListScreen_loadMore(
    refreshState: UltraSwipeRefreshState,
    model: TraceCodesViewModel,
    hasMore: State<Boolean>,
    validModel: MutableState<ValidModel>,
    queryTraceProduct: MutableState<Trace_product?>,
    queryTraceBatch: MutableState<Trace_batch?>,
    pageState: MutableState<PageStateData>,
    traceCodes: State<List<Trace_code>?>
) {
    // When hasMore is false the function returns before touching the loading flag or the page, so
    // no request is sent past the last page.
    if (!TraceCodesListScreen_lambda_10(hasMore)) return
    refreshState.isLoading = true
    // The page is advanced before the request and rolled back on failure, so a retry after an
    // error asks for the same page again.
    model.page = (model.page + 1)
    // The same product and batch filters as refresh are passed, so later pages match the first.
    val result = model.traceCodes(
        TraceCodesListScreen_validModel(validModel).id,
        TraceCodesListScreen_queryTraceProduct(queryTraceProduct)?.id,
        TraceCodesListScreen_queryTraceBatch(queryTraceBatch)?.id
    )
    result.onFailure {
        // Example: page 3 becomes 4 before the call, and a failure sets it back to 3.
        model.page = (model.page - 1)
        // A failed page shows the error state for the whole screen, not only at the list's end.
        TraceCodesListScreen_lambda_19(pageState, obtain(PageState.ERROR, StateData.defaultErrorData(it.message)))
        refreshState.isLoading = false
    }
    result.onSuccess { data ->
        data?.let {
            TraceCodesListScreen_lambda_19(
                pageState,
                obtain(PageState.CONTENT)
            )
            refreshState.isLoading = false
            // An empty page marks the end. hasMore turns false, and the early return above then
            // blocks load-more until a refresh or leaving search sets it true again.
            model.hasMore.value = it.isNotEmpty()
            // New items are appended after the list currently held by traceCodes, so earlier pages
            // stay ahead of the new one.
            model.list.value = TraceCodesListScreen_lambda_9(traceCodes)?.plus(it)
        }
    }
}

/**
 * 搜索态的顶部栏，右侧带“取消”操作。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedVisibilityScope.TraceCodesListScreen_searchTopBar(
    model: TraceCodesViewModel,
    keyboardController: SoftwareKeyboardController,
    focusManager: FocusManager,
    scope: CoroutineScope,
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    focusRequester: FocusRequester,
    searchKeyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
    validModel: MutableState<ValidModel>,
    queryTraceProduct: MutableState<Trace_product?>,
    queryTraceBatch: MutableState<Trace_batch?>,
    context: Context,
    traceCodes: State<List<Trace_code>?>
) {
    // The title slot is handed to TraceCodesListScreen_lambda_62_lambda_61_lambda_56 with the
    // focus, keyboard, scope, list, refresh and filter states. The actions slot builds the cancel
    // text.
    TopAppBar(
        title = {
            TraceCodesListScreen_lambda_62_lambda_61_lambda_56(
                focusManager,
                model,
                scope,
                listState,
                refreshState,
                focusRequester,
                keyboardController,
                searchKeyword,
                pageState,
                validModel,
                queryTraceProduct,
                queryTraceBatch
            )
        },
        modifier = Modifier.fillMaxWidth(),
        actions = {
            val iconFont = FontFamily(getFontIconfont(context))
            val textColor = colorResource(R.color.grey_v1)
            val buttonModifier = Modifier.minimumInteractiveComponentSize()
            val onCancel = remember(focusManager, model, traceCodes) {
                {
                    // The remember keys are focusManager, model and traceCodes, so the same cancel
                    // lambda is reused across recompositions until one of those changes.
                    TraceCodesListScreen_lambda_62_lambda_61_lambda_59_lambda_58_lambda_57(
                        focusManager,
                        model,
                        searchKeyword,
                        traceCodes,
                        pageState
                    )
                }
            }
            Text(
                "取消",
                modifier = buttonModifier.clickableNoRipple(onClick = onCancel),
                color = textColor,
                fontFamily = iconFont
            )
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white))
    )
    // 进入搜索态时聚焦输入框并弹出键盘
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once when the bar enters composition. Focus and keyboard are
        // therefore requested only on that first entry, and only if showSearch is true then; a
        // null showSearch counts as false.
        if (model.showSearch.value == true) {
            // Focus is requested before the keyboard is shown so that the keyboard has a focused
            // target.
            focusRequester.requestFocus()
            keyboardController.show()
        }
    }
}
