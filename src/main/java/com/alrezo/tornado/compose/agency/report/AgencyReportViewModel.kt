/*
 * Wraps the suspending fengApiService.getAgencyInfo call in a Result, turning thrown errors and
 * "fail" replies into a failed Result; the model LiveData is exposed but never written here.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class AgencyReportViewModel(val model: MutableLiveData<AuthInfoDetails> = MutableLiveData()) :
    ViewModel() {
    suspend fun getAgencyInfo(): Result<AuthInfoDetails> {
        return kotlin.runCatching {
            // Request failures and "fail" responses both surface as ApiException
            val response = kotlin.runCatching {
                fengApiService.getAgencyInfo()
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }
            if (response.result == "fail") {
                throw ApiException(response.error)
            }
            // Success yields only content, not the response envelope.
            response.content
        }.onFailure {
            // Failures are logged, then still returned to the caller.
            it.printStackTrace()
        }
    }
}
