/*
 * Loads branch statistics and head-company details through fengApiService, wrapping each outcome
 * in a Result. Both methods suspend, and neither writes any of the three LiveData fields.
 */
package com.alrezo.tornado.compose.agency.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.BranchStatistics
import com.alrezo.tornado.model.bean.SubAgency
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class AgencyInfoViewModel(
    val model: MutableLiveData<BranchStatistics> = MutableLiveData(),
    val agencyModel: MutableLiveData<SubAgency> = MutableLiveData(),
    val extInfo: MutableLiveData<MutableMap<String,Any?>> = MutableLiveData(),
) : ViewModel() {
    /**"""获取分公司详情"""*/
    suspend fun branchAgencyDetail( userId: Int ): Result<BranchStatistics> {
        return kotlin.runCatching {
            // Any throwable from the request becomes an ApiException built by
            // ResponseError.handle, so request failures share one exception type.
            val model = try {
                fengApiService.branchAgencyDetail( userId )
            } catch (e: Throwable) {
                throw ApiException( ResponseError.handle(e) )
            }
            // The exemption array is empty, so every "fail" result throws with model.error.
            if (model.result == "fail" && !intArrayOf().contains(model.errCode)) throw ApiException( model.error )
            // Only the payload is returned, while lordAgency returns the whole wrapper.
            model.content
        }.onFailure {
            // The stack trace is printed, and the failure still reaches the caller inside the
            // Result.
            it.printStackTrace()
        }
    }

    /**"""获取总公司详情"""*/
    suspend fun lordAgency(): Result<AbsBaseModel<SubAgency>> {
        return kotlin.runCatching {
            val model = try {
                fengApiService.lordAgency()
            } catch (e: Throwable) {
                throw ApiException( ResponseError.handle(e) )
            }
            if (model.result == "fail" && !intArrayOf().contains(model.errCode))
                throw ApiException( model.error )
            model
        }.onFailure {
            it.printStackTrace()
        }
    }
}
