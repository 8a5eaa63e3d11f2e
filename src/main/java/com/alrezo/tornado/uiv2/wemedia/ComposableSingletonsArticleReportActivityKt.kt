/*
 * Keeps one composable block, created once with the object, that renders ArticleReportScreen with
 * no arguments.
 */
package com.alrezo.tornado.uiv2.wemedia

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import com.lornera.app.v3.wemedia.report.ArticleReportScreen

@OptIn(ExperimentalFoundationApi::class, ExperimentalSharedTransitionApi::class)
internal object ComposableSingletonsArticleReportActivityKt {
    /**
     * Fits any parameter typed as a no-argument composable that returns Unit.
     */
    val lambda_1838573976: @Composable () -> Unit = {
        ArticleReportScreen()
    }
}
