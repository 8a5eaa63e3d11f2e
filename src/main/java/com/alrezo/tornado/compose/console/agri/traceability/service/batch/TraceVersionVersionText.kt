/*
 * Renders a version's version field as centered text. It uses the same minimum width, padding and
 * style as TraceVersionUuidText, so the two cells share one layout.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.model.api.agri.trace.TraceVersion

internal class TraceVersionVersionText(
    private val model: TraceVersion
) {
    @Composable
    operator fun invoke() {

        Text(
            text = model.version.toString(),
            modifier = Modifier
                .widthIn(min = 20.dp)
                .padding(horizontal = 2.dp),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
    }
}
