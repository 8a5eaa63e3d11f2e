/*
 * Renders a trace code's trace version as centred, medium-sized body text.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.model.api.agri.trace.Trace_code

@Composable
fun traceCodeVersionText(model: Trace_code) {
    // toString prints the version as it is, and widthIn keeps even a single-character value at
    // least 20dp wide, with 2dp of padding on each side.
    Text(
        text = model.info.traceVersion.toString(),
        modifier = Modifier
            .widthIn(min = 20.dp)
            .padding(horizontal = 2.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}
