/*
 * Renders a compact, centered label for a trace version's product spec id, showing at most its
 * first six characters, or "--" when the id is null. Callers build it with a version, then invoke
 * it as a composable.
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

import kotlin.text.take

class TraceVersionProductSpecText(val version: TraceVersion) {

    @Composable
    operator fun invoke() {
        // For example, "ABCDEFGH" displays as "ABCDEF", while a four-character id shows whole; the
        // minimum width keeps short text at least 20dp wide.
        Text(
            text = version.productSpecId?.take(6) ?: "--",
            modifier = Modifier
                .widthIn(min = 20.dp)
                .padding(horizontal = 2.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
