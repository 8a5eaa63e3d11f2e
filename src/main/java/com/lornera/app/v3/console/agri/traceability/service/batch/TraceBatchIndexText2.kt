/*
 * Renders a batch index the same way as TraceBatchIndexText1: a centered body-medium number in a
 * cell at least 20dp wide, padded by 2dp on each side.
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

@Composable
fun TraceBatchIndexText2(index: Int) {
    // Any digit count, and a leading minus sign for negative values, comes from the string
    // template; only the minimum width is fixed.
    Text(
        text = "${index}", modifier = Modifier
            .widthIn(min = 20.dp)
            .padding(horizontal = 2.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}
