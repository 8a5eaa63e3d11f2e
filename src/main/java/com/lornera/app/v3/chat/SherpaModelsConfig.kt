package com.lornera.app.v3.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 音频模型总配置（ASR + VAD 统一配置）
 */
@JsonClass(generateAdapter = true)
data class SherpaModelsConfig(
    val version: String,
    @Json(name = "updated_at") val updatedAt: String,
    val vad: VadModelConfig? = null,  // VAD 配置
    val models: List<ModelConfig>,
    @Json(name = "total_models") val totalModels: Int,
    @Json(name = "total_size_mb") val totalSizeMb: Float,
    @Json(name = "total_zip_size_mb") val totalZipSizeMb: Float
)
