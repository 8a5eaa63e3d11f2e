/*
 * Lays out the trace product sheet: a title row with a caller-supplied slot and a close button, a
 * search field bound to the query holder, and a DefaultStateLayout that chooses the error branch
 * or the list branch from pageState. It keeps no state of its own; every holder comes from
 * ShowTraceProductSheet, so typing here changes the keyword that keys the caller's reload effect.
 * Retry goes through retryLoadFromError, and the error and list branches go through
 * ProductSheetErrorContent and ProductSheetContent, all with the same scope, view model and
 * holders. A chosen row reaches onProductSelected only when it is non-null.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.TextFieldCopy
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

// 溯源产品选择弹窗的内容：标题栏、搜索框与产品列表
@Composable
internal fun ShowTraceProductSheetContent(
    modifier: Modifier,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    softwareKeyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope,
    viewModel: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    titleContent: @Composable () -> Unit,
    onClose: () -> Unit,
    query: MutableState<String>,
    pageState: MutableState<PageStateData>,
    page: MutableIntState,
    products: MutableState<List<Trace_product>?>,
    noMoreData: MutableState<Boolean>,
    onProductSelected: (Trace_product) -> Unit,
    selectedProduct: Trace_product?
) {
    // Draws the sheet body: a header row with close button, a pill-shaped search field, then a
    // state-driven product list. All list state (query, page, products, noMoreData, pageState) is
    // hoisted and passed in, so the caller owns it and it survives recomposition of this sheet.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(colorResource(R.color.white))
    ) {
        // titleContent is placed right after the fixed title inside the same row, so callers can
        // append extra header content without replacing the title.
        ListItem(
            headlineContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // maxLines = 1 keeps the header to one line so the row height stays fixed when
                    // titleContent adds more.
                    Text("选择溯源产品", fontSize = 16.sp, maxLines = 1)
                    // Whatever titleContent emits is laid out in the same vertically centred row,
                    // so it lines up with the centre of the title text.
                    titleContent()
                }
            },
            trailingContent = {
                IconButton(
                    onClick = { onClose() }
                ) {
                    // The close icon reuses a content description of "举报" while its action is
                    // onClose; screen readers announce that text, not the closing action.
                    Icon(
                        painterResource(id = R.drawable.ic_baseline_close_24),
                        contentDescription = "举报",
                        modifier = Modifier.size(24.dp)
                    )
                }
            }

        )
        // The field is bound straight to query; every keystroke writes query.value, and clearing
        // it sets the empty string, so listeners on query see both typing and clearing.
        TextFieldCopy(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier
                .offset(y = (-5).dp)
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(40.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    // 失去焦点时收起键盘
                    if (!focusState.isFocused) {
                        // Hiding on focus loss covers both the Done action, which clears focus,
                        // and focus moving elsewhere, so the keyboard does not stay open over the
                        // list.
                        softwareKeyboardController?.hide()
                    }
                },
            placeholder = { Text("搜索", fontSize = 14.sp) },
            singleLine = true,
            trailingIcon = {
                if (query.value.isNotEmpty()) {
                    // The clear button appears only while there is text, so an empty query never
                    // shows a no-op button.
                    IconButton(
                        onClick = {
                            query.value = ""
                        }
                    )
                    {
                        // Clearing writes an empty query, which changes the caller's effect key.
                        // The caller then reloads from page 1 and sends null as the keyword.
                        Icon(
                            painterResource(R.drawable.ic_clear_black_24dp),
                            "Clear text"
                        )
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus(true)
            }),
            shape = RoundedCornerShape(50),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colorResource(id = R.color.carbon_grey_200),
                focusedIndicatorColor = Color.Transparent, //hide the indicator
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(vertical = 4.dp, horizontal = 16.dp)
        )

        // pageState picks which branch renders. onRetry and the error layout both receive the same
        // query, page and products holders, so a retry reloads with the current search text rather
        // than starting from an empty query.
        DefaultStateLayout(
            pageStateData = pageState.value,
            onRetry = {
                retryLoadFromError(scope, page, viewModel, refreshState, query, pageState, products, noMoreData, it)
            },
            error = { stateData ->
                ProductSheetErrorContent(
                    scope, viewModel, refreshState, query, page, pageState, products, noMoreData, stateData
                )
            },
            content = {
                ProductSheetContent(
                    refreshState, scope, viewModel, query, page, pageState, products, noMoreData,
                    { it?.let(onProductSelected) }, selectedProduct
                )
            }
        )
    }
}
