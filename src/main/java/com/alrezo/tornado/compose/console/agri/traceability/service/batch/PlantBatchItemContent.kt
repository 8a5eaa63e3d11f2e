/*
 * Draws one row of a lazy list of plant batches: it takes the batch at the given index, gives the
 * row a remembered click handler and item animation, and tints the row when its id matches the
 * picked batch. The headline, supporting and trailing slots are handed to separate composables,
 * and the trailing slot also gets the picked-batch state.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.alrezo.tornado.R
import com.alrezo.tornado.model.api.agri.farm.batch.Agri_batch

@Composable
internal fun LazyItemScope.PlantBatchItemContent(
    items: List<Agri_batch>,
    index: Int,
    viewModel: TraceBatchEditViewModel,
    onDismissRequest: () -> Unit,
    pickAgriBatch: State<Agri_batch?>
) {
    // This throws if index is outside items, so the caller must pass an index into this same list.
    val agriBatch = items[index]
    // The handler is keyed on all three inputs, so it is rebuilt only when one of them changes and
    // not on every recomposition.
    val onClick = remember(viewModel, agriBatch, onDismissRequest) {
        PlantBatchClickHandler(
            viewModel = viewModel,
            agriBatch = agriBatch,
            onDismissRequest = onDismissRequest
        )
    }
    // animateItem comes from the LazyItemScope receiver, which is why this function is declared as
    // an extension of that scope.
    val model = Modifier
        .clickable(onClick = onClick)
        .animateItem()
    // Reading value during composition makes the row recompose whenever a different batch is
    // picked; a null selection falls through to the white branch.
    val pickedAgriBatch = pickAgriBatch.value
    // The picked batch gets a light green background, all others stay white
    val colors = if (pickedAgriBatch != null && pickedAgriBatch.id == agriBatch.id) {
        // copy(0.1f) sets the alpha, so the tint is green_v5 at 10% opacity.
        ListItemDefaults.colors(
            containerColor = colorResource(id = R.color.green_v5).copy(0.1f)
        )
    } else {
        ListItemDefaults.colors(containerColor = colorResource(id = R.color.white))
    }

    ListItem(
        modifier = model,
        colors = colors,
        headlineContent = { PlantBatchHeadline(agriBatch) },
        supportingContent = { PlantBatchSupporting(agriBatch) },
        trailingContent = { PlantBatchTrailing(batch = agriBatch, pickAgriBatch = pickAgriBatch) }
    )
}
