/*
 * Shows a version's number as a single centred Text. An instance is built for one model and drawn
 * by calling it inside a composable.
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

class TraceVersionNumberContent(private val model: TraceVersion) {
    @Composable
    operator fun invoke() {
        // widthIn(20.dp) sets only a minimum width, so short numbers share a common cell width
        // while longer ones grow.
        Text(
            text = model.version.toString(),
            modifier = Modifier
                .widthIn(20.dp)
                .padding(horizontal = 2.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
