/*
 * Turns a switch toggle for one role into a coroutine, launched on the given scope, that calls
 * roleTreeStatus with the role, its checked state, the loading state and the view model.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.v3.helper.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RoleLaunchOnToggle(
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: RolesViewModel,
    private val roleWb: Role_wb,
    private val checked: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // invoke returns at once, and the call runs later in composeScope.
        composeScope.launch {
            // The switch state is passed on as 1 when on and -1 when off
            roleTreeStatus(
                loadingState,
                viewModel,
                roleWb,
                checked,
                if (value) 1 else -1
            )
        }
    }

}
