/*
 * Holds paging state for a list of invited users and fetches one page of them from the app
 * service. Transport errors and "fail" responses become a failed Result whose stack trace is
 * printed.
 */
package com.lornera.app.v3.agency.report

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.InvitedUserListModel
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class AgencyNewUserViewModel(
    val list: MutableStateFlow<List<InvitedUserListModel.ContentBean>?> = MutableStateFlow(null),

    val extInfo: MutableStateFlow<Map<String, Any>?> = MutableStateFlow(null),

    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),

    var page: Int = 1,
) : ViewModel() {

    /**
     * Requests the page held in page and returns the whole response model on success. It never
     * touches list, hasMore or page, so applying the result and advancing page is left to whoever
     * calls it.
     */
    suspend fun getInvitedUser(): Result<AbsBaseModel<List<InvitedUserListModel.ContentBean>>> {
        return runCatching {
            // error codes that are not treated as failures
            val ignoredErrCodes = intArrayOf()
            val response = runCatching {
                getFengAppService().getInvitedUser(page)
            }
            // Network or parsing errors are rethrown as an ApiException built by
            // ResponseError.handle, so the outer runCatching turns them into a failure of that
            // type.
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            if (model.result == "fail" && model.errCode !in ignoredErrCodes) {
                throw ApiException(model.error)
            }
            model
        }.onFailure { it.printStackTrace() }
    }
}
