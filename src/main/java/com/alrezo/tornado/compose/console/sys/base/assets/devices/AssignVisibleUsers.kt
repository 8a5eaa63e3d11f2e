/*
 * Saves which users may see one device. The chosen users' IDs are deduplicated and posted with the
 * model's copyId to assetsDeviceVisible under categoryTwo's permissionId. On success the model and
 * its local visibility state are updated, and commonState.show is set to false.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.runtime.State

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.sys.AssetsDevicesState
import com.alrezo.tornado.model.api.agri.sys.PostDeviceVisible
import com.alrezo.tornado.model.api.console.AllUserForTenant
import com.alrezo.tornado.utils.ToastUtil

suspend fun assignVisibleUsers(
    users: List<AllUserForTenant>,
    loadingState: LoadingState,
    viewModel: DeviceUpholdViewModel,
    model: AssetsDevicesState,
    commonState: CommonShowState,
    allUsers: State<List<AllUserForTenant>?>,
) {
    // Duplicates collapse and first-seen order is kept, so users with IDs 3, 5, 3 give [3, 5].
    // Every user must have a non-null userId.
    val userIds = users.map { it.userId!! }.toSet().toList()

    loadingState.show = true
    val categoryId = viewModel.categoryTwo.value?.permissionId
    val body = PostDeviceVisible(
        deviceIds = listOf(model.copyId()),
        visibleUserIds = userIds,
    )
    val result = viewModel.assetsDeviceVisible(
        permissionFlag = categoryId!!,
        body = body,
    )

    // On failure the message is toasted and loading ends, but commonState.show is left unchanged.
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }
    if (result.isSuccess) {
        loadingState.show = false
        // visibleUserIds is assigned first because the filter below reads it.
        model.visibleUserIds = userIds
        // An empty selection is stored as null
        model.localState!!.visibilityUsers.value =
            allUsers.value?.filter { (model.visibleUserIds ?: emptyList()).contains(it.userId!!) }
                ?.takeIf { it.isNotEmpty() }
        commonState.show = false
    }
}
