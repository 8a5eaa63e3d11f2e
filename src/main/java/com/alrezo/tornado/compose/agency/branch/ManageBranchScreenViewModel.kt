/*
 * Wraps two branch-management calls on fengApiService in Result values, so callers get either the
 * response content or an ApiException. Both methods take the same path: network exceptions are
 * mapped through ResponseError.handle, a "fail" result throws with the server's error text, and
 * any failure prints its stack trace before it is returned. The page field only supplies the
 * default page number.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.BranchManager
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class ManageBranchScreenViewModel(
    val list: MutableLiveData<List<BranchManager>> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),


    var page: Int = 1,
) : ViewModel() {

    /**
     * The page argument defaults to the page field when the call is made, and this method never
     * changes that field.
     */
    suspend fun managebranches(page: Int = this.page): Result<List<BranchManager>> {
        return kotlin.runCatching {
            // Error codes that are not treated as failures
            val ignoredErrCodes = intArrayOf()
            val response = kotlin.runCatching { fengApiService.managebranches(page = page) }
                .getOrElse { throw ApiException(ResponseError.handle(it)) }
            // ignoredErrCodes is empty, so every "fail" result throws; adding a code there would
            // let that response's content through.
            if (response.result == "fail" && response.errCode !in ignoredErrCodes) {
                throw ApiException(response.error)
            }
            response.content
        }.onFailure {
            it.printStackTrace()
        }
    }

    suspend fun modifyManageBranch(branchCode: String, option: Int): Result<String> {
        return kotlin.runCatching {
            // Error codes that are not treated as failures
            val ignoredErrCodes = intArrayOf()
            val response = kotlin.runCatching { fengApiService.modifyManageBranch(branchCode, option) }
                .getOrElse { throw ApiException(ResponseError.handle(it)) }
            if (response.result == "fail" && response.errCode !in ignoredErrCodes) {
                throw ApiException(response.error)
            }
            response.content
        }.onFailure {
            it.printStackTrace()
        }
    }
}
