/*
 * Converts between JSON objects and VadRunConfig, whose six numeric fields each carry a default.
 * fromJson reads keys in any order, parses them through one float and one int adapter, and clears
 * one mask bit for each field found. If all six were found it calls the constructor directly.
 * Otherwise it uses a cached reflective constructor that takes the mask, so each field whose bit
 * is still set gets VadRunConfig's default instead of the zero placeholder. toJson writes all six
 * fields under their snake_case names.
 */
package com.lornera.app.v3.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VadRunConfigJsonAdapter(moshi: Moshi) : JsonAdapter<VadRunConfig>() {

    /**
     * Order must match both the when branches and the mask bits: threshold is index 0 and bit 0,
     * sample_rate is index 5 and bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "threshold",
        "min_silence_duration",
        "min_speech_duration",
        "window_size",
        "max_speech_duration",
        "sample_rate",
    )

    /**
     * Shared by the four float fields; intAdapter below serves window_size and sample_rate.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "threshold")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "windowSize")

    @Volatile
    private var constructorRef: Constructor<VadRunConfig>? = null

    /**
     * Capacity 34 is the exact length: 21 for the prefix, 12 for the name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("VadRunConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): VadRunConfig {
        // Zero values are placeholders: the reflective constructor ignores any argument whose mask
        // bit is still set.
        var threshold = 0f
        var minSilence = 0f
        var minSpeech = 0f
        var windowSize = 0
        var maxSpeech = 0f
        var sampleRate = 0
        // mask 中被清零的位表示 JSON 中已提供的参数，其余使用默认值
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null throws; an absent key never throws in this adapter because
                    // every field has a default.
                    threshold = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threshold", "threshold", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    minSilence =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minSilenceDuration", "min_silence_duration", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    minSpeech = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minSpeechDuration", "min_speech_duration", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    windowSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("windowSize", "window_size", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    maxSpeech = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxSpeechDuration", "max_speech_duration", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    sampleRate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sampleRate", "sample_rate", reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // All six present clears bits 0 to 5: -1 with 0x3F removed is 0xFFFFFFC0. Example: only
        // threshold and window_size give 0xFFFFFFF6, so the else branch runs.
        return if (mask == 0xFFFFFFC0.toInt()) {
            VadRunConfig(
                threshold = threshold,
                minSilenceDuration = minSilence,
                minSpeechDuration = minSpeech,
                windowSize = windowSize,
                maxSpeechDuration = maxSpeech,
                sampleRate = sampleRate,
            )
        } else {
            val localConstructor = constructorRef
                ?: (VadRunConfig::class.java.getDeclaredConstructor(
                    Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it })
            // With mask 0xFFFFFFF6, bits 1, 2, 4 and 5 are set, so the object gets 0.25, 0.25, 5.0
            // and 16000 from the defaults, while threshold and windowSize come from JSON.
            localConstructor.newInstance(
                threshold,
                minSilence,
                minSpeech,
                windowSize,
                maxSpeech,
                sampleRate,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VadRunConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields equal to their defaults are written too, so the output always has six keys.
        writer.beginObject()
        writer.name("threshold")
        floatAdapter.toJson(writer, value_.threshold)
        writer.name("min_silence_duration")
        floatAdapter.toJson(writer, value_.minSilenceDuration)
        writer.name("min_speech_duration")
        floatAdapter.toJson(writer, value_.minSpeechDuration)
        writer.name("window_size")
        intAdapter.toJson(writer, value_.windowSize)
        writer.name("max_speech_duration")
        floatAdapter.toJson(writer, value_.maxSpeechDuration)
        writer.name("sample_rate")
        intAdapter.toJson(writer, value_.sampleRate)
        writer.endObject()
    }
}
