/*
 * Runs the view model's collection request and applies its Result. A failure toasts the exception
 * message; a success copies the returned stats to the shown bean and to collectionStatus. Both
 * paths hide the loading overlay.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.State
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun collectArticle(
    viewModel: ArticleDetailsViewModel,
    loadingState: LoadingState,
    modelState: State<EinsteinContentListModel.ContentBean?>
) {
    viewModel.xcCollection().also { result ->
        result.exceptionOrNull()?.also {
            ToastUtil.showToast(it.message)
            loadingState.show = false
        }
        if (result.isSuccess) {
            val collectionStats = result.getOrNull()!!

            loadingState.show = false
            // The bean is changed in place, so a null bean is skipped while collectionStatus still
            // updates.
            modelState.value?.collectionStats = collectionStats
            viewModel.collectionStatus.value = collectionStats
        }
    }
}
