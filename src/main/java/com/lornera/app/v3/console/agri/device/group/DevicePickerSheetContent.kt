/*
 * Draws the device picker body and owns its search keyword. The keyword holder is handed to the
 * sticky header, and each new keyword relaunches an effect that filters availableDevices into
 * searchResults, or sets it to null when the keyword is empty. The list helper then shows either
 * those results or every device with the selected ones first, and its rows edit selectedDevices.
 * The bottom bar works on that same selection: select-all, clear, and confirm, which passes it to
 * saveDevices. The focus manager, focus requester and keyboard controller are created here and
 * passed through to the header and rows.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HighlightOff
import androidx.compose.material.icons.filled.PlaylistAddCheck
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.TooltipBoxDef
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData

// Body of the device picker sheet: the swipe-refresh device list and the bottom action bar.
@Composable
internal fun DevicePickerSheetContent(
    availableDevices: List<AssetsDevicesState>,
    modifier: Modifier,
    searchResults: MutableState<List<AssetsDevicesState>?>,
    pageState: MutableState<PageStateData>,
    loadDevices: () -> Unit,
    originalDevices: List<AssetsDevicesState>,
    filteredDevices: List<Device_group>,
    selectedDevices: MutableState<List<AssetsDevicesState>>,
    saveDevices: (List<AssetsDevicesState>) -> Unit,
) {
    // The keyword lives only in this composition and starts empty each time the sheet is shown.
    val searchKeyword = remember { mutableStateOf("") }
    // May be null when no keyboard controller is available; it is passed on as nullable and not
    // used directly here.
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester object survives recomposition; it is only passed on to the
    // list helper.
    val focusRequester = remember { FocusRequester() }

    // Keyed on the keyword, so each edit restarts the search and cancels any run still going for
    // the previous text.
    LaunchedEffect(searchKeyword.value) {
        // The search is a plain call that finishes at once. It filters the availableDevices
        // captured when the effect launched, so a new device list with an unchanged keyword is not
        // filtered again until the keyword changes.
        devicePickerSheetSearch(availableDevices, searchKeyword, searchResults)
    }

    // Enabled only while a keyword is set, so back first clears the search; with an empty keyword,
    // back falls through to the enclosing handler and the sheet's normal back behaviour applies.
    BackHandler(enabled = searchKeyword.value.isNotEmpty()) {
        // Uses the same keyword-clearing helper as the group picker, with this sheet's focus
        // manager and keyword holder.
        clearGroupPickerQuery(focusManager, searchKeyword)
    }
    // The clip and the border use the same top-rounded shape, so the border and the background
    // (applied after the clip) both follow the 20dp corners.
    DefaultStateLayout(
        modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .border(
                width = 1.dp,
                color = colorResource(R.color.transparency_10),
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
            .background(colorResource(R.color.white)),
        pageState.value,
        { }
    ) {
        // The list container takes weight(1f), so it gets all the height left after the divider
        // and the action bar are measured.
        Column {
            // Load-more is on only when no keyword is set, so paging never runs against filtered
            // search results. Refresh is off, so the header indicator never shows.
            UltraSwipeRefresh(
                state = rememberUltraSwipeRefreshState(),
                onRefresh = {},
                onLoadMore = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(colorResource(R.color.grey_v2)),
                refreshEnabled = false,
                loadMoreEnabled = searchKeyword.value.isEmpty(),
                headerIndicator = { ClassicRefreshHeader(it) },
                footerIndicator = { ClassicRefreshFooter(it) }
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableNoRipple {
                            // Tapping the list's empty area clears focus with force = true,
                            // dropping the search field's focus even if it would resist, which
                            // lets the keyboard close.
                            focusManager.clearFocus(true)
                        }
                        .background(colorResource(R.color.grey_v2)),
                    verticalArrangement = Arrangement.spacedBy(1.dp)
                ) {
                    // The LazyListScope is passed as the last argument so the items are emitted
                    // inside this LazyColumn.
                    devicePickerSheetItems(
                        availableDevices,
                        focusManager,
                        focusRequester,
                        keyboard,
                        loadDevices,
                        searchKeyword,
                        searchResults,
                        originalDevices,
                        selectedDevices,
                        filteredDevices,
                        this
                    )
                }
            }
            Divider()

            // Navigation bar padding keeps the action buttons above the system navigation bar.
            ListItem(
                headlineContent = {},
                modifier = Modifier.navigationBarsPadding(),
                leadingContent = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The tooltip slot is given a lambda that emits nothing, so the icon's
                        // content description is the only label.
                        TooltipBoxDef({}) {
                            // Select-all uses the full availableDevices list, not only the rows
                            // the current keyword shows, so devices hidden by the search are
                            // selected too.
                            IconButton(
                                onClick = {
                                    selectAllDevices(availableDevices, selectedDevices)
                                }
                            ) { Icon(Icons.Default.PlaylistAddCheck, contentDescription = "全选") }
                        }
                        TooltipBoxDef({}) {
                            // Clearing empties the selection; with no keyword the rows then fall
                            // back to the plain availableDevices order.
                            IconButton(
                                onClick = {
                                    selectedDevices.value = emptyList()
                                }
                            ) { Icon(Icons.Default.HighlightOff, contentDescription = "清空") }
                        }
                    }
                },
                trailingContent = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Confirm only hands the selection over; no dismiss callback is called
                        // here.
                        OutlinedButton(
                            onClick = {
                                confirmSelectedDevices(saveDevices, selectedDevices)
                            }
                        ) { Text("确定") }
                    }
                }
            )
        }
    }
}

/** A blank keyword lists every device; else the devices whose name holds it, in any case. */
private fun devicePickerSheetSearch(
    devices: List<AssetsDevicesState>,
    keyword: MutableState<String>,
    results: MutableState<List<AssetsDevicesState>?>,
) {
    // Only an empty string resets the results to null; a keyword made of spaces still filters.
    // Example: names Pump A, pump B and Valve with keyword PUMP give the first two, in their
    // original order.
    results.value = if (keyword.value.isEmpty()) null else devices.filter { it.findName().contains(keyword.value, ignoreCase = true) }
}

/**
 * The picker's rows: the search header, pinned, then the found devices, or without a search the
 * selected devices before the rest.
 */
private fun devicePickerSheetItems(
    devices: List<AssetsDevicesState>,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    keyboard: SoftwareKeyboardController?,
    onDismiss: () -> Unit,
    queryState: MutableState<String>,
    resultsState: MutableState<List<AssetsDevicesState>?>,
    originalDevices: List<AssetsDevicesState>,
    selectionState: MutableState<List<AssetsDevicesState>>,
    groups: List<Device_group>,
    scope: LazyListScope,
) = with(scope) {
    // The header gets the keyword holder to edit, and onDismiss, which is the sheet's dismiss
    // callback that arrived as loadDevices.
    stickyHeader { groupPickerStickyHeader(focusManager, focusRequester, keyboard, onDismiss, queryState) }
    // With devices A, B, C and selection C, the order is C, A, B. Membership uses equals, so
    // selected entries absent from devices are not shown. The order is rebuilt when the selection
    // changes, so toggling a row moves it between the two parts.
    val shown = resultsState.value ?: (devices.filter { it in selectionState.value } + devices.filter { it !in selectionState.value })
    // Keys come from copyId and must be unique among the shown rows, since LazyColumn rejects
    // duplicate keys. A new DevicePickerItem is built for each row with the whole shown list and
    // the row index.
    items(shown.size, key = { shown[it].copyId() }) { index -> DevicePickerItem(shown, focusManager, selectionState, groups).Content(this, index) }
}

/**
 * The selection becomes the very list that was passed in, so every device compares equal to a
 * selected one.
 */
private fun selectAllDevices(devices: List<AssetsDevicesState>, selectionState: MutableState<List<AssetsDevicesState>>) {
    selectionState.value = devices
}

private fun confirmSelectedDevices(
    onSave: (List<AssetsDevicesState>) -> Unit,
    selectionState: MutableState<List<AssetsDevicesState>>,
) {
    // The current selection is passed as it is, without copying.
    onSave(selectionState.value)
}
