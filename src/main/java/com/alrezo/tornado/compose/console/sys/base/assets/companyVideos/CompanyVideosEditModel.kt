/*
 * A ViewModel keeps the edit form's state as LiveData: the record being edited, a video URL, local
 * video media and a nested cover model. It also sends a CompanyVideoPO body through agriService
 * and returns the Company_video from the response. Every call's outcome comes back as a Result
 * instead of being thrown to the caller.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.compose.helper.CoverEditModel
import com.alrezo.tornado.compose.helper.LocalMediaWrapper
import com.alrezo.tornado.model.api.agri.sys.CompanyVideoPO
import com.alrezo.tornado.model.api.agri.sys.Company_video
import com.alrezo.tornado.model.http.agriService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

class CompanyVideosEditModel(
    val modelForEdit: MutableLiveData<Company_video?> = MutableLiveData(),
    val videoUrl: MutableLiveData<String?> = MutableLiveData(),
    val videoMedia: MutableLiveData<LocalMediaWrapper?> = MutableLiveData(),
    val coverViewModel: CoverEditModel = CoverEditModel(),
) : ViewModel() {
    /**
     * The result comes from passResponseModel on the raw response. A null id calls the overload
     * without an id, and any other id, for example 7, is passed along with the same body.
     */
    suspend fun baseCompanyVideosPost(id: Int? = null, body: CompanyVideoPO): Result<Company_video> {
        return runCatching {
            // request failures are wrapped as ApiException, response validation errors pass through
            runCatching {
                if (id == null) {
                    agriService.baseCompanyVideosPost(
                        companyVideoPO = body
                    )
                } else {
                    agriService.baseCompanyVideosPost(
                        id = id,
                        companyVideoPO = body
                    )
                }
            }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow().passResponseModel()
        }.onFailure {
            // Both wrapped request errors and validation errors are printed here, then the failed
            // Result is returned unchanged.
            it.printStackTrace()
        }
    }
}
