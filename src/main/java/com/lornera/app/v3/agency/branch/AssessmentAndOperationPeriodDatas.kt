/*
 * Shows a branch's operation statistics: a heading, an optional description, three figures taken
 * from the last entry of operationDataByDayList with their targets, and an ECharts chart inside an
 * inflated view binding. Every value comes from BranchStatisticsViewModel's model flow collected
 * as state, so new statistics recompose the figures. The chart is driven another way. The
 * binding's update block stores the EChartsWebView in a local variable, and a DisposableEffect
 * keyed on the chart option pushes the option string into that view whenever the option changes.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalvolix.echartsandroid.EChartsWebView
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.pxToDp
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ChartViewBinding

// Assessment and operation period block: sales, profit and new registration figures,
// followed by the operation chart.
@Composable
internal fun AssessmentAndOperationPeriodDatas(
    modifier: Modifier = Modifier,
    model: BranchStatisticsViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // details is nullable and every read below goes through safe calls, so a null model still lays
    // out the whole block. The missing figures then show as text instead of failing.
    val details by model.model.collectAsState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .padding(vertical = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The assessment prefix is added only when branchStste is 1. Any other value, or
            // missing statistics, shows the base title alone.
            Text(
                text = "${if (details?.statistics?.branchStste == 1) "考核期" else ""}运营数据",
                color = colorResource(R.color.black_v1),
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.weight(1f))

            TextButton(onClick = {
            }) {
                Text(text = "")
            }
        }

        // The info row is rendered only when operationDesc is non-null; an empty string still
        // renders the icon.
        details?.statistics?.operationDesc?.let { operationDesc ->
            Row(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row (
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_outline_info_24),
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .size(15.dp),
                        tint = colorResource(id = R.color.carbon_grey_400)
                    )
                }

                Text(
                    text = operationDesc,
                    color = colorResource(id = R.color.carbon_grey_400),
                    fontSize = 12.sp
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = "销售额(¥)", fontSize = 12.sp)

                // Takes the last entry of operationDataByDayList. An empty or null list passes
                // null to String.format, and %.2f then renders the text null.
                Text(
                    text = String.format("%.2f", details?.statistics?.operationDataByDayList?.lastOrNull()?.daySalesSum),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.rubik))
                )

                // The sales target line is shown only when qualifiedSalesAmount is non-null.
                details?.statistics?.qualifiedSalesAmount?.let {
                    Text(
                        text = buildAnnotatedString {
                            append("指标 ")
                            withStyle(style = SpanStyle(color = colorResource(id = R.color.black))) {
                                // Formatted to two decimals, for example 1500 becomes "1500.00";
                                // String.format uses the default locale, so the decimal separator
                                // can vary.
                                append(String.format("%.2f", it.toDouble()))
                            }
                        },
                        color = colorResource(id = R.color.carbon_grey_400),
                        fontSize = 11.sp
                    )
                }
            }

            // One-pixel divider converted to dp, so it stays a single physical pixel on every
            // screen density.
            Spacer(
                modifier = Modifier
                    .width(1.pxToDp())
                    .height(30.dp)
                    .background(colorResource(id = R.color.carbon_grey_400))
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = "利润(¥)", fontSize = 12.sp)

                // Profit uses the same last entry and the same two-decimal formatting as sales,
                // but has no target line.
                Text(
                    text = String.format("%.2f", details?.statistics?.operationDataByDayList?.lastOrNull()?.dayProfitSum),
                    color = colorResource(id = R.color.carbon_red_400),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.rubik))
                )
            }

            Spacer(
                modifier = Modifier
                    .width(1.pxToDp())
                    .height(30.dp)
                    .background(colorResource(id = R.color.carbon_grey_400))
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = "拉新", fontSize = 12.sp)

                // Registrations are cut to a whole number, so 12.9 shows as 12. A missing value
                // reaches toString() as null and shows the text null.
                Text(
                    text = details?.statistics?.operationDataByDayList?.lastOrNull()?.dayNewRegistrationSum?.toInt().toString(),
                    color = colorResource(id = R.color.blue),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.rubik))
                )

                Text(
                    text = buildAnnotatedString {
                        append("指标 ")
                        withStyle(style = SpanStyle(color = colorResource(id = R.color.blue))) {
                            // toString() on a null qualifiedInvite prints "null"; unlike the sales
                            // target, this line is always shown.
                            append(details?.statistics?.qualifiedInvite.toString())
                        }
                    },
                    color = colorResource(id = R.color.carbon_grey_400),
                    fontSize = 11.sp
                )
            }
        }

        // A plain local var, not remembered state: it is recreated on every recomposition, and
        // assigning it triggers no recomposition.
        var eChartsWebView: EChartsWebView? = null

        Box(
            modifier = Modifier.padding(vertical = 10.dp)
        ) {
            // aspectRatio 0.918 sets the height to the width divided by 0.918, so a width of 360dp
            // gives a height of about 392dp.
            AndroidViewBinding(
                factory = ChartViewBinding::inflate,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.918f)
            ) {
                // The update block runs after inflation and again on each recomposition, keeping
                // eChartsWebView pointed at the inflated chart view.
                eChartsWebView = echarts
            }
        }

        // If eChartsWebView is still null when the effect runs, no option is set, and nothing is
        // retried until the option key changes. onDispose does no cleanup.
        DisposableEffect(key1 = details?.statistics?.operationDataByDaySumEchartsOption, effect = {
            eChartsWebView?.let {
                // Keyed on the chart option: the effect reruns whenever the option changes, so the
                // chart follows the latest statistics; a null details gives the empty string.
                val option = details?.statistics?.operationDataByDaySumEchartsOption?:""
                it.setOption(option)
            }

            onDispose {

            }
        })
    }
}
