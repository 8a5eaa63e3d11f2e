/*
 * Draws a card summarising farming tasks as a ring chart with a legend, a percentage in the middle
 * and a link to a fuller task list. Task counts come from the activity-scoped Home2025ViewModel,
 * while the user, tenant and role tree come from fengViewModel. Three effects drive the data: a
 * tenant change or a pull-to-refresh calls the local refreshData, and each new task list is
 * rebuilt into the pieData state that the chart and legend both read. Selecting a slice in the
 * chart or the legend only rewrites the selected flags in pieData, and the next task list replaces
 * those flags.
 */
package com.alrezo.tornado.compose.home

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.console.ConsoleHomeActivity
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.fadingEdge
import com.alrezo.tornado.model.api.console.findPermissions
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.compose.color
import com.alrezo.tornado.utils.getFontIconfont
import ir.ehsannarmani.compose_charts.PieChart
import ir.ehsannarmani.compose_charts.models.Pie

/**
 * The view model defaults to the activity-scoped instance, so every screen hosting this card
 * shares one task list; refreshState only needs to be passed in when a parent owns the
 * pull-to-refresh gesture.
 */
@Composable
fun HomeFarmingTask(modifier: Modifier = Modifier, viewModel: Home2025ViewModel = activityViewModel(), refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState()) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // These observed values recompose the card when they change, and user and tenant must both be
    // non-null before refreshData will load anything.
    val user by fengViewModel.userModel.observeAsState()
    // Holds the message from the last failed refresh, and is null while there is data or no error
    // to show.
    var loadingInfo by remember {
        mutableStateOf<String?>(null)
    }
    val tenant by fengViewModel.currentTenant.observeAsState()
    val mRoleTree by fengViewModel.currentRoleTree.observeAsState()
    val overviewTaskInfos by viewModel.overviewTaskInfos.observeAsState()
    // Chart slices built from overviewTaskInfos; it stays null until the first non-null task list
    // arrives, so until then neither the chart nor the legend is drawn.
    var pieData by remember {
        mutableStateOf<List<Pie>?>(null)
    }
    Box(modifier = modifier
        .fillMaxWidth()
        .background(
            colorResource(
                id =
                R.color.grey_v2
            )
        )
        .padding(horizontal = 10.dp)
        .padding(top = 10.dp),
        contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(id = R.color.white),
                    RoundedCornerShape(20.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "农事任务",
                    modifier = Modifier.padding(horizontal = 10.dp),
                    fontSize = 16.sp
                )
                Spacer(Modifier.weight(1f))
                // The button is hidden and disabled, not removed, so the header row keeps its
                // height; both alpha and enabled test whether findPermissions finds any permission
                // for the same key that the intent opens, and a null role tree counts as having
                // none.
                TextButton(
                    onClick = {
                        context.startActivity(ConsoleHomeActivity.newIntent(context, "agri.farm","agri.farm.nshd"))
                    },
                    modifier = Modifier.alpha(if (mRoleTree?.let { findPermissions(it, "agri.farm.nshd") }.isNullOrEmpty()) 0f else 1f),
                    enabled = !mRoleTree?.let { findPermissions(it, "agri.farm.nshd") }.isNullOrEmpty()
                ) {
                    // The private-use code point at the end of the label only renders as an icon
                    // through this icon font.
                    val iconfontFamily = FontFamily(getFontIconfont(context))
                    Text(
                        text = "更多任务 \ue845",
                        fontSize = 14.sp,
                        fontFamily = iconfontFamily
                    )
                }
            }
            HorizontalDivider(modifier = Modifier.padding(bottom = 10.dp),
                thickness = 1.dp,
                color = colorResource(
                    id =
                    R.color.grey_v2
                )
            )
            // heightIn keeps the body at least 60dp tall so the card does not collapse while it
            // shows neither data nor an error.
            Column(modifier = Modifier
                .fillMaxWidth()
                .heightIn(60.dp)
                .padding(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // An error is shown above the chart only when refreshData found no task data to
                // fall back on.
                loadingInfo?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(10.dp)
                            .align(Alignment.CenterHorizontally),
                        color = colorResource(id = R.color.grey_v4)
                    )
                }
                pieData?.let { pieChartData->
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // pieSum is both the chart's total and the denominator of the centre
                        // percentage; a zero sum also turns off slice and legend selection.
                        val pieSum = pieChartData.sumOf { it.data }
                        Box(modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 10.dp)
                            .padding(bottom = 10.dp),
                            contentAlignment = Alignment.Center
                        ){
                            // The rotate modifier turns the whole chart a quarter turn
                            // counter-clockwise, which moves the angle where the first slice
                            // begins.
                            PieChart(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1f)
                                    .padding(horizontal = 5.dp)
                                    .rotate(-90f),
                                // A single grey ring stands in when all counts are zero.
                                data = if (pieSum == 0.0) listOf(Pie("", 1.0, color(context, R.color.grey_v2))) else pieChartData,
                                style = Pie.Style.Stroke(width = 30.dp),
                                spaceDegree = 1f,
                                selectedPaddingDegree = 1f,
                                scaleAnimEnterSpec = spring<Float>(
                                    dampingRatio = Spring.DampingRatioMediumBouncy,
                                    stiffness = Spring.StiffnessLow
                                ),
                                onPieClick = {
                                    if (pieSum != 0.0) {
                                        // The tapped slice is found by equality in the current
                                        // list, and only that slice is marked selected. Unlike the
                                        // legend, tapping an already selected slice keeps it
                                        // selected.
                                        val pieIndex = pieChartData.indexOf(it)
                                        pieData = pieChartData.mapIndexed { index, pie ->
                                            pie.copy(selected = pieIndex == index)
                                        }
                                    }
                                }
                            )
                            Column(horizontalAlignment = Alignment.CenterHorizontally){
                                // Completed count times 100 over the total, truncated by toLong:
                                // with 3 completed of 8, 300 / 8.0 = 37.5 shows as 37. When all
                                // counts are zero the division is 0 / 0.0, which is NaN, and
                                // toLong turns that into 0.
                                Text(
                                    text = (overviewTaskInfos?.find { it.type == "completed" }?.count?:0L).times(100).div(pieSum).toLong().toString(),
                                    fontSize = 18.sp
                                )
                                Text(text = "总进度(%)", color = colorResource(id = R.color.carbon_grey_500), fontSize = 12.sp)
                            }
                        }
                        Box(modifier = Modifier
                            .weight(1f)
                            .fadingEdge(),
                            contentAlignment = Alignment.Center) {
                            // The legend lays out two entries per row and scrolls vertically
                            // inside its half of the card, with fadingEdge softening the clipped
                            // rows.
                            FlowRow(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .wrapContentSize()
                                    .verticalScroll(rememberScrollState())
                                    .padding(vertical = 20.dp),
                                horizontalArrangement = Arrangement.spacedBy(15.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                maxItemsInEachRow = 2
                            ) {
                                // When any slice is selected, each entry for an unselected slice
                                // drops to 10% opacity. Tapping an entry selects only that slice,
                                // and tapping the selected entry clears every selection because
                                // its flag is negated before the index match.
                                pieChartData.forEachIndexed { index, it ->
                                    Column(modifier = Modifier
                                        .alpha(if (pieChartData.any { it.selected } && !it.selected) 0.1f else 1f)
                                        .clickableNoRipple(
                                            enabled = pieSum > 0.0,
                                            onClick = {
                                                pieData = pieChartData.mapIndexed { pieIndex, pie ->
                                                    pie.copy(selected = (!pie.selected) && pieIndex == index)
                                                }
                                            }
                                        ),
                                        horizontalAlignment = Alignment.Start) {
                                        // Counts are stored as doubles for the chart, so toLong
                                        // drops the fraction added by that conversion.
                                        Text(text = "${it.data.toLong()}", fontSize = 18.sp)
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Spacer(
                                                modifier = Modifier
                                                    .padding(end = 3.dp)
                                                    .size(10.dp)
                                                    .background(it.color,
                                                        RoundedCornerShape(3.dp))
                                            )
                                            // A task with no name is labelled with two dashes.
                                            Text(text = it.label?:"--", color = colorResource(id = R.color.carbon_grey_500), fontSize = 12.sp)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Reloads the task overview for the current user and tenant.
    suspend fun refreshData() {
        // Without both a user and a tenant there is nothing to request, so the refresh quietly
        // does nothing and loadingInfo is left unchanged.
        val currentUser = user ?: return
        val currentTenant = tenant ?: return
        // The view model call suspends until the reload ends and returns an error message, or null
        // when there is none.
        val error = viewModel.refreshOverviewTaskInfos(currentUser, currentTenant)
        // Any data already held takes precedence over the error, so a failed reload keeps showing
        // the previous chart rather than a message.
        loadingInfo = if (overviewTaskInfos.isNullOrEmpty()) error else null
    }
    // Runs on first composition and again on each tenant change, and a change cancels a reload
    // that is still running for the old tenant.
    LaunchedEffect(key1 = tenant) {
        refreshData()
    }
    // The palette is read from resources inside the effect, so it reflects the context at the time
    // each new task list arrives.
    LaunchedEffect(key1 = overviewTaskInfos) {
        val defaultChartColors = listOf(
            color(context, R.color.echarts_0),
            color(context, R.color.echarts_1),
            color(context, R.color.echarts_2),
            color(context, R.color.echarts_3),
            color(context, R.color.echarts_4),
            color(context, R.color.echarts_5),
            color(context, R.color.echarts_6),
            color(context, R.color.echarts_7),
            color(context, R.color.echarts_8)
        )
        // A null list leaves the previous pieData in place, while any new list rebuilds every
        // slice and so clears the selection. Colours cycle through the nine entries, so index 9
        // reuses the first colour, and a missing count becomes 0.0.
        overviewTaskInfos?.let {
            pieData = it.mapIndexed { index, taskOverviewSchema ->
                Pie(taskOverviewSchema.name,taskOverviewSchema.count?.toDouble()?:0.0, defaultChartColors[index%defaultChartColors.size])
            }
        }
    }
    // The key changes both when a refresh starts and when it ends, but a reload is requested only
    // on the change to true.
    LaunchedEffect(key1 = refreshState.isRefreshing) {
        if (refreshState.isRefreshing) {
            refreshData()
        }
    }
}
