/*
 * Suspending entry point that passes all seven arguments, unchanged and in the same order, to
 * refreshData and returns once that call finishes.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.v3.helper.CommonShowState
import com.zj.statelayout.PageStateData

suspend fun refreshRoleEditData(
    viewModel: RoleEditModel,
    notAvailableState: CommonShowState,
    lifecycleOwner: LifecycleOwner,
    rViewModel: RolesViewModel,
    dest: RoleEditScreenDest,
    name: MutableState<String>,
    pageState: MutableState<PageStateData>
) {
    refreshData(viewModel, notAvailableState, lifecycleOwner, rViewModel, dest, name, pageState)
}
