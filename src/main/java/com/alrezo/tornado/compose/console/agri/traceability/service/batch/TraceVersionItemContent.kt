/*
 * Draws one entry in a lazy list of trace versions, written as a callable object so a list can use
 * it directly as its per-index item content. For the version at the given index, it shows a
 * headline and supporting text, then a right-aligned row of buttons. The data button hands the
 * version and the shared dataState to onDataClick. A version with no uuid gets its own dialog
 * state, which controls whether GenTraceCodeDialog is shown, and the dialog's confirm result goes
 * to onCodeChange along with the shared codeState. A version that has a uuid instead passes the
 * shared codeState to openCodeDialog.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch

internal class TraceVersionItemContent(private val items: List<TraceVersion>, private val titles: List<String>, private val batch: Trace_batch, private val dataState: CommonShowState, private val codeState: CommonShowState) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must be within items, or items[index] throws.
        val item = items[index]
        // animateItem needs LazyItemScope as its receiver, so the scope that comes in as a
        // parameter is brought in through with(scope).
        Column (
            with(scope) { Modifier.animateItem() },
            Arrangement.Top,
            Alignment.Start
        ) {
            ListItem(
                headlineContent = { TraceVersionHeadline(item = item) },
                supportingContent = { TraceVersionSupporting(titles = titles, item = item, batch = batch) },
            )

            Row (
                Modifier.fillMaxWidth().background(color = colorResource(id = R.color.white)).padding(horizontal = 10.dp),
                Arrangement.spacedBy(10.dp, Alignment.End),
                Alignment.Top
            ) {
                // The lambda is remembered with dataState and item as keys, so onClick stays the
                // same instance across recompositions until one of them changes.
                OutlinedButton(
                    onClick = remember(dataState, item) { { onDataClick(item, dataState = dataState) } },
                ) {
                    ButtonDataText(version = item)
                }

                if (item.uuid == null) {
                    // This state is created only in the uuid-null branch, so it belongs to this
                    // row alone and is forgotten when the branch is left.
                    val codeDialogShowState = rememberCommonShowState()
                    if (codeDialogShowState.show) {
                        GenTraceCodeDialog(
                            batch = batch,
                            version = item,
                            onDismissRequest = remember(codeDialogShowState) { { closeCodeDialog(it = codeDialogShowState) } },
                            onConfirm = remember(codeDialogShowState, codeState) { { onCodeChange(state = codeDialogShowState, codeState, it) } }
                        )
                    }
                    OutlinedButton(
                        onClick = remember(codeDialogShowState, item) { { openCodeDialog(state = codeDialogShowState, version = item) } },
                    ) {
                        ButtonCodeUnknownText()
                    }
                } else {
                    TextButton(
                        onClick = remember(codeState, item) { { openCodeDialog(state = codeState, version = item) } }
                    ) {
                        ButtonCodeText()
                    }
                }
            }
        }
    }
}
