/*
 * Builds a PostArticleModel from the view model's article, address entries, location, category and
 * topping, and submits it through releaseArticle. The outcome goes into the Compose state the
 * caller passes in. On failure the alert title gets the error message and releaseState becomes -1.
 * On success the result is stored, releaseState becomes 1, and any draft in draftID is updated in
 * the database and then cleared.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.lornera.app.sqldelight.database
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.model.bean.EinsteinReleaseResultModel
import com.alrezo.tornado.model.bean.PostArticleModel

internal suspend fun submitArticle(
    viewModel: ArticleReleaseViewModel,
    cancelAlert: CommonShowState,
    releaseState: MutableIntState,
    releaseResult: MutableState<EinsteinReleaseResultModel.ContentBean?>
) {
    val article = viewModel.article.value
    // The content text is taken from the first address entry, so a non-null but empty list throws
    // here.
    val content = viewModel.addressList.value?.first()?.text
    // The last address entry is dropped when its text is empty
    val address = viewModel.addressList.value!!.let {
        if (it.last().text.isNullOrEmpty()) it.subList(0, it.size - 1)
        else it
    }
    // A category picked in the dialog takes priority over the article's own categoryKeyID.
    val category = viewModel.currentCategory.value?.categoryKeyID
        ?: article?.categoryKeyID
    val location = viewModel.location.value
    val postArticleModel = PostArticleModel(
        contens = content,
        xcAddressModels = address.toMutableList(),
        addressValue = location?.formatAddress,
        addressName = location?.name,
        latitude = location?.location?.lat,
        longitude = location?.location?.lng,
        code = location?.baiduAdCode?.district?.toString(),
        categoryKeyID = category,
        topLists = viewModel.currentTopping.value?.let { topping ->
            mutableMapOf(
                "topLevel" to topping.topKeyID,
                "selectDay" to topping.localDay
            )
        },
        detaisKeyID = article?.detaisKeyID
    )
    viewModel.releaseArticle(postArticleModel)
        .onFailure {
            cancelAlert.title = it.message ?: "发布失败"
            releaseState.intValue = -1
        }.onSuccess {
            releaseResult.value = it
            releaseState.intValue = 1
            // Since draftID is cleared after updateDraftValid, a later submit in the same view
            // model skips this draft step.
            viewModel.draftID.value?.let { draftId ->
                database.xcDraftQueries.updateDraftValid(0, draftId)
                viewModel.draftID.value = null
            }
        }
}
