/*
 * Zero-argument callback that shows the edit state by setting its show flag to true.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import com.alrezo.tornado.compose.helper.CommonShowState

internal class OpenEditAction(
    private val editState: CommonShowState,
) : () -> Unit {

    override fun invoke() {
        editState.show = true
    }
}
