/*
 * Carries a video's name, url and cover, all nullable and null by default, with no createBy field,
 * unlike CompanyVideo.
 */
package com.lornera.app.http.model.api.agri.sys

import io.swagger.v3.oas.annotations.media.Schema

data class CompanyVideoPO(
    var name: String? = null,

    @Schema(description = "视频链接")
    var url: String? = null,

    @Schema(description = "视频封面")
    var cover: String? = null,
)
