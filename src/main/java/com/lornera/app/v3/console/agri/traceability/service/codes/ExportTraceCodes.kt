/*
 * Exports one trace code record through the view model, optionally with QR codes, and opens the
 * result as a link for viewing.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun exportTraceCodes(
    viewModel: TraceCodesViewModel,
    model: Trace_code,
    onProgress: MutableState<Boolean>,
    genQrcode: MutableState<Boolean>,
    context: Context,
    onDismissRequest: () -> Unit,
) {
    // The progress flag is raised before the request and cleared on failure or on a non-null
    // result.
    onProgress.value = true
    viewModel
        .traceCodesOutput(
            id = model.id,
            genQrcode = genQrcode.value
        )
        .onFailure {
            onProgress.value = false
            // The toast shows the failure's own message.
            ToastUtil.showToast(it.message)
        }
        .onSuccess {
            it?.let {
                onProgress.value = false
                ToastUtil.showToast("导出成功")
                // The returned string is parsed as a URI and handed to any activity that answers
                // the VIEW action, after which the dialog is dismissed.
                val intent = Intent("android.intent.action.VIEW")
                val content_url = Uri.parse(it)
                intent.data = content_url
                context.startActivity(intent)
                onDismissRequest()
            }
        }
}
