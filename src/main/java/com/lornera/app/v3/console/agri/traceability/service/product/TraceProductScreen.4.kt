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

@Composable
private fun searchField(
    manager: FocusManager,
    model: TraceProductViewModel,
    scope: CoroutineScope,
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    requester: FocusRequester,
    controller: SoftwareKeyboardController?,
    keyword: MutableState<String>,
    page: MutableState<PageStateData>,
    hasMore: MutableState<Boolean>
) {
    // The action is remembered with only manager, model, scope, listState and refreshState as
    // keys; keyword, page and hasMore are MutableState holders read at call time, so a new value
    // in them reaches the search without rebuilding the lambda.
    val onSearch = remember<KeyboardActionScope.() -> Unit>(manager, model, scope, listState, refreshState) {
        {
            searchAction(manager, model, scope, keyword, page, listState, hasMore, refreshState, this)
        }
    }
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
                // The keyboard is hidden only on losing focus; gaining focus leaves it alone, and
                // a null controller does nothing.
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
    // The clear button exists only while there is text, so clearing also removes the button on the
    // next composition.
    if (keywordOf(keyword).isNotEmpty()) {
        // Clearing resets the field, the view model keyword and the list together and shows the
        // content state with an empty list, rather than the empty state; the saved list is not
        // restored here.
        IconButton(onClick = {
            // 清空关键字与列表
            setKeyword(keyword, "")
            model.keyword.value = ""
            model.list.value = emptyList()
            setPageState(page, PageState.CONTENT.obtain())
            scope.launch(block = ClearSearchCoroutine(requester, controller))
        }) {
            Icon(
                imageVector = Icons.Default.Clear,
                tint = colorResource(id = R.color.carbon_grey_200),
                contentDescription = "Clear Search"
            )
        }
    }
}

private fun searchAction(
    manager: FocusManager,
    model: TraceProductViewModel,
    scope: CoroutineScope,
    keyword: MutableState<String>,
    page: MutableState<PageStateData>,
    listState: LazyListState,
    hasMore: MutableState<Boolean>,
    refreshState: UltraSwipeRefreshState,
    it: KeyboardActionScope
) {
    // Focus is cleared before the search starts, which also hides the keyboard through the field's
    // focus listener.
    manager.clearFocus(true)
    // 记录搜索关键字
    model.keyword.value = keywordOf(keyword)
    // 切换到加载态
    setPageState(page, PageState.LOADING.obtain())
    // The loading state is set before the coroutine starts, so the layout shows loading at once
    // rather than after the first suspension.
    scope.launch(block = SearchCoroutine(listState, model, hasMore, refreshState, page))
}

private fun dismissSearch(
    manager: FocusManager,
    model: TraceProductViewModel,
    keyword: MutableState<String>,
    results: State<List<Trace_product>>,
    page: MutableState<PageStateData>
) {
    manager.clearFocus(true)
    // 退出搜索：清空关键字，恢复搜索前的列表与页码
    setKeyword(keyword, "")
    model.keyword.value = ""
    model.showSearch.value = false
    model.list.value = model.listTemp.value
    // Switching back restores the list and page number saved before searching; pageTemp is a
    // Number, so toInt() drops any fractional part, and it is read with .value, so a missing saved
    // page fails here.
    model.page = model.pageTemp.value.toInt()
    // hasMore is forced back to true after leaving search, so the restored list can page again
    // even if the last search result had run out.
    model.hasMore.value = true
    // The empty or content state is chosen from results as read through resultsOf, which is a
    // separate State from model.list assigned just above; a null result is treated the same as an
    // empty one.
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
    keyword: MutableState<String>,
    page: MutableState<PageStateData>,
    results: State<List<Trace_product>?>,
    listTemp: State<List<Trace_product>?>,
    pageTemp: State<Number?>,
    showSearch: MutableState<Boolean>,
    pageStateChangeAction: (PageStateData) -> Unit,
    loading: LoadingState,
    context: Context,
    it: PaddingValues
) {
    // The list is drawn only inside WaitLoginScreen, and the scaffold padding is applied here.
    WaitLoginScreen(modifier = Modifier.padding(it).fillMaxSize()) {
        listContent(
            scope,
            model,
            refreshState,
            listState,
            controller,
            manager,
            keyword,
            page,
            results,
            listTemp,
            pageTemp,
            showSearch,
            pageStateChangeAction,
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
    keyword: MutableState<String>,
    page: MutableState<PageStateData>,
    results: State<List<Trace_product>?>,
    listTemp: State<List<Trace_product>?>,
    pageTemp: State<Number?>,
    showSearch: MutableState<Boolean>,
    pageStateChangeAction: (PageStateData) -> Unit,
    loading: LoadingState,
    context: Context
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItem(
            headlineContent = {
                listItemContent(controller, manager, keyword, scope, model, refreshState, listState, page)
            }
        )
        // The state layout takes the remaining height under the search row through weight(1f).
        DefaultStateLayout(
            Modifier.weight(1f),
            pageStateData = pageStateOf(page),
            onPageStateChange = { data ->
                onPageStateChange(scope, model, keyword, refreshState, page, listState, data)
            }
        ) { stateContent(listState, refreshState, scope, model, results, listTemp, pageTemp, showSearch, keyword, page, pageStateChangeAction, loading, context) }
    }
}

private fun onPageStateChange(
    scope: CoroutineScope,
    model: TraceProductViewModel,
    keyword: MutableState<String>,
    refreshState: UltraSwipeRefreshState,
    page: MutableState<PageStateData>,
    listState: LazyListState,
    it: PageStateData
) {
    // Every page state change from the layout, including retry or reload, starts a new load in the
    // given scope; earlier loads are not cancelled here.
    scope.launch(block = LoadPageCoroutine(listState, model, keyword, refreshState, page, it))
}

@Composable
private fun listItemContent(
    controller: SoftwareKeyboardController?,
    manager: FocusManager,
    keyword: MutableState<String>,
    scope: CoroutineScope,
    model: TraceProductViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    page: MutableState<PageStateData>,
) {
    // The focus requester and hasMore holder are derived on each call from manager and model
    // instead of being passed in by the caller.
    searchField(manager, model, scope, listState, refreshState, requesterOf(manager), controller, keyword, page, hasMoreOf(model))
}

@Composable
private fun stateContent(
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: TraceProductViewModel,
    results: State<List<Trace_product>?>,
    listTemp: State<List<Trace_product>?>,
    pageTemp: State<Number?>,
    showSearch: MutableState<Boolean>,
    keyword: MutableState<String>,
    page: MutableState<PageStateData>,
    pageStateChangeAction: (PageStateData) -> Unit,
    loading: LoadingState,
    context: Context
) {
    // Only listState, refreshState, scope, model, results, page, pageStateChangeAction, loading
    // and context are passed on; listTemp, pageTemp, showSearch and keyword are accepted but not
    // used by this call.
    ResultsContent(listState, refreshState, scope, model, results, page, pageStateChangeAction, loading, context)
}
