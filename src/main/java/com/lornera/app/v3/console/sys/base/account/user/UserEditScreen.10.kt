/*
 * Builds the roles sheet's page-state callback, which launches a coroutine that marks the sheet
 * loading, fetches the current user's roles, and stores the list and resulting sheet state on the
 * model.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.runtime.MutableState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Page state callback of the roles sheet: reloads the user's roles.
private fun CoroutineScope.onRolesSheetPageState(
    model: UserEditModel,
    getRolesJob: MutableState<Job?>,
): (PageStateData) -> Unit {
    // The PageStateData argument is ignored, and each call launches a new coroutine.
    return { launch(block = showRolesSheetAction(model, getRolesJob)) }
}

private fun CoroutineScope.showRolesSheetAction(
    model: UserEditModel,
    getRolesJob: MutableState<Job?>,
): suspend CoroutineScope.() -> Unit {
    return {
        model.sheetPageState.value = LOADING_STATE
        model.consoleRepository.getRolesByUid(model.userViewState.value.content.uid, TenantApiVersion.V3)
                .collect {
                    // On failure, or when content is null, the role list is cleared to empty.
                    model.roleListResult.value = it.getOrNull()?.content ?: emptyList()
                    if (it.isSuccess) {
                        model.sheetPageState.value = EMPTY_STATE
                    } else {
                        model.sheetPageState.value =
                            FullLoadFailResponse(message = it.exceptionOrNull()?.message ?: "未知")
                    }
                    // This is cleared after every emission, not only the last one.
                    getRolesJob.value = null
                }
    }
}
