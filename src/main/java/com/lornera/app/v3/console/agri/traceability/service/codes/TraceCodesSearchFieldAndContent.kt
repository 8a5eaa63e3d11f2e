/*
 * Builds the trace-code screen's keyword search field and the body under it, working on keyword
 * and page state objects that the caller owns and passes in. Keystrokes only change the local
 * keyword. The search key copies it into the view model, shows LOADING and launches refreshData,
 * which sets the final page state. The clear button empties the keyword and the list and gives
 * focus back to the field. onCancelSearch leaves search mode by restoring the saved list and page.
 * ScreenContent puts the filter row above a state layout whose retry goes to onPageStateRetry.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import android.content.Context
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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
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
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Trace-code list screen: the keyword search field with its clear and search
 * actions, and the body that holds the list header and the state layout.
 */

@Composable
internal fun KeywordField(
    focusManager: FocusManager,
    viewModel: TraceCodesViewModel,
    scope: CoroutineScope,
    keyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
    listState: LazyListState,
    pickedProduct: MutableState<Trace_product?>,
    valid: MutableState<ValidModel>,
    pickedBatch: MutableState<Trace_batch?>,
    refreshState: UltraSwipeRefreshState,
    keywordFocusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
    // The field reads its text through keywordValue and writes it through setText, so typing
    // changes only the caller's keyword state and starts no request until the search key is
    // pressed.
    TextFieldCopy(
        value = keywordValue(keyword),
        onValueChange = { setText(keyword, it) },
        modifier = Modifier
            .padding(end = 10.dp)
            .fillMaxWidth()
            .height(40.dp)
            .focusRequester(keywordFocusRequester)
            // Hide the keyboard once the field loses focus
            .onFocusChanged {
                // Only losing focus acts here: gaining focus leaves the keyboard as it is, and a
                // null controller makes the hide a no-op.
                if (!it.isFocused) {
                    keyboardController?.hide()
                }
            },
        placeholder = { Text(text = "Search") },
        trailingIcon = {
            TrailingIcon(viewModel, scope, keyboardController, keyword, pageState, keywordFocusRequester)
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = {
                onSearch(focusManager, viewModel, scope, keyword, pageState, listState, pickedProduct, valid, pickedBatch, refreshState)
            }
        ),
        singleLine = true,
        shape = CircleShape,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = colorResource(R.color.carbon_grey_200),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(16.dp, 4.dp),
    )
}

// Clear button, shown only while a keyword is entered
@Composable
private fun TrailingIcon(
    viewModel: TraceCodesViewModel,
    scope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    keyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
    keywordFocusRequester: FocusRequester,
) {
    // Read from state, so the check runs again on each recomposition: the first typed character
    // makes the button appear, and an empty keyword removes it.
    if (keywordValue(keyword).isNotEmpty()) {
        IconButton(
            onClick = {
                ClearKeyword(viewModel, scope, keyword, pageState, keywordFocusRequester, keyboardController)
            }
        ) {
            ClearIcon()
        }
    }
}

@Composable
private fun ClearIcon() {
    Icon(
        imageVector = Icons.Filled.Clear,
        contentDescription = null,
    )
}

/**
 * A plain function called from onClick, not a composable. The list becomes an empty list rather
 * than null, and the page is set to CONTENT rather than EMPTY, so the body shows no rows and no
 * empty placeholder. showSearch is left alone, so the screen stays in search mode.
 */
private fun ClearKeyword(
    viewModel: TraceCodesViewModel,
    scope: CoroutineScope,
    keyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
    keywordFocusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
    setText(keyword, "")
    viewModel.keyword.value = ""
    viewModel.list.value = emptyList()
    setPageState(pageState, PageState.CONTENT.obtain())
    // Put the cursor back into the search field
    scope.launch {
        keywordFocusRequester.requestFocus()
        keyboardController?.show()
    }
}

/**
 * Runs on the IME search action. A blank keyword is not filtered out here, so it still starts a
 * refresh with an empty search term.
 */
private fun onSearch(
    focusManager: FocusManager,
    viewModel: TraceCodesViewModel,
    scope: CoroutineScope,
    keyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
    listState: LazyListState,
    pickedProduct: MutableState<Trace_product?>,
    valid: MutableState<ValidModel>,
    pickedBatch: MutableState<Trace_batch?>,
    refreshState: UltraSwipeRefreshState,
) {
    // Forcing focus off triggers the field's onFocusChanged handler, which hides the keyboard
    // before loading starts.
    focusManager.clearFocus(true)
    // The view model copy is written before refreshData is launched, so the refresh reads the term
    // just submitted and not an earlier one.
    viewModel.keyword.value = keywordValue(keyword)
    // LOADING is set before the coroutine starts, so the state layout shows loading while
    // refreshData runs and that call sets the final page state.
    setPageState(pageState, PageState.LOADING.obtain())
    scope.launch {
        // The refresh gets the picked product, picked batch and valid state too, so a keyword
        // search runs together with the filters currently chosen in the header row.
        refreshData(viewModel, valid, pickedProduct, pickedBatch, refreshState, pageState, listState)
    }
}

// Leaves search mode and restores the list that was shown before searching
internal fun onCancelSearch(
    focusManager: FocusManager,
    viewModel: TraceCodesViewModel,
    keyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
) {
    // Focus is forced off, which also hides the keyboard through the field's focus handler.
    focusManager.clearFocus(true)
    setText(keyword, "")
    viewModel.keyword.value = ""
    viewModel.showSearch.value = false
    // Restores the list and page saved before the search; keyword and showSearch are reset first
    // so the view model is no longer in search mode when the saved values return. The page goes
    // back before the list, since setting the list stores the current page in pageTemp.
    viewModel.page = viewModel.pageTemp.value
    viewModel.list.value = viewModel.listTemp.value
    // Set to true whatever the saved list held, so paging can ask for the next page of the
    // restored list again.
    viewModel.hasMore.value = true
    // Recomputed from the restored list itself: null or empty shows the empty state.
    setPageState(pageState, (if (viewModel.list.value.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain())
}

/**
 * The padding from the outer layout is applied before fillMaxSize, so the content fills only the
 * area inside those insets, and WaitLoginScreen decides whether the list body is shown at all.
 */
@Composable
internal fun ScreenContent(
    scope: CoroutineScope,
    viewModel: TraceCodesViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    pickedProduct: MutableState<Trace_product?>,
    valid: MutableState<ValidModel>,
    pickedBatch: MutableState<Trace_batch?>,
    pageState: MutableState<PageStateData>,
    hasMore: State<Boolean>,
    codes: State<List<Trace_code>?>,
    showSearch: State<Boolean>,
    keyword: MutableState<String>,
    context: Context,
    paddingValues: PaddingValues,
) {
    WaitLoginScreen(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
        ListContent(
            scope, viewModel, refreshState, listState, focusManager, keyboardController,
            pickedProduct, valid, pickedBatch, pageState, hasMore, codes, showSearch, keyword, context,
        )
    }
}

@Composable
private fun ListContent(
    scope: CoroutineScope,
    viewModel: TraceCodesViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    pickedProduct: MutableState<Trace_product?>,
    valid: MutableState<ValidModel>,
    pickedBatch: MutableState<Trace_batch?>,
    pageState: MutableState<PageStateData>,
    hasMore: State<Boolean>,
    codes: State<List<Trace_code>?>,
    showSearch: State<Boolean>,
    keyword: MutableState<String>,
    context: Context,
) {
    Column {
        // The filter row sits in the headline slot of a ListItem as a fixed header, and it gets
        // the same pickedProduct, pickedBatch, valid and pageState objects that the search uses.
        ListItem(
            headlineContent = {
                TraceCodesFilterRow(
                    focusManager, scope, viewModel, refreshState, listState, keyboardController,
                    pickedProduct, valid, pickedBatch, pageState,
                )
            }
        )
        // weight(1f) gives the state layout all the column height left under the header. Its first
        // lambda is the retry action, and the value it receives is passed on to onPageStateRetry
        // unchanged.
        DefaultStateLayout(
            Modifier.weight(1f),
            pageStateValue(pageState),
            {
                onPageStateRetry(scope, viewModel, valid, pickedProduct, pickedBatch, refreshState, pageState, listState, it)
            },
        ) {
            // The list body shares refreshState and listState with the search and retry paths, so
            // a refresh started from any of them updates the same list, scroll position and
            // refresh indicator.
            ListStateContent(
                listState, refreshState, scope, viewModel, hasMore, codes, showSearch, keyword,
                valid, pickedProduct, pickedBatch, pageState, context,
            )
        }
    }
}
