/*
 * Creates an ArticleDetailsState once and keeps it across recompositions of the caller.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberArticleDetailsState(showMedia: Boolean = false): ArticleDetailsState {
    // With no keys, changes to showMedia after the first composition are ignored.
    return remember { ArticleDetailsState(showMedia) }
}
