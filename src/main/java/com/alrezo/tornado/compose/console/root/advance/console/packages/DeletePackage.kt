/*
 * Sends status 0 for the package's id while the loading indicator shows and toasts any error
 * message. On success it reloads distributions, closes the delete confirmation, removes the
 * returned package from the list and opens the action dialog.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Tenant_package
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun deletePackage(
    loadingState: LoadingState,
    packagesViewModel: PackagesViewModel,
    tenantPackage: Tenant_package,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState,
) {
    loadingState.show = true
    val consolePackageStatusResult =
        packagesViewModel.consolePackageStatus(tenantPackage.id, 0)
    loadingState.show = false

    consolePackageStatusResult.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }

    if (consolePackageStatusResult.isSuccess) {
        val cr = consolePackageStatusResult.getOrThrow()
        // If the distributions reload fails, the error is ignored and the old distributions stay
        // in place.
        val packageDistributionsResult = packagesViewModel.packageDistributions()

        packageDistributionsResult.getOrNull()?.let {
            packagesViewModel.distributions.value = it
        }

        deleteConfirmState.show = false
        val li = packagesViewModel.list.value
        // minus drops the first element equal to the returned package, and a null list stays null.
        packagesViewModel.list.value = li?.minus(cr)

        actionState.title = "删除成功"
        actionState.show = true
    }
}
