/*
 * Reloads article content after a reward and shows any error as a toast. On success it normalises
 * the reward list before publishing it to the view model.
 */
package com.alrezo.tornado.compose.wemedia.article

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.bean.EinsteinPointLike
import com.alrezo.tornado.utils.ToastUtil

suspend fun fetchRewardContent(
    articleViewModel: ArticleDetailsViewModel,
    loadingState: LoadingState,
) {
    val result = articleViewModel.xcContent()
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }
    if (result.isSuccess) {
        val contentList = result.getOrThrow()
        loadingState.show = false
        // A null list becomes empty, so with rewardCount 5 and 3 entries one EinsteinPointLike(-1)
        // is appended, while 3 and 3 adds nothing.
        if (contentList.pointLikes == null) contentList.pointLikes = ArrayList()

        // More rewards than listed entries: append a placeholder entry
        if ((contentList.rewardCount ?: 0) > (contentList.pointLikes?.size
                ?: 0)
        ) contentList.pointLikes?.add(EinsteinPointLike(-1))

        articleViewModel.article.value = contentList
    }
}
