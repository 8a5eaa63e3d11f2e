/*
 * Pages through branch managers and changes a manager by phone, each returning a Result through
 * the same two-stage error mapping. Neither call writes list, hasMore or page, so callers must
 * store results and advance page.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.BranchManager
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.utils.ResponseError

class BranchManageViewModel(
    val list: MutableLiveData<List<BranchManager>> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1
) : ViewModel() {

    /**
     * Defaults to the stored page; a body marked "fail" raises ApiException with the server text,
     * and transport errors are mapped through ResponseError first.
     */
    suspend fun branchManagers(page: Int = this.page): Result<List<BranchManager>> = runCatching {
        val response = runCatching {
            fengApiService.branchManagers(page)
        }
        // Network failures are mapped to a readable ApiException
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val body = response.getOrThrow()
        if (body.result == "fail" && body.errCode !in intArrayOf()) {
            throw ApiException(body.error)
        }
        body.content
    }.onFailure { it.printStackTrace() }

    /**
     * option and userPhone go to the server unchanged; the result content is returned as a String.
     */
    suspend fun modifyManagers(option: Int, userPhone: String): Result<String> = runCatching {
        val response = runCatching {
            fengApiService.modifyManagers(option, userPhone)
        }
        // Network failures are mapped to a readable ApiException
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val body = response.getOrThrow()
        if (body.result == "fail" && body.errCode !in intArrayOf()) {
            throw ApiException(body.error)
        }
        body.content
    }.onFailure { it.printStackTrace() }


}
