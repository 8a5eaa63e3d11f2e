/*
 * Creates or updates a tenant from the edit form, then merges the server's copy into the shared
 * tenant list and shows a success notice. A failure only raises a toast.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.http.model.api.console.CnUTenant
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun saveTenant(
    loadingState: LoadingState,
    viewModel: TenantsEditViewModel,
    permissions: List<Permission>,
    modelForEdit: State<Tenant?>,
    pickUser: State<UserBean.Content?>,
    name: MutableState<String>,
    pickPackages: State<Tenant_package?>,
    rViewModel: TenantsViewModel,
    actionState: CommonShowState
) {
    loadingState.show = true
    // The picked package id or the explicit permissions are sent, never both, because permissions
    // go out only when no package is picked.
    val tenant = CnUTenant(
        pickUser.value?.userID,
        name.value,
        if (pickPackages.value != null) null else permissions,
        pickPackages.value?.id,
    )
    // A null id is passed when no tenant is being edited.
    val result = viewModel.consoleTenant(modelForEdit.value?.id, tenant)
    loadingState.show = false
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    if (result.isSuccess) {
        result.getOrNull()?.let {
            // Replace the tenant in place if it is already listed, otherwise append it
            rViewModel.list.value = run {
                val ix = rViewModel.list.value?.indexOfFirst { tnt -> tnt.id == it.id }
                // indexOfFirst gives -1 when the tenant is absent, and both -1 and a null list map
                // to null so the append branch runs. For example, with list [id 1, id 2], saving
                // id 2 replaces index 1 and saving id 3 appends.
                val idx = if (ix == null || ix < 0) null else ix
                idx?.let { index ->
                    val targetList = rViewModel.list.value?.toMutableList()
                    targetList?.set(index, it)
                    targetList
                } ?: rViewModel.list.value?.plus(it)
            }
            actionState.title = "操作成功"
            actionState.show = true
        }
    }
}
