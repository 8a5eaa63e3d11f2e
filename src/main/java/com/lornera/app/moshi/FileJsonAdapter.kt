package com.lornera.app.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.File

/**
 * A File as its path string in JSON.
 */
class FileJsonAdapter : JsonAdapter<File>() {
    /**
     * A JSON null gives a null File, and any other token that is not a string makes nextString
     * throw. The path is kept as written, so a relative path stays relative.
     */
    override fun fromJson(reader: JsonReader): File? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else File(reader.nextString())

    override fun toJson(writer: JsonWriter, value: File?) {
        if (value == null) writer.nullValue() else writer.value(value.path)
    }
}
