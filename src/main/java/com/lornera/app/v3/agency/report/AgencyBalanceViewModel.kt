/*
 * Fetches one page of flow records from one of two service calls and returns the outcome as a
 * Result. Both calls read the shared page field. The list and hasMore state flows are held here
 * but not written by these methods.
 */
package com.lornera.app.v3.agency.report

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AgencyFlow
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.handleFailureWithResponse
import kotlinx.coroutines.flow.MutableStateFlow

class AgencyBalanceViewModel(
    val list: MutableStateFlow<List<AgencyFlow>?> = MutableStateFlow(null),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page: Int = 1,
) : ViewModel() {
    /**
     * Type 0 selects agencyFlow; any other value, such as 1 or -1, selects branchFlowList.
     */
    suspend fun getData(type:Int): Result<List<AgencyFlow>> {
        return if (type == 0) agencyFlow() else branchFlowList()
    }

    suspend fun agencyFlow(): Result<List<AgencyFlow>> =
        runCatching {
            val agencyFlow =
                handleFailureWithResponse(errIdsToIgnoreResult = intArrayOf()) {
                    fengAppService.agencyFlow(page = page)
                }
            // A null content becomes an empty list, so a success never carries null.
            agencyFlow.content.orEmpty()
        }.onFailure {
            it.printStackTrace()
        }

    suspend fun branchFlowList(): Result<List<AgencyFlow>> =
        runCatching {
            val agencyFlow =
                handleFailureWithResponse(errIdsToIgnoreResult = intArrayOf()) {
                    fengAppService.branchFlowList(page = page)
                }
            agencyFlow.content.orEmpty()
        }.onFailure {
            it.printStackTrace()
        }
}
