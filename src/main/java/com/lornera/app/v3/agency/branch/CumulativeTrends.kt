/*
 * Draws a branch's by-day sum chart for the current year inside a white section. The statistics
 * view model's flow is collected as state, and a view-binding layout supplies the EChartsWebView.
 * The view's reference passes from the binding's update block into a local variable. A
 * DisposableEffect keyed on currentYearByDaySumEchartsOption reads that variable and hands the
 * option string to setOption.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalvolix.echartsandroid.EChartsWebView
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.LayoutEchartsBinding

// Cumulative trends section: an ECharts chart whose option is set from the
// branch statistics whenever that option changes.
@Composable
internal fun CumulativeTrends(
    modifier: Modifier = Modifier,
    model: BranchStatisticsViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The by delegate reads the collected State each time state is used. Reading it in the effect
    // key below is what recomposes this section when the flow emits.
    val state by model.model.collectAsState()

    Column(
        modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .padding(
                vertical = 15.dp,
                horizontal = 0.dp
            ),
        Arrangement.Top,
        Alignment.Start
    ) {
        // Plain local, not remembered state: it is reset on every recomposition and is only set by
        // the update block below.
        var chart : EChartsWebView? = null

        // aspectRatio(0.918f) on the chart makes its height equal to the width divided by 0.918,
        // so a 360dp-wide chart is about 392dp tall. This Box adds 10dp above and below it.
        Box(contentAlignment = Alignment.TopStart,
            modifier = Modifier.padding(
                vertical = 10.dp,
                horizontal = 0.dp
            )
        ) {

            // The update block runs after inflation and again on recomposition, each time pointing
            // chart at the inflated EChartsWebView.
            AndroidViewBinding(LayoutEchartsBinding::inflate,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.918f),
                update = {
                    chart = this.echarts
                }
            )
        }

        // Only the option string is the key, so an emission that changes other statistics but
        // leaves this string equal does not call setOption again.
        DisposableEffect(state?.statistics?.currentYearByDaySumEchartsOption) {
            // Reruns whenever the option in state changes, so later statistics reach the chart.
            // When the statistics are still null, the option falls back to an empty string.
            chart?.setOption(state?.statistics?.currentYearByDaySumEchartsOption ?: "")
            // onDispose also runs whenever the key changes, just before the effect body runs with
            // the new option.
            onDispose {
                // Clearing the reference stops the disposed effect from holding the view after the
                // section leaves the composition.
                chart = null
            }
        }

    }

}
