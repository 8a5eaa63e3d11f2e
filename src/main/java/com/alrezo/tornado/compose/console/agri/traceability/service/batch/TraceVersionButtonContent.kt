/*
 * Builds a batch's trace-version button: an outlined button labelled by TraceVersionLabel and,
 * while a remembered show flag is true, a ShowTraceVersionListSheet for the same batch. Clicking
 * sets the flag and the sheet's dismiss callback clears it, so both share one CommonShowState.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.model.api.agri.trace.Trace_batch

internal fun TraceVersionButtonContent(
    model: Trace_batch,
    context: Context
): @Composable RowScope.() -> Unit = {
        Box(contentAlignment = Alignment.TopStart) {
            val state = rememberCommonShowState()
            // The sheet is composed only while the flag is true, so dismissing removes it from the
            // composition.
            if (state.show) {
                ShowTraceVersionListSheet(
                    model,
                    remember(state) {
                        // Keyed on state, so the same action object is reused across
                        // recompositions.
                        DismissVersionSheetAction(state)
                    }
                )
            }
            OutlinedButton(
                onClick = remember(state) {
                    ShowVersionSheetAction(state)
                },
                content = TraceVersionLabel(context, model)
            )
        }
    }
