/*
 * Renders one variety row of a lazy list, tinting it green at 10% alpha when its id equals the
 * picked variety's id and white otherwise. The headline, leading and trailing slots are delegated
 * to their own composables. It extends LazyItemScope so that animateItem can animate the row's
 * insertion, removal and moves.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.lornera.app.http.model.api.agri.farm.basic.Common_variety
import com.alrezo.tornado.R

// ============================================================
// 品种列表项 Composable，当前已选中的品种以浅绿色背景高亮
// ============================================================
@Composable
internal fun LazyItemScope.VarietySheetItem(
    model: Common_variety,
    viewModel: TraceProductEditViewModel,
    onDismissRequest: () -> Unit,
    pickVariety: State<Common_variety?>
) {
    ListItem(
        colors = ListItemDefaults.colors(
            containerColor =
                if (pickVariety.value?.id == model.id) colorResource(
                    id = R.color.green_v5
                ).copy(alpha = 0.1f)
                else colorResource(id = R.color.white)
        ),
        modifier = Modifier
            .clickable(onClick = remember(viewModel, model, onDismissRequest) {
                {
                    // The click lambda is remembered on viewModel, model and onDismissRequest. It
                    // stores the pick before dismissing, so pickVariety already yields this model
                    // once the sheet closes.
                    viewModel.pickVariety.value = model
                    onDismissRequest()
                }
            })
            .animateItem(),
        headlineContent = { VarietyHeadline(model) },
        leadingContent = { VarietyLeading(model) },
        trailingContent = { VarietyTrailing(model = model, pickVariety) }
    )
}
