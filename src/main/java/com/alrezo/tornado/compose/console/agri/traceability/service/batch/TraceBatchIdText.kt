/*
 * Shows a trace batch's numeric id as centered medium body text.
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

import com.alrezo.tornado.model.api.agri.trace.Trace_batch

@Composable
private fun TraceBatchIdText(model: Trace_batch) {
    // The 20dp minimum width stops a short id such as 7 from shrinking the cell below that size.
    // The 2dp horizontal padding, with none vertically, keeps it apart from its neighbours.
    Text(
        text = model.id.toString(),
        modifier = Modifier
            .widthIn(min = 20.dp)
            .padding(2.dp, 0.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}
