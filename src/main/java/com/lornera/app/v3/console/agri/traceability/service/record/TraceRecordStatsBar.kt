/*
 * Draws the white bar above the trace record list. On the left is a counter that totals the scan
 * counts of the current statistics list. On the right is a period field whose text comes from the
 * year and month wheel picker states. The field's dropdown shows traceRecordDropdownContent with
 * those same picker states, so scrolling a wheel there changes the label here on the next
 * recomposition. The field appears, and accepts taps, only once the top app bar's
 * collapsedFraction is above 0.7.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixladex.numericroller.NumericRoller
import com.lornera.app.http.model.api.agri.trace.ScanList
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LabelWithDropdown
import com.lornera.app.v3.helper.pxToDp
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontDouyinSansSlim
import kotlinx.coroutines.CoroutineScope

// Stats bar at the top of the trace record list: a scan total counter and a
// year and month label with its dropdown menu.
@Composable
internal fun TraceRecordStatsBar(
    context: Context,
    scanLists: State<List<ScanList>?>,
    topAppBarState: TopAppBarState,
    yearPickerState: FWheelPickerState,
    monthPickerState: FWheelPickerState,
    scope: CoroutineScope
) {
    // The period field is hidden with alpha rather than removed, so it always keeps its 168 dp.
    // The counter block therefore keeps the same width whether the top bar is expanded or
    // collapsed.
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .padding(vertical = 9.dp)
    ) {
        // The weight takes all width left over, so the dropdown keeps its fixed 168dp (128 + 40)
        // width.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // The inner row uses Alignment.Bottom, so this title and the 20 sp counter digits
            // share one bottom edge instead of being centred on each other.
            Text("溯源扫码统计")

            // Total of all counts, for example counts 3 and 4 show "7". While the list is null the
            // roller gets an empty string rather than "0"; an empty list gives "0".
            NumericRoller(
                (scanLists.value
                    ?.sumOf { it.count } ?: "")
                    .toString(),
                textStyle = TextStyle(
                    fontFamily = FontFamily(getFontDouyinSansSlim(context)),
                    color = colorResource(R.color.green_v5),
                    fontSize = 20.sp,
                ),
                textStyleSuffix = TextStyle(
                    fontFamily = FontFamily(getFontDouyinSansSlim(context)),
                    color = colorResource(R.color.carbon_grey_600),
                    fontSize = 14.sp,
                ),
                suffix = " 次"
            )
        }

        // Makes titleSmall the default text style inside the dropdown field.
        CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.titleSmall) {
            // Year index 0 maps to 2025, and a month index of 0 or below means the whole year
            // ("全年"); any other month index is the month number itself. For example, year index 1
            // with month index 3 shows "2026年3月". The field and its icon button are both disabled
            // under the same 0.7 collapse threshold as the alpha, so the hidden field cannot be
            // tapped.
            LabelWithDropdown(
                text = "${yearPickerState.currentIndex + 2025}年${if (monthPickerState.currentIndex <= 0) "全年" else "${monthPickerState.currentIndex}月"}",
                // Only visible once the top app bar is mostly collapsed
                modifier = Modifier
                    .alpha(if (topAppBarState.collapsedFraction > 0.7f) 1f else 0f)
                    .padding(end = 10.dp)
                    .height(40.dp)
                    .width(128.dp + 40.dp),
                shape = CircleShape,
                enabled = topAppBarState.collapsedFraction > 0.7f,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = colorResource(R.color.green_v5),
                    unfocusedTextColor = colorResource(R.color.green_v5),
                    unfocusedLabelColor = colorResource(R.color.green_v5),
                    unfocusedBorderColor = colorResource(R.color.green_v5),
                ),
                label = "溯源时间",
                trailing = { state ->
                    val rotation by animateFloatAsState(if (state.show) -180f else 0f)
                    IconButton(
                        onClick = { state.show = true },
                        enabled = topAppBarState.collapsedFraction > 0.7f
                    ) {
                        // The arrow turns -180 degrees, animated, while the menu is open, and
                        // turns back when it is dismissed.
                        Icon(
                            painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                            Modifier.rotate(rotation)
                        )
                    }
                },
                dropdown = { state, size ->
                    DropdownMenu(
                        expanded = state.show,
                        onDismissRequest = { state.show = false },
                        modifier = Modifier.widthIn(min = size?.width?.let { pxToDp(it) } ?: 0.dp),
                        shape = RoundedCornerShape(6.dp),
                        containerColor = colorResource(R.color.white),
                        border = BorderStroke(1.dp, colorResource(R.color.grey_v2))
                    ) {
                        // The menu reads and changes the same year and month picker states that
                        // build the label text above.
                        traceRecordDropdownContent(yearPickerState, monthPickerState, scope)
                    }
                }
            )
        }
    }
}
