/*
 * Holds the trace record screen's state in mutable state flows and wraps its two network calls.
 * Selections (product and time) and loaded data live in separate flows, and the map flow can hold
 * lists of ScanList under string keys. Both calls return a Result and log any failure instead of
 * throwing it.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.app.http.agriService
import com.lornera.app.http.model.api.agri.trace.ScanList
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.v3.location.getGeoJson
import com.lornera.myktx.simple_yyyy
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class TraceRecordViewModel(
    var permission: Permission = Permission(),

    var allProduct: MutableStateFlow<List<Trace_product>?> = MutableStateFlow(null),

    var pickProduct: MutableStateFlow<Trace_product?> = MutableStateFlow(null),
    var pickTime: MutableStateFlow<String?> = MutableStateFlow(simple_yyyy.format(Date())),
    var list: MutableStateFlow<List<ScanList>?> = MutableStateFlow(null),

    var cache: MutableStateFlow<ConcurrentMap<String, List<ScanList>>> =
        MutableStateFlow(ConcurrentHashMap()),
    var json156000000: MutableStateFlow<String?> = MutableStateFlow(null),
) : ViewModel() {


    /**
     * GeoJSON is loaded once per view model instance, asynchronously, so json156000000 stays null
     * until getGeoJson returns.
     */
    init {
        viewModelScope.launch {
            json156000000.value = MyApplication.instance.getGeoJson()
        }
    }


    /**
     * The ApiException thrown inside the inner onFailure is caught by this outer runCatching, so
     * callers receive it as a Result.failure rather than as a thrown exception.
     */
    suspend fun traceProduct() = runCatching {
        // Request failures are converted into an ApiException before the response is checked
        runCatching {
            agriService.traceProduct(isPage = false)
        }.onFailure {
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow().passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

    /**
     * Unlike traceProduct, this returns the whole response on success. passResponseModel is called
     * only for its check, and failures are not converted into ApiException.
     */
    suspend fun traceRecordStatistics(traceProductId: Int, byTime: String) = runCatching {
        agriService.traceRecordStatistics(traceProductId = traceProductId, text = byTime)
            .also { it.passResponseModel() }
    }.onFailure {
        it.printStackTrace()
    }
}
