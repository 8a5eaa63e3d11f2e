/*
 * A suspend action that builds the release screen intent from the held context and starts that
 * activity with the same context.
 */
package com.lornera.app.v3.wemedia.mine

import android.content.Context
import com.alrezo.tornado.uiv2.wemedia.ArticleReleaseActivity

internal class OpenArticleReleaseAction(
    private val context: Context
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val intent = ArticleReleaseActivity.newIntent(context)
        context.startActivity(intent)
    }
}
