/*
 * Two composables show a Material 3 alert dialog with a rounded white background, but only while
 * their state's show flag is true, and hide it by setting that flag to false. SimpleTipDialog
 * fixes the title, body and single confirm button, and rememberSimpleTipState creates the state it
 * uses by default. SimpleDialog takes a CommonShowState and lets the caller replace each slot.
 */
package com.alrezo.tornado.compose.helper

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.alrezo.tornado.R

/**
 * 提示弹窗
 */
@Composable
fun SimpleTipDialog(
    state: SimpleTipState = rememberSimpleTipState(),
    modifier: Modifier = Modifier,
) {
    // Dismissing the dialog and pressing confirm both clear show, so either one removes the dialog
    // on the next composition.
    if (state.show) {
        // The white rounded background is drawn by the modifier, and the container is made
        // transparent so the dialog's own surface colour does not cover it.
        AlertDialog(
            shape = RoundedCornerShape(10.dp),
            title = {
                Text(text = state.title ?: "温馨提示")
            },
            text = {
                Text(text = state.text ?: "--")
            },
            onDismissRequest = {
                state.show = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        state.show = false
                    }
                ) {
                    Text(text = "确定")
                }
            },
            modifier = modifier.background(colorResource(R.color.white), RoundedCornerShape(10.dp)),
            containerColor = Color.Transparent
        )
    }
}

@Composable
fun rememberSimpleTipState(
    show: Boolean = false,
    title: String = "",
    text: String = "",
): SimpleTipState {
    // remember has no keys, so the state is built once for this call site, and later calls with
    // different show, title or text values are ignored.
    return remember { SimpleTipState(show, title, text) }
}


/**
 * The default slot lambdas and onDismissRequest use the state passed in, so overriding one slot
 * leaves the others tied to that same state.
 */
@Composable
fun SimpleDialog(
    state: CommonShowState,
    modifier: Modifier = Modifier,
    dispatcherOwner: OnBackPressedDispatcherOwner? = null,
    onDismissRequest: () -> Unit = {
        state.show = false
    },
    title: @Composable () -> Unit = {
        Text(text = state.title)
    },
    text: @Composable () -> Unit = {
        Text(
            text = state.content,
            fontSize = 15.sp,
            lineHeight = 20.sp
        )
    },
    confirmButton: @Composable () -> Unit = {
        OutlinedButton(
            onClick = {
                state.show = false
                dispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
            }
        ) {
            // The default confirm hides the dialog and, when a dispatcherOwner is given, also
            // sends a back press through it; with null, only the dialog closes.
            Text(text = "确定")
        }
    },
    dismissButton: @Composable (() -> Unit)? = null,
    properties: DialogProperties = DialogProperties(false, false),
) {
    // The default DialogProperties(false, false) turns off dismissal by back press and by tapping
    // outside, so the buttons are the only way to close it.
    if (state.show) {
        androidx.compose.material3.AlertDialog(
            shape = RoundedCornerShape(10.dp),
            title = title,
            text = text,
            onDismissRequest = onDismissRequest,
            properties = properties,
            confirmButton = confirmButton,
            dismissButton = dismissButton,
            modifier = modifier.background(colorResource(R.color.white), RoundedCornerShape(10.dp)),
            containerColor = Color.Transparent
        )
    }
}
