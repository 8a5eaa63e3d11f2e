/*
 * Draws the farm-task card: a title row with a permission-gated link to the full task list, a
 * status line, a ring chart of task counts by type with the completed percentage in its centre,
 * and a tappable legend. Loading is driven by three effects. A tenant change and a pull-to-refresh
 * both call homeFarmingTaskRefreshData, which fills viewModel.overviewTaskInfos and loadingInfo,
 * and any change of overviewTaskInfos rebuilds the Pie list held in data. Slice selection lives in
 * each Pie's selected flag, and chart and legend clicks replace data with copies so the card
 * recomposes.
 */
package com.lornera.app.v3.home

import com.lornera.app.v3.console.home.Home2025ViewModel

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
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
import androidx.lifecycle.viewmodel.compose.viewModel

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.console.findPermissions
import com.lornera.app.v3.console.ConsoleHomeActivity
import com.lornera.app.v3.helper.fadingEdge
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.getFontIconfont
import com.alrezo.tornado.utils.compose.color

import ir.ehsannarmani.compose_charts.PieChart
import ir.ehsannarmani.compose_charts.models.Pie

/**
 * The default view model is scoped to the activity found from the current context, so every caller
 * that asks that activity for Home2025ViewModel gets this same instance. Composing the card where
 * the context yields no activity throws IllegalStateException before anything is drawn.
 */
@Composable
fun HomeFarmingTask(
    modifier: Modifier = Modifier,
    viewModel: Home2025ViewModel = viewModel(
        viewModelStoreOwner = LocalContext.current.getActivity()
            ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
    ),
    refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState()
) {
    // The context is used to start ConsoleHomeActivity, to load the icon font for the button text
    // and to resolve the palette colours for the chart.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    // The user is passed to the refresh, where a userID of 0 yields the login prompt instead of a
    // request.
    val user = getFengViewModel().userModel.collectAsState()
    // Holds the status written by homeFarmingTaskRefreshData: the login or loading prompt, an
    // error message, the no-data text, or null after a successful load.
    val loadingInfo = remember {
        mutableStateOf(null as String?)
    }

    // Its value keys the first LaunchedEffect below, so switching tenant starts a new load.
    val currentTenant = getFengViewModel().currentTenant.collectAsState()


    // While the role tree is null the safe call yields null, which isNullOrEmpty treats as no
    // permission, so the more-tasks button stays hidden and disabled until a role tree with that
    // permission arrives.
    val roleTree by getFengViewModel().currentRoleTree.collectAsState()
    // The collected task list keys the pie-building effect, is converted by it, and also supplies
    // the completed count shown in the ring centre.
    val overviewTaskInfos = viewModel.overviewTaskInfos.collectAsState()



    // Chart and legend both draw from this list, including each slice's selected flag. It stays
    // null until overviewTaskInfos first becomes non-null, and every selection change assigns a
    // new list so Compose sees the change.
    var data by remember {
        mutableStateOf<List<Pie>?>(null)
    }


    // The grey background with side and top padding frames the white rounded card drawn inside it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.grey_v2))
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp)
    ) {
        // White card with 20dp rounded corners holding the title row, the divider and the content
        // area.
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(id = com.alrezo.tornado.R.color.white),
                    shape = RoundedCornerShape(20.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title row: the card heading on the left and the more-tasks button on the right.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "农事任务",
                    modifier = Modifier.padding(horizontal = 10.dp),
                    fontSize = 16.sp
                )
                // Takes all leftover width, pushing the button to the right edge of the row.
                Spacer(Modifier.weight(1f))
                // The button stays in the layout but is hidden and disabled without the
                // "agri.farm.nshd" permission, so the title row keeps the same width and height
                // either way.
                TextButton(
                    onClick = {
                        context.startActivity(
                            ConsoleHomeActivity.newIntent(context, "agri.farm", "agri.farm.nshd")
                        )
                    },
                    modifier = Modifier
                        .alpha(if (roleTree?.findPermissions("agri.farm.nshd").isNullOrEmpty()) 0f else 1f),
                    enabled = !roleTree?.findPermissions("agri.farm.nshd").isNullOrEmpty()
                ) {
                    // The trailing character is drawn with the icon font loaded by
                    // getFontIconfont, so it renders as an icon only with that font family.
                    Text(
                        text = "更多任务 \ue845",
                        fontSize = 14.sp,
                        fontFamily = FontFamily(getFontIconfont(context))
                    )
                }
            }

            // The divider's bottom padding separates the title row from the content below.
            HorizontalDivider(
                modifier = Modifier.padding(bottom = 10.dp),
                thickness = 1.dp,
                color = colorResource(id = R.color.grey_v2)
            )

            // The minimum height keeps the content area at least 60dp tall when the status is null
            // and data is still null.
            Column(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 60.dp)
                    .padding(10.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // Shows the loading or status message written by refreshData; null hides it.
                loadingInfo.value?.let {
                    // Centred across the column even though the column aligns its other children
                    // to the start.
                    Text(
                        text = it,
                        Modifier
                            .padding(10.dp)
                            .align(Alignment.CenterHorizontally),
                        color = colorResource(id = R.color.grey_v4)
                    )
                }


                // Nothing is drawn until the first non-null overview result has been converted
                // into pie data.
                data?.let { pieList ->
                    //Pie Data---------------------
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Left half of the row: the chart and the percentage column share this box
                        // and its centre alignment, so the number sits inside the ring.
                        Box(
                            Modifier
                                .weight(1f)
                                .padding(horizontal = 10.dp)
                                .padding(bottom = 10.dp),
                            contentAlignment = Alignment.Center
                        ) {

                            // an all-zero chart is drawn as a single grey ring
                            val pieListValid =
                                if (pieList.sumOf { it.data } == 0.0) listOf(
                                    Pie(
                                        label = "",
                                        data = 1.0, color = context.color(R.color.grey_v2)
                                    )
                                ) else pieList
                            // The -90 degree rotation moves the first slice's start from the right
                            // side of the ring to the top.
                            PieChart(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1f)
                                    .padding(horizontal = 5.dp)
                                    .rotate(-90f),
                                data = pieListValid,
                                spaceDegree = 1f,
                                onPieClick = {
                                    if (pieList.sumOf { it.data } != 0.0) {
                                        // indexOf relies on the clicked Pie being equal to an
                                        // element of pieList; the click handler only runs when the
                                        // sum is non-zero, so the grey placeholder slice, which is
                                        // not in pieList, is never looked up.
                                        val pieIndex = pieList.indexOf(it)
                                        // Selecting from the chart always marks exactly the
                                        // clicked slice; it never toggles it off, unlike tapping a
                                        // legend entry.
                                        data = pieList.mapIndexed { index, pie ->
                                            pie.copy(selected = pieIndex == index)
                                        }
                                    }
                                },
                                selectedPaddingDegree = 1f,
                                scaleAnimEnterSpec = spring(
                                    dampingRatio = 0.5f,
                                    stiffness = 200f
                                ),
                                style = Pie.Style.Stroke(width = 30.dp)
                            )
                            // With a 30dp stroke style the ring leaves its middle open, which is
                            // where this percentage and its caption are drawn.
                            Column(
                                Modifier,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Falls back to 0 when no entry has type "completed" or its count
                                // is null.
                                val completedCount =
                                    overviewTaskInfos.value?.firstOrNull { it.type == "completed" }?.count ?: 0L
                                // Percentage is the "completed" count over the sum of all slice
                                // values, truncated toward zero, e.g. 3 completed of 8 total gives
                                // 37. When every count is zero the division is 0.0 / 0.0, which is
                                // NaN, and NaN.toLong() is 0, so the label reads 0 rather than
                                // failing.
                                val ongoingTaskPercentage =
                                    (completedCount.toDouble() / pieList.sumOf { it.data } * 100).toLong()

                                // Shown as a bare integer; the caption below carries the percent
                                // unit.
                                Text(
                                    text = "${ongoingTaskPercentage}",
                                    fontSize = 18.sp,
                                )
                                // Caption naming the value above as overall progress in percent.
                                Text(
                                    text = "总进度(%)",
                                    color = colorResource(id = R.color.carbon_grey_500),
                                    fontSize = 12.sp
                                )
                            }
                        }
                        // Right half of the row holds the legend, with fadingEdge applied to the
                        // box around the scrolling list.
                        Box(
                            Modifier
                                .weight(1f)
                                .fadingEdge(),
                            contentAlignment = Alignment.Center
                        ) {
                            // At most two legend entries per row; long lists scroll vertically
                            // inside the faded box instead of growing the card.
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
                                // The index from forEachIndexed identifies the tapped entry, so
                                // two entries with equal content still select separately. Taps are
                                // disabled while every count is zero, matching the chart's
                                // placeholder ring.
                                pieList.forEachIndexed { index, pie ->
                                    Column(
                                        Modifier
                                            // dim the other entries while one is selected
                                            .alpha(if (pieList.any { it.selected } && !pie.selected) 0.1f else 1f)
                                            .clickableNoRipple(pieList.sumOf { it.data } > 0.0) {
                                                // Tapping a legend entry toggles it: an unselected
                                                // entry becomes the only selected one, and tapping
                                                // the selected entry again clears every selection.
                                                data = pieList.mapIndexed { i, item ->
                                                    item.copy(selected = !item.selected && index == i)
                                                }
                                            }
                                    ) {
                                        // Counts are shown truncated to whole numbers.
                                        Text(
                                            text = pie.data.toLong().toString(),
                                            fontSize = 18.sp
                                        )
                                        // Swatch and label sit side by side under the count.
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            // A 10dp rounded square in the slice colour serves as
                                            // the legend swatch, tying each entry to its ring
                                            // segment.
                                            Spacer(
                                                modifier = Modifier
                                                    .padding(end = 3.dp)
                                                    .size(10.dp)
                                                    .background(
                                                        color = pie.color,
                                                        shape = RoundedCornerShape(3.dp)
                                                    )
                                            )
                                            // A null label shows as two dashes.
                                            Text(
                                                text = pie.label ?: "--",
                                                color = colorResource(id = R.color.carbon_grey_500),
                                                fontSize = 12.sp
                                            )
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



    // Reloads whenever the observed tenant changes, including the first composition, so the
    // overview always matches the tenant currently selected.
    LaunchedEffect(key1 = currentTenant.value) {
        // Sharing loadingInfo lets the refresh write its prompts and errors straight into this
        // card's status line.
        homeFarmingTaskRefreshData(viewModel, overviewTaskInfos, currentTenant, user, loadingInfo)
    }



    //Pie chart: 在有overviewTaskInfos之后画饼图
    LaunchedEffect(key1 = overviewTaskInfos.value) {
        // The nine palette colours are resolved again each time the effect runs, and their order
        // fixes which colour each task type gets by its list position.
        val colorList = listOf(
            context.color(R.color.echarts_0),
            context.color(R.color.echarts_1),
            context.color(R.color.echarts_2),
            context.color(R.color.echarts_3),
            context.color(R.color.echarts_4),
            context.color(R.color.echarts_5),
            context.color(R.color.echarts_6),
            context.color(R.color.echarts_7),
            context.color(R.color.echarts_8),
        )
        // A null value means no result yet; the previous chart stays on screen instead of being
        // cleared.
        if (overviewTaskInfos.value != null) {
            // Colours cycle through the nine palette entries by position, e.g. the tenth entry
            // (index 9) reuses the first colour because 9 % 9 = 0. A missing count becomes a
            // zero-sized slice.
            val pieList = overviewTaskInfos.value?.mapIndexed { index, schema ->
                Pie(
                    label = schema.name,
                    data = schema.count?.toDouble() ?: 0.0,
                    color = colorList[index % colorList.size],
                )
            }
            // The freshly built Pie objects replace the old list, so a selection made on the
            // previous data is not copied over.
            data = pieList
        }
    }

    // Pull-to-refresh reuses the same load path; only the transition into the refreshing state
    // triggers it, and the key flipping back to false does nothing.
    LaunchedEffect(key1 = refreshState.isRefreshing) {
        if (refreshState.isRefreshing) {
            // The refresh keeps its own tenant guard, so a pull while the loaded list already
            // matches the current tenant returns without a new request.
            homeFarmingTaskRefreshData(viewModel, overviewTaskInfos, currentTenant, user, loadingInfo)
        }
    }
}
