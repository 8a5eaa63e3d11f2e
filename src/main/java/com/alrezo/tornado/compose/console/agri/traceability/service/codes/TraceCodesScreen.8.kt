/*
 * Shows a dialog that lets the user export a trace code's data as a table file, with an option to
 * include QR-code images. The only local state is two remembered flags, includeQrcode and
 * isDownloading. The switch writes the first flag, and both are handed as state holders to
 * exportTraceCodes along with the coroutine scope, view model, context and dismiss callback. While
 * isDownloading is true, the export button and the switch are disabled and the button label
 * changes, which stops a second export from being started from this dialog.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.model.api.agri.trace.Trace_code

// Output dialog for trace codes, with its title, body text, export button and QR-code switch.
@Composable
fun ShowTraceCodeOutputDialog(
    model: Trace_code,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TraceCodesViewModel = activityViewModel()
) {
    val context = LocalContext.current
    // This scope belongs to the composition of this dialog, so an export launched from the button
    // is cancelled with it when the dialog leaves composition.
    val scope = rememberCoroutineScope()
    // The switch starts off each time the dialog is shown. remember keeps the value across
    // recompositions but not across a configuration change, because it is not rememberSaveable.
    val includeQrcode = remember { mutableStateOf(false) }
    // The button, its label and the switch read this flag. In this code, only exportTraceCodes
    // receives it in a form that can be written.
    val isDownloading = remember { mutableStateOf(false) }

    // • 构建对话框 UI
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier.background(
            colorResource(R.color.white),
            shape = RoundedCornerShape(10.dp)
        ),
        confirmButton = {},
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(
                    model = "https://images.example/cdn/icon/suyuan-batch.png",
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .size(26.dp)
                )
                Text(
                    "一物一码 品牌防伪",
                    fontSize = 18.sp
                )
                // weight(1f) takes the leftover width of the Row, so the close button ends up at
                // the right edge.
                Spacer(Modifier.weight(1f))
                IconButton(
                    onClick = { onDismissRequest() },
                    content = {}
                )
            }
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // packageNum is shown as the number of rows the exported table will hold; with
                // packageNum 500, the text reports 500 rows.
                Text(
                    "将为您导出含该 ${model.info.packageNum} 行溯源码数据的表格文件，而后您可以自行使用。",
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )

                // Modifier order matters here: both paddings before border sit outside the
                // outline, and the horizontal padding after border insets the button and switch
                // row inside it.
                Column(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .padding(vertical = 5.dp)
                        .border(
                            1.dp,
                            colorResource(R.color.grey_v2),
                            shape = RoundedCornerShape(10.dp)
                        )
                        .padding(horizontal = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The MutableState objects are passed rather than their values, so the callee
                    // sees the switch as it is at click time and can update the downloading flag;
                    // onDismissRequest lets it close the dialog.
                    Button(
                        onClick = {
                            exportTraceCodes(
                                scope,
                                viewModel,
                                model,
                                isDownloading,
                                includeQrcode,
                                context,
                                onDismissRequest
                            )
                        },
                        modifier = Modifier.padding(vertical = 10.dp),
                        enabled = !isDownloading.value
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Crossfade(
                                targetState = isDownloading.value,
                                content = {}
                            )
                            // The label follows isDownloading and switches between the exporting
                            // text and the export text.
                            Text(
                                text = if (isDownloading.value) "导出中..." else "导出文件"
                            )
                        }
                    }

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("生成二维码图片", fontSize = 14.sp)
                        // The same weighted spacer pushes the switch to the right end of the row.
                        Spacer(Modifier.weight(1f))
                        // The switch is disabled while an export runs, so the QR choice cannot be
                        // changed through it mid-export.
                        Switch(
                            checked = includeQrcode.value,
                            onCheckedChange = { includeQrcode.value = it },
                            enabled = !isDownloading.value
                        )
                    }
                }
            }
        },
        shape = RoundedCornerShape(10.dp),
        containerColor = androidx.compose.ui.graphics.Color.Transparent,
        properties = DialogProperties()
    )
}
