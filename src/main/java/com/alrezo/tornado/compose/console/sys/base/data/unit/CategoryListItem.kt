/*
 * Draws one selectable category row in a lazy list, marking it with a tinted background and check
 * mark when it matches the picked category.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory

/**
 * Takes its row from items by index, so index must lie within items; a row counts as picked when
 * its category field equals that of pickCategory's value, and a null value leaves every row
 * unpicked.
 */
@Composable
internal fun LazyItemScope.CategoryListItem(
    items: List<SelectAllCategory>,
    index: Int,
    viewModel: CommonUnitEditViewModel,
    onDismissRequest: () -> Unit,
    pickCategory: State<SelectAllCategory?>,
) {
    val category = items[index]
    // Reading the State value during composition makes this row recompose whenever the picked
    // category changes.
    val pickedCategory = pickCategory.value
    // Keyed on all three inputs, so recompositions reuse one click action until any of them
    // changes.
    val onClick = remember(viewModel, category, onDismissRequest) {
        CategoryClickAction(viewModel, category, onDismissRequest)
    }

    // A picked row gets the green color at 0.1 alpha as its background, and other rows get white.
    ListItem(
        headlineContent = {
            CategoryHeadline(category = category)
        },
        modifier = Modifier
            .clickable(onClick = onClick)
            .animateItem(),
        trailingContent = {
            // Check mark stays in the layout and is only shown for the picked category
            Icon(
                painter = painterResource(R.drawable.ic_baseline_check_24),
                modifier = Modifier
                    .alpha(if (pickedCategory?.category == category.category) 1f else 0f),
                tint = colorResource(R.color.green_v5),
            )
        },
        colors = ListItemDefaults.colors(
            containerColor = if (pickedCategory?.category == category.category)
                colorResource(R.color.green_v5)
                    .copy(alpha = 0.1f)
            else
                colorResource(id = R.color.white)
        )
    )
}
