/*
 * Renders a white card of per-city sales, profit and new-registration figures taken from the view
 * model's current statistics. Each city gets a row that reports its cityCode to the caller's
 * gotoBranchCity. The model flow is collected as state, so every new model recomposes the table. A
 * remembered Boolean decides whether take() keeps four cities or all of them. The bottom button
 * flips that flag through the two private MutableState extensions at the end, and the row count,
 * the button label and its arrow all read the flag back in the same composition.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

// City table for the current month; shows the first four cities until expanded.
@Composable
internal fun ThisMonthDataForCities(
    modifier: Modifier = Modifier,
    viewModel: BranchStatisticsViewModel = viewModel(),
    gotoBranchCity: (cityCode: String) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Reading state.value below subscribes this composable to the flow, so each model the flow
    // emits redraws the rows; before the first load the value can be null.
    val state = viewModel.model.collectAsState()
    // Held with remember, so the expanded flag survives recomposition but starts collapsed again
    // whenever this composable leaves and re-enters composition.
    val isFull = remember { mutableStateOf(false) }
    // The caller's modifier is applied before background and padding, so any padding it carries
    // sits outside the white card.
    Column(
        modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .padding(vertical = 15.dp)
    ) {
        Row(
            Modifier.padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("地市本月数据", fontWeight = FontWeight.Bold)
            // The weighted spacer takes all leftover width, which pushes the button to the right
            // end of the row.
            Spacer(Modifier.weight(1f))
            TextButton({}) {
                Text("领取本月收益")
            }
        }
        // Header padding (30dp start, 40dp end in total) is tuned by eye to line up with the data
        // row's columns, which use 10dp outer padding and the 35dp arrow gap.
        Row(
            Modifier
                .padding(horizontal = 30.dp, vertical = 5.dp)
                .fillMaxWidth()
                .padding(end = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Only the city header has a fixed width, 70dp, close to the name cell's 70 to 90dp
            // range; the other three headers keep their natural widths.
            Text("地市", Modifier.width(70.dp), fontSize = 14.sp)
            Text("销售额(¥)", fontSize = 14.sp)
            Text("利润(¥)", fontSize = 14.sp)
            Text("拉新", fontSize = 14.sp)
        }
        val detailsData = state.value
        val list = detailsData?.statistics?.cityList
        // Collapsed shows at most four rows: take(4) on a shorter list returns the whole list, so
        // two cities show two rows; expanded uses the full size, and a null list gives 0.
        val size = when {
            // Example: with ten cities, the expanded case gives size 10 and shows all ten rows;
            // the collapsed case gives 4, and take keeps the first four in list order.
            isFull.isCityListExpanded() -> list?.size ?: 0
            else -> 4
        }
        // A null model, statistics or cityList skips the rows entirely, leaving only the header
        // and the toggle button.
        list?.take(size)?.forEach {
            // A click passes this row's cityCode to gotoBranchCity, and the caller decides what
            // happens next.
            Box {
                // The clip comes before background and clickable, so both the grey pill and the
                // ripple follow the circle shape; the trailing 35dp padding leaves room for the
                // arrow overlaid in the Box.
                Row(
                    Modifier
                        .padding(horizontal = 10.dp, vertical = 5.dp)
                        .fillMaxWidth()
                        .clip(CircleShape)
                        .heightIn(min = 45.dp)
                        .background(colorResource(R.color.grey_v2))
                        .clickable(onClick = {
                            gotoBranchCity(it.cityCode)
                        })
                        .padding(end = 35.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The name cell is held between 70 and 90dp and wraps to two lines before
                    // ellipsizing, so a long city name cannot widen its column past 90dp.
                    Text(
                        text = it.cityName,
                        fontSize = 14.sp,
                        modifier = Modifier.widthIn(min = 70.dp, max = 90.dp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    // Sales and profit are fixed to two decimals, e.g. 1234.5 shows as "1234.50";
                    // String.format uses the default locale, so the decimal separator can differ
                    // by device.
                    Text(text = String.format("%.2f", it.daySales), fontSize = 14.sp)
                    Text(text = String.format("%.2f", it.dayProfit), fontSize = 14.sp)
                    // toInt() drops any fractional part, so 3.9 new registrations shows as "3".
                    Text(text = it.dayNewRegistration.toInt().toString(), fontSize = 14.sp)
                }
                // Drawn on top of the row inside the Box rather than in it, so the arrow sits at
                // the right edge without taking part in the SpaceBetween spacing of the columns.
                Icon(
                    painterResource(R.drawable.ic_outline_keyboard_arrow_right_24),
                    Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 15.dp),
                    tint = colorResource(R.color.carbon_grey_500)
                )
            }
        }
        // Toggles between the first four cities and the full list; the label and arrow below read
        // the same flag, so they always flip together.
        TextButton(
            onClick = { isFull.setCityListExpanded(!isFull.isCityListExpanded()) },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            content = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = if (isFull.isCityListExpanded()) "查看头部地市" else "查看更多地市",
                        fontSize = 13.sp,
                        color = colorResource(R.color.grey_v4)
                    )
                    // The arrow points up while the list is expanded and down while it is
                    // collapsed, matching the direction the list moves on the next tap.
                    Icon(
                        painterResource(
                            id = if (isFull.isCityListExpanded()) R.drawable.ic_outline_keyboard_arrow_up_24 else R.drawable.ic_outline_keyboard_arrow_down_24
                        ),
                        Modifier.size(18.dp),
                        tint = colorResource(id = R.color.grey_v4)
                    )
                }
            }
        )
    }
}

/**
 * Accessors over the raw Boolean so the flag's meaning is named at each read and write.
 */
private fun MutableState<Boolean>.isCityListExpanded() = value
/**
 * Writing value on a state that is read during composition schedules a recomposition, which
 * recomputes size and redraws the toggle.
 */
private fun MutableState<Boolean>.setCityListExpanded(expanded: Boolean) {
    this.value = expanded
}
