/*
 * Renders one row of a lazy list of branch statistics: invoke looks up the item at the given index
 * and lays out an avatar with the agency name, three metric cells and a trailing arrow. The metric
 * cells read sortState and maxState during composition, so a change to either recomposes the row.
 * Only the cell whose key equals the sort value draws a proportional bar, and only once a maximum
 * is present. Tapping anywhere on the row hands the item to gotoAgencyInfo.
 */
package com.alrezo.tornado.compose.agency.branch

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

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.buildAnnotatedForPrice
import com.alrezo.tornado.model.bean.BranchStatistics

/**
 * Holds the data and callbacks shared by every row. sortState must equal one of the keys salesSum,
 * commissionSum or newRegistrationSum for any bar to appear, and maxState is the divisor for every
 * bar's progress.
 */
class BranchAgencyItemContent(
    private val items: List<BranchStatistics>,
    private val gotoAgencyInfo: (BranchStatistics) -> Unit,
    private val sortState: State<String>,
    private val maxState: MutableState<Double?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, otherwise the list lookup throws IndexOutOfBoundsException.
        val item = items[index]
        // Box stacks its children in order, so the arrow Icon declared after the Row is drawn over
        // the Row's right side.
        Box(contentAlignment = Alignment.TopStart) {//Icon 的Box

            // background and clickable come before padding in the modifier chain, so the white
            // fill and the tap area also cover the 10 dp side padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white))
                    .clickable {
                        gotoAgencyInfo(item)
                    }
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // The avatar column has a fixed 60 dp width; the remaining width is split equally
                // among the three weight-1 metric cells.
                Column(
                    modifier = Modifier
                        .width(60.dp)
                        .padding(vertical = 2.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The same CircleShape is given to clip, border and background, so all three
                    // follow the one 40 dp round outline.
                    com.alrezo.tornado.compose.helper.AsyncImage(
                        model = item.userImage,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(40.dp)
                            .border(1.dp, colorResource(R.color.grey_v2), CircleShape)
                            .background(colorResource(R.color.grey_v2), CircleShape)
                    )
                    Text(
                        text = item.agencyName,
                        fontSize = 12.sp,
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(30.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The bar appears only in the column matching the sort key. Progress is the
                    // item's value over maxState: salesSum 250 with a max of 1000 gives 0.25, a
                    // quarter-filled bar. While maxState is null, no bar is drawn.
                    if (sortState.value == "salesSum") {
                        maxState.value?.let { max ->
                            LinearProgressIndicator(
                                modifier = Modifier.fillMaxSize(),
                                progress = (item.salesSum / max).toFloat()
                            )
                        }

                    }
                    // The Text is declared after the indicator, so it is drawn on top of the bar,
                    // centred in the 30 dp cell.
                    Text(
                        textAlign = TextAlign.Center,
                        text = item.salesSum.buildAnnotatedForPrice(textSize = 14.sp),
                        fontSize = 15.sp,
                        fontFamily = FontFamily(
                            Font(
                                R.font.rubik)
                        )
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(30.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Same rule for commissionSum: with 40 against a max of 200, the bar is 0.2
                    // full.
                    if (sortState.value == "commissionSum") {
                        maxState.value?.let { max ->
                            LinearProgressIndicator(
                                modifier = Modifier.fillMaxSize(),
                                progress = (item.commissionSum / max).toFloat()
                            )
                        }

                    }
                    Text(
                        textAlign = TextAlign.Center,
                        text = item.commissionSum.buildAnnotatedForPrice(textSize = 14.sp),
                        fontSize = 15.sp,
                        fontFamily = FontFamily(
                            Font(
                                R.font.rubik)
                        )
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(30.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Same rule for newRegistrationSum, using the shared maxState as the divisor.
                    if (sortState.value == "newRegistrationSum") {
                        maxState.value?.let { max ->
                            LinearProgressIndicator(
                                modifier = Modifier.fillMaxSize(),
                                progress = (item.newRegistrationSum / max).toFloat()
                            )
                        }

                    }
                    // Registrations are shown as a plain whole number rather than through
                    // buildAnnotatedForPrice. toInt truncates toward zero, so 12.9 is shown as 12.
                    Text(
                        textAlign = TextAlign.Center,
                        text = item.newRegistrationSum.toInt().toString(),
                        fontSize = 15.sp,
                        fontFamily = FontFamily(
                            Font(
                                R.font.rubik)
                        )
                    )
                }

            }
            // align(CenterEnd) overrides the outer Box's TopStart alignment for this child. It
            // places the 20 dp arrow vertically centred at the right edge, inset 10 dp to match
            // the Row's side padding.
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24),
                modifier = Modifier
                    .padding(end = 10.dp)
                    .align(Alignment.CenterEnd)
                    .size(20.dp),
                tint = colorResource(R.color.grey_v4)
            )
        }
    }
}
