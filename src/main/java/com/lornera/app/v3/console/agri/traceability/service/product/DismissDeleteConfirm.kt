/*
 * Click handler, usable as a () -> Unit, that hides a dialog by setting the state's show flag to
 * false.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import com.lornera.app.v3.helper.CommonShowState

class DismissDeleteConfirm(
    private val deleteConfirmState: CommonShowState
) : () -> Unit {
    override fun invoke() {
        deleteConfirmState.show = false
    }

}
