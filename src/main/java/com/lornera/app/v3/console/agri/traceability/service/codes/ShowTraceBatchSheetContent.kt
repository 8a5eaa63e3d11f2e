/*
 * Lays out the batch picker sheet: a header with the title, the caller's slot and a close button,
 * then the keyword field, then a state layout that shows loading, empty, error or the batch list.
 * It keeps no state of its own; every holder comes from ShowTraceBatchSheet and is written in
 * place. Because the parent's LaunchedEffect is keyed on the keyword, each edit in the field,
 * including the clear button, restarts loading from page 1. Retry follows the same order as that
 * effect: set the page to 1, then call loadBatches, so both paths write the holders the list
 * reads.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.TextFieldCopy
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content of the trace batch selection sheet: a title row with a close button, a search
// field with a clear button, and the paged state layout holding the batch list.
@Composable
internal fun showTraceBatchSheetContent(
    manager: FocusManager,
    requester: FocusRequester,
    controller: SoftwareKeyboardController?,
    scope: CoroutineScope,
    viewModel: TraceCodeEditViewModel,
    state: UltraSwipeRefreshState,
    element: @Composable () -> Unit,
    action: () -> Unit,
    traceBatchText: MutableState<String>,
    traceBatchPage: MutableState<PageStateData>,
    traceBatchPageIndex: MutableIntState,
    traceBatchList: MutableState<List<Trace_batch>?>,
    hasMore: MutableState<Boolean>,
    action1: (trace: Trace_batch) -> Unit,
    currentBatch: Trace_batch?
) {
    // The top corners are clipped before the white background is drawn, so the background follows
    // the 20 dp rounded shape; action is the sheet's dismiss callback, action1 receives a tapped
    // batch and currentBatch marks the selected row.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(colorResource(id = R.color.white))
    ) {
        // The close button's click handler is remembered with action as its key, so a new wrapper
        // is built only when the caller passes a different dismiss callback.
        ListItem(
            headlineContent = {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Kept to one line so the header row stays a single line next to the caller's
                    // slot.
                    Text(
                        text = "选择溯源批次",
                        fontSize = 16.sp,
                        maxLines = 1
                    )
                    // The caller's slot sits on the same line, just after the title.
                    element()
                }
            },
            trailingContent = {
                IconButton(onClick = remember(action) {
                    { action() }
                }){
                    Icon(imageVector = Icons.Default.Close, contentDescription = "close")
                }
            }
        )
        // Typing only updates traceBatchText. The text is used as the keyword filter the next time
        // the list reloads.
        TextFieldCopy(
            value = traceBatchText.value,
            onValueChange = {
                traceBatchText.value = it
            },
            modifier = Modifier
                .offset(y = (-5).dp)
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(40.dp)
                .focusRequester(requester)
                .onFocusChanged {
                    // Whenever the field loses focus, including through the keyboard action below,
                    // the soft keyboard is hidden as well.
                    if (!it.isFocused) {
                        //失去焦点隐藏键盘
                        controller?.hide()
                    }
                },
            placeholder = {
            },
            trailingIcon = {
                if (traceBatchText.value.isNotEmpty()) {
                    // The clear button appears only while there is text to clear.
                    IconButton(onClick = {
                        traceBatchText.value = ""
                    }){
                        // Setting the keyword to empty also hides this button and changes the
                        // LaunchedEffect key, so the list reloads from page 1 with no keyword
                        // filter.
                        Icon(imageVector = Icons.Default.Clear, contentDescription = "clear")
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onSearch = {
                manager.clearFocus(force = true)
            }),
            singleLine = true,
            shape = CircleShape,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colorResource(id = R.color.carbon_grey_200),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
        )
        // The remember keys cover only scope, viewModel and state. The other inputs are state
        // holders whose values are read when a reload runs, so their changes don't need a new
        // lambda.
        DefaultStateLayout(
            pageStateData = traceBatchPage.value,
            onRetry = {
                scope.launch {
                    // Needed because a failed load-more rolls the page back rather than to 1.
                    // Example: if the error came while asking for page 3, the page holds 2, and
                    // without this reset loadBatches would fetch page 2 again and append it to the
                    // list.
                    setPage(traceBatchPageIndex, 1)
                    // Runs in scope rather than in the LaunchedEffect, so it ends only when the
                    // sheet leaves composition, not when the keyword changes.
                    loadBatches(viewModel, state, traceBatchPageIndex, traceBatchPage, traceBatchText, traceBatchList, hasMore)
                }
            },
        ) {
            // The list receives the same holders, so its refresh and load-more write exactly where
            // loadBatches writes.
            traceBatchSheetContent(
                state, scope, viewModel, traceBatchList, traceBatchPageIndex, traceBatchPage,
                traceBatchText, hasMore, action1, currentBatch
            )
        }
    }
}
