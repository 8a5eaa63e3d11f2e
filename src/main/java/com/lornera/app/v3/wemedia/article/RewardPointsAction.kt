/*
 * Reloads the article content after a reward and republishes it through the view model. First it
 * makes sure pointLikes is a list and pads it when rewardCount is larger.
 */
package com.lornera.app.v3.wemedia.article

import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.bean.EinsteinPointLike
import com.alrezo.tornado.utils.ToastUtil

class RewardPointsAction(
    private val articleViewModel: ArticleDetailsViewModel,
    private val loadingState: LoadingState,
) {
    suspend fun run(){
        articleViewModel.xcContent()
            .onFailure {
                ToastUtil.showToast(it.message)
                loadingState.show = false
            }
            .onSuccess {
                loadingState.show = false

                if (it.pointLikes == null) {
                    it.pointLikes = mutableListOf()
                }

                // At most one EinsteinPointLike(-1) is appended: rewardCount 3 with 2 entries
                // gives 3 entries, and rewardCount 5 with 2 entries also gives only 3.
                if ((it.rewardCount ?: 0) > (it.pointLikes?.size ?: 0)) {
                    it.pointLikes = it.pointLikes.orEmpty() + EinsteinPointLike(-1)
                }

                articleViewModel.article.value = it
            }
    }
}
