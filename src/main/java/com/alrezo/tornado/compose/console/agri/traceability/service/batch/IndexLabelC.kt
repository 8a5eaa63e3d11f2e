/*
 * Turns an index into a composable lambda that draws it as centred body-medium text, with the same
 * layout as IndexLabelA and IndexLabelB.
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

/**
 * The index is fixed when the lambda is created. Its minimum width of 20 dp and 2 dp side padding
 * give labels in a column a shared slot width.
 */
internal fun IndexLabelC(
    index: Int): @Composable () -> Unit = {
        Text(
            index.toString(),
            modifier = Modifier
                .widthIn(min = 20.dp)
                .padding(horizontal = 2.dp),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
