/*
 * Holds the edit state for a unit (the unit, its category list and the picked category) in live
 * data, and wraps two suspend service calls. Each call makes its request inside an inner
 * runCatching that rethrows any failure as ApiException built by ResponseError.handle, then passes
 * the response through passResponseModel. An outer runCatching turns anything thrown into a failed
 * Result, so callers never see an exception.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.api.agri.sys.Common_unit
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.agri.sys.UnitDataPO
import com.alrezo.tornado.model.http.agriService
import com.alrezo.tornado.model.http.apiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

class CommonUnitEditViewModel(
    val modelForEdit: MutableLiveData<Common_unit> = MutableLiveData(),
    val categoriesForEdit: MutableLiveData<List<SelectAllCategory>> = MutableLiveData(),
    val pickCategory: MutableLiveData<SelectAllCategory> = MutableLiveData()
) : ViewModel() {
    suspend fun pinyin(text: String): Result<String> =
        runCatching {
            // Only request failures become ApiException; an error thrown by passResponseModel
            // skips that wrapping but is still caught by the outer runCatching.
            runCatching { apiService.pinyin(text) }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow().passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }

    /**
     * id defaults to null, so callers creating a unit pass only body.
     */
    suspend fun baseUnitPost(id: Int? = null, body: UnitDataPO): Result<Common_unit> =
        runCatching {
            runCatching {
                // Without an id a new unit is created, otherwise the given one is updated
                if (id == null) {
                    agriService.baseUnitPost(
                        body,
                    )
                } else {
                    agriService.baseUnitPost(
                        id,
                        body,
                    )
                }
            }.onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow().passResponseModel()
        }.onFailure {
            // The stack trace is only logged; the failed Result is still returned to the caller.
            it.printStackTrace()
        }
}
