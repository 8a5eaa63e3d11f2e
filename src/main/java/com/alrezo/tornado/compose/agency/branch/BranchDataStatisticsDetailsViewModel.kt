/*
 * Loads branch statistics for one date, province and city as a Result; the LiveData fields hold
 * screen state, of which the call reads only the date and writes nothing.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornera.myktx.simple_yyyyMMdd
import com.lornera.myktx.toDate
import com.alrezo.tornado.model.bean.BranchStatistics
import com.alrezo.tornado.model.bean.BranchStatisticsModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.utils.ResponseError
import java.time.LocalDate

/**
 * days starts at today; the default date argument reads it with !!, so a null there makes that
 * default throw.
 */
class BranchDataStatisticsDetailsViewModel(
    val today: LocalDate = LocalDate.now(),
    val days: MutableLiveData<LocalDate> = MutableLiveData(today),
    val model: MutableLiveData<BranchStatisticsModel> = MutableLiveData(),
    val list: MutableLiveData<List<BranchStatistics>> = MutableLiveData(),
    val sort: MutableLiveData<String> = MutableLiveData(),
    val order: MutableLiveData<String> = MutableLiveData()
): ViewModel() {
    /**
     * 子公司信息统计和详情
     */
    suspend fun branchStatisticDetails(
        days: String = simple_yyyyMMdd.format(this.days.value!!.toDate()),
        provinceCode: String,
        cityCode: String,
    ): Result<List<BranchStatistics>> = runCatching {
        // Caught apart so transport errors get a readable message.
        val response = runCatching {
            fengApiService.branchStatisticDetails(days, provinceCode, cityCode)
        }
        // Network failures are mapped to a readable ApiException
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val body = response.getOrThrow()
        // Any "fail" result throws ApiException with the server text, since no error code is
        // exempted; the outer runCatching turns it into a failure.
        if (body.result == "fail" && body.errCode !in intArrayOf()) {
            throw ApiException(body.error)
        }
        body.content
    }.onFailure { it.printStackTrace() }
}
