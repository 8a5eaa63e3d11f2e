/*
 * A name and imageUrl pair, both required; description is optional and defaults to null.
 */
package com.alrezo.tornado.model.api.agri.basic

import io.swagger.v3.oas.annotations.media.Schema

data class SampleDesc(
    var name: String,
    var imageUrl: String,
    @Schema(description = "描述 html。允许修改")
    var description: String? = null,
)
