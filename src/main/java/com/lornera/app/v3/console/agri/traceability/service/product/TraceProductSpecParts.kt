package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.agri.trace.TraceSpecification
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Pieces of the product specification sheet: the header actions, one row per specification and
// the pickers of the specification editor.

/** Header actions of the specification sheet: add a specification, and close the sheet. */
@Composable
internal fun Trace_product.ShowSpecsTrailing(
    viewModel: TraceProductViewModel,
    onDismiss: () -> Unit,
    specificationList: MutableState<List<TraceSpecification>>,
) {
    // The receiver product is passed on, so the sheet row works on this product's specs.
    SpecsSheetRow(this, viewModel, onDismiss, specificationList)
}

/** One specification: a tap opens the editor, the icon deletes it. */
@Composable
internal fun TraceSpecification.ShowExpandableFilesContent(
    traceProduct: Trace_product,
    viewModel: TraceProductViewModel,
    specificationList: MutableState<List<TraceSpecification>>,
    coroutineScope: CoroutineScope,
) {
    val spec = this
    // Remembered per row, so each specification keeps its own editor flag.
    val editState = rememberCommonShowState()
    if (editState.show) {
        // When the editor closes, the list is reloaded from traceProduct.info.specs. Edits show
        // only if the editor wrote them there.
        EditSpec(traceProduct, spec, {
            specificationList.value = traceProduct.info.specs
            editState.show = false
        }, model = viewModel)
    }
    ListItem(
        headlineContent = { Text(text = spec.specification.orEmpty()) },
        supportingContent = { Text(text = "${spec.weight ?: "--"} ${spec.unitCode.orEmpty()}") },
        trailingContent = {
            IconButton(onClick = {
                coroutineScope.launch {
                    // A null body deletes the specification.
                    viewModel.traceProductSpecPost(traceProduct.id, spec.uuid, null)
                        .onFailure { ToastUtil.showToast(it.message) }
                        .onSuccess {
                            // The product info and the shown list both take the returned list, so
                            // they stay in step. On failure, neither changes.
                            traceProduct.info.specs = it
                            specificationList.value = it
                        }
                }
            }) {
                Icon(imageVector = Icons.Default.Delete, contentDescription = "删除")
            }
        },
        modifier = Modifier.clickable { editState.show = true },
    )
}

/** A button showing the picked entry of menuList; the menu reports the index and entry picked. */
@Composable
internal fun <T> DropdownMenuSelector(
    menuList: List<T>,
    onSelected: (Int, T) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    // Keyed on menuList, so a new list resets the pick to the first entry. The first entry is
    // shown before any choice, but onSelected is not called for it.
    var picked by remember(menuList) { mutableIntStateOf(0) }
    Box {
        // An empty list disables the button and shows "--".
        OutlinedButton(onClick = { expanded = true }, enabled = menuList.isNotEmpty()) {
            Text(text = menuList.getOrNull(picked)?.let { menuLabel(it) } ?: "--")
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            menuList.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = { Text(text = menuLabel(item)) },
                    onClick = {
                        picked = index
                        expanded = false
                        onSelected(index, item)
                    },
                )
            }
        }
    }
}

/**
 * Known types get their name field. Anything else uses toString, and a null item gives "null".
 */
private fun menuLabel(item: Any?): String = when (item) {
    is SelectAllCategory -> item.categoryName.orEmpty()
    is Common_unit -> item.info.name.orEmpty()
    else -> item.toString()
}
