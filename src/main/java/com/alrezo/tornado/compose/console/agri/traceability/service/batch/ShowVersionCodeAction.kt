/*
 * Callback taking a version: it hides the edit state, then shows the code state with a link built
 * from that version's uuid.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.model.api.agri.trace.TraceVersion

internal class ShowVersionCodeAction(
    private val editState: CommonShowState,
    private val codeState: CommonShowState,
) : (TraceVersion) -> Unit {

    override fun invoke(it: TraceVersion) {
        editState.show = false
        // A null uuid is written into the link as the text null.
        codeState.content = "https://codes.example/v1?id=${it.uuid}"
        codeState.show = true
    }
}
