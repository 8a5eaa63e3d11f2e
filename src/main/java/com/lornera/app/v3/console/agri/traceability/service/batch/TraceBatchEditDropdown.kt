/*
 * Shows a confirm row above a wheel date picker inside a column. Each date the wheel reports goes
 * into a remembered LocalDate state through storePickedDate. Confirm reads that date back, formats
 * it with format, writes it into dateText, hides the dropdown and clears focus. Both the
 * remembered start value and the wheel's start date are parsed from dateText, so non-empty text
 * must match format or LocalDate.parse throws.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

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

import com.commandiron.wheel_picker_compose.WheelDatePicker
import com.lornera.app.v3.helper.CommonShowState

import java.time.LocalDate
import java.time.format.DateTimeFormatter

// Date-picker dropdown of the trace batch edit screen: a wheel date picker
// whose choice is copied into a text state on confirmation.
// Members declared elsewhere in the class that this code uses:
//   fun readDateText(state: MutableState<String>): String?
//   fun writeDateText(state: MutableState<String>, s: String?)
//   private fun storePickedDate(state: MutableState<LocalDate?>, date: LocalDate)
@Composable
private fun ColumnScope.TraceBatchEditDropdown(
    rememberWidth: Int,
    showDateState: CommonShowState,
    focusManager: FocusManager,
    dateText: MutableState<String>,
) {
    // Starts from the date already in the text state (null when it is empty), then holds the date
    // the wheel reports. The value is lost whenever this dropdown leaves composition.
    val rememberSelectedDate = remember { mutableStateOf<LocalDate?>(readDateText(dateText)?.let { LocalDate.parse(it, format) }) }
    // Confirm writes the text first, then hides the dropdown and forcibly clears focus, so the
    // text state already holds the new value when the dropdown closes.
    ListItem(
        headlineContent = { Text("Select date") },
        trailingContent = {
            OutlinedButton(onClick = {
                val local = readPickedDate(rememberSelectedDate)
                writeDateText(dateText, local?.format(format))
                showDateState.show = false
                focusManager.clearFocus(true)
            }) {
                Text("Confirm")
            }
        }
    )
    // Start from the date already in the text state, or today when it is empty
    WheelDatePicker(modifier = Modifier.fillMaxWidth(),
        startDate = readDateText(dateText)?.let { LocalDate.parse(it, format) } ?: LocalDate.now(),
        size = DpSize(rememberWidth.dp - 60.dp, 200.dp),
        rowCount = 5
    ) { storePickedDate(rememberSelectedDate, it) }
}

/**
 * Returns exactly what storePickedDate stored, or the starting date. It is null until the wheel reports a date when the text was empty.
 */
private fun readPickedDate(state: MutableState<LocalDate?>): LocalDate? = state.value

// The date text, or null while it is empty
private fun readDateText(state: MutableState<String>): String? = state.value.ifEmpty { null }

/**
 * A null date is written as an empty string, so the text state never holds null; readDateText
 * turns the empty text back into null.
 */
private fun writeDateText(state: MutableState<String>, s: String?) {
    state.value = s.orEmpty()
}

/**
 * Called from the wheel's change callback; the last call before Confirm decides which date is
 * written.
 */
private fun storePickedDate(state: MutableState<LocalDate?>, date: LocalDate) {
    state.value = date
}
