/*
 * Holds one model entry read from JSON with Moshi, including its zip archive's name, size, SHA-256
 * and download URL, its per-file details and its run settings.
 */
package com.lornera.app.v3.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModelConfig(
    val id: String,
    val name: String,
    val description: String,
    val enable: Boolean = true,
    val type: String,
    val framework: String,
    @Json(name = "model_type") val modelType: String,
    val version: String,
    val language: List<String>,
    @Json(name = "sample_rate") val sampleRate: Int = 16000,
    @Json(name = "feature_dim") val featureDim: Int = 80,
    val quantization: String,
    val streaming: Boolean = false,
    @Json(name = "support_punct") val supportPunct: Boolean = false,
    @Json(name = "total_size_mb") val totalSizeMb: Float,
    @Json(name = "zip_file") val zipFile: String,
    @Json(name = "zip_size_mb") val zipSizeMb: Float,
    @Json(name = "zip_sha256") val zipSha256: String,
    @Json(name = "zip_download_url") val zipDownloadUrl: String,
    val files: List<ModelFileInfo>,
    val config: ModelRunConfig
)
