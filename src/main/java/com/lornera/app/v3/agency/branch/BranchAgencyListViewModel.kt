/*
 * Holds the sort, order and page state for a branch-agency list in observable fields and fetches
 * one page of branch statistics from the remote service. Transport errors and "fail" responses
 * both become an ApiException inside the returned Result. The fetch reads page, sort and order but
 * does not itself update list, hasMore or page.
 */
package com.lornera.app.v3.agency.branch

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.BranchStatistics
import com.alrezo.tornado.model.bean.BranchStatisticsModel
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class BranchAgencyListViewModel(
    val model: MutableStateFlow<BranchStatisticsModel?> = MutableStateFlow(null),

    val list: MutableStateFlow<List<BranchStatistics>?> = MutableStateFlow(null),

    val sort: MutableStateFlow<String?> = MutableStateFlow(null),

    val order: MutableStateFlow<String?> = MutableStateFlow(null),

    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),

    var page: Int = 1,
) : ViewModel() {

    /**
     * Defaults for sort and order are read from the flows at call time. Page always comes from the
     * page field.
     */
    suspend fun branchAgency(tag: Int, provinceCode: String?, cityCode: String?, sort: String? = this@BranchAgencyListViewModel.sort.value, order: String? = this@BranchAgencyListViewModel.order.value): Result<List<BranchStatistics>> {
        // No error codes are exempt from the "fail" check here
        val filterErrCode = intArrayOf()
        // The outer runCatching captures any ApiException thrown below, so callers get a failure
        // Result that is printed at onFailure.
        return runCatching {
            runCatching {
                fengAppService.branchAgency(tag, provinceCode, cityCode, sort, order, page)
            }.run {
                // A network or parsing exception is passed through ResponseError.handle and
                // rethrown as ApiException.
                exceptionOrNull()?.let {
                    throw ApiException(ResponseError.handle(it))
                }
                getOrThrow().also {
                    // With filterErrCode empty, every response whose result is "fail" throws,
                    // whatever its errCode.
                    if (it.result == "fail" && !filterErrCode.contains(it.errCode)) {
                        throw ApiException(it.error)
                    }
                }.content
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
}
