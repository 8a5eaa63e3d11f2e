package com.alrezo.tornado.compose.wemedia.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.compose.helper.LocalMediaWrapper
import com.alrezo.tornado.model.bean.ReportClass
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

/**
 * Form state for a report, held as LiveData so a UI can observe it: the class list, the selected
 * class, the entered text and the chosen images.
 */
class ArticleReportViewModel(
    val classes: MutableLiveData<List<ReportClass>> = MutableLiveData(),
    val currentClasses: MutableLiveData<ReportClass> = MutableLiveData(),
    val text: MutableLiveData<String> = MutableLiveData(),
    val images: MutableLiveData<List<LocalMediaWrapper>> = MutableLiveData(),
) : ViewModel() {
    suspend fun xcReportClassification(): Result<List<ReportClass>> {
        return runCatching {
            fengApiService.xcReportClassification()
        }.runCatching {
            // A transport exception is rethrown as an ApiException built by ResponseError.handle.
            exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = getOrThrow()
            // Error codes that should not be treated as a failure
            val ignoredErrCodes = intArrayOf()
            // ignoredErrCodes is empty, so every "fail" result throws.
            if (model.result == "fail" && model.errCode !in ignoredErrCodes) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure {
            // Failures are only printed here; callers still receive them inside the returned
            // Result.
            it.printStackTrace()
        }
    }

    /**
     * If reportType is omitted, currentClasses must already hold a value: the default is evaluated
     * before runCatching, so a null there throws directly instead of returning a failed Result.
     */
    suspend fun xcReport(
        detaisKeyID: Int,
        reportReason: String?,
        reportImage: String?,
        reportType: Int? = currentClasses.value!!.xc_reportKeyID
    ): Result<String> {
        return runCatching {
            fengApiService.xcReport(
                detaisKeyID,
                reportType,
                reportReason,
                reportImage
            )
        }.runCatching {
            // Same two-stage handling as xcReportClassification.
            exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = getOrThrow()
            // Error codes that should not be treated as a failure
            val ignoredErrCodes = intArrayOf()
            if (model.result == "fail" && model.errCode !in ignoredErrCodes) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure {
            it.printStackTrace()
        }
    }
}
