/*
 * Carries one camera switch record, made Serializable so Java serialization can write it as a
 * whole.
 */
package com.lornera.app.http.model.api

import java.io.Serializable

/**
 * Only createtime is non-null; every other field may be null.
 */
data class CameraSwitch(
    var id: Int?,
    var cameraId: Int?,
    var cameraSwitchType: Int?,
    var cameraSwitch: String?,
    var valid: Int?,
    var createtime: String,
    var currentStatus: Int?,
    var nextOpenTime: String?,
): Serializable
