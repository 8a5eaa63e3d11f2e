/*
 * Draws one row of a selectable device-group list inside a lazy list, picking the group by the
 * index it is given. The row shows the group's title and device count, and marks the group as
 * checked when the shared checkedList contains it. Clicking the row runs a remembered GroupToggle
 * built from the focus manager, the group and that same checkedList. Selection therefore lives
 * only in that MutableState, and each row that reads it recomposes when it changes.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal class GroupPickerItemContent(
    private val items: List<Device_group>,
    private val focus: FocusManager,
    private val checkedList: MutableState<List<Device_group>>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, idx: Int) {
        val ele = items[idx]
        // The handler is keyed on focus and ele only, so one handler is reused across
        // recompositions for a given group; checkedList is captured when the handler is first
        // created.
        val click = remember(focus, ele) {
            GroupToggle(focus, ele, checkedList)
        }
        // animateItem is a LazyItemScope member, so it needs with(scope). Because clickable comes
        // first, the whole padded and tinted area responds to clicks.
        val modifier = with(scope) {
            Modifier.clickable(onClick = click)
                .animateItem()
                .fillMaxWidth()
        }
        // Reading checkedList.value here subscribes this row to the state, so a toggle recomposes
        // it. Membership is tested with Device_group equality.
        val isChecked = checkedList.value.contains(ele)
        // A checked row gets green_v5 at 10% alpha; an unchecked row is plain white.
        val background =
            if (isChecked) colorResource(R.color.green_v5).copy(alpha = 0.1f)
            else colorResource(R.color.white)
        Row(
            modifier = modifier.background(background)
                .padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the text column take all the width left over after the check-icon
            // box.
            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f)
            ) {
                // Text reads LocalTextStyle by default, so the title and subtitle get their styles
                // from these providers.
                CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.titleMedium) {
                    ele.GroupPickerItemTitle()
                }
                CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodyMedium) {
                    ele.GroupPickerItemSubtitle()
                }
            }
            Box(
                content = {
                    // The check mark keeps its space and is only hidden when unchecked
                    Icon(
                        painterResource(R.drawable.ic_baseline_check_24),
                        Modifier.alpha(if (isChecked) 1f else 0f),
                        colorResource(R.color.green_v5)
                    )
                }
            )
        }
    }
}

// Written from its calls above: the row's title is the group's name, its subtitle how many devices it holds.
@Composable
private fun Device_group.GroupPickerItemTitle() = Text(info?.name ?: "#$id")

/**
 * A null devicesId counts as zero, so the subtitle shows "0 个设备".
 */
@Composable
private fun Device_group.GroupPickerItemSubtitle() = Text("${devicesId.orEmpty().size} 个设备", color = colorResource(R.color.grey_v3))
