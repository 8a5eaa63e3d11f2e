package com.lornera.app.http.model.api.agri.device.ysiot

/**
 * A device as recorded in a control log: its id, name and code.
 */
data class YsiotDeviceInfoForLog(
    var id: Int? = null,
    var devName: String? = null,
    var devCode: String? = null,
)
