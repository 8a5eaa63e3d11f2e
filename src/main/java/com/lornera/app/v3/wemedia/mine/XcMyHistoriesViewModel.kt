/*
 * Exposes history records, a has-more flag and a page number as ViewModel state, and wraps two
 * suspend service calls in Result pipelines. Each call runs the request and rethrows any thrown
 * error as an ApiException built by ResponseError.handle. A "fail" response whose errCode is not
 * ignored also becomes an ApiException; otherwise the call yields the response content. Failures
 * are printed and returned, never thrown.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.bean.HistoryRecord
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.utils.ResponseError

class XcMyHistoriesViewModel(
    val histories: MutableLiveData<List<HistoryRecord>> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1,
) : ViewModel() {
    /**
     * Page defaults to the page field; nothing here changes that field, histories or hasMore.
     */
    suspend fun xcHistoryRecords(page: Int = this.page): Result<List<HistoryRecord>> {
        // Error codes that are not treated as failures
        val ignoredErrCodes = intArrayOf()
        return runCatching {
            getFengAppService().xcHistoryRecords(page = page)
        }
            .recoverCatching {
                // Turn transport errors into a readable API error
                throw ApiException(ResponseError.handle(it))
            }
            .mapCatching {
                // With the empty ignore list, every "fail" response becomes a failed Result
                // carrying its error.
                if (it.result == "fail" && !ignoredErrCodes.contains(it.errCode)) {
                    throw ApiException(it.error)
                }
                it.content
            }.run {
                // onFailure only logs; run returns the same Result, so callers must check it.
                onFailure {
                    it.printStackTrace()
                }
            }
    }

    suspend fun xcAttention(userId:Int):Result<Int>{
        // Error codes that are not treated as failures
        val ignoredErrCodes = intArrayOf()
        return runCatching {
            getFengAppService().xcAttention(userId)
        }
            .recoverCatching {
                // Turn transport errors into a readable API error
                throw ApiException(ResponseError.handle(it))
            }
            .mapCatching {
                if (it.result == "fail" && !ignoredErrCodes.contains(it.errCode)) {
                    throw ApiException(it.error)
                }
                it.content
            }.run {
                onFailure {
                    it.printStackTrace()
                }
            }
        }
}
