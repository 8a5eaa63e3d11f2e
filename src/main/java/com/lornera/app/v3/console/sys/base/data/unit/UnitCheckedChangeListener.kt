/*
 * Handles a switch change by toggling the checked state at once, then launching updateUnitStatus
 * in the compose scope with 1 for on and -1 for off.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.v3.helper.LoadingState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * 设置状态
 */
class UnitCheckedChangeListener(
    private val composeScope: CoroutineScope,
    private val checked: MutableState<Boolean>,
    private val loadingState: LoadingState,
    private val viewModel: CommonUnitViewModel,
    private val model: Common_unit
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        // Runs before the launch, so the switch updates without waiting on the request.
        checked.value = !checked.value
        composeScope.launch {
            updateUnitStatus(loadingState, viewModel, model, checked, if (isChecked) 1 else -1)
        }
    }
}
