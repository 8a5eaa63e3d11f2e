/*
 * Draws a date header inside an existing row: the LocalDate held in a Compose State is converted
 * with toDate, formatted by formatYM and shown in bold, followed by a 16dp icon, both in the same
 * colour resource.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.lornera.myktx.toDate
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

import java.time.LocalDate

/**
 * Shows the selected month in bold, followed by a small icon.
 **/
class DaysRowContent(private val days: State<LocalDate>) {
    @Composable
    fun RowScope.date() {
        // The inner row keeps the text and the smaller icon centred vertically against each other.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Reading days.value during composition subscribes to the state, so a new date
            // recomposes this text.
            Text(
                text = formatYM.format(days.value.toDate()),
                color = colorResource(id = R.color.black_v1),
                fontWeight = FontWeight.Bold
            )

            Icon(
                painterResource(id = R.drawable.ic_baseline_keyboard_hide_24),
                modifier = Modifier.size(16.dp),
                tint = colorResource(id = R.color.black_v1)
            )
        }
    }
}
