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
private fun showTraceBatchSheetContent(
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
    traceCode: MutableState<Trace_code?>,
    traceType: MutableState<Int?>,
    action1: (trace: Trace_batch) -> Unit,
    currentBatch: Trace_batch
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(colorResource(id = R.color.white))
    ) {
        ListItem(
            headlineContent = {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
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
            pageState = traceBatchPage.value, onPageChange = remember(scope, viewModel, state) {
                {
                    //重新加载
                    scope.launch {
                        // The code is read inside the coroutine, so a reload uses the code
                        // selected at that moment, not the one from composition.
                        val code = traceCode.value
                        if (code == null) {
                            // With no trace code selected, no request is made and the page is
                            // resolved with an empty list.
                            onPageChange(viewModel, state, listOf(), it)
                        } else {
                            // The page index, search keywords and the code's cropType form the
                            // request. The flag is true for every trace type other than
                            // TRACE_TYPE_TYPE_PICK, including a null type.
                            viewModel.pageTraceBatchCode(
                                TracePageRequest(
                                    TraceCodePageRequest(
                                        page = traceBatchPageIndex.intValue,
                                        keywords = traceBatchText.value,
                                        source = code.cropType
                                    )
                                ),
                                traceType.value != TraceRepository.TRACE_TYPE_TYPE_PICK,
                                code.batchCode,
                                onSuccess = { chunked ->
                                    onPageChange(viewModel, state, chunked, it)
                                },
                                onError = {
                                    traceBatchPage.value.loadSir = PageStateLoadSir.ERROR
                                }
                            )
                        }
                    }
                }
            },
            error = {
            }
        ) {
            // The batches are laid out two per row. For example, 5 batches become
            // [[a,b],[c,d],[e]], so the last row can hold a single item.
            DataListSheet1(
                data = traceBatchPage.value.listData.chunked(2)
            ) {
                // chunked never produces an empty chunk, so the first item always exists.
                val row = this[0]
                // This is null only for the odd item at the end of the list.
                val row1 = this.getOrNull(1)
                Row(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An item shows as selected when it equals the current batch under ==, which
                    // uses equals rather than reference identity.
                    TraceBatchItem(
                        trace = row,
                        onCheckedChange = action1,
                        selected = currentBatch == row
                    )
                    if (row1 != null) {
                        TraceBatchItem(
                            trace = row1,
                            onCheckedChange = action1,
                            selected = currentBatch == row1
                        )
                    }
                }
            }

        }
    }
}
