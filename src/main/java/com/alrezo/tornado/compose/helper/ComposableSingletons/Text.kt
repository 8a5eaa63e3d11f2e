/*
 * Holds two AnnotatedString.Builder extensions with empty bodies, so invoking either appends no
 * text or style.
 */
package com.alrezo.tornado.compose.helper.ComposableSingletons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

val builderContent: @Composable AnnotatedString.Builder.() -> Unit = {
    }

val builderContentTwo: @Composable AnnotatedString.Builder.() -> Unit = {
    }
