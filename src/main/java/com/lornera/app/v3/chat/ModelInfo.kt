/*
 * Joins a parsed model config with the local directory its files sit in, and turns each file role
 * into an absolute path inside that directory.
 */
package com.lornera.app.v3.chat

import java.io.File

/**
 * 加载后的模型信息
 */
data class ModelInfo(
    val config: ModelConfig,
    val localDir: File,
    val isCached: Boolean
) {
    val modelType: String get() = config.modelType
    
    /**
     * 获取模型文件路径
     */
    fun getModelPath(fileName: String): String {
        // The path is built without checking that the file exists.
        return File(localDir, fileName).absolutePath
    }
    
    /**
     * 获取编码器路径
     */
    fun getEncoderPath(): String? = findFileWithRole("encoder")
    
    /**
     * 获取解码器路径
     */
    fun getDecoderPath(): String? = findFileWithRole("decoder")
    
    /**
     * 获取联合网络路径
     */
    fun getJoinerPath(): String? = findFileWithRole("joiner")
    
    /**
     * 获取 tokens 路径
     */
    fun getTokensPath(): String? = findFileWithRole("tokens")
    
    /**
     * 获取单模型路径
     */
    fun getSingleModelPath(): String? = findFileWithRole("model")
    
    private fun findFileWithRole(role: String): String? {
        // Uses the first entry whose role matches exactly; if no entry has that role, such as
        // "joiner", the result is null.
        return config.files.find { it.role == role }?.let {
            getModelPath(it.name)
        }
    }
}
