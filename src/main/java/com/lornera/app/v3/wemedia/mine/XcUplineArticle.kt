/*
 * Sets one article's status to 1; on success removes it from articles as a new list, toasts and
 * hides the upline prompt, while failure toasts the error.
 */
package com.lornera.app.v3.wemedia.mine

import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun uplineArticle(viewModel: XcMyArticlesViewModel, article: EinsteinContentListModel.ContentBean, uplineState: CommonShowState) {
    viewModel.xcOperationstatus(article.detaisKeyID, 1).fold(onSuccess = {
        viewModel.articles.value = viewModel.articles.value?.minus(article)
        ToastUtil.showToast("操作成功")
        uplineState.show = false
    }, onFailure = {
        ToastUtil.showToast(it.message)
    })
}
