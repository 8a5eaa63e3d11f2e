/*
 * Converts QotoDeviceInfo to and from a JSON object with Moshi, using one prepared adapter per
 * field type. fromJson matches each name to an index, notes in a bit mask which defaulted
 * properties appeared, and then calls either the primary constructor or, when any were absent, a
 * cached reflective default-argument constructor that fills the gaps. toJson writes all seven
 * properties in a fixed order, nulls included.
 */
package com.lornera.app.http.model.api.agri.sys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class QotoDeviceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QotoDeviceInfo>() {
    /**
     * The order of names here fixes the indices selectName returns, and the when branches in
     * fromJson rely on those indices; reordering one without the other sends values to the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "online", "logo",
            "defaultPercentage", "defaultPercentageB", "orgDevice", "splitPort")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * The primitive int adapter rejects JSON null, so a null online or percentage value throws
     * instead of falling back to its default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "online")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "logo")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "splitPort")

    /**
     * Synthetic default-argument constructor, looked up once and then reused; two threads racing
     * here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QotoDeviceInfo>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("QotoDeviceInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): QotoDeviceInfo {
        var name: String? = null
        var online: Int = 0
        var logo: String? = null
        var defaultPercentage: Int = 0
        var defaultPercentageB: Int = 0
        var orgDevice: String? = null
        var splitPort: Int? = null
        // Starts with every bit set. Bit n stands for the nth constructor parameter and is cleared
        // when that property is read, so a bit still set later means use the Kotlin default. name
        // is parameter 0 and has no default, so bit 0 is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for name fails here, while a missing name fails later with
                    // missingProperty.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                1 -> {
                    online = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online",
                            "online", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // An explicit null still clears bit 2, so the decoded null is kept rather than
                    // the default, which is also null.
                    logo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    defaultPercentage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultPercentage", "defaultPercentage", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    defaultPercentageB = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultPercentageB", "defaultPercentageB", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    orgDevice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    splitPort = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly.
        if (mask0 == 0xffffff81.toInt()) {
            return QotoDeviceInfo(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                online = online,
                logo = logo,
                defaultPercentage = defaultPercentage,
                defaultPercentageB = defaultPercentageB,
                orgDevice = orgDevice,
                splitPort = splitPort
            )
        } else {
            // At least one defaulted property was absent. The parameter list mirrors the
            // constructor, followed by one int mask and the marker type Kotlin adds for default
            // arguments.
            val localConstructor: Constructor<QotoDeviceInfo> = this.constructorRef ?:
                    QotoDeviceInfo::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Example: JSON with only name and defaultPercentage 40 gives mask 0xfffffff7, so
            // online becomes 1, logo, orgDevice and splitPort become null, and defaultPercentageB
            // copies the passed 40; the final null fills the marker slot.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                online,
                logo,
                defaultPercentage,
                defaultPercentageB,
                orgDevice,
                splitPort,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QotoDeviceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including a null logo, orgDevice or splitPort, so reading
        // this output back takes the primary-constructor path.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("online")
        intAdapter.toJson(writer, value_.online)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("defaultPercentage")
        intAdapter.toJson(writer, value_.defaultPercentage)
        writer.name("defaultPercentageB")
        intAdapter.toJson(writer, value_.defaultPercentageB)
        writer.name("orgDevice")
        nullableStringAdapter.toJson(writer, value_.orgDevice)
        writer.name("splitPort")
        nullableIntAdapter.toJson(writer, value_.splitPort)
        writer.endObject()
    }
}
