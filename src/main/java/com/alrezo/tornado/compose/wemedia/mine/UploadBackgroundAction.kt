/*
 * Saves an already uploaded image path as the user's background picture. On success it copies the
 * server's returned value into local user info and the shared user state, then hides the loader
 * and confirms by toast.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.runtime.State
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil

class UploadBackgroundAction(
    private val viewModel: XcHomeMineViewModel,
    private val path: String,
    private val loadingState: LoadingState,
    private val userInfo: State<UserBean.Content?>
) {
    suspend operator fun invoke() {
        // Only the background field is named in this call.
        val result = viewModel.changeUserInfos(backgroundPicture = path)
        // On failure a toast is shown and the loading indicator is hidden.
        result.exceptionOrNull()?.let {
            loadingState.show = false
            ToastUtil.showToast(it.message)
        }
        if (result.isSuccess) {
            val data = result.getOrThrow()
            // Takes the value the server returned, not the local path.
            userInfo.value?.backgroundPicture = data.backgroundPicture
            fengViewModel.onLoadInfoSuccess(data = data)
            loadingState.show = false
            ToastUtil.showToast("图片上传完成")
        }
    }
}
