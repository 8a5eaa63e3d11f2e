/*
 * Shows the first eight characters of a version's uuid, or "--" when it has none, as a centred
 * Text drawn by calling the instance.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.lornera.app.http.model.api.agri.trace.TraceVersion

class TraceVersionUuidContent(private val model: TraceVersion) {
    @Composable
    operator fun invoke() {
        // take(8) returns the whole string when it is shorter, so short uuids show in full. The
        // sizing matches the version-number cell.
        Text(
            text = model.uuid?.take(8) ?: "--",
            modifier = Modifier
                .widthIn(20.dp)
                .padding(horizontal = 2.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }

}
