/*
 * Action object that opens the edit sheet by setting the shared state's show flag.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.v3.helper.CommonShowState

internal class ShowEditSheet(private val editState: CommonShowState) : Function0<Unit> {
    override fun invoke() {
        editState.show = true
    }
}
