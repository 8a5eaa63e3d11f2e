/*
 * Item content for a lazy list of varieties: each index draws a ListItem whose click runs a
 * remembered VarietyClickHandler built from the view model, item and dismiss callback. The
 * background marks the row whose id matches pickVariety, and the headline, leading and trailing
 * slots come from helper classes.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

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
import com.alrezo.tornado.model.api.agri.farm.basic.Common_variety

class VarietyItemContent(
    private val items: List<Common_variety>,
    private val viewModel: TraceProductEditViewModel,
    private val onDismissRequest: () -> Unit,
    private val pickVariety: State<Common_variety?>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items; out of range throws.
        val item = items[index]
        // Rebuilt only when the view model, item or dismiss callback changes.
        val action = remember(viewModel, item, onDismissRequest) { VarietyClickHandler(viewModel, item, onDismissRequest) }
        // animateItem needs the LazyItemScope receiver, hence with(scope).
        val clickAction = with(scope) {
            Modifier.clickable(onClick = action)
                .animateItem()
        }
        // Reading pickVariety here recomposes the row when the pick changes; with no pick every
        // row is white.
        val p = pickVariety.value
        // Highlight the currently picked variety
        val bgColor =
            if (p != null && p.id == item.id) colorResource(R.color.green_v5).copy(alpha = 0.1f) else colorResource(
                R.color.white
            )

        ListItem(
            modifier = clickAction,
            headlineContent = VarietyHeadline(item),
            leadingContent = VarietyLeading(item),
            trailingContent = VarietyTrailing(item, pickVariety),
            colors = ListItemDefaults.colors(containerColor = bgColor),
        )
    }
}
