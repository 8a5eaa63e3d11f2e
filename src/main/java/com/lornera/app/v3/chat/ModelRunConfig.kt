/*
 * Holds how a model is run: provider, thread count, debug and endpoint flags, up to three
 * EndpointRuleConfig rules and a VadRunConfig, stored as JSON under snake_case keys.
 */
package com.lornera.app.v3.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys absent from the JSON take these defaults, but an explicit null is rejected for the four
 * non-nullable fields.
 */
@JsonClass(generateAdapter = true)
data class ModelRunConfig(
    val provider: String = "cpu",
    @Json(name = "num_threads") val numThreads: Int = 2,
    val debug: Boolean = false,
    @Json(name = "enable_endpoint") val enableEndpoint: Boolean = true,
    @Json(name = "endpoint_rule1") val endpointRule1: EndpointRuleConfig? = null,
    @Json(name = "endpoint_rule2") val endpointRule2: EndpointRuleConfig? = null,
    @Json(name = "endpoint_rule3") val endpointRule3: EndpointRuleConfig? = null,
    @Json(name = "vad_config") val vadConfig: VadRunConfig? = null,
)
