/*
 * Converts YunNongFuMoreInfo to and from JSON with Moshi. fromJson matches each key against a
 * fixed options table and reads it with a per-type delegate adapter. It also clears one bit per
 * key found in a mask, then builds the object either directly or through the class's reflective
 * defaults constructor. toJson writes all eleven keys in a fixed order. The cached constructor is
 * the only state kept between calls.
 */
package com.lornera.app.http.model.api.agri.sys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class YunNongFuMoreInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YunNongFuMoreInfo>() {
    /**
     * The position of each name here is both the index selectName returns and the bit number
     * cleared in mask0, so reordering this list means renumbering the when branches and shifts
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "imei", "longitude",
            "latitude", "address", "addressImageUrl", "openPercentage", "closePercentage", "online",
            "errorRange", "relays_id")

    /**
     * One nullable String adapter is shared by all six string fields, so any of them may be read
     * or written as JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Used for the four required Int fields; fromJson still checks its result and throws
     * unexpectedNull when a key is present with a null value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "openPercentage")

    /**
     * Boxed Int type so relays_id alone among the integers can round-trip a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "relays_id")

    @Volatile
    private var constructorRef: Constructor<YunNongFuMoreInfo>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("YunNongFuMoreInfo").append(')') }

    override fun fromJson(reader: JsonReader): YunNongFuMoreInfo {
        var name: String? = null
        var imei: String? = null
        var longitude: String? = null
        var latitude: String? = null
        var address: String? = null
        var addressImageUrl: String? = null
        // Zero is only a placeholder here; if the key never arrives its mask bit stays set and the
        // class's own default replaces it in the synthetic constructor.
        var openPercentage: Int? = 0
        var closePercentage: Int? = 0
        var online: Int? = 0
        var errorRange: Int? = 0
        var relays_id: Int? = null
        // All bits start at 1 and branch n clears bit n, so a payload holding only name and online
        // ends with bits 0 and 8 cleared, giving 0xFFFFFEFE.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    imei = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    addressImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    openPercentage = intAdapter.fromJson(reader)
                    // An explicit null for a required Int fails immediately instead of falling
                    // back to the default.
                    if (openPercentage == null) {
                        throw Util.unexpectedNull("openPercentage", "openPercentage", reader)
                    }
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    closePercentage = intAdapter.fromJson(reader)
                    if (closePercentage == null) {
                        throw Util.unexpectedNull("closePercentage", "closePercentage", reader)
                    }
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    online = intAdapter.fromJson(reader)
                    if (online == null) {
                        throw Util.unexpectedNull("online", "online", reader)
                    }
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    errorRange = intAdapter.fromJson(reader)
                    if (errorRange == null) {
                        throw Util.unexpectedNull("errorRange", "errorRange", reader)
                    }
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    relays_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF800 is -1 with exactly bits 0 through 10 cleared, meaning all eleven keys
        // arrived; the !! below cannot throw because each required Int was null-checked when read.
        if (mask0 == 0xFFFFF800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return YunNongFuMoreInfo(
                    name = name,
                    imei = imei,
                    longitude = longitude,
                    latitude = latitude,
                    address = address,
                    addressImageUrl = addressImageUrl,
                    openPercentage = openPercentage!!,
                    closePercentage = closePercentage!!,
                    online = online!!,
                    errorRange = errorRange!!,
                    relays_id = relays_id
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor so missing fields get their defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<YunNongFuMoreInfo> =
                this.constructorRef ?:
                YunNongFuMoreInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the lookup above: the eleven values, then mask0 telling the
            // constructor which parameters to replace with defaults, then null for the marker
            // parameter.
            return localConstructor.newInstance(
                name, imei, longitude, latitude, address, addressImageUrl, openPercentage,
                closePercentage, online, errorRange, relays_id, mask0,
                null
            )
        }
    }

    /**
     * Every key is written even when its value is null, so the output always carries all eleven
     * names; a null object throws instead unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: YunNongFuMoreInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("imei")
        nullableStringAdapter.toJson(writer, value.imei)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("addressImageUrl")
        nullableStringAdapter.toJson(writer, value.addressImageUrl)
        writer.name("openPercentage")
        intAdapter.toJson(writer, value.openPercentage)
        writer.name("closePercentage")
        intAdapter.toJson(writer, value.closePercentage)
        writer.name("online")
        intAdapter.toJson(writer, value.online)
        writer.name("errorRange")
        intAdapter.toJson(writer, value.errorRange)
        writer.name("relays_id")
        nullableIntAdapter.toJson(writer, value.relays_id)
        writer.endObject()
    }
}
