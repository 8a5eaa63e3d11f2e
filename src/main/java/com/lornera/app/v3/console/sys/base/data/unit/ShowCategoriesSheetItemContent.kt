/*
 * Renders one row of a lazy category list by taking the category at the given index, attaching a
 * remembered click handler, and comparing that category with the one held in the shared pick
 * State. That single comparison drives both the tinted container colour and the visibility of the
 * check icon. Because the State is read inside the composable, rows recompose when the pick
 * changes.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Row content of the category list in the categories sheet; the picked category is
 * highlighted and marked with a check icon.
 */
class ShowCategoriesSheetItemContent(
    private val items: List<SelectAllCategory>,
    private val viewModel: CommonUnitEditViewModel,
    private val onDismissRequest: () -> Unit,
    private val pickCategory: State<SelectAllCategory?>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        val item: SelectAllCategory = items[index]
        val modifier = Modifier
        // Keyed on viewModel, item and onDismissRequest, so the same handler object is reused
        // across recompositions until one of them changes.
        val onClick: () -> Unit = remember(viewModel, item, onDismissRequest) {
            ShowCategoriesSheetOnClick(viewModel, item, onDismissRequest)
        }
        // animateItem is a LazyItemScope extension, so it is only reachable inside with(scope).
        val itemModifier = with(scope) {
            modifier
                .clickable(
                    onClick = onClick,
                )
                .animateItem()
        }
        val pickedCategory: SelectAllCategory? = pickCategory.value
        val colors = ListItemDefaults.colors(
            containerColor = if (pickedCategory?.category == item.category) {
                colorResource(
                    id = R.color.green_v5,
                ).copy(
                    alpha = 0.1f,
                )
            } else {
                colorResource(
                    id = R.color.white,
                )
            },
        )
        ListItem(
            modifier = itemModifier,
            leadingContent = null,
            supportingContent = null,
            headlineContent = {
                ShowCategoriesSheetHeadline(item = item)
            },
            trailingContent = {
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_baseline_check_24,
                    ),
                    modifier = Modifier.alpha(
                        if (pickedCategory?.category == item.category) {
                            // A fully transparent icon still takes up its space, so the headline
                            // keeps the same width whether or not the row is picked.
                            1f
                        } else {
                            0f
                        },
                    ),
                    tint = colorResource(
                        id = R.color.green_v5,
                    ),
                )
            },
            colors = colors,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        )
    }
}
