/*
 * Renders one collapsible card per concentrator in a lazy list. The instance is invoked with a
 * LazyItemScope and an index, looks up that item, and collects the collapse and check flags from
 * the item's localState. Animated rotation, padding, corner radius and border colour all follow
 * the collapse flag. The header row toggles that flag on click and hands its leading, headline,
 * supporting and trailing slots to separate composables, passing the shared version, view model,
 * list and page state along. Below the header, an item with no devices gets a fixed placeholder;
 * otherwise its details expand and shrink with the flag.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner

import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R

class DevicesItemContent(
    private val items: List<SimpleConcentrator>,
    private val version: State<Int>,
    private val viewModel: TraceDataViewModel,
    private val listCopyDelegate: State<List<SimpleConcentrator>>,
    private val lifecycleOwner: LifecycleOwner,
    private val listDelegate: State<List<SimpleConcentrator>>,
    //页面状态
    private val pageStateDelegate: MutableState<Int>,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {

        // The index must lie within items, or this throws, so the lazy list must be sized from
        // this same list.
        val item = items[i]
        // localState must be non-null or this throws. The item renders as collapsed until the flow
        // emits. The holder is kept apart from the delegated value so it can be passed to
        // ToggleDeviceCollapse and used as a remember key.
        val collapseStateHolder = item.localState!!.collapseState.collectAsState(true)
        val collapseState by collapseStateHolder

        // Collapsed gives -90 degrees and expanded gives 0, so the leading indicator turns a
        // quarter turn between the two states.
        val rotationAngle by animateFloatAsState(
            targetValue = if (collapseState) -90f else 0f,
            label = "rotate"
        )

        val scale by animateFloatAsState(
            targetValue = if (collapseState) 0f else 1f,
            label = "rotate"
        )

        // This drives the outer padding, which grows from 0 to 10dp on expanding so the open card
        // is inset.
        val paddingHorizontal by animateIntAsState(
            targetValue = if (collapseState) 0 else 10,
            label = "rotate"
        )

        // Despite the name, this value is the clip corner radius in the modifier below, going from
        // 0 to 10dp.
        val paddingVertical by animateIntAsState(
            targetValue = if (collapseState) 0 else 10,
            label = "rotate"
        )

        // The collapsed border uses the same white resource as the background, so the outline only
        // shows once it animates to grey on expanding.
        val border by animateColorAsState(
            targetValue = colorResource(
                if (collapseState) R.color.white
                else R.color.carbon_grey_300
            )
        )

        // The clip radius and background radius animate, but the border shape stays fixed at 10dp.
        Column(
            modifier = Modifier
                .padding(paddingHorizontal.dp)
                .clip(RoundedCornerShape(paddingVertical.dp))
                .border(1.dp, border, RoundedCornerShape(10.dp))
                .background(colorResource(R.color.white), RoundedCornerShape(paddingHorizontal.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This defaults to true until the flow emits, and it is only passed to DeviceLeading.
            val conSpecMarkedState by item.localState!!.checkState.collectAsState(true)

            ListItem(
                modifier = Modifier.clickableNoRipple(
                    item.devices.isNotEmpty(),
                    onClick = remember(item, collapseStateHolder) {
                        // The handler is remembered per item and holder, so recomposition reuses
                        // one instance instead of allocating a new one.
                        ToggleDeviceCollapse(item, collapseStateHolder)
                    }),
                leadingContent = {

                    DeviceLeading(
                        item = item,
                        rotationAngle = rotationAngle,
                        collapseState = collapseState,
                        version = version,
                        conSpecMarkedState = conSpecMarkedState,
                    )

                },
                headlineContent = {
                    DeviceHeadline(item)
                },
                supportingContent = {
                    DeviceSupporting(item)
                },
                trailingContent = {

                    DeviceTrailing(
                        viewModel = viewModel,
                        listCopyDelegate = listCopyDelegate,
                        conSpec = item,
                        listDelegate = listDelegate,
                        pageStateDelegate = pageStateDelegate,
                        lifecycleOwner = lifecycleOwner,
                        deviceList = version,
                    )
                },
            )
            // An item with no devices never gets the expandable area; it shows this fixed notice
            // whatever the collapse flag is.
            if (item.devices.isEmpty()) {
                //无子设备占位提示
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.trans_grey_v2_80))
                        .padding(10.dp)
                ) {
                    Text(
                        text = "无子设备",
                        modifier = Modifier
                            .padding(10.dp)
                            .align(Alignment.Center)
                    )
                }
            } else {
                // Details are shown only while not collapsed. The transitions animate height so
                // the rows below slide rather than jump.
                AnimatedVisibility(
                    visible = !collapseState,
                    enter = expandVertically(),
                    exit = shrinkVertically(),
                ) {
                    DeviceDetails(
                        item = item,
                        deviceList = version
                    )

                }
            }
        }
    }

}
