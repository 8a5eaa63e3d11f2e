/*
 * Wraps a state-based text field in the Material outlined decoration box with its label,
 * placeholder, icons and border. Decoration first derives the displayed string from the
 * TextFieldState, passing it through the output transformation when one is given. It then hands
 * that string and the inner text field to OutlinedTextFieldDecorationBox, which uses the string to
 * decide, for example, whether the field counts as empty when placing the label and placeholder.
 * The visual transformation is fixed to None because any output transformation has already been
 * applied.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

internal class TextFieldCopyOutlinedDecorator(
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
    private val contentPadding: PaddingValues
) : TextFieldDecorator {

    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        val value = if (outputTransformation == null) {
            state.text.toString()
        } else {
            // grab a buffer holding the current text, then apply the output transformation to it
            lateinit var buffer: TextFieldBuffer
            // The edit block runs at once, so the lateinit buffer is assigned before
            // transformOutput reads it on the next line.
            state.edit { buffer = this }
            with(outputTransformation) { buffer.transformOutput() }
            buffer.asCharSequence().toString()
        }

        TextFieldDefaults.OutlinedTextFieldDecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = lineLimits == TextFieldLineLimits.SingleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            shape = shape,
            colors = colors,
            contentPadding = contentPadding,
            border = {
                TextFieldDefaults.BorderBox(
                    enabled,
                    isError,
                    interactionSource,
                    colors,
                    shape
                )
            }
        )
    }
}
