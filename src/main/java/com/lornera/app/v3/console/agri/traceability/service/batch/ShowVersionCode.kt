/*
 * Click action bound to one version: it writes a code string built from that version's uuid into
 * the shared code state, then shows it.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.v3.helper.CommonShowState

internal class ShowVersionCode(
    private val codeState: CommonShowState,
    private val model: TraceVersion,
) : Function0<Unit> {
    override fun invoke() {
        codeState.content = "https://trace.example/v1?id=" + model.uuid
        codeState.show = true
    }
}
