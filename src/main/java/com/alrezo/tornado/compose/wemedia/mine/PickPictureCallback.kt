/*
 * Takes the picture selector's result and uploads the first chosen picture. Once the upload
 * reports an id, it passes that id to uploadedPicture inside the mine view model's coroutine
 * scope.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.UploadViewModel
import com.alrezo.tornado.compose.helper.toFile
import com.alrezo.tornado.compose.helper.uploadFile
import com.alrezo.tornado.model.bean.UserBean
import kotlinx.coroutines.launch

class PickPictureCallback(
    private val loadingState: LoadingState,
    private val viewModel: XcHomeMineViewModel,
    private val userInfo: State<UserBean.Content?>
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
        // first() throws NoSuchElementException on an empty result, and any items after the first
        // are ignored.
        val file = result.first().toFile()
        loadingState.show = true
        val model = UploadViewModel()
        file.uploadFile(model) { uploadId ->
            viewModel.viewModelScope.launch {
                uploadedPicture(viewModel, uploadId, loadingState, userInfo)
            }
        }
    }

    override fun onCancel() {
    }
}
