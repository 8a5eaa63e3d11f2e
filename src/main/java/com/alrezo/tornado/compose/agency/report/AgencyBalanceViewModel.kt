/*
 * Loads one page of agency flow records from the remote API and picks the endpoint by an integer
 * type. Both loaders read the shared page field, so callers set page before calling. Transport
 * errors and "fail" responses become an ApiException inside a Result rather than escaping the
 * function. The list and hasMore LiveData fields are not written here.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AgencyFlow
import com.alrezo.tornado.model.http.getFengApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class AgencyBalanceViewModel(
    val list: MutableLiveData<List<AgencyFlow>> = MutableLiveData(),

    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),

    var page: Int = 1,
) : ViewModel() {

    suspend fun getData(type: Int): Result<List<AgencyFlow>>{
        // Only type 0 selects agencyFlow; any other value, such as 1 or -1, goes to
        // branchFlowList.
        return if(type==0){
            agencyFlow()
        }else{
            branchFlowList()
        }

    }

    suspend fun agencyFlow(): Result<List<AgencyFlow>> {
        // Error codes that are not treated as failures
        val allowedCodes = intArrayOf()
        return runCatching {
            val response = try {
                getFengApiService().agencyFlow(page = page)
            } catch (e: Throwable) {
                // Exceptions from the call are turned into an ApiException message, which
                // runCatching records as a failure.
                throw ApiException(ResponseError.handle(e))
            }
            if (response.result == "fail" && allowedCodes.contains(response.errCode).not()) {
                throw ApiException(response.error)
            }
            // On success the response content becomes the Result value.
            response.content
        }.onFailure { it.printStackTrace() }
    }



    /**
     * Same steps as agencyFlow, but against the branch endpoint.
     */
    suspend fun branchFlowList(): Result<List<AgencyFlow>> {
        // Error codes that are not treated as failures
        val allowedCodes = intArrayOf()
        return runCatching {
            val response = try {
                getFengApiService().branchFlowList(page = page)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            if (response.result == "fail" && allowedCodes.contains(response.errCode).not()) {
                throw ApiException(response.error)
            }
            response.content
        }.onFailure { it.printStackTrace() }
    }

}
