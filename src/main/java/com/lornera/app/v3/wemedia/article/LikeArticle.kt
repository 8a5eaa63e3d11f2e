/*
 * Sends the view model's like request and applies its Result. A failure toasts the exception
 * message. A success hides the loading overlay, then publishes the returned data to the global
 * article view model, paired with the shown bean's detaisKeyID.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.State
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun likeArticle(
    viewModel: ArticleDetailsViewModel,
    loadingState: LoadingState,
    modelState: State<EinsteinContentListModel.ContentBean?>
) {
    viewModel.xcLike().also { result ->

        result.exceptionOrNull()?.also {
            ToastUtil.showToast(it.message)
            loadingState.show = false
        }

        if (result.isSuccess) {
            val newData = result.getOrNull()!!

            loadingState.show = false
            // The returned object replaces the whole article, where collectArticle patches a
            // single field.
            viewModel.article.value = newData

            //更新全局的like（每个页面可能有相同的元素，如果需要全局统一，可以更新全局的）
            globalArticleViewModel.likeState.value =
                modelState.value!!.detaisKeyID to newData

        }

    }
}
