/*
 * Fetches pages of agency orders, filtered by audit state, search type and date range, plus a
 * validity flag fixed at construction. The filters are read from the flows' current values at call
 * time, so they must be set before getAgencyOrderList runs.
 */
package com.lornera.app.v3.agency.report

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AgencyOrderModel
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class AgencyOrderListByTypeViewModel(
    val list: MutableStateFlow<List<AgencyOrderModel.ContentBean>?> = MutableStateFlow(null),

    /* 团长有效 0 否 1 是 */
    val agencyValid: Int? = null,

    /* 团长审核状态 1 待审核 2 不通过 3 通过 */
    val agencyState: MutableStateFlow<Int?> = MutableStateFlow(null),

    /* 查询类型 1 按提货用户查询 2 按提货地址查询 3 按商品名称查询 */
    val searchType: MutableStateFlow<Int?> = MutableStateFlow(null),

    /* 开始日期 */
    val startTime: MutableStateFlow<String?> = MutableStateFlow(null),

    /* 结束日期 */
    val endTime: MutableStateFlow<String?> = MutableStateFlow(null),

    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),

    var page: Int = 1,
) : ViewModel() {

    /**
     * keyword is passed through as is and may be null. Only model.content is returned, so a
     * successful response with null content yields a success holding null.
     */
    suspend fun getAgencyOrderList(
        keyword: String? = null
    ): Result<List<AgencyOrderModel.ContentBean>?> {
        return runCatching {
            // error codes that are not treated as failures
            val ignoredErrCodes = intArrayOf()
            val response = runCatching {
                // The literal 1 is passed by position just before page. page is read but never
                // incremented here.
                getFengAppService().getAgencyOrderList(
                    agencyState.value,
                    agencyValid,
                    keyword,
                    searchType.value,
                    startTime.value,
                    endTime.value,
                    1, page = page
                )
            }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            // Because ignoredErrCodes is empty, every response whose result is "fail" becomes an
            // ApiException carrying model.error.
            if (model.result == "fail" && model.errCode !in ignoredErrCodes) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure { it.printStackTrace() }
    }
}
