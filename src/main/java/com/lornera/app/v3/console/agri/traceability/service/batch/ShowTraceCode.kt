/*
 * Callback taking a trace version: it closes the edit sheet, stores a code string built from that
 * version's uuid, then makes the code state visible.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.v3.helper.CommonShowState

internal class ShowTraceCode(
    private val editState: CommonShowState,
    private val codeState: CommonShowState,
) : Function1<TraceVersion, Unit> {
    override fun invoke(version: TraceVersion) {
        editState.show = false
        codeState.content = "https://trace.example/v1?id=" + version.uuid
        codeState.show = true
    }
}
