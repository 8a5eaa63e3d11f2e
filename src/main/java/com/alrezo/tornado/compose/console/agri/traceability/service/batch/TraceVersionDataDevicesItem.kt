/*
 * Renders one concentrator row of a lazy list as a card that expands to show its devices. The row
 * takes its item from items by the lazy index, and a collapse flag read from LiveData drives
 * animated values for arrow rotation, padding, corner radius and border colour. The header
 * ListItem hands its click, title, subtitle, leading and trailing slots to separate objects,
 * passing on the view model, shared list states, lifecycle owner and page state they take. Below
 * the header it shows either a placeholder for a concentrator without devices or an animated
 * detail section.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner

import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.model.api.agri.trace.SimpleConcentrator

/**
 * Implements the composable item-content function type, so an instance can be passed directly
 * where a LazyItemScope item lambda taking an index is expected.
 */
internal class TraceVersionDataDevicesItem(
    private val items: List<SimpleConcentrator>,
    private val version: State<Int?>,
    private val viewModel: TraceDataViewModel,
    private val listCopy: State<SnapshotStateList<SimpleConcentrator>>,
    private val lifecycleOwner: LifecycleOwner,
    private val list: State<List<TraceLogItem>>,
    private val pageState: MutableState<Int>
) :
    @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside the bounds of items.
        val item = items[index]
        // localState must already be set on each item shown here, since a null throws
        // NullPointerException before anything is drawn.
        val localState = item.localState!!
        // The initial value true is used until the LiveData delivers one, and the State makes the
        // row recompose whenever the flag changes.
        val collapseState =
            localState.collapseState.observeAsState(initial = true)
        // Each animated target flips on isCollapsed: collapsed gives -90f rotation and expanded
        // gives 0f, with the change animated rather than jumped.
        val rotate = animateFloatAsState(
            targetValue = kotlin.run {
                if (isCollapsed(collapseState)) -90f else 0f
            }, label = "rotate"
        )
        val alpha = animateFloatAsState(
            targetValue = kotlin.run {
                if (isCollapsed(collapseState)) 0f else 1f
            }, label = "rotate"
        )
        // Collapsed gives 0 and expanded gives 10, and the integer becomes dp for the outer
        // padding and the background corners below.
        val padding = animateIntAsState(
            targetValue = kotlin.run {
                if (isCollapsed(collapseState)) 0 else 10
            }, label = "rotate"
        )
        // The same 0/10 switch, used as the clip corner radius.
        val rounded = animateIntAsState(
            targetValue = kotlin.run {
                if (isCollapsed(collapseState)) 0 else 10
            }, label = "rotate"
        )
        // Collapsed uses the white colour resource and expanded the carbon grey one, and the value
        // feeds the border colour.
        val color = animateColorAsState(
            targetValue = kotlin.run {
                if (isCollapsed(collapseState)) colorResource(
                    com.alrezo.tornado.R.color.white
                )
                else colorResource(com.alrezo.tornado.R.color.carbon_grey_300)
            }
        )
        // Modifier order matters: padding comes first so the clip, border and background sit
        // inside the animated outer gap, and clip comes before background so the fill is cut to
        // the animated corners, while the border shape keeps a fixed 10dp radius.
        Column(
            modifier = Modifier
                .padding(paddingValue(padding).dp)
                .clip(
                    RoundedCornerShape(cornerValue(rounded).dp)
                )
                .border(
                    1.dp, borderColorValue(color),
                    RoundedCornerShape(10.dp)
                )
                .background(
                    colorResource(id = com.alrezo.tornado.R.color.white), RoundedCornerShape(
                        paddingValue(padding).dp
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The check flag defaults to true until its LiveData emits, and it is handed to the
            // leading slot.
            val checkState = item.localState!!
                .checkState.observeAsState(initial = true)
            ListItem(
                modifier = Modifier.clickableNoRipple(
                    visible = item.devices.isNotEmpty(),
                    onClick = remember(item, collapseState) {
                        DevicesItemClick(
                            item, collapseState
                        )
                    },
                ),
                headlineContent = DevicesItemTitle(item),
                supportingContent = DevicesItemSubtitle(item),
                leadingContent = DevicesItemLeading(
                    item, rotate, collapseState,
                    version, checkState
                ),
                trailingContent = DevicesItemTrailing(
                    viewModel = viewModel,
                    listCopy = listCopy,
                    item = item,
                    lifecycleOwner = lifecycleOwner,
                    list = list,
                    pageState = pageState,
                    version = version
                )
            )
            // A concentrator with no devices gets a fixed no-child-devices message instead of an
            // expandable section, and the header's clickable visible flag is false for it.
            if (item.devices.isEmpty()) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(
                            colorResource(com.alrezo.tornado.R.color.trans_grey_v2_80)
                        )
                        .padding(10.dp)
                ) {
                    Text(
                        "无子设备",
                        modifier = Modifier
                            .padding(10.dp)
                            .align(Alignment.Center)
                    )
                }
            } else {
                // Details expand and shrink vertically and are shown only while the row is not
                // collapsed.
                AnimatedVisibility(
                    visible = !isCollapsed(collapseState),
                    enter = expandVertically(),
                    exit = shrinkVertically()
                ) {
                    DevicesItemDetails(item, version)
                }
            }
        }
    }
}
