/*
 * Snaps the zoomable image back to its unzoomed state, with SnapSpec giving no animation.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.animation.core.SnapSpec

import me.saket.telephoto.zoomable.ZoomableImageState

class ResetZoomAction(
    private val state: ZoomableImageState
) {
    suspend fun run() {
        state.zoomableState.resetZoom(SnapSpec())
    }
}
