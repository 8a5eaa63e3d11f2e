/*
 * Shows one goods entry of the article editor as a clickable card whose focus opens a dropdown
 * menu with sort and delete actions. Clicking the card calls onOrderChanged. Gaining focus opens
 * the menu and records the item in viewModel.popupOpen, and losing focus closes it and clears that
 * value. Sort turns on viewModel.orderTag and saves a JSON round-trip copy of addressList in
 * pendingList, made of new bean instances. Delete assigns a new list without the item and then
 * saves the draft in this composable's scope.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.lornera.app.moshi.fromJson
import com.lornera.app.moshi.toJson
import kotlinx.coroutines.launch

/**
 * Card row for one goods entry whose dropdown offers sorting or deleting that entry within
 * viewModel.addressList.
 */
@Composable
fun EditGoodsItem(
    viewModel: ArticleReleaseViewModel,
    item: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    onOrderChanged: () -> Unit
) {
    // Deletion persists through a suspend call, so the scope is tied to this composable's
    // lifetime.
    val scope = rememberCoroutineScope()
    // Clearing focus through this manager is what makes the card's focus callback reset both
    // hasFocus and popupOpen.
    val focusManager = LocalFocusManager.current
    // Local flag mirroring focus; it is what expands the DropdownMenu.
    var hasFocus by remember { mutableStateOf(false) }
    // The menu sits in the same Row as the card so it anchors to this item.
    Row() {
        // The card handles clicks and focus apart from each other: a click runs onOrderChanged,
        // while the menu follows focus only.
        Card(
            onClick = onOrderChanged,
            shape= MaterialTheme.shapes.medium,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onFocusChanged {
                    // Focus drives both the local menu and the shared popupOpen, so only the
                    // focused item is recorded as the one with an open popup; losing focus always
                    // clears it back to null.
                    if(it.hasFocus) {
                        // This opens the DropdownMenu below, which is bound to hasFocus.
                        hasFocus = true
                        // popupOpen is shared by every item, so it holds whichever item last
                        // gained focus.
                        viewModel.popupOpen.value = item
                    }else {
                        // Losing focus for any reason, including a menu action or a dismissal,
                        // ends here with the menu closed.
                        hasFocus = false
                        // This clears popupOpen even when it was set by another item.
                        viewModel.popupOpen.value = null
                    }
                }
        ) {
            // Arrangement.End has no visible effect here because the weighted Spacer takes all
            // free width, pushing the arrow to the end anyway.
            Row(
                horizontalArrangement = Arrangement.End,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 25.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label is fixed text and shows no data from item.
                Text(text = "配置商品信息")
                // The weighted spacer takes the free width between the label and the arrow.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.icon_forward_arrow),
                    contentDescription = null,
                    tint = Color.Unspecified)
            }

        }

        // The menu is open exactly while the card holds focus; dismissing it clears focus too, so
        // the card's focus handler also resets popupOpen to null.
        DropdownMenu(
            expanded = hasFocus,
            onDismissRequest = {
                hasFocus = false
                focusManager.clearFocus(true)
            },
            shape = MaterialTheme.shapes.medium,
            containerColor = Color.White,
            modifier = Modifier.wrapContentWidth(),
            content = {
                DropdownMenuItem(
                    text = { Text(text = "排序") },
                    onClick = {
                        hasFocus = false
                        focusManager.clearFocus(true)
                        viewModel.orderTag.value = true
                        // Keep a deep copy of the current list so reordering can be cancelled
                        viewModel.pendingList = viewModel.addressList.value?.toJson()
                            ?.fromJson<List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>>()
                    },
                    leadingIcon = { Icon(imageVector = Icons.Default.Edit, contentDescription = null) }
                )
                HorizontalDivider(
                    thickness = 10.dp,
                    color = colorResource(id = R.color.grey_v2)
                )
                DropdownMenuItem(
                    text = { Text(text = "删除") },
                    onClick = {
                        hasFocus = false
                        focusManager.clearFocus(true)
                        viewModel.addressList.value = viewModel.addressList.value
                            ?.toMutableList()
                            ?.also { it.remove(item) }
                        scope.launch { viewModel.saveDraft() }
                    },
                    leadingIcon = { Icon(imageVector = Icons.Default.Delete, contentDescription = null) }
                )
            }
        )
    }
}
