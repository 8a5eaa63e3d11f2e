/*
 * Fetches one page of sub-agencies via fengApiService.subAgency and returns the whole response in
 * a Result, with request errors and "fail" replies becoming an ApiException failure. list, extInfo
 * and hasMore are exposed LiveData that this code never writes, and page is never advanced here.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.SubAgency
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class AgencySubAgencyViewModel(
    val list: MutableLiveData<List<SubAgency>> = MutableLiveData(),
    val extInfo: MutableLiveData<Map<String, Any>> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1
) : ViewModel() {
    suspend fun subAgency(): Result<AbsBaseModel<List<SubAgency>>> {
        return kotlin.runCatching {
            // Request failures and "fail" responses both surface as ApiException
            val response = kotlin.runCatching {
                // page is read when the call runs, so callers must set it before each request.
                fengApiService.subAgency(page)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }
            if (response.result == "fail") {
                throw ApiException(response.error)
            }
            response
        }.onFailure {
            it.printStackTrace()
        }
    }
}
