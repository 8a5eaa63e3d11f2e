/*
 * Turns a batch selection into a no-argument function that stores the batch on the view model,
 * then calls the dismiss callback.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch

internal class PickPlantBatchAndDismiss(
    private val viewModel: TraceBatchEditViewModel,
    private val model: Agri_batch,
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.pickPlantBatch.value = model
        onDismissRequest()
    }
}
