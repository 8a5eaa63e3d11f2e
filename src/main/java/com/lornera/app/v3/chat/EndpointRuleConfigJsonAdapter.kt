/*
 * Converts EndpointRuleConfig to and from a JSON object with three snake_case keys, using Moshi's
 * Boolean and Float adapters for the values. fromJson accepts the keys in any order, matching each
 * by its index in options. It skips unknown keys and builds the object only after the closing
 * brace. It fails if any key is missing or explicitly null. toJson writes all three keys in a
 * fixed order and rejects a null value.
 */
package com.lornera.app.v3.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EndpointRuleConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EndpointRuleConfig>() {
    /**
     * The index of each name here must match the branches in fromJson: 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("must_contain_nonsilence",
        "min_trailing_silence", "min_utterance_length")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "mustContainNonsilence")

    /**
     * A single Float adapter is shared by both float fields.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "minTrailingSilence")

    override fun toString(): String = "GeneratedJsonAdapter(EndpointRuleConfig)"

    override fun fromJson(reader: JsonReader): EndpointRuleConfig {
        // Nullable locals record which keys have been seen. A repeated key overwrites the earlier
        // value, so the last one wins.
        var mustContainNonsilence: Boolean? = null
        var minTrailingSilence: Float? = null
        var minUtteranceLength: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not listed in options.
            when (reader.selectName(options)) {
                0 -> {
                    // must_contain_nonsilence
                    mustContainNonsilence = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("mustContainNonsilence", "must_contain_nonsilence",
                                reader)
                }
                1 -> {
                    // min_trailing_silence
                    minTrailingSilence = floatAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("minTrailingSilence", "min_trailing_silence",
                                reader)
                }
                2 -> {
                    // min_utterance_length
                    minUtteranceLength = floatAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("minUtteranceLength", "min_utterance_length",
                                reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue together consume the unknown key and its entire
                    // value, including nested arrays or objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared. For example,
        // {"must_contain_nonsilence":true,"min_trailing_silence":0.5} throws missingProperty for
        // min_utterance_length.
        return EndpointRuleConfig(
            mustContainNonsilence = mustContainNonsilence ?: throw
                    Util.missingProperty("mustContainNonsilence", "must_contain_nonsilence", reader),
            minTrailingSilence = minTrailingSilence ?: throw
                    Util.missingProperty("minTrailingSilence", "min_trailing_silence", reader),
            minUtteranceLength = minUtteranceLength ?: throw
                    Util.missingProperty("minUtteranceLength", "min_utterance_length", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EndpointRuleConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is always the same, whatever order the input used.
        writer.beginObject()
        writer.name("must_contain_nonsilence")
        booleanAdapter.toJson(writer, value_.mustContainNonsilence)
        writer.name("min_trailing_silence")
        floatAdapter.toJson(writer, value_.minTrailingSilence)
        writer.name("min_utterance_length")
        floatAdapter.toJson(writer, value_.minUtteranceLength)
        writer.endObject()
    }
}
