/*
 * Builds the Compose screen for creating or editing a device group, plus the row and list
 * composables that show its devices. DeviceGroupEditScreen collects the view model's flows as
 * state and starts loads for groups, extension groups and all devices when they are missing. Once
 * a picked group arrives, it copies that group's name, devices and extension groups into the
 * editable flows. Effects and click handlers compare the edits with the picked group and raise the
 * view model's dataChanged flag, which turns on the back handler, as addGroup also does.
 * DeviceListColumn lays out one DeviceListItem per device and adds a checkbox as the leading slot
 * when selectable is true.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alrezo.tornado.R
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.zj.statelayout.PageState
import kotlinx.coroutines.async
import sh.calvin.reorderable.rememberReorderableLazyListState

/** 设备分组编辑页。 */
@Composable
fun DeviceGroupEditScreen(
    viewModel: DeviceGroupEditViewModel,
    modifier: Modifier = Modifier
) {
    // context is only handed to the DefaultRollContentSpacer calls in the body below.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val onBackPress = LocalOnBackPressedDispatcherOwner.current

    // addGroup switches the whole screen between create and edit layouts. It sets the title,
    // whether the name field accepts input, the body layout, and which baseline the change checks
    // compare against.
    val addGroup by viewModel.addGroup.collectAsState()
    // dataChanged is read here for the back handler and passed to backGroupEdit. Every write to it
    // in this screen sets it to true, from the effects and click handlers below.
    val dataChanged by viewModel.dataChanged.collectAsState()
    val allDevices by viewModel.allDevices.collectAsState()

    val groups by viewModel.groups.collectAsState()
    val extGroups by viewModel.extGroups.collectAsState()
    // pickGroup is the group being edited. Its info.name and devicesId are the baseline that the
    // name and device checks compare with, and a null pickGroup makes those checks do nothing in
    // edit mode.
    val pickGroup by viewModel.pickGroup.collectAsState()
    val pickGroupName by viewModel.pickGroupName.collectAsState()
    // checkedDevices holds the devices in display order. The picker sheet replaces it, and the
    // reorder callback rewrites it while pickExtType is null.
    val checkedDevices by viewModel.checkedDevices.collectAsState()
    // pickExtType picks the extra section. Only the value "valve_group" shows the valve group list
    // and routes reordering to pickExtGroups. It is also passed to the top bar as selected.
    val pickExtType by viewModel.pickExtType.collectAsState()
    val pickExtGroups by viewModel.pickExtGroups.collectAsState()

    // A single loading state drives the dialog shown here. It is also passed to the page state
    // wrapper and to the view model's load calls, so every load and save shows and hides the same
    // indicator.
    val loadingState = rememberLoadingState()
    loadingState.DefaultLoadingDialog()

    // pageState is seeded once from whether groups were already present at first composition.
    // Because remember does not re-run when groups changes, later values come only from the
    // setPageState and backCall callbacks given to loadGroups, backGroupEdit and saveGroup.
    var pageState by remember {
        mutableStateOf((if (!groups.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY).obtain())
    }
    val softKeyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The FocusRequester is attached to the name field in the top bar.
    val focusRequester = remember { FocusRequester() }

    SimpleDialog(state = rememberCommonShowState())

    // The system back press is intercepted only while a group is being added or edits are pending;
    // otherwise the default back behaviour runs. The top bar's back button makes the same
    // backGroupEdit call with the same arguments, so both exits hand the view model the current
    // snapshots, a setter for pageState and the change flag.
    BackHandler(addGroup || dataChanged) {
        viewModel.backGroupEdit(
            focusManager,
            addGroup,
            pickGroup,
            allDevices,
            extGroups,
            groups,
            setPageState = { page ->
                pageState = page
            },
            dataChanged
        )
    }

    // Runs each time checkedDevices changes. When adding, any non-empty selection counts as a
    // change. When editing, the selected ids and pickGroup.devicesId are each joined in order and
    // compared as strings, so a pure reorder also counts: [a, b] against a baseline of [b, a]
    // gives "a, b" versus "b, a" and sets the flag. An empty or null selection never sets it.
    LaunchedEffect(checkedDevices) {
        if (addGroup) {
            if (!checkedDevices.isNullOrEmpty()) {
                viewModel.dataChanged.value = true
            }
        } else {
            if (pickGroup != null && checkedDevices != null) {
                if (checkedDevices?.isNotEmpty() == true) {
                    if (checkedDevices?.map { it.copyId() }
                            ?.joinToString() != pickGroup?.devicesId?.joinToString()
                    ) {
                        viewModel.dataChanged.value = true
                    }
                }
            }
        }
    }

    // Keyed on groups, so it runs on first composition and whenever the group list changes. A null
    // or empty list starts loadGroups, and an empty extGroups starts loadExtGroups. The two async
    // blocks are children of the effect's scope, so they run side by side and are cancelled
    // together if groups changes or the screen leaves composition.
    LaunchedEffect(groups) {
        if (groups.isNullOrEmpty()) {
            async {
                viewModel.loadGroups(loadingState, setPageState = {
                    pageState = it
                })
            }
        }
        if (extGroups.isNullOrEmpty()) {
            async {
                viewModel.loadExtGroups()
            }
        }
    }

    // 加载全部设备
    suspend fun loadAllDevices() {
        // The loading indicator starts before the request. The view model then reports one of
        // three outcomes: haveValve hides the indicator, noData swaps it for an empty state with a
        // message, and error swaps it for the no-request empty state.
        loadingState.startLoading()
        viewModel.loadAllDevices(
            haveValve = {
                loadingState.hideLoading()
            },
            noData = {
                loadingState.showEmptyNoData("您还没有可用设备")
            },
            error = {
                loadingState.showEmptyNoReq()
            }
        )
    }

    // Keyed on Unit, so it runs once each time the screen enters composition. Devices are fetched
    // only while the allDevices flow is null or empty.
    LaunchedEffect(Unit) {
        if (allDevices.isNullOrEmpty()) {
            loadAllDevices()
        }
    }

    // Applies the device rule to the name. When adding, any non-empty name marks a change. When
    // editing, a non-null name that differs from pickGroup.info.name does. The pickGroup effect
    // below seeds the name equal to that baseline, so seeding alone never marks a change.
    LaunchedEffect(pickGroupName) {
        if (addGroup) {
            if (!pickGroupName.isNullOrEmpty()) {
                viewModel.dataChanged.value = true
            }
        } else {
            if (pickGroup != null &&
                pickGroupName != null
            ) {
                if (pickGroupName != pickGroup?.info?.name) {
                    viewModel.dataChanged.value = true
                }
            }
        }
    }

    // Copies a newly picked group into the editable flows. Device ids are resolved against
    // allDevices in devicesId order, and mapNotNull drops any id with no matching device.
    // Extension group ids are matched against extGroups by id in the same way. Devices are not
    // seeded while allDevices is null, and extension groups are not seeded while extGroups is
    // null. The effect is keyed only on pickGroup, so those lists arriving later does not re-run
    // it.
    LaunchedEffect(pickGroup) {
        if (pickGroup != null) {
            viewModel.pickGroupName.value = viewModel.pickGroup.value?.info?.name
            allDevices?.let {
                pickGroup?.devicesId?.let { deviceList ->
                    viewModel.checkedDevices.value = deviceList.mapNotNull { code ->
                        it.firstOrNull { ad -> ad.copyId() == code }
                    }
                }
            }
            if (extGroups != null) {
                viewModel.pickExtGroups.value =
                    pickGroup?.info?.ext?.groups?.mapNotNull { code ->
                        extGroups?.firstOrNull { eg -> eg.id == code }
                    }
            }
        }
    }

    // The device picker is composed only while show is true. Saving replaces checkedDevices with
    // the returned list, which re-runs the checkedDevices effect, and that effect decides whether
    // the data changed. Null lists reach the sheet as empty lists.
    val pickDeviceState = rememberCommonShowState()
    if (pickDeviceState.show) {
        DevicePickerSheet(
            onDismissRequest = { pickDeviceState.show = false },
            onSaveRequest = { ids ->
                viewModel.checkedDevices.value = ids
                pickDeviceState.show = false
            },
            groups = groups ?: emptyList(),
            allDevices = allDevices ?: emptyList(),
            checkedDevices = checkedDevices ?: emptyList()
        )
    }

    // 阀门组选择 BottomSheet
    val pickExtGroupsState = rememberCommonShowState()
    // Saving the valve group picker replaces pickExtGroups and sets dataChanged directly, because
    // no effect in this screen watches pickExtGroups.
    if (pickExtGroupsState.show) {
        GroupPickerSheet(
            onDismissRequest = { pickExtGroupsState.show = false },
            onSaveRequest = { gs ->
                viewModel.pickExtGroups.value = gs
                viewModel.dataChanged.value = true
                pickExtGroupsState.show = false
            },
            allGroups = extGroups ?: emptyList(),
            checkedGroups = pickExtGroups ?: emptyList()
        )
    }

    val haptic = LocalHapticFeedback.current
    // This list state is shared by the valve group LazyColumn and the reorder state, so drag
    // indices refer to items of that column.
    val localLayoutState = rememberLazyListState()
    // The move callback does remove-then-insert on the active list. With pickExtType null it moves
    // within checkedDevices; with "valve_group" it moves within pickExtGroups. Example: moving
    // from 0 to 2 in [A, B, C] removes A to leave [B, C], then inserts at index 2 to give [B, C,
    // A]. toMutableList works on a copy, so a new list is assigned, and a null list stays null.
    val reorderableLayoutSate =
        rememberReorderableLazyListState(localLayoutState) { from, to ->
            if (pickExtType == null) {
                viewModel.checkedDevices.value =
                    checkedDevices?.toMutableList()?.apply {
                        add(to.index, removeAt(from.index))
                    }
            }
            if (pickExtType == "valve_group") {
                viewModel.pickExtGroups.value =
                    pickExtGroups?.toMutableList()?.apply {
                        add(to.index, removeAt(from.index))
                    }
            }

            // One tick plays on every move callback, whichever branch ran.
            haptic.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
        }

    Scaffold(
        modifier = modifier,
        topBar = {
            DeviceGroupEditSecondTopBar(
                showEditNameState = addGroup,
                topBarTitle = if (addGroup) "添加分组" else "编辑分组",
                header = {
                    TextField(
                        readOnly = !addGroup,
                        value = viewModel.pickGroupName.collectAsState().value ?: "",
                        onValueChange = {
                            if (addGroup) {
                                // The stored name only changes when adding. In edit mode the field
                                // is also read-only, so the name cannot be edited here.
                                viewModel.pickGroupName.value = it
                            }
                        },
                        placeholder = {
                            Text(
                                "分组名称",
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                        },
                        textStyle = TextStyle(
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        ),
                        shape = RoundedCornerShape(12.dp),
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = Color.White,
                            unfocusedTextColor = Color.White,
                            disabledTextColor = Color.White,
                            cursorColor = Color.White,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                if (addGroup) {
                                    // Pressing done applies the same name rule as the name effect,
                                    // then hides the keyboard. The add branch reads the collected
                                    // name and always reaches the hide step.
                                    if (!pickGroupName.isNullOrEmpty()) {
                                        viewModel.dataChanged.value = true
                                    }
                                } else {
                                    // In edit mode, each early return (no picked group, a null
                                    // name, or an unchanged name) exits the lambda before the
                                    // keyboard is hidden. Only a real rename reaches the flag and
                                    // the hide step.
                                    if (pickGroup == null) {
                                        return@KeyboardActions
                                    }
                                    if (viewModel.pickGroupName.value == null) {
                                        return@KeyboardActions
                                    }
                                    if (viewModel.pickGroupName.value == pickGroup?.info?.name) {
                                        return@KeyboardActions
                                    }

                                    viewModel.dataChanged.value = true
                                }
                                viewModel.launchMain {
                                    // Hiding the keyboard is launched through the view model's
                                    // launchMain, with the controller and focus manager captured
                                    // at composition.
                                    screenKeyboardHide(
                                        softKeyboardController = softKeyboard,
                                        focusManager = focusManager
                                    )
                                }
                            }
                        ),
                        modifier = Modifier
                            .padding(5.dp)
                            .wrapContentSize()
                            .focusRequester(focusRequester),
                    )
                },
                onBack = {
                    viewModel.backGroupEdit(
                        focusManager,
                        addGroup,
                        pickGroup,
                        allDevices,
                        extGroups,
                        groups,
                        setPageState = { page ->
                            pageState = page
                        },
                        dataChanged
                    )
                },
                onConfirm = {
                    viewModel.launchMain {
                        // Confirm runs as one coroutine. The indicator starts, saveGroup gets the
                        // current selections and snapshots, and routeBack is called only after the
                        // saveGroup call returns. beginUpdate and endingUpdate let the view model
                        // show and hide the same indicator during its update.
                        loadingState.startLoading()
                        viewModel.saveGroup(
                            addGroup = addGroup,
                            checkedDevices = checkedDevices,
                            pickExtGroups = pickExtGroups,
                            allDevices = allDevices,
                            groups = groups,
                            backCall = { page ->
                                pageState = page
                                once {
                                    // backCall gives the view model a way to set pageState and
                                    // pass a reload to once. The reload restarts the indicator and
                                    // calls loadGroups with the same page setter.
                                    loadingState.startLoading()
                                    viewModel.loadGroups(loadingState, setPageState = {
                                        pageState = it
                                    })
                                }
                            }, pickGroup = pickGroup,
                            beginUpdate = {
                                loadingState.startLoading()
                            },
                            endingUpdate = {
                                loadingState.hideLoading()
                            },
                        )
                        // Leaving the screen comes after the save call in the same coroutine, so
                        // routeBack never runs before saveGroup has been called.
                        viewModel.routeBack {}
                    }
                },
                selected = pickExtType
            )
        },
        content = { scaffoldPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaffoldPadding)
                    .clickableNoEffect {
                        // A tap on the page background applies the name rule and hides the
                        // keyboard, mirroring the done key. The edit branch here reads the
                        // collected name and returns early without hiding the keyboard when
                        // nothing changed.
                        if (addGroup) {
                            if (!pickGroupName.isNullOrEmpty()) {
                                viewModel.dataChanged.value = true
                            }
                        } else {
                            if (pickGroup == null) {
                                return@clickableNoEffect
                            }
                            if (pickGroupName == null) {
                                return@clickableNoEffect
                            }
                            if (pickGroupName == pickGroup?.info?.name) {
                                return@clickableNoEffect
                            }

                            viewModel.dataChanged.value = true
                        }
                        viewModel.launchMain {
                            screenKeyboardHide(softKeyboard, focusManager)
                        }
                    }
                    .clickableNoEffect {
                        viewModel.launchMain {
                            screenKeyboardHide(
                                softKeyboardController = softKeyboard,
                                focusManager = focusManager
                            )
                        }
                    }
            ) {
                // The page state wrapper gets the shared loading state and the view model. Its
                // content is the column below.
                DeviceGroupEditPageState(
                    modifier = Modifier
                        .fillMaxSize(),
                    loadingState = loadingState,
                    viewModel = viewModel,
                    content = {
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top,
                    ) {
                        DefaultRollContentSpacer(Modifier.height(34.dp), context)

                        // When adding, the body shows only the section header and the entry to the
                        // device picker; the chosen devices are not listed in this layout.
                        if (addGroup) {
                            Text(
                                text = "设备列表",
                                style = TextStyle(
                                    color = Color(0xFF8F9099),
                                    fontWeight = FontWeight.SemiBold,
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Left
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(horizontal = 20.dp)
                            )
                            DefaultRollContentSpacer(Modifier.height(16.dp), context)
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(50.dp)
                                    .padding(horizontal = 22.dp)
                                    .clickableNoEffect {
                                        // Opens the device picker declared above. Its save path
                                        // writes checkedDevices.
                                        pickDeviceState.show = true
                                    }
                                    .wrapContentHeight(),
                                text = "选择设备",
                                color = Color(0xFF2D3A99),
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight.Bold,
                                fontSize = 17.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        } else {
                            Text(
                                text = "设备列表",
                                style = TextStyle(
                                    color = Color(0xFF8F9099),
                                    fontWeight = FontWeight.SemiBold,
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Left,
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(horizontal = 20.dp)
                            )
                            DefaultRollContentSpacer(Modifier.height(16.dp), context)
							// In edit mode the chosen devices are listed with checkboxes but no-op
							// handlers. The selected set is empty, so each checkbox receives
							// false, and the empty dead-valve map means no row shows the
							// dead-valve label.
							if (!checkedDevices.isNullOrEmpty()) {
									DeviceListColumn(
										modifier = Modifier.fillMaxWidth(),
										devices = checkedDevices.orEmpty(),
										deadValveMap = emptyMap(),
										selectable = true,
										selectedCodes = emptySet(),
										onToggle = { _ -> },
										onTap = {},
										onLongPress = {},
									)
                            } else {
                                // With nothing selected, an empty-state icon and message take the
                                // list's place.
                                val displayTightIcon = painterResource(Icons.DefaultDisplayIcon)
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Image(
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .padding(top = 10.dp),
                                        painter = displayTightIcon,
                                        colorFilter = ColorFilter.tint(Color(0xFFE2E3EF)),
                                        contentDescription = "empty icon"
                                    )
                                    Text(
                                        text = "您还没有添加的设备哦",
                                        textAlign = TextAlign.Center,
                                        color = Color(0xFF8F9099),
                                        style = TextStyle(
                                            fontWeight = FontWeight.SemiBold,
                                            fontSize = 13.sp,
                                            fontFamily = FontJpunanRegular(),
                                            textAlign = TextAlign.Center
                                        ),
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .padding(vertical = 4.dp)
                                    )
                                }
                            }
                            DefaultRollContentSpacer(Modifier.height(20.dp), context)
                            // The edit entry opens the same picker as in add mode. Its result goes
                            // through the checkedDevices effect, which sets dataChanged only when
                            // the ids or their order differ from the group.
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(50.dp)
                                    .padding(horizontal = 22.dp)
                                    .clickableNoEffect { pickDeviceState.show = true }
                                    .wrapContentHeight(),
                                text = "编辑设备",
                                color = Color(0xFF2D3A99),
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight.Bold,
                                fontSize = 17.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                            DefaultRollContentSpacer(Modifier.height(12.dp), context)
                            // The valve group section appears only for the "valve_group" type, the
                            // same check the reorder callback uses for its second branch.
                            if (pickExtType == "valve_group") {
                                Text(
                                    text = "阀门组选择",
                                    style = TextStyle(
                                        color = Color(0xFF8F9099),
                                        fontWeight = FontWeight.SemiBold,
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Left
                                    ),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(horizontal = 20.dp)
                                )
                                DefaultRollContentSpacer(Modifier.height(16.dp), context)
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    state = localLayoutState
                                ) {
                                    // Items are keyed by group id, so a dragged row keeps its
                                    // identity across the index-based moves in the drag callback.
                                    pickExtGroups?.forEach {
                                        item(key = it.id) {
                                            // Each row receives the reorder state built from
                                            // localLayoutState above.
                                            DeviceGroupEditRowItem(reorderableLayoutSate, it)
                                        }
                                    }
                                }
                                DefaultRollContentSpacer(Modifier.height(20.dp), context)
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(50.dp)
                                        .padding(horizontal = 22.dp)
                                        .clickableNoEffect {
                                            // Opens the valve group picker, whose save path sets
                                            // dataChanged itself.
                                            pickExtGroupsState.show = true
                                        }
                                        .wrapContentHeight(),
                                    text = "阀门组选择",
                                    color = Color(0xFF2D3A99),
                                    textAlign = TextAlign.Center,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 17.sp,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                },
            )
            }
        }
    )
}

/** 列表项：承载设备行。 */
@Composable
fun DeviceListItem(
	mac: String,
	name: String,
	deadValve: DeviceEntity? = null,
	modifier: Modifier = Modifier,
	leading: (@Composable () -> Unit)? = null,
	onClick: () -> Unit,
	onLongClick: (() -> Unit)? = null
) {
	val context = LocalContext.current
	// isOpen is treated as three-valued. true gives the main text colour and the 在线 badge. false
	// and null share the grey text colour, but their badges differ: 离线 on PrimaryColor and 未知 on
	// gray.
	val isOpen = onLineStatusOf(mac)
	Box(
		modifier = modifier
			.fillMaxWidth()
			.wrapContentHeight()
			.padding(20.dp)
			.clickable(onClick = { onClick() }),
		contentAlignment = Alignment.CenterStart
	) {
		// Without a leading slot, a tinted rounded badge built from the name is drawn and the text
		// is indented 18 dp. With a leading slot, the caller's content is drawn instead and the
		// text moves to 34 dp to clear it.
		if (leading == null) {
			Surface(
				shape = RoundedCornerShape(12.dp),
				color = Color(0xFFF2F8FF),
				modifier = Modifier.padding(start = 5.dp)
			) {
				Spacer(
					modifier = Modifier
						.size(20.dp)
						.padding(start = 5.dp),
					DefaultSpacer(
						defaultStrTextValue = name,
						defaultTextStyle = TextStyle(),
						defaultTextStyle2 = TextStyle(),
						defaultBackgroundColor = Color(0xA5C5C0DF),
						defaultShape = RoundedCornerShape(12.dp)
					) {
						DefaultText2Spacer(
							maxLines = 1,
							text3 = "",
							defaultForegroundColor = Color(0xA5C8CBDB),
							maxLines2 = 1,
							pl = 14,
							text2 = name,
							defaultGeStringResult = null,
							defaultColor = Color(0xFF2E3A99)
						)
					}
				)
			}
		} else leading()
		// The text has its own handlers: a tap calls onClick, like the row, and a long press calls
		// onLongClick if one was given. With deadValve set, the label becomes the formatted
		// dead-valve tip, filled with cn_name (or name when cn_name is null) and ch (or -1 when ch
		// is null). That label is drawn at 15 sp and struck through. Otherwise the plain name is
		// shown at 16 sp with no decoration.
		Text(
			modifier = Modifier
				.wrapContentWidth()
				.wrapContentHeight()
				.padding(start = if (leading == null) 18.dp else 34.dp)
				.combinedClickable(
					onClick = { onClick() },
					onLongClick = { onLongClick?.invoke() }
				),
			text = deadValve?.let { dv ->
				context.getString(
					R.string.string_valve_dead_valve_tip,
					dv.cn_name ?: dv.name,
					dv.ch ?: -1
				)
			} ?: name,
			color = Color(deadValve?.let {
				// A dead valve overrides the status colour with one fixed colour resource. Only
				// without one does isOpen choose between the main and grey resources.
				context.getColor(R.color.color_ff1E1E1E)
			} ?: if (isOpen == true) {
				context.getColor(R.color.color_main)
			} else {
				context.getColor(R.color.color_ff979797)
			}),
			fontSize = if (deadValve != null) 15.sp else 16.sp,
			fontWeight = FontWeight.SemiBold,
			maxLines = 1,
			overflow = TextOverflow.Ellipsis,
			textAlign = TextAlign.Left,
			style = TextStyle(
				textDecoration = deadValve?.let { TextDecoration.LineThrough } ?: TextDecoration.None
			)
		)
		// The status badge is aligned to the row's end, 30 dp high, and shows the same three-way
		// status that picks the text colour.
		Spacer(
			DefaultSpacer(
				defaultStrTextValue = if (isOpen == true)"在线"
				else if (isOpen == false) "离线" else "未知",
				defaultTextStyle = TextStyle(),
				defaultTextStyle2 = TextStyle(),
				defaultBackgroundColor = if (isOpen == true) {
					Color(0xFF2E3A99)
				} else if (isOpen == false) PrimaryColor else Color.Gray,
				defaultShape = RoundedCornerShape(100.dp)
			) {
				DefaultText2Spacer(
					maxLines = 1,
					text3 = "",
					defaultForegroundColor = Color.White,
					maxLines2 = 1,
					pl = 9,
					text2 = if (isOpen == true)"在线"
					else if (isOpen == false) "离线" else "未知",
					defaultGeStringResult = null,
					defaultColor = Color.White
				)
			},
			modifier = Modifier
				.align(Alignment.CenterEnd)
				.padding(end = 5.dp)
				.height(30.dp)
				.wrapContentWidth()
		)
	}
}

/**
 * 设备选择列表：`selectable=true` 时显示复选框，`false` 仅展示。
 */
@Composable
fun ColumnScope.DeviceListColumn(
	modifier: Modifier = Modifier,
	devices: List<AssetsDevicesState>,
	deadValveMap: Map<String, DeviceEntity>,
	selectable: Boolean,
	selectedCodes: Set<String>,
	onToggle: (AssetsDevicesState) -> Unit,
	onTap: (AssetsDevicesState) -> Unit,
	onLongPress: (AssetsDevicesState) -> Unit,
) {
	val context = LocalContext.current
	// The list is sized to 80% of the incoming maximum height and padded for the keyboard and the
	// navigation bar.
	LazyColumn(
		modifier = modifier
			.padding(start = 12.dp, end = 12.dp)
			.wrapContentHeight()
			.fillMaxHeight(0.8f)
			.imePadding()
			.navigationBarsPadding()
	) {
		// Device items are added without keys, so rows are identified by position. The valve group
		// list uses ids instead.
		devices.forEach { device ->
			item {
				Surface(
					modifier = Modifier
						.fillMaxWidth()
						.wrapContentHeight(),
					shape = RoundedCornerShape(12.dp),
					color = Color.Transparent
				) {
					// The device's copyId string is used three ways: as the mac for the status
					// lookup, as the dead-valve map key, and as the checkbox selection key, so
					// callers must build deadValveMap keys and selectedCodes in the same string
					// form. A row click calls onTap, and the trailing lambda wires long press to
					// onLongPress.
					DeviceListItem(
						mac = device.copyId().toString(),
						name = device.findName(),
						deadValve = deadValveMap[device.copyId().toString()],
						modifier = Modifier
							.fillMaxWidth()
							.wrapContentHeight(),
						leading = if(selectable) {
							{
								// The checkbox is drawn checked when selectedCodes contains the
								// device's id string. Its onTap goes to onTap(device) and its
								// trailing lambda to onToggle(device), while the two-argument
								// callback is left empty.
								PureComposeCheckImg(selectedCodes.contains(device.copyId().toString()),
									{ _, _ -> },
									30.dp, imageRes = R.drawable.box_off, ic_check_r = R.drawable.box_on,
									modifier = Modifier.padding(end = 20.dp),
									onTap = { onTap(device) }
								) { onToggle(device) }
							}
						} else null,
						onClick = { onTap(device) }
					) { onLongPress(device) }
				}
			}
		}
	}
}
