/*
 * Two no-op AnnotatedString.Builder content lambdas, each created once and shared.
 */
package com.lornera.app.v3.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

object ComposableSingletonsTextKt {
    /**
     * Appends nothing to the builder.
     */
    @JvmField
    val emptyTextBuilderContentA: @Composable AnnotatedString.Builder.() -> Unit = {
    }

    @JvmField
    val emptyTextBuilderContentB: @Composable AnnotatedString.Builder.() -> Unit = {
    }
}
