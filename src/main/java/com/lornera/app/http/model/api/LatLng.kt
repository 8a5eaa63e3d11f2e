package com.lornera.app.http.model.api

import io.swagger.v3.oas.annotations.media.Schema

/**
 * 经纬度
 */
data class LatLng(
    @Schema(description = "纬度")
    var lat: Double = 0.0,
    @Schema(description = "经度")
    var lng: Double = 0.0,
)
