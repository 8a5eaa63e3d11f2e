/*
 * Builds the row content for a version's action label, choosing one of two fixed texts by whether
 * the version has a uuid.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.alrezo.tornado.model.api.agri.trace.TraceVersion

internal fun TraceVersionActionLabel(
    model: TraceVersion,
): @Composable RowScope.() -> Unit = {
    if (model.uuid == null) {
        Text(text = "溯源数据维护")
    } else {
        Text(text = "查看版本")
    }
}
