/*
 * Builds a package request from the form's text states and the permission list, sends it through
 * editModel.consolePackage while the loading indicator shows, and toasts any error message. On
 * success the returned package is merged into packagesViewModel.list, and the action dialog opens
 * showing its id.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.PostPackagePO
import com.alrezo.tornado.model.api.console.Tenant_package
import com.alrezo.tornado.model.api.console.getAllPackageLevel
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun savePackage(
    loadingState: LoadingState,
    editModel: PackageEditModel,
    pl: List<Permission>,
    roleForEdit: State<Tenant_package?>,
    name: MutableState<String>,
    level: MutableState<String>,
    price: MutableState<String>,
    days: MutableState<String>,
    note: MutableState<String>,
    packagesViewModel: PackagesViewModel,
    actionState: CommonShowState,
) {
    loadingState.show = true
    // This is null when no package is being edited, and it is passed to consolePackage unchanged.
    val id = roleForEdit.value?.id
    // The level is its position in getAllPackageLevel(), or -1 if the text is not found. Level
    // index 1 forces the price to 0. Otherwise price and days become null on non-numeric input, so
    // "12a" sends null.
    val packagePO = PostPackagePO(
        name.value,
        pl.toMutableList(),
        getAllPackageLevel().indexOf(level.value),
        if (getAllPackageLevel().indexOf(level.value) == 1) 0 else price.value.toIntOrNull(),
        days.value.toIntOrNull(),
        note.value
    )
    val consolePackageResult = editModel.consolePackage(id, packagePO)
    loadingState.show = false

    consolePackageResult.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }

    consolePackageResult.getOrNull()?.let {
        val li = packagesViewModel.list.value
        // Replaces the item with the same id in place. When there is no match the result is
        // prepended instead.
        val index = li?.indexOfFirst { v -> v.id == it.id } ?: -1
        if (index >= 0 && li != null) {
            // The copy is edited and then assigned, so the stored list is replaced rather than
            // mutated.
            li.toMutableList().let { k ->
                k[index] = it
                packagesViewModel.list.value = k
            }
        } else {
            // A list that is not loaded yet stays unloaded, so it is loaded in full later.
            li?.let { l -> packagesViewModel.list.value = listOf(it) + l }
        }

        actionState.title = "操作成功"
        actionState.content = "ID： ${it.id}"
        actionState.show = true
    }
}
