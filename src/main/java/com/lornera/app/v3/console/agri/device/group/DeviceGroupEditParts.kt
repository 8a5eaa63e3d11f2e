package com.lornera.app.v3.console.agri.device.group

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.lornera.app.http.model.api.agri.device.DeviceGroupInfo
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.withButtonStyle
import com.zj.statelayout.PageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

// The pieces that the device group edit screen (DeviceGroupEditScreen.kt) calls, written from its calls.

/** A group's name as shown; a group whose info did not come back shows its number. */
private fun Device_group.shownName(): String {
    // The property is read into a local once, so the null check and the name come from the same
    // value. A group with id 12 and no info shows "#12".
    val info: DeviceGroupInfo? = info
    return info?.name ?: "#$id"
}

/**
 * The editor's top bar: back, the title, the save button, and under them the group name field
 * ([header]); a new group's name field is underlined, as it is the one place to type it. [selected]
 * is the picked group type: the valve group type shows its label.
 */
@Composable
fun DeviceGroupEditSecondTopBar(
    showEditNameState: Boolean,
    topBarTitle: String,
    header: @Composable () -> Unit,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    selected: String?,
) {
    // The background comes before statusBarsPadding, so the theme colour also fills the area
    // behind the status bar.
    Column(
        Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.themecolor))
            .statusBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24), tint = Color.White)
            }
            // The label is added only when the picked type is exactly "valve_group". Any other
            // type, or null, leaves the title as it is.
            Text(
                text = topBarTitle + if (selected == "valve_group") "（阀组）" else "",
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            TextButton(onClick = onConfirm) { Text("保存", color = Color.White, fontSize = 16.sp) }
        }
        // Both branches keep the 8dp bottom padding, so the bar keeps its height when the underlay
        // shows. The padding comes before the background, so the translucent rounded underlay is
        // drawn inside it.
        Box(
            if (showEditNameState) Modifier.padding(bottom = 8.dp).background(Color.White.copy(alpha = 0.15f), RoundedCornerShape(12.dp))
            else Modifier.padding(bottom = 8.dp)
        ) { header() }
    }
}

/**
 * The editor's page: with no group (and none being added) an empty page that offers to add one;
 * else the row of groups (tap one to edit it, add a new one, delete the picked one) above [content].
 */
@Composable
fun DeviceGroupEditPageState(
    modifier: Modifier,
    loadingState: LoadingState,
    viewModel: DeviceGroupEditViewModel,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val groups by viewModel.groups.collectAsState()
    val addGroup by viewModel.addGroup.collectAsState()
    val pickGroup by viewModel.pickGroup.collectAsState()
    val deleteConfirmState = rememberCommonShowState(title = "删除分组")
    // Add mode: a new group with no name, devices or valve groups
    val startAdding = {
        viewModel.pickGroupName.value = null
        viewModel.checkedDevices.value = emptyList()
        viewModel.pickExtGroups.value = null
        viewModel.pickExtType.value = null
        viewModel.addGroup.value = true
    }
    // The dialog exists only while a group is picked, and it deletes the group captured here. The
    // scope comes from rememberCoroutineScope, so the delete coroutine is cancelled if this page
    // leaves the composition.
    pickGroup?.let { group ->
        SimpleDialog(
            state = deleteConfirmState,
            text = { Text("确定删除分组“${group.shownName()}”？") },
            confirmButton = {
                OutlinedButton(onClick = { scope.launch { DeleteDeviceGroup(loadingState, viewModel, group, deleteConfirmState) } }) {
                    Text("删除")
                }
            },
            dismissButton = { TextButton(onClick = { deleteConfirmState.show = false }) { Text("取消") } },
        )
    }
    // A null list counts as empty. While adding, the content shows even with no groups, so the new
    // group's form can be filled in.
    DefaultStateLayout(
        modifier = modifier,
        pageStateData = (if (groups.isNullOrEmpty() && !addGroup) PageState.EMPTY else PageState.CONTENT).obtain(),
        empty = {
            DefaultEmptyWithRetryLayout(
                modifier = Modifier.fillMaxSize(),
                tip = { Text("分组为空", color = colorResource(R.color.grey_v3)) },
                onRetry = startAdding,
                retry = {
                    Text(
                        text = "添加分组",
                        modifier = Modifier.padding(top = 20.dp).clickableNoRipple(onClick = startAdding).withButtonStyle(),
                        color = colorResource(R.color.black_v1),
                        textAlign = TextAlign.Center,
                    )
                },
            )
        },
    ) {
        Column(Modifier.fillMaxSize()) {
            // In add mode the group row, with its add and delete buttons, is hidden; only the
            // content shows.
            if (!addGroup) {
                Row(
                    Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    groups.orEmpty().forEach { group ->
                        val picked = group.id == pickGroup?.id
                        Text(
                            text = group.shownName(),
                            modifier = Modifier
                                .background(if (picked) colorResource(R.color.themecolor) else Color(0xFFEFEFEF), RoundedCornerShape(16.dp))
                                .clickableNoRipple {
                                    // The changed flag is cleared before the pick changes, so the
                                    // newly picked group starts from false. Tapping the
                                    // already-picked group clears it too.
                                    viewModel.dataChanged.value = false
                                    viewModel.pickGroup.value = group
                                }
                                .padding(horizontal = 14.dp, vertical = 6.dp),
                            color = if (picked) Color.White else colorResource(R.color.black_v1),
                            fontSize = 14.sp,
                        )
                    }
                    TextButton(onClick = startAdding) { Text("添加分组") }
                    // Delete is offered only with a pick, because the dialog above is built from
                    // pickGroup.
                    if (pickGroup != null) {
                        TextButton(onClick = { deleteConfirmState.show = true }) { Text("删除分组", color = colorResource(R.color.red)) }
                    }
                }
            }
            // The content shows both in add mode and below the group row.
            content()
        }
    }
}

/** A valve group of a fertilizer machine's group, dragged by its handle to reorder. */
@Composable
fun LazyItemScope.DeviceGroupEditRowItem(state: ReorderableLazyListState, group: Device_group) {
    // This key must be the same one the list's items use, or the drag cannot match this item to
    // its place in the list.
    ReorderableItem(state, key = group.id) { isDragging ->
        Surface(shadowElevation = if (isDragging) 4.dp else 0.dp) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(group.shownName(), Modifier.weight(1f), fontSize = 16.sp)
                // Only the icon starts a drag; the rest of the row leaves touches to the list's
                // scrolling.
                Icon(painterResource(R.drawable.ic_outline_checklist_rtl_24), modifier = Modifier.draggableHandle())
            }
        }
    }
}

/** A spacer between the editor's sections. */
@Composable
fun DefaultRollContentSpacer(modifier: Modifier, context: Context) = Spacer(modifier)

/** A click without a ripple. */
fun Modifier.clickableNoEffect(onClick: () -> Unit): Modifier = clickableNoRipple(onClick = onClick)

/** Hides the soft keyboard and drops the focus. */
fun screenKeyboardHide(softKeyboardController: SoftwareKeyboardController?, focusManager: FocusManager) {
    // With no keyboard controller, only the focus is dropped.
    softKeyboardController?.hide()
    // Passing true forces the focus off, even from a node that would keep it.
    focusManager.clearFocus(true)
}

/** Runs [block] once, in this scope. */
fun CoroutineScope.once(block: suspend CoroutineScope.() -> Unit) {
    // Each call starts a new coroutine, which is cancelled with the scope.
    launch(block = block)
}

/** The editor's pictures. */
object Icons {
    val DefaultDisplayIcon = R.drawable.empty
}

/** The editor's hint font. */
fun FontJpunanRegular(): FontFamily = FontFamily.Default

val PrimaryColor = Color(0xFF1CC890)

/** A valve channel that no longer works: its device's name, Chinese name and channel. */
data class DeviceEntity(val name: String?, val cn_name: String? = null, val ch: Int? = null)

/** Online states of the loaded devices, by device id; a device missing here is unknown. */
internal val onlineStates = mutableStateMapOf<String, Boolean>()

/**
 * This returns null for a device with no entry, which is not the same as false, meaning offline.
 */
fun onLineStatusOf(mac: String): Boolean? = onlineStates[mac]

/** A badge: its [content] on a shape of a colour. */
class DefaultSpacer(
    val defaultStrTextValue: String,
    val defaultTextStyle: TextStyle,
    val defaultTextStyle2: TextStyle,
    val defaultBackgroundColor: Color,
    val defaultShape: Shape,
    val content: @Composable () -> Unit,
)

/**
 * The shape only paints the background; the content is not clipped to it.
 */
@Composable
fun Spacer(modifier: Modifier, spacer: DefaultSpacer) =
    Box(modifier.background(spacer.defaultBackgroundColor, spacer.defaultShape), contentAlignment = Alignment.Center) { spacer.content() }

/**
 * This is the same badge with the arguments in the other order.
 */
@Composable
fun Spacer(spacer: DefaultSpacer, modifier: Modifier) = Spacer(modifier, spacer)

/** A badge's text, padded [pl] dp on each side. */
@Composable
fun DefaultText2Spacer(
    maxLines: Int,
    text3: String,
    defaultForegroundColor: Color,
    maxLines2: Int,
    pl: Int,
    text2: String,
    defaultGeStringResult: String?,
    defaultColor: Color,
) = Text(
    text = text2 + text3,
    modifier = Modifier.padding(horizontal = pl.dp),
    color = defaultColor,
    fontSize = 12.sp,
    maxLines = minOf(maxLines, maxLines2),
    overflow = TextOverflow.Ellipsis,
)

/** A check box drawn from two pictures: a tap toggles it, a long press is [onTap]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PureComposeCheckImg(
    checked: Boolean,
    onCheckedChange: (Boolean, Boolean) -> Unit,
    size: Dp,
    imageRes: Int,
    ic_check_r: Int,
    modifier: Modifier = Modifier,
    onTap: () -> Unit = {},
    onClick: () -> Unit,
) = Image(
    painter = painterResource(if (checked) ic_check_r else imageRes),
    contentDescription = null,
    modifier = modifier.size(size).combinedClickable(onLongClick = onTap) {
        // The old value is passed first, then the new. The picture follows [checked] only, so the
        // caller must pass the new value back for the box to change.
        onCheckedChange(checked, !checked)
        // This runs after onCheckedChange on every tap. A long press calls onTap and neither of
        // these.
        onClick()
    },
)
