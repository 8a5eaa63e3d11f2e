/*
 * Supplies a TextFieldDecorator that places a state-based text field inside the Material outlined
 * decoration box. Decoration first works out the string the box sees: the raw state text, or that
 * text after the output transformation. It then passes that string to the box, together with the
 * stored label, icons, colors, shape and padding, and the box's container draws the border.
 */
package com.lornera.app.v3.helper

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

// Wraps the inner text field in the Material outlined decoration box with a border.
internal class OutlinedTextFieldCopyDecorator constructor(
    private val outputTransformation: OutputTransformation?,
    private val state: TextFieldState,
    private val lineLimits: TextFieldLineLimits,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val isError: Boolean,
    private val label: @Composable (() -> Unit)?,
    private val placeholder: @Composable (() -> Unit)?,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val shape: Shape,
    private val colors: TextFieldColors,
    private val contentPadding: PaddingValues,
) : TextFieldDecorator {

    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        val visualString = if (outputTransformation == null) {
            state.text.toString()
        } else {
            // An edit buffer is opened on the state and committed, and finishEditing sits in
            // finally so the edit session ends even if the commit throws. Only after that does the
            // output transformation run on the buffer, and the buffer's text becomes the string
            // handed to the box.
            val transformedText = state.startEdit()
            try {
                state.commitEdit(transformedText)
            } finally {
                state.finishEditing()
            }
            outputTransformation.transformOutput(transformedText)
            transformedText.asCharSequence().toString()
        }

        // The box reads the string to decide how the label and placeholder show.
        // VisualTransformation.None is passed because any transformation is already applied, and
        // single-line is true only for TextFieldLineLimits.SingleLine.
        TextFieldDefaults.OutlinedTextFieldDecorationBox(
            visualString,
            innerTextField,
            enabled,
            lineLimits == TextFieldLineLimits.SingleLine,
            VisualTransformation.None,
            interactionSource,
            isError,
            label,
            placeholder,
            leadingIcon,
            trailingIcon,
            shape,
            colors,
            contentPadding
        ) {
            TextFieldDefaults.BorderBox(enabled, isError, interactionSource, colors, shape)
        }
    }
}
