/*
 * Turns a checkbox toggle into a new selection list, appending the video when checked and removing
 * it when unchecked.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.sys.Company_video

/**
 * 批量视频选择监听器。
 * <p>
 * 勾选时把视频加入已选列表，取消勾选时从列表中移除。
 */
internal class VideoCheckedListener(
    private val m: Company_video,
    private val temps: MutableState<List<Company_video>>
) : (Boolean) -> Unit {
    override fun invoke(values: Boolean) {
        val newPicked = if (values) {
            temps.value + m
        } else {
            temps.value - m
        }
        // The state sees a change because it gets a new list rather than an in-place edit.
        temps.value = newPicked
    }
}
