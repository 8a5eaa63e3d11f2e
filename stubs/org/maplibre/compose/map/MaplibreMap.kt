// Stand-in for the map composable of maplibre-compose (served, but its map is MapLibre's native renderer, which does
// not load on a plain JVM): a plain box of water colour in the map's place. The map never finishes loading, so
// onMapLoadFinished is not called and the layers of content, which draw on a loaded map, are not composed.
package org.maplibre.compose.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.style.BaseStyle
import org.maplibre.compose.util.MaplibreComposable

@Composable
fun MaplibreMap(
    modifier: Modifier,
    baseStyle: BaseStyle,
    cameraState: CameraState,
    options: MapOptions,
    onMapLoadFinished: () -> Unit,
    content: @Composable @MaplibreComposable () -> Unit,
) {
    // Unlike maplibre-compose, baseStyle, cameraState and options are ignored here.
    Box(modifier.background(Color(0xFFB9D7E8)))
}
