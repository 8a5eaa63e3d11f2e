/*
 * Holds the agency profile and the selected pager index as LiveData, and loads the profile through
 * one suspend call that wraps every failure in a Result.
 */
package com.alrezo.tornado.compose.agency.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.utils.ResponseError

public class AgencyMineViewModel(
    val model: MutableLiveData<AuthInfoDetails?> = MutableLiveData<AuthInfoDetails?>(),
    val pagerState: MutableLiveData<Int> = MutableLiveData(0),
) : ViewModel() {

    suspend fun getAgencyInfo(): Result<AuthInfoDetails?> {
        return kotlin.runCatching {
            // Network failures are turned into a readable message
            val res = try {
                fengApiService.getAgencyInfo()
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            // A reply whose result is "fail" becomes an ApiException holding the server's error,
            // so the Result fails too.
            if (res.result == "fail") {
                throw ApiException(res.error)
            }
            // The content is returned as is, so success may still carry null.
            return@runCatching res.content
        }.onFailure { it.printStackTrace() }
    }
}
