/*
 * Converts between JSON objects and YunNongFuRelaysInfo values with Moshi, using 33 snake_case
 * keys that match the property names. fromJson reads the keys in any order into local nullable
 * slots, rejects explicit nulls and skips unknown keys. It then builds the object by a direct
 * constructor call, or through a cached reflective constructor that takes two bit masks when any
 * of the four keys with default values was absent. toJson writes every property back under the
 * same names in the same order. The only shared state is that cached constructor, which is filled
 * on the first read that needs it.
 */
package com.lornera.app.http.model.api.agri.sys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * An instance keeps its sub-adapters and its cached constructor, so reusing one instance for many
 * reads and writes means the reflective lookup happens at most once per instance.
 */
class YunNongFuRelaysInfoJsonAdapter(moshi: Moshi) : JsonAdapter<YunNongFuRelaysInfo>() {
    /**
     * selectName returns the index of a name in this list, and the when branches in fromJson are
     * numbered by it. Here the same order also matches the constructor parameters and mask bits,
     * so inserting a name in the middle shifts every branch number, argument position and mask
     * constant below it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("relays_id", "farm_id", "relays_name",
            "relays_order", "relays_type", "ins_flow_id", "rtu_id", "rtu_gateway", "channel_id", "farmland_id",
            "open_order", "open_percentage", "close_percentage", "close_order", "pressure_range", "design_pressure",
            "overload_pressure", "relays_pressure", "relays_voltage", "start_time", "end_time", "relays_output",
            "last_irrigation", "relays_state", "relays_state_copy", "relays_last_state", "formula",
            "gather_open_percentage", "error_range", "water_depth", "total_flow", "control_state", "online")

    /**
     * One Int adapter reads and writes every Int property; the third argument names only the first
     * property it is requested for and does not limit which keys use it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "relays_id")

    /**
     * Shared by the two String properties, relays_name and formula.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "relays_name")

    /**
     * Used only for start_time and end_time, the two Long properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "start_time")

    @Volatile
    private var constructorRef: Constructor<YunNongFuRelaysInfo>? = null

    /**
     * Gives a fixed description of this adapter, for example in Moshi error messages and debugging
     * output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(YunNongFuRelaysInfo)"

    /**
     * Each property gets a nullable local where null means "key not seen yet". After the object
     * closes, the masks decide which constructor path builds the result.
     */
    override fun fromJson(reader: JsonReader): YunNongFuRelaysInfo = reader.run {
        var relays_id: Int? = null
        var farm_id: Int? = null
        var relays_name: String? = null
        var relays_order: Int? = null
        var relays_type: Int? = null
        var ins_flow_id: Int? = null
        var rtu_id: Int? = null
        var rtu_gateway: Int? = null
        var channel_id: Int? = null
        var farmland_id: Int? = null
        var open_order: Int? = null
        // Starts at 0 only so that the value is non-null on both paths; if the key never appears,
        // the mask bit stays set and the constructor's own default replaces this 0.
        var open_percentage: Int? = 0
        var close_percentage: Int? = 0
        var close_order: Int? = null
        var pressure_range: Int? = null
        var design_pressure: Int? = null
        var overload_pressure: Int? = null
        var relays_pressure: Int? = null
        var relays_voltage: Int? = null
        var start_time: Long? = null
        var end_time: Long? = null
        var relays_output: Int? = null
        var last_irrigation: Int? = null
        var relays_state: Int? = null
        // Same placeholder role as open_percentage: the 0 is replaced by the declared default
        // unless the key is read.
        var relays_state_copy: Int? = 0
        var relays_last_state: Int? = null
        var formula: String? = null
        var gather_open_percentage: Int? = null
        var error_range: Int? = null
        var water_depth: Int? = null
        var total_flow: Int? = null
        var control_state: Int? = null
        // The placeholder for online, whose presence is tracked in mask2, not mask1.
        var online: Int? = 0
        // A set bit means "use the default for this parameter". Bit n of mask1 covers parameters 0
        // to 31, and bit 0 of mask2 covers parameter 32, online. The other bits stay set, but
        // Kotlin only checks bits for parameters that declare a default, so they have no effect.
        var mask1 = -1
        var mask2 = -1

        // Throws if the next token is not the start of an object, so a JSON array or a bare value
        // fails here before any field is read.
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // An explicit JSON null for any key throws through unexpectedNull instead of being
                // stored, which keeps "present but null" apart from "absent". If a key repeats,
                // the later value overwrites the earlier one.
                0 -> relays_id = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("relays_id", "relays_id", this)

                1 -> farm_id = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("farm_id", "farm_id", this)

                2 -> relays_name = stringAdapter.fromJson(this)
                        ?: throw unexpectedNull("relays_name", "relays_name", this)

                3 -> relays_order = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("relays_order", "relays_order", this)

                4 -> relays_type = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("relays_type", "relays_type", this)

                5 -> ins_flow_id = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("ins_flow_id", "ins_flow_id", this)

                6 -> rtu_id = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("rtu_id", "rtu_id", this)

                7 -> rtu_gateway = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("rtu_gateway", "rtu_gateway", this)

                8 -> channel_id = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("channel_id", "channel_id", this)

                9 -> farmland_id = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("farmland_id", "farmland_id", this)

                10 -> open_order = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("open_order", "open_order", this)

                // open_percentage is one of the four properties whose absence is allowed, so
                // besides storing the value this branch records its presence in the mask.
                11 -> {
                    open_percentage = intAdapter.fromJson(this)
                            ?: throw unexpectedNull("open_percentage", "open_percentage", this)
                    // 0xFFFFF7FF is all ones except 0x800, so this clears bit 11 (parameter 11).
                    // Reading only this key takes mask1 from -1 to 0xFFFFF7FF.
                    mask1 = mask1 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    close_percentage = intAdapter.fromJson(this)
                            ?: throw unexpectedNull("close_percentage", "close_percentage", this)
                    // Clears bit 12 (0x1000), which marks parameter 12, close_percentage, as
                    // supplied.
                    mask1 = mask1 and 0xFFFFEFFF.toInt()
                }
                13 -> close_order = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("close_order", "close_order", this)

                14 -> pressure_range = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("pressure_range", "pressure_range", this)

                15 -> design_pressure = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("design_pressure", "design_pressure", this)

                16 -> overload_pressure = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("overload_pressure", "overload_pressure", this)

                17 -> relays_pressure = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("relays_pressure", "relays_pressure", this)

                18 -> relays_voltage = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("relays_voltage", "relays_voltage", this)

                19 -> start_time = longAdapter.fromJson(this)
                        ?: throw unexpectedNull("start_time", "start_time", this)

                20 -> end_time = longAdapter.fromJson(this)
                        ?: throw unexpectedNull("end_time", "end_time", this)

                21 -> relays_output = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("relays_output", "relays_output", this)

                22 -> last_irrigation = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("last_irrigation", "last_irrigation", this)

                23 -> relays_state = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("relays_state", "relays_state", this)

                24 -> {
                    relays_state_copy = intAdapter.fromJson(this)
                            ?: throw unexpectedNull("relays_state_copy", "relays_state_copy", this)
                    // Clears bit 24 (0x01000000), which marks parameter 24, relays_state_copy, as
                    // supplied.
                    mask1 = mask1 and 0xFEFFFFFF.toInt()
                }
                25 -> relays_last_state = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("relays_last_state", "relays_last_state", this)

                26 -> formula = stringAdapter.fromJson(this)
                        ?: throw unexpectedNull("formula", "formula", this)

                27 -> gather_open_percentage = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("gather_open_percentage", "gather_open_percentage", this)

                28 -> error_range = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("error_range", "error_range", this)

                29 -> water_depth = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("water_depth", "water_depth", this)

                30 -> total_flow = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("total_flow", "total_flow", this)

                31 -> control_state = intAdapter.fromJson(this)
                        ?: throw unexpectedNull("control_state", "control_state", this)

                32 -> {
                    online = intAdapter.fromJson(this)
                            ?: throw unexpectedNull("online", "online", this)
                    // online is parameter 32, past the 32 bits of mask1, so its presence is
                    // tracked in bit 0 of the second mask.
                    mask2 = mask2 and 0xFFFFFFFE.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // Consumes the whole value, including any nested object or array, so the
                    // reader is positioned at the next name.
                    skipValue()
                }
            }
        }
        // Runs before the presence checks, so a malformed end of the object fails ahead of any
        // missingProperty error.
        endObject()

        // 0xFEFFE7FF is -1 with bits 11, 12 and 24 cleared, so this holds only when
        // open_percentage, close_percentage, relays_state_copy and online were all present. A
        // payload lacking only online leaves mask2 at -1 and takes the else branch.
        if (mask1 == 0xFEFFE7FF.toInt() && mask2 == 0xFFFFFFFE.toInt()) {
            // Every value is known, so the ordinary constructor is called. Required keys that
            // never appeared throw missingProperty in argument order, and the four pre-filled
            // locals cannot be null because they started at 0 and are only ever assigned non-null
            // values.
            return YunNongFuRelaysInfo(relays_id = relays_id ?: throw missingProperty("relays_id", "relays_id", this), farm_id = farm_id ?: throw missingProperty("farm_id", "farm_id", this), relays_name = relays_name ?: throw missingProperty("relays_name", "relays_name", this), relays_order = relays_order ?: throw missingProperty("relays_order", "relays_order", this), relays_type = relays_type ?: throw missingProperty("relays_type", "relays_type", this), ins_flow_id = ins_flow_id ?: throw missingProperty("ins_flow_id", "ins_flow_id", this), rtu_id = rtu_id ?: throw missingProperty("rtu_id", "rtu_id", this), rtu_gateway = rtu_gateway ?: throw missingProperty("rtu_gateway", "rtu_gateway", this), channel_id = channel_id ?: throw missingProperty("channel_id", "channel_id", this), farmland_id = farmland_id ?: throw missingProperty("farmland_id", "farmland_id", this), open_order = open_order ?: throw missingProperty("open_order", "open_order", this), open_percentage = open_percentage!!.toInt(), close_percentage = close_percentage!!.toInt(), close_order = close_order ?: throw missingProperty("close_order", "close_order", this), pressure_range = pressure_range ?: throw missingProperty("pressure_range", "pressure_range", this), design_pressure = design_pressure ?: throw missingProperty("design_pressure", "design_pressure", this), overload_pressure = overload_pressure ?: throw missingProperty("overload_pressure", "overload_pressure", this), relays_pressure = relays_pressure ?: throw missingProperty("relays_pressure", "relays_pressure", this), relays_voltage = relays_voltage ?: throw missingProperty("relays_voltage", "relays_voltage", this), start_time = start_time ?: throw missingProperty("start_time", "start_time", this), end_time = end_time ?: throw missingProperty("end_time", "end_time", this), relays_output = relays_output ?: throw missingProperty("relays_output", "relays_output", this), last_irrigation = last_irrigation ?: throw missingProperty("last_irrigation", "last_irrigation", this), relays_state = relays_state ?: throw missingProperty("relays_state", "relays_state", this), relays_state_copy = relays_state_copy!!.toInt(), relays_last_state = relays_last_state ?: throw missingProperty("relays_last_state", "relays_last_state", this), formula = formula ?: throw missingProperty("formula", "formula", this), gather_open_percentage = gather_open_percentage ?: throw missingProperty("gather_open_percentage", "gather_open_percentage", this), error_range = error_range ?: throw missingProperty("error_range", "error_range", this), water_depth = water_depth ?: throw missingProperty("water_depth", "water_depth", this), total_flow = total_flow ?: throw missingProperty("total_flow", "total_flow", this), control_state = control_state ?: throw missingProperty("control_state", "control_state", this), online = online!!.toInt())
        } else {
            // The default-argument constructor takes the 33 values in declaration order, then two
            // Int masks, then a marker parameter. The parameter types listed here must match the
            // class exactly or the lookup throws NoSuchMethodException.
            val constructorRef = this@YunNongFuRelaysInfoJsonAdapter.constructorRef
                    ?: YunNongFuRelaysInfo::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, String::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Long::class.java, Long::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, String::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caches the constructor so that later reads with missing optional keys
                        // skip the reflective lookup.
                        this@YunNongFuRelaysInfoJsonAdapter.constructorRef = it
                    }
            // Required properties still throw missingProperty before the call. For each set mask
            // bit, the 0 placeholder is ignored and the declared default is used. The final null
            // fills the marker slot, and an exception thrown inside the constructor comes out
            // wrapped in InvocationTargetException.
            return constructorRef.newInstance(/*0*/ relays_id ?: throw missingProperty("relays_id", "relays_id", this),
                    /*1*/ farm_id ?: throw missingProperty("farm_id", "farm_id", this),
                    /*2*/ relays_name ?: throw missingProperty("relays_name", "relays_name", this),
                    /*3*/ relays_order ?: throw missingProperty("relays_order", "relays_order", this),
                    /*4*/ relays_type ?: throw missingProperty("relays_type", "relays_type", this),
                    /*5*/ ins_flow_id ?: throw missingProperty("ins_flow_id", "ins_flow_id", this),
                    /*6*/ rtu_id ?: throw missingProperty("rtu_id", "rtu_id", this),
                    /*7*/ rtu_gateway ?: throw missingProperty("rtu_gateway", "rtu_gateway", this),
                    /*8*/ channel_id ?: throw missingProperty("channel_id", "channel_id", this),
                    /*9*/ farmland_id ?: throw missingProperty("farmland_id", "farmland_id", this),
                    /*10*/ open_order ?: throw missingProperty("open_order", "open_order", this),
                    /*11*/ open_percentage, /*12*/ close_percentage,
                    /*13*/ close_order ?: throw missingProperty("close_order", "close_order", this),
                    /*14*/ pressure_range ?: throw missingProperty("pressure_range", "pressure_range", this),
                    /*15*/ design_pressure ?: throw missingProperty("design_pressure", "design_pressure", this),
                    /*16*/ overload_pressure ?: throw missingProperty("overload_pressure", "overload_pressure", this),
                    /*17*/ relays_pressure ?: throw missingProperty("relays_pressure", "relays_pressure", this),
                    /*18*/ relays_voltage ?: throw missingProperty("relays_voltage", "relays_voltage", this),
                    /*19*/ start_time ?: throw missingProperty("start_time", "start_time", this),
                    /*20*/ end_time ?: throw missingProperty("end_time", "end_time", this),
                    /*21*/ relays_output ?: throw missingProperty("relays_output", "relays_output", this),
                    /*22*/ last_irrigation ?: throw missingProperty("last_irrigation", "last_irrigation", this),
                    /*23*/ relays_state ?: throw missingProperty("relays_state", "relays_state", this),
                    /*24*/ relays_state_copy,
                    /*25*/ relays_last_state ?: throw missingProperty("relays_last_state", "relays_last_state", this),
                    /*26*/ formula ?: throw missingProperty("formula", "formula", this),
                    /*27*/ gather_open_percentage ?: throw missingProperty("gather_open_percentage", "gather_open_percentage", this),
                    /*28*/ error_range ?: throw missingProperty("error_range", "error_range", this),
                    /*29*/ water_depth ?: throw missingProperty("water_depth", "water_depth", this),
                    /*30*/ total_flow ?: throw missingProperty("total_flow", "total_flow", this),
                    /*31*/ control_state ?: throw missingProperty("control_state", "control_state", this),
                    /*32*/ online, /*33*/ mask1, /*34*/ mask2, /*35*/ null)
        }
    }

    /**
     * This adapter does not accept null; callers that need null written as JSON null must wrap it
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: YunNongFuRelaysInfo?) {
        // Fails before anything is written, so the writer is left unchanged.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes every property without condition, including those that took defaults on read, so
        // a round trip always emits all 33 keys, in the same order as options.
        writer.beginObject()
        writer.name("relays_id")
        // The same shared Int adapter handles every Int field below; only the key name changes.
        intAdapter.toJson(writer, value_.relays_id)
        writer.name("farm_id")
        intAdapter.toJson(writer, value_.farm_id)
        writer.name("relays_name")
        stringAdapter.toJson(writer, value_.relays_name)
        writer.name("relays_order")
        intAdapter.toJson(writer, value_.relays_order)
        writer.name("relays_type")
        intAdapter.toJson(writer, value_.relays_type)
        writer.name("ins_flow_id")
        intAdapter.toJson(writer, value_.ins_flow_id)
        writer.name("rtu_id")
        intAdapter.toJson(writer, value_.rtu_id)
        writer.name("rtu_gateway")
        intAdapter.toJson(writer, value_.rtu_gateway)
        writer.name("channel_id")
        intAdapter.toJson(writer, value_.channel_id)
        writer.name("farmland_id")
        intAdapter.toJson(writer, value_.farmland_id)
        writer.name("open_order")
        intAdapter.toJson(writer, value_.open_order)
        writer.name("open_percentage")
        // Written like any other field, even though fromJson treats this key as optional.
        intAdapter.toJson(writer, value_.open_percentage)
        writer.name("close_percentage")
        intAdapter.toJson(writer, value_.close_percentage)
        writer.name("close_order")
        intAdapter.toJson(writer, value_.close_order)
        writer.name("pressure_range")
        intAdapter.toJson(writer, value_.pressure_range)
        writer.name("design_pressure")
        intAdapter.toJson(writer, value_.design_pressure)
        writer.name("overload_pressure")
        intAdapter.toJson(writer, value_.overload_pressure)
        writer.name("relays_pressure")
        intAdapter.toJson(writer, value_.relays_pressure)
        writer.name("relays_voltage")
        intAdapter.toJson(writer, value_.relays_voltage)
        writer.name("start_time")
        // start_time and end_time go through the Long adapter, so values beyond the Int range are
        // written in full.
        longAdapter.toJson(writer, value_.start_time)
        writer.name("end_time")
        longAdapter.toJson(writer, value_.end_time)
        writer.name("relays_output")
        intAdapter.toJson(writer, value_.relays_output)
        writer.name("last_irrigation")
        intAdapter.toJson(writer, value_.last_irrigation)
        writer.name("relays_state")
        intAdapter.toJson(writer, value_.relays_state)
        writer.name("relays_state_copy")
        // Written even when the value came from the constructor default rather than from the
        // input.
        intAdapter.toJson(writer, value_.relays_state_copy)
        writer.name("relays_last_state")
        intAdapter.toJson(writer, value_.relays_last_state)
        writer.name("formula")
        // formula is written as a JSON string through the String adapter.
        stringAdapter.toJson(writer, value_.formula)
        writer.name("gather_open_percentage")
        intAdapter.toJson(writer, value_.gather_open_percentage)
        writer.name("error_range")
        intAdapter.toJson(writer, value_.error_range)
        writer.name("water_depth")
        intAdapter.toJson(writer, value_.water_depth)
        writer.name("total_flow")
        intAdapter.toJson(writer, value_.total_flow)
        writer.name("control_state")
        intAdapter.toJson(writer, value_.control_state)
        writer.name("online")
        // online is the last key, matching its final position in options.
        intAdapter.toJson(writer, value_.online)
        // Closes the object that beginObject opened; the caller is still responsible for flushing
        // or closing the writer.
        writer.endObject()
    }
}
