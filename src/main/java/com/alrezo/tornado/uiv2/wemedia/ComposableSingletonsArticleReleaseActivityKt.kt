/*
 * Keeps one composable block, created once with the object, that renders ArticleReleaseScreen with
 * no arguments.
 */
package com.alrezo.tornado.uiv2.wemedia

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import com.lornera.app.v3.wemedia.release.ArticleReleaseScreen

@OptIn(ExperimentalFoundationApi::class, ExperimentalSharedTransitionApi::class)
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsArticleReleaseActivityKt {
    /**
     * Fits any parameter typed as a no-argument composable that returns Unit.
     */
    val lambda_1765508792: @Composable () -> Unit = {
        ArticleReleaseScreen()
    }
}
