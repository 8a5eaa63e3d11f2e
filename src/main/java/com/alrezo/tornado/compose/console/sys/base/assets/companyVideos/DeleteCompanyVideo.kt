/*
 * Sends a status update of 0 for the given video and hides the loading indicator once it returns.
 * A failure shows a toast; on success the function closes the delete confirmation, drops the video
 * from the list model and shows the result message.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.sys.Company_video
import com.alrezo.tornado.utils.ToastUtil

suspend fun deleteCompanyVideo(
    loadingState: LoadingState,
    model: CompanyVideosViewModel,
    companyVideo: Company_video,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState
) {
    loadingState.show = true
    model.baseCompanyVideosStatus(companyVideo.id, 0).apply {
        loadingState.show = false
        this.onFailure {
            ToastUtil.showToast(it.message)
        }
        this.onSuccess {
            deleteConfirmState.show = false
            // Removes the first element equal to companyVideo; a null list stays null.
            model.list.value = model.list.value?.minus(companyVideo)
            actionState.title = "删除成功"
            actionState.show = true
        }
    }
}
