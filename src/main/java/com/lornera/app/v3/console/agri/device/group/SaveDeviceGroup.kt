/*
 * Builds a save request from the editor's selections and sends it through deviceGroup, with a null
 * group id in add mode and the picked group's id otherwise. A non-null result is merged into the
 * group list, ends add mode and becomes the picked group. Checked devices and picked extension
 * groups are then rebuilt from the picked group, the page switches to content or empty, and the
 * changed flag is cleared. A failure only shows its message.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.device.DeviceGroupExt
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.device.PostDeviceGroupInfo
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

/**
 * 保存设备分组
 */
suspend fun DeviceGroupEditViewModel.saveDeviceGroup(
    addGroup: State<Boolean>,
    pickGroup: State<Device_group?>,
    pickGroupName: State<String>,
    checkedDevices: State<List<AssetsDevicesState>?>,
    pickExtGroups: State<List<Device_group>?>,
    groups: State<List<Device_group>?>,
    allDevices: State<List<AssetsDevicesState>?>,
    extGroups: State<List<Device_group>?>,
    pageState: MutableState<PageStateData>,
) {

    // 新增或编辑
    val groupId: Int? = if (readAddGroup(addGroup)) null else readPickGroup(pickGroup)?.id

    // 客户Id
    val permissionId: String = permission.id

    // 分组名称
    val groupName = readPickGroupName(pickGroupName)

    // 分配设备
    val allocateDevices = readCheckedDevices(checkedDevices)?.map { it.copyId() }

    // 扩展组Id
    val extGroupIds: List<Int> = readPickExtGroups(pickExtGroups)?.map { group -> group.id } ?: listOf()
    // An unpicked extension list becomes an empty id list, so ext is always present in the
    // request.
    val finalExt = DeviceGroupExt(extGroupIds)

    // The group id travels outside this body; a null id means a new group is created.
    val postDeviceGroupInfo = PostDeviceGroupInfo(
        customerId = permissionId,
        name = groupName,
        allocateDevices = allocateDevices,
        ext = finalExt,
    )

    // On failure nothing is modified; a null success value also returns early with state
    // unchanged.
    deviceGroup(groupId, postDeviceGroupInfo)
        .onFailure { ToastUtil.showToast(it.message) }
        .onSuccess { newOrUpdated ->
            if (newOrUpdated == null) return@onSuccess

            // 刷新分组列表
            val index = readGroups(groups)
                ?.indexOfFirst { oldGroup -> oldGroup.id == newOrUpdated.id } ?: -1

            // For example, with group ids [3,5], saving id 5 gives index 1 and replaces that
            // entry, while saving id 8 gives -1, falls through to run and appends to make [3,5,8].
            // If the group list is null, the result stays null.
            val newGroups = readGroups(groups)?.takeIf { index >= 0 }?.toMutableList()?.also { list ->
                list[index] = newOrUpdated
            } ?: run {
                // 新增分组,重置类型
                pickExtType.value = null

                readGroups(groups)?.toMutableList()?.apply {
                    add(newOrUpdated)
                }
            }

            this@saveDeviceGroup.groups.value = newGroups
            this@saveDeviceGroup.addGroup.value = false

            // 选中该分组
            this@saveDeviceGroup.pickGroup.value = newOrUpdated

            // 已勾选设备
            readAllDevices(allDevices)?.let { all ->
                readPickGroup(pickGroup)?.devicesId?.mapNotNull { deviceId ->
                    all.find { it.copyId() == deviceId.toInt() }
                }
            }?.let { this@saveDeviceGroup.checkedDevices.value = it }

            // 扩展组
            if (readExtGroups(extGroups) != null)
                // Extension ids stored on the picked group are matched against the loaded
                // extension groups, and ids with no match are dropped.
                this@saveDeviceGroup.pickExtGroups.value = readPickGroup(pickGroup)
                    ?.info?.ext?.groups
                    ?.mapNotNull { id ->
                        readExtGroups(extGroups)?.find { it.id == id.toInt() }
                    }

            // 更新页面状态
            pageState.value = when {
                // A non-null, non-empty group list shows content; a null or empty list shows the
                // empty page.
                readGroups(groups).isNullOrEmpty().not() ->
                    obtain(PageState.CONTENT)
                else ->
                    obtain(PageState.EMPTY)
            }

            ToastUtil.showToast("操作成功")

            // 已保存，重置数据变化标记
            dataChanged.value = false
        }
}
