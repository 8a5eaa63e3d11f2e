/*
 * Creates the callback for a unit's checked switch: it first calls setChecked with the negation of
 * isChecked, then sends the status update in a coroutine.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.sys.Common_unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun onCheckedChange(
    composeScope: CoroutineScope,
    checked: MutableState<Boolean>,
    loadingState: LoadingState,
    viewModel: CommonUnitViewModel,
    model: Common_unit
): (Boolean) -> Unit = {
    setChecked(checked, !isChecked(checked))
    composeScope.launch {
        // This runs after the callback has returned. The status sent comes from the callback's own
        // Boolean argument, not from checked.
        updateCheckedStatus(it, loadingState, viewModel, model, checked)
    }
}
