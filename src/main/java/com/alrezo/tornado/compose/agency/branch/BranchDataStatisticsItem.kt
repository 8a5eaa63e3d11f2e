/*
 * Draws one white row of a lazy list of branch statistics, picking the entry at index i from
 * items. The row has a date column and three equal-width columns for sales, profit and new
 * registrations. The states days, sort and max are shared by every row, so one change to them
 * redraws all rows the same way. The column whose name matches sort.value also gets a progress
 * bar: its value divided by max.value.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.myktx.simple_yyyyMMdd
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.buildAnnotatedForPrice
import com.alrezo.tornado.model.bean.BranchStatistics

/**
 * Holds the row data and the shared states, and is invoked once per list item.
 */
class BranchDataStatisticsItem(
    private val items: List<BranchStatistics>,
    private val days: State<*>,
    private val sort: State<String>,
    private val max: MutableState<Double?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // The index comes from the lazy list, so it must lie within items.size.
        val statistics = items[i]
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround,
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .padding(horizontal = 10.dp)
        ) {
            // The date Text sits centred over a hidden button. Because days is shared, every row
            // reserves the same width, and the first column lines up down the list.
            Box(contentAlignment = Alignment.Center) {
                //用于撑起布局
                TextButton(
                    onClick = {},
                    modifier = Modifier.alpha(0f),
                    enabled = false
                ) {
                    // Alpha 0 with enabled = false keeps the button's size but makes it invisible
                    // and not clickable. Its text only sets the column width.
                    Text(text = days.value.toString())
                }

                // The stored days string is parsed with simple_yyyyMMdd and then reformatted with
                // formatMD.
                Text(
                    text = formatMD.format(simple_yyyyMMdd.parse(statistics.days)),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
            }

            Box(modifier = Modifier
                .weight(1f)
                .height(30.dp),
                contentAlignment = Alignment.Center
            ) {
                // The bar only shows when sort.value is exactly "daySales". A different key hides
                // the bars in all three columns.
                if (sort.value == "daySales") {
                    // A null max.value draws no bar, while the number is still shown.
                    max.value?.let {
                        // The fill is this day's share of max. For example, sales of 50 against a
                        // max of 200 give 0.25.
                        LinearProgressIndicator((statistics.daySales / it).toFloat(), modifier = Modifier.fillMaxSize())
                    }
                }
                // The price is drawn without unit or decimals, on top of the bar in the same Box.
                Text(
                    text = statistics.daySales.buildAnnotatedForPrice(
                        14.sp,
                        isBold = false,
                        showUnit = false,
                        showDecimal = false
                    ),
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.rubik)),
                    textAlign = TextAlign.Center
                )
            }

            Box(modifier = Modifier
                .weight(1f)
                .height(30.dp),
                contentAlignment = Alignment.Center
            ) {
                // Same pattern as the sales column, keyed on "dayProfit".
                if (sort.value == "dayProfit") {
                    max.value?.let {
                        // The bar scales against the same shared max.value.
                        LinearProgressIndicator((statistics.dayProfit / it).toFloat(), modifier = Modifier.fillMaxSize())
                    }
                }
                Text(
                    text = statistics.dayProfit.buildAnnotatedForPrice(
                        14.sp,
                        isBold = false,
                        showUnit = false,
                        showDecimal = false
                    ),
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.rubik)),
                    textAlign = TextAlign.Center
                )
            }

            Box(modifier = Modifier
                .weight(1f)
                .height(30.dp),
                contentAlignment = Alignment.Center
            ) {
                // Keyed on "dayNewRegistration", using the same shared max.
                if (sort.value == "dayNewRegistration") {
                    max.value?.let {
                        LinearProgressIndicator((statistics.dayNewRegistration / it).toFloat(), modifier = Modifier.fillMaxSize())
                    }
                }
                Text(
                    text = statistics.dayNewRegistration.toInt().toString(),
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.rubik)),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
