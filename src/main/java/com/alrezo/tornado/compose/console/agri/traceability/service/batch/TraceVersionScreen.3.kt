/*
 * Builds the dropdown menu items for picking a trace batch's product specification, and records
 * the pick in a state object the caller owns. Each item shows a short UUID badge, the name, the
 * weight and the unit. The item's background and check icon come from comparing its uuid with the
 * current selection. A click stores the specification, clears focus and closes the menu through
 * the CommonShowState flag. The small accessors read the current value of each MutableState.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.model.api.agri.trace.TraceSpecification
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch

/**
 * Reading state.value during composition makes Compose track the read, so items that call this
 * recompose when the selection changes.
 */
fun selectedSpecification(state: MutableState<TraceSpecification?>): TraceSpecification? = state.value

fun selectedVersion(state: MutableState<TraceVersion?>): TraceVersion? = state.value

private fun measuredSize(state: MutableState<IntSize>): IntSize = state.value

// Dropdown entries for the specifications of the batch's product; the selected one is highlighted.
@Composable
fun ColumnScope.dropdownSpecifications(traceBatch: Trace_batch, manager: FocusManager, state: CommonShowState, state1: MutableState<TraceSpecification?>) {
    @Composable
    fun SpecificationTrailingIcon(specification: TraceSpecification) {
        // An unselected item leaves this Row empty, so its trailing slot shows nothing.
        Row(Modifier, horizontalArrangement = Arrangement.SpaceBetween) {
            // Selection is matched by uuid, not by object identity, so a different instance with
            // the same uuid also counts as selected.
            if (selectedSpecification(state1)?.uuid == specification.uuid) {
                Icon(painterResource(R.drawable.ic_baseline_check_24), contentDescription = "已选中", tint = colorResource(id = R.color.green_v5))
            }
        }
    }

    // Stores the choice first, then drops focus, then collapses the menu by clearing the expanded
    // flag on the shared show-state.
    fun onSpecificationClick(specification: TraceSpecification) {
        state1.value = specification
        manager.clearFocus()
        state.isDropdownSpecificationsExpanded = false
    }

    // If the product or its specs list is null, the loop never runs and the menu has no items.
    traceBatch.info.product?.specs?.forEach { specification ->

        val bgColor = if (selectedSpecification(state1)?.uuid == specification.uuid) colorResource(id = R.color.green_v5).copy(alpha = 0.1f) else colorResource(id = R.color.white)

        DropdownMenuItem(
            modifier = Modifier.background(bgColor),

            text = {
                Column(Modifier.fillMaxWidth().padding(vertical = 5.dp)) {
                    // The clip and the border share a 5dp rounded shape, so the grey label and the
                    // value sit inside one outlined badge.
                    Row(modifier = Modifier.clip(RoundedCornerShape(5.dp)).border(1.dp, colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp)), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        Text("UUID", modifier = Modifier.background(colorResource(R.color.carbon_grey_200)).padding(horizontal = 3.dp), color = colorResource(id = R.color.carbon_grey_500), style = MaterialTheme.typography.bodyMedium)
                        // Shows only the first 8 characters of the uuid, or the whole uuid if it
                        // is shorter; the 20dp minimum width keeps the badge visible even for an
                        // empty uuid.
                        Text(specification.uuid.take(8), modifier = Modifier.widthIn(min = 20.dp).padding(horizontal = 2.dp), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
                    }
                    Row(horizontalArrangement = Arrangement.Start, modifier = Modifier.padding(top = 5.dp), verticalAlignment = Alignment.CenterVertically) {
                        // A null name shows "--". Long names scroll horizontally with the marquee
                        // instead of wrapping.
                        Text(text = specification.specification
                            ?: "--", fontSize = 16.sp, modifier = Modifier.padding(end = 10.dp).basicMarquee())
                        // A null weight shows "--", otherwise the weight's toString form.
                        Text(text = specification.weight?.toString()
                            ?: "--")
                        // A null unit becomes an empty string, so the padded grey pill is still
                        // drawn with no text.
                        Text(
                            text = specification.unitCode ?: "",
                            modifier = Modifier.background(colorResource(R.color.grey_v2), shape = CircleShape).padding(horizontal = 5.dp, vertical = 1.dp),
                            maxLines = 1,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }

            },
            onClick = {
                onSpecificationClick(specification)
            },
            trailingIcon = {
                SpecificationTrailingIcon(specification)
            }
        )
    }


}
