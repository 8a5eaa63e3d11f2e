/*
 * Draws a delete icon button whose click runs ShowDeleteConfirm on the CommonShowState passed in.
 * That sets the prompt title and message and then sets show to true, so anything reading the same
 * state, such as the dialog in SpecsRowContent, sees the request.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.alrezo.tornado.compose.helper.CommonShowState

internal class DeleteConfirmIconButton(private val deleteConfirmState: CommonShowState): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = ShowDeleteConfirm(deleteConfirmState)
        ) {
            Icon(Icons.Default.Delete, contentDescription = "删除")
        }
    }
}
