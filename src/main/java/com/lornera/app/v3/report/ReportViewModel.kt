/*
 * Holds the state of a report form and sends it to the server. The UI fills the type, description
 * and image flows, and setScenario records what is being reported. reportSubmit then builds one
 * request from whatever those values hold at that moment, so setScenario and selectType need to
 * run before submitting. Both network calls return a Result instead of throwing.
 */
package com.lornera.app.v3.report

import android.util.Log
import androidx.lifecycle.ViewModel
import com.lornera.app.http.apiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.report.AddReportRequest
import com.lornera.app.http.model.api.report.ReportType
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class ReportViewModel : ViewModel() {
    val reportTypeList = MutableStateFlow<List<ReportType>>(emptyList())
    val currentType = MutableStateFlow<ReportType?>(null)
    val description = MutableStateFlow("")
    val images = MutableStateFlow<List<LocalMediaWrapper>>(emptyList())

    /**
     * Stays 0 with a null key until setScenario is called, and is sent exactly as stored.
     */
    private var reportScenario = 0
    private var reportScenarioKey: String? = null

    fun setScenario(reportScenario: Int, reportScenarioKey: String? = null) {
        this.reportScenario = reportScenario
        this.reportScenarioKey = reportScenarioKey
    }

    /**
     * The outer runCatching catches the mapped ApiException and anything passResponseModel throws,
     * prints it, and returns it as a failed Result.
     */
    suspend fun reportTypes() = kotlin.runCatching {
        // request failures are mapped to ApiException before the response is checked
        kotlin.runCatching {
            apiService.getReportType()
        }.onFailure {
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow().passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

    fun selectType(reportType: ReportType) {
        currentType.value = reportType
    }

    fun updateDescription(text: String) {
        // Longer text is rejected, not trimmed, so a pasted 201-character string leaves the
        // previous description in place.
        if (text.length <= 200) {
            description.value = text
        }
    }

    fun removeImage(mediaWrapper: LocalMediaWrapper) {
        // The upload is flagged as canceled before the entry leaves the list.
        mediaWrapper.uploadViewModel.canceled = true

        // Copying and reassigning gives the StateFlow a new list so it emits. remove drops only
        // the first equal entry and does nothing if it is absent.
        val array = images.value.toMutableList()
        array.remove(mediaWrapper)
        images.value = array
    }

    /** Submits this report with [urlString], the uploaded images' urls as one string. */
    suspend fun reportSubmit(urlString: String) = kotlin.runCatching {
        Log.d(TAG, "submit report scenario=$reportScenario key=$reportScenarioKey type=${currentType.value?.id}")

        // submit this report
        kotlin.runCatching {
            // If no type was selected, reportType is null and the request is still sent.
            apiService.addReport(
                AddReportRequest(
                    reportImage = urlString,
                    reportReason = description.value,
                    reportScenario = reportScenario,
                    reportScenarioKey = reportScenarioKey,
                    reportType = currentType.value?.id
                )
            )
        }.onFailure {
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow().passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

    companion object {
        private const val TAG = "ReportVM"
        /**
         * The numbering is not contiguous: 7 to 9 are not defined here.
         */
        const val REF_TYPEID_GOODS = 1
        const val REF_TYPEID_GOODS_COMMENT = 2
        const val REF_TYPEID_COURSE = 3

        const val REF_TYPEID_ARTICLE = 4
        const val REF_TYPEID_ARTICLE_COMMENT = 5
        const val REF_TYPEID_ARTICLE_REPLY = 6

        const val REF_TYPEID_DINGCHUANG = 10

        const val REF_TYPEID_SHOP = 11

        const val REF_TYPEID_USER = 12

        const val REF_TYPEID_GROUP = 13
    }
}
