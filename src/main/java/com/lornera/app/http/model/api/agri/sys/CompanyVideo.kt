/*
 * Describes a company video by creator id and name, while url and cover are optional and default
 * to null.
 */
package com.lornera.app.http.model.api.agri.sys

import io.swagger.v3.oas.annotations.media.Schema

data class CompanyVideo(
    val createBy: Int,

    var name: String,

    @Schema(description = "视频链接")
    var url: String? = null,

    @Schema(description = "视频封面")
    var cover: String? = null,
)
