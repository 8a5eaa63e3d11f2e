/*
 * Builds a CompanyVideoPO from the name field and the edit model's video and cover URLs, then
 * posts it with the edited video's id. When the post succeeds with a non-null result, it upserts
 * the saved video into the list model and shows a result message. The loading indicator is cleared
 * before either outcome is handled.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.sys.CompanyVideoPO
import com.alrezo.tornado.model.api.agri.sys.Company_video
import com.alrezo.tornado.utils.ToastUtil

suspend fun saveCompanyVideo(
    loadingState: LoadingState,
    viewModel: CompanyVideosEditModel,
    modelForEdit: State<Company_video?>,
    nameState: MutableState<String>,
    rViewModel: CompanyVideosViewModel,
    actionState: CommonShowState
) {
    loadingState.show = true
    // Null when modelForEdit holds no video, and passed to the post as is.
    val id = modelForEdit.value?.id
    val name = nameState.value
    // Null and empty URLs both become an empty string; the cover below follows the same rule.
    val videoUrl = viewModel.videoUrl.value.takeIf { !it.isNullOrEmpty() } ?: ""
    val cover = viewModel.coverViewModel.cover.value.takeIf { !it.isNullOrEmpty() } ?: ""
    CompanyVideoPO(name, videoUrl, cover).apply {
        viewModel.baseCompanyVideosPost(id, this).apply {
            loadingState.show = false
            this.onFailure {
                ToastUtil.showToast(it.message)
            }
            this.onSuccess {
                // A null success result skips both the list update and the message.
                it?.let { saved ->

                    rViewModel.list.value = rViewModel.list.value.run {
                        val index = this?.indexOfFirst {
                            it.id == saved.id
                        } ?: -1
                        if (this?.isEmpty() == true || index < 0) {
                            this?.plus(saved)
                        } else {
                            this?.toMutableList()?.also {
                                it[index] = saved
                            }
                        }
                    }

                    actionState.title = "操作成功"
                    actionState.show = true
                }
            }
        }
    }
}
