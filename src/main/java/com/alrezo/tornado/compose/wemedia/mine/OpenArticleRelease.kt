/*
 * Gets an intent from ArticleReleaseActivity.newIntent and starts that activity with the given
 * context.
 */
package com.alrezo.tornado.compose.wemedia.mine

import android.content.Context
import com.alrezo.tornado.uiv2.wemedia.ArticleReleaseActivity

private suspend fun openArticleRelease(context: Context) {
    val intent = ArticleReleaseActivity.newIntent(context)
    context.startActivity(intent)
}
