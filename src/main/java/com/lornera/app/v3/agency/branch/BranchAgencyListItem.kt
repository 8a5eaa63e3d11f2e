/*
 * Draws one row of a lazy list of branch statistics: an avatar with the agency name, then three
 * equal-width cells for sales sum, commission sum and new-registration count, with an arrow icon
 * laid over the row's end. The class is built with the whole list, a click callback, the current
 * sort key and a shared maximum, and its invoke is then called once per list index. Only the
 * column whose key matches the sort value draws a bar behind its number, and only while the
 * maximum is non-null. The maximum is only read here, so bars appear only once something else sets
 * it.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.buildAnnotatedForPrice
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.BranchStatistics

/**
 * Holds the row data and shared state so the composable itself only needs an index; the sort key
 * is compared against literal column names, and max is the divisor for every bar.
 */
internal class BranchAgencyListItem(
    private val items: List<BranchStatistics>,
    private val gotoAgencyInfo: (BranchStatistics) -> Unit,
    private val sort: State<String>,
    private val max: MutableState<Double?>
) {

    @Suppress("DEPRECATION")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie within items, since the list is indexed directly without a bounds check.
        val statistics = items[index]
        // The outer Box lets the arrow icon overlay the row's end instead of taking a slot in the
        // Row.
        Box(modifier = Modifier) {
            // The click lambda is remembered with gotoAgencyInfo and statistics as keys, so the
            // same lambda is reused across recompositions until either changes, and a tap passes
            // this row's statistics to the callback.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.white))
                    .clickable(onClick = remember(gotoAgencyInfo, statistics) { { gotoAgencyInfo(statistics) } })
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fixed 60dp wide, so the three weighted cells after it split the remaining width
                // equally.
                Column(
                    modifier = Modifier
                        .width(60.dp)
                        .padding(vertical = 2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Clipping comes first, so the image, border and grey background all stay
                    // inside a 40dp circle.
                    AsyncImage(
                        model = statistics.userImage,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(40.dp)
                            .border(1.dp, colorResource(R.color.grey_v2), CircleShape)
                            .background(colorResource(R.color.grey_v2), CircleShape)

                    )
                    Text(
                        text = statistics.agencyName,
                        fontSize = 12.sp
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(30.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The sorted column shows each row's share of the largest value as a bar
                    if (sort.value == "salesSum") {
                        // For salesSum 250 and max 1000 the bar gets progress 0.25 and fills a
                        // quarter of the cell; a null max skips the bar and shows only the number.
                        max.value?.let {
                            LinearProgressIndicator(
                                progress = (statistics.salesSum / it).toFloat(),
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                    // Declared after the indicator, so in the Box the number is drawn on top of
                    // the bar, both centered.
                    Text(
                        text = buildAnnotatedForPrice(
                            statistics.salesSum,
                            no = 14.sp
                        ),
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.rubik)),
                        textAlign = TextAlign.Center
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(30.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Same scheme as the sales cell, keyed on "commissionSum" and dividing the
                    // commission by the shared maximum.
                    if (sort.value == "commissionSum") {
                        max.value?.let {
                            LinearProgressIndicator(
                                progress = (statistics.commissionSum / it).toFloat(),
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                    Text(
                        text = buildAnnotatedForPrice(
                            statistics.commissionSum,
                            no = 14.sp
                        ),
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.rubik)),
                        textAlign = TextAlign.Center
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(30.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Same scheme again, keyed on "newRegistrationSum" and divided by the same
                    // shared maximum.
                    if (sort.value == "newRegistrationSum") {
                        max.value?.let {
                            LinearProgressIndicator(
                                progress = (statistics.newRegistrationSum / it).toFloat(),
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                    // toInt truncates toward zero, so 12.9 registrations shows as "12"; unlike the
                    // two money cells, this count is not passed through the price formatter.
                    Text(
                        text = statistics.newRegistrationSum.toInt().toString(),
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.rubik)),
                        textAlign = TextAlign.Center
                    )
                }
            }
            // Drawn after the Row and aligned to the outer Box's center end, so the 20dp arrow
            // sits over the row's last cell, 10dp in from the edge.
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24),
                modifier = Modifier
                    .padding(end = 10.dp)
                    .align(Alignment.CenterEnd)
                    .size(20.dp),
                tint = colorResource(
                    id = R.color.grey_v4
                )
            )
        }
    }

}
