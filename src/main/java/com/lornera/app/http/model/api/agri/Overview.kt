/*
 * Model of one overview entry with an id, a name and a flag for whether it can be removed from the
 * home page.
 */
package com.lornera.app.http.model.api.agri

import io.swagger.v3.oas.annotations.media.Schema
import kotlinx.serialization.Serializable

/**
 * Works with kotlinx serialization and java.io.Serializable; every field defaults to null when
 * absent.
 */
@Serializable
data class Overview(
    @Schema(description = "概览 id")
    var id: String? = null,

    @Schema(description = "名称")
    var name: String? = null,

    @Schema(description = "可否从首页移除")
    var removable: Boolean? = null
) : java.io.Serializable
