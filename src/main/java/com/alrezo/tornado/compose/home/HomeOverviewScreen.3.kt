/*
 * Builds a white card that shows device counts per category as a donut chart next to a tappable
 * legend. Category records from the view model's overviewDeviceInfos are turned into the local Pie
 * list `data` by an effect. Both the chart and the legend read that list and replace it when
 * clicked, so the highlight lives in each Pie's `selected` flag. Separate effects call refreshData
 * when the tenant changes and when a pull-to-refresh starts. The manage button at the top is shown
 * and enabled only when the role tree grants the device permission.
 */
package com.alrezo.tornado.compose.home

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.runtime.rememberCoroutineScope
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.console.ConsoleHomeActivity
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.fadingEdge
import com.alrezo.tornado.model.api.console.findPermissions
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.getFontIconfont
import com.alrezo.tornado.utils.compose.color
import ir.ehsannarmani.compose_charts.PieChart
import ir.ehsannarmani.compose_charts.models.Pie

/**
 * The view model defaults to the activity-scoped instance, so this card and other composables in
 * the same activity share one overviewDeviceInfos source. The refresh state can be passed in so a
 * parent's swipe-to-refresh drives reloading here.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HomeFarmingDevice(
    modifier: Modifier = Modifier,
    viewModel: Home2025ViewModel = activityViewModel(),
    refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState()
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val user by fengViewModel.userModel.observeAsState()
    // The message text is drawn only while this is non-null.
    var loadingInfo: String? by remember { mutableStateOf(null) }
    val currentTenant by fengViewModel.currentTenant.observeAsState()
    val permissionTree by fengViewModel.currentRoleTree.observeAsState()
    val overviewDeviceInfos by viewModel.overviewDeviceInfos.observeAsState()
    // Stays null until overviewDeviceInfos first yields a list, and the whole chart row is left
    // out until then. Each click writes a new list of copies here, which recomposes both the ring
    // and the legend.
    var data: List<Pie>? by remember { mutableStateOf(null) }

    Box(
        modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.grey_v2))
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp)
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white), RoundedCornerShape(20.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "智能设备", Modifier.padding(horizontal = 10.dp), fontSize = 16.sp)
                Spacer(Modifier.weight(1f))
                // The permission lookup runs twice, once for alpha and once for enabled, and both
                // treat a null tree or an empty result as no access. The button then keeps its
                // layout space so the title does not shift, but it is invisible and cannot be
                // clicked.
                TextButton(onClick = {
                    val intent = ConsoleHomeActivity.newIntent(
                        context,
                        "agri.device",
                        "agri.device.thing"
                    )
                    context.startActivity(
                        intent
                    )
                }, modifier = Modifier.alpha(
                    if (permissionTree?.findPermissions(
                            "agri.device.thing"
                        ).isNullOrEmpty()
                    ) 0f else 1f
                ),
                    enabled = !permissionTree?.findPermissions(
                        "agri.device.thing"
                    ).isNullOrEmpty()) {
                    // The font family comes from getFontIconfont, so the escaped character after
                    // the text is drawn from that icon font rather than a normal typeface.
                    Text(
                        text = "管理设备 \uE845",
                        fontFamily = FontFamily(getFontIconfont(context)),
                        fontSize = 14.sp
                    )
                }
            }
            HorizontalDivider(
                Modifier.padding(bottom = 10.dp),
                thickness = 1.dp,
                color = colorResource(id = R.color.grey_v2)
            )
            // The minimum height keeps the card from collapsing to nothing while neither the
            // message nor the chart data is present.
            Column(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 60.dp)
                    .padding(10.dp)
            ) {
                loadingInfo?.let {
                    Text(
                        it,
                        Modifier
                            .padding(10.dp)
                            .align(Alignment.CenterHorizontally),
                        color = colorResource(id = R.color.grey_v4)
                    )
                }

                data?.let { piesData ->

                    Row(
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each of the two boxes takes half the width. Because the row's aspect
                        // ratio is 2, each half gets roughly a square area, which fits the 1:1
                        // chart.
                        Box(
                            Modifier
                                .weight(1f)
                                .padding(horizontal = 10.dp)
                                .padding(bottom = 10.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // For example, counts 3, 0 and 5 give a sum of 8. A sum of exactly
                            // 0.0, including an empty list, swaps in the single placeholder slice.
                            val sum = piesData.sumOf { it.data }
                            // The rotation turns the whole drawn ring a quarter turn
                            // counter-clockwise. The centre labels are siblings in the box, so
                            // they are not rotated.
                            PieChart(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1f)
                                    .padding(horizontal = 5.dp)
                                    .rotate(-90f),
                                // an empty total still draws one grey ring
                                data = if (sum == 0.0) listOf(
                                    Pie(
                                        label = "",
                                        data = 1.0,
                                        color = context.color(R.color.grey_v2),

                                        )
                                ) else piesData,
                                spaceDegree = 1f,
                                onPieClick = {
                                    if (piesData.sumOf { pie -> pie.data } == 0.0) return@PieChart
                                    val pickedOne = piesData.indexOf(it)
                                    data =
                                        piesData.mapIndexed { index, pie ->
                                            pie.copy(selected = pickedOne == index)
                                        }
                                },
                                selectedPaddingDegree = 1f,
                                scaleAnimEnterSpec =
                                    spring(
                                        dampingRatio = 0.5f,
                                        stiffness = Spring.StiffnessLow
                                    ),
                                style = Pie.Style.Stroke(30.dp)
                            )
                            // The centre total is recomputed from piesData and truncated with
                            // toLong. Counts come from integers, so nothing is lost: 3 + 0 + 5
                            // shows 8.
                            Column(Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(
                                    text = "${piesData.sumOf { it.data }.toLong()}",
                                    fontSize = 18.sp,
                                )
                                Text(
                                    text = "设备总数",
                                    fontSize = 12.sp,
                                    color = colorResource(id = R.color.carbon_grey_500)
                                )
                            }
                        }
                        // The legend box gets a fading edge, so items scrolled partly out of the
                        // square fade out instead of being cut off.
                        Box(
                            Modifier
                                .weight(1f)
                                .fadingEdge(),
                            contentAlignment = Alignment.Center
                        ) {

                            // At most two legend items share a row. When the rows are taller than
                            // the half-width box, the FlowRow scrolls vertically.
                            FlowRow(
                                Modifier
                                    .align(Alignment.Center)
                                    .wrapContentSize()
                                    .verticalScroll(rememberScrollState())
                                    .padding(vertical = 20.dp),
                                horizontalArrangement = Arrangement.spacedBy(15.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                maxItemsInEachRow = 2
                            ) {
                                // Each item is built from its position in piesData, so legend
                                // order matches slice order and colour assignment.
                                piesData.forEachIndexed { index, pie ->
                                    val anySelect =
                                        piesData.any { it.selected }
                                    // When any item is selected, every other item drops to 10%
                                    // opacity. With nothing selected, all items are fully opaque.
                                    val alpha =
                                        if (anySelect && !pie.selected) 0.1f else 1f
                                    // Clicks are disabled when the total is 0. The toggle maps
                                    // every item: with A selected, tapping B gives B selected and
                                    // A cleared, and tapping B again clears all flags.
                                    Column(
                                        Modifier
                                            .alpha(alpha)
                                            .clickableNoRipple(enabled = (piesData.sumOf { it.data } > 0.0)) {
                                                // clicking the selected item again clears the selection
                                                data =
                                                    piesData.mapIndexed { i, p ->
                                                        p.copy(
                                                            selected = i == index && p.selected.not()
                                                        )
                                                    }
                                            },
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // The legend count is truncated to a whole number,
                                        // matching the centre total.
                                        Text(
                                            text = "${pie.data.toLong()}",
                                            fontSize = 18.sp,
                                        )
                                        Row(
                                            modifier = Modifier,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Spacer(
                                                Modifier
                                                    .padding(end = 3.dp)
                                                    .size(10.dp)
                                                    .background(
                                                        pie.color,
                                                        RoundedCornerShape(3.dp)
                                                    )
                                            )
                                            // A category with no name is labelled "--". Its colour
                                            // swatch and count are still shown.
                                            Text(
                                                text = pie.label ?: "--",
                                                fontSize = 12.sp,
                                                color = colorResource(id = R.color.carbon_grey_500)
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
    // Runs once on first composition and again whenever the tenant value changes, so switching
    // tenants reloads the overview.
    LaunchedEffect(currentTenant) {
        refreshData()
    }
    // Keyed on the received list, so each new result rebuilds the pie data. The rebuilt Pies are
    // created without the old flags, so any earlier selection is not carried over.
    LaunchedEffect(overviewDeviceInfos) {
        val colors = listOf(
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
        // Colours cycle through the nine chart colours by index, so index 10 gets the colour at
        // position 1. A null count becomes 0.0. If the list is null, `data` keeps its previous
        // value.
        overviewDeviceInfos?.let { data = it.mapIndexed { index, deviceOverviewSchema ->
            Pie(
                label = deviceOverviewSchema.name,
                data = deviceOverviewSchema.count?.toDouble() ?: 0.0,
                color = colors[index % colors.size]
            )
        } }
    }
    // The effect restarts on both changes of isRefreshing but reloads only when a refresh begins.
    // This composable never resets the refreshing flag itself.
    LaunchedEffect(refreshState.isRefreshing) {
        if (refreshState.isRefreshing) refreshData()
    }
}
