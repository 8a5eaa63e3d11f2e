package com.lornera.app.v3.console.agri.device.ysiot

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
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
import com.lornera.app.http.model.api.agri.device.ysiot.PostYsiotConfigInfo
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.launch

/**
 * The more-screen of one Ysiot device (route YsiotValveMoreScreenDest, opened from its row of the
 * valve list): its name and address, which channels the list shows, its SIM card data and its
 * remote-operation page. Each change goes through YsiotValveEditViewModel, and the listed device
 * takes what the backend answers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun YsiotValveMoreScreen(
    dest: YsiotValveMoreScreenDest,
    viewModel: YsiotValveEditViewModel = viewModel(),
) {
    val listModel: YsiotValveViewModel = activityViewModel()
    val owner = LocalOnBackPressedDispatcherOwner.current
    val scope = rememberCoroutineScope()
    val model = viewModel.model.collectAsState()
    val remoteUrl = viewModel.remoteUrl.collectAsState()
    val expireTime = viewModel.expireTime.collectAsState()
    val name = remember { mutableStateOf("") }
    val address = remember { mutableStateOf("") }
    val showChannels = remember { mutableStateOf(emptyList<String>()) }

    fun take(device: Ysiot_dev_simple) {
        viewModel.model.value = device
        name.value = device.info.simple.DevName.orEmpty()
        address.value = device.info.simple.Address.orEmpty()
        showChannels.value = device.info.more.showChannels
        // The listed row shows the device as the backend now holds it
        listModel.list.value = listModel.list.value?.map { if (it.id == device.id) device else it }
    }

    LaunchedEffect(dest.id) {
        viewModel.permission = listModel.permission
        val id = dest.id ?: return@LaunchedEffect
        val listed = listModel.list.value?.firstOrNull { it.id == id }
        if (listed != null) take(listed)
        else listModel.thingYsiot(id).onSuccess { take(it) }.onFailure { ToastUtil.showToast(it.message) }
    }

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
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().background(colorResource(R.color.white))
                .verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it },
                    label = { Text("名称") },
                    singleLine = true,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = {
                    scope.launch {
                        viewModel.thingYsiotConfig(device.id, PostYsiotConfigInfo(devName = name.value))
                            .onSuccess { take(it); ToastUtil.showToast("修改成功") }
                            .onFailure { ToastUtil.showToast(it.message) }
                    }
                }) { Text("保存") }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = address.value,
                    onValueChange = { address.value = it },
                    label = ComposableSingletonsYsiotValveMoreScreen.lambda_979687907,
                    singleLine = true,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = {
                    scope.launch {
                        val info = PostYsiotConfigInfo(
                            address = address.value,
                            lat = device.info.simple.Lat,
                            lon = device.info.simple.Lon,
                        )
                        viewModel.thingYsiotConfig(device.id, info)
                            .onSuccess { take(it); ToastUtil.showToast("修改成功") }
                            .onFailure { ToastUtil.showToast(it.message) }
                    }
                }) { Text("保存") }
            }
            // Which channels the valve list shows; a tap asks the backend to show or hide one
            device.info.values.forEach { value ->
                val field = value.FieldName ?: return@forEach
                val shown = field in showChannels.value
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(value.DisplayName ?: field, modifier = Modifier.weight(1f))
                    Box(
                        modifier = Modifier
                            .background(colorResource(R.color.grey_v2), RoundedCornerShape(10.dp))
                            .clickableNoRipple {
                                scope.launch {
                                    val channels = if (shown) showChannels.value - field else showChannels.value + field
                                    viewModel.thingYsiotShowChannels(device.id, channels)
                                        .onSuccess { take(it) }
                                        .onFailure { ToastUtil.showToast(it.message) }
                                }
                            },
                        content = if (shown) ComposableSingletonsYsiotValveMoreScreen.lambda_291331644
                        else ComposableSingletonsYsiotValveMoreScreen.lambda_1190691781,
                    )
                }
            }
            device.info.simData?.let { sim ->
                Text(
                    "ICCID：${sim.iccid ?: "--"}  ${sim.operator ?: ""}  到期：${sim.due_date ?: "--"}",
                    fontSize = 13.sp,
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(
                    onClick = {
                        scope.launch {
                            viewModel.thingYsiotRefreshSim(device.id)
                                .onSuccess { take(it) }
                                .onFailure { ToastUtil.showToast(it.message) }
                        }
                    },
                    content = ComposableSingletonsYsiotValveMoreScreen.lambda_328879113,
                )
                TextButton(
                    onClick = {
                        scope.launch {
                            viewModel.thingYsiotRemoteUrl(device.id)
                                .onSuccess {
                                    viewModel.remoteUrl.value = it.content
                                    viewModel.expireTime.value = it.ext?.ttl
                                }
                                .onFailure { ToastUtil.showToast(it.message) }
                        }
                    },
                    content = ComposableSingletonsYsiotValveMoreScreen.lambda_1556673098,
                )
            }
            remoteUrl.value?.let { url ->
                Text(url, modifier = Modifier.fillMaxWidth(), fontSize = 13.sp)
                expireTime.value?.let { Text("有效期：${it}秒", fontSize = 12.sp, color = colorResource(R.color.grey_v3)) }
            }
        }
    }
}
