/*
 * Wraps two branch-management service calls in Result values and holds state for a branch list
 * screen. Each call turns a thrown service error into an ApiException through
 * ResponseError.handle, rejects a "fail" reply using the reply's own error, returns the reply
 * content, and prints the stack trace of any failure.
 */
package com.lornera.app.v3.agency.branch

import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.bean.BranchManager
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The list starts as null, meaning nothing is loaded yet, and page starts at 1. Neither method
 * updates list, hasMore or page; managebranches only reads page as its default argument.
 */
class ManageBranchScreenViewModel(
    val list: MutableStateFlow<List<BranchManager>?> = MutableStateFlow(null),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page: Int = 1,
) : ViewModel() {

    suspend fun managebranches(page: Int = this.page): Result<List<BranchManager>?> = kotlin.runCatching {
        // The inner runCatching keeps call failures apart from the reply check below, so only
        // errors thrown by the service call go through ResponseError.handle.
        val model = runCatching { fengAppService.managebranches(page = page) }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        }
        // A "fail" result is an error unless its code is in the (empty) list of accepted codes
        if (model.result == "fail" && model.errCode !in intArrayOf()) {
            throw ApiException(model.error)
        }
        model.content
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun modifyManageBranch(branchCode: String?, option: Int): Result<String?> = kotlin.runCatching {
        // A null branchCode is sent as an empty string.
        val model = runCatching { fengAppService.modifyManageBranch(branchCode = branchCode.orEmpty(), option = option) }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        }
        if (model.result == "fail" && model.errCode !in intArrayOf()) {
            throw ApiException(model.error)
        }
        model.content
    }.onFailure {
        it.printStackTrace()
    }
}
