package com.lornera.app.v3.wemedia.article

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.http.apiCall
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity

/**
 * Other articles of the same category as the one shown (first page of that category, without the
 * current article); a tap opens the article. Nothing is drawn while none are loaded.
 */
@Composable
internal fun RecommendedList2(modifier: Modifier = Modifier, viewModel: ArticleDetailsViewModel = viewModel()) {
    val context = LocalContext.current
    val article by viewModel.article.observeAsState()
    // Until the article arrives the category is -1, and the lookup still runs with it. The keys
    // restart it when the real ids arrive.
    val categoryKeyID = article?.categoryKeyID ?: -1
    val recommended by produceState<List<EinsteinContentListModel.ContentBean>>(emptyList(), categoryKeyID, article?.detaisKeyID) {
        // Any failure gives an empty list, which hides the section. Only the first page is used:
        // after dropping the current article, at most 5 remain, and fewer when the page is short.
        value = runCatching { apiCall { fengAppService.xcList(categoryKeyID, page = 1) } }
            .getOrNull().orEmpty()
            .filter { it.detaisKeyID != article?.detaisKeyID }
            .take(5)
    }
    if (recommended.isEmpty()) return
    Column(modifier = modifier.padding(horizontal = 10.dp)) {
        Text(text = "相关推荐", fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 10.dp))
        recommended.forEach { item ->
            Text(
                text = item.xcAddressModels.firstOrNull { it.type == 4 || it.type == 2 }?.text ?: item.title ?: "",
                fontSize = 14.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { context.startActivity(ArticleDetailsActivity.newIntent(context, item.detaisKeyID)) }
                    .padding(vertical = 8.dp)
            )
            Divider(color = colorResource(id = R.color.grey_v2))
        }
    }
}
