/*
 * Handles the picture picked by the user: the first picked item becomes a file, the loading state
 * is shown, and the file is uploaded. The upload callback passes the returned URL, the loading
 * state and the user info on to pickPictureUploadResult. Cancelling the picker does nothing.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.UploadViewModel
import com.lornera.app.v3.helper.toFile
import com.lornera.app.v3.helper.uploadFile
import com.alrezo.tornado.model.bean.UserBean
import kotlinx.coroutines.launch

class PickPictureResultListener(
    private val loadingState: LoadingState,
    private val viewModel: XcHomeMineViewModel,
    private val userInfo: State<UserBean.Content?>
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>) {
        // first() throws if the result list is empty.
        val file = result.first().toFile()
        loadingState.show = true
        file.uploadFile(UploadViewModel()) {
            // Launching in viewModelScope ties the follow-up work to the view model's lifetime.
            viewModel.viewModelScope.launch {
                pickPictureUploadResult(viewModel = viewModel, fileUrl = it, loadingState = loadingState, userInfo = userInfo)
            }
        }
    }

    override fun onCancel() {
        //取消未做任何操作
    }

}
