/*
 * Shows a trace version's product spec id as a short centered label, cut to its first six
 * characters or "--" when the id is null, in a text at least 20dp wide.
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

class TraceVersionProductSpecLabel(private val version: TraceVersion) {

    @Composable
    operator fun invoke() {
        // "ABCDEFGH" shows as "ABCDEF" and "AB12" shows whole; an empty id gives empty text,
        // because only null falls back to "--".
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
