/*
 * Runs the more-screen of one device using two view models. The list model supplies the cached
 * device list, the pump list, the permission and a device event stream. The screen's own edit
 * model holds the current device, the remote URL, its expiry and the linked pump. On entry the
 * device is taken from the cache or fetched, copied into local editable states, and then the pumps
 * and the remote URL are loaded. Each edit launches a suspend helper in the screen's coroutine
 * scope, and a bottom sheet lists the pumps for picking and can be pulled to reload them.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotSimData
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.web.WebViewActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.launch

/**
 * The more-screen of one Ysiot device (route YsiotValveMoreScreenDest, opened from its row of the
 * valve list): its name and address, its location on the map, its booster pump, which channels the
 * list shows, its SIM card data and its remote-operation page. Each change goes through
 * YsiotValveEditViewModel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun YsiotValveMoreScreen(
    dest: YsiotValveMoreScreenDest,
    viewModel: YsiotValveEditViewModel = viewModel(),
) {
    // Its cached list is searched first on entry, so a device that is already loaded opens without
    // a request.
    val listModel: YsiotValveViewModel = activityViewModel()
    // This can be null. Because the back button uses safe calls, it then does nothing.
    val owner = LocalOnBackPressedDispatcherOwner.current
    val context = LocalContext.current
    val focus = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    val loadingState = rememberLoadingState()
    val editState = rememberCommonShowState()
    // Its show flag controls the pump bottom sheet at the end of the screen. The pump field sets
    // it when focused, and both close paths of the sheet clear it.
    val pumpState = rememberCommonShowState()
    val simLoading = rememberCommonShowState()
    // This is the screen's source for the device. take writes it, and the Scaffold body shows
    // nothing while it is null.
    val model = viewModel.model.collectAsState()
    val remoteUrl = viewModel.remoteUrl.collectAsState()
    val expireTime = viewModel.expireTime.collectAsState()
    val extPump = viewModel.extPump.collectAsState()
    // This is read from the list model, so the pump list that loadPumps stores is shared with it.
    val pumps = listModel.listOfPump.collectAsState()
    // The type is nullable, but readers here apply orEmpty, so a null shows as an empty field.
    val name = remember { mutableStateOf<String?>("") }
    val address = remember { mutableStateOf("") }
    // take seeds both address and location from the same Address. A device with no address gives
    // an empty address field and a null location, which shows the placeholder.
    val location = remember { mutableStateOf<String?>(null) }
    val mapStaticUrl = remember { mutableStateOf<String?>(null) }
    val simData = remember { mutableStateOf<YsiotSimData?>(null) }
    // This starts false, so the screen shows offline until take or the event collector sets it.
    val online = remember { mutableStateOf(false) }

    // Copies one device into the edit model and into every local field. Calling it again
    // overwrites any unsaved text in the name and address fields.
    fun take(device: Ysiot_dev_simple) {
        viewModel.model.value = device
        name.value = device.info.simple.DevName.orEmpty()
        address.value = device.info.simple.Address.orEmpty()
        location.value = device.info.simple.Address
        mapStaticUrl.value = device.info.more.mapStaticUrl
        simData.value = device.info.simData
        // Only the exact string "online" counts as online. Any other Status, including null, gives
        // offline.
        online.value = device.info.simple.Status == "online"
    }

    // The map picker's site is saved as the device's location
    val pickLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult
        // If the extra is missing or is not a Site, this ends silently with no toast and no
        // submission.
        val site = result.data?.getSerializableExtra("getAddress") as? Site ?: return@rememberLauncherForActivityResult
        // The submission runs in the screen's remembered scope, so it is cancelled if the screen
        // leaves composition.
        scope.launch { YsiotValveConfigSubmitter(loadingState, viewModel, site, location, mapStaticUrl).submit() }
    }

    // Keyed on dest.id, so this runs on entry and again whenever the id changes.
    LaunchedEffect(dest.id) {
        // The permission is copied first, even when the id is null, so the edit model has it
        // before any request is made.
        viewModel.permission = listModel.permission
        val id = dest.id ?: return@LaunchedEffect
        // If the cached list is null or lacks the id, the device is fetched instead.
        val listed = listModel.list.value?.firstOrNull { it.id == id }
        // When the fetch fails, a toast shows its message and model stays null. The loading step
        // below is then skipped and the screen body stays empty.
        if (listed != null) take(listed)
        else listModel.thingYsiot(id).onSuccess { take(it) }.onFailure { ToastUtil.showToast(it.message) }
        // The pumps load before the remote URL, and each call waits for the one before it.
        // loadPumps handles its own failure, so a failed pump load still lets the URL load run.
        if (viewModel.model.value != null) {
            loadPumps(viewModel, listModel, model)
            // When this call fails, remoteUrl and expireTime keep their earlier values.
            getRemoteUrl(viewModel, id)
        }
    }

    // The device stream marks the device online when it reports a recent value
    LaunchedEffect(Unit) { listModel.eventFlow.collect(OnlineStatusCollector(model, online)) }

    // The dialog sits outside the Scaffold, so it can show whether or not a device is loaded. The
    // helpers that receive loadingState drive it.
    loadingState.DefaultLoadingDialog()
    // Until model is set, the title falls back to an empty string.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(model.value?.findName() ?: "") },
                navigationIcon = {
                    IconButton(
                        onClick = { owner?.onBackPressedDispatcher?.onBackPressed() },
                        content = ComposableSingletonsYsiotValveMoreScreen.lambda_1955856896,
                    )
                },
                windowInsets = WindowInsets.statusBars,
            )
        },
    ) { padding ->
        val device = model.value ?: return@Scaffold
        // The 16dp inner padding is applied after the white background inside the scroll, so the
        // margins stay white and scroll with the content.
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().background(colorResource(R.color.white))
                .verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(if (online.value) "在线" else "离线", fontSize = 13.sp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Typing changes only the local name. Nothing is sent until the button next to it
                // is pressed.
                OutlinedTextField(
                    value = name.value.orEmpty(),
                    onValueChange = { name.value = it },
                    label = { Text("名称") },
                    singleLine = true,
                    modifier = Modifier.weight(1f),
                )
                // orEmpty turns a null name into an empty string before it is submitted.
                TextButton(onClick = {
                    scope.launch { saveDeviceName(loadingState, viewModel, name.value.orEmpty(), model, editState, name) }
                }) { Text("保存") }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This works like the name field, except that the save goes through a method of
                // the edit model, which also receives the field's state.
                OutlinedTextField(
                    value = address.value,
                    onValueChange = { address.value = it },
                    label = { Text("地址") },
                    singleLine = true,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = {
                    scope.launch { viewModel.saveAddress(loadingState, address.value, model, editState, address) }
                }) { Text("保存") }
            }
            // The location is picked on the map; the backend draws its map image
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The field is read-only and onValueChange ignores input, so the text changes only
                // when the location state is rewritten.
                OutlinedTextField(
                    value = location.value.orEmpty(),
                    onValueChange = {},
                    readOnly = true,
                    label = ComposableSingletonsYsiotValveMoreScreen.lambda_979687907,
                    placeholder = ComposableSingletonsYsiotValveMoreScreen.lambda_953153145,
                    singleLine = true,
                    modifier = Modifier.weight(1f).onFocusChanged {
                        if (it.isFocused) {
                            // Focus is dropped at once, so on return the field is unfocused and a
                            // later tap focuses it again and reopens the picker. Without this, a
                            // second tap would not change focus and nothing would happen.
                            focus.clearFocus(true)
                            // The picker's result comes back to pickLauncher, which reads the Site
                            // from it.
                            pickLauncher.launch(WebViewActivity.newIntentForPickAddress(context))
                        }
                    },
                )
            }
            // An empty URL counts as none, so no image box or clear button is drawn.
            mapStaticUrl.value?.takeIf { it.isNotEmpty() }?.let {
                Box {
                    AsyncImage(
                        model = it,
                        modifier = Modifier.fillMaxWidth().aspectRatio(2f).clip(RoundedCornerShape(10.dp)),
                        contentScale = ContentScale.Crop,
                    )
                    // The clear button overlays the top-right corner of the map image and is given
                    // mapStaticUrl along with the model.
                    IconButton(
                        onClick = { scope.launch { viewModel.clearLocation(loadingState, model, mapStaticUrl) } },
                        modifier = Modifier.align(Alignment.TopEnd).semantics { contentDescription = "清除位置" },
                        content = ComposableSingletonsYsiotValveMoreScreen.lambda_704860963,
                    )
                }
            }
            // The booster pump linked to the valve, picked from the tenant's pumps
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Focusing this read-only field opens the pump sheet instead of a keyboard. Unlike
                // the location field, its focus is cleared only when the sheet closes, so it
                // cannot reopen the sheet while the sheet is showing.
                OutlinedTextField(
                    value = extPump.value?.findName().orEmpty(),
                    onValueChange = {},
                    readOnly = true,
                    label = { Text("增压泵") },
                    placeholder = ComposableSingletonsYsiotValveMoreScreen.lambda_953153145,
                    singleLine = true,
                    trailingIcon = {
                        if (extPump.value != null) IconButton(
                            onClick = { scope.launch { clearExtPump(viewModel, model) } },
                            modifier = Modifier.semantics { contentDescription = "解除增压泵" },
                            content = ComposableSingletonsYsiotValveMoreScreen.lambda_867073004,
                        )
                    },
                    modifier = Modifier.weight(1f).onFocusChanged { if (it.isFocused) pumpState.show = true },
                )
            }
            // Which channels the valve list shows; a tap asks the backend to show or hide one
            device.info.values.forEach { value ->
                val field = value.FieldName ?: return@forEach
                // Keyed on device and field, so a new device object resets the flag from
                // showChannels. For example, a field listed in showChannels starts checked.
                // Between those resets, only toggleChannel is handed this state.
                val checked = remember(device, field) { mutableStateOf(field in device.info.more.showChannels) }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Values without a FieldName are skipped above. A missing DisplayName falls
                    // back to the field name.
                    Text(value.DisplayName ?: field, modifier = Modifier.weight(1f))
                    Box(
                        modifier = Modifier
                            .background(colorResource(R.color.grey_v2), RoundedCornerShape(10.dp))
                            .clickableNoRipple {
                                // The device captured here is the one from this composition, so
                                // the toggle works on that snapshot of its values.
                                scope.launch { toggleChannel(device, value, loadingState, viewModel, checked) }
                            },
                        content = if (checked.value) ComposableSingletonsYsiotValveMoreScreen.lambda_291331644
                        else ComposableSingletonsYsiotValveMoreScreen.lambda_1190691781,
                    )
                }
            }
            // A missing ICCID or due date shows as "--", and a missing operator shows nothing.
            simData.value?.let { sim ->
                Text(
                    "ICCID：${sim.iccid ?: "--"}  ${sim.operator ?: ""}  到期：${sim.due_date ?: "--"}",
                    fontSize = 13.sp,
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The SIM refresh uses its own simLoading state rather than the page's loading
                // dialog.
                TextButton(
                    onClick = { scope.launch { refreshSimData(simLoading, viewModel, device, simData) } },
                    content = ComposableSingletonsYsiotValveMoreScreen.lambda_328879113,
                )
                // remoteUrl.value is read when the button is tapped, so it is still null if
                // getRemoteUrl has not finished or has failed.
                TextButton(
                    onClick = { scope.launch { openRemoteUrl(viewModel, model, context, remoteUrl.value) } },
                    content = ComposableSingletonsYsiotValveMoreScreen.lambda_1556673098,
                )
            }
            // The value comes from the ttl of getRemoteUrl's result and is shown in seconds.
            // Nothing is shown while it is null.
            expireTime.value?.let { Text("有效期：${it}秒", fontSize = 12.sp, color = colorResource(R.color.grey_v3)) }
        }
    }

    if (pumpState.show) {
        // This is remembered inside the if, so each opening of the sheet starts with a fresh
        // refresh state.
        val refreshState = rememberUltraSwipeRefreshState()
        // Focus is cleared before hiding, so the pump field can be focused again later to reopen
        // the sheet.
        ModalBottomSheet(onDismissRequest = { focus.clearFocus(true); pumpState.show = false }) {
            UltraSwipeRefresh(
                state = refreshState,
                onRefresh = {
                    scope.launch {
                        // isRefreshing is reset only after reloadPumps returns, so the indicator
                        // covers the whole reload.
                        reloadPumps(viewModel, listModel, model)
                        refreshState.isRefreshing = false
                    }
                },
                onLoadMore = {},
                loadMoreEnabled = false,
                headerIndicator = ComposableSingletonsYsiotValveMoreScreen.lambda_487856819,
                footerIndicator = ComposableSingletonsYsiotValveMoreScreen.lambda_844942382,
            ) {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // A null pump list is treated as empty, which shows the placeholder below.
                    val list = pumps.value.orEmpty()
                    if (list.isEmpty()) ComposableSingletonsYsiotValveMoreScreen.lambda_144418494()
                    list.forEach { pump ->
                        Text(
                            pump.findName(),
                            modifier = Modifier.fillMaxWidth().clickableNoRipple {
                                // saveExtPump receives focus and pumpState, the same pair that the
                                // sheet's close paths use.
                                scope.launch { viewModel.saveExtPump(pump, model, focus, pumpState) }
                            },
                        )
                    }
                    // This does the same as the sheet's dismiss request.
                    TextButton(
                        onClick = { focus.clearFocus(true); pumpState.show = false },
                        content = ComposableSingletonsYsiotValveMoreScreen.lambda_2069252895,
                    )
                }
            }
        }
    }
}

internal fun State<Ysiot_dev_simple?>.readModel(): Ysiot_dev_simple? = value

internal fun MutableState<Boolean>.writeOnline(value: Boolean) {
    this.value = value
}

internal fun MutableState<String?>.writeMapStaticUrl(url: String?) {
    value = url
}

internal fun MutableState<String>.writeAddress(address: String) {
    value = address
}

internal fun valueFieldItemChecked(checked: MutableState<Boolean>): Boolean = checked.value

internal fun setValueFieldItemChecked(checked: MutableState<Boolean>, value: Boolean) {
    checked.value = value
}

/** The tenant's booster pumps, and the one the device is linked to. */
internal suspend fun loadPumps(
    viewModel: YsiotValveEditViewModel,
    rViewModel: YsiotValveViewModel,
    model: State<Ysiot_dev_simple?>,
) {
    // Only the first page is fetched, with no keyword. Pumps beyond that page are neither listed
    // nor matched as the linked pump.
    rViewModel.thingYsiot(pid = "agri.device.thing.pumpysiot", keyword = null, page = 1).onSuccess { pumps ->
        rViewModel.listOfPump.value = pumps
        // If the device has no extPumpId, or its pump is not on that page, extPump becomes null
        // and the field shows empty. On failure, neither state changes.
        viewModel.extPump.value = pumps.firstOrNull { it.id == model.value?.info?.more?.extPumpId }
    }.onFailure { ToastUtil.showToast(it.message) }
}

/** The device's remote-operation page and how long it stays valid. */
internal suspend fun getRemoteUrl(viewModel: YsiotValveEditViewModel, id: Int) =
    viewModel.thingYsiotRemoteUrl(id).onSuccess {
        // The result is also returned, so a caller can inspect a failure. The entry effect ignores
        // it.
        viewModel.remoteUrl.value = it.content
        // A missing ext gives a null ttl, which hides the expiry text.
        viewModel.expireTime.value = it.ext?.ttl
    }
