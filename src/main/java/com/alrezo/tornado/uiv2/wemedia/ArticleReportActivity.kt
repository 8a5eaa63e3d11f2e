/*
 * Builds the intent that opens an article report screen and, on creation, copies the article and
 * optional comment and reply key IDs from that intent into activity-scoped view models before
 * showing the report UI. newIntent writes the extras under the same keys that onCreate reads back.
 */
package com.alrezo.tornado.uiv2.wemedia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.v3.helper.UploadViewModel
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.app.v3.wemedia.article.ArticleDetailsViewModel
import com.lornera.app.v3.wemedia.report.ArticleReportScreen
import com.lornera.app.v3.wemedia.report.ArticleReportViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.ui.base.BaseActivity
import java.io.Serializable

class ArticleReportActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            article: EinsteinContentListModel.ContentBean,
            commentsKeyID: Int? = null,
            commentReplyKeyID: Int? = null
        ): Intent {
            val intent = Intent(context, ArticleReportActivity::class.java)
            // Casting to Serializable makes the Serializable putExtra overload store the article
            // object.
            intent.putExtra("article", article as Serializable)
            // A non-null ID is stored as a boxed Integer, which getIntExtra can read; a null ID is
            // stored as null, which getIntExtra reads as its default of 0.
            intent.putExtra("commentsKeyID", commentsKeyID as Serializable?)
            intent.putExtra("commentReplyKeyID", commentReplyKeyID as Serializable?)
            return intent
        }
    }

    private val articleViewModel: ArticleDetailsViewModel by viewModels()
    private val reportViewModel: ArticleReportViewModel by viewModels()
    private val uploadViewModel: UploadViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // as? leaves the article null when the extra is missing or holds another type.
        articleViewModel.article.value =
            intent.getSerializableExtra("article") as? EinsteinContentListModel.ContentBean
        // A missing key ID arrives as 0 and is stored as null
        reportViewModel.commentsKeyID.value =
            intent.getIntExtra("commentsKeyID", 0).let { if (it == 0) null else it }
        // Same 0-to-null rule as the comment key ID above.
        reportViewModel.commentReplyKeyID.value =
            intent.getIntExtra("commentReplyKeyID", 0).let { if (it == 0) null else it }

        setContentWithTheme {
            ArticleReportScreen()
        }
    }
}
