/*
 * Saves an already uploaded picture URL as the user's profile background, then copies the server's
 * returned value into the shown profile and the shared user state.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.runtime.State
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.ToastUtil

class UploadBackgroundPictureBlock(
    private val viewModel: XcHomeMineViewModel,
    private val url: String,
    private val loadingState: LoadingState,
    private val userInfo: State<UserBean.Content?>,
) {
    /**
     * The indicator is cleared on failure as well as on success.
     */
    suspend operator fun invoke() {
        // Only backgroundPicture is passed by name, so the other profile arguments keep their
        // defaults.
        val request = viewModel.changeUserInfos(backgroundPicture = url).onFailure {
            loadingState.show = false
            ToastUtil.showToast(it.message)
        }
        if (request.isSuccess) {
            val uinInfo = request.getOrThrow()
            // Copies the server's returned picture rather than url, so the screen shows what was
            // stored.
            userInfo.value?.backgroundPicture = uinInfo.backgroundPicture
            getFengViewModel().onLoadInfoSuccess(uinInfo)
            loadingState.show = false
            ToastUtil.showToast("图片上传完成")
        }
    }

}
