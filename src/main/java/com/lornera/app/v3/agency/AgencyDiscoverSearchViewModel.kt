/*
 * Fetches agency goods by keyword, one page at a time, from the remote service, and holds the
 * search state that screens share. findGoodsInfoListByType makes the request and returns a Result;
 * refresh and loadMore wrap it and keep the page counter in step.
 */
package com.lornera.app.v3.agency

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class AgencyDiscoverSearchViewModel(
    val goods: MutableStateFlow<List<GroupListModel.ContentBean>?> = MutableStateFlow(null),
    val keyword: MutableStateFlow<String> = MutableStateFlow(""),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page: Int = 1
) : ViewModel() {
    /**
     * With no arguments it reuses the stored keyword and page; failures are printed and returned
     * inside the Result, not thrown.
     */
    suspend fun findGoodsInfoListByType(
        keyword: String = this.keyword.value,
        page: Int = this.page
    ): Result<List<GroupListModel.ContentBean>> {
        // error codes that are not treated as failures
        val okCodes = intArrayOf()
        return runCatching {
            // transport errors are turned into readable messages
            val response = runCatching {
                fengAppService.findGoodsInfoListByType(
                    sort = "createtime",
                    keyword = keyword,
                    page = page
                )
            }.getOrElse { e -> throw ApiException(ResponseError.handle(e)) }
            // With okCodes empty, every fail response becomes an ApiException carrying the
            // server's error text.
            if (response.result == "fail" && response.errCode !in okCodes) {
                throw ApiException(response.error)
            }
            response.content
        }.onFailure { e ->
            e.printStackTrace()
        }
    }

    /** Loads the first page for [keyword]; the result or the failure goes to the matching callback. */
    suspend fun refresh(
        keyword: String,
        onDone: (List<GroupListModel.ContentBean>) -> Unit,
        onFailed: (Throwable) -> Unit,
    ) {
        // The counter is reset before the request, so it stays at 1 even if this load fails.
        page = 1
        findGoodsInfoListByType(keyword, page).onSuccess(onDone).onFailure(onFailed)
    }

    /** Loads the page after the stored one for [keyword]. */
    suspend fun loadMore(
        keyword: String,
        onDone: (List<GroupListModel.ContentBean>) -> Unit,
        onFailed: (Throwable) -> Unit,
    ) {
        val next = page + 1
        // The counter moves only on success: from page 2 it asks for 3 and stores 3 once loaded,
        // so a failed call asks for 3 again next time.
        findGoodsInfoListByType(keyword, next).onSuccess { page = next; onDone(it) }.onFailure(onFailed)
    }
}
