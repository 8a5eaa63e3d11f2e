/*
 * Builds the task type list screen with a keyword search field above a list whose page state is
 * switched between loading, content and empty. Submitting a search writes the keyword into the
 * model, sets the page to loading, scrolls to the top and sets the swipe-refresh state to
 * refreshing. Clearing the field empties both the keyword and the model list. closeTaskTypeSearch
 * puts back the list and page number that the model holds in listTemp and pageTemp. The search
 * text and page state are MutableStates shared by reference, so the header, field and list body
 * all read and write the same values.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import com.lornera.app.http.model.api.agri.sys.Common_task_type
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

// Search field of the task type list: submitting searches by keyword, the trailing
// button clears the text and gives the focus back to the field.
@Composable
private fun TaskTypeSearchField(
    focusManager: FocusManager,
    model: TaskTypeViewModel,
    scope: CoroutineScope,
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    searchText: MutableState<String>,
    pageState: MutableState<PageStateData>,
) {
    TextFieldCopy(
        value = searchText.value,
        onValueChange = { searchText.value = it },
        modifier = Modifier
            .padding(end = 10.dp)
            .fillMaxWidth()
            .height(40.dp)
            .focusRequester(focusRequester)
            .onFocusChanged {
                // The keyboard is hidden whenever focus leaves the field, so the clearFocus calls
                // in onSearch and closeTaskTypeSearch also hide it.
                if (!it.isFocused) {
                    keyboardController?.hide()
                }
            },
        placeholder = {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        },
        trailingIcon = {
            if (searchText.value.isNotEmpty()) {
                // The button exists only while the text is non-empty, so it disappears after its
                // own click empties the text.
                IconButton(
                    onClick = {
                        searchText.value = ""
                        model.keyword.value = ""
                        model.list.value = emptyList()
                        pageState.value = PageState.CONTENT.obtain()
                        scope.launch {
                            // The focus request and keyboard show run in a coroutine on scope,
                            // after the state changes above have been made.
                            focusRequester.requestFocus()
                            keyboardController?.show()
                        }
                    }
                ) {
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = {
                focusManager.clearFocus(true)
                model.keyword.value = searchText.value
                pageState.value = PageState.LOADING.obtain()
                scope.launch {
                    // scrollToItem is a suspend call, hence the launch; the list is moved to item
                    // 0 before refreshing is set to true.
                    listState.scrollToItem(0)
                    refreshState.isRefreshing = true
                }
            }
        ),
        singleLine = true,
        shape = CircleShape,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = colorResource(R.color.carbon_grey_200),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
    )
}

// Leaves search mode and restores the list and page that were shown before searching.
private fun closeTaskTypeSearch(
    focusManager: FocusManager,
    model: TaskTypeViewModel,
    searchText: MutableState<String>,
    taskTypes: State<List<Common_task_type>>,
    pageState: MutableState<PageStateData>,
) {
    // Passing true forces the focus to clear, and through onFocusChanged in the field this also
    // hides the keyboard.
    focusManager.clearFocus(true)
    searchText.value = ""
    model.keyword.value = ""
    model.showSearch.value = false
    // The model list is replaced by the saved copy in listTemp, and the page number by pageTemp,
    // so paging continues from where the list was before the search.
    model.list.value = model.listTemp.value
    model.page = model.pageTemp.value
    // hasMore is set to true whatever its value was before the search.
    model.hasMore.value = true
    // Read back from the model so the page state below is based on the restored list.
    val list = model.list.value
    // The page state follows model.list, the list just restored, rather than taskTypes, which
    // still holds the search results. A null or empty list shows the empty page and anything else
    // shows the content.
    pageState.value = (if (!list.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY).obtain()
}

/**
 * Lays out the screen body inside WaitLoginScreen with the outer padding: a header row above a
 * state layout. It passes the same shared states to the header, the page-change callback and the
 * list body. pageLayoutState and pageState are two separate states, and both are handed to each of
 * the three.
 */
@Composable
private fun TaskTypeListContent(
    scope: CoroutineScope,
    model: TaskTypeViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    searchText: MutableState<String>,
    taskTypes: State<List<Common_task_type>>,
    pageLayoutState: MutableState<PageStateData>,
    pageState: MutableState<PageStateData>,
    taskTypeList: State<List<Common_task_type>>,
    refreshing: State<LoadingState>,
    noMore: State<Boolean>,
    showDeleteDialog: MutableState<Boolean>,
    onTaskTypeClick: (Common_task_type) -> Unit,
    deleteTaskResult: State<*>,
    loading: LoadingState,
    padding: PaddingValues,
) {
    WaitLoginScreen(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize(),
    ) {
        // The header and the state layout are stacked vertically, and the state layout uses the
        // space left below the header.
        Column {
            // The header is built by taskTypeListHeader inside the ListItem headline slot. It
            // receives the keyboard and focus controllers together with the shared search and page
            // states.
            ListItem(
                headlineContent = {
                    taskTypeListHeader(
                        keyboardController,
                        focusManager,
                        searchText,
                        taskTypes,
                        scope,
                        model,
                        refreshState,
                        listState,
                        pageLayoutState,
                        pageState,
                    )
                }
            )

            // weight(1f) gives the state layout the remaining height of the Column.
            // pageState.value selects which page it shows, and each requested page change goes to
            // taskTypeListPageChanged.
            DefaultStateLayout(
                Modifier.weight(1f),
                pageState.value,
                { nextPage ->
                    taskTypeListPageChanged(
                        scope,
                        model,
                        searchText,
                        pageLayoutState,
                        refreshState,
                        pageState,
                        listState,
                        nextPage,
                    )
                },
            ) {
                // The list body is built by taskTypeListEmptyOrContent with the list, refresh,
                // paging and delete-dialog states and the click callback.
                taskTypeListEmptyOrContent(
                    listState,
                    refreshState,
                    scope,
                    model,
                    taskTypeList,
                    refreshing,
                    noMore,
                    showDeleteDialog,
                    searchText,
                    pageLayoutState,
                    pageState,
                    onTaskTypeClick,
                    deleteTaskResult,
                    loading,
                )
            }
        }
    }
}
