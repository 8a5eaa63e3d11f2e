/*
 * Draws one row of a lazy list of per-day branch statistics: a date column and three number
 * columns for sales, profit and new registrations. The caller builds one instance with the shared
 * list and states, then calls invoke from a lazy list item with the row index. The days and sort
 * states and the max state are read during composition, so a change to any of them recomposes the
 * row. Only the column whose key equals sort.value draws a progress bar, scaled against max.
 */
package com.lornera.app.v3.agency.branch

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.buildAnnotatedForPrice
import com.lornera.myktx.simple_yyyyMMdd
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.BranchStatistics

class BranchDataStatisticsItem(
    private val items: List<BranchStatistics>,
    private val days: State<List<String>>,
    private val sort: State<String>,
    private val max: MutableState<Double?>,
) {
    /**
     * Runs as an extension on LazyItemScope so it can be called inside a lazy list item block;
     * index picks the row from items.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie within items, or the list access throws.
        val item = items[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // A Box is as large as its largest child, so the hidden button sets the date cell to
            // that button's size and keeps the date aligned from row to row.
            Box(
                contentAlignment = Alignment.Center,
            ) {
                // Invisible button, only takes up space behind the date
                TextButton(
                    onClick = remember { {} },
                    modifier = Modifier.alpha(0f),
                    content = { BranchDataStatisticsButtonLabel(days = days) }
                )
                // item.days is parsed with simple_yyyyMMdd and then shown again through formatMD.
                val date = simple_yyyyMMdd.parse(item.days)
                Text(
                    text = formatMD.format(date),
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    fontSize = 15.sp,
                )
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(30.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The bar shows only when this column is the sort key and max is non-null; for
                // example, daySales 250 with max 1000 gives progress 0.25.
                if (sort.value == "daySales")
                    max.value?.let {
                        LinearProgressIndicator(
                            progress = (item.daySales / it).toFloat(),
                            modifier = Modifier
                                .fillMaxSize(),
                        )
                    }
                // Declared after the bar, so within the Box it is drawn on top of the bar.
                Text(
                    text = buildAnnotatedForPrice(item.daySales, 14.sp),
                    modifier = Modifier,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.rubik)),
                    textAlign = TextAlign.Center,
                )
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(30.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Same rule as the sales column, keyed on "dayProfit" and scaled by the same max
                // value.
                if (sort.value == "dayProfit")
                    max.value?.let {
                        LinearProgressIndicator(
                            progress = (item.dayProfit / it).toFloat(),
                            modifier = Modifier
                                .fillMaxSize(),
                        )
                    }
                Text(
                    text = buildAnnotatedForPrice(item.dayProfit, 14.sp),
                    modifier = Modifier,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.rubik)),
                    textAlign = TextAlign.Center,
                )
            }

            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(30.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Same rule again for the "dayNewRegistration" key, using item.dayNewRegistration
                // divided by max.
                if (sort.value == "dayNewRegistration")
                    max.value?.let {
                        LinearProgressIndicator(
                            progress = (item.dayNewRegistration / it).toFloat(),
                            modifier = Modifier
                                .fillMaxSize(),
                        )
                    }
                // toInt drops any fraction, so 12.7 is shown as "12", with no price formatting as
                // in the other two columns.
                Text(
                    text = item.dayNewRegistration.toInt().toString(),
                    modifier = Modifier,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.rubik)),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
