/*
 * Shows a checkbox for one video, checked when the shared selection list holds an entry with the
 * same id, and passes toggles to a VideoCheckedListener that replaces that list.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.lornera.app.http.model.api.agri.sys.Company_video

/**
 * 视频条目复选框视图。
 * <p>
 * 提供批量视频选择的勾选功能。
 */
internal class VideoCheckboxContent(
    private val m: Company_video,
    private val temps: MutableState<List<Company_video>>
) {

    @Composable
    operator fun invoke() {
        // Compared by id, not equality.
        val checked = temps.value.find {
            it.id == m.id
        } != null
        val onCheckedChange = remember(m) {
            VideoCheckedListener(m, temps)
        }
        Checkbox(checked, onCheckedChange)
    }
}
