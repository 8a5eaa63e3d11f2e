/*
 * Uploads a file through the Qiniu manager of an UploadViewModel inside its viewModelScope.
 * Progress goes into uploadProcess: 0 at start, 0.05 once a token arrives, at most 0.99 during
 * transfer, 1 on success and -1 on failure. The result URL or error text goes into the view model.
 */
package com.alrezo.tornado.compose.helper

import com.luck.picture.lib.entity.LocalMedia
import com.lornera.myktx.printlnDebug
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadOptions
import com.alrezo.tornado.utils.showToast
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File

fun LocalMedia.toFile() = File(SelectorHelper.getFilePath(this))

/**
 * Returns the launched Job; onSuccess gets the final URL.
 */
fun File.uploadFile(viewModel: UploadViewModel, onSuccess: (url: String) -> Unit = {}) = viewModel.viewModelScope.launch {
    viewModel.uploadProcess.value = 0f
    // The upload starts only after the token succeeds.
    viewModel.uploadToken().onFailure {
        it.message.showToast()
        viewModel.uploadProcess.value = -1f
    }.onSuccess {
        viewModel.uploadProcess.value = 0.05f
        // The key is null, the token may be null, and `{ viewModel.canceled }` is polled as the
        // cancellation signal.
        viewModel.uploadManager.put(this@uploadFile, null, it?.auth,
            { key: String?, info: ResponseInfo, response: JSONObject ->
                viewModel.error = null
                if (info.isOK) {
                    // Uses content.url from the response, else a URL built from the returned key.
                    viewModel.url = (response.optJSONObject("content") ?: JSONObject()).optString("url", "https://image2.media.example/${key}")
                    viewModel.uploadProcess.value = 1f
                    onSuccess(viewModel.url!!)
                } else if (info.isCancelled) {
                    "已取消上传".showToast()
                } else {
                    viewModel.uploadProcess.value = -1f
                    viewModel.error = info.error + "\n" + info.message
                    printlnDebug("uploadProcess ${viewModel.error}")
                }
            }, UploadOptions(
                null, null, false,
                { key, percent ->
                    val beforeUpdate = viewModel.uploadProcess.value
                    // The value is shifted and capped below 1, e.g. percent 0.3 gives min(1, 0.8)
                    // - 0.01 = 0.79, and 0.5 or more gives 0.99. This means it first jumps from
                    // 0.05 to at least 0.49.
                    viewModel.uploadProcess.value = minOf(1f, percent.toFloat() + 0.5f) - 0.01f
                    if (beforeUpdate != viewModel.uploadProcess.value) // avoid too much logs.
                        printlnDebug("uploadProcess ${viewModel.uploadProcess.value}")
                },  { viewModel.canceled })
        )
    }
}
