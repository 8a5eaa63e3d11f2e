/*
 * Draws one trace version row of a lazy list. The list calls invoke with scope, index and
 * composer, and invoke forwards them to content. codeState is shared by all rows and receives the
 * code string to display. dataState goes to the edit action, and each row without a uuid keeps its
 * own dialog state.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.rememberCommonShowState

/**
 * Every entry of items must be a TraceVersion, because content casts it and throws
 * ClassCastException otherwise.
 */
class TraceVersionItemContent(
    private val items: List<Any?>,
    private val titles: List<Any?>,
    private val batch: Trace_batch,
    private val dataState: CommonShowState,
    private val codeState: CommonShowState,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    // Row of one trace version: its details, an edit button and either a
    // generate button (no code yet) or a button showing the existing code.
    internal val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val model: TraceVersion = (items[index] as TraceVersion)
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.animateItem(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // titles and batch are only passed through to VersionSupporting.
            ListItem(
                headlineContent = { VersionHeadline(model) },
                supportingContent = { VersionSupporting(titles, model, batch) }
            )
            // Buttons sit right-aligned on a white strip, 10 dp apart, with 10 dp side padding.
            androidx.compose.foundation.layout.Row(
                modifier = Modifier.fillMaxWidth().background(
                    colorResource(
                        id = com.alrezo.tornado.R.color.white
                    )
                ).padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    10.dp,
                    Alignment.End
                ),
                verticalAlignment = Alignment.Top
            ) {
                // Keyed on dataState and model, so a row reused for another version rebuilds its
                // edit action instead of keeping the old one.
                val editAction: VersionEditAction =
                    remember(dataState, model) { VersionEditAction(model, dataState) }
                OutlinedButton(onClick = editAction) {
                    Text(text = "编辑")
                }
                // A version with no uuid has no code yet, so it offers generation; otherwise its
                // existing code is shown.
                if (model.uuid == null) {
                    // Dialog visibility is per row and remembered only inside this branch, so it
                    // is dropped once the version gains a uuid.
                    val editState: CommonShowState = rememberCommonShowState()
                    // The generation dialog is composed only while editState.show is true, which
                    // the button below sets.
                    if (editState.show) {
                        val hideEditSheet: HideEditSheet =
                            remember(editState) { HideEditSheet(editState) }
                        val showTraceCode: ShowTraceCode =
                            remember(editState, codeState) { ShowTraceCode(editState, codeState) }
                        // hideEditSheet closes the dialog; showTraceCode closes it and displays
                        // the code for whichever version the dialog passes it.
                        GenTraceCodeDialog(
                            batch,
                            model,
                            hideEditSheet,
                            showTraceCode
                        )
                    }
                    val showEditSheet: ShowEditSheet =
                        remember(editState) { ShowEditSheet(editState) }
                    OutlinedButton(onClick = showEditSheet) {
                        Text(text = "生成")
                    }
                } else {
                    // This action reads model.uuid directly, so keying on model keeps the shown
                    // code matched to the row's current version.
                    val showVersionCode: ShowVersionCode =
                        remember(codeState, model) { ShowVersionCode(codeState, model) }
                    TextButton(onClick = showVersionCode) {
                        Text(text = "二维码")
                    }
                }
            }
        }
    }

    // The composable lambda is compiled to a function taking the composer and change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
    }
}
