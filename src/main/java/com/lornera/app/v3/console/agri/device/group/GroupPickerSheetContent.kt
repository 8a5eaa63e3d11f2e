/*
 * Draws the group picker body: group rows under a header emitted by groupPickerItems, and a bar
 * with remove-all, cancel and OK buttons. The query holder is created here and edited through that
 * header. Its value, read through groupPickerQuery, keys an effect in which GroupFilter filters
 * oldList into filteredList. The rows read oldList, filteredList and the selection holder list.
 * The bar buttons write that same holder or pass it to onSelect through confirmGroupSelection.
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
import androidx.compose.material.icons.filled.PlaylistRemove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.TooltipBoxDef
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlin.collections.emptyList

/**
 * oldList is the full group list, filteredList holds the filter result, list is the working
 * selection, and onDismiss is only forwarded to the row helper.
 */
@Composable
fun GroupPickerSheetContent(
    oldList: List<Device_group>,
    modifier: Modifier,
    filteredList: MutableState<List<Device_group>?>,
    pageState: MutableState<PageStateData>,
    onDismiss: () -> Unit,
    list: MutableState<List<Device_group>>,
    onSelect: (List<Device_group>) -> Unit,
) {
    val query = remember { mutableStateOf("") }
    val keyController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Read once per composition. Because the query holder is read here, each edit recomposes this
    // function, renewing both the effect key and the back handler's enabled flag.
    val q = groupPickerQuery(query)
    // Keyed on the query value, so the effect restarts whenever the query changes and any run
    // still in progress for the previous value is cancelled.
    LaunchedEffect(key1 = q, block = {
        GroupFilter(oldList, query, filteredList).filter()
    })
    // Back is intercepted only while a query is present; with an empty query the press falls
    // through to the enclosing handler.
    BackHandler(enabled = q.isNotEmpty(), onBack = {
        clearGroupPickerQuery(focusManager, query)
    })
    // Clip and border use the same shape, so the outline follows the rounded top corners while the
    // bottom edge stays square.
    DefaultStateLayout(
        modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            .border(
                1.dp,
                colorResource(id = R.color.transparency_10),
                RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
            )
            .background(colorResource(id = R.color.white)),
        pageState.value,
        {}
    ) {
        // The list container takes weight(1f) and gets all the height left after the divider and
        // the bar.
        Column {
            // Pull-to-refresh is turned off and both callbacks are no-ops; only the load-more
            // footer can show, and only while the query is empty.
            UltraSwipeRefresh(
                state = rememberUltraSwipeRefreshState(),
                onRefresh = {},
                onLoadMore = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(colorResource(id = R.color.grey_v2)),
                refreshEnabled = false,
                loadMoreEnabled = groupPickerQuery(query).isEmpty(),
                headerIndicator = { ClassicRefreshHeader(it) },
                footerIndicator = { ClassicRefreshFooter(it) },
            ) {
                // Rows are separated by 1 dp of vertical spacing.
                LazyColumn(modifier = Modifier
                    .fillMaxSize()
                    // Tapping outside the items drops the search field's focus
                    .clickableNoRipple { focusManager.clearFocus(true) }
                    .background(colorResource(id = R.color.grey_v2)), verticalArrangement = Arrangement.spacedBy(1.dp)
                ) {
                    // The LazyListScope is passed in so the helper can emit the rows directly into
                    // this LazyColumn.
                    groupPickerItems(oldList, focusManager, focusRequester, keyController, onDismiss, query, filteredList, list)
                }
            }
            // Separates the scrolling list from the fixed action bar.
            Divider()
            // Navigation bar padding keeps the action buttons clear of the system navigation bar.
            ListItem(
                headlineContent = {},
                modifier = Modifier.navigationBarsPadding(),
                leadingContent = {
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                        // The tooltip text is the only label, since the icons have no content
                        // description.
                        TooltipBoxDef({ Text(" Remove all ") }) {
                            // Passes the full oldList, not the filtered list, together with the
                            // selection holder to selectGroups.
                            IconButton(onClick = { selectGroups(oldList, list) }) {
                                Icon(Icons.Default.PlaylistRemove, contentDescription = null)
                            }
                        }
                        TooltipBoxDef({ Text(" Cancel ") }) {
                            // Passes an empty list rather than the original list used by the
                            // remove-all button.
                            IconButton(onClick = { setGroupPickerSelection(list, emptyList()) }) {
                                Icon(Icons.Default.HighlightOff, contentDescription = null)
                            }
                        }
                    }
                },
                trailingContent = {
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Hands onSelect and the selection holder to confirmGroupSelection;
                        // nothing here closes the sheet.
                        OutlinedButton(onClick = { confirmGroupSelection(onSelect, list) }) {
                            // Uses the platform's OK string, so the label follows the device
                            // language.
                            Text(text = stringResource(id = android.R.string.ok))
                        }
                    }
                }
            )
        }
    }
}
