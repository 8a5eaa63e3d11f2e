/*
 * Shows the current year's by-day chart for a branch. The statistics view model's flow is
 * collected into a State object, a view-binding layout provides the EChartsWebView, and a
 * DisposableEffect sends currentYearByDayEchartsOption to it through setOption. The chart
 * reference travels from the binding's update block into a local variable that the effect reads,
 * so setOption only reaches the view once update has run.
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

// The NewTrends composable lays out the trend chart and fills it with the current year's
// daily option from the view model.
@Composable
internal fun NewTrends(
    modifier: Modifier = Modifier,
    model: BranchStatisticsViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The state keys the effect below and is read there, not during layout.
    val state = model.model.collectAsState()

    // A white full-width column with 15dp above and below and no side padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .padding(horizontal = 0.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Chart view captured from the binding; not kept across recompositions.
        var chartView: EChartsWebView? = null
        Box(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The chart keeps a 0.918 width-to-height ratio, so at 360dp wide it is about 392dp
            // tall. The surrounding Box adds 10dp above and below.
            AndroidViewBinding(
                factory = LayoutEchartsBinding::inflate,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.918f),
                update = {
                    chartView = echarts
                }
            )
        }

        // Keyed on the state value, so this runs when the effect enters composition and again
        // whenever the state flow emits; a later statistics update reaches the chart through
        // this block.
        DisposableEffect(state.value) {
            // If the binding's update has not yet assigned chartView by the time the effect runs,
            // nothing is set and the chart stays empty.
            chartView?.let {
                // A missing state, statistics or option falls back to an empty string rather than
                // skipping the call.
                val option = state.value?.statistics?.currentYearByDayEchartsOption ?: ""
                // The key is the whole state value rather than the option string, so setOption is
                // called again on any new state, even when this option string is unchanged.
                // CumulativeTrends keys on its option string instead.
                it.setOption(option)
            }
            // Clearing the local reference on leaving composition stops the block from holding the
            // web view.
            onDispose {
                // onDispose also runs each time the key changes, before the effect body runs for
                // the new state.
                chartView = null
            }
        }
    }
}
