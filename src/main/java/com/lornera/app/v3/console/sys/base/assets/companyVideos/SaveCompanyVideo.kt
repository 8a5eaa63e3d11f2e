/*
 * Saves a company video from the edit form and merges the result into the shared list, with the
 * loading flag shown during the request. A failure's message is toasted. On success the saved item
 * replaces the list entry with the same id or is appended, and the success notice is shown.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.sys.CompanyVideoPO
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

private suspend fun saveCompanyVideo(
    loadingState: LoadingState,
    viewModel: CompanyVideosEditModel,
    modelForEdit: State<Company_video?>,
    name: MutableState<String>,
    rViewModel: CompanyVideosViewModel,
    actionState: CommonShowState
) {
    loadingState.show = true
    // A null or empty video or cover URL is sent as an empty string.
    val po = CompanyVideoPO(
        name = name.value,
        videoUlr = viewModel.videoUrl.value.takeIf { !it.isNullOrEmpty() }.orEmpty(),
        coverUlr = viewModel.coverViewModel.cover.value.takeIf { !it.isNullOrEmpty() }.orEmpty(),
    )
    // The id of the item in modelForEdit is sent, or null when modelForEdit holds no item.
    val roleWbView = viewModel.baseCompanyVideosPost(modelForEdit.value?.id, po)
    loadingState.show = false
    roleWbView.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    // A success that carries a null value leaves the list unchanged and shows no notice.
    if (roleWbView.isSuccess) {
        roleWbView.getOrNull()?.let { saved ->
            // Replace the existing entry with the same id, otherwise append the saved one
            rViewModel.list.value =
                rViewModel.list.value?.indexOfFirst { it.id == saved.id }?.takeIf {
                    // With list ids [3, 5], a saved id of 5 gives index 1, so the entry is
                    // replaced. A saved id of 7 gives -1 and is dropped here, so the save falls
                    // through to plus and is appended.
                    it >= 0
                }?.let {
                    rViewModel.list.value?.toMutableList()?.apply {
                        set(it, saved)
                    }
                } ?: rViewModel.list.value?.plus(saved)
            actionState.title = "操作成功"
            actionState.show = true
        }
    }
}
