/*
 * Deletes one article, then on success hides the delete prompt, removes it from the shown list and
 * lowers the matching status count; failure only toasts the error.
 */
package com.lornera.app.v3.wemedia.mine

import com.lornera.app.v3.helper.CommonShowState
import com.lornera.myktx.refresh
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun deleteArticle(viewModel: XcMyArticlesViewModel, article: EinsteinContentListModel.ContentBean, deleteState: CommonShowState, dest: XcMyArticlesDest?, statusViewModel: XcMyArticlesStatusViewModel) {
    // minus builds a new list without the article, so articles gets a fresh value; a null list
    // stays null.
    viewModel.xcDeletearticle(article.detaisKeyID).fold(onSuccess = {
        deleteState.show = false
        viewModel.articles.value = viewModel.articles.value?.minus(article)
        when (dest?.type) {
            -3 -> {
                // Type -3 lowers obtained, -4 pendingReview, -6 auditFailure, other or null types
                // change no count; the !! needs the status list and that count to be non-null
                // here.
                statusViewModel.statusList.value?.obtained?.obtainedCount = statusViewModel.statusList.value?.obtained?.obtainedCount!! - 1
            }
            -4 -> {
                statusViewModel.statusList.value?.pendingReview?.pendingReviewCount = statusViewModel.statusList.value?.pendingReview?.pendingReviewCount!! - 1
            }
            -6 -> {
                statusViewModel.statusList.value?.auditFailure?.auditFailureCount = statusViewModel.statusList.value?.auditFailure?.auditFailureCount!! - 1
            }
            else -> {}
        }
        statusViewModel.statusList.refresh()
    }, onFailure = {
        ToastUtil.showToast(it.message)
    })
}
