/*
 * Carries a single nullable string field, null by default, with a Swagger schema annotation.
 */
package com.lornera.app.http.model.api

import io.swagger.v3.oas.annotations.media.Schema

data class WarningSimple(
    @Schema(description = "预警信息")
    val a: String? = null
)
