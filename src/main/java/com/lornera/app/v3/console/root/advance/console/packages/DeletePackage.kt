/*
 * Removes a package by setting its status through the view model. A loading flag is raised during
 * the call, and a failure shows a toast. On success it reloads the distributions, closes the
 * confirmation dialog and drops the returned record from the cached list.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun deletePackage(
    loadingState: LoadingState,
    rViewModel: PackagesViewModel,
    model: Tenant_package,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState,
) {
    loadingState.show = true
    val r = rViewModel.consolePackageStatus(model.id, 0)
    loadingState.show = false
    r.exceptionOrNull()?.let { ToastUtil.showToast(it.message) }
    if (r.isSuccess) {
        val data = r.getOrNull()
        val rd = rViewModel.packageDistributions()
        if (rd.isSuccess) {
            rViewModel.distributions.value = rd.getOrNull()
        }
        deleteConfirmState.show = false
        // minus removes the first element equal to the returned record. A list that is still null
        // stays null.
        rViewModel.list.value = rViewModel.list.value?.minus(data!!)
        actionState.title = "删除成功"
        actionState.show = true
    }
}
