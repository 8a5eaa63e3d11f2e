/*
 * Turns picked media into files and uploads a file to Qiniu through an UploadViewModel. Progress
 * goes into uploadProcess: 0 at the start, 0.05 once a token arrives, the scaled percent while
 * sending, 1 on success and -1 on failure. The result goes into url or error, and cancellation is
 * read from canceled.
 */
package com.lornera.app.v3.helper

import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.lornera.myktx.printlnDebug
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadOptions
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import java.io.File
import kotlinx.coroutines.launch
import org.json.JSONObject

fun LocalMedia.toFile(): File = File(SelectorHelper.getFilePath(this))

/**
 * 上传文件至七牛云
 */
inline fun File.uploadFile(
    viewModel: UploadViewModel,
    crossinline onSuccess: (String) -> Unit = { },
) = viewModel.viewModelScope.launch {
    viewModel.uploadProcess.value = 0f
    // The token is fetched first; if that fails, a toast shows the message, progress becomes -1
    // and put is skipped.
    val result = viewModel.uploadToken()
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
        viewModel.uploadProcess.value = -1f
    }
    if (result.isSuccess) {
        val qiNiuModel = result.getOrNull()
        viewModel.uploadProcess.value = 0.05f
        // The key is null and the token's auth value is used as the upload token; the completion
        // lambda below gets the key the service reports.
        viewModel.uploadManager.put(
            this@uploadFile,
            null,
            qiNiuModel?.auth,
            { key: String, info: ResponseInfo, response: JSONObject ->
                viewModel.error = null

                if (info.isOK) {
                    val content = response.optJSONObject("content") ?: JSONObject()
                    // Falls back to a URL built from the returned key when there is no content or
                    // it has no url field.
                    viewModel.url = content.optString("url", "https://image2.media.example/$key")
                    viewModel.uploadProcess.value = 1f
                    onSuccess(viewModel.url!!)
                } else if (info.isCancelled) {
                    ToastUtil.showToast("已取消上传")
                } else {
                    // On failure, progress is -1 and error holds the SDK's error text followed by
                    // the full ResponseInfo.
                    viewModel.uploadProcess.value = -1f
                    viewModel.error = info.error + "\n" + info
                    printlnDebug("uploadProcess ${viewModel.error}")
                }
            },
            UploadOptions(
                null,
                null,
                false,
                { _: String?, percent: Double ->
                    val before = viewModel.uploadProcess.value
                    // The value is shifted up by 0.5, capped at 1, then lowered by 0.01. For
                    // example, 0.3 gives 0.79 and 0.6 gives 0.99, so only the success path sets
                    // exactly 1.
                    viewModel.uploadProcess.value = percent.toFloat().plus(0.5f)
                        .coerceAtMost(1f).minus(0.01f)
                    // Logging happens only when the stored value actually changed.
                    if (before != viewModel.uploadProcess.value) {
                        printlnDebug("uploadProcess ${viewModel.uploadProcess.value}")
                    }
                },
                { viewModel.canceled }),
        )
    }
}
