/*
 * Converts ModelFileInfo to and from a JSON object with the keys name, size_bytes, size_mb, sha256
 * and role. fromJson matches each key to an index, keeps each value in a nullable local and skips
 * unknown keys. It builds the object only after the closing brace, once all five values are
 * present. toJson writes the same five keys in a fixed order, using the per-type adapters shared
 * with reading.
 */
package com.lornera.app.v3.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ModelFileInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ModelFileInfo>() {
  /**
   * selectName returns a position in this list, so the order here must match the when branches in
   * fromJson; for example "size_mb" is index 2 and sets sizeMb.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "size_bytes", "size_mb",
      "sha256", "role")

  /**
   * One String adapter serves name, sha256 and role.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "sizeBytes")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "sizeMb")

  override fun toString(): String = "GeneratedJsonAdapter(ModelFileInfo)"

  override fun fromJson(reader: JsonReader): ModelFileInfo {
    var name: String? = null
    var sizeBytes: Long? = null
    var sizeMb: Float? = null
    var sha256: String? = null
    var role: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key throws at once instead of leaving the field unset; if a key
        // appears twice, the later value wins.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> sizeBytes = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizeBytes",
            "size_bytes", reader)
        2 -> sizeMb = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizeMb",
            "size_mb", reader)
        3 -> sha256 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sha256", "sha256",
            reader)
        4 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are found only here, after the whole object is read; an object without "role"
    // fails with a missing-property error for role.
    return ModelFileInfo(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        sizeBytes = sizeBytes ?: throw Util.missingProperty("sizeBytes", "size_bytes", reader),
        sizeMb = sizeMb ?: throw Util.missingProperty("sizeMb", "size_mb", reader),
        sha256 = sha256 ?: throw Util.missingProperty("sha256", "sha256", reader),
        role = role ?: throw Util.missingProperty("role", "role", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ModelFileInfo?) {
    if (value == null) {
      // A null top-level value is rejected; callers must wrap the adapter with nullSafe() to write
      // null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("size_bytes")
    longAdapter.toJson(writer, value.sizeBytes)
    writer.name("size_mb")
    floatAdapter.toJson(writer, value.sizeMb)
    writer.name("sha256")
    stringAdapter.toJson(writer, value.sha256)
    writer.name("role")
    stringAdapter.toJson(writer, value.role)
    writer.endObject()
  }
}
