/*
 * Creates or updates a tenant and merges the server's copy into the list held by a second view
 * model. The loading flag wraps the request, a failure shows a toast, and success opens the action
 * dialog with a success title. The request combines the picked user's id, the typed name, and
 * either the permission list or the picked package id.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.CnUTenant
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.api.console.Tenant_package
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ToastUtil

suspend fun saveTenantAction(
    loadingState: LoadingState,
    viewModel: TenantsEditViewModel,
    l: List<Permission>?,
    modelForEditState: State<Tenant?>,
    pickUserState: State<UserBean.Content?>,
    nameState: MutableState<String>,
    pickPackagesState: State<Tenant_package?>,
    rViewModel: TenantsViewModel,
    actionState: CommonShowState
) {
    loadingState.show = true
    // The id is null when no tenant is being edited, which is the case that creates a new one.
    val result = viewModel.consoleTenant(
        modelForEditState.value?.id,
        CnUTenant(
            pickUserState.value?.userID,
            nameState.value,
            // permissions are only sent when no package is picked
            if (pickPackagesState.value != null) null else l,
            pickPackagesState.value?.id
        )
    )
    loadingState.show = false
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    if (result.isSuccess) {
        // If the call succeeds but carries no tenant, the list is left unchanged and no dialog
        // opens.
        result.getOrNull()?.let { t ->
            // replace the existing entry with the same id, or append it
            rViewModel.list.value = rViewModel.list.value?.let { list ->
                list.indexOfFirst { it.id == t.id }.let {
                    // With list ids [1,2,3], a returned id 2 gives index 1 and a copy with slot 1
                    // replaced. A returned id 5 gives -1, so takeIf yields null and the elvis
                    // appends, giving [1,2,3,5]. A null list stays null.
                    it.takeIf { it >= 0 }?.run {
                        list.toMutableList().apply {
                            set(this@run, t)
                        }
                    }
                } ?: (list + t)
            }
            with(actionState) {
                title = "操作成功"
                show = true
            }
        }
    }
}
