/*
 * Moshi-generated JSON model whose three endpoint rule values are read from the snake_case keys
 * named in each @Json annotation.
 */
package com.lornera.app.v3.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndpointRuleConfig(
    @Json(name = "must_contain_nonsilence") val mustContainNonsilence: Boolean,
    @Json(name = "min_trailing_silence") val minTrailingSilence: Float,
    @Json(name = "min_utterance_length") val minUtteranceLength: Float
)
