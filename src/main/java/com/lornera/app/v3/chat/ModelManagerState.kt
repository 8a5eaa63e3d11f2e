/*
 * Closed set of manager states: idle, loading config, downloading one of several models with
 * progress, ready with the loaded models, or failed with a message.
 */
package com.lornera.app.v3.chat

/**
 * 模型管理器状态
 */
sealed class ModelManagerState {
    data object Idle : ModelManagerState()
    data object LoadingConfig : ModelManagerState()
    
    data class Downloading(
        val currentModel: Int,
        val totalModels: Int,
        val modelName: String,
        val progress: Float,
        val totalSizeMb: Float
    ) : ModelManagerState()
    
    data class Ready(
        val models: List<ModelInfo>
    ) : ModelManagerState()
    
    data class Error(val message: String) : ModelManagerState()
}
