/*
 * Builds a post request from the view model's current address list, location, category, topping
 * and article, sends it through releaseArticle, and reports the outcome through shared Compose
 * state. On failure, the error message (or a fixed fallback) becomes the cancel alert title and
 * releaseState is set to -1. On success, the result is stored and releaseState becomes 1. Any
 * linked draft is then flagged in the local database and its id cleared.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.model.bean.EinsteinReleaseResultModel
import com.alrezo.tornado.model.bean.PostArticleModel
import com.alrezo.tornado.sqldelight.getDatabase

class ArticleReleaseSubmitter(
    private val viewModel: ArticleReleaseViewModel,
    private val cancelAlert: CommonShowState,
    private val releaseState: MutableIntState,
    private val releaseResult: MutableState<EinsteinReleaseResultModel.ContentBean?>,
) {

    suspend fun submit() {
        // websiteID comes from the first address entry, and brands drops the last entry when its
        // text is null or empty, so ["a","b",""] becomes ["a","b"]. addressList must be non-null
        // here.
        val newArticle = PostArticleModel(
            websiteID = viewModel.addressList.value?.first()?.text,
            brands = (if (viewModel.addressList.value?.last()?.text.isNullOrEmpty()) viewModel.addressList.value?.dropLast(
                1
            ) else viewModel.addressList.value)!!,
            tag = viewModel.location.value?.formatAddress,
            tagName = viewModel.location.value?.name,
            tagX = viewModel.location.value?.location?.lat,
            tagY = viewModel.location.value?.location?.lng,
            cityID = viewModel.location.value?.baiduAdCode?.district?.toString(),
            categoryKeyID = viewModel.currentCategory.value?.categoryKeyID
                ?: viewModel.article.value?.categoryKeyID,
            topping = viewModel.currentTopping.value?.let { topping ->
                mapOf(
                    "topLevel" to topping.topKeyID,
                    "selectDay" to topping.localDay
                )
            },
            detaisKeyID = viewModel.article.value?.detaisKeyID
        )
        val release = viewModel.releaseArticle(newArticle)
        release.onFailure {
            cancelAlert.title = it.message ?: "发布失败"
            releaseState.intValue = -1
        }
        if (release.isSuccess) {
            releaseResult.value = release.getOrNull()
            releaseState.intValue = 1

            // 发布文章后，如果存在草稿箱草稿，则标记草稿为无效
            viewModel.draftID.value?.let {
                getDatabase().xcDraftQueries.updateDraftValid(0, it)
                // Clearing the id means a later successful release does not update the same draft
                // row again.
                viewModel.draftID.value = null
            }
        }
    }
}
