/*
 * Lays out the shop sheet's body from top to bottom: a header row with a close button, a rounded
 * search field bound to searchText, and a state layout that switches between the error and list
 * views according to the current page state. Every holder arrives from ShowShopSheet and is passed
 * on under new names: ShopSheetErrorContent and shopSheetRefreshContent get searchText as
 * errorText, pageIndex as retryCount and filteredShops as loading. Typing only updates searchText;
 * the keyword effect in ShowShopSheet does the reloading, while the retry, refresh and load-more
 * paths below write back into the same holders.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.size
import com.lornera.app.v3.helper.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Text
import com.alrezo.tornado.model.bean.SearchDataBean
import androidx.compose.foundation.background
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
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bottom-sheet body for picking shops. All state is hoisted to the caller and passed as holders,
 * so the retry and success paths below read and write the same search text, page index and shop
 * lists.
 */
@Composable
internal fun ShowShopSheetContent(
    focusManager: FocusManager, focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope,
    viewModel: TraceBaseEditViewModel,
    refreshState: UltraSwipeRefreshState,
    dismissWithCheck: () -> Unit,
    searchText: MutableState<String>,
    pageState: MutableState<PageStateData>,
    pageIndex: MutableIntState,
    draftShops: MutableState<List<SearchDataBean.MerchantData>?>,
    filteredShops: MutableState<Boolean>,
    shopSheets: State<SearchDataBean.MerchantData?>
) {
    // Only the top corners are rounded, so the sheet meets the bottom edge of the screen flush.
    // The clip comes before the background so the white fill follows the rounded shape.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
            .background(colorResource(id = R.color.white))
    ) {
        // The close button calls dismissWithCheck, the same callback the list rows receive as
        // onRefresh, so both paths close the sheet the same way.
        ListItem(
            headlineContent = {
                Text("选择店铺", fontSize = 16.sp, maxLines = 1)
            },
            trailingContent = {
                IconButton(onClick = dismissWithCheck) {
                    // This Icon comes from the app's helper package rather than from material3; it
                    // takes the painter and a fixed 24dp size.
                    Icon(painter = painterResource(R.drawable.ic_baseline_close_24), modifier = Modifier.size(24.dp))
                }
            }
        )
        // The negative vertical offset pulls the search field up into the header's bottom padding.
        // Offset does not change layout size, so the content below keeps its position.
        TextFieldCopy(
            value = searchText.value,
            onValueChange = { searchText.value = it },
            modifier = Modifier
                .offset(0.dp, -10.dp)
                .padding(10.dp, 0.dp, 10.dp, 0.dp)
                .fillMaxWidth()
                .height(40.dp)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Hides the keyboard whenever the field loses focus, for example when focus is
                    // cleared from the keyboard action. The call is skipped when no keyboard
                    // controller is available.
                    if (!it.isFocused) {
                        // onFocusChanged also fires once with the field's initial unfocused state
                        // when the modifier is attached, so that first report also asks the
                        // keyboard to hide.
                        keyboardController?.hide()
                    }
                },
            placeholder = {
                Text("搜索", fontSize = 14.sp)
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onSearch = {
                focusManager.clearFocus(true)
            }),
            singleLine = true,
            trailingIcon = {
                if (searchText.value.isNotEmpty()) {
                    // Empties the query but does not itself reload. Any refresh has to come from
                    // whoever observes searchText.
                    IconButton(onClick = { searchText.value = "" }) {
                        // Setting an empty string triggers the keyword effect in ShowShopSheet,
                        // which shows the search hint and sets the merchant list to null. This
                        // button then disappears, because the trailing icon is drawn only while
                        // searchText is non-empty.
                        Icon(painter = painterResource(R.drawable.ic_clear_black_24dp))
                    }
                }
            },
            shape = CircleShape,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colorResource(id = R.color.carbon_grey_200),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
        )
        // The layout switches on pageState. Retry reloads the list, and the success content gets
        // the same state holders, so paging and filtering there update the state this layout
        // watches.
        DefaultStateLayout(
            pageStateData = pageState.value,
            onRetry = {
                scope.launch {
                    // Runs in the caller's scope, so the load is cancelled with that scope rather
                    // than tied to this sheet's composition. It reuses the current pageIndex and
                    // searchText, so a retry repeats the request that failed.
                    loadData(viewModel, refreshState, searchText, pageIndex, pageState, draftShops, filteredShops)
                }
            }, error = { stateData ->
                ShopSheetErrorContent(
                    coroutineScope = scope,
                    viewModel = viewModel,
                    refreshState = refreshState,
                    errorText = searchText,
                    retryCount = pageIndex,
                    pageState = pageState,
                    merchants = draftShops,
                    loading = filteredShops,
                    it = stateData
                )
            }, content = {
                this@Column.shopSheetRefreshContent(
                    refreshState = refreshState,
                    coroutineScope = scope,
                    viewModel = viewModel,
                    errorText = searchText,
                    retryCount = pageIndex,
                    pageState = pageState,
                    merchants = draftShops,
                    loading = filteredShops,
                    onRefresh = dismissWithCheck,
                    listState = shopSheets
                )
            }
        )
    }
}
