/*
 * Sends the edit form to the server as a create or update request, then merges the returned
 * package into the shared list. The id comes from roleForEdit and is null when no package is being
 * edited. The loading flag covers the call, a failure shows its message as a toast, and success
 * opens a dialog that shows the record's ID.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.http.model.api.console.PostPackagePO
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.http.model.api.console.allPackageLevel
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun savePackage(
    loadingState: LoadingState,
    viewModel: PackageEditModel,
    pl: List<Permission>,
    roleForEdit: State<Tenant_package?>,
    name: MutableState<String>,
    level: MutableState<String>,
    price: MutableState<String>,
    days: MutableState<String>,
    note: MutableState<String>,
    rViewModel: PackagesViewModel,
    actionState: CommonShowState,
) {
    loadingState.show = true
    // The level is sent as its index in allPackageLevel, which is -1 when the text matches no
    // entry. At index 1 the price is forced to 0. Text that does not parse as a number is sent as
    // null for price or days.
    val r = viewModel.consolePackage(
        id = roleForEdit.value?.id,
        body = PostPackagePO(
            name.value,
            pl.toMutableList(),
            allPackageLevel.indexOf(level.value),
            if (allPackageLevel.indexOf(level.value) == 1) 0 else price.value.toIntOrNull(),
            days.value.toIntOrNull(),
            note.value
        )
    )
    loadingState.show = false
    r.exceptionOrNull()?.let { ToastUtil.showToast(it.message) }
    val data = r.getOrNull()
    // A failed call or a null body leaves both the list and the dialog as they were.
    if (r.isSuccess && data != null) {
        // Replace an existing entry in place, otherwise prepend the new one
        val to = rViewModel.list.value?.indexOfFirst { t -> t.id == data.id }
        if (to != null && to >= 0) {
            val lis = rViewModel.list.value?.toMutableList()
            lis?.let { l ->
                l[to] = data
                rViewModel.list.value = l
            }
        } else {
            // A list that is not loaded yet stays unloaded, so the list screen loads it in full,
            // the new package included, when it is shown again.
            rViewModel.list.value?.let { l -> rViewModel.list.value = listOf(data) + l }
        }
        actionState.title = "操作成功"
        actionState.content = "ID： ${data.id}"
        actionState.show = true
    }
}
