/*
 * Renders a batch's numeric id as centered medium body text; the class only holds the model and
 * draws it when invoked from a composable.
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
import com.lornera.app.http.model.api.agri.trace.Trace_batch

internal class TraceBatchIdText(
    private val model: Trace_batch
) {

    @Composable
    operator fun invoke() {
        // A one-digit id still takes at least 20dp, plus 2dp padding on each side.
        Text(
            text = model.id.toString(),
            modifier = Modifier
                .widthIn(min = 20.dp)
                .padding(horizontal = 2.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
