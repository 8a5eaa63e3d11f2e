/*
 * Shows a titled date-time wheel with a confirm button, for use inside a dropdown. The wheel
 * reports each snapped value into a remembered mStateWheel, and nothing reaches the caller until
 * confirm is pressed. Confirm copies that value into targetState, hides the dropdown through the
 * CommonShowState and clears focus. The small private functions below only read or write state
 * values.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.commandiron.wheel_picker_compose.WheelDateTimePicker
import com.lornera.app.v3.helper.CommonShowState

import java.time.LocalDateTime
import com.alrezo.tornado.R

// Dropdown content with a date-time wheel picker; the confirm button copies the wheel's
// selection into the target state, closes the dropdown and clears focus.
@Composable
internal fun ColumnScope.UserEditDropdownContent(width: Int, pickerState: CommonShowState, focus: FocusManager, targetState: MutableState<LocalDateTime?>) {
    // Holds the wheel's last snapped value across recompositions. It stays null until the wheel
    // first snaps.
    val mStateWheel = remember { mutableStateOf<LocalDateTime?>(null) }
    // remember(pickerState, focus) keeps one click lambda and rebuilds it only when the dropdown
    // state or the focus manager changes.
    ListItem(headlineContent = {
        Text(text = "请选择过期时间", fontSize = 18.sp)
    }, trailingContent = {
        OutlinedButton(onClick = remember(pickerState, focus) { { confirmPickedTime(pickerState, focus, mStateWheel, targetState); } }) {
            Text(text = "确定")
        }
    })
    // The wheel starts at the stored time, or now if none is set, and cannot go earlier than now.
    // Its width is the dropdown width minus 60 dp, so a width of 360 gives 300.
    WheelDateTimePicker(
        modifier = Modifier.fillMaxWidth(),
        startDateTime = currentPickedTimeOrNow(targetState),
        minDateTime = LocalDateTime.now(),
        size = DpSize(width.dp - 60.dp, 200.dp),
        rowCount = 5,
        onSnappedDateTime = remember { { mStateWheel.value = it; } },
    )
}
/**
 * Returns the state's current value, which may be null.
 */
private fun currentPickedTime(state: MutableState<LocalDateTime?>) = state.value

/**
 * Falls back to now when no time has been picked.
 */
private fun currentPickedTimeOrNow(state: MutableState<LocalDateTime?>) = currentPickedTime(state) ?: LocalDateTime.now()

/**
 * The pickerState parameter receives the wheel's snapped value, mStateWheel, while the dropdown
 * state comes in as dropdownState.
 */
private fun confirmPickedTime(dropdownState: CommonShowState, focus: FocusManager, pickerState: MutableState<LocalDateTime?>, targetState: MutableState<LocalDateTime?>) {
    // The target is written before the dropdown closes. clearFocus(true) forces focus to be
    // released.
    targetState.value = currentPickedTime(pickerState); dropdownState.show = false; focus.clearFocus(true);
}

/**
 * readFlagTwo and writeFlagTwo do the same plain read and write as readFlagOne and writeFlagOne.
 */
private fun readFlagOne(state: MutableState<Boolean>) = state.value

private fun writeFlagOne(state: MutableState<Boolean>, value: Boolean) { state.value = value }

private fun readFlagTwo(state: MutableState<Boolean>) = state.value

private fun writeFlagTwo(state: MutableState<Boolean>, value: Boolean) { state.value = value }
