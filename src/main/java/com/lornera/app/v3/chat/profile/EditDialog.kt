/*
 * Shows a modal text-editing dialog driven by one EditDialogState holder. rememberEditDialogState
 * creates that holder, and EditDialog reads show, title, value, hint, maxLength and allowBlank
 * from it on each recomposition, writing typed text back into state.value. Both buttons and
 * outside dismissal call the state's save or dismiss, so the caller sees the outcome through the
 * same object.
 */
package com.lornera.app.v3.chat.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R

/**
 * The arguments only seed the state on first composition: remember has no keys, so later different
 * arguments are ignored and the first instance is kept.
 */
@Composable
fun rememberEditDialogState(
    show: Boolean = false,
    title: String = "",
    value: String = "",
    hint: String = "",
    maxLength: Int = 50,
    allowBlank: Boolean = false
): EditDialogState {
    return remember {
        EditDialogState(show, title, value, hint, maxLength, allowBlank)
    }
}

@Composable
fun EditDialog(state: EditDialogState = rememberEditDialogState(), modifier: Modifier = Modifier) {
    // With show false nothing is emitted, so the dialog is opened and closed by changing the
    // state, not by removing this call.
    if (!state.show) return
    // Each callback is remembered keyed on state, so a new lambda is built only when a different
    // state object is passed in.
    AlertDialog(
        onDismissRequest = remember(state) { { state.dismiss() } },
        confirmButton = {
            TextButton(
                onClick = remember(state) { { state.save() } },
                enabled = state.allowBlank || state.value.isNotBlank()
            ) {
                // The colour follows the same rule as enabled above: with allowBlank false and
                // value "  ", the button is disabled and grey.
                Text(
                    "保存",
                    color = if (state.allowBlank || state.value.isNotBlank()) colorResource(R.color.black_v1) else colorResource(
                        R.color.grey_v3
                    ),
                    fontWeight = FontWeight.Bold
                )
            }
        },
        modifier = modifier
            .background(
                colorResource(id = R.color.white),
                shape = RoundedCornerShape(10.dp)
            ),
        shape = RoundedCornerShape(10.dp),
        containerColor = Color.Transparent,
        dismissButton = {
            TextButton(onClick = remember(state) { { state.dismiss() } }) {
                Text("取消")
            }
        },
        title = {
            Text(state.title, fontWeight = FontWeight.Bold)
        },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A change that would exceed maxLength is dropped whole, not cut: with maxLength
                // 50, pasting text that makes 55 characters leaves value unchanged.
                OutlinedTextField(
                    value = state.value,
                    onValueChange = remember(state) {
                        { newValue: String ->
                            if (newValue.length <= state.maxLength) state.value = newValue
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(text = state.hint, color = colorResource(R.color.grey_v3)) },
                    maxLines = 5,
                    minLines = 1,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The counter shows the current length against the limit, for example "12/50".
                Text(
                    "${state.value.length}/${state.maxLength}",
                    color = colorResource(R.color.grey_v3)
                )
            }
        }
    )
}
