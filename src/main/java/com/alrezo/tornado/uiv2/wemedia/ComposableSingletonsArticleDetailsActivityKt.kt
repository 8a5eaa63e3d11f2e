/*
 * Keeps one composable block, created once with the object, that renders ArticleDetailsScreen with
 * no arguments.
 */
package com.alrezo.tornado.uiv2.wemedia

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import com.lornera.app.v3.wemedia.article.ArticleDetailsScreen

@OptIn(ExperimentalFoundationApi::class, ExperimentalSharedTransitionApi::class)
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsArticleDetailsActivityKt {
    /**
     * Fits any parameter typed as a no-argument composable that returns Unit.
     */
    val lambda_32015934: @Composable () -> Unit = {
        ArticleDetailsScreen()
    }
}
