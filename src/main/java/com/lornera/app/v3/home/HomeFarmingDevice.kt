/*
 * Shows a smart-device summary card with a permission-gated manage button, a ring chart of device
 * counts per type with the total in its centre, and a two-column legend. Data flows in one
 * direction: a tenant change or a pull-to-refresh calls refreshData with the view model and
 * several State holders. The view model's overviewDeviceInfos then emits a list, which an effect
 * maps into coloured Pie entries in pieData. The chart and legend draw only from pieData, and
 * their clicks replace it with a copy whose selected flags differ. By default the view model is
 * scoped to the hosting activity, so other composables in that activity share it.
 */
package com.lornera.app.v3.home

import com.lornera.app.v3.console.home.Home2025ViewModel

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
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
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.fadingEdge
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.getFontIconfont
import com.alrezo.tornado.utils.compose.color
import ir.ehsannarmani.compose_charts.PieChart
import ir.ehsannarmani.compose_charts.models.Pie

// The farming device section of the home overview: its header, the pie chart of device
// counts with its legend, and the effects that load and refresh the data.
@Composable
fun HomeFarmingDevice(
    modifier: Modifier = Modifier,
    viewModel: Home2025ViewModel = viewModel(
        viewModelStoreOwner = LocalContext.current.getActivity()
            ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
    ),
    refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState(),
) {
    // ctx is used to start the console screen, to load the icon font and to resolve colours inside
    // the mapping effect.
    val ctx = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()

    // The State holder, not its current value, is passed to refreshData.
    val curUser = fengViewModel.userModel.collectAsState()
    // Only refreshData receives this holder, so within this function nothing else sets or clears
    // the message; null hides it.
    val loadingInfo = remember { mutableStateOf<String?>(null) }
    // Its value keys the first LaunchedEffect, so a tenant switch triggers a new fetch.
    val thisTenant = fengViewModel.currentTenant.collectAsState()
    // Read through a delegate, so a new role tree recomposes the header; a null tree makes the
    // safe call yield null, isNullOrEmpty is then true, and the button is hidden.
    val currentRoleTree by fengViewModel.currentRoleTree.collectAsState()

    // Its value keys the mapping effect; each item supplies a name and a nullable count.
    val overviewDeviceInfos = viewModel.overviewDeviceInfos.collectAsState()
    val pieData = remember { mutableStateOf<List<Pie>?>(null) }
    // pieData is derived from overviewDeviceInfos by the effect below and replaced on each slice
    // or legend click, so selection is lost whenever new device data arrives.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.grey_v2))
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp), contentAlignment = Alignment.TopStart
    ) {
        // The shaped background draws the rounded white card, but it does not clip the children to
        // the corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(com.alrezo.tornado.R.color.white), RoundedCornerShape(20.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The weighted Spacer that follows takes all remaining width and pushes the manage
                // button to the end of the row.
                Text(text = "智能设备", fontSize = 16.sp, modifier = Modifier.padding(horizontal = 10.dp))
                Spacer(modifier = Modifier.weight(1f))
                // The manage button keeps its slot but goes fully transparent and disabled without
                // the "agri.device.thing" permission, so the header's layout stays the same either
                // way.
                val canClick = !currentRoleTree?.findPermissions("agri.device.thing").isNullOrEmpty()
                // The launched screen receives the same permission key that gates this button.
                TextButton(
                    onClick = {
                        ctx.startActivity(
                            ConsoleHomeActivity.newIntent(
                                ctx,
                                "agri.device",
                                "agri.device.thing"
                            ),)
                    },
                    enabled = canClick,
                    modifier = Modifier.alpha(if (canClick) 1f else 0f)
                ) {
                    // The trailing character is a glyph from the iconfont family set on this Text;
                    // with another font family it would not render as an icon.
                    Text(
                        text = "管理设备 \uE845",
                        fontSize = 14.sp,
                        fontFamily = FontFamily(getFontIconfont(ctx))
                    )
                }
            }
            // The divider's bottom padding separates the header from the chart area.
            HorizontalDivider(
                modifier = Modifier.padding(bottom = 10.dp),
                thickness = 1.dp,
                color = colorResource(R.color.grey_v2)
            )

            // The minimum height keeps the body from collapsing while neither the loading text nor
            // pieData is present.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 60.dp)
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // While loadingInfo holds text it shows above the chart; both can be visible at
                // once, since neither value clears the other here.
                loadingInfo.value?.also {
                    // The message is centred horizontally, while the chart below stays
                    // start-aligned.
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(10.dp)
                            .align(Alignment.CenterHorizontally),
                        color = colorResource(R.color.grey_v4)
                    )
                }
                // Nothing below is drawn until pieData is non-null, which happens only once
                // overviewDeviceInfos has produced a list.
                pieData.value?.also { list ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // This box and the legend box each take weight 1f, so the chart gets half
                        // of the row, and the row's 2:1 aspect ratio makes that half roughly
                        // square.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 10.dp)
                                .padding(top = 0.dp, bottom = 10.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // An all-zero list is drawn as one grey ring
                            val chartData = if (list.sumOf { it.data } == 0.0) {
                                // A single full slice keeps the ring visible when every count is
                                // zero; its blank label never reaches the legend, which reads from
                                // list, not chartData.
                                listOf(Pie(label = "", data = 1.0, color = ctx.color(R.color.grey_v2)))
                            }
                            else {
                                // With a non-zero sum, the chart draws list itself, so a clicked
                                // slice is an entry of list and indexOf can find it.
                                list
                            }
                            // The -90 degree rotation moves the starting angle of the first slice
                            // to the top of the ring.
                            PieChart(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1f)
                                    .padding(horizontal = 5.dp)
                                    .rotate(-90f),
                                data = chartData,
                                style = Pie.Style.Stroke(width = 30.dp),
                                onPieClick = {
                                    if (list.sumOf { it.data } != 0.0) {
                                        // indexOf relies on the clicked Pie being equal to an
                                        // entry of list; on a miss it returns -1, no index
                                        // matches, and every slice is deselected.
                                        val field = list.indexOf(it)
                                        // Clicking a slice always selects exactly that slice and
                                        // deselects the rest, unlike the legend, which toggles.
                                        pieData.value = list.mapIndexed {
                                                // For example, with three slices, clicking the
                                                // second gives selected flags false, true, false;
                                                // clicking an already selected slice leaves it
                                                // selected.
                                                index, item -> item.copy(selected = field == index) }
                                    }
                                },
                                spaceDegree = 1f,
                                selectedPaddingDegree = 1f,
                                scaleAnimEnterSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessLow)
                            )
                            // The total and its caption are centred over the ring by the box's
                            // content alignment, and they are not rotated, since rotate applies
                            // only to PieChart.
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Counts are summed as doubles and truncated for display, e.g. 3.0
                                // + 4.0 + 0.0 shows "7".
                                Text(text = list.sumOf { it.data }.toLong().toString(), fontSize = 18.sp)
                                // The caption stays the same for the grey ring, where the total
                                // above reads "0".
                                Text(text = "设备总数", fontSize = 12.sp, color = colorResource(R.color.carbon_grey_500))
                            }
                        }

                        // 类型数量统计
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fadingEdge(),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Two items per row make the legend two columns, and the vertical
                            // scroll lets a long legend scroll inside its half while the parent
                            // fades the edges. A legend click toggles: with flags false, true,
                            // false, clicking index 0 gives true, false, false, and clicking index
                            // 1 instead clears every flag. The click is disabled when all counts
                            // are zero.
                            FlowRow(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .wrapContentSize()
                                    .verticalScroll(rememberScrollState())
                                    .padding(vertical = 20.dp),
                                verticalArrangement = Arrangement.spacedBy(space = 10.dp),
                                horizontalArrangement = Arrangement.spacedBy(space = 15.dp),
                                maxItemsInEachRow = 2,
                            ) {
                                // Each legend entry is dimmed to 0.1 alpha while some other entry
                                // is selected; with no selection all entries stay fully opaque.
                                list.forEachIndexed { index, pie ->
                                    Column(
                                        modifier = Modifier
                                            .alpha(if (list.any { it.selected } && !pie.selected) 0.1f else 1f)
                                            .clickableNoRipple(enabled = list.sumOf { it.data } > 0.0, onClick = {
                                                pieData.value = list.mapIndexed { ii, it ->
                                                    it.copy(selected = if (it.selected) false else index == ii) }
                                            }),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // Each count is truncated for display, and a null count
                                        // was already mapped to 0.0, so it shows "0".
                                        Text(
                                            text = pie.data.toLong().toString(),
                                            fontSize = 18.sp
                                        )
                                        // The swatch and the label sit side by side, centred
                                        // vertically.
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.Start
                                        ) {
                                            // The swatch reads the same pie.color as its slice, so
                                            // colours match whenever the chart draws list rather
                                            // than the grey ring.
                                            Spacer(
                                                modifier = Modifier
                                                    .padding(end = 3.dp)
                                                    .size(10.dp)
                                                    .background(pie.color, RoundedCornerShape(3.dp)))
                                            // A null label is shown as "--" so the entry keeps its
                                            // height.
                                            Text(
                                                text = pie.label ?: "--",
                                                fontSize = 12.sp,
                                                color = colorResource(R.color.carbon_grey_500),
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
    // Keyed on the tenant, so the data is fetched on first composition and fetched again whenever
    // the current tenant changes.
    LaunchedEffect(thisTenant.value) {
        // The same call with the same holders is used for pull-to-refresh below.
        refreshData(viewModel, overviewDeviceInfos, thisTenant, curUser, loadingInfo)
    }

    // Colours are resolved from ctx again on every run; each new non-null list rebuilds pieData
    // from scratch.
    LaunchedEffect(overviewDeviceInfos.value) {
        // Nine chart colours are cycled by index, so with more than nine device types the tenth
        // reuses the first colour, e.g. index 9 % 9 = 0.
        val colorList = listOf(
            ctx.color(R.color.echarts_0),
            ctx.color(R.color.echarts_1),
            ctx.color(R.color.echarts_2),
            ctx.color(R.color.echarts_3),
            ctx.color(R.color.echarts_4),
            ctx.color(R.color.echarts_5),
            ctx.color(R.color.echarts_6),
            ctx.color(R.color.echarts_7),
            ctx.color(R.color.echarts_8)
        )
        // A null device list leaves the previous pie data in place; an empty list yields an empty
        // pie, whose sum of 0.0 draws the grey ring.
        overviewDeviceInfos.value?.also { list ->
            pieData.value = list.mapIndexed { index, it ->
                Pie(label = it.name, data = it.count?.toDouble() ?: 0.0, color = colorList[index % colorList.size])
            }
        }
    }
    // Only the transition into refreshing triggers a fetch; the change back to not refreshing
    // re-runs this effect but does nothing. Nothing here sets isRefreshing back to false.
    LaunchedEffect(refreshState.isRefreshing) {
        // The check is needed because this effect also re-runs when refreshing turns false.
        if (refreshState.isRefreshing) {
            // This is the same fetch as the tenant effect, so one refresh reloads the data for the
            // current tenant.
            refreshData(viewModel, overviewDeviceInfos, thisTenant, curUser, loadingInfo)
        }
    }
}
