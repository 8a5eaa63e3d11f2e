/*
 * Loads collection data from the remote service as Result values instead of throwing. Each call
 * runs the request, maps a transport failure to an ApiException, treats a "fail" response as an
 * error too, prints any failure's stack trace and returns it.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.CollectionList
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.utils.ResponseError

class XcMyCollectionViewModel(
    val collections: MutableLiveData<List<CollectionList>> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1
) : ViewModel() {
    suspend fun xcCollection(detailsKeyID: Int): Result<Int> {
        // error codes that are not treated as failures
        val ignoredErrCodes = intArrayOf()
        return runCatching {
            // The inner runCatching isolates transport errors so ResponseError.handle can convert
            // them before the outer runCatching records the failure.
            val fetched = runCatching { fengAppService.xcCollection(detailsKeyID) }
            fetched.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = fetched.getOrThrow()
            // ignoredErrCodes has no elements, so every "fail" result is reported as a failure.
            if (model.result == "fail" && model.errCode !in ignoredErrCodes) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure {
            it.printStackTrace()
        }
    }


    /**
     * Without an argument, the request uses the stored page field.
     */
    suspend fun xcQueryCollection(page: Int = this.page): Result<List<CollectionList>> {
        // error codes that are not treated as failures
        val ignoredErrCodes = intArrayOf()
        return runCatching {
            val fetched = runCatching { fengAppService.xcQueryCollection(page) }
            fetched.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = fetched.getOrThrow()
            if (model.result == "fail" && model.errCode !in ignoredErrCodes) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure {
            it.printStackTrace()
        }
    }
}
