/*
 * Draws one lazy-list row for the Agri_batch at a given index, tinted when its id matches
 * pickAgriBatch. Tapping runs a PlantBatchClickAction made from the view model, the item and the
 * dismiss callback, and the trailing slot also reads the picked state.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.alrezo.tornado.R

class PlantBatchListItem(
    private val items: List<Agri_batch>,
    private val viewModel: TraceBatchEditViewModel,
    private val onDismissRequest: () -> Unit,
    private val pickAgriBatch: State<Agri_batch?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or this throws IndexOutOfBoundsException.
        val item = items[index]
        // Keyed on all three inputs, so the same action object survives recomposition until one of
        // them changes.
        val onClick = remember(viewModel, item, onDismissRequest) {
            PlantBatchClickAction(viewModel = viewModel, item = item, onDismissRequest = onDismissRequest)
        }
        // animateItem exists only inside LazyItemScope, hence with(scope).
        val animatedModifier = with(scope) { Modifier.clickable(onClick = onClick).animateItem() }
        // A null pick selects no row, and matching is by id, not by object.
        val isSelected = pickAgriBatch.value?.id == item.id
        val containerColor = if (isSelected) {
            colorResource(R.color.green_v5).copy(alpha = 0.1f)
        } else {
            colorResource(R.color.white)
        }
        ListItem(
            modifier = animatedModifier,
            headlineContent = { PlantBatchHeadline(item) },
            supportingContent = { PlantBatchSupporting(item) },
            trailingContent = { PlantBatchTrailing(item, pickAgriBatch) },
            leadingContent = null,
            overlineContent = null,
            colors = ListItemDefaults.colors(
                containerColor = containerColor
            ),
        )

    }
}
