/*
 * Turns a switch's Boolean into a numeric status and passes it, with the loading state, view
 * model, unit and checked state, to updateStatus.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.sys.Common_unit

internal suspend fun updateCheckedStatus(
    it: Boolean,
    loadingState: LoadingState,
    viewModel: CommonUnitViewModel,
    model: Common_unit,
    checked: MutableState<Boolean>
) {
    // Checked maps to status 1, unchecked to -1
    updateStatus(loadingState, viewModel, model, checked, if (it) 1 else -1)
}
