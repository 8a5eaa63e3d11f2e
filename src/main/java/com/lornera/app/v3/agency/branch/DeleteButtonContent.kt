/*
 * Shows a delete icon for one manager, with a click handler built by deleteClickHandler from that
 * manager and the shared delete state.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.alrezo.tornado.model.bean.BranchManager

@Composable
internal fun DeleteButtonContent(manager: BranchManager, delete: MutableState<Int?>) {
    // Keyed on manager, so the handler is reused across recompositions until the row's manager
    // changes.
    val delAction = remember(manager) { deleteClickHandler(manager, delete) }
    IconButton(onClick = delAction) {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "delete",
        )
    }
}
