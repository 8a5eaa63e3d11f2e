/*
 * Holds the filters and paging for one agency order list and fetches a page using those filters.
 * The UI sets most filters through LiveData fields, while agencyValid is fixed at construction.
 * The fetch reads page but never writes list, hasMore or page, so the caller stores results and
 * advances paging.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AgencyOrderModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.getFengApiService
import com.alrezo.tornado.utils.ResponseError

class AgencyOrderListByTypeViewModel(
    val list: MutableLiveData<List<AgencyOrderModel.ContentBean>> = MutableLiveData(),
    /**
     * 1：有效订单
     * 0：无效的订单
     */
    val agencyValid: Int? = null,
    val agencyState: MutableLiveData<Int> = MutableLiveData(),
    val searchType: MutableLiveData<Int> = MutableLiveData(),
    val startTime: MutableLiveData<String> = MutableLiveData(),
    val endTime: MutableLiveData<String> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),

    var page: Int = 1,
) : ViewModel() {

    /**
     * Returns a Result of the response's content; keyword is passed on each call rather than
     * stored in this model.
     */
    suspend fun getAgencyOrderList(keyword: String? = null) = kotlin.runCatching {
        getFengApiService().runCatching {
            // Filters whose LiveData was never set are passed as null.
            getAgencyOrderList(
                state = agencyState.value,
                isEffective = agencyValid,
                keyword = keyword,
                searchType = searchType.value,
                startTime = startTime.value,
                endTime = endTime.value,
                type = 1,
                page = page
            )
        }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        }.also { apiResult ->
            if (apiResult.result == "fail") {
                // A reply whose result is "fail" becomes a failure Result carrying the server's
                // error.
                throw ApiException(apiResult.error)
            }
        }.content
    }.onFailure {
        it.printStackTrace()
    }
}
