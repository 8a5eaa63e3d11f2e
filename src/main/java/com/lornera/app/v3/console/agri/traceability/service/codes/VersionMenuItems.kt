/*
 * Builds the dropdown rows for choosing one trace version of a batch. Each row shows a labelled
 * version number and a short uuid. The batch comes from a State and its versions are filtered
 * before they are shown. A click writes the chosen version into the view model's
 * pickTraceBatchVersion, clears focus and hides the menu through the shared CommonShowState. The
 * selected-version State drives both the row background and the trailing check icon, so picking a
 * version moves the highlight on the next recomposition. The small readers unwrap State values
 * inside the calling composable, so those reads trigger recomposition when the values change.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.R

// Part of the trace-code edit screen's top-level code: a size reader and the
// dropdown items that list the trace versions.
private fun currentSize(state: MutableState<IntSize>): IntSize = state.value

/**
 * Called during VersionMenuItems' composition, so replacing the batch in this state rebuilds the
 * whole list of rows.
 */
private fun currentBatch(state: State<Trace_batch?>): Trace_batch? = state.value

/**
 * A null result means no version has been picked yet.
 */
private fun currentVersion(state: State<TraceVersion?>): TraceVersion? = state.value

/**
 * Lists each trace version of the current batch as a menu item; picking one stores it in the view
 * model and closes the menu.
 */
@Composable
private fun ColumnScope.VersionMenuItems(
    item: State<Trace_batch?>,
    model: TraceCodeEditViewModel,
    focusManager: FocusManager,
    dropdownTopMenuExpanded: CommonShowState,
    selectedVersion: State<TraceVersion?>
) {

    // Versions with a null or empty uuid are dropped, since the uuid is what marks the selected
    // row. A null batch, info or version list renders no items.
    val list = currentBatch(item)?.info?.versions?.filter { !it.uuid.isNullOrEmpty() }

    // There is one row for each version left after filtering, in the order the batch lists them.
    // An empty filtered list renders an empty menu.
    list?.forEach {
        // On click the version is stored first, then focus is forcibly cleared and the menu
        // closed.
        DropdownMenuItem(text = {
            Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {

                // This is a bordered pill made of a grey label cell followed by the version
                // number. Both parts are clipped to the same 5dp rounded shape, so the label's
                // background stays inside the corners.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .border(1.dp, colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The fixed label is drawn in grey on a lighter grey background, with 3dp of
                    // padding on each side.
                    Text(
                        "溯源版本", modifier = Modifier
                            .background(colorResource(id = R.color.carbon_grey_200))
                            .padding(horizontal = 3.dp),
                        color = colorResource(id = R.color.carbon_grey_500), style = MaterialTheme.typography.bodyMedium
                    )

                    // Only the version number is selectable, so it can be copied without the
                    // label.
                    SelectionContainer {
                        // widthIn(min = 20.dp) gives a one-digit version a cell of at least 20dp,
                        // and a longer number widens the cell.
                        Text(
                            text = "${it.version}",
                            modifier = Modifier
                                .widthIn(min = 20.dp)
                                .padding(horizontal = 2.dp),
                            textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                // Shows at most the first 8 characters of the uuid; a shorter uuid is shown whole.
                Text(
                    text = "${
                        it.uuid?.take(8) ?: "--"
                    }",
                    modifier = Modifier.padding(horizontal = 2.dp),
                    textAlign = TextAlign.Center
                )
            }
        }, onClick = {
            model.pickTraceBatchVersion.value = it
            focusManager.clearFocus(true)
            dropdownTopMenuExpanded.show = false
        }, modifier = Modifier.background(
            run {
                // Read during composition, so the highlight follows changes to the selected
                // version.
                val currentVersion = currentVersion(selectedVersion)

                // Every listed uuid is non-empty, so a null selection highlights no row.
                if (currentVersion?.uuid == it.uuid) {
                    // The selected row gets the green color at 10% opacity, so the text stays
                    // readable over it.
                    colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
                } else {
                    // Rows that are not selected get plain white, which also resets a row that was
                    // highlighted before.
                    colorResource(id = R.color.white)
                }
            }

        ), trailingIcon = {
            CheckIconForVersion(it, selectedVersion)
        })
    }
}
