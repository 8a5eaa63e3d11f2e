/*
 * Wraps two fengAppService calls for agency data as suspend functions that return a Result instead
 * of throwing. It also holds three nullable state flows that start at null. Both calls follow the
 * same path: transport errors and "fail" responses become ApiException, the outer runCatching
 * captures it, and onFailure logs it.
 */
package com.lornera.app.v3.agency.mine

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.BranchStatistics
import com.alrezo.tornado.model.bean.SubAgency
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class AgencyInfoViewModel(
    val model: MutableStateFlow<BranchStatistics?> = MutableStateFlow(null),
    val agencyModel: MutableStateFlow<SubAgency?> = MutableStateFlow(null),
    val extInfo: MutableStateFlow<Map<String, Any>?> = MutableStateFlow(null)
) : ViewModel() {
    suspend fun branchAgencyDetail(userId: Int): Result<BranchStatistics> = runCatching {
        // Empty, so every "fail" response is treated as an error.
        val codeWhenServerError = intArrayOf()
        val response = runCatching { fengAppService.branchAgencyDetail(userId) }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
        // A "fail" result is an error unless its code is one of the tolerated ones
        if (response.result == "fail" && response.errCode !in codeWhenServerError) {
            throw ApiException(response.error)
        }
        // Only a non-fail or tolerated response reaches here, and its payload is unwrapped,
        // whereas lordAgency returns the whole response.
        response.content
    }.onFailure { it.printStackTrace() }

    suspend fun lordAgency(): Result<AbsBaseModel<SubAgency>> =
        runCatching {
            val codeWhenServerError = intArrayOf()
            val response = runCatching { fengAppService.lordAgency() }
                .getOrElse { throw ApiException(ResponseError.handle(it)) }
            // A "fail" result is an error unless its code is one of the tolerated ones
            if (response.result == "fail" && response.errCode !in codeWhenServerError) {
                throw ApiException(response.error)
            }
            response
        }
            .onFailure {
                // Logging does not swallow the failure, so the caller still receives it in the
                // Result.
                it.printStackTrace()
            }
}
