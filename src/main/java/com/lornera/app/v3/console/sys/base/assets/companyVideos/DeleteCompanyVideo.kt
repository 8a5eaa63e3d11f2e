/*
 * Deletes a company video by calling baseCompanyVideosStatus with status 0 and showing the loading
 * flag during the call; a failure's message is toasted, while success closes the confirm dialog,
 * drops the item from the shared list and shows the action notice.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

private suspend fun deleteCompanyVideo(
    loadingState: LoadingState,
    rViewModel: CompanyVideosViewModel,
    roleWb: Company_video,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState
) {
    loadingState.show = true
    val roleWbView = rViewModel.baseCompanyVideosStatus(roleWb.id, 0)
    loadingState.show = false
    roleWbView.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    if (roleWbView.isSuccess) {
        deleteConfirmState.show = false
        // minus removes only the first element equal to roleWb; a null list stays null.
        rViewModel.list.value = rViewModel.list.value?.minus(roleWb)
        actionState.title = "删除成功"
        actionState.show = true
    }
}
