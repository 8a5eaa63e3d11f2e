/*
 * Renders one tappable row of a lazy device list and toggles that device in a shared checked list.
 * DevicePickerItem holds the devices, focus manager, shared checked state and groups. Content
 * picks the device at the given index, builds its click handler, and shows a title, the groups
 * holding the device, and a check mark. A tap runs DevicePickerToggle, which clears focus and
 * writes a new list into the MutableState, so every row reading checkedList recomposes with its
 * new tint and check.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

class DevicePickerItem(
    private val items: List<AssetsDevicesState>,
    private val focus: FocusManager,
    private val checkedList: MutableState<List<AssetsDevicesState>>,
    private val groups: List<Device_group>,
) {
    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws.
        val state = items[index]
        // Keyed on focus and state, so one toggle instance is reused across recompositions of this
        // row; checkedList is held by reference rather than used as a key, so the toggle always
        // reads its current value.
        val onClick = remember(focus, state) { DevicePickerToggle(focus, state, checkedList) }
        // animateItem needs the LazyItemScope receiver, so it is chained inside with(scope), and
        // fillMaxWidth is added afterwards outside it.
        val modifier = with(scope) {
            Modifier.clickable(onClick = onClick).animateItem()
        }
            .fillMaxWidth()
        // Checked rows are found with equals of AssetsDevicesState; they get green at 10% alpha,
        // and all other rows get plain white.
        val backgroundColor = when {
            checkedList.value.contains(state) ->
                colorResource(R.color.green_v5).copy(alpha = 0.1f)

            else ->
                colorResource(R.color.white)
        }
        Row(modifier.background(backgroundColor).padding(10.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.titleMedium) {
                    DevicePickerTitle(state)
                }
                CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodyMedium) {
                    DevicePickerBody(groups, state)
                }
            }
            Box {
                // The icon is always laid out and only its alpha changes, so the row keeps the
                // same width whether or not it is checked.
                Icon(painterResource(R.drawable.ic_baseline_check_24),
                    Modifier.alpha(alpha = if (checkedList.value.contains(state)) 1f else 0f),
                    tint = colorResource(R.color.green_v5))
            }
        }

    }
}

// Written from its calls above: a tap checks the device (a new pick goes last) or takes it out, as GroupToggle does a group.
internal class DevicePickerToggle(
    private val focus: FocusManager,
    private val model: AssetsDevicesState,
    private val checkedList: MutableState<List<AssetsDevicesState>>,
) : () -> Unit {
    override fun invoke() {
        focus.clearFocus(force = true)
        // The minus operator removes only the first equal element and plus appends, so with [A],
        // tapping B gives [A, B] and tapping A then gives [B].
        checkedList.value = if (model in checkedList.value) checkedList.value - model else checkedList.value + model
    }
}

@Composable
private fun DevicePickerTitle(state: AssetsDevicesState) = Text(state.findName())

/** The other groups that already hold the device. */
@Composable
private fun DevicePickerBody(groups: List<Device_group>, state: AssetsDevicesState) {
    // A group counts when copyId() is in its devicesId, with a null devicesId treated as empty,
    // and a group with null info shows as "#" plus its id, e.g. "#7". With no match nothing is
    // drawn; otherwise the names are joined with ", " after the fixed prefix, in grey.
    groups.filter { state.copyId() in it.devicesId.orEmpty() }.map { it.info?.name ?: "#${it.id}" }
        .takeIf { it.isNotEmpty() }?.let { Text(it.joinToString(prefix = "已在分组："), color = colorResource(R.color.grey_v3)) }
}
