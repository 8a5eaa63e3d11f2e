/*
 * Converts SherpaModelsConfig to and from JSON with Moshi, mapping snake_case keys to the data
 * class properties. Reading keeps one nullable local per field, rejects explicit nulls and missing
 * required keys, and records in a bit mask whether the optional vad key appeared. Writing emits
 * all seven keys in a fixed order. The delegate adapters are built once from the supplied Moshi
 * instance and are shared by both directions, and the reflective constructor used when vad is
 * absent is cached after its first lookup.
 */
package com.lornera.app.v3.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SherpaModelsConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SherpaModelsConfig>() {
    /**
     * The position of each name here is the index that selectName returns (0 for version through 6
     * for total_zip_size_mb), so reordering this list requires updating the when branches in
     * fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "updated_at",
            "vad", "models", "total_models", "total_size_mb", "total_zip_size_mb")

    /**
     * A single adapter serves both version and updatedAt, and the last argument only labels the
     * property in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "version")

    private val nullableVadModelConfigAdapter: JsonAdapter<VadModelConfig?> =
            moshi.adapter(VadModelConfig::class.java, emptySet(), "vad")

    private val listOfModelConfigAdapter: JsonAdapter<List<ModelConfig>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ModelConfig::class.java),
            emptySet(), "models")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalModels")

    /**
     * Shared by totalSizeMb and totalZipSizeMb.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "totalSizeMb")

    /**
     * Volatile so that a constructor found on one thread is visible to others, and a race between
     * threads only repeats the harmless lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SherpaModelsConfig>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SherpaModelsConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): SherpaModelsConfig {
        var version: String? = null
        var updatedAt: String? = null
        var vad: VadModelConfig? = null
        var models: List<ModelConfig>? = null
        var totalModels: Int? = null
        var totalSizeMb: Float? = null
        var totalZipSizeMb: Float? = null
        // With every bit set, each defaulted parameter takes its default; bit 2 (value 4) belongs
        // to vad, the third constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                            "version", reader)
                }
                1 -> {
                    updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                            "updated_at", reader)
                }
                2 -> {
                    vad = nullableVadModelConfigAdapter.fromJson(reader)
                    // ANDing with -5 (…11111011) clears bit 2, so a present vad key, even one
                    // holding null, replaces the default; for example, -1 and -5 gives -5.
                    mask0 = mask0 and -5
                }
                3 -> {
                    models = listOfModelConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("models",
                            "models", reader)
                }
                4 -> {
                    totalModels = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalModels",
                            "total_models", reader)
                }
                5 -> {
                    totalSizeMb = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalSizeMb",
                            "total_size_mb", reader)
                }
                6 -> {
                    totalZipSizeMb = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalZipSizeMb",
                            "total_zip_size_mb", reader)
                }
            }
        }
        reader.endObject()
        // A mask of exactly -5 means vad was read, so no default is needed and the primary
        // constructor is called directly.
        if (mask0 == -5) {
            @Suppress("UNCHECKED_CAST")
            return SherpaModelsConfig(
                version = version ?: throw Util.missingProperty("version", "version", reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                vad = vad,
                models = models ?: throw Util.missingProperty("models", "models", reader),
                totalModels = totalModels ?: throw Util.missingProperty("totalModels", "total_models", reader),
                totalSizeMb = totalSizeMb ?: throw Util.missingProperty("totalSizeMb", "total_size_mb", reader),
                totalZipSizeMb = totalZipSizeMb ?: throw Util.missingProperty("totalZipSizeMb", "total_zip_size_mb", reader)
            )
        } else {
            // Otherwise the Kotlin synthetic constructor is used, which takes the mask and a
            // marker after the seven fields and substitutes vad's default for the set bit;
            // getDeclaredConstructor runs only on the first such parse.
            val localConstructor = this.constructorRef ?:
                SherpaModelsConfig::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, VadModelConfig::class.java, List::class.java,
                    Int::class.java, Float::class.java, Float::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Missing required keys still throw here before construction; the null last argument
            // fills the marker slot.
            return localConstructor.newInstance(
                version ?: throw Util.missingProperty("version", "version", reader),
                updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                vad,
                models ?: throw Util.missingProperty("models", "models", reader),
                totalModels ?: throw Util.missingProperty("totalModels", "total_models", reader),
                totalSizeMb ?: throw Util.missingProperty("totalSizeMb", "total_size_mb", reader),
                totalZipSizeMb ?: throw Util.missingProperty("totalZipSizeMb", "total_zip_size_mb", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SherpaModelsConfig?) {
        if (value_ == null) {
            // Nullable values need this adapter wrapped with nullSafe(), because it throws on
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("vad")
        // The vad name is always written, and a null vad goes through the nullable adapter rather
        // than being omitted here.
        nullableVadModelConfigAdapter.toJson(writer, value_.vad)
        writer.name("models")
        listOfModelConfigAdapter.toJson(writer, value_.models)
        writer.name("total_models")
        intAdapter.toJson(writer, value_.totalModels)
        writer.name("total_size_mb")
        floatAdapter.toJson(writer, value_.totalSizeMb)
        writer.name("total_zip_size_mb")
        floatAdapter.toJson(writer, value_.totalZipSizeMb)
        writer.endObject()
    }
}
