/*
 * Follows or unfollows the author of the loaded article through xcAttention, then spreads the
 * returned status to the article bean and to globalArticleViewModel.fansState so observers keyed
 * by user ID can react.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.State
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun ArticleDetailsViewModel.attentionUser(
    modelDelegate :  State<EinsteinContentListModel.ContentBean?>,
    loadingState: LoadingState,
) {
    // The article must be loaded here; the !! throws otherwise.
    val result = xcAttention(modelDelegate.value!!.userID)
    // The caller shows the loading state, and both branches hide it again; a Result is either a
    // failure or a success, so only one branch runs.
    if (result.exceptionOrNull() != null) {
        ToastUtil.showToast(result.exceptionOrNull()!!.message)
        loadingState.show = false
    }
    if (result.isSuccess) {
        val status = result.getOrThrow()
        loadingState.show = false
        modelDelegate.value!!.fansStats = status
        globalArticleViewModel.fansState.value = Pair(modelDelegate.value!!.userID, status)
        if (status == 0) {
            ToastUtil.showToast("已取消关注")
        } else {
            ToastUtil.showToast("关注成功")
        }

    }
}
