/*
 * Holds list-screen state in LiveData fields and fetches pages of branch statistics from
 * fengApiService. branchAgency reads the current page field and, unless overridden, the stored
 * sort and order, then returns a Result wrapping the response content. The method never writes the
 * LiveData fields or advances page, so callers must do both.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.BranchStatistics
import com.alrezo.tornado.model.bean.BranchStatisticsModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.utils.ResponseError

class BranchAgencyListViewModel(
    val model: MutableLiveData<BranchStatisticsModel> = MutableLiveData(),
    val list: MutableLiveData<List<BranchStatistics>> = MutableLiveData(),
    val sort: MutableLiveData<String> = MutableLiveData(),
    val order: MutableLiveData<String> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1,
) : ViewModel() {

    /**
     * Default arguments are evaluated on each call, so sort and order take whatever LiveData
     * values are current then, possibly null.
     */
    suspend fun branchAgency(
        tag: Int,
        provinceCode: String?,
        cityCode: String?,
        sort: String? = this.sort.value,
        order: String? = this.order.value,
    ) = runCatching {
        val result = try {
            fengApiService.branchAgency(
                tag = tag,
                sort = sort,
                order = order,
                province = provinceCode,
                city = cityCode,
                page = page
            )
        } catch (e: Throwable) {
            // Transport errors become ApiException too, so callers see one exception type.
            throw ApiException(ResponseError.handle(e))
        }

        // The exemption array is empty, so any "fail" result throws with the server's error.
        if (result.result == "fail" && result.errCode !in intArrayOf()) {
            throw ApiException(result.error)
        }
        result.content
    }.onFailure {
        // Failures are only logged here and are still returned inside the Result rather than
        // rethrown.
        it.printStackTrace()
    }
}
