/*
 * Holds two small pieces of the trace record screen. traceRecordDropdownContent runs inside a
 * dropdown menu's ColumnScope and shows a year wheel and a month wheel side by side. Both wheels
 * are bound to the picker states that the stats bar label and loadData read, so whatever index a
 * wheel settles on becomes the period shown and requested. The year wheel is laid out in reverse
 * while the month wheel is not. DefaultMapInfo wraps an icon button in a persistent rich tooltip.
 * The icon button and the tooltip content share one state and scope.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.TooltipBoxDef
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.myktx.simple_yyyy
import com.sd.lib.compose.wheel_picker.FVerticalWheelPicker
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import com.alrezo.tornado.R
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Dropdown content of the trace record list: year and month wheel pickers.
@Composable
internal fun ColumnScope.traceRecordDropdownContent(
    yearPickerState: FWheelPickerState,
    monthPickerState: FWheelPickerState,
    scope: CoroutineScope,
) {
    // The year picker's count is the current year minus 2024, so index i shows year 2025 + i. In
    // 2027 it holds three entries, 2025 to 2027. A device clock set before 2025 gives a count of
    // zero or less.
    Row(
        modifier = Modifier.size(200.dp, 210.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Years from 2025 up to the current year
        FVerticalWheelPicker(
            modifier = Modifier.width(100.dp),
            count = simple_yyyy.format(Date()).toInt() - 2024,
            state = yearPickerState,
            unfocusedCount = 6,
            reverseLayout = true,
            focus = {},
            content = { index ->
                val year = "${2025 + index}年"
                Text(
                    modifier = Modifier.clickableNoRipple {
                        // Tapping a label only scrolls the wheel to that index. The selected year
                        // is whatever index the state settles on. animateScrollToIndex suspends,
                        // so it runs in the caller's scope.
                        scope.launch { yearPickerState.animateScrollToIndex(index) }
                    },
                    text = year,
                    fontSize = 14.sp,
                )
            },
        )

        // Index 0 is the whole year, 1..12 are the months
        FVerticalWheelPicker(
            modifier = Modifier.width(100.dp),
            count = 13,
            state = monthPickerState,
            unfocusedCount = 6,
            focus = {},
            content = { index ->
                val month = if (index == 0) "全年" else "${index}月"
                Text(
                    modifier = Modifier.clickableNoRipple {
                        // Month index 0 means the whole year, so index n is month n and no offset
                        // is needed.
                        scope.launch { monthPickerState.animateScrollToIndex(index) }
                    },
                    text = month,
                    fontSize = 14.sp,
                    color = colorResource(R.color.black)
                )
            },
        )
    }
}

/**
 * Info icon that opens a tooltip with the map's approval number (审图号).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultMapInfo() {
    // Showing and dismissing a TooltipState are suspending calls, so this scope is handed to both
    // helpers to launch them from click handlers.
    val scope = rememberCoroutineScope()
    // A persistent tooltip stays open until it is dismissed in code
    val state = rememberTooltipState(
        isPersistent = true,
        mutatorMutex = MutatorMutex(),
    )
    // Places the tooltip above the icon with a 5 dp gap.
    val positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
        TooltipAnchorPosition.Above,
        5.dp
    )
    // The same state goes to the box and to both helpers, so all three act on a single tooltip.
    TooltipBoxDef(
        positionProvider = positionProvider,
        tooltip = { defaultMapInfoTooltip(scope, state, this) },
        state = state,
        enableUserInput = false,
    ) {
        // The icon button is the tooltip's anchor. It gets the same scope and state as the tooltip
        // content.
        defaultMapInfoIconButton(scope, state)
    }
}
