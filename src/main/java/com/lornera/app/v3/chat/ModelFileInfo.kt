package com.lornera.app.v3.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 单个文件的配置信息
 */
@JsonClass(generateAdapter = true)
data class ModelFileInfo(
    val name: String,
    @Json(name = "size_bytes") val sizeBytes: Long,
    @Json(name = "size_mb") val sizeMb: Float,
    val sha256: String,
    val role: String
)
