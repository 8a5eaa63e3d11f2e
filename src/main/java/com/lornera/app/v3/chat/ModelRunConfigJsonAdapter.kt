package com.lornera.app.v3.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ModelRunConfig], providing JSON parsing and serialization.
 *
 * Fields included:
 * - provider: The provider for the model. Defaults to "cpu".
 * - numThreads: Number of threads for model execution. Defaults to 2.
 * - debug: Enables debug mode if set to true. Defaults to false.
 * - enableEndpoint: Indicates if endpoint mode is enabled. Defaults to true.
 * - endpointRule1, endpointRule2, endpointRule3: Optional configuration for endpoint rules.
 * - vadConfig: Optional configuration for Voice Activity Detection (VAD).
 *
 * Dependencies:
 * - [Moshi]: Used to obtain the adapters for the individual fields.
 *
 * Methods:
 * - toString: Returns the string representation of this adapter.
 * - fromJson: Converts a JSON input stream into a [ModelRunConfig] instance.
 * - toJson: Converts a [ModelRunConfig] instance into its JSON representation.
 */
@Suppress("unused")
class ModelRunConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ModelRunConfig>() {
    /**
     * The index of each name here is the case number in fromJson and also the bit position in the
     * mask, so the three must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider", "num_threads", "debug", "enable_endpoint", "endpoint_rule1", "endpoint_rule2", "endpoint_rule3", "vad_config")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "provider")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "numThreads")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "debug")
    /**
     * One adapter serves all three endpoint rule fields; the name passed is only a hint used for
     * lookups and error messages.
     */
    private val nullableEndpointRuleConfigAdapter: JsonAdapter<EndpointRuleConfig?> = moshi.adapter(EndpointRuleConfig::class.java, emptySet(), "endpointRule1")
    private val nullableVadRunConfigAdapter: JsonAdapter<VadRunConfig?> = moshi.adapter(VadRunConfig::class.java, emptySet(), "vadConfig")

    /**
     * Volatile so that a constructor looked up on one thread is seen by others; a race only
     * repeats the same reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ModelRunConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ModelRunConfig)"

    /**
     * 解析 JSON 流并构造 [ModelRunConfig] 对象。
     *
     * 此方法逐字段解析 JSON 数据，处理缺失字段时使用默认值，
     * 并缓存带默认值掩码的构造函数。
     *
     * @param reader [JsonReader] 用于读取 JSON 流。
     * @return 解析得到的 [ModelRunConfig] 实例。
     * @throws JsonDataException 当必填字段解析为 null 时抛出异常。
     */
    override fun fromJson(reader: JsonReader): ModelRunConfig {
        // 1. 初始化变量：基本类型字段使用占位值，以便传给底层构造函数
        // 通过 mask 追踪解析状态，初始为全 1 (0xFFFFFFFF) 表示所有字段均未读取（采用 Kotlin 默认值）
        var provider: String? = null
        // These placeholders are never used as values: when a field is absent its mask bit stays
        // set and the synthetic constructor substitutes the Kotlin default.
        var numThreads: Int? = 0
        var debug: Boolean? = false
        var enableEndpoint: Boolean? = false
        var endpointRule1: EndpointRuleConfig? = null
        var endpointRule2: EndpointRuleConfig? = null
        var endpointRule3: EndpointRuleConfig? = null
        var vadConfig: VadRunConfig? = null
        // Each of the eight fields owns one low bit, and a cleared bit means the field was read;
        // the upper 24 bits stay set because no field uses them.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        // 2. 遍历 JSON 对象并提取字段
        while (reader.hasNext()) {
            // Duplicate keys are not rejected; the last value read wins, and its bit is simply
            // cleared again.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // 处理未知字段：跳过名称和对应的值
                    reader.skipName()
                    // Unknown names are skipped, so extra keys in the input never cause a failure.
                    reader.skipValue()
                }
                0 -> {
                    // 解析 provider 字段
                    provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
                    mask = mask and 0xfffffffe.toInt() // 标记已读取
                }
                1 -> {
                    // 解析 numThreads 字段 (Int)
                    numThreads = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numThreads", "num_threads", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // 解析 debug 字段 (Boolean)
                    debug = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debug", "debug", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // 解析 enableEndpoint 字段 (Boolean)
                    enableEndpoint = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableEndpoint", "enable_endpoint", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // 解析可空对象 endpointRule1
                    endpointRule1 = nullableEndpointRuleConfigAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // 解析可空对象 endpointRule2
                    endpointRule2 = nullableEndpointRuleConfigAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    // 解析可空对象 endpointRule3
                    endpointRule3 = nullableEndpointRuleConfigAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    // 解析可空对象 vadConfig
                    vadConfig = nullableVadRunConfigAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 3. 所有字段均已读取时，直接使用主构造函数
        if (mask == 0xffffff00.toInt()) {
            return ModelRunConfig(
                provider = provider!!,
                numThreads = numThreads!!,
                debug = debug!!,
                enableEndpoint = enableEndpoint!!,
                endpointRule1 = endpointRule1,
                endpointRule2 = endpointRule2,
                endpointRule3 = endpointRule3,
                vadConfig = vadConfig,
            )
        }
        // 4. 若字段未齐全（存在默认值），则使用包含所有参数（含 mask 和 marker）的底层构造函数
        val localConstructor = this.constructorRef ?: (ModelRunConfig::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType!!,
            Boolean::class.javaPrimitiveType!!,
            Boolean::class.javaPrimitiveType!!,
            EndpointRuleConfig::class.java,
            EndpointRuleConfig::class.java,
            EndpointRuleConfig::class.java,
            VadRunConfig::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it })
        // The mask tells the synthetic constructor which arguments to replace with defaults; for
        // example, JSON holding only "debug" leaves mask 0xfffffffb, so every field except debug
        // takes its default.
        return localConstructor.newInstance(
            provider,
            numThreads,
            debug,
            enableEndpoint,
            endpointRule1,
            endpointRule2,
            endpointRule3,
            vadConfig,
            mask,
            null
        )
    }

    /**
     * toJson always writes all eight keys, including explicit nulls for the nullable fields,
     * provided the writer keeps nulls.
     */
    override fun toJson(writer: JsonWriter, value: ModelRunConfig?) {
        if (value == null) {
            // A null value is rejected here; callers that need to accept nulls should wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("num_threads")
        intAdapter.toJson(writer, value.numThreads)
        writer.name("debug")
        booleanAdapter.toJson(writer, value.debug)
        writer.name("enable_endpoint")
        booleanAdapter.toJson(writer, value.enableEndpoint)
        writer.name("endpoint_rule1")
        nullableEndpointRuleConfigAdapter.toJson(writer, value.endpointRule1)
        writer.name("endpoint_rule2")
        nullableEndpointRuleConfigAdapter.toJson(writer, value.endpointRule2)
        writer.name("endpoint_rule3")
        nullableEndpointRuleConfigAdapter.toJson(writer, value.endpointRule3)
        writer.name("vad_config")
        nullableVadRunConfigAdapter.toJson(writer, value.vadConfig)
        writer.endObject()
    }
}
