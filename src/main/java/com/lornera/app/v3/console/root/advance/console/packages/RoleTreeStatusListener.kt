/*
 * Turns a checkbox toggle into a coroutine that calls roleTreeStatus with the stored loading
 * state, view model, package, checked state and the matching status value.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.v3.helper.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing (Boolean) -> Unit lets an instance be passed wherever a Boolean callback lambda is
 * expected.
 */
class RoleTreeStatusListener(
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: PackagesViewModel,
    private val model: Tenant_package,
    private val checkedState: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        // invoke returns at once; the work runs in composeScope and stops if that scope is
        // cancelled.
        composeScope.launch {
            // Checked maps to status 1, unchecked to -1
            roleTreeStatus(
                loadingState, viewModel, model, checkedState, if (checked) { 1 } else { -1 }
            )
        }
    }
}
