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
    productX: MutableState<GetProductServiceListDataResponse.ProductXX?>,
    productTitle: MutableState<String?>,
    selectedList: State<List<Purpose>>,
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
                        Icon(Icons.Default.Close, contentDescription = null)
                    }

                }
            }
        )


        // Read once here so the state layout gets a single snapshot of the page state for this
        // composition, while the list and footer still receive the mutable holder and can write
        // new states back.
        val currentPageState = pageState.value

        // Remembered on scope, viewModel and refreshState so the same callback instance is passed
        // to the state layout across recompositions, rather than a new lambda each time the sheet
        // recomposes.
        @Suppress("NAME_SHADOWING") val onStateChange: (PageStateData) -> Unit =
            remember(scope, viewModel, refreshState) {
                { _ ->
                    // Reload from the first page when the state layout asks for it.
                    scope.launch {
                        // Resetting to page 1 before starting the refresh lets the refresh load
                        // the first page again instead of appending to the previous page count.
                        page.intValue = 1
                        refreshState.startRefresh()
                    }
                }
            }

        // The footer receives onClickDismiss and selectedList as well, so closing the sheet and
        // the chosen purposes are handled from the footer as well as the header.
        DefaultStateLayout(
            pageStateData = currentPageState,
            onRetry = onStateChange,
            content = { stateLayoutData: StateLayoutData ->
                TraceProductEditList(
                    scope = scope,
                    viewModel = viewModel,
                    refreshState = refreshState,
                    pageState = pageState,
                    page = page,
                    productX = productX,
                    searchKeywords = searchKeywords,
                    productTitle = productTitle
                )
            },
            footer = {
                DefaultSuperSwipeRefreshFooter(
                    refreshState = refreshState,
                    scope = scope,
                    viewModel = viewModel,
                    productX = productX,
                    page = page,
                    pageState = pageState,
                    searchKeywords = searchKeywords,
                    productTitle = productTitle,
                    onClickDismiss = onClickDismiss,
                    selectedList = selectedList
                )
            }
        )
    }
}
