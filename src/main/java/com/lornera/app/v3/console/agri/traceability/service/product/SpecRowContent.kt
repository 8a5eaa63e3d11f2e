/*
 * Draws the trailing controls of a specification row. An edit icon sends its click to
 * SpecEditIconClick with the edit state passed in by the row. A delete icon is backed by a
 * separate confirmation state: its click fills in and shows that state through ShowDeleteConfirm.
 * SimpleDialog receives the same state, with SpecEditDialogContent as its body and
 * DeleteConfirmButton, which only clears show, in the confirm slot. The scope, view model,
 * product, spec and list state pass through to the dialog body.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

import com.lornera.app.http.model.api.agri.trace.TraceSpecification
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.ui.theme.rippleRedM3

import kotlinx.coroutines.CoroutineScope

class SpecRowContent(
    private val editState: CommonShowState,
    private val composeScope: CoroutineScope,
    private val viewModel: TraceProductViewModel,
    private val product: Trace_product,
    private val model: TraceSpecification,
    private val listState: MutableState<List<TraceSpecification>>
) {
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //编辑
            IconButton(onClick = remember(editState) { SpecEditIconClick(editState) }) {

            }

            //删除
            val confirmDeleteState = rememberCommonShowState()
            // confirmDeleteState is obtained in this row's own composition. Only this dialog and
            // the delete icon below share it.
            SimpleDialog(
                confirmDeleteState,
                content = {
                    SpecEditDialogContent(
                        composeScope,
                        viewModel,
                        product,
                        model,
                        confirmDeleteState,
                        listState
                    )()
                },
                confirmButton = {
                    DeleteConfirmButton(
                        confirmDeleteState
                    )()
                }
            )
            // The red ripple configuration is provided only around the delete icon, so the edit
            // icon keeps the surrounding ripple.
            CompositionLocalProvider(LocalRippleConfiguration provides rippleRedM3) {
                DeleteIconButton(confirmDeleteState)()
            }
        }
    }
}
