/*
 * Wraps two calls to fengAppService as suspend functions that each return a Result. A thrown
 * request error or a reply marked "fail" becomes a failed Result holding an ApiException, whose
 * stack trace is printed.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.bean.XcReward
import com.alrezo.tornado.model.bean.XcRrewardbalance
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class XcMyWalletViewModel(

    val balance: MutableLiveData<XcRrewardbalance> = MutableLiveData(),

    val rewards: MutableLiveData<List<XcReward>> = MutableLiveData(),

    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),

    var page: Int = 1,
) : ViewModel() {

    /**
     * The page argument defaults to the page property, which this method reads but never changes.
     */
    suspend fun xcBalanceList(page: Int = this.page) = runCatching {
        // Error codes that are not treated as failures
        val ignoredErrCodes = intArrayOf()
        // The inner runCatching catches request errors so they can be rethrown as an ApiException
        // carrying ResponseError's message, which the outer runCatching turns into a failed
        // Result.
        val response = runCatching { fengAppService.xcBalanceList(page) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        // The ignored list is empty, so any "fail" reply, for example errCode 5, throws.
        if (model.result == "fail" && model.errCode !in ignoredErrCodes) {
            throw ApiException(model.error)
        }
        model.content
    }.onFailure { it.printStackTrace() }

    suspend fun changeUserInfos(thankStatement: String) = runCatching {
        // Error codes that are not treated as failures
        val ignoredErrCodes = intArrayOf()
        // Uses the same error handling as xcBalanceList.
        val response = runCatching { fengAppService.changeUserInfos(thankStatement = thankStatement) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        if (model.result == "fail" && model.errCode !in ignoredErrCodes) {
            throw ApiException(model.error)
        }
        model.content
    }.onFailure { it.printStackTrace() }

}
