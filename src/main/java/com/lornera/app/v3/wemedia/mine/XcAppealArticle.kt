/*
 * Submits an appeal for one article using textState's current text; success toasts a confirmation,
 * hides the appeal prompt and runs the optional refresh, failure toasts the error message.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.runtime.MutableState
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun appealArticle(viewModel: XcMyArticlesViewModel, article: EinsteinContentListModel.ContentBean, textState: MutableState<String>, doAppeal: CommonShowState, refreshList: (() -> Unit)?) {
    viewModel.xcAppeal(article.detaisKeyID, textState.value).onSuccess {
        ToastUtil.showToast("申诉已提交")
        doAppeal.show = false
        refreshList?.invoke()
    }.onFailure { ToastUtil.showToast(it.message) }
}
