/*
 * Removes a bean from the collection through the view model, hiding the loading indicator on
 * either outcome.
 */
package com.lornera.app.v3.wemedia.mine

import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.bean.CollectionList
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun removeCollection(viewModel: XcMyCollectionViewModel, bean: EinsteinContentListModel.ContentBean, loadingState: LoadingState, collection: CollectionList) {
    viewModel.xcCollection(bean.detaisKeyID).run {
        // On failure, the exception message is shown as a toast.
        exceptionOrNull()?.let {
            loadingState.show = false
            ToastUtil.showToast(it.message)
        }
        if (isSuccess) {
            // A success with a null value leaves the loading indicator showing and the list
            // unchanged.
            getOrNull()?.let {
                loadingState.show = false
                // The minus call drops the first element equal to this collection; if the list is
                // null, it stays null.
                viewModel.collections.value = viewModel.collections.value?.minus(collection)
            }
        }
    }
}
