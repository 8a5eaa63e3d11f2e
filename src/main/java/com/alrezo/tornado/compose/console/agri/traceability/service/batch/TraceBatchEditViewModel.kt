/*
 * Holds the state of a trace batch edit screen and makes its server calls. The four LiveData
 * fields keep the batch under edit, its cover media and the picked trace product and plant batch;
 * as constructor parameters with defaults, a caller may supply them. Each suspend method calls the
 * agri service, turns a request failure into ApiException, unwraps the reply with
 * passResponseModel and returns a Result, printing the stack trace of any failure.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.compose.helper.LocalMediaWrapper
import com.alrezo.tornado.model.api.agri.farm.batch.Agri_batch
import com.alrezo.tornado.model.api.agri.trace.PostTraceBatch
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.model.http.getAgriService
import com.alrezo.tornado.utils.ResponseError

class TraceBatchEditViewModel(
    val modelForEdit: MutableLiveData<Trace_batch?> = MutableLiveData(),
    val coverMedias: MutableLiveData<List<LocalMediaWrapper>> = MutableLiveData(emptyList()),
    val pickTraceProduct: MutableLiveData<Trace_product?> = MutableLiveData(),
    val pickPlantBatch: MutableLiveData<Agri_batch?> = MutableLiveData()
): ViewModel() {
    suspend fun traceProduct(page: Int, keyword: String?): Result<List<Trace_product>?> {
        // The outer runCatching also catches the ApiException thrown inside and anything
        // passResponseModel throws, so callers get a failed Result instead of an exception;
        // plantBatch and traceManagePost follow the same pattern.
        return runCatching {
            // Request failures are rethrown as ApiException carrying a readable message
            val response = runCatching { getAgriService().traceProduct(keyword, 1, page = page) }
                .getOrElse { throw ApiException(ResponseError.handle(it)) }
            response.passResponseModel()
        }.onFailure { it.printStackTrace() }
    }

    suspend fun plantBatch(varietyId: Int, page: Int, keyword: String?): Result<List<Agri_batch>?> {
        return runCatching {
            val response = runCatching {
                getAgriService().plantBatch(keyword = keyword, varietyId = varietyId, page = page)
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            response.passResponseModel()
        }.onFailure { it.printStackTrace() }
    }

    suspend fun traceManagePost(id: Int? = null, body: PostTraceBatch): Result<Trace_batch?> {
        return runCatching {
            val response = runCatching {
                // A null id creates a new batch; any non-null id, including 0, updates that
                // existing batch with the same body.
                if (id == null) getAgriService().traceManageAdd(body)
                else getAgriService().traceManageUpdate(id, body)
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            response.passResponseModel()
        }.onFailure { it.printStackTrace() }
    }
}
