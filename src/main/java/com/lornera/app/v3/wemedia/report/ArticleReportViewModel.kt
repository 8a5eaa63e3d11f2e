/*
 * Holds the state of a report form and sends it. reportTypes loads the categories to choose from.
 * report then reads the chosen category and the comment and reply IDs from LiveData, so those must
 * be set before it runs, and it uses them to pick what the report targets. Both calls print
 * failures and return them in a Result.
 */
package com.lornera.app.v3.wemedia.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornera.app.http.apiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.report.AddReportRequest
import com.lornera.app.http.model.api.report.ReportType
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class ArticleReportViewModel(
    val classes: MutableLiveData<List<ReportType>> = MutableLiveData(),
    val currentClasses: MutableLiveData<ReportType> = MutableLiveData(),
    val text: MutableLiveData<String> = MutableLiveData(),
    val images: MutableLiveData<List<LocalMediaWrapper>> = MutableLiveData(),
    val commentsKeyID: MutableLiveData<Int> = MutableLiveData(),
    val commentReplyKeyID: MutableLiveData<Int> = MutableLiveData(),
) : ViewModel() {

    suspend fun reportTypes(): Result<List<ReportType>> = runCatching {
        val errCodes = intArrayOf()
        // Any exception from the service call becomes an ApiException built by
        // ResponseError.handle, so runCatching returns it as a failure.
        val response = apiService.runCatching { getReportType() }.getOrElse { throw ApiException(ResponseError.handle(it)) }
        response.passResponseModel(*errCodes)
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun report(detaisKeyID: Int, reportReason: String, reportImage: String): Result<String> =
        runCatching {
            val errCodes = intArrayOf()
            // This is null if no category was picked, and reportType is then sent as null.
            val reportType = currentClasses.value
            val commentsKeyID = commentsKeyID.value
            val commentReplyKeyID = commentReplyKeyID.value
            val request = AddReportRequest(
                reportImage = reportImage,
                reportReason = reportReason,
                reportScenario = when {
                    // The reply ID takes precedence over the comment ID, which takes precedence
                    // over detaisKeyID. For example, with only commentsKeyID = 12 set, the
                    // scenario is 5 and the key is "12".
                    commentReplyKeyID != null -> 6
                    commentsKeyID != null -> 5
                    else -> 4
                },
                reportScenarioKey = when {
                    commentReplyKeyID != null -> commentReplyKeyID.toString()
                    commentsKeyID != null -> commentsKeyID.toString()
                    else -> detaisKeyID.toString()
                },
                reportType = reportType?.id
            )
            val response = apiService.runCatching { addReport(request) }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            response.passResponseModel(*errCodes)
        }.onFailure { it.printStackTrace() }
}
