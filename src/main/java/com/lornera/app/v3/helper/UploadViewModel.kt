package com.lornera.app.v3.helper

import androidx.lifecycle.ViewModel
import com.lornera.app.http.getApiService
import com.lornera.app.http.model.passResponseModel
import com.qiniu.android.storage.UploadManager
import com.alrezo.tornado.model.bean.QiNiuAuthModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class UploadViewModel(
    var uploadProcess: MutableStateFlow<Float?> = MutableStateFlow(null),
    var url: String? = null,
    var canceled: Boolean = false,
    var error: String? = null
) : ViewModel() {
    //七牛上传
    // Made on the first upload: the served SDK resolves its upload hosts as it is made (the
    // application turns its DNS off through GlobalConfiguration, which the served 7.5.2 does not read).
    val uploadManager by lazy { UploadManager() }

    /**
     * 获取七牛上传token
     */
    suspend fun uploadToken(title: String? = null): Result<QiNiuAuthModel> {
        // Outer runCatching turns every failure, including the rethrown ApiException or one from
        // passResponseModel, into a failed Result instead of throwing.
        return runCatching {
            runCatching {
                getApiService().uploadToken()
            }.apply {
                exceptionOrNull()?.let {
                    // Network or HTTP errors are rewrapped so the failure carries the message from
                    // ResponseError.handle.
                    throw ApiException(ResponseError.handle(it))
                }
            }.getOrThrow().passResponseModel()
        }.onFailure {
            // Failures are only logged here; callers must still check the Result.
            it.printStackTrace()
        }
    }
}
