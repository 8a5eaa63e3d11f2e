/*
 * Opens the article editor in a mode set by which factory built the Intent: an existing article, a
 * draft id, or a wantTo value. onCreate copies the extras into ArticleReleaseViewModel. For an
 * existing article it also rebuilds per-item upload state, the title, the text count, the location
 * and the category before showing the Compose release screen.
 */
package com.alrezo.tornado.uiv2.wemedia

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.ui.geometry.Size

import com.lornera.app.v3.helper.UploadViewModel
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.app.v3.wemedia.release.ArticleReleaseScreen
import com.lornera.app.v3.wemedia.release.ArticleReleaseViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.huawei.BaiduAdCode
import com.alrezo.tornado.model.bean.huawei.Location
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.model.bean.xc.XcCategory
import com.alrezo.tornado.ui.base.BaseActivity

import java.io.Serializable
import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow

import kotlin.jvm.JvmStatic

class ArticleReleaseActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun newIntent(context: Context, article: EinsteinContentListModel.ContentBean? = null) =
            Intent(context, ArticleReleaseActivity::class.java).apply {
                // The cast makes putExtra store the bean as a Serializable, matching
                // getSerializableExtra in onCreate. A null article gives no article there.
                putExtra("article", article as Serializable?)
            }

        @JvmStatic
        fun newIntent(context: Context, draftId: Long) = Intent(context, ArticleReleaseActivity::class.java).apply {
            putExtra("draftId", draftId)
        }

        @JvmStatic
        fun newIntent(context: Context, wantTo: Int) = Intent(context, ArticleReleaseActivity::class.java).apply {
            putExtra("wantTo", wantTo)
        }
    }

    private val viewModel by viewModels<ArticleReleaseViewModel>()
    private val uploadViewModel by viewModels<UploadViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.article.value = intent.getSerializableExtra("article") as? EinsteinContentListModel.ContentBean
        // 0 means no draft, so draftID is written only for a nonzero id and otherwise keeps the
        // view model's own value.
        if (intent.getLongExtra("draftId", 0L) != 0L) {
            viewModel.draftID.value = intent.getLongExtra("draftId", 0L)
        }
        viewModel.article.value?.let { article ->
            article.xcAddressModels.forEach { address ->
                address.localUUID = UUID.randomUUID().toString()
                // Items without a video image URL are marked as failed
                val state = MutableStateFlow<Float?>(if (address.videoImageURL == null) -2f else null)
                // Each item gets its own UploadViewModel over this state. A missing video image
                // URL gives -2 and the message 资源丢失; otherwise the state and message are null.
                address.uploadViewModel = UploadViewModel(state, null, false,
                    if (address.videoImageURL == null) "资源丢失" else null)
                // Placeholder size
                address.localSize = Size(1f, 1f)
            }

            // The first type-4 item's text wins, then the article title, then "". For example, no
            // type-4 item and a null title give "".
            viewModel.title.value = (article.xcAddressModels.firstOrNull { it.type == 4 }?.text) ?: article.title ?: ""
            // Make sure the list ends with a text item (an empty list gets one too)
            viewModel.addressList.value = article.xcAddressModels.toMutableList().apply {
                if (lastOrNull()?.type != 2) {
                    add(EinsteinContentListModel.ContentBean.XcAddressModelsBean(2, ""))
                }
            }
            // Counts characters over type-2 items only, with null text counted as 0. For example,
            // texts "ab" and null give 2.
            viewModel.textCount.value = viewModel.addressList.value?.filter { it.type == 2 }?.sumOf { it.text?.length ?: 0 }
            // Needs name, address and code all present. A non-numeric code still sets the site,
            // but with a null baiduAdCode.
            if (article.addressName != null && article.addressValue != null && article.code != null) {
                viewModel.location.value = Site(baiduAdCode = article.code?.toIntOrNull()?.let { BaiduAdCode(code = it) }, formatAddress = article.addressValue, location = Location(article.latitude, article.longitude, 0.0), name = article.addressName)
            }
            if (!article.categoryName.isNullOrEmpty() && article.categoryKeyID != null) {
                viewModel.currentCategory.value = XcCategory(valid = 1, catName = article.categoryName!!, categoryKeyID = article.categoryKeyID!!)
            }
        }
        // A missing extra gives 0, so the article and draft factories leave wantTo at 0.
        viewModel.wantTo.value = intent.getIntExtra("wantTo", 0)

        setContentWithTheme {
            ArticleReleaseScreen()
        }
    }
}
