/*
 * Draws the top app bar for the device-group edit screen, where the title, the buttons and their
 * enabled states all come from State values and the view model passed in by the caller. The cancel
 * and confirm buttons appear only in create mode or once createdGroup has entries. Each writes a
 * DeviceGroupBean into model.permission_Message and then sets isCanceled or isModified to true.
 * Confirm runs in the given coroutine scope: it checks the trimmed name, calls createDeviceGroup
 * or updateDeviceGroup depending on isCreated, and reports any result other than "success", or any
 * exception, through model.isHint. A third button adds a search token after a 400 ms delay.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.agri.device.Device_group
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 顶部工具栏
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DeviceGroupEditTopBar(
    model: DeviceGroupEditViewModel,
    isCreated: State<Boolean>,
    owner: OnBackPressedDispatcherOwner?,
    keyboardController: FocusManager?,
    groupName: State<TextFieldValue>,
    selectedGroup: State<String>,
    remark: State<String>,
    scope: CoroutineScope,
    isCreating: State<Boolean>,
    created: State<Boolean>,
    isUpdating: State<Boolean>,
    createdGroup: State<List<Device_group>?>,
    oldGroups: State<Boolean>,
    tokenState: MutableState<String>
) {
    TopAppBar(
        title = {
            Column {
                // When the permission has a name, the title has two lines: the name is limited to
                // one line and scrolls as a marquee, and the mode label sits below it in a smaller
                // grey font. Otherwise only the plain mode label is shown.
                if (model.permission.name != null) {
                    // 水平移动跑马灯
                    Text(
                        text = model.permission.name ?: "",
                        modifier = Modifier.basicMarquee(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                    // The label text is chosen by isCreated, so it changes on recomposition
                    // whenever create mode is turned on or off.
                    Text(
                        text = if (isCreated.value) "添加分组" else "设备分组",
                        color = colorResource(id = R.color.carbon_grey_600),
                        fontSize = 12.sp,
                        maxLines = 1
                    )
                } else {
                    Text(if (isCreated.value) "添加分组" else "设备分组")
                }
            }
        },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = {
                owner?.onBackPressedDispatcher?.onBackPressed()
            }) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "返回")
            }
        },
        actions = {
            Row(
                modifier = Modifier.padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Visibility and enabled state use different conditions, so the buttons can show
                // but be disabled. For example, when createdGroup has entries but isCreated and
                // oldGroups are both false, they are drawn disabled.
                if (!createdGroup.value.isNullOrEmpty() || isCreated.value) {
                    // Cancel clears focus and dispatches back before it publishes the result. In
                    // create mode the bean carries the trimmed typed name; in edit mode it carries
                    // the selectedGroup key. Either way the message is DEVICE_CANCEL.
                    TextButton(
                        onClick = {
                            keyboardController?.clearFocus()
                            owner?.onBackPressedDispatcher?.onBackPressed()
                            model.permission_Message.value = DeviceGroupBean(
                                MyApp.instance!!.unitId,
                                if (isCreated.value) groupName.value.text.trim() else selectedGroup.value,
                                remark.value,
                                DeviceEditMsg.DEVICE_CANCEL,
                                MyApp.instance!!.apiToken
                            )
                            if (model.permission_Message.value != null) {
                                // Reads back the bean that was just stored, and when it is present
                                // sets isCanceled to true.
                                model.isCanceled.value = true
                            }
                        },
                        modifier = Modifier.height(36.dp),
                        enabled = oldGroups.value || isCreated.value,
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = colorResource(id = R.color.black_v1)
                        )
                    ) { Text("取消") }
                    OutlinedButton(
                        onClick = {
                            keyboardController?.clearFocus()
                            scope.launch {
                                // A name that is empty after trimming, such as three spaces, stops
                                // here with a hint and no network call. The check runs inside the
                                // launched coroutine, after focus has been cleared.
                                if (groupName.value.text.trim() == "") {
                                    model.isHint.value = "请输入名称"
                                    return@launch
                                }
                                // If the create or update call throws an Exception, it ends as a
                                // hint below instead of propagating out of the coroutine.
                                try {
                                    // isCreated picks the call. Create sends a GroupState with the
                                    // trimmed name and the remark. Update also passes
                                    // selectedGroup, so the old key identifies the record while
                                    // the new name may differ from it.
                                    val res = if (isCreated.value) {
                                        // 创建分组
                                        model.createDeviceGroup(
                                            GroupState(
                                                groupName = groupName.value.text.trim(),
                                                group_desc = remark.value
                                            )
                                        )
                                    } else {
                                        // 修改分组信息
                                        model.updateDeviceGroup(
                                            group = selectedGroup.value,
                                            newGroup = GroupState(
                                                groupName = groupName.value.text.trim(),
                                                group_desc = remark.value
                                            )
                                        )
                                    }
                                    // Only the exact string "success" counts as success. Any other
                                    // result falls through to the fixed hint below, and no bean is
                                    // published.
                                    if (res == "success") {
                                        // 参数回传
                                        model.permission_Message.value = DeviceGroupBean(
                                            MyApp.instance!!.unitId,
                                            if (isCreated.value) groupName.value.text.trim() else selectedGroup.value,
                                            remark.value,
                                            DeviceEditMsg.DEVICE_ENSURE,
                                            MyApp.instance!!.apiToken
                                        )
                                        // As with cancel, the freshly stored bean is checked
                                        // before isModified is set to true. The bean uses
                                        // DEVICE_ENSURE, and its name follows the same
                                        // create-versus-edit rule.
                                        if (model.permission_Message.value != null) {
                                            model.isModified.value = true
                                        }
                                    } else {
                                        // One fixed multi-line hint covers every result other than
                                        // success, because the returned string itself is never
                                        // shown to the user.
                                        model.isHint.value =
                                            "名称不可用，\n可能是由于名称重复，\n或包含特殊字符，\n或服务器响应错误！"
                                    }
                                } catch (e: Exception) {
                                    // toString on a nullable message turns a missing message into
                                    // the text "null", so the hint is never left empty here.
                                    model.isHint.value = e.message.toString()
                                }
                            }
                        },
                        modifier = Modifier.height(36.dp),
                        enabled = oldGroups.value || isCreated.value
                    ) { Text("确定") }
                }
                // This button's enabled state is the exact negation of the cancel and confirm
                // condition (oldGroups or isCreated), so it is never enabled at the same time as
                // those buttons.
                OutlinedButton(
                    onClick = {
                        model.apputils().delay(400, object : DelayCallback {
                            // Progress ticks are ignored; only completion matters.
                            override fun onDelay(milliSeconds: Int) {}
                            // tokenState is read when the delay finishes, not at click time, so
                            // text typed during the 400 ms is included. The token is added with
                            // the "search" tag and an empty group.
                            override fun onFinish() {
                                model.deviceGroupSearch.addToken(
                                    TokenModel(
                                        token = tokenState.value,
                                        tag = "search",
                                        group = ""
                                    )
                                )
                            }
                        })
                    },
                    modifier = Modifier.size(36.dp),
                    enabled = !isCreated.value && !oldGroups.value,
                    contentPadding = PaddingValues(4.dp)
                ) { Text("←") }
            }
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(
            scrolledContainerColor = colorResource(id = R.color.white)
        )
    )
}
