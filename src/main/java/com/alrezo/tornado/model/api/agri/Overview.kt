/*
 * Describes one overview entry as a serializable id and name pair.
 */
package com.alrezo.tornado.model.api.agri

import io.swagger.v3.oas.annotations.media.Schema

import java.io.Serializable

/**
 * Both properties are nullable and mutable.
 */
data class Overview(
    @Schema(description = "概览 id")
    var id: String? = null,
    @Schema(description = "名称")
    var name: String? = null,
) : Serializable
