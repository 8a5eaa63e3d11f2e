/*
 * Fetches a device's analysis result and applies it on the main thread, since it updates view
 * state.
 */
package com.alrezo.tornado.intelligent.device

import android.view.View
import com.alrezo.tornado.model.bean.AreaDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CollectorFragment.analyzeAsync(device: AreaDevice) {
    val analyze = viewModel.getAnalyzeDeviceData(device.id!!)
    withContext(Dispatchers.Main){
        analyze.getOrNull()?.let {
            viewModel.deviceDataAnalyze.value = it
        }
        // On failure the progress bar is hidden and placeholder text replaces the missing
        // statistics.
        analyze.exceptionOrNull()?.run {
            binding.progressBarAnalyze.visibility = View.GONE
            binding.textViewAnalyzeInfo.text = "暂无统计"
        }
    }
}
