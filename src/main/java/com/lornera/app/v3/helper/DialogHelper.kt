/*
 * Composable helpers that show rounded white alert dialogs while a shared state holder's show flag
 * is true, and close them by setting that flag back to false. SimpleTipDialog shows text with a
 * single confirm button; SimpleDialog lets callers replace each slot and by default blocks
 * back-press and outside-tap dismissal.
 */
package com.lornera.app.v3.helper

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

import com.alrezo.tornado.R

/**
 * 简单提示对话框
 * 纯文本内容
 */
@Composable
fun SimpleTipDialog(
    state: SimpleTipState = rememberSimpleTipState(),
    modifier: Modifier = Modifier
) {
    // The dialog exists only while state.show is true; the confirm button and onDismissRequest
    // both close it by setting the flag to false.
    if (state.show) {
        val shape = RoundedCornerShape(10.dp)
        // The container is transparent, so the white background drawn by the modifier, clipped to
        // the same shape, is the visible surface and its corners match the dialog's.
        AlertDialog(
            onDismissRequest = { state.show = false },
            confirmButton = {
                TextButton(onClick = { state.show = false }) {
                    Text(text = stringResource(R.string.confirm_str))
                }
            },
            modifier = modifier.background(colorResource(id = R.color.white), shape = shape),
            title = { Text(text = state.title ?: "温馨提示") },
            text = { Text(text = state.text ?: "--") },
            shape = shape,
            containerColor = Color.Transparent
        )
    }
}

/**
 * remember has no keys, so these arguments are read on the first composition only; changed
 * arguments later do not replace the held state.
 */
@Composable
fun rememberSimpleTipState(
    show: Boolean = false,
    title: String? = "",
    text: String? = ""
) = remember { SimpleTipState(show, title, text) }

/**
 * The default confirm button closes the dialog, then sends a back press to dispatcherOwner's
 * dispatcher when an owner is given, so the host's back handling runs too.
 */
@Composable
fun SimpleDialog(
    state: CommonShowState,
    modifier: Modifier = Modifier,
    dispatcherOwner: OnBackPressedDispatcherOwner? = null,
    onDismissRequest: () -> Unit = { state.show = false },
    title: @Composable (() -> Unit) = { Text(text = state.title) },
    text: @Composable (() -> Unit) = {
        Text(
            text = state.content,
            modifier = Modifier.verticalScroll(rememberScrollState()),
            fontSize = 15.sp,
            lineHeight = 20.sp
        )
    },
    confirmButton: @Composable (() -> Unit) = {
        OutlinedButton(onClick = {
            state.show = false
            dispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
        }) {
            Text(text = stringResource(R.string.confirm_str))
        }
    },
    dismissButton: @Composable (() -> Unit)? = null,
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )
) {
    // With the default properties, back presses and outside taps do not dismiss, so
    // onDismissRequest runs only if the caller passes properties that allow it.
    if (state.show) {
        val shape = RoundedCornerShape(10.dp)
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = confirmButton,
            modifier = modifier.background(colorResource(id = R.color.white), shape = shape),
            dismissButton = dismissButton,
            title = title,
            text = text,
            shape = shape,
            containerColor = Color.Transparent,
            properties = properties
        )
    }
}
