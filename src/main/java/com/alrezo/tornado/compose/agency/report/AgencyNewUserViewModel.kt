/*
 * Holds paged invited-user list state and fetches one page; getInvitedUser reads page but never
 * writes list, hasMore or page, so callers store results and advance page themselves.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.InvitedUserListModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.getFengApiService
import com.alrezo.tornado.utils.ResponseError

class AgencyNewUserViewModel(
    val list: MutableLiveData<List<InvitedUserListModel.ContentBean>> = MutableLiveData(),
    val extInfo: MutableLiveData<Map<String, Any>> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),

    var page: Int = 1,
) : ViewModel() {

    /**
     * Returns a Result holding the whole response, not just its content; every failure is logged
     * and returned rather than thrown.
     */
    suspend fun getInvitedUser() = kotlin.runCatching {
        getFengApiService().runCatching {
            getInvitedUser(page)
        }.getOrElse {
            // Wraps transport errors as ApiException so both failure paths surface the same
            // exception type.
            throw ApiException(ResponseError.handle(it))
        }.also { apiResult ->
            if (apiResult.result == "fail") {
                throw ApiException(apiResult.error)
            }
        }
    }.onFailure {
        it.printStackTrace()
    }
}
