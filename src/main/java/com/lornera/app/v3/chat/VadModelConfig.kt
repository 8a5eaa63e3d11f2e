package com.lornera.app.v3.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * VAD 模型配置（Voice Activity Detection）
 */
@JsonClass(generateAdapter = true)
data class VadModelConfig(
    val id: String,
    val name: String,
    val description: String,
    val enable: Boolean = true,
    @Json(name = "model_file") val modelFile: String,
    val config: VadRunConfig
)
