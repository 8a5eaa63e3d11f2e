/*
 * Draws the button in the confirm slot of the delete dialog. Clicking it clears the shared state's
 * show flag through DismissDeleteConfirm.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.lornera.app.v3.helper.CommonShowState

class DeleteConfirmButton(
    private val deleteConfirmState: CommonShowState
) {
    @Composable
    operator fun invoke() {
        // remember is keyed on the state, so recompositions reuse one handler object until a
        // different state instance arrives.
        TextButton(
            onClick = remember(deleteConfirmState) { DismissDeleteConfirm(deleteConfirmState) }
        ) {

        }
    }

}
