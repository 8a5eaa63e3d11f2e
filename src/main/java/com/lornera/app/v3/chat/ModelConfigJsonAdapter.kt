/*
 * Converts ModelConfig to and from JSON objects with Moshi, using snake_case keys such as
 * model_type and zip_sha256 for the camelCase properties. Reading walks the object once: each key
 * is matched against a prebuilt options table, its value is parsed by a nested adapter held in a
 * field, and the result is stored in a local, while unknown keys are skipped. A bitmask records
 * which of the five defaulted constructor parameters appeared. That mask decides whether the
 * constructor is called directly or through Kotlin's defaults constructor, which is found by
 * reflection and cached in constructorRef. Writing emits every property under the same keys, in
 * constructor order.
 */
package com.lornera.app.v3.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every nested adapter is looked up from moshi once, when this adapter is built, and reused by all
 * later fromJson and toJson calls.
 */
class ModelConfigJsonAdapter(
   moshi: Moshi
) : JsonAdapter<ModelConfig>() {
   /**
    * The position of each name here is the index selectName returns, so the numbered when branches
    * in fromJson depend on this exact order; inserting or reordering a key means renumbering those
    * branches.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "enable", "type", "framework", "model_type", "version", "language", "sample_rate", "feature_dim", "quantization", "streaming", "support_punct", "total_size_mb", "zip_file", "zip_size_mb", "zip_sha256", "zip_download_url", "files", "config")

   /**
    * This one adapter serves every String property; the trailing argument is a property name that
    * Moshi uses when reporting an adapter lookup problem.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

   private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enable")

   private val listOfStringAdapter: JsonAdapter<List<@JvmSuppressWildcards String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "language")

   private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "sampleRate")

   private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "totalSizeMb")

   /**
    * The ModelFileInfo list adapter and the ModelRunConfig adapter below must be obtainable from
    * moshi, and since the lookup happens here, a failure surfaces when this adapter is
    * constructed, not when JSON is read.
    */
   private val listOfModelFileInfoAdapter: JsonAdapter<List<@JvmSuppressWildcards ModelFileInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, ModelFileInfo::class.java), emptySet(), "files")

   private val modelRunConfigAdapter: JsonAdapter<ModelRunConfig> = moshi.adapter(ModelRunConfig::class.java, emptySet(), "config")

   @Volatile
   private var constructorRef: Constructor<ModelConfig>? = null

   override fun toString(): String {
      // The capacity of 33 is the exact result length: 20 characters of GeneratedJsonAdapter, one
      // parenthesis, 11 of ModelConfig and the closing parenthesis.
      return buildString(33) {
         append("GeneratedJsonAdapter(").append("ModelConfig").append(')')
      }
   }

   /**
    * Keys may arrive in any order, and a key given twice keeps its last value. Required keys are
    * checked only after endObject, so a missing one is reported once the whole object has been
    * consumed. An explicit JSON null for any property fails the parse.
    */
   override fun fromJson(reader: JsonReader): ModelConfig {
      var id: String? = null
      var name: String? = null
      var description: String? = null
      // The five defaulted properties start non-null with a placeholder. When one is absent, the
      // defaults constructor ignores the placeholder and applies ModelConfig's own default
      // instead.
      var enable: Boolean? = false
      var type: String? = null
      var framework: String? = null
      var modelType: String? = null
      var version: String? = null
      var language: List<String>? = null
      var sampleRate: Int? = 0
      var featureDim: Int? = 0
      var quantization: String? = null
      var streaming: Boolean? = false
      var supportPunct: Boolean? = false
      var totalSizeMb: Float? = null
      var zipFile: String? = null
      var zipSizeMb: Float? = null
      var zipSha256: String? = null
      var zipDownloadUrl: String? = null
      var files: List<ModelFileInfo>? = null
      var config: ModelRunConfig? = null
      // A set bit marks a parameter with a default value that was absent from the JSON
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
         // selectName returns -1 for a key that is not in options, and 0 to 20 for the matching
         // entry of that list.
         when (reader.selectName(options)) {
            -1 -> {
               // Skipping both the name and the value lets unknown keys, even those holding nested
               // objects or arrays, pass without failing the parse.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               // An explicit null for this non-null property throws through unexpectedNull, which
               // names both the Kotlin property and the JSON key.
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
               // Clearing bit 3 records that enable, the fourth constructor parameter, was
               // present. Each bit index equals that parameter's position, so sample_rate clears
               // bit 9, feature_dim bit 10, streaming bit 12 and support_punct bit 13.
               mask0 = mask0 and 0xfffffff7.toInt()
            }
            4 -> {
               type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
            5 -> {
               framework = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("framework", "framework", reader)
            }
            6 -> {
               modelType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelType", "model_type", reader)
            }
            7 -> {
               version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
            }
            8 -> {
               language = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
            }
            9 -> {
               sampleRate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sampleRate", "sample_rate", reader)
               // 0xfffffdff has every bit set except bit 9 (0x200), which is sampleRate's
               // parameter index.
               mask0 = mask0 and 0xfffffdff.toInt()
            }
            10 -> {
               featureDim = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureDim", "feature_dim", reader)
               mask0 = mask0 and 0xfffffbff.toInt()
            }
            11 -> {
               quantization = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantization", "quantization", reader)
            }
            12 -> {
               streaming = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streaming", "streaming", reader)
               mask0 = mask0 and 0xffffefff.toInt()
            }
            13 -> {
               supportPunct = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportPunct", "support_punct", reader)
               mask0 = mask0 and 0xffffdfff.toInt()
            }
            14 -> {
               totalSizeMb = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalSizeMb", "total_size_mb", reader)
            }
            15 -> {
               zipFile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipFile", "zip_file", reader)
            }
            16 -> {
               zipSizeMb = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipSizeMb", "zip_size_mb", reader)
            }
            17 -> {
               zipSha256 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipSha256", "zip_sha256", reader)
            }
            18 -> {
               zipDownloadUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipDownloadUrl", "zip_download_url", reader)
            }
            19 -> {
               files = listOfModelFileInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("files", "files", reader)
            }
            20 -> {
               config = modelRunConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config", "config", reader)
            }
            else -> {
            }
         }
      }
      reader.endObject()
      // Every defaulted parameter was present: call the constructor directly
      if (mask0 == 0xffffc9f7.toInt()) {
         // With all five bits cleared, mask0 is -1 without 0x8, 0x200, 0x400, 0x1000 and 0x2000,
         // which gives 0xffffc9f7. If only streaming is missing, mask0 stays 0xffffd9f7, the
         // comparison fails and the else branch runs. The !! calls here cannot fail, because these
         // locals start non-null and are only ever set to non-null values.
         return ModelConfig(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            enable = enable!!,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            framework = framework ?: throw Util.missingProperty("framework", "framework", reader),
            modelType = modelType ?: throw Util.missingProperty("modelType", "model_type", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            sampleRate = sampleRate!!,
            featureDim = featureDim!!,
            quantization = quantization ?: throw Util.missingProperty("quantization", "quantization", reader),
            streaming = streaming!!,
            supportPunct = supportPunct!!,
            totalSizeMb = totalSizeMb ?: throw Util.missingProperty("totalSizeMb", "total_size_mb", reader),
            zipFile = zipFile ?: throw Util.missingProperty("zipFile", "zip_file", reader),
            zipSizeMb = zipSizeMb ?: throw Util.missingProperty("zipSizeMb", "zip_size_mb", reader),
            zipSha256 = zipSha256 ?: throw Util.missingProperty("zipSha256", "zip_sha256", reader),
            zipDownloadUrl = zipDownloadUrl ?: throw Util.missingProperty("zipDownloadUrl", "zip_download_url", reader),
            files = files ?: throw Util.missingProperty("files", "files", reader),
            config = config ?: throw Util.missingProperty("config", "config", reader)
         )
      } else {
         // Use the synthetic defaults constructor, which fills in the parameters flagged in mask0
         @Suppress("UNCHECKED_CAST")
         val localConstructor: Constructor<ModelConfig> = this.constructorRef ?: ModelConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Float::class.javaPrimitiveType, String::class.java, Float::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java, ModelRunConfig::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
         // The parameter types in the lookup above must mirror ModelConfig's constructor exactly,
         // followed by the Int mask and the marker type, so any change to a property has to be
         // made there too. The mask0 argument tells the constructor which parameters to replace
         // with defaults, and the marker argument is always null. Any exception thrown inside
         // ModelConfig's constructor arrives wrapped in InvocationTargetException.
         return localConstructor.newInstance(
            /* id = */ id ?: throw Util.missingProperty("id", "id", reader),
            /* name = */ name ?: throw Util.missingProperty("name", "name", reader),
            /* description = */ description ?: throw Util.missingProperty("description", "description", reader),
            /* enable = */ enable,
            /* type = */ type ?: throw Util.missingProperty("type", "type", reader),
            /* framework = */ framework ?: throw Util.missingProperty("framework", "framework", reader),
            /* modelType = */ modelType ?: throw Util.missingProperty("modelType", "model_type", reader),
            /* version = */ version ?: throw Util.missingProperty("version", "version", reader),
            /* language = */ language ?: throw Util.missingProperty("language", "language", reader),
            /* sampleRate = */ sampleRate,
            /* featureDim = */ featureDim,
            /* quantization = */ quantization ?: throw Util.missingProperty("quantization", "quantization", reader),
            /* streaming = */ streaming,
            /* supportPunct = */ supportPunct,
            /* totalSizeMb = */ totalSizeMb ?: throw Util.missingProperty("totalSizeMb", "total_size_mb", reader),
            /* zipFile = */ zipFile ?: throw Util.missingProperty("zipFile", "zip_file", reader),
            /* zipSizeMb = */ zipSizeMb ?: throw Util.missingProperty("zipSizeMb", "zip_size_mb", reader),
            /* zipSha256 = */ zipSha256 ?: throw Util.missingProperty("zipSha256", "zip_sha256", reader),
            /* zipDownloadUrl = */ zipDownloadUrl ?: throw Util.missingProperty("zipDownloadUrl", "zip_download_url", reader),
            /* files = */ files ?: throw Util.missingProperty("files", "files", reader),
            /* config = */ config ?: throw Util.missingProperty("config", "config", reader),
            /* mask0 = */ mask0,
            /* DefaultConstructorMarker = */ null
         )
      }
   }

   /**
    * Writes all 21 properties under the same keys that fromJson reads, so its output can be parsed
    * back by fromJson. A null top-level value is rejected here rather than written as JSON null.
    */
   override fun toJson(writer: JsonWriter, value_: ModelConfig?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // No key is left out, even when its value equals a constructor default, so defaulted
      // properties always appear explicitly in the output.
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value_.id)
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("description")
      stringAdapter.toJson(writer, value_.description)
      writer.name("enable")
      booleanAdapter.toJson(writer, value_.enable)
      writer.name("type")
      stringAdapter.toJson(writer, value_.type)
      writer.name("framework")
      stringAdapter.toJson(writer, value_.framework)
      writer.name("model_type")
      stringAdapter.toJson(writer, value_.modelType)
      writer.name("version")
      stringAdapter.toJson(writer, value_.version)
      writer.name("language")
      listOfStringAdapter.toJson(writer, value_.language)
      writer.name("sample_rate")
      intAdapter.toJson(writer, value_.sampleRate)
      writer.name("feature_dim")
      intAdapter.toJson(writer, value_.featureDim)
      writer.name("quantization")
      stringAdapter.toJson(writer, value_.quantization)
      writer.name("streaming")
      booleanAdapter.toJson(writer, value_.streaming)
      writer.name("support_punct")
      booleanAdapter.toJson(writer, value_.supportPunct)
      writer.name("total_size_mb")
      floatAdapter.toJson(writer, value_.totalSizeMb)
      writer.name("zip_file")
      stringAdapter.toJson(writer, value_.zipFile)
      writer.name("zip_size_mb")
      floatAdapter.toJson(writer, value_.zipSizeMb)
      writer.name("zip_sha256")
      stringAdapter.toJson(writer, value_.zipSha256)
      writer.name("zip_download_url")
      stringAdapter.toJson(writer, value_.zipDownloadUrl)
      writer.name("files")
      listOfModelFileInfoAdapter.toJson(writer, value_.files)
      writer.name("config")
      modelRunConfigAdapter.toJson(writer, value_.config)
      writer.endObject()
   }
}
