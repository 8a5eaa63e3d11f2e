/*
 * Draws a text button labelled 取消 that only sets show to false on the state passed in. It does not
 * delete anything. SpecsRowContent passes it as the dialog's primaryAction.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.alrezo.tornado.compose.helper.CommonShowState

internal class DeleteConfirmTextButton(private val deleteConfirmState: CommonShowState): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = { deleteConfirmState.show = false }
        ) {
            Text("取消")
        }
    }
}
