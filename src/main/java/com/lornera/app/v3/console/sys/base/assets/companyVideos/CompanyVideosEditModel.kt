package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.lifecycle.ViewModel
import com.lornera.app.http.agriService
import com.lornera.app.http.model.api.agri.sys.CompanyVideoPO
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.v3.helper.CoverEditModel
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.flow.MutableStateFlow

class CompanyVideosEditModel(
    val modelForEdit: MutableStateFlow<Company_video?> = MutableStateFlow(null),
    val videoUrl: MutableStateFlow<String?> = MutableStateFlow(null),
    val videoMedia: MutableStateFlow<LocalMediaWrapper?> = MutableStateFlow(null),
    val coverViewModel: CoverEditModel = CoverEditModel()
) : ViewModel() {

    /**
     * A null id takes the overload without an id, and a non-null id passes it as well; both share
     * the same body and the same error handling.
     */
    suspend fun baseCompanyVideosPost(
        id: Int? = null,
        body: CompanyVideoPO
    ) = kotlin.runCatching {
        // Only request failures are wrapped; response validation errors pass through unchanged
        val response = try {
            when (id) {
                null -> agriService.baseCompanyVideosPost(body)
                else -> agriService.baseCompanyVideosPost(id, body)
            }
        } catch (err: Throwable) {
            // Only request failures are wrapped as ApiException here; a failure from
            // passResponseModel is still captured by runCatching, but unwrapped.
            throw ApiException(ResponseError.handle(err))
        }
        response.passResponseModel()
    }.onFailure { it.printStackTrace() }

    /**
     * Posts the form as a new video (modelForEdit null) or over the edited one. Missing video and
     * cover urls are sent as empty strings; a failure toasts its message.
     */
    suspend fun save(modelForEdit: Company_video?, name: String): Boolean = baseCompanyVideosPost(
        modelForEdit?.id,
        CompanyVideoPO(
            name = name,
            url = videoUrl.value.orEmpty(),
            cover = coverViewModel.cover.value.orEmpty(),
        )
    ).onFailure { ToastUtil.showToast(it.message) }.isSuccess
}
