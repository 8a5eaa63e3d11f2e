/*
 * Shows one row of the specs sheet: an edit button that opens an EditSpec editor and a done icon
 * that calls the caller's update. A per-row show flag controls whether the editor is shown. The
 * save callback handed to EditSpec copies the product's specs into the shared specsState and
 * lowers that flag.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.lornera.app.http.model.api.agri.trace.TraceSpecification
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.rememberCommonShowState

/**
 * Holds no specs of its own. The list lives in the caller's specsState, which this row replaces on
 * save, and update is called only from the done icon.
 */
@Composable
internal fun SpecsSheetRow(
    traceProduct: Trace_product,
    model: TraceProductViewModel,
    update: () -> Unit,
    specsState: MutableState<List<TraceSpecification>>,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        // Remembered per row, so the open or closed state survives recomposition.
        val traceProductState = rememberCommonShowState()

        // EditSpec is composed only while show is true, and the edit button is what sets it.
        if (traceProductState.show) {
            // The lambda captures the current traceProduct, row state and specsState, and runs
            // only when EditSpec calls it.
            val save = {


                saveSpecs(traceProduct, traceProductState, specsState)


            }
            EditSpec(traceProduct, null, save, model = model)
        }

        // Raising the flag does nothing until the next recomposition composes EditSpec above.
        // Pressing again while the editor is open changes nothing.
        OutlinedButton(onClick = {
            traceProductState.show = true

        }, content = {
            Text("编辑")
        })

        // This only calls update; copying specs into specsState happens in saveSpecs.
        IconButton(onClick = {
            update()
        }, content = {
            Icon(painter = painterResource(id = R.drawable.done_resource), "保存规格", modifier = Modifier.size(20.dp))
        })
    }

}

// Copies the product's specs into the sheet state and closes the editor.
private fun saveSpecs(
    traceProduct: Trace_product,
    traceProductState: CommonShowState,
    specsState: MutableState<List<TraceSpecification>>,
) {
    // Reads the product's specs at the moment of saving, so whatever they hold then replaces the
    // whole sheet list. Assigning a new value recomposes anything reading specsState.
    traceProduct.info.specs.let {
        specsState.value = it

        // Hiding the state takes EditSpec out of composition, closing the editor after the copy.
        traceProductState.show = false
    }

}

/**
 * Reading value inside a composable subscribes the caller to later changes of the title.
 */
internal fun MutableState<String>.showSpecsSheetTitle(): String {
    return this.value
}

private fun MutableState<List<TraceSpecification>>.showSpecsSheetSpecs(): List<TraceSpecification> {
    return this.value
}
