/*
 * Keeps the state of a trace product edit screen and wraps two backend calls. The LiveData fields
 * hold the product being edited, the chosen cover media and the picked variety. Each suspend
 * function turns a thrown call error into ApiException and runs the reply through
 * passResponseModel. It returns a Result whose failure is printed first.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.compose.helper.LocalMediaWrapper
import com.alrezo.tornado.model.api.agri.farm.basic.Common_variety
import com.alrezo.tornado.model.api.agri.trace.PostTraceProduct
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import com.alrezo.tornado.model.http.agriService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

/**
 * Every field starts empty: coverMedias as an empty list, the other two as null.
 */
class TraceProductEditViewModel(
    val modelForEdit: MutableLiveData<Trace_product?> = MutableLiveData(),
    val coverMedias: MutableLiveData<List<LocalMediaWrapper>> = MutableLiveData(emptyList()),
    val pickVariety: MutableLiveData<Common_variety?> = MutableLiveData(),
) : ViewModel() {

    suspend fun basicVarieties(page: Int, keyword: String?) = runCatching {
        try {
            agriService.basicVarieties(page = page, keyword = keyword)
        } catch (throwable: Throwable) {
            // Wrapping every Throwable here means a failed call reaches the caller's Result as an
            // ApiException.
            throw ApiException(ResponseError.handle(throwable))
        }.passResponseModel()
    }.onFailure {
        // Printing does not consume the failure, so callers must still check the returned Result.
        it.printStackTrace()
    }

    // Adds a new product when id is null, otherwise updates the existing one
    suspend fun traceProductPost(
        id: Int? = null,
        body: PostTraceProduct
    ) = runCatching {
        try {
            if (id == null) {
                agriService.traceProductAdd(body)
            } else {
                agriService.traceProductUpdate(body = body, id = id)
            }
        } catch (throwable: Throwable) {
            throw ApiException(ResponseError.handle(throwable))
        }.passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

}
