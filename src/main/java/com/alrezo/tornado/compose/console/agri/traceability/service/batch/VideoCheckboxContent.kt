/*
 * Shows a checkbox whose state mirrors the shared selection list and whose toggles rewrite that
 * list through VideoSelectionHandler.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.alrezo.tornado.model.api.agri.sys.Company_video

@Composable
internal fun VideoCheckboxContent(m: Company_video, tempsDelegate: MutableState<List<Company_video>>) {
    // Membership is matched by id, not by object equality.
    val checked = tempsDelegate.value.any { it.id == m.id }
    Checkbox(checked, remember(m) { VideoSelectionHandler(m, tempsDelegate) })
}
