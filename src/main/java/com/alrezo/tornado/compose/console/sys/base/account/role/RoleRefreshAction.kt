/*
 * Thin suspending wrapper that passes every argument, in the same order, to refreshData. It
 * returns only once that call completes.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

import com.alrezo.tornado.compose.helper.CommonShowState
import com.zj.statelayout.PageStateData

/**
 * Runs the role edit screen's data refresh.
 */
suspend fun refreshRoles(
    viewModel: RoleEditModel,
    notAvailableState: CommonShowState,
    lifecycleOwner: LifecycleOwner,
    rViewModel: RolesViewModel,
    dest: RoleEditScreenDest,
    nameState: MutableState<String>,
    pageState: MutableState<PageStateData>,
) {
    // This runs on the caller's coroutine, so any exception or cancellation from refreshData
    // reaches the caller unchanged.
    refreshData(viewModel, notAvailableState, lifecycleOwner, rViewModel, dest, nameState, pageState)
}
