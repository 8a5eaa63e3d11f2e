/*
 * Renders the branch summary card from one collected state of the statistics view model. It has a
 * header row with a details button and a notice giving the data scope and cut-off time. Below come
 * a monthly row of sales, profit and new registrations with day-over-day deltas, and a yearly row
 * of the same three totals. Every figure is formatted during composition straight from
 * state.value, so each emission redraws the whole card. Money gets two decimals and counts are
 * whole numbers. The only outward action is the gotoDetails callback.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.pxToDp
import com.lornera.myktx.simple_yyyyMMddHHmmss
import com.alrezo.tornado.R
import java.text.SimpleDateFormat
import java.util.Locale

// Display format for the statistics cut-off time
private val format = SimpleDateFormat("yyyy年M月d日HH:mm", Locale.SIMPLIFIED_CHINESE)

/**
 * This card shows the summary statistics for a branch. The model parameter defaults to
 * viewModel(), so it is tied to the nearest ViewModelStoreOwner unless the caller passes one in.
 * gotoDetails is called from the 详情 button.
 */
@Composable
internal fun ProfileDatas(
    modifier: Modifier = Modifier,
    model: BranchStatisticsViewModel = viewModel(),
    gotoDetails: () -> Unit
) {

    // collectAsState turns the view model's stream into Compose state. Every read of state.value
    // below recomposes this screen whenever the stream emits. Before the first data arrives,
    // state.value may be null, and every field chain below has to cope with that.
    val state = model.model.collectAsState()

    // The outer column has no side padding, so the metric rows can spread across the full width
    // while the two header rows add their own 20dp at each side.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .padding(vertical = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // In the header row, the bold title sits at the start and the details button is pushed to
        // the end. Its 20dp side padding matches the notice row below.
        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title uses black_v1 in bold at the default size.
            Text(
                text = "概要数据",
                color = colorResource(R.color.black_v1),
                fontWeight = FontWeight.Bold
            )
            // The weighted Spacer takes all spare width, which pushes the 详情 button to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            // Tapping the button only calls gotoDetails. Navigation is left to the caller.
            TextButton(
                onClick = { gotoDetails.invoke() }
            ) {
                Text(text = "详情")
                // The arrow sits after the label inside the TextButton, so tapping it also
                // triggers gotoDetails. Its 10dp end padding keeps it off the button edge.
                Icon(
                    modifier = Modifier.padding(end = 10.dp),
                    painter = painterResource(R.drawable.ic_outline_arrow_forward_ios_24),
                    tint = colorResource(R.color.carbon_grey_400)
                )
            }
        }
        // This row holds the info icon and the notice that only this region's agency data is
        // counted.
        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 15dp info icon, with 5dp between it and the notice text.
            Icon(
                painter = painterResource(R.drawable.ic_outline_info_24),
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(15.dp),
                colorResource(R.color.carbon_grey_400),
                null
            )
            // Text shows both the data scope and the cut-off time. The cut-off comes from
            // createtime, read with simple_yyyyMMddHHmmss and shown again with the file-level
            // format, so the two patterns must stay matched to what the server sends.
            Text(
                text = "仅统计本区域代理数据，截止至" +
                        (state.value?.createtime?.let {
                            // This runs only when createtime is non-null; a null one leaves the
                            // notice ending at 截止至. The output pattern leaves month and day
                            // unpadded, writes hours and minutes as two digits each, and puts 年, 月
                            // and 日 between the parts with no space before the hour.
                            format.format(simple_yyyyMMddHHmmss.parse(it))
                        } ?: ""),
                color = colorResource(R.color.carbon_grey_400),
                fontSize = 12.sp
            )
        }
        // First metric row, holding this month's sales, profit and new registrations. Each column
        // has a "较昨日" line under it. SpaceEvenly spreads the three columns and their two dividers
        // across the full width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each metric column stacks label, value and delta 2dp apart and centres them on the
            // widest of the three.
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The label is 12sp against a 16sp value, so the figure stands out.
                Text(
                    text = "本月销售额(¥)",
                    fontSize = 12.sp
                )
                // String.format with "%.2f" takes a nullable Double through varargs. It rounds to
                // two places, so 1234.5 becomes "1234.50", and it uses the device's default locale
                // for the decimal mark. While state.value or statistics is still null, "%.2f" gets
                // a null argument and prints "null".
                Text(
                    text = String.format("%.2f", state.value?.statistics?.monthlySales),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.rubik))
                )
                // The "较昨日" line always puts a literal "+" in front of the day value. A negative
                // daySales would therefore show as "+-12.00". With a null state it shows as
                // "+null".
                Text(
                    text = buildAnnotatedString {
                        // The 较昨日 prefix takes the Text's grey colour and 11sp size. Only the
                        // styled span that follows changes colour.
                        append("较昨日")
                        // The sales delta span is black, which sets it apart from the grey prefix.
                        withStyle(SpanStyle(color = colorResource(R.color.black))) {
                            // The figure is formatted with "%.2f" before "+" is joined on, so a
                            // daySales of 12.3 reads "+12.30".
                            append(
                                "+" +
                                        String.format("%.2f", state.value?.statistics?.daySales)
                            )
                        }
                    },
                    color = colorResource(R.color.carbon_grey_400),
                    fontSize = 11.sp
                )
            }
            // This is a one-pixel vertical divider between metric columns. pxToDp(1) keeps it at a
            // hairline on any screen density, which a fixed 1.dp would not.
            Spacer(
                modifier = Modifier
                    .width(pxToDp(1))
                    .height(30.dp)
                    .background(colorResource(R.color.carbon_grey_400))
            )
            // The profit column is laid out like the sales column, but with red figures.
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "本月利润(¥)",
                    fontSize = 12.sp
                )
                // "%.2f" adds no digit grouping, so a monthlyProfit of 1234567.8 shows as
                // "1234567.80". Rounding can carry, so 99.999 shows as "100.00".
                Text(
                    text = String.format("%.2f", state.value?.statistics?.monthlyProfit),
                    color = colorResource(R.color.carbon_red_400),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.rubik))
                )
                // The profit delta uses the same red as the monthly profit figure so the two read
                // as one group. It shares the sign and null behaviour of the sales delta.
                Text(
                    text = buildAnnotatedString {
                        // Each delta is built as an AnnotatedString so that one Text can carry two
                        // colours.
                        append("较昨日")
                        withStyle(SpanStyle(color = colorResource(R.color.carbon_red_400))) {
                            append(
                                "+" +
                                        String.format("%.2f", state.value?.statistics?.dayProfit)
                            )
                        }
                    },
                    color = colorResource(R.color.carbon_grey_400),
                    fontSize = 11.sp
                )
            }
            // This second divider is the same as the first, so the row holds five children that
            // SpaceEvenly spaces apart.
            Spacer(
                modifier = Modifier
                    .width(pxToDp(1))
                    .height(30.dp)
                    .background(colorResource(R.color.carbon_grey_400))
            )
            // The registration column is blue and shows whole-number values instead of money.
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "本月拉新",
                    fontSize = 12.sp
                )
                // toInt() drops any fractional part, so 12.9 becomes "12". The safe call leaves
                // null in place when state or statistics is missing, and toString() then prints
                // "null". Counts are never formatted with "%.2f", so no ".00" appears.
                Text(
                    text = state.value?.statistics?.monthlyNewRegistration?.toInt().toString(),
                    color = colorResource(R.color.blue),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.rubik))
                )
                Text(
                    text = buildAnnotatedString {
                        append("较昨日")
                        // The span is blue to match the monthly registration figure above it.
                        withStyle(SpanStyle(color = colorResource(R.color.blue))) {
                            // No "%.2f" is used here. The Int? is joined to "+" by string
                            // concatenation, so 3.8 new registrations read "+3" and a missing
                            // value reads "+null".
                            append(
                                "+" +
                                        state.value?.statistics?.dayNewRegistration?.toInt()
                            )
                        }
                    },
                    color = colorResource(R.color.carbon_grey_400),
                    fontSize = 11.sp
                )
            }
        }
        // Second metric row, holding the yearly totals. It has no "较昨日" line, and its bottom
        // padding replaces the vertical padding used by the monthly row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The yearly columns have only a label and a value, so they are shorter than the
            // monthly columns above them.
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "本年销售额(¥)",
                    fontSize = 12.sp
                )
                // Year sales use the same two-decimal, default-locale formatting as the monthly
                // figures.
                Text(
                    text = String.format("%.2f", state.value?.statistics?.yearSales),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.rubik))
                )
            }
            // This divider separates the yearly sales and profit columns; it has the same 30dp
            // height as the monthly ones.
            Spacer(
                modifier = Modifier
                    .width(pxToDp(1))
                    .height(30.dp)
                    .background(colorResource(R.color.carbon_grey_400))
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "本年利润(¥)",
                    fontSize = 12.sp
                )
                // The figure is red, as with monthly profit, and formatted the same way.
                Text(
                    text = String.format("%.2f", state.value?.statistics?.yearProfit),
                    color = colorResource(R.color.carbon_red_400),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.rubik))
                )
            }
            Spacer(
                modifier = Modifier
                    .width(pxToDp(1))
                    .height(30.dp)
                    .background(colorResource(R.color.carbon_grey_400))
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "本年拉新",
                    fontSize = 12.sp
                )
                // The value is printed the same way as the monthly count above. There is no delta
                // line for the year.
                Text(
                    text = state.value?.statistics?.yearNewRegistration?.toInt().toString(),
                    color = colorResource(R.color.blue),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.rubik))
                )
            }
        }
    }
}
