/*
 * Loads branch statistics for an optional province and city from the API service and returns the
 * response content in a Result, with call failures and "fail" responses turned into ApiException.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.getFengApiService
import com.alrezo.tornado.utils.ResponseError

class BranchStatisticsViewModel(
    val model: MutableLiveData<AuthInfoDetails> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1,
) : ViewModel() {

    suspend fun branchStatistics(
        provinceCode: String? = null, //所属省
        cityCode: String? = null, //所属市
    ) = runCatching {
        // The inner runCatching holds the network call's failure so it can be rethrown as an
        // ApiException before the outer Result records it.
        val response = runCatching {
            getFengApiService().branchStatistics(
                cityCode = cityCode,
                provinceCode = provinceCode
            )
        }
        // Request failures are wrapped with a readable error message
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val tipsString = response.getOrThrow()
        // A "fail" result becomes an ApiException carrying the server's error text.
        if (tipsString.result == "fail" && tipsString.errCode !in intArrayOf()) {
            throw ApiException(tipsString.error)
        }
        tipsString.content
    }.onFailure { it.printStackTrace() }
}
