/*
 * Wraps updateTrackSize as a one-argument callback that passes each reported IntSize along with
 * the stored size state.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

private class TrackSize(
    private val sizeDelegate: MutableState<IntSize>
) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        updateTrackSize(sizeDelegate, size)
    }
}
