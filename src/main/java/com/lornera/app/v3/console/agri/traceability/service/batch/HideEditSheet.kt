/*
 * Action object that closes the edit sheet by clearing the shared state's show flag.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.v3.helper.CommonShowState

internal class HideEditSheet(
    private val editState: CommonShowState,
) : Function0<Unit> {
    override fun invoke() {
        editState.show = false
    }
}
