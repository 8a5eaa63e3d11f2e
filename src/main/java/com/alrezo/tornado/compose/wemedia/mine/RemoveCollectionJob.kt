/*
 * Calls the view model's xcCollection with the content's detaisKeyID and hides the loading
 * indicator whatever the outcome. On success the given collection is dropped from the view model's
 * list; on failure the error message is shown as a toast.
 */
package com.alrezo.tornado.compose.wemedia.mine

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.bean.CollectionList
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

internal class RemoveCollectionJob(
    private val viewModel: XcMyCollectionViewModel,
    private val model: EinsteinContentListModel.ContentBean,
    private val loadingState: LoadingState,
    private val collection: CollectionList
) {

    suspend operator fun invoke() {
        viewModel.xcCollection(model.detaisKeyID).onSuccess { id ->
            loadingState.show = false
            // minus builds a new list without the first element equal to collection, so observers
            // see a new value; if the list is null it stays null.
            viewModel.collections.value = viewModel.collections.value?.minus(collection)
        }.onFailure {
            loadingState.show = false
            ToastUtil.showToast(it.message)
        }
    }

}
