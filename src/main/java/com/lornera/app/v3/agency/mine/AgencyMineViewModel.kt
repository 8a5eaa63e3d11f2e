/*
 * Keeps the loaded agency details and a pager index, starting at 0, in state flows, and loads the
 * details from the network service as a Result.
 */
package com.lornera.app.v3.agency.mine

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class AgencyMineViewModel(
    val model: MutableStateFlow<AuthInfoDetails?> = MutableStateFlow(null),
    val pagerState: MutableStateFlow<Int> = MutableStateFlow(0),
) :
    ViewModel() {

    suspend fun getAgencyInfo(): Result<AuthInfoDetails> {
        // error codes that are not treated as a failure
        val allowedErrCodes = intArrayOf()
        val result = runCatching {
            val response = runCatching {
                fengAppService.getAgencyInfo()
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }
            // A "fail" result whose errCode is not in allowedErrCodes (currently every one, since
            // the array is empty) becomes an ApiException carrying the response's error.
            if (response.result == "fail" && !allowedErrCodes.contains(response.errCode)) {
                throw ApiException(response.error)
            }
            response.content
        }
        result.onFailure { it.printStackTrace() }
        return result
    }

}
