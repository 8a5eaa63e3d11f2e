/*
 * Map presets: a minimal MapLibre style, plus two China center points, each with a bounding box
 * for framing the camera.
 */
package com.lornera.app.v3.helper

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.put
import org.maplibre.compose.style.BaseStyle
import org.maplibre.spatialk.geojson.BoundingBox
import org.maplibre.spatialk.geojson.Position

/**
 * Style spec version 8 with no sources and a single background layer, so the map draws as plain
 * white until other content is added.
 */
val defaultCustomStyle = BaseStyle.Json {
    put("version", 8)
    put("name", "MapLibre Compose")
    putJsonObject("metadata") {}
    putJsonObject("sources") {}
    putJsonArray("layers") {
        add(
            buildJsonObject {
                put("id", "background")
                put("type", "background")
                putJsonObject("paint") {
                    put("background-color", "#FFFFFF")
                }
            },
        )
    }
}

/**
 * Positional arguments are longitude then latitude, the same order as the named ones in the boxes
 * below.
 */
val chinaPosition = Position(104.999926, 35.000074)
val chinaBBox =
    BoundingBox(
        southwest = Position(longitude = 73.4997347, latitude = 8.665063999999981),
        northeast = Position(longitude = 134.7751959, latitude = 53.5608154),
    )

/**
 * A second center and box pair; its box reaches farther east and less far south than the one
 * above.
 */
val chinaPositionLite = Position(104.833716, 37.700753)
val chinaBBoxLite =
    BoundingBox(
        southwest = Position(longitude = 72.412403, latitude = 17.002120),
        northeast = Position(longitude = 138.341995, latitude = 53.904541),
    )
