/*
 * Suspends while the map camera animates to the shared chinaBBox bounds.
 */
package com.lornera.app.v3.console.home

import com.lornera.app.v3.helper.chinaBBox
import org.maplibre.compose.camera.CameraState

internal suspend fun animateToChinaBBox(camera: CameraState) {
    camera.animateTo(chinaBBox)
}
