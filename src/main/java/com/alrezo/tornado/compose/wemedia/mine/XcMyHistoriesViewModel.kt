/*
 * Keeps LiveData for history records and a has-more flag, plus a page counter, and wraps two
 * service calls that return Result. Each call turns a thrown service error into an ApiException
 * through ResponseError.handle, treats a "fail" result as an ApiException carrying its error, and
 * logs any throwable before returning Result.failure.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.bean.HistoryRecord
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class XcMyHistoriesViewModel(
    val histories:MutableLiveData<List<HistoryRecord>> = MutableLiveData(),
    val hasMore:MutableLiveData<Boolean> = MutableLiveData(),
    var page:Int = 1
) : ViewModel() {
    suspend fun xcHistoryRecords(page:Int = this.page):Result<List<HistoryRecord>> {
        // error codes that are not treated as failures
        val selectedApis = intArrayOf()
        return try {
            val base = kotlin.runCatching {
                fengApiService.xcHistoryRecords(page = page)
            }.onFailure {
                // Throwing inside onFailure escapes runCatching and reaches the outer catch, so
                // transport errors also end as Result.failure.
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow()

            // With selectedApis empty, every "fail" response throws; adding an errCode to the
            // array would pass that response's content through as success.
            if (base.result == "fail" && !selectedApis.contains(base.errCode)) {
                throw ApiException(base.error)
            }
            Result.success(base.content)

        }catch (e:Throwable){
            e.printStackTrace()
            Result.failure(e)
        }
    }

    suspend fun xcAttention(userId:Int):Result<Int> {
        // error codes that are not treated as failures
        val selectedApis = intArrayOf()
        return try {
            val base = kotlin.runCatching {
                fengApiService.xcAttention(userId)
            }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow()

            if (base.result == "fail" && !selectedApis.contains(base.errCode)) {
                throw ApiException(base.error)
            }
            Result.success(base.content)

        }catch (e:Throwable){
            e.printStackTrace()
            Result.failure(e)
        }
    }
}
