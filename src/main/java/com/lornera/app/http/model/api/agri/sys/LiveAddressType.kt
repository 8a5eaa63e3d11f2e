/*
 * Holds a high and a standard definition address for one protocol; either may be null.
 */
package com.lornera.app.http.model.api.agri.sys

import io.swagger.v3.oas.annotations.media.Schema

data class LiveAddressType(
    @Schema(description = "高清")
    var hd: Ys7LiveAddress? = null,
    @Schema(description = "标清")
    var sd: Ys7LiveAddress? = null,
)
