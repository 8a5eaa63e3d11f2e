/*
 * Animates the map camera to frame the bounding box chinaBBox, keeping a 10 dp inset on the left
 * and right edges.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.chinaBBox
import org.maplibre.compose.camera.CameraState

suspend fun moveCameraToChina(camera: CameraState) {
    camera.animateTo(chinaBBox, padding = PaddingValues(horizontal = 10.dp))
}
