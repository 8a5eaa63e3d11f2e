/*
 * Serializable holder for two mutable lists of Overview items; both default to null, so either
 * list may be missing when this is deserialized.
 */
package com.lornera.app.http.model.api.agri

import io.swagger.v3.oas.annotations.media.Schema
import kotlinx.serialization.Serializable

@Serializable
data class UserFarmOverview(
    @Schema(description = "用户自定义概况列表，有序")
    var overviews: List<Overview>? = null,
    @Schema(description = "用户自定义概况列表，顺序固定")
    var others: List<Overview>? = null,
)
