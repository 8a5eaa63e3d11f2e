/*
 * Builds the contents of a device-group picker inside a lazy list: a pinned header with a close
 * button and a search field, then one row per group. The caller owns three state holders, for the
 * query text, an optional filtered list and the selection, and passes them in. The functions here
 * read and write those holders only through small accessor functions, so any composable that reads
 * them is subscribed to their changes. A selection is replaced as a whole by selectGroups and
 * handed back through confirmGroupSelection. The file ends with one-line read and write wrappers
 * for other state holders.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.v3.helper.TextFieldCopy
import com.zj.statelayout.PageStateData

/**
 * Reading value inside a composable subscribes it to later changes of the query.
 */
internal fun groupPickerQuery(state: MutableState<String>): String = state.value

/**
 * Drops the search entirely: it empties the query and takes focus away. The header's clear icon
 * only empties the query and leaves the field focused.
 */
internal fun clearGroupPickerQuery(
    focusManager: androidx.compose.ui.focus.FocusManager,
    queryState: MutableState<String>,
) {
    // The query is reset before focus is cleared. The forced clear drops focus even if a child
    // would hold on to it.
    setGroupPickerQuery(queryState, "")
    // If the search field was focused, losing focus here runs its onFocusChanged handler in
    // groupPickerStickyHeader, and that handler hides the software keyboard.
    focusManager.clearFocus(true)
}

/**
 * Fills the picker list: a search header that stays pinned, then one row per group. An empty
 * groups list still shows the header.
 */
internal fun LazyListScope.groupPickerItems(
    groups: List<Device_group>,
    focusManager: androidx.compose.ui.focus.FocusManager,
    focusRequester: androidx.compose.ui.focus.FocusRequester,
    keyboard: androidx.compose.ui.platform.SoftwareKeyboardController?,
    onDismiss: () -> Unit,
    queryState: MutableState<String>,
    filteredState: MutableState<List<Device_group>?>,
    selectionState: MutableState<List<Device_group>>,
) {
    // Pinned so the search field stays reachable while the rows scroll beneath it.
    stickyHeader {
        // The header only writes queryState, and this function never filters by the query itself.
        // The rows change with the query only when filteredState is updated from it.
        groupPickerStickyHeader(
            focusManager = focusManager,
            focusRequester = focusRequester,
            keyboard = keyboard,
            onDismiss = onDismiss,
            queryState = queryState,
        )
    }
    // Without a filtered list, selected groups are listed before the rest.
    val shown = groupPickerFiltered(filteredState) ?: run {
        // Both passes keep the order from groups. For example, groups [A, B, C] with selection [C]
        // gives [C, A, B]. Matching uses equality on Device_group, not id.
        val selected = groups.filter { it in groupPickerSelection(selectionState) }
        // Membership uses List.contains on the selection, so the two passes together cost about
        // groups.size × selection.size equality checks.
        val rest = groups.filter { it !in groupPickerSelection(selectionState) }
        // A selected group that is not in groups is never shown. For example, groups [A, B] with
        // selection [D] gives [A, B].
        selected + rest
    }
    // Row keys are group ids, and Compose rejects duplicate keys in a lazy list. So shown must
    // never hold two groups with the same id.
    items(
        shown.size,
        key = { shown[it].id },
    ) { index -> GroupPickerItemContent(shown, focusManager, selectionState).invoke(this, index) }
}

/**
 * The header is a close row that calls onDismiss, with a rounded single-line search field bound to
 * queryState below it. The field reads the query through groupPickerQuery, so every edit
 * recomposes the header.
 */
@Composable
internal fun groupPickerStickyHeader(
    focusManager: androidx.compose.ui.focus.FocusManager,
    focusRequester: androidx.compose.ui.focus.FocusRequester,
    keyboard: androidx.compose.ui.platform.SoftwareKeyboardController?,
    onDismiss: () -> Unit,
    queryState: MutableState<String>,
) {
    // An opaque background is needed because the pinned header overlaps rows that scroll under it.
    Column(
        modifier = Modifier
            .background(colorResource(id = com.alrezo.tornado.R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The headline slot is left empty, so this row exists only to place the close button at
        // the trailing edge.
        ListItem(
            headlineContent = {},
            trailingContent = {
                IconButton(onClick = onDismiss) { Icon(Icons.Default.Close, contentDescription = "关闭") }
            },
        )
        // Every keystroke goes straight into queryState through setGroupPickerQuery, with no delay
        // or batching here. The focusRequester lets a caller move focus into the field.
        TextFieldCopy(
            value = groupPickerQuery(queryState),
            onValueChange = { setGroupPickerQuery(queryState, it) },
            placeholder = { Text("搜索") },
            trailingIcon = {
                if (groupPickerQuery(queryState).isNotEmpty()) {
                    // Empties the query but keeps focus, so typing can carry on.
                    // clearGroupPickerQuery also drops focus.
                    IconButton(onClick = { setGroupPickerQuery(queryState, "") }) { Icon(Icons.Default.Cancel, contentDescription = "清除搜索") }
                }
            },
            shape = CircleShape,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colorResource(id = com.alrezo.tornado.R.color.carbon_grey_200),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onSearch = { focusManager.clearFocus(true) },
            ),
            modifier = Modifier
                .offset(y = (-10).dp)
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(40.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (!focusState.isFocused) {
                        // The keyboard is hidden whenever the field loses focus, including when
                        // focus is cleared from outside.
                        keyboard?.hide()
                    }
                },
            singleLine = true,
        )
    }
}

@Composable
private fun groupPickerRow(
    item: Device_group,
    focusManager: androidx.compose.ui.focus.FocusManager,
    selectionState: MutableState<List<Device_group>>,
) {
}

/**
 * This is the single write point for the query. The field's onValueChange, the clear icon and
 * clearGroupPickerQuery all go through it.
 */
internal fun setGroupPickerQuery(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Null means no filter is active, and groupPickerItems then uses the selected-first ordering. An
 * empty non-null list shows the header and no rows.
 */
private fun groupPickerFiltered(state: State<List<Device_group>?>): List<Device_group>? = state.value

private fun groupPickerSelection(state: State<List<Device_group>>): List<Device_group> = state.value

/**
 * The list is stored as given, so its order and any duplicates carry through to
 * confirmGroupSelection.
 */
internal fun setGroupPickerSelection(state: MutableState<List<Device_group>>, value: List<Device_group>) {
    state.value = value
}

/**
 * groupPickerItems tests membership by equality. A group in this list therefore counts as selected
 * only if it equals an element of the groups passed to the picker.
 */
internal fun selectGroups(groups: List<Device_group>, selectionState: MutableState<List<Device_group>>) {
    // Replaces the whole selection rather than adding to it. An empty list clears it.
    setGroupPickerSelection(selectionState, groups)
}

/**
 * This only reads the selection. It neither clears the selection nor closes the sheet.
 */
internal fun confirmGroupSelection(
    onSelected: (List<Device_group>) -> Unit,
    selectionState: MutableState<List<Device_group>>,
) {
    // Passes on the selection in the order it was stored, which may differ from the order of the
    // groups list.
    onSelected(groupPickerSelection(selectionState))
}

/**
 * Like groupPickerQuery, these wrappers read state.value, so calling them inside a composable
 * subscribes that composable to the holder. Outside composition they are plain reads.
 */
private fun readFloatState(state: State<Float>): Float = state.value

private fun setScreenSize(state: MutableState<IntSize>, size: IntSize) {
    state.value = size
}

private fun readBooleanState(state: State<Boolean>): Boolean = state.value

private fun readBooleanStateSecond(state: State<Boolean>): Boolean = state.value

private fun readAssets(state: State<List<AssetsDevicesState>>): List<AssetsDevicesState> = state.value

private fun readGroups(state: State<List<Device_group>>): List<Device_group> = state.value

private fun readGroupsSecond(state: State<List<Device_group>>): List<Device_group> = state.value

private fun readSelectedGroup(state: State<Device_group>): Device_group = state.value

private fun readText(state: State<String>): String = state.value

private fun readAssetsSecond(state: State<List<AssetsDevicesState>>): List<AssetsDevicesState> = state.value

private fun readTextSecond(state: State<String>): String = state.value

private fun readGroupsThird(state: State<List<Device_group>>): List<Device_group> = state.value

/**
 * The whole PageStateData is replaced, not merged with the previous value.
 */
private fun writePageState(state: MutableState<PageStateData>, data: PageStateData) {
    state.value = data
}

private fun setText(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setAssets(state: MutableState<List<AssetsDevicesState>>, value: List<AssetsDevicesState>) {
    state.value = value
}

private fun setAssetsSecond(state: MutableState<List<AssetsDevicesState>>, value: List<AssetsDevicesState>) {
    state.value = value
}
