/*
 * Draws the delete icon button. A click runs ShowDeleteConfirm, which fills in the shared state's
 * title and text and sets its show flag, the same state SpecRowContent gives its SimpleDialog.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.lornera.app.v3.helper.CommonShowState

class DeleteIconButton(
    private val deleteConfirmState: CommonShowState
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = remember(deleteConfirmState) { ShowDeleteConfirm(deleteConfirmState) }
        ) {

        }
    }
}
