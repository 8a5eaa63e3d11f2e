/*
 * Lays out the variety picker and wires its controls to the holders owned by the hosting sheet.
 * Typing only writes searchKeywords; the host's keyword effect turns that into a first-page
 * reload. Retry, pull-to-refresh and load-more set page themselves and call loadVarieties in the
 * passed scope. list, hasMore and pageState are only read here, since loadVarieties writes them.
 * The pickVariety state decides which row is highlighted, and a row tap writes the view model's
 * pickVariety before closing the sheet.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.TextFieldCopy
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import com.zj.statelayout.StateLayoutData
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItemDefaults
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.lornera.app.http.model.api.agri.farm.basic.Common_variety
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import kotlinx.coroutines.launch

/**
 * Content of the variety sheet: a header with a close button, a search field and the paged list.
 */
@Composable
internal fun showVarietySheetContent(
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope,
    viewModel: TraceProductEditViewModel,
    refreshState: UltraSwipeRefreshState,
    onClickDismiss: () -> Unit,
    searchKeywords: MutableState<String>,
    pageState: MutableState<PageStateData>,
    page: MutableIntState,
    list: MutableState<List<Common_variety>?>,
    hasMore: MutableState<Boolean>,
    pickVariety: State<Common_variety?>,
) {
    // Only the top corners are rounded, so the column sits as a sheet anchored to the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(color = colorResource(id = R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // The header's close button calls the same onClickDismiss that a row tap uses, so closing
        // without a pick leaves pickVariety unchanged.
        ListItem(
            headlineContent = {
                Text(text = "选择品种")
            },
            trailingContent = {
                IconButton(onClick = {
                    onClickDismiss.invoke()
                }) {
                    // No content description is given, so screen readers get no label for this
                    // close button.
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        )

        // The search field only writes the keyword into searchKeywords; the list and footer read
        // the same holder, so clearing or editing it here is what they see.
        TextFieldCopy(
            value = searchKeywords.value,
            onValueChange = { searchKeywords.value = it },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colorResource(id = R.color.carbon_grey_200),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
            modifier = Modifier
                .offset(y = (-5).dp)
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(40.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (!focusState.isFocused) {
                        // Losing focus, for example when the search action clears focus, also
                        // hides the soft keyboard; the controller may be null, in which case
                        // nothing is hidden.
                        keyboardController?.hide()
                    }
                },
            shape = CircleShape,
            placeholder = {
                Text(text = "搜索")
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus(true) }),
            trailingIcon = {
                if (searchKeywords.value.isNotEmpty()) {
                    // The clear button is shown only while the keyword is non-empty and resets it
                    // to an empty string.
                    IconButton(onClick = { searchKeywords.value = "" }) {
                        // Like the header's close icon, this one has no content description.
                        Icon(Icons.Default.Close, contentDescription = null)
                    }

                }
            }
        )


        // Read once here so the state layout gets a single snapshot of the page state for this
        // composition, while the list and footer still receive the mutable holder and can write
        // new states back.
        DefaultStateLayout(
            pageStateData = pageState.value,
            onRetry = {
                scope.launch {
                    // Retry always restarts from page 1. A retried load-more therefore reloads the
                    // first page and replaces the list instead of appending.
                    page.intValue = 1
                    // The keyword passed is the current searchKeywords, so a retry uses whatever
                    // is typed now, not the keyword of the failed request.
                    loadVarieties(viewModel, refreshState, page, pageState, searchKeywords, list, hasMore)
                }
            },
        ) {
            // Refresh and load-more stay off until the first successful load makes list non-null.
            // A failed first load leaves both disabled, and only retry remains.
            UltraSwipeRefresh(
                state = refreshState,
                onRefresh = {
                    scope.launch {
                        // Resetting to page 1 makes loadVarieties replace the list rather than
                        // append to it.
                        page.intValue = 1
                        loadVarieties(viewModel, refreshState, page, pageState, searchKeywords, list, hasMore)
                    }
                },
                onLoadMore = {
                    scope.launch {
                        // page advances before the request. For example, after pages 1 and 2 have
                        // loaded, the next pull asks for page 3 and appends its items.
                        page.intValue += 1
                        loadVarieties(viewModel, refreshState, page, pageState, searchKeywords, list, hasMore)
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.grey_v2)),
                refreshEnabled = list.value != null,
                loadMoreEnabled = list.value != null,
                footerIndicator = {
                    if (hasMore.value) ClassicRefreshFooter(it) else DefaultNoMoreRefreshFooter()
                },
            ) {
                // The bottom padding and navigationBarsPadding keep the last variety reachable
                // above the system bar. The 1 dp spacing lets the grey background show as
                // dividers.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .navigationBarsPadding(),
                    contentPadding = PaddingValues(bottom = 50.dp),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                ) {
                    // Rows are keyed by id, so rows keep their identity as pages are appended.
                    // LazyColumn requires keys to be unique, so the same id appearing on two
                    // loaded pages fails at layout.
                    items(list.value.orEmpty(), key = { it.id }) { variety ->
                        // The picked variety is highlighted; a tap stores the pick and closes the sheet.
                        ListItem(
                            headlineContent = { Text(text = variety.info.name.orEmpty()) },
                            colors = ListItemDefaults.colors(
                                containerColor = if (pickVariety.value?.id == variety.id)
                                    colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
                                else colorResource(id = R.color.white)
                            ),
                            modifier = Modifier.clickable {
                                // The pick is written before the dismiss callback runs, so the
                                // view model already holds it when the sheet closes.
                                viewModel.pickVariety.value = variety
                                onClickDismiss()
                            },
                        )
                    }
                }
            }
        }
    }
}
