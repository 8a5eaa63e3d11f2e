/*
 * Builds the search field and the list body of the trace product screen. Typing writes into a
 * keyword state held by the caller. The search key copies that keyword into the view model, sets
 * the page state to loading and launches traceProductListScreenRefreshData in the given scope; a
 * retry from the state layout takes the same loading-then-refresh path. The clear button empties
 * both keywords and the list, shows content, then refocuses the field. The body sits inside
 * WaitLoginScreen and puts a header above a state layout driven by the shared page state.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import com.lornera.app.http.model.api.console.ValidModel

@Composable
internal fun searchField(
    manager: FocusManager,
    model: TraceProductViewModel,
    scope: CoroutineScope,
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    requester: FocusRequester,
    controller: SoftwareKeyboardController?,
    keyword: MutableState<String>,
    page: MutableState<PageStateData>,
    valid: MutableState<ValidModel>
) {
    // The handler is remembered with only the focus manager, model, scope, list state and refresh
    // state as keys. Keyword, page and valid are captured as state holders, so searchAction reads
    // their values when the search key is pressed, not when the handler was built.
    val onSearch = remember<KeyboardActionScope.() -> Unit>(manager, model, scope, listState, refreshState) {
        {
            searchAction(manager, model, scope, keyword, page, listState, valid, refreshState, this)
        }
    }
    // The shown text comes from keyword and every edit writes back into it, so the caller's state
    // holds the text and the clear button can empty the field by writing to it.
    TextFieldCopy(
        value = keywordOf(keyword),
        onValueChange = { setKeyword(keyword, it) },
        modifier = Modifier
            .padding(end = 10.dp)
            .fillMaxWidth()
            .height(40.dp)
            .focusRequester(requester)
            .onFocusChanged { focusState ->
                // 失焦时收起键盘
                val focus = if (!focusState.isFocused && controller != null) controller
                else null
                // When the field gains focus, or no controller was passed, focus is null and
                // nothing is hidden.
                focus?.hide()
            },
        placeholder = { Text(text = "搜索") },
        shape = CircleShape,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = colorResource(id = R.color.carbon_grey_200),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        ),
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 4.dp
        ),
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(onSearch = onSearch),
        trailingIcon = {
            clearButton(model, scope, controller, keyword, page, requester)
        }
    )
}

@Composable
private fun clearButton(
    model: TraceProductViewModel,
    scope: CoroutineScope,
    controller: SoftwareKeyboardController?,
    keyword: MutableState<String>,
    page: MutableState<PageStateData>,
    requester: FocusRequester
) {
    // The button exists only while the keyword has text; with an empty keyword the trailing slot
    // is left empty.
    if (keywordOf(keyword).isNotEmpty()) {
        // The local and model keywords are both cleared, and the list is emptied so no earlier
        // results stay visible under the content state set next.
        IconButton(onClick = {
            // 清空关键字与列表
            setKeyword(keyword, "")
            model.keyword.value = ""
            model.list.value = emptyList()
            setPageState(page, PageState.CONTENT.obtain())
            scope.launch {
                // After 100 ms the field asks for focus again and the keyboard is shown if a
                // controller exists, so a new keyword can be typed right after clearing.
                delay(100.milliseconds)
                requester.requestFocus()
                controller?.show()
            }
        }) {
            Icon(
                imageVector = Icons.Default.Clear,
                tint = LocalContentColor.current,
                contentDescription = "Clear Search"
            )
        }
    }
}

/**
 * Runs when the search key is pressed: the keyword is stored in the model and the loading state is
 * set before the refresh is launched.
 */
private fun searchAction(
    manager: FocusManager,
    model: TraceProductViewModel,
    scope: CoroutineScope,
    keyword: MutableState<String>,
    page: MutableState<PageStateData>,
    listState: LazyListState,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    it: KeyboardActionScope
) {
    // Passing true forces focus off the field; its onFocusChanged handler in searchField then
    // hides the keyboard.
    manager.clearFocus(true)
    // 记录搜索关键字
    model.keyword.value = keywordOf(keyword)
    // 切换到加载态
    setPageState(page, PageState.LOADING.obtain())
    // The refresh runs in the caller's scope, so this function returns at once with the page
    // already in the loading state.
    scope.launch { traceProductListScreenRefreshData(model, valid, refreshState, page, listState) }
}

/**
 * Leaves search mode: clears both keywords, hides the search flag, restores the saved page number
 * and list, and chooses the page state from results.
 */
private fun dismissSearch(
    manager: FocusManager,
    model: TraceProductViewModel,
    keyword: MutableState<String>,
    results: State<List<Trace_product>?>,
    page: MutableState<PageStateData>
) {
    manager.clearFocus(true)
    // 退出搜索：清空关键字，恢复搜索前的列表与页码
    setKeyword(keyword, "")
    // The model keyword is cleared together with the local one, so the two stay equal after
    // leaving search.
    model.keyword.value = ""
    model.showSearch.value = false
    // Switching back restores the list and page number saved before searching; pageTemp is a
    // Number, so toInt() drops any fractional part, and it is read with .value, so a missing saved
    // page fails here. The page goes back before the list, since setting the list stores the
    // current page in pageTemp.
    model.page = model.pageTemp.value.toInt()
    model.list.value = model.listTemp.value
    // hasMore is reset to true whatever the restored list holds.
    model.hasMore.value = true
    // The state is chosen from the results state passed in, not from listTemp: null or an empty
    // list gives EMPTY, while results holding three products gives CONTENT.
    val nextState = if (resultsOf(results).isNullOrEmpty()) {
        PageState.EMPTY
    } else {
        PageState.CONTENT
    }
    setPageState(page, nextState.obtain())
}

@Composable
internal fun traceProductListContent(
    scope: CoroutineScope,
    model: TraceProductViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    controller: SoftwareKeyboardController?,
    manager: FocusManager,
    valid: MutableState<ValidModel>,
    page: MutableState<PageStateData>,
    hasMore: State<Boolean>,
    products: State<List<Trace_product>?>,
    showSearch: State<Boolean>,
    keyword: MutableState<String>,
    nav2Edit: (Int) -> Unit,
    loading: LoadingState,
    context: Context,
    it: PaddingValues
) {
    // it is the padding handed in by the caller; the modifier applies it and fills the remaining
    // space before WaitLoginScreen shows listContent.
    WaitLoginScreen(modifier = Modifier.padding(it).fillMaxSize()) {
        listContent(
            scope,
            model,
            refreshState,
            listState,
            controller,
            manager,
            valid,
            page,
            hasMore,
            products,
            showSearch,
            keyword,
            nav2Edit,
            loading,
            context
        )
    }
}

@Composable
private fun listContent(
    scope: CoroutineScope,
    model: TraceProductViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    controller: SoftwareKeyboardController?,
    manager: FocusManager,
    valid: MutableState<ValidModel>,
    page: MutableState<PageStateData>,
    hasMore: State<Boolean>,
    products: State<List<Trace_product>?>,
    showSearch: State<Boolean>,
    keyword: MutableState<String>,
    nav2Edit: (Int) -> Unit,
    loading: LoadingState,
    context: Context
) {
    // The filter header sits above the state layout, so it stays on screen in every page state.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row hosts TraceProductListScreenContent, which receives the same model,
        // valid, page and refresh states as the list below it.
        ListItem(
            headlineContent = {
                listItemContent(controller, manager, valid, scope, model, refreshState, listState, page)
            }
        )
        // weight(1f) gives the state layout all height left below the header; what it shows
        // follows page.value, which search, clear and retry all write.
        DefaultStateLayout(
            Modifier.weight(1f),
            pageStateData = page.value,
            onRetry = { data ->
                onPageStateChange(scope, model, valid, refreshState, page, listState, data)
            }
        ) { stateContent(listState, refreshState, scope, model, hasMore, products, showSearch, keyword, valid, page, nav2Edit, loading, context) }
    }
}

/** A retry reloads the first page with the current filter. */
private fun onPageStateChange(
    scope: CoroutineScope,
    model: TraceProductViewModel,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    page: MutableState<PageStateData>,
    listState: LazyListState,
    @Suppress("UNUSED_PARAMETER") it: PageStateData
) {
    // The page data passed by the layout is ignored: a retry always goes to loading first, then
    // refreshes in the given scope.
    setPageState(page, PageState.LOADING.obtain())
    scope.launch { traceProductListScreenRefreshData(model, valid, refreshState, page, listState) }
}

@Composable
private fun listItemContent(
    controller: SoftwareKeyboardController?,
    manager: FocusManager,
    valid: MutableState<ValidModel>,
    scope: CoroutineScope,
    model: TraceProductViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    page: MutableState<PageStateData>,
) {
    // Forwards unchanged; the header's own layout and actions live in
    // TraceProductListScreenContent.
    TraceProductListScreenContent(controller, manager, valid, scope, model, refreshState, listState, page)
}

@Composable
private fun stateContent(
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: TraceProductViewModel,
    hasMore: State<Boolean>,
    products: State<List<Trace_product>?>,
    showSearch: State<Boolean>,
    keyword: MutableState<String>,
    valid: MutableState<ValidModel>,
    page: MutableState<PageStateData>,
    nav2Edit: (Int) -> Unit,
    loading: LoadingState,
    context: Context
) {
    // Forwards every argument unchanged to listScreenContent, which draws the list itself.
    listScreenContent(listState, refreshState, scope, model, hasMore, products, showSearch, keyword, valid, page, nav2Edit, loading, context)
}

/**
 * Reads and writes go through these helpers; each write replaces the state value, so composables
 * reading it recompose.
 */
private fun keywordOf(keyword: State<String>): String = keyword.value

private fun setKeyword(keyword: MutableState<String>, value: String) {
    keyword.value = value
}

private fun setPageState(page: MutableState<PageStateData>, value: PageStateData) {
    page.value = value
}

/**
 * Returns the list as stored, null included, so dismissSearch treats null and empty the same way.
 */
private fun resultsOf(results: State<List<Trace_product>?>): List<Trace_product>? = results.value
