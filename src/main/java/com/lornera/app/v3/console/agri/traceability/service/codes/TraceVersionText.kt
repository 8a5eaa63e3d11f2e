/*
 * Compose cell that shows one trace code's version number as centered body text, read from the
 * code's info. The cell keeps a minimum width so that short values still line up with the cells
 * around them.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.lornera.app.http.model.api.agri.trace.Trace_code

@Composable
fun TraceVersionText(model: Trace_code) {
    // Because widthIn comes before padding, the 20dp minimum covers the padding as well. A
    // one-digit version fills a 20dp cell, with 16dp left for the text.
    Text(
        text = model.info.traceVersion.toString(),
        modifier = Modifier
            .widthIn(min = 20.dp)
            .padding(horizontal = 2.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}
