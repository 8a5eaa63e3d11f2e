/*
 * Reads a bundled JSON catalogue of speech models, works out which ones already sit unpacked under
 * the app's files directory, and downloads, hash-checks and unpacks the rest, publishing each
 * phase through a StateFlow. initialize must run first, because downloadAllModels returns a
 * failure ("配置未加载") until modelsConfig is set. Each missing model goes through download, SHA-256
 * compare, extract and file check, and any failure deletes both the staged zip and the partial
 * model directory. Cancelling closes the stored OkHttp Call; the read loop turns that into an
 * InterruptedIOException, which downloadAllModels returns as a failed Result without moving the
 * state to Error.
 */
package com.lornera.app.v3.chat

import android.content.Context
import android.util.Log
import com.lornera.app.moshi.fromJson
import com.alrezo.tornado.model.http.getDownloaderOkHttpClient
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.security.MessageDigest
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Call
import okhttp3.Request
import okio.buffer
import okio.sink

/** 按需模型下载管理器 */
class AsrModelManager(private val context: Context) {

    /**
     * Single source of UI state, written by initialize, downloadAllModels, retry, clearCache and
     * resetState.
     */
    private val _state = MutableStateFlow<ModelManagerState>(ModelManagerState.Idle)
    val state: StateFlow<ModelManagerState> = _state

    /**
     * Null until initialize parses the catalogue; downloadAllModels depends on it.
     */
    private var modelsConfig: SherpaModelsConfig? = null
    /**
     * Recomputed on each access; each model gets its own subdirectory named by its id.
     */
    private val modelsDir: File
        get() = File(context.filesDir, MODELS_DIR)

    //当前下载任务的 Call，用于取消
    private var currentDownloadCall: Call? = null
    /**
     * Set only when the catalogue has an enabled VAD block; otherwise it keeps its previous value,
     * null at first.
     */
    var vadModelInfo: ModelInfo? = null
        private set

    /**
     * 加载配置并检查缓存
     */
    suspend fun initialize(): Result<List<ModelInfo>> = withContext(Dispatchers.IO) {
        try {
            _state.value = ModelManagerState.LoadingConfig

            // The catalogue is read from assets, so its contents ship with the app rather than
            // coming from the network.
            val configJson = context.assets.open(MODELS_JSON).bufferedReader().use { it.readText() }
            val config = configJson.fromJson<SherpaModelsConfig>()
            modelsConfig = config

            // A null config gives an empty list, and all() over an empty list is true, so the
            // state becomes Ready(emptyList()).
            val models = config?.models ?: emptyList()

            // Load VAD config pointing to built-in file
            config?.vad?.let { vad ->
                if (vad.enable) {
                    // The VAD entry is never downloaded. It gets a ModelInfo rooted at filesDir
                    // and marked cached, with no URL or hash, and its single file entry holds the
                    // asset's file name.
                    Log.d(TAG, "VAD model will be loaded from assets: ${vad.modelFile}")
                    // Construct fake ModelConfig for VAD
                    val vadModelConfig = ModelConfig(
                        id = vad.id,
                        name = vad.name,
                        description = vad.description,
                        enable = true,
                        type = "vad",
                        framework = "sherpa-onnx",
                        modelType = "silero-vad",
                        version = "1.0",
                        language = emptyList(),
                        quantization = "",
                        totalSizeMb = 0f,
                        zipSizeMb = 0f,
                        zipDownloadUrl = "", // No download url
                        zipFile = "",
                        zipSha256 = "",
                        files = listOf(
                            ModelFileInfo(
                                name = vad.modelFile,
                                sizeBytes = 0,
                                sizeMb = 0f,
                                sha256 = "",
                                role = "model"
                            )
                        ),
                        config = ModelRunConfig(vadConfig = vad.config)
                    )
                    // Mark as cached since it's in assets
                    vadModelInfo = ModelInfo(vadModelConfig, context.filesDir, isCached = true)
                }
            }

            // Every catalogue model, enabled or not, is checked here, so one disabled uncached
            // model keeps the state at Idle.
            val modelInfoList = models.map { model ->
                val modelDir = File(modelsDir, model.id)
                val isCached = checkModelCached(modelDir, model)
                ModelInfo(model, modelDir, isCached)
            }

            // For example, two models with one cached gives Idle, and the caller must then call
            // downloadAllModels.
            val allCached = modelInfoList.all { it.isCached }
            _state.value =
                if (allCached) ModelManagerState.Ready(modelInfoList) else ModelManagerState.Idle

            Result.success(modelInfoList)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to initialize model manager", e)
            // Missing assets and parse errors are not thrown; they end in the Error state and a
            // failure Result.
            _state.value = ModelManagerState.Error("配置加载失败: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * 下载模型（跳过 VAD，仅下载 enable 的模型）
     */
    suspend fun downloadAllModels(): Result<List<ModelInfo>> = withContext(Dispatchers.IO) {
        // Returns a failure without touching the state when initialize has not set modelsConfig.
        val config =
            modelsConfig ?: return@withContext Result.failure(Exception("配置未加载"))

        try {
            modelsDir.mkdirs()

            val results = mutableListOf<ModelInfo>()
            // Disabled models are skipped entirely and are left out of the returned list.
            val enableModels = config.models.filter { it.enable }
            val modelsToDownload = enableModels.filter { model ->
                !checkModelCached(File(modelsDir, model.id), model)
            }

            // Calculate total size for overall progress
            val totalModelsCount = modelsToDownload.size
            // The MB total is a float sum shown to the UI, while totalBytes truncates each size to
            // whole MB first, so 12.7 MB counts as 12 × 1048576 = 12582912 bytes.
            val totalZipSizeMb = modelsToDownload.sumOf { it.zipSizeMb.toDouble() }.toFloat()
            val totalBytes = modelsToDownload.sumOf { it.zipSizeMb.toLong() * 1024L * 1024L }
            var downloadedBytes = 0L
            var currentModelIndex = 0

            // Cache status is checked again per model, and currentModelIndex counts only
            // downloads, so a cached model listed first does not advance the "1 of N" counter.
            for ((_, model) in enableModels.withIndex()) {
                val modelDir = File(modelsDir, model.id)
                val isCached = checkModelCached(modelDir, model)

                if (isCached) {
                    Log.d(TAG, "Model ${model.id} already cached, skipping")
                    results.add(ModelInfo(model, modelDir, isCached = true))
                } else {
                    val zipSizeBytes = model.zipSizeMb.toLong() * 1024L * 1024L

                    // Example: models of 10 MB and 30 MB give 40 MiB total; halfway through the
                    // second, (10 + 15) / 40 = 0.625. An unknown length reports -1, which coerceIn
                    // turns into 0, so overall progress holds at the finished models' bytes.
                    downloadAndExtractModel(model, modelDir) { progress ->
                        val currentModelProgress =
                            (zipSizeBytes * progress.coerceIn(0f, 1f)).toLong()
                        val totalProgress =
                            (downloadedBytes + currentModelProgress).toFloat() / totalBytes

                        _state.value = ModelManagerState.Downloading(
                            currentModel = currentModelIndex + 1,
                            totalModels = totalModelsCount,
                            modelName = model.name,
                            progress = totalProgress,
                            totalSizeMb = totalZipSizeMb
                        )
                    }

                    // Advanced only after the whole model succeeds, using the catalogue size
                    // rather than the bytes actually received.
                    downloadedBytes += zipSizeBytes
                    results.add(ModelInfo(model, modelDir, isCached = true))
                    currentModelIndex++
                }
            }

            // The Ready list holds only enabled models, in catalogue order.
            _state.value = ModelManagerState.Ready(results)
            Result.success(results)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to download models", e)
            // 取消不是错误，不需要更新状态
            if (e !is InterruptedIOException) {
                _state.value = ModelManagerState.Error("下载失败: ${e.message}")
            }
            // The exception is returned inside the Result rather than rethrown, cancellation
            // included.
            Result.failure(e)
        }
    }

    /**
     * 重试下载
     */
    suspend fun retry(): Result<List<ModelInfo>> {
        // Resetting to Idle first moves the UI out of Error before the same download path runs;
        // models finished by the failed run are found cached and skipped.
        _state.value = ModelManagerState.Idle
        return downloadAllModels()
    }

    /**
     * 获取已缓存的模型目录
     */
    fun getCachedModelDir(modelId: String): File? {
        val modelDir = File(modelsDir, modelId)
        // Only checks that the directory exists and is non-empty, unlike checkModelCached, which
        // checks each listed file.
        return if (modelDir.exists() && modelDir.list()?.isNotEmpty() == true) {
            modelDir
        } else null
    }

    /**
     * 清除模型缓存
     */
    fun clearCache() {
        // Removes only the downloaded models; modelsConfig stays loaded, so downloadAllModels can
        // run again without another initialize.
        modelsDir.deleteRecursively()
        _state.value = ModelManagerState.Idle
        Log.d(TAG, "Model cache cleared")
    }

    /**
     * 重置状态为 Idle
     */
    fun resetState() {
        // Cancelling before setting Idle means an interrupted downloadAllModels leaves Idle in
        // place, because it does not write Error for InterruptedIOException.
        cancelDownload()
        _state.value = ModelManagerState.Idle
    }

    fun cancelDownload() {
        // Reaches only an HTTP transfer in progress; during hashing or extraction
        // currentDownloadCall is already null and this does nothing.
        currentDownloadCall?.cancel()
        currentDownloadCall = null
        Log.d(TAG, "Download cancelled")
    }

    /**
     * Cached means the directory is non-empty and every file listed in model.files exists with
     * nonzero length. Sizes and hashes are not compared, and an empty files list with a non-empty
     * directory counts as cached.
     */
    private fun checkModelCached(modelDir: File, model: ModelConfig): Boolean {
        if (!modelDir.exists()) return false
        val files = modelDir.list() ?: return false
        if (files.isEmpty()) return false

        // 检查关键文件是否存在
        val keyFiles = model.files.map { it.name }
        return keyFiles.all { fileName ->
            val file = File(modelDir, fileName)
            file.exists() && file.length() > 0
        }
    }

    private suspend fun downloadAndExtractModel(
        model: ModelConfig,
        targetDir: File,
        onProgress: (Float) -> Unit = {}
    ) {
        val zipUrl = model.zipDownloadUrl
        // The zip is staged in cacheDir under the catalogue's zipFile name and deleted on both
        // success and failure.
        val zipFile = File(context.cacheDir, model.zipFile)

        try {
            // 1. 下载 ZIP 文件
            Log.d(TAG, "Downloading model from: $zipUrl")
            downloadFile(zipUrl, zipFile, onProgress)

            // 2. SHA256 校验
            Log.d(TAG, "Verifying zip SHA256...")
            val zipSha256 = calculateSha256(zipFile)
            // calculateSha256 already returns uppercase hex, and uppercasing the catalogue value
            // makes the comparison case-insensitive.
            if (zipSha256.uppercase() != model.zipSha256.uppercase()) {
                throw Exception("ZIP 文件校验失败: expected ${model.zipSha256}, got $zipSha256")
            }

            // 3. 解压 ZIP 文件
            Log.d(TAG, "Extracting model to: ${targetDir.absolutePath}")
            targetDir.mkdirs()
            // Entries overwrite any same-named files already in targetDir.
            extractZip(zipFile, targetDir)

            // 4. 校验解压后的文件
            Log.d(TAG, "Verifying extracted files...")
            verifyExtractedFiles(targetDir, model)

            // 5. 清理 ZIP 文件
            zipFile.delete()

            Log.d(TAG, "Model ${model.id} downloaded and extracted successfully")
        } catch (e: Exception) {
            // 清理失败的文件
            zipFile.delete()
            // Removing the whole directory makes checkModelCached false, so the next attempt
            // starts from scratch. Rethrowing stops downloadAllModels at the first failed model,
            // and later models are not attempted.
            targetDir.deleteRecursively()
            throw e
        }
    }

    /**
     * Blocking network call that runs on the IO dispatcher inherited from downloadAllModels. It
     * stores the Call so that cancelDownload, called from elsewhere, can reach it.
     */
    private fun downloadFile(url: String, targetFile: File, onProgress: (Float) -> Unit) {
        val request = Request.Builder().url(url).build()
        val call = getDownloaderOkHttpClient().newCall(request)
        currentDownloadCall = call

        try {
            val response = call.execute()

            if (!response.isSuccessful) {
                throw Exception("下载失败: HTTP ${response.code}")
            }

            val body = response.body ?: throw Exception("响应体为空")
            // OkHttp reports -1 when the server sends no length.
            val totalSize = body.contentLength()

            Log.d(TAG, "Downloading $url, contentLength: $totalSize")

            var downloadedSize = 0L

            targetFile.sink().buffer().use { sink ->
                body.source().use { source ->
                    val buffer = ByteArray(8192)
                    var lastProgressTime = 0L
                    var lastReportedBytes = 0L

                    var bytesRead: Long
                    // read returns the number of bytes filled, or -1 at the end of the stream.
                    while (source.read(buffer).also { bytesRead = it.toLong() } != -1) {
                        // 检查是否被取消
                        if (call.isCanceled()) {
                            throw InterruptedIOException("下载已取消")
                        }

                        sink.write(buffer, 0, bytesRead.toInt())
                        downloadedSize += bytesRead

                        // 限制进度更新频率（每100KB或每200ms更新一次）
                        val currentTime = System.currentTimeMillis()
                        // The first read always reports, because lastProgressTime starts at 0. At
                        // 1 MB/s with 8 KB reads, the 100 KB threshold is crossed about every 0.1
                        // s. The last clause forces a report at exactly 1.0 when the length is
                        // known.
                        val shouldUpdate = (downloadedSize - lastReportedBytes > 100 * 1024) ||
                                (currentTime - lastProgressTime > 200) ||
                                (totalSize > 0 && downloadedSize == totalSize)

                        if (shouldUpdate) {
                            val progress = if (totalSize > 0) {
                                downloadedSize.toFloat() / totalSize.toFloat()
                            } else {
                                -1f // 未知大小，使用-1表示无确定进度
                            }
                            Log.d(
                                TAG,
                                "Download progress: $downloadedSize / $totalSize = $progress"
                            )
                            // Runs on the download thread; in downloadAllModels it writes the
                            // StateFlow directly.
                            onProgress(progress)
                            lastProgressTime = currentTime
                            lastReportedBytes = downloadedSize
                        }
                    }
                }
            }

            // 确保最终进度为 1.0f
            onProgress(1f)
            Log.d(TAG, "Download completed: $downloadedSize bytes")
        } catch (e: IOException) {
            // A cancel that closes the socket mid-read can surface as a plain IOException. Mapping
            // it to InterruptedIOException lets callers treat it as cancellation. Non-IO
            // exceptions, such as the HTTP status error, pass through unchanged.
            throw if (call.isCanceled() && e !is InterruptedIOException) {
                InterruptedIOException("下载已取消")
            } else {
                e
            }
        } finally {
            // Cleared on every exit, so a later cancelDownload cannot act on a finished Call.
            currentDownloadCall = null
        }
    }

    private fun extractZip(zipFile: File, targetDir: File) {
        // Entries are processed in archive order. Parent directories are created before each file
        // is written, so archives without directory entries still extract.
        ZipInputStream(zipFile.inputStream().buffered()).use { zis ->
            var entry = zis.nextEntry
            while (entry != null) {
                val newFile = File(targetDir, entry.name)

                // 确保路径在目标目录内（防止 zip slip 攻击）
                if (!newFile.canonicalPath.startsWith(targetDir.canonicalPath)) {
                    throw SecurityException("Zip entry path escape detected: ${entry.name}")
                }

                if (entry.isDirectory) {
                    newFile.mkdirs()
                } else {
                    newFile.parentFile?.mkdirs()
                    newFile.outputStream().buffered().use { output ->
                        zis.copyTo(output)
                    }
                }

                // Skips any unread data of the current entry before advancing to the next one.
                zis.closeEntry()
                entry = zis.nextEntry
            }
        }
    }

    /**
     * Applies the same checks as checkModelCached but throws, naming the first missing or empty
     * file, which triggers cleanup in downloadAndExtractModel.
     */
    private fun verifyExtractedFiles(modelDir: File, model: ModelConfig) {
        model.files.forEach { fileInfo ->
            val file = File(modelDir, fileInfo.name)
            if (!file.exists()) {
                throw Exception("缺少文件: ${fileInfo.name}")
            }
            if (file.length() == 0L) {
                throw Exception("文件为空: ${fileInfo.name}")
            }
        }
    }

    private fun calculateSha256(file: File): String {
        // Streams the file in 8 KB chunks so a large zip is never held in memory. Each digest byte
        // becomes two hex digits, for example 0x0A becomes "0a" and then "0A", giving 64
        // characters in all.
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read: Int
            while (input.read(buffer).also { read = it } != -1) {
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }.uppercase()
    }

    companion object {
        private const val TAG = "AsrModelManager"
        /**
         * MODELS_DIR is resolved under filesDir, while MODELS_JSON is an asset name.
         */
        private const val MODELS_DIR = "sherpa_models"
        private const val MODELS_JSON = "sherpa-asr-models.json"
    }
}
