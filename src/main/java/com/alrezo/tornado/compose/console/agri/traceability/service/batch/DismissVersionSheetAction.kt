/*
 * Closes the version sheet by setting the wrapped CommonShowState's show flag to false when
 * invoked.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import com.alrezo.tornado.compose.helper.CommonShowState

internal class DismissVersionSheetAction(
    private val state: CommonShowState
) : Function0<Unit> {
    override fun invoke() {
        state.show = false
    }
}
