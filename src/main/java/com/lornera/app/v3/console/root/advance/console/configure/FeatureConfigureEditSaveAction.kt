package com.lornera.app.v3.console.root.advance.console.configure

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner

import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.flatPermissionsWithParent
import com.lornera.app.v3.console.sys.base.account.role.inflateState
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

import kotlinx.coroutines.flow.update

/**
 * Saves a feature permission from the edit form. When dest.what is 0 it creates a new entry,
 * otherwise it updates an existing one, then mirrors the result into the local tree.
 */
class FeatureConfigureEditSaveAction(
    private val loadingState: LoadingState,
    private val dest: FeatureConfigureEditScreenDest,
    private val viewModel: FeatureConfigureEditViewModel,

    private val pidState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val iconState: MutableState<String>,
    private val routeState: MutableState<String>,
    private val helpUrlState: MutableState<String>,
    private val infoState: MutableState<String>,
    private val lifecycleOwner: LifecycleOwner,
    private val rViewModel: FeatureConfigureViewModel,
    private val actionState: CommonShowState,
    private val permissionState: State<Permission?>
) {
    suspend operator fun invoke() {
        loadingState.show = true
        // On create the new id is the parent id from dest.id joined with the typed segment, e.g.
        // "a.b" plus "c" gives "a.b.c". On update the field already holds the full id.
        val pid = when (dest.what) {
            0 -> {
                dest.id.plus(".").plus(pidState.value)
            }
            else -> pidState.value
        }
        val name = nameState.value
        val icon = iconState.value
        val route = routeState.value
        val helpUrl = helpUrlState.value
        val info = infoState.value

        val requestBody = Permission(
            id = pid, name = name, route = route, icon = icon, info = info, helpUrl = helpUrl
        )

        val featureResult = when (dest.what) {
            0 -> {
                viewModel.consoleFeature(requestBody)
            }
            else -> {
                viewModel.consoleFeatureUpdate(requestBody)
            }
        }

        // Loading is cleared before the result is checked, so it hides on failure too.
        loadingState.show = false

        featureResult.exceptionOrNull()?.let {
            ToastUtil.showToast(it.message)
        }
        if (featureResult.isSuccess) {
            featureResult.getOrNull()?.let { roleWb ->
                roleWb.role.permissions?.inflateState(lifecycleOwner)
                // Finds the saved entry in the returned tree by the id that was sent. This throws
                // if the server tree lacks that id.
                val found = roleWb.role.permissions?.flatPermissionsWithParent()?.firstOrNull {
                    it.id == requestBody.id
                }!!
                when (dest.what) {
                    0 -> {
                        // A new entry is added under the parent currently shown. An update edits
                        // the shown permission in place instead.
                        permissionState.value?.permissions?.add(found)
                    }
                    else -> {
                        permissionState.value?.let {
                            // 不修改Id
                            it.name = nameState.value
                            it.icon = iconState.value
                            it.route = routeState.value
                            it.helpUrl = helpUrlState.value
                            it.info = infoState.value
                        }
                    }
                }

                // 以当前值重新设置 role
                rViewModel.role.update { it }
                actionState.title = "操作成功"
                actionState.show = true
            }
        }
    }
}
