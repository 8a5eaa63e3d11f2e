/*
 * Builds a Permission from the edit form's states and sends it through the create or update call.
 * The server's answer is then copied into the locally held role tree. Failures show their message
 * in a toast. On success, the saved entry is located in the returned permissions. It is added
 * under the local role or copied onto it, and then the parent role is refreshed.
 */
package com.alrezo.tornado.compose.console.root.advance.console.configure

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner

import com.lornera.myktx.refresh
import com.alrezo.tornado.compose.console.sys.base.account.role.inflateState
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.flatPermissionsWithParent
import com.alrezo.tornado.utils.ToastUtil

// what == 0 adds a child feature under dest.id; otherwise the existing feature is updated
suspend fun saveFeatureConfigure(
    dest: FeatureConfigureEditScreenDest,
    pidState: MutableState<String>,
    nameState: MutableState<String>,
    iconState: MutableState<String>,
    routeState: MutableState<String>,
    helpUrlState: MutableState<String>,
    inputInfoState: MutableState<String>,
    loading: LoadingState,
    viewModel: FeatureConfigureEditViewModel,
    rViewModel: FeatureConfigureViewModel,
    lifecycleOwner: LifecycleOwner,
    actionState: CommonShowState,
    role: State<Permission?>,
) {
    loading.show = true
    // When adding, the new id is prefixed with the parent's id, so a parent id "a" and input "b"
    // send "a.b"; an update sends the input unchanged.
    val pid = if (dest.what == 0) "${dest.id}." + pidState.value else pidState.value
    val name = nameState.value
    val icon = iconState.value
    val route = routeState.value
    val helpUrl = helpUrlState.value
    val info = inputInfoState.value
    val permission = Permission(
        id = pid,
        name = name,
        icon = icon,
        route = route,
        info = info,
        helpUrl = helpUrl
    )
    val result = if (dest.what == 0) {
        viewModel.consoleFeature(permission)
    } else {
        viewModel.consoleFeatureUpdate(permission)
    }
    // Loading is hidden before either outcome is handled, so it also closes on failure.
    loading.show = false
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    // A success with a null body does nothing more: no local update and no success dialog.
    result.onSuccess { roleWb ->
        if (roleWb != null) {
            roleWb.role.permissions?.inflateState(lifecycleOwner)
            // The saved entry is found by the exact id that was sent, searching the flattened tree
            // the server returned.
            val t = roleWb.role.permissions?.flatPermissionsWithParent()?.firstOrNull { it.id == permission.id }!!
            if (dest.what == 0) {
                role.value?.permissions?.add(t)
            } else {
                // On update, the existing local object is changed in place with the form values
                // instead of being replaced by the server's copy.
                role.value?.apply {
                    this.name = nameState.value
                    this.icon = iconState.value
                    this.route = routeState.value
                    this.helpUrl = helpUrlState.value
                    this.info = inputInfoState.value
                }
            }
            rViewModel.role.refresh()
            actionState.title = "操作成功"
            actionState.show = true
        }
    }
}
