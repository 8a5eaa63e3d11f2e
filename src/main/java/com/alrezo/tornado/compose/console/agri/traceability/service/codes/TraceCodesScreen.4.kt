/*
 * Builds the search field and list column for a screen of trace codes. The UI state is held in
 * MutableState objects (keyword text, page state, loading and end flags, container height) that
 * are passed down through every function. The view model's keyword, list and paging fields are
 * written alongside them. A search from the keyboard goes through submitSearch, which sets the
 * loading state and starts loadMore in a coroutine. The clear button goes through clearKeyword,
 * and resetSearch brings back the list and page saved before searching. TraceCodesColumn puts the
 * search header above a DefaultStateLayout that renders whatever pageState holds.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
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
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.TextFieldCopy
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.model.api.agri.trace.Trace_code
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Single-line rounded search field. Losing focus hides the keyboard, the trailing slot holds the
 * clear button, and the IME Search action runs submitSearch with every piece of paging state
 * passed along.
 */
@Composable
private fun SearchKeywordField(
    focusManager: FocusManager,
    homeModel: TraceCodesViewModel,
    scope: CoroutineScope,
    listState: LazyListState,
    ultraState: UltraSwipeRefreshState,
    searchFocus: FocusRequester,
    keyboard: SoftwareKeyboardController?,
    searchKeyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
    isLoadingMore: MutableState<Boolean>,
    endReached: MutableState<Boolean>,
    containerHeight: MutableState<Int>,
) {
    // The value is read through keyword(searchKeyword), so this field recomposes whenever that
    // state changes.
    TextFieldCopy(
        value = keyword(searchKeyword),
        onValueChange = remember {
            { value -> setKeyword(searchKeyword, value) }
        },
        modifier = Modifier
            .padding(end = 10.dp)
            .fillMaxWidth()
            .height(40.dp)
            .focusRequester(searchFocus)
            .onFocusChanged { state ->
                if (!state.isFocused) {
                    // This also runs after submitSearch and resetSearch call
                    // focusManager.clearFocus(true), so both of them close the keyboard through
                    // this branch.
                    keyboard?.hide()
                }
            },
        placeholder = {
        },
        trailingIcon = {
            TrailingClearContent(
                homeModel = homeModel,
                scope = scope,
                keyboard = keyboard,
                searchKeyword = searchKeyword,
                pageState = pageState,
                searchFocus = searchFocus
            )
        },
        singleLine = true,
        shape = CircleShape, colors = TextFieldDefaults.textFieldColors(
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            backgroundColor = colorResource(id = R.color.carbon_grey_200)
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = {
                submitSearch(
                    focusManager = focusManager,
                    homeModel = homeModel,
                    scope = scope,
                    searchKeyword = searchKeyword,
                    pageState = pageState,
                    listState = listState,
                    isLoadingMore = isLoadingMore,
                    endReached = endReached,
                    containerHeight = containerHeight,
                    ultraState = ultraState
                )
            }
        )
    )
}

/**
 * Shows a clear button only while the keyword is non-empty; an empty keyword leaves the trailing
 * slot blank.
 */
@Composable
private fun TrailingClearContent(
    homeModel: TraceCodesViewModel,
    scope: CoroutineScope,
    keyboard: SoftwareKeyboardController?,
    searchKeyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
    searchFocus: FocusRequester,
) {
    if (keyword(searchKeyword).isNotEmpty()) {
        // The click lambda is rebuilt only when homeModel, scope or keyboard changes.
        // searchKeyword, pageState and searchFocus are captured from the first composition with
        // those keys.
        IconButton(
            onClick = remember(
                key1 = homeModel,
                key2 = scope, keyboard
            ) {
                {
                    clearKeyword(
                        homeModel = homeModel,
                        scope = scope,
                        searchKeyword = searchKeyword,
                        pageState = pageState,
                        searchFocus = searchFocus,
                        keyboard = keyboard
                    )
                }
            }
        ) {
        }
    }
}

/**
 * Clears the keyword both in the field state and in the view model, drops the current results,
 * then focuses the field again with the keyboard open so a new search can be typed at once.
 */
private fun clearKeyword(
    homeModel: TraceCodesViewModel,
    scope: CoroutineScope,
    searchKeyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
    searchFocus: FocusRequester,
    keyboard: SoftwareKeyboardController?,
) {
    setKeyword(searchKeyword, "")
    homeModel.keyword.value = ""
    homeModel.list.value = emptyList()
    // The page is set to CONTENT rather than EMPTY, so an empty list after clearing is shown as
    // plain content and not as an empty-state page.
    setPageState(pageState, PageState.CONTENT.obtain())
    // The focus request and keyboard show run inside a coroutine on scope instead of directly in
    // the click handler.
    scope.launch {
        searchFocus.requestFocus()
        keyboard?.show()
    }
}

/**
 * Order matters here. Focus is cleared first, which hides the keyboard through the field's
 * onFocusChanged. The keyword is copied into the view model next, and the LOADING page is set
 * before loadMore starts.
 */
private fun submitSearch(
    focusManager: FocusManager,
    homeModel: TraceCodesViewModel,
    scope: CoroutineScope,
    searchKeyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
    listState: LazyListState,
    isLoadingMore: MutableState<Boolean>,
    endReached: MutableState<Boolean>,
    containerHeight: MutableState<Int>,
    ultraState: UltraSwipeRefreshState,
) {
    // Passing true forces the focus to clear.
    focusManager.clearFocus(true)
    homeModel.keyword.value = keyword(searchKeyword)
    setPageState(pageState, PageState.LOADING.obtain())
    // loadMore is a suspend function, so it has to be launched on scope because the IME callback
    // cannot suspend.
    scope.launch {
        loadMore(
            listState = listState,
            viewModel = homeModel,
            isLoadingMore = isLoadingMore,
            endReached = endReached,
            containerHeight = containerHeight,
            ultraState = ultraState,
            pageState = pageState
        )
    }
}

// Leaves search mode and restores the list and page saved before searching.
private fun resetSearch(
    focusManager: FocusManager,
    homeModel: TraceCodesViewModel,
    searchKeyword: MutableState<String>,
    traceCodesState: State<List<Trace_code>>,
    pageState: MutableState<PageStateData>,
) {
    focusManager.clearFocus(true)
    setKeyword(searchKeyword, "")
    homeModel.keyword.value = ""
    homeModel.showSearch.value = false
    // The list and page number saved before searching come back, so leaving search returns to
    // where the normal list was.
    // If no page was saved, paging starts again from page 1.
    homeModel.page = homeModel.pageTemp.value ?: 1
    homeModel.list.value = homeModel.listTemp.value
    // hasMore is set back to true whatever it was during the search, so the restored list can
    // request further pages.
    homeModel.hasMore.value = true
    val currentList = traceCodes(traceCodesState)
    // The page state follows the list read from traceCodesState: a non-empty list gives CONTENT,
    // and a null or empty list gives EMPTY.
    setPageState(
        pageState,
        (
            if (!currentList.isNullOrEmpty()) {
                PageState.CONTENT
            } else {
                PageState.EMPTY
            }
        ).obtain()
    )
}

/**
 * Stacks the search header above the state layout. Modifier.weight(1f) gives the state layout all
 * the height the header leaves in the Column.
 */
@Composable
private fun TraceCodesColumn(
    scope: CoroutineScope,
    model: TraceCodesViewModel,
    ultraState: UltraSwipeRefreshState,
    listState: LazyListState,
    focusManager: FocusManager,
    keyboard: SoftwareKeyboardController?,
    searchKeyword: MutableState<String>,
    isLoadingMore: MutableState<Boolean>,
    endReached: MutableState<Boolean>,
    pageState: MutableState<PageStateData>,
    traceCodesState: State<List<Trace_code>>,
    hasMore: State<Boolean>,
    showSearch: State<Boolean>,
    containerHeight: MutableState<Int>,
    context: Context
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header content is built by headerContent, which receives the focus, keyboard,
        // keyword and paging state used by the search functions in this file.
        ListItem(
            headlineContent = {
                headerContent(
                    focusManager = focusManager,
                    scope = scope,
                    model = model,
                    ultraState = ultraState,
                    listState = listState,
                    keyboard = keyboard,
                    searchKeyword = searchKeyword,
                    pageState = pageState,
                    isLoadingMore = isLoadingMore,
                    endReached = endReached
                )
            },
        )
        // The layout renders whatever pageState(pageState) returns. The state changes set in
        // clearKeyword, submitSearch and resetSearch therefore switch it between loading, content
        // and empty.
        DefaultStateLayout(
            modifier = Modifier.weight(1f),
            pageStateData = pageState(pageState),
            onPageData = remember(scope, model, ultraState, listState) {
                {
                    onPageDataChanged(
                        scope = scope,
                        model = model,
                        isLoadingMore = isLoadingMore,
                        searchKeyword = searchKeyword,
                        endReached = endReached,
                        ultraState = ultraState,
                        pageState = pageState,
                        listState = listState
                    )
                }
            }
        ) {
            // The body gets the full set of list, paging and search state so it can draw the
            // trace-code list inside the layout.
            statusContent(
                listState = listState,
                ultraState = ultraState,
                scope = scope,
                model = model,
                traceCodesState = traceCodesState,
                hasMore = hasMore,
                showSearch = showSearch,
                containerHeight = containerHeight,
                isLoadingMore = isLoadingMore,
                searchKeyword = searchKeyword,
                endReached = endReached,
                pageState = pageState,
                context = context
            )
        }
    }
}

/**
 * Takes the list scroll state, view model, loading and end flags, container height, refresh state
 * and page state as parameters. Because it suspends, callers such as submitSearch start it with
 * scope.launch.
 */
private suspend fun loadMore(
    listState: LazyListState,
    viewModel: TraceCodesViewModel,
    isLoadingMore: MutableState<Boolean>,
    endReached: MutableState<Boolean>,
    containerHeight: MutableState<Int>,
    ultraState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
) {
}
