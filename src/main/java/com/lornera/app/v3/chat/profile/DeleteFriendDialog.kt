/*
 * Shows a confirmation dialog driven entirely by a DeleteFriendDialogState. The dialog appears
 * only while state.show is true. It displays state.message and a checkbox bound to
 * state.clearMessages. The confirm button, the cancel button and outside dismissal all call back
 * into that state's confirm() or dismiss().
 */
package com.lornera.app.v3.chat.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R

/**
 * The instance is kept across recompositions, so the flags and the stored callback persist until
 * this call leaves the composition.
 */
@Composable
fun rememberDeleteFriendDialogState(): DeleteFriendDialogState = remember { DeleteFriendDialogState() }

@Composable
fun DeleteFriendDialog(state: DeleteFriendDialogState, modifier: Modifier = Modifier) {
    // When show is false nothing is emitted, so the dialog is closed by clearing the flag rather
    // than by removing this call.
    if (state.show) {
        val roundCornerDp = 10.dp
        // The same shape clips the white background and is passed as the dialog shape, so the
        // background's rounded corners match the transparent container.
        val shape = RoundedCornerShape(roundCornerDp)
        // Back presses and taps outside go to dismiss(), which closes the dialog without running
        // the confirm callback.
        AlertDialog(
            onDismissRequest = state::dismiss,
            confirmButton = {
                TextButton(onClick = state::confirm) {
                    deleteLabel()
                }
            },
            modifier = modifier.background(colorResource(id = R.color.white), shape),
            dismissButton = {
                TextButton(onClick = state::dismiss) {
                    deleteFriendCancelLabel()
                }
            },
            icon = null,
            title = {
                deleteFriendTitle()
            },
            text = {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(text = state.message)
                    Spacer(Modifier.height(8.dp))
                    // Tapping anywhere on the row flips the same flag the checkbox writes, so the
                    // label text toggles the option as well.
                    Row(
                        modifier = Modifier.clickableNoRipple {
                            state.clearMessages = !state.clearMessages
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The checked value is read from state, so it starts unchecked each time
                        // show() resets clearMessages.
                        Checkbox(
                            checked = state.clearMessages,
                            onCheckedChange = {
                                state.clearMessages = it
                            }
                        )
                        Spacer(Modifier.width(4.dp))
                        Text("同时清空聊天记录")
                    }
                }
            },
            shape = shape,
            containerColor = Color.Transparent
        )
    }
}
