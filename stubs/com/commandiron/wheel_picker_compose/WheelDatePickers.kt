// Stand-in for the date pickers of WheelPickerCompose (com.commandiron.wheel_picker_compose, not served): wheels for
// year, month and day (and hour, minute) built on the core WheelPicker; every snap reports the picked date (time),
// kept within the min and max.
package com.commandiron.wheel_picker_compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.commandiron.wheel_picker_compose.core.SelectorProperties
import com.commandiron.wheel_picker_compose.core.WheelPicker
import com.commandiron.wheel_picker_compose.core.WheelPickerDefaults
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

@Composable
private fun NumberWheel(
    range: IntRange,
    value: Int,
    width: DpSize,
    rowCount: Int,
    selectorProperties: SelectorProperties,
    label: (Int) -> String,
    onSnapped: (Int) -> Unit,
) {
    val values = range.toList()
    WheelPicker(
        startIndex = values.indexOf(value).coerceAtLeast(0),
        count = values.size,
        rowCount = rowCount,
        size = width,
        selectorProperties = selectorProperties,
        onScrollFinished = { index ->
            values.getOrNull(index)?.let(onSnapped)
            null
        },
    ) { index -> Text(label(values[index])) }
}

@Composable
fun WheelDatePicker(
    modifier: Modifier = Modifier,
    startDate: LocalDate = LocalDate.now(),
    minDate: LocalDate = LocalDate.MIN,
    maxDate: LocalDate = LocalDate.MAX,
    yearsRange: IntRange? = IntRange(1922, 2122),
    size: DpSize = DpSize(256.dp, 128.dp),
    rowCount: Int = 3,
    showDay: Boolean = true,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onSnappedDate: (snappedDate: LocalDate) -> Unit = {},
) {
    val picked = remember { mutableStateOf(startDate) }
    fun update(date: LocalDate) {
        // Only the reported date is clamped; the wheels stay where they stopped, while the library
        // scrolls them back into range.
        val clamped = if (date.isBefore(minDate)) minDate else if (date.isAfter(maxDate)) maxDate else date
        picked.value = clamped
        onSnappedDate(clamped)
    }
    val columns = if (showDay) 3 else 2
    val column = DpSize(size.width / columns, size.height)
    Row(modifier = modifier) {
        NumberWheel(yearsRange ?: IntRange(startDate.year - 100, startDate.year + 100), startDate.year, column, rowCount,
            selectorProperties, { "$it" }) { y -> update(picked.value.withYear(y)) }
        NumberWheel(1..12, startDate.monthValue, column, rowCount, selectorProperties, { "$it" }) { m ->
            update(picked.value.withMonth(m))
        }
        if (showDay) {
            // Always lists 1 to 31 here, unlike the library, which lists only the days of the
            // picked month; 31 in April gives the 30th.
            NumberWheel(1..31, startDate.dayOfMonth, column, rowCount, selectorProperties, { "$it" }) { d ->
                update(picked.value.withDayOfMonth(d.coerceAtMost(picked.value.lengthOfMonth())))
            }
        }
    }
}

@Composable
fun WheelDateTimePicker(
    modifier: Modifier = Modifier,
    startDateTime: LocalDateTime = LocalDateTime.now(),
    minDateTime: LocalDateTime = LocalDateTime.MIN,
    maxDateTime: LocalDateTime = LocalDateTime.MAX,
    yearsRange: IntRange? = IntRange(1922, 2122),
    size: DpSize = DpSize(256.dp, 128.dp),
    rowCount: Int = 3,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onSnappedDateTime: (snappedDateTime: LocalDateTime) -> Unit = {},
) {
    val picked = remember { mutableStateOf(startDateTime) }
    fun update(value: LocalDateTime) {
        val clamped = if (value.isBefore(minDateTime)) minDateTime else if (value.isAfter(maxDateTime)) maxDateTime else value
        picked.value = clamped
        onSnappedDateTime(clamped)
    }
    val column = DpSize(size.width / 5, size.height)
    Row(modifier = modifier) {
        NumberWheel(yearsRange ?: IntRange(startDateTime.year - 100, startDateTime.year + 100), startDateTime.year, column,
            rowCount, selectorProperties, { "$it" }) { y -> update(picked.value.withYear(y)) }
        NumberWheel(1..12, startDateTime.monthValue, column, rowCount, selectorProperties, { "$it" }) { m ->
            update(picked.value.withMonth(m))
        }
        NumberWheel(1..31, startDateTime.dayOfMonth, column, rowCount, selectorProperties, { "$it" }) { d ->
            update(picked.value.withDayOfMonth(d.coerceAtMost(picked.value.toLocalDate().lengthOfMonth())))
        }
        NumberWheel(0..23, startDateTime.hour, column, rowCount, selectorProperties, { "%02d".format(it) }) { h ->
            update(picked.value.with(LocalTime.of(h, picked.value.minute)))
        }
        NumberWheel(0..59, startDateTime.minute, column, rowCount, selectorProperties, { "%02d".format(it) }) { m ->
            update(picked.value.withMinute(m))
        }
    }
}
