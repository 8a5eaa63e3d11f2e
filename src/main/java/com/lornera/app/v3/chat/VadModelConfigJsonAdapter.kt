/*
 * Converts between JSON objects and VadModelConfig, reading the six keys in any order and writing
 * them in a fixed one. fromJson matches each key by its position in options and parses it with one
 * of three delegate adapters, built once from the Moshi instance. It also keeps a bit mask that
 * records whether "enable" was present. If it was, the primary constructor is called directly. If
 * not, a reflective constructor that takes the mask is looked up once, cached and used, so the
 * class supplies its own value for enable.
 */
package com.lornera.app.v3.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VadModelConfigJsonAdapter(moshi: Moshi) : JsonAdapter<VadModelConfig>() {

    /**
     * A key's index in this list is what selectName returns, so the when branches below must keep
     * the same order; for example model_file is 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "description", "enable", "model_file", "config")

    /**
     * One String adapter serves id, name, description and model_file.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enable")

    private val vadRunConfigAdapter: JsonAdapter<VadRunConfig> =
        moshi.adapter(VadRunConfig::class.java, emptySet(), "config")

    @Volatile
    private var constructorRef: Constructor<VadModelConfig>? = null

    /**
     * Capacity 36 is the exact length: 21 for the prefix, 14 for the name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("VadModelConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): VadModelConfig {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        // False is only a placeholder; when enable is absent the mask tells the constructor to
        // ignore it.
        var enable = false
        var modelFile: String? = null
        var config: VadRunConfig? = null
        // mask 中被清零的位表示 JSON 中已提供的带默认值参数，其余使用默认值
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means a key not in options; its name and value are both skipped so extra
                    // fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here, while an absent key is caught later by
                    // missingProperty; a repeated key overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }

                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }

                3 -> {
                    enable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable", "enable", reader)
                    // Clears bit 3, the position of enable among the constructor parameters.
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    modelFile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelFile", "model_file", reader)
                }

                5 -> {
                    config = vadRunConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config", "config", reader)
                }
            }
        }
        reader.endObject()
        // Example: with "enable": true present, -1 and 0xFFFFFFF7 equals 0xFFFFFFF7, so the direct
        // call is taken; without enable the mask stays -1 and the reflective path runs.
        if (mask == 0xFFFFFFF7.toInt()) {
            return VadModelConfig(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                enable = enable,
                modelFile = modelFile ?: throw Util.missingProperty("modelFile", "model_file", reader),
                config = config ?: throw Util.missingProperty("config", "config", reader),
            )
        }
        // The required String and config fields still throw missingProperty on this path, so only
        // enable can fall back to a default.
        val localConstructor = constructorRef
            ?: (VadModelConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                VadRunConfig::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it })
        // Passes the mask so set bits select defaults; the final argument fills the marker
        // parameter and is always null.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            enable,
            modelFile ?: throw Util.missingProperty("modelFile", "model_file", reader),
            config ?: throw Util.missingProperty("config", "config", reader),
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: VadModelConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, in options order, regardless of whether it matches a default.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("enable")
        booleanAdapter.toJson(writer, value_.enable)
        writer.name("model_file")
        stringAdapter.toJson(writer, value_.modelFile)
        writer.name("config")
        vadRunConfigAdapter.toJson(writer, value_.config)
        writer.endObject()
    }
}
