package com.lornera.app.v3.agency

import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.utils.ResponseError

import kotlinx.coroutines.flow.MutableStateFlow

class AgencyDiscoverViewModel(
    val goods: MutableStateFlow<List<GroupListModel.ContentBean>?> = MutableStateFlow(null),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page: Int = 1
) : ViewModel() {

    /**
     * page defaults to the stored page and is sent as the page field; any failure returns in the
     * Result after its stack trace prints.
     */
    suspend fun findGoodsInfoListByType(
        keyword: String? = null,
        page: Int = this.page
    ): Result<List<GroupListModel.ContentBean>> = runCatching {
        // error codes that are not treated as a failed response
        val allowedErrorCodes = intArrayOf()
        val response = runCatching {
            fengAppService.findGoodsInfoListByType(
                sort = "createtime",
                keyword = keyword,
                page = page,
            )
        }
        // A thrown call becomes an ApiException from ResponseError.handle, so callers see one
        // exception type.
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val itemModel = response.getOrThrow()
        // allowedErrorCodes is empty, so every "fail" result throws with the server's error.
        if (itemModel.result == "fail" && itemModel.errCode !in allowedErrorCodes) {
            throw ApiException(itemModel.error)
        }
        itemModel.content
    }.onFailure { it.printStackTrace() }
}
