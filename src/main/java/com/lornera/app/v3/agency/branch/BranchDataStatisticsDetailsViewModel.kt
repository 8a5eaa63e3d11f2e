/*
 * Fetches branch statistics for one day, optionally narrowed by province and city codes, and
 * returns them as a Result. The selected day lives in the days flow, which starts at today. The
 * model, list, sort and order flows are held for callers, and this class reads only days. Failures
 * print their stack trace and come back as a failed Result.
 */
package com.lornera.app.v3.agency.branch

import androidx.lifecycle.ViewModel
import com.lornera.myktx.simple_yyyyMMdd
import com.lornera.myktx.toDate
import com.alrezo.tornado.model.bean.BranchStatistics
import com.alrezo.tornado.model.bean.BranchStatisticsModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.utils.ResponseError
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow

class BranchDataStatisticsDetailsViewModel(
    val today: LocalDate = LocalDate.now(),
    val days: MutableStateFlow<LocalDate?> = MutableStateFlow(today),
    val model: MutableStateFlow<BranchStatisticsModel?> = MutableStateFlow(null),
    val list: MutableStateFlow<List<BranchStatistics>?> = MutableStateFlow(null),
    val sort: MutableStateFlow<String?> = MutableStateFlow(null),
    val order: MutableStateFlow<String?> = MutableStateFlow(null),
) : ViewModel() {

    /**
     * If days is omitted, it is formatted from days.value with simple_yyyyMMdd, so days.value must
     * not be null then or the !! throws before the request.
     */
    suspend fun branchStatisticDetails(
        days: String = simple_yyyyMMdd.format(this.days.value!!.toDate()),
        provinceCode: String?,
        cityCode: String?
    ): Result<List<BranchStatistics>> {
        val exclude = intArrayOf()
        return runCatching {
            val respond =
                runCatching { fengAppService.branchStatisticDetails(days, provinceCode, cityCode) }
            // A call that throws becomes an ApiException via ResponseError.handle.
            respond.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            respond.getOrThrow().let {
                // exclude is empty, so any "fail" result throws with its error.
                if (it.result == "fail" && exclude.contains(it.errCode).not()) {
                    throw ApiException(it.error)
                } else {
                    it.content
                }
            }
        }.onFailure { it.printStackTrace() }
    }
}
