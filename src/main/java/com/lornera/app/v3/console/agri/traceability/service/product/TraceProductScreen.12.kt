/*
 * Shows two side-by-side dropdown pickers, one for the product's category and one for a unit
 * within that category, inside a single-item lazy list. Categories come from the flow in
 * ProductViewModel, and the starting choices are looked up from the product held by
 * ProductUpdateViewModel: category by its category field, unit by its id. Picks are held in
 * remembered local state. A new category re-runs the unit lookup, which is keyed on it. Each
 * menu's open flag lives in its own CommonShowState, and each menu's width is set from the
 * measured size of the row that opens it.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

@Composable
private fun EditSpec(
    viewModel: ProductUpdateViewModel,
    productVM: ProductViewModel,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    val categoryList by productVM.categoryList.collectAsState()
    // Read only as a remember key, so a change to the product's category name re-runs the category
    // lookup even though the lookup itself matches on the category field.
    val selectedName = viewModel.updatedProduct.value.categoryName
    // Recomputed when the list first loads (null to a list) or emits a new list, which also
    // replaces any pick made in the menu. Stays null while the list is null or when no entry
    // matches the product's category.
    var selectedCategory by remember(categoryList, selectedName) {
        mutableStateOf(categoryList?.find { it.category == viewModel.updatedProduct.value.category })
    }
    // The unit is keyed on the selected category and the product's unit id, so it is looked up
    // again once the list loads or another category is picked. If no category is selected or none
    // of its units has that id, it starts as null.
    var selectedUnit by remember(selectedCategory, viewModel.updatedProduct.value.productUnit) {
        mutableStateOf(selectedCategory?.list?.find { it.id == viewModel.updatedProduct.value.productUnit })
    }

    // One state per menu, remembered across recompositions. Both are read through showState.value
    // and written through show.
    val showCategoryMenuState = remember { CommonShowState() }
    val showUnitMenuState = remember { CommonShowState() }

    LazyColumn {
        item {
            // The caller's modifier applies only to this row, not to the LazyColumn.
            Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.weight(1f)) {
                    // Starts at zero, so until the row is first laid out the menu below gets zero
                    // width.
                    var categorySize by remember { mutableStateOf(IntSize.Zero) }
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Toggles, so a second tap on the header closes an open menu.
                            showCategoryMenuState.show = !showCategoryMenuState.showState.value
                        }
                        .onGloballyPositioned { layoutCoordinates ->
                            categorySize = layoutCoordinates.size
                        }
                        .padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Falls back to an empty label when no category is selected or it has no
                        // name.
                        Text(
                            selectedCategory?.categoryName ?: "",
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // A non-focusable popup that can extend past the window edge. A tap outside
                    // calls onDismissRequest, which closes the menu and force-clears focus.
                    DropdownMenu(
                        modifier = Modifier.width(categorySize.width.dp),
                        properties = PopupProperties(focusable = false, dismissOnClickOutside = true, clippingEnabled = false),
                        expanded = showCategoryMenuState.showState.value,
                        onDismissRequest = {
                            showCategoryMenuState.show = false
                            focusManager.clearFocus(true)
                        },
                    ) {
                        // No items are listed while the category list is null. The current pick is
                        // matched by its category field and gets a 10% green tint instead of
                        // white.
                        categoryList?.forEach { category ->
                            DropdownMenuItem(text = { Text(text = category.categoryName ?: "") }, onClick = {
                                selectedCategory = category
                                focusManager.clearFocus(true)
                                showCategoryMenuState.show = false
                            }, modifier = Modifier.background(if (selectedCategory?.category == category.category) colorResource(
                                id = R.color.green_v5
                            ).copy(alpha = 0.1f) else colorResource(
                                id = R.color.white
                            )), trailingIcon = {
                                // The check mark keeps its space and is only shown for the selected item
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_baseline_check_24),
                                    modifier = Modifier.alpha(if (selectedCategory?.category == category.category) 1f else 0f),
                                    tint = colorResource(id = R.color.green_v5)
                                )
                            })
                        }
                    }
                }
                // Same header-and-menu pattern as the category picker, with its own size and show
                // state.
                Box(modifier = Modifier.weight(1f)) {
                    // Like categorySize, this is zero until the row is laid out, so the menu width
                    // starts at zero.
                    var unitSize by remember {
                        mutableStateOf(IntSize.Zero)
                    }
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Reads the current flag and writes its inverse, so the header both
                            // opens and closes the unit menu.
                            showUnitMenuState.show = !showUnitMenuState.showState.value
                        }
                        .onGloballyPositioned { layoutCoordinates ->
                            unitSize = layoutCoordinates.size
                        }
                        .padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Shows the unit's info name, or nothing when no unit is selected.
                        Text(
                            selectedUnit?.info?.name ?: "",
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // Uses the same popup settings and dismiss handling as the category menu.
                    DropdownMenu(
                        modifier = Modifier.width(unitSize.width.dp),
                        properties = PopupProperties(focusable = false, dismissOnClickOutside = true, clippingEnabled = false),
                        expanded = showUnitMenuState.showState.value,
                        onDismissRequest = {
                            showUnitMenuState.show = false
                            focusManager.clearFocus(true)
                        },
                    ) {
                        // The units come from the currently selected category, so the menu is
                        // empty until a category is chosen. Picking a category sets selectedUnit
                        // again by the product's unit id. For example, if that id is 5 and the new
                        // category's units have ids 1 and 2, selectedUnit becomes null and the
                        // header goes blank.
                        selectedCategory?.list?.forEach { commonUnit ->
                            DropdownMenuItem(text = {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // Empty text when the unit has no name.
                                    Text(text = commonUnit.info.name ?: "")
                                    // The unit code is shown as a single-line bold badge with a
                                    // grey circle-shaped background beside the name.
                                    Text(
                                        text = commonUnit.info.unitCode ?: "",
                                        modifier = Modifier
                                            .background(colorResource(id = R.color.grey_v2), CircleShape)
                                            .padding(horizontal = 5.dp, vertical = 1.dp),
                                        fontWeight = FontWeight.Bold,
                                        maxLines = 1,
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                }
                            }, onClick = {
                                selectedUnit = commonUnit
                                focusManager.clearFocus(true)
                                showUnitMenuState.show = false
                            }, modifier = Modifier.background(if (selectedUnit?.id == commonUnit.id) colorResource(
                                id = R.color.green_v5
                            ).copy(alpha = 0.1f) else colorResource(
                                id = R.color.white
                            )), trailingIcon = {
                                // The check mark keeps its space and is only shown for the selected item
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_baseline_check_24),
                                    modifier = Modifier.alpha(if (selectedUnit?.id == commonUnit.id) 1f else 0f),
                                    tint = colorResource(id = R.color.green_v5)
                                )
                            })
                        }
                    }
                }
            }
        }
    }
}
