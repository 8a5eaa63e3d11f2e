package com.lornera.app.v3.console.root.advance.console.configure

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner

import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.sys.base.account.role.inflateState
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil


/**
 * Saves a feature permission from the edit form. When dest.what is 0 it creates a new entry,
 * otherwise it updates an existing one, then shows the tree the server answers with.
 */
class FeatureConfigureEditSaveAction(
    private val loadingState: LoadingState,
    private val dest: FeatureConfigureEditScreenDest,
    private val viewModel: FeatureConfigureEditViewModel,

    private val pidState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val iconState: MutableState<String?>,
    private val routeState: MutableState<String?>,
    private val helpUrlState: MutableState<String?>,
    private val infoState: MutableState<String?>,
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
                // The answer holds the whole role tree with the saved feature, so it replaces the
                // tree on screen (a new value, so the tree screen redraws).
                rViewModel.role.value = roleWb
                actionState.title = "操作成功"
                actionState.show = true
            }
        }
    }
}
