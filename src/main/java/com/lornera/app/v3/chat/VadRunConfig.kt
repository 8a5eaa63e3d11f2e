/*
 * Holds six numeric run settings, each with a default, so any subset may come from JSON; @Json
 * maps camelCase properties to snake_case keys.
 */
package com.lornera.app.v3.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi locates VadRunConfigJsonAdapter by this class's name.
 */
@JsonClass(generateAdapter = true)
data class VadRunConfig constructor(
    val threshold: Float = 0.5f,
    @Json(name = "min_silence_duration") val minSilenceDuration: Float = 0.25f,
    @Json(name = "min_speech_duration") val minSpeechDuration: Float = 0.25f,
    @Json(name = "window_size") val windowSize: Int = 512,
    @Json(name = "max_speech_duration") val maxSpeechDuration: Float = 5.0f,
    @Json(name = "sample_rate") val sampleRate: Int = 16000,
)
