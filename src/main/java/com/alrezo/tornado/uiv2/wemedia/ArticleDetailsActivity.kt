/*
 * Opens the article details screen. The static factory packs the article key and two flags into an
 * Intent. onCreate copies them onto the activity-scoped view model, then sets up the video player
 * cache and the Compose content. Missing extras fall back to 0 and false.
 */
package com.alrezo.tornado.uiv2.wemedia

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.app.v3.wemedia.article.ArticleDetailsScreen
import com.lornera.app.v3.wemedia.article.ArticleDetailsViewModel
import com.alrezo.tornado.ui.base.BaseActivity

import io.sanghun.compose.video.cache.VideoPlayerCacheManager

import kotlin.jvm.JvmStatic

class ArticleDetailsActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun newIntent(context: Context, detaisKeyID: Int, onlyView: Boolean = false, want2Comment: Boolean = false) =
            Intent(context, ArticleDetailsActivity::class.java).apply {
                putExtra("detaisKeyID", detaisKeyID)
                putExtra("onlyView", onlyView)
                putExtra("want2Comment", want2Comment)
            }
    }

    private val viewModel by viewModels<ArticleDetailsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These extra keys must match the strings written in newIntent exactly. A missing key
        // yields 0, which the view model receives unchanged.
        viewModel.detailsKeyID = intent.getIntExtra("detaisKeyID", 0)
        viewModel.onlyView = intent.getBooleanExtra("onlyView", false)
        viewModel.want2Comment = intent.getBooleanExtra("want2Comment", false)
        // 1 GiB video cache
        VideoPlayerCacheManager.initialize(this, 1L shl 30)
        setContentWithTheme {
            ArticleDetailsScreen()
        }
    }
}
