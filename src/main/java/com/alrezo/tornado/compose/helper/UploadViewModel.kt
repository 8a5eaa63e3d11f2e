/*
 * Keeps mutable constructor fields and an UploadManager instance, and requests an upload token
 * from the API service through a suspend call.
 */
package com.alrezo.tornado.compose.helper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qiniu.android.storage.UploadManager
import com.alrezo.tornado.model.bean.QiNiuAuthModel
import com.alrezo.tornado.model.http.getApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

class UploadViewModel(var uploadProcess: MutableLiveData<Float> = MutableLiveData(),
                      var url: String? = null,
                      var canceled: Boolean = false,
                      var error: String? = null): ViewModel() {
    val uploadManager = UploadManager()

    suspend fun uploadToken(title: String? = null): Result<QiNiuAuthModel> {
        return kotlin.runCatching {
            // A failed request is rethrown as an ApiException built by ResponseError.handle; the
            // outer runCatching returns that, or any failure from passResponseModel, as
            // Result.failure after printing the stack trace.
            val response = kotlin.runCatching { getApiService().uploadToken() }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            response.getOrThrow().passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }
}
