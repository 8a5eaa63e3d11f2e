/*
 * Bound to one version at construction, it sets the code state's content to a link built from its
 * uuid, then shows it; the edit state is left untouched.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.model.api.agri.trace.TraceVersion

internal class ShowVersionCodeButtonAction(
    private val codeState: CommonShowState,
    private val model: TraceVersion,
) : () -> Unit {

    override fun invoke() {
        codeState.content = "https://codes.example/v1?id=${model.uuid}"
        codeState.show = true
    }
}
