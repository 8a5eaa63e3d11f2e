/*
 * Converts YunNongFuRelaysInfo objects to and from JSON objects through Moshi, with one snake_case
 * key per constructor property as listed in options. fromJson reads the object once and matches
 * each key by its index in options. Required properties go into nullable locals. The four
 * properties tracked by mask0 and mask1 go into plain Int locals, and reading one clears its mask
 * bit. After the loop it either calls the constructor directly or, when any of those four keys was
 * absent, calls the Kotlin default-arguments constructor, found by reflection and cached in
 * constructorRef. toJson writes every property back in the same key order. Both methods reuse the
 * value adapters fetched from Moshi when the adapter is built.
 */
package com.alrezo.tornado.model.api.agri.sys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Besides the adapters, the only state is the cached constructor, so one instance can serve
 * repeated reads and writes. The Moshi passed in is used only here, to obtain the three value
 * adapters.
 */
class YunNongFuRelaysInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<YunNongFuRelaysInfo>() {

    /**
     * A key's position in this list is the number selectName returns, so every when branch in
     * fromJson depends on this order. The order also matches the constructor parameter order, and
     * each tracked key clears the mask bit of the same index: open_percentage is index 11 and
     * clears bit 11 of mask0, while online is index 32 and maps to bit 0 of mask1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("relays_id", "farm_id",
            "relays_name", "relays_order", "relays_type", "ins_flow_id", "rtu_id", "rtu_gateway",
            "channel_id", "farmland_id", "open_order", "open_percentage", "close_percentage",
            "close_order", "pressure_range", "design_pressure", "overload_pressure",
            "relays_pressure", "relays_voltage", "start_time", "end_time", "relays_output",
            "last_irrigation", "relays_state", "relays_state_copy", "relays_last_state", "formula",
            "gather_open_percentage", "error_range", "water_depth", "total_flow", "control_state",
            "online")

    /**
     * One primitive Int adapter reads and writes every Int property, not only relays_id. A null
     * result from it is turned into an error by the elvis throws in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "relays_id")

    /**
     * Shared by the two String properties, relays_name and formula.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "relays_name")

    /**
     * Shared by start_time and end_time, the only Long properties, matching the two Long slots in
     * the reflective constructor signature.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "start_time")

    @Volatile
    private var constructorRef: Constructor<YunNongFuRelaysInfo>? = null

    /**
     * Returns a fixed label naming the target type for debugging output; it carries no
     * per-instance data.
     */
    override fun toString(): String = "GeneratedJsonAdapter(YunNongFuRelaysInfo)"

    /**
     * Reads exactly one JSON object into a YunNongFuRelaysInfo. It throws through Util when a key
     * holds null or a required key never appears, and it skips keys it does not know. If a key
     * repeats, the later value replaces the earlier one, because each branch simply assigns.
     */
    override fun fromJson(reader: JsonReader): YunNongFuRelaysInfo {
        // The four tracked properties start at 0. When their key is absent, this 0 is still passed
        // to the default-arguments constructor, but it is ignored there because the matching mask
        // bit stays set.
        var openPercentage = 0
        // Must run before the first hasNext and selectName so that the reader is inside the
        // object. A JSON value that is not an object fails at this call.
        reader.beginObject()
        var closePercentage = 0
        var relaysStateCopy = 0
        // online is the only tracked property past index 31, so its presence is recorded in mask1
        // instead of mask0.
        var online = 0
        // A cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        // mask1 covers parameter indices from 32 on, because one Int holds only 32 bits; here that
        // range is just online.
        var mask1 = -1
        // Required properties stay null until their key is read, so null after the loop means the
        // key never appeared.
        var relaysId: Int? = null
        var farmId: Int? = null
        var relaysOrder: Int? = null
        var relaysType: Int? = null
        var insFlowId: Int? = null
        var relaysName: String? = null
        var rtuId: Int? = null
        var rtuGateway: Int? = null
        var channelId: Int? = null
        var farmlandId: Int? = null
        var openOrder: Int? = null
        var closeOrder: Int? = null
        var pressureRange: Int? = null
        var designPressure: Int? = null
        var overloadPressure: Int? = null
        var relaysPressure: Int? = null
        var relaysVoltage: Int? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var relaysOutput: Int? = null
        var lastIrrigation: Int? = null
        var relaysState: Int? = null
        var relaysLastState: Int? = null
        var gatherOpenPercentage: Int? = null
        var errorRange: Int? = null
        var waterDepth: Int? = null
        var totalFlow: Int? = null
        var controlState: Int? = null
        var formula: String? = null
        // Consumes one name/value pair per turn until the object's closing brace is next.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the name is not in the
            // list.
            when (reader.selectName(options)) {
                // A JSON null for any of these non-null properties stops parsing with the error
                // built by Util.unexpectedNull, which includes the reader's path. Every branch
                // below follows the same rule.
                0 -> relaysId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("relays_id",
                                "relays_id", reader)
                1 -> farmId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("farm_id",
                                "farm_id", reader)
                // relays_name is a String but obeys the same rule as the Int properties: null is
                // rejected, and an absent key fails later as missing.
                2 -> relaysName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("relays_name",
                                "relays_name", reader)
                3 -> relaysOrder = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("relays_order",
                                "relays_order", reader)
                4 -> relaysType = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("relays_type",
                                "relays_type", reader)
                5 -> insFlowId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ins_flow_id",
                                "ins_flow_id", reader)
                6 -> rtuId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rtu_id",
                                "rtu_id", reader)
                7 -> rtuGateway = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rtu_gateway",
                                "rtu_gateway", reader)
                8 -> channelId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channel_id",
                                "channel_id", reader)
                9 -> farmlandId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("farmland_id",
                                "farmland_id", reader)
                10 -> openOrder = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("open_order",
                                "open_order", reader)
                11 -> {
                    // Unlike required properties, this value lands in a plain Int, since its
                    // presence is recorded by the mask bit rather than by null.
                    openPercentage = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("open_percentage",
                                    "open_percentage", reader)
                    // Bit 11 is open_percentage's parameter index. 0xfffff7ff clears only 0x800,
                    // so reading this key alone leaves mask0 at 0xfffff7ff.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    closePercentage = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("close_percentage",
                                    "close_percentage", reader)
                    // Clears bit 12 (0x1000), the index of close_percentage. With open_percentage
                    // also read, mask0 becomes 0xffffe7ff.
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> closeOrder = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("close_order",
                                "close_order", reader)
                14 -> pressureRange = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pressure_range",
                                "pressure_range", reader)
                15 -> designPressure = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("design_pressure",
                                "design_pressure", reader)
                16 -> overloadPressure = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("overload_pressure",
                                "overload_pressure", reader)
                17 -> relaysPressure = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("relays_pressure",
                                "relays_pressure", reader)
                18 -> relaysVoltage = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("relays_voltage",
                                "relays_voltage", reader)
                // Read through longAdapter, so a number too large for Int is still accepted here
                // but not in the Int properties.
                19 -> startTime = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("start_time",
                                "start_time", reader)
                20 -> endTime = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("end_time",
                                "end_time", reader)
                21 -> relaysOutput = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("relays_output",
                                "relays_output", reader)
                22 -> lastIrrigation = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("last_irrigation",
                                "last_irrigation", reader)
                23 -> relaysState = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("relays_state",
                                "relays_state", reader)
                24 -> {
                    relaysStateCopy = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("relays_state_copy",
                                    "relays_state_copy", reader)
                    // Clears bit 24 (0x01000000), the index of relays_state_copy. Once all three
                    // mask0 keys are read, mask0 equals 0xfeffe7ff, the value tested after the
                    // loop.
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> relaysLastState = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("relays_last_state",
                                "relays_last_state", reader)
                // formula is required like relays_name, so an absent key throws missingProperty
                // after the loop rather than taking a default.
                26 -> formula = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("formula",
                                "formula", reader)
                27 -> gatherOpenPercentage = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("gather_open_percentage",
                                "gather_open_percentage", reader)
                28 -> errorRange = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("error_range",
                                "error_range", reader)
                29 -> waterDepth = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("water_depth",
                                "water_depth", reader)
                30 -> totalFlow = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("total_flow",
                                "total_flow", reader)
                31 -> controlState = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("control_state",
                                "control_state", reader)
                32 -> {
                    online = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("online",
                                    "online", reader)
                    // Assigned rather than and-ed. This gives the same result, since mask1 starts
                    // at -1 and nothing else changes it. Bit 0 of mask1 stands for parameter index
                    // 32.
                    mask1 = 0xfffffffe.toInt()
                }
                -1 -> {
                    // An unknown key is skipped together with its whole value, scalar or nested,
                    // so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. It must follow the loop so that the reader is left after
        // this object for any enclosing read.
        reader.endObject()
        // True only when all four tracked keys were present. For example, a body missing only
        // online leaves mask1 at -1 and takes the reflective branch, where bit 0 of mask1 tells
        // the constructor to use online's default.
        if (mask0 == 0xfeffe7ff.toInt() && mask1 == 0xfffffffe.toInt()) {
            // Direct call: every argument came from the JSON, so no default is needed and no
            // reflection runs. Required values still throw missingProperty if their key never
            // appeared.
            return YunNongFuRelaysInfo(
                    relays_id = relaysId ?:
                            throw Util.missingProperty("relays_id", "relays_id", reader),
                    farm_id = farmId ?:
                            throw Util.missingProperty("farm_id", "farm_id", reader),
                    relays_name = relaysName ?:
                            throw Util.missingProperty("relays_name", "relays_name", reader),
                    relays_order = relaysOrder ?:
                            throw Util.missingProperty("relays_order", "relays_order", reader),
                    relays_type = relaysType ?:
                            throw Util.missingProperty("relays_type", "relays_type", reader),
                    ins_flow_id = insFlowId ?:
                            throw Util.missingProperty("ins_flow_id", "ins_flow_id", reader),
                    rtu_id = rtuId ?:
                            throw Util.missingProperty("rtu_id", "rtu_id", reader),
                    rtu_gateway = rtuGateway ?:
                            throw Util.missingProperty("rtu_gateway", "rtu_gateway", reader),
                    channel_id = channelId ?:
                            throw Util.missingProperty("channel_id", "channel_id", reader),
                    farmland_id = farmlandId ?:
                            throw Util.missingProperty("farmland_id", "farmland_id", reader),
                    open_order = openOrder ?:
                            throw Util.missingProperty("open_order", "open_order", reader),
                    open_percentage = openPercentage,
                    close_percentage = closePercentage,
                    close_order = closeOrder ?:
                            throw Util.missingProperty("close_order", "close_order", reader),
                    pressure_range = pressureRange ?:
                            throw Util.missingProperty("pressure_range", "pressure_range", reader),
                    design_pressure = designPressure ?:
                            throw Util.missingProperty("design_pressure", "design_pressure", reader),
                    overload_pressure = overloadPressure ?:
                            throw Util.missingProperty("overload_pressure", "overload_pressure",
                                    reader),
                    relays_pressure = relaysPressure ?:
                            throw Util.missingProperty("relays_pressure", "relays_pressure", reader),
                    relays_voltage = relaysVoltage ?:
                            throw Util.missingProperty("relays_voltage", "relays_voltage", reader),
                    start_time = startTime ?:
                            throw Util.missingProperty("start_time", "start_time", reader),
                    end_time = endTime ?:
                            throw Util.missingProperty("end_time", "end_time", reader),
                    relays_output = relaysOutput ?:
                            throw Util.missingProperty("relays_output", "relays_output", reader),
                    last_irrigation = lastIrrigation ?:
                            throw Util.missingProperty("last_irrigation", "last_irrigation", reader),
                    relays_state = relaysState ?:
                            throw Util.missingProperty("relays_state", "relays_state", reader),
                    relays_state_copy = relaysStateCopy,
                    relays_last_state = relaysLastState ?:
                            throw Util.missingProperty("relays_last_state", "relays_last_state",
                                    reader),
                    formula = formula ?:
                            throw Util.missingProperty("formula", "formula", reader),
                    gather_open_percentage = gatherOpenPercentage ?:
                            throw Util.missingProperty("gather_open_percentage",
                                    "gather_open_percentage", reader),
                    error_range = errorRange ?:
                            throw Util.missingProperty("error_range", "error_range", reader),
                    water_depth = waterDepth ?:
                            throw Util.missingProperty("water_depth", "water_depth", reader),
                    total_flow = totalFlow ?:
                            throw Util.missingProperty("total_flow", "total_flow", reader),
                    control_state = controlState ?:
                            throw Util.missingProperty("control_state", "control_state", reader),
                    online = online)
        } else {
            // Some defaulted properties are absent, so use the synthetic defaults constructor.
            val localConstructor: Constructor<YunNongFuRelaysInfo> = this.constructorRef ?:
                    YunNongFuRelaysInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments must follow the parameter types listed in getDeclaredConstructor exactly.
            // That means the 33 property values in declaration order, then mask0 and mask1, whose
            // set bits select defaults, then null for the marker parameter. Required values are
            // checked as the arguments are evaluated, so a missing one throws before the
            // constructor runs.
            return localConstructor.newInstance(
                    relaysId ?: throw Util.missingProperty("relays_id", "relays_id", reader),
                    farmId ?: throw Util.missingProperty("farm_id", "farm_id", reader),
                    relaysName ?: throw Util.missingProperty("relays_name", "relays_name", reader),
                    relaysOrder ?: throw Util.missingProperty("relays_order", "relays_order", reader),
                    relaysType ?: throw Util.missingProperty("relays_type", "relays_type", reader),
                    insFlowId ?: throw Util.missingProperty("ins_flow_id", "ins_flow_id", reader),
                    rtuId ?: throw Util.missingProperty("rtu_id", "rtu_id", reader),
                    rtuGateway ?: throw Util.missingProperty("rtu_gateway", "rtu_gateway", reader),
                    channelId ?: throw Util.missingProperty("channel_id", "channel_id", reader),
                    farmlandId ?: throw Util.missingProperty("farmland_id", "farmland_id", reader),
                    openOrder ?: throw Util.missingProperty("open_order", "open_order", reader),
                    openPercentage,
                    closePercentage,
                    closeOrder ?: throw Util.missingProperty("close_order", "close_order", reader),
                    pressureRange ?:
                            throw Util.missingProperty("pressure_range", "pressure_range", reader),
                    designPressure ?:
                            throw Util.missingProperty("design_pressure", "design_pressure", reader),
                    overloadPressure ?:
                            throw Util.missingProperty("overload_pressure", "overload_pressure",
                                    reader),
                    relaysPressure ?:
                            throw Util.missingProperty("relays_pressure", "relays_pressure", reader),
                    relaysVoltage ?:
                            throw Util.missingProperty("relays_voltage", "relays_voltage", reader),
                    startTime ?: throw Util.missingProperty("start_time", "start_time", reader),
                    endTime ?: throw Util.missingProperty("end_time", "end_time", reader),
                    relaysOutput ?:
                            throw Util.missingProperty("relays_output", "relays_output", reader),
                    lastIrrigation ?:
                            throw Util.missingProperty("last_irrigation", "last_irrigation", reader),
                    relaysState ?:
                            throw Util.missingProperty("relays_state", "relays_state", reader),
                    relaysStateCopy,
                    relaysLastState ?:
                            throw Util.missingProperty("relays_last_state", "relays_last_state",
                                    reader),
                    formula ?: throw Util.missingProperty("formula", "formula", reader),
                    gatherOpenPercentage ?:
                            throw Util.missingProperty("gather_open_percentage",
                                    "gather_open_percentage", reader),
                    errorRange ?: throw Util.missingProperty("error_range", "error_range", reader),
                    waterDepth ?: throw Util.missingProperty("water_depth", "water_depth", reader),
                    totalFlow ?: throw Util.missingProperty("total_flow", "total_flow", reader),
                    controlState ?:
                            throw Util.missingProperty("control_state", "control_state", reader),
                    online,
                    mask0,
                    mask1,
                    null)
        }
    }

    /**
     * Writes every property as one JSON object under the same keys and in the same order as
     * options, so fromJson can read its output back.
     */
    override fun toJson(writer: JsonWriter, value_: YunNongFuRelaysInfo?) {
        // A null value is rejected with NullPointerException instead of being written as JSON
        // null. Nullable slots need the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        // Keys are written unconditionally, including the four tracked ones, so the output always
        // holds all 33 keys and reading it back takes the direct constructor path.
        writer.beginObject()
        writer.name("relays_id")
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
        intAdapter.toJson(writer, value_.relays_state_copy)
        writer.name("relays_last_state")
        intAdapter.toJson(writer, value_.relays_last_state)
        writer.name("formula")
        // formula goes through the shared String adapter, the same one that wrote relays_name.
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
        intAdapter.toJson(writer, value_.online)
        // Closes the object opened by beginObject and leaves the writer ready for the next value
        // of any enclosing structure.
        writer.endObject()
    }
}
