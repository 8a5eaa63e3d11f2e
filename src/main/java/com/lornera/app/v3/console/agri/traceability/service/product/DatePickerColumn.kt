/*
 * Formats and parses dates with one shared yyyy-MM-dd pattern. Because of this, the text written
 * back on confirm can be read again as the picker's start date the next time the dropdown opens.
 * The caller owns both dateText and the CommonShowState, so it sees the committed text and the
 * closed dropdown as soon as the button runs.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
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

/**
 * dateText must be null or written in this pattern, because it is parsed with the same formatter
 * below. For example, 2024-03-05 parses, while 2024/3/5 makes LocalDate.parse throw.
 */
private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd")

// Date-picker content of the edit screen's dropdown. It shows a list item whose
// button writes the picked date back to the date text and closes the dropdown,
// and a wheel picker that records the snapped date.
@Composable
private fun ColumnScope.DatePickerColumn(
    width: Int,
    state: CommonShowState,
    manager: FocusManager,
    dateText: MutableState<String?>,
) {
    // This stays null until the wheel reports a date. It is remembered, so the pick survives
    // recomposition while the dropdown stays open.
    val pickedDate = remember { mutableStateOf<LocalDate?>(null) }
    ListItem(
        headlineContent = {},
        trailingContent = {
            OutlinedButton(
                onClick = {
                    // Without a wheel move the date text is kept as it is.
                    pickedDate.value?.let { dateText.value = it.format(format) }
                    state.show = false
                    manager.clearFocus(true)
                },
                content = {}
            )
        }
    )
    // Start from the current date text, or today when there is none.
    val startDate = dateText.value?.let { LocalDate.parse(it, format) } ?: LocalDate.now()
    // The Int width is taken as dp and reduced by 60dp. For a width of 360 the picker is 300dp by
    // 200dp, with five rows visible. It reports each snapped date through the trailing lambda.
    WheelDatePicker(
        modifier = Modifier.fillMaxWidth(),
        startDate = startDate,
        size = DpSize(width.dp - 60.dp, 200.dp),
        rowCount = 5
    ) { p -> pickedDate.value = p }
}
