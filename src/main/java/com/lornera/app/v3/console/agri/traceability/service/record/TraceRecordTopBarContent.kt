/*
 * Builds the trace record screen's header from two TopAppBars in a Column. The first bar's product
 * field opens a menu filled by TraceRecordDropdownContent. That menu receives the product list,
 * the view model, the focus manager, the dropdown's own show state and the loading, wheel, refresh
 * and page states, so it can work on all of them. The second bar hosts TraceRecordListHeader with
 * the top bar state, index, camera, map, scan list and wheel states. It also gets the offset
 * converted from Float to dp, so 12f becomes 12.dp. The transparent container on the second bar
 * lets what is behind it show through until it scrolls.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import com.zj.statelayout.PageStateData
import com.lornera.app.http.model.api.agri.trace.ScanList
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.helper.LabelWithDropdown
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.pxToDp
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import org.maplibre.compose.camera.CameraState

/**
 * Two stacked app bars. The primary bar holds back navigation, the permission title and the
 * product picker. Only the secondary bar gets the scroll behavior, so the primary bar does not
 * collapse with scrolling.
 */
@Composable
internal fun TopBarContent(
    owner: OnBackPressedDispatcherOwner?,
    productState: State<Trace_product?>,
    topBarState: TopAppBarState,
    wheelState: FWheelPickerState,
    wheelState2: FWheelPickerState,
    cameraState: CameraState,
    refreshState: UltraSwipeRefreshState,
    model: TraceRecordViewModel,
    scope: CoroutineScope,
    selectedState: State<List<Trace_product>?>,
    loadingState: LoadingState,
    manager: FocusManager,
    expandedState: MutableState<PageStateData>,
    behavior: TopAppBarScrollBehavior,
    mapState: State<String?>,
    index: Int,
    offset: Float,
    modifier: Modifier,
    cameraFlagState: State<List<ScanList>?>,
) {

    // The primary bar alone takes the status-bar insets; the secondary one passes WindowInsets(0),
    // so the stacked bars pad for the status bar only once.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {

        // 主
        TopAppBar(
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = remember(owner) {
                    {
                        // The owner is nullable; when it is null, tapping back does nothing.
                        // remember(owner) keeps one click lambda across recompositions and
                        // rebuilds it only when the owner changes.
                        owner?.onBackPressedDispatcher?.onBackPressed()
                    }
                }) {
                    // The content description lets screen readers announce the icon-only button.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back_ios_24),
                        contentDescription = "back"
                    )
                }
            },
            title = {
                Row(
                    modifier = Modifier
                        .height(48.dp)
                        .width(LocalConfiguration.current.screenWidthDp.dp - 50.dp),
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row is fixed at screen width minus 50 dp, which leaves room for the
                    // navigation icon; a 360 dp screen gives a 310 dp row. The permission title
                    // keeps its natural width, and the dropdown takes the rest through weight(1f).
                    // Each child gets its own text style scope, so the two styles do not leak into
                    // each other.
                    CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.titleMedium) {
                        // model.permission is passed through unchanged. This is the row's first
                        // child, so it sits directly after the navigation icon.
                        PermissionTitle(model.permission)
                    }

                    // The smaller title style scopes the dropdown's text below the permission
                    // title's size.
                    CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.titleSmall) {
                        // With no product chosen, the field shows the "请选择" placeholder and keeps
                        // the default colors through Color.Unspecified.
                        // The menu's minimum width is the anchor field's measured size converted
                        // to dp, so the menu is never narrower than the field. It falls back to 0
                        // dp before the size is known.
                        LabelWithDropdown(
                            text = productState.value?.info?.name ?: "请选择",
                            modifier = Modifier
                                .height(40.dp)
                                .weight(1f),
                            shape = CircleShape,
                            // Once a product is chosen, text, label and border turn green
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = if (productState.value == null) Color.Unspecified else colorResource(
                                    R.color.green_v5
                                ),
                                unfocusedTextColor = if (productState.value == null) Color.Unspecified else colorResource(
                                    R.color.green_v5
                                ),
                                unfocusedLabelColor = if (productState.value == null) Color.Unspecified else colorResource(
                                    R.color.green_v5
                                ),
                                unfocusedBorderColor = if (productState.value == null) Color.Unspecified else colorResource(
                                    R.color.green_v5
                                ),
                            ),
                            label = "溯源产品",
                            trailing = {
                                Icon(
                                    imageVector = Icons.Default.ArrowDropDown,
                                    contentDescription = null
                                )
                            },
                            dropdown = { showState, size ->
                                DropdownMenu(
                                    expanded = showState.show,
                                    onDismissRequest = remember(showState) {
                                        { showState.show = false }
                                    },
                                    modifier = Modifier.widthIn(min = size?.width?.pxToDp() ?: 0.dp),
                                    containerColor = colorResource(R.color.white),
                                    shape = RoundedCornerShape(5.dp),
                                    border = BorderStroke(
                                        width = 1.dp,
                                        color = colorResource(R.color.grey_v2)
                                    )
                                ) {
                                    // Receives the same showState whose flag onDismissRequest
                                    // clears, along with the product, selection, loading, wheel,
                                    // refresh and expanded states, so the menu's contents can work
                                    // on them directly.
                                    TraceRecordDropdownContent(
                                        selectedState,
                                        model,
                                        manager,
                                        showState,
                                        scope,
                                        productState,
                                        loadingState,
                                        wheelState,
                                        wheelState2,
                                        refreshState,
                                        expandedState
                                    )
                                }
                            },
                        )
                    }
                }
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(
                scrolledContainerColor = colorResource(id = com.alrezo.tornado.R.color.white),
            )
        )


        // 次
        TopAppBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp),
            title = {
                TraceRecordListHeader(
                    topBarState,
                    index,
                    offset.dp,
                    modifier,
                    cameraState,
                    scope,
                    mapState,
                    cameraFlagState,
                    wheelState,
                    wheelState2
                )
            },
            windowInsets = WindowInsets(0),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent,
                scrolledContainerColor = colorResource(id = com.alrezo.tornado.R.color.white),
            ),
            scrollBehavior = behavior
        )

    }
}
