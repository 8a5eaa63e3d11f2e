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

/**
 * Renders a short form of a version's uuid as centered table-cell text.
 */
internal class TraceVersionUuidText(
    private val model: TraceVersion
) {
    @Composable
    operator fun invoke() {

        // Keeps at most the first 8 characters: "1234567890ab" shows "12345678". A shorter uuid is
        // shown whole, an empty one shows empty text, and only a null uuid shows "--".
        val uuid = model.uuid?.take(8) ?: "--"

        Text(
            text = uuid,
            modifier = Modifier
                .widthIn(min = 20.dp)
                .padding(horizontal = 2.dp),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
    }
}
