/*
 * Zero-argument callback that hides the edit state by setting its show flag to false.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import com.alrezo.tornado.compose.helper.CommonShowState

internal class CloseEditAction(
    private val editState: CommonShowState,
) : () -> Unit {

    override fun invoke() {
        editState.show = false
    }
}
