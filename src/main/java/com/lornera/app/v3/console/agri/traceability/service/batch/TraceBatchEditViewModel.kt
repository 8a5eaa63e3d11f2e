/*
 * Holds the state of a trace batch edit form and wraps three agri service calls: a paged product
 * search, a paged plant batch search for one variety, and saving a batch. None of the methods
 * reads or writes the four state flows. Each call runs in a nested runCatching, so request errors
 * are turned into ApiException through ResponseError.handle. passResponseModel then unwraps the
 * payload, and every failure ends up in the returned Result.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.lifecycle.ViewModel
import com.lornera.app.http.agriService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.lornera.app.http.model.api.agri.trace.PostTraceBatch
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * With all defaults, each flow starts as null or an empty list.
 */
class TraceBatchEditViewModel(
    val modelForEdit: MutableStateFlow<Trace_batch?> = MutableStateFlow(null),
    val coverMedias: MutableStateFlow<List<LocalMediaWrapper>> = MutableStateFlow(listOf()),
    val pickTraceProduct: MutableStateFlow<Trace_product?> = MutableStateFlow(null),
    val pickPlantBatch: MutableStateFlow<Agri_batch?> = MutableStateFlow(null),

): ViewModel() {

    // Request failures are rethrown as ApiException; any failure is logged and returned as a failed Result.
    suspend fun traceProduct(page: Int, keyword: String?): Result<List<Trace_product>> {
        return runCatching {
            val response = runCatching {
                agriService.traceProduct(keyword, 1, page = page)
            }
            // Only request errors are wrapped here; an exception from passResponseModel is still
            // caught by the outer runCatching, but it is not converted to ApiException.
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            response.getOrThrow().passResponseModel()
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Same error path as traceProduct, with varietyId, keyword and page passed by name.
     */
    suspend fun plantBatch(varietyId: Int, page: Int, keyword: String?): Result<List<Agri_batch>> {
        return runCatching {
            val response = runCatching {
                agriService.plantBatch(keyword = keyword, varietyId = varietyId, page = page)
            }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            response.getOrThrow().passResponseModel()
        }.onFailure { it.printStackTrace() }
    }

    suspend fun traceManagePost(
        id: Int? = null,
        body: PostTraceBatch?
    ): Result<Trace_batch> {
        return runCatching {
            val response = runCatching {
                // A null id adds a new batch, and any other id updates that batch; body, even when
                // null, is passed on as given.
                if (id == null)
                    agriService.traceManageAdd(body = body)
                else
                    agriService.traceManageUpdate(id = id, body = body)
            }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            // The Result succeeds only when both the request and passResponseModel succeed.
            response.getOrThrow().passResponseModel()
        }.onFailure { it.printStackTrace() }
    }
}
