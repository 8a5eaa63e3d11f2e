/*
 * Snaps an image's zoom back to its reset state at once, with no animation.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.animation.core.SnapSpec
import me.saket.telephoto.zoomable.ZoomableImageState

suspend fun resetImageZoom(state: ZoomableImageState) {
    state.zoomableState.resetZoom(SnapSpec())
}
