/*
 * Shows a bottom-sheet device picker. A sticky header holds a close button and a search field, a
 * lazy list below lets each device be toggled in or out of a shared selection, and a bottom row
 * offers select-all and confirm. The selection is a MutableState passed in by the caller, so every
 * toggle writes straight into the caller's state, and confirm only hands the current list to
 * onConfirm. Row order is recomputed whenever the query or the selection changes: with no query,
 * selected devices come first, and with a query, only name matches are shown.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.v3.helper.TextFieldCopy
import com.alrezo.tornado.R

/**
 * Takes the full device list and the caller-owned selection. onClose only invokes its callback, so
 * toggles made before closing stay in selection.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun DevicePickerSheet(
    devices: List<AssetsDevicesState>,
    selection: MutableState<List<AssetsDevicesState>>,
    onConfirm: (List<AssetsDevicesState>) -> Unit,
    onClose: () -> Unit
) {
    // Clears field focus on Done, and losing focus in turn lets onFocusChanged hide the keyboard.
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The search text starts empty each time the picker enters composition.
    val query = remember { mutableStateOf("") }
    // The delegate reads and writes the same state as selection.value, so the select-all button
    // and the row toggles stay in step.
    var currentSelection by selection
    // Fixed row order; while unset, rows are ordered by the selection
    val orderedDevices by remember { mutableStateOf<List<AssetsDevicesState>?>(null) }

    // Empties the search and forces focus off the field; force=true clears focus even if the
    // focused node would refuse it.
    fun clearQueryAndFocus() {
        query.value = ""
        focusManager.clearFocus(true)
    }

    // content holds the scrolling list and bottomContent the fixed action row. Reading
    // currentSelection and query.value inside content makes the list recompose when either
    // changes.
    NavigationControl.sheetReplaceContent(
        content = {
            val selectedDevices = currentSelection
            LazyColumn(Modifier.recomposeHighlighter()) {
                // The sticky header keeps the close button and search field pinned while rows
                // scroll; the white background hides rows that pass beneath it.
                stickyHeader {
                    Column(
                        Modifier.background(colorResource(R.color.white)),
                        verticalArrangement = Arrangement.Top,//子项靠顶部布局 / 不做纵向多余空间处理 / 不额外分配空白
                        horizontalAlignment = Alignment.Start //子项从左侧对齐 / 子项不需要水平方向扩展
                    ) {

                        ListItem(
                            headlineContent = {},
                            trailingContent = {
                                IconButton(
                                    onClick = { onClose() }
                                ) {
                                    ImageVector(R.drawable.baseline_close_fullscreen_24).Image(
                                        modifier = Modifier
                                            .padding(5.dp) //控制“视觉内容大小”和“点击区域大小”分离
                                            .recomposeHighlighter()
                                    )
                                }
                            }
                        )

                        // The -10dp offset pulls the field up under the ListItem above it, and the
                        // 40dp height with CircleShape makes the field pill-shaped.
                        TextFieldCopy(
                            value = query.value,
                            onValueChange = { query.value = it },
                            modifier = Modifier
                                .offset(y = (-10).dp)
                                .padding(horizontal = 10.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged { focusState ->
                                    if (!focusState.isFocused) {
                                        // keyboardController can be null when no software keyboard
                                        // controller is available, hence the safe call.
                                        keyboardController?.hide()
                                    }
                                },
                            placeholder = {
                                Text(text = stringResource(android.R.string.search_go))
                            },
                            trailingIcon = {
                                if (query.value.isNotEmpty()) {
                                    // The clear button appears only while text is typed; tapping
                                    // it empties the query, which returns the list to
                                    // selection-first order.
                                    IconButton(
                                        onClick = { query.value = "" }
                                    ) {
                                        ImageVector(R.drawable.outline_cancel_24)
                                            .VectorContent()
                                    }
                                }
                            },
                            keyboardOptions = KeyboardOptions(
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    focusManager.clearFocus(true)
                                }
                            ),
                            singleLine = true,
                            shape = CircleShape,
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = colorResource(R.color.carbon_grey_200),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
                        )
                    }
                }

                /*
                 * ordered = [D1_selected, D2_selected, D3, D4, D5]
                 * 顺序：已选在前 + 未选在后
                 * 未选部分保持设备列表原有顺序
                 * A typed query lists instead the devices whose name holds it, in any case.
                 */
                val ordered = orderedDevices ?: if (query.value.isNotEmpty()) {
                    // Matching is a case-insensitive substring test on findName(), so the query
                    // "pump" matches "Water PUMP 2". Results keep the order of devices and ignore
                    // the selection.
                    devices.filter { it.findName().contains(query.value, ignoreCase = true) }
                } else run {
                    // Selected devices keep their position from devices, not the order they were
                    // picked. For devices [D1..D5] and selection [D3, D1], selected is [D1, D3],
                    // others is [D2, D4, D5], and the rows are [D1, D3, D2, D4, D5].
                    val selected = devices.filter { it in selectedDevices }
                    val others = devices.filter { it !in selectedDevices }
                    selected + others
                }

                // Keys come from copyId(), and LazyColumn throws if two items share a key, so each
                // device must yield a distinct id. Stable keys also let a row keep its state while
                // it moves to the top after being selected.
                items(
                    items = ordered,
                    key = { it.copyId() }
                ) { device ->
                    ListItem(
                        headlineContent = {
                            Unit    //占位
                        },
                        modifier = Modifier.clickableNoEffect {
                            // 基于选中顺序构建新列表
                            selection.value = if (device in selection.value) {
                                // The device is already selected, so the lambda keeps every entry
                                // not equal to it, which removes it.
                                list { device != it }
                            } else {
                                // The device is not yet selected, so it is appended at the end;
                                // distinct() keeps a single copy should it already be present.
                                list { (this.from() + device).distinct() }
                            }
                        },
                        trailingContent = {
                            IconButton(
                                onClick = {
                                    selection.value = if (device in selection.value) {
                                        // This is the same toggle as the row click, so tapping the
                                        // check icon or the row gives the same result.
                                        list { device != it }
                                    } else {
                                        list { (this.from() + device).distinct() }
                                    }
                                },
                                modifier = Modifier
                            ) {
                                // Membership uses the equals of AssetsDevicesState, the same test
                                // the toggle and the ordering use.
                                val isChecked = device in selection.value
                                // Selected devices get the filled icon; the others get the tinted
                                // hollow one.
                                ImageVector(R.drawable.ic_checked_filled).let {
                                    if (isChecked) {
                                        it.VectorContent(
                                            modifier = Modifier.recomposeHighlighter()
                                        )
                                    } else {
                                        ImageVector(R.drawable.ic_checked_hollow).VectorContent(
                                            tint = onSurfaceVariantDrawableTint()
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
            }
        },
        bottomContent = {
            Row {
                // Replaces the selection with the whole devices list, in that list's order. A
                // second tap does not clear it.
                TextButton(
                    onClick = { currentSelection = devices }
                ) {
                    Text(text = "全选")
                }
                // Passes the current selection as it is, in tap order; with nothing selected,
                // onConfirm receives an empty list.
                FilledTonalButtonFullWidth(
                    onClick = { onConfirm(currentSelection) },
                    modifier = Modifier.recomposeHighlighter(),
                    shape = RoundedCornerShape(6.dp)
                ) {
                    Text(
                        text = stringResource(R.string.sure),
                        color = onSurfaceVariantDrawableTint()
                    )
                }
            }
        },
        signal = remember(devices){ derivedStateOf { devices.takeList() }.notifyChange("all devices") }
    )
}
