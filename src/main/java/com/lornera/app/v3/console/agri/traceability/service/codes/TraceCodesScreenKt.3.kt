@file:JvmName("TraceCodesScreenKt")

package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.myktx.myLog
import com.lornera.myktx.myLogError
import com.alrezo.tornado.R
import kotlinx.coroutines.launch

@Composable
fun ShowTraceCodeOutputDialog(
    model: Trace_code,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TraceCodesViewModel = activityViewModel()
) {
    // The context is captured here for scanQRCodeFile and downloadQRCode. Both need it and are
    // called outside composable scope.
    val context = LocalContext.current
    // This scope belongs to the dialog's composition. Calling onDismissRequest can remove the
    // dialog from composition, which cancels any download still running in it.
    val scope = rememberCoroutineScope()

    // copy1 controls the traceability section and copy2 the anti-counterfeit section. Both drive
    // the image shown and the arguments to downloadQRCode. They are remembered per dialog
    // instance, so they reset to false each time the dialog is shown again.
    var copy1 by remember { mutableStateOf(false) }
    var copy2 by remember { mutableStateOf(false) }

    // The white rounded background goes on the modifier while the container colour is transparent.
    // The visible surface therefore comes from this background, and its shape must match the shape
    // argument.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(),
        modifier = modifier.background(
            color = colorResource(id = R.color.white),
            shape = RoundedCornerShape(10.dp)
        ),
        shape = RoundedCornerShape(10.dp),
        containerColor = Color.Transparent,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(
                    "https://image2.tracecodes.example/cdn/icon/suyuan-batch.png",
                    Modifier
                        .padding(end = 5.dp)
                        .size(26.dp)
                )
                Text(
                    text = "一物一码 品牌防伪",
                    fontSize = 18.sp,
                )
                // Pushes the close button to the far end of the title row.
                Spacer(modifier = Modifier.weight(1f))
                // The close button does the same thing as tapping outside the dialog.
                IconButton(
                    onClick = { onDismissRequest() }
                ) {
                    Icon(
                        Icons.Default.Clear,
                        "close",
                        tint = colorResource(id = R.color.black),
                    )
                }
            }
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Row {
                    Text(
                        text = "溯源溯产信息：",
                        modifier = Modifier.weight(1f),
                        fontSize = 16.sp,
                        color = colorResource(id = R.color.black),

                        )

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // requiredSize keeps the checkbox at 20dp even though the default touch
                        // target is larger, so the label stays close to it.
                        Checkbox(
                            checked = copy1,
                            onCheckedChange = { copy1 = it },
                            modifier = Modifier.requiredSize(20.dp)
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(
                            text = "生成可复制的单独二维码",
                            fontSize = 12.sp, color = colorResource(
                                id = R.color.black
                            )
                        )
                    }
                }
                // With the first box checked, the image comes from scanQRCodeFile with 100f, but
                // only if batch_tracking is non-null and start() returns true. In any other case,
                // including a null result from scanQRCodeFile, it falls back to model.image. With
                // the box unchecked, model.image is always shown.
                AsyncImage(
                    if (copy1) {
                        (if (model.batch_tracking?.start()
                            == true
                        ) model.batch_tracking.scanQRCodeFile(
                            context,
                            100f,
                        ) else null) ?: model.image
                    } else model.image,
                    Modifier
                        .padding(5.dp)
                        .size(180.dp)
                )

                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp),
                    color = colorResource(id = R.color.line_gay),
                    thickness = 1.dp
                )
                Row {
                    Text(
                        text = "品牌防伪码：",
                        modifier = Modifier.weight(1f),
                        fontSize = 16.sp,
                        color = colorResource(id = R.color.black),

                        )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = copy2,
                            onCheckedChange = { copy2 = it },
                            modifier = Modifier.requiredSize(20.dp)
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(
                            text = "生成可复制的单独二维码",
                            fontSize = 12.sp, color = colorResource(
                                id = R.color.black
                            )
                        )
                    }
                }

                // Same rule as the first image, but using imageData with 30f and falling back to
                // imageData1. The two sections deliberately use different sources and different
                // numeric arguments.
                AsyncImage(
                    if (copy2) {
                        (if (model.imageData?.start() == true) model.imageData.scanQRCodeFile(
                            context,
                            30f,
                        ) else null) ?: model.imageData1
                    } else model.imageData1,
                    Modifier
                        .padding(5.dp)
                        .size(180.dp)
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp),
                    color = colorResource(id = R.color.line_gay),
                    thickness = 1.dp
                )
                // Tells the user how downloads are named. Batch downloads are packed into a
                // folder, and the archive takes the original image name, or the code value when no
                // box is selected.
                Text(
                    text = "批量复制二维码会自动打包成文件夹，并以图片原名命名打包后的压缩文件名。未选择则以码值命名。",
                    fontSize = 14.sp, color = colorResource(
                        id = R.color.colorTheme
                    )
                )

                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // This button acts only when at least one box is checked. Otherwise the click
                    // does nothing, and the container colour below switches to show that state.
                    Button(
                        onClick = {
                            if (copy1 || copy2)
                                scope.launch {
                                    // The dialog closes in finally, so it is dismissed after a
                                    // failed download as well as a successful one. A failure is
                                    // only logged, never shown to the user.
                                    try {
                                        model.downloadQRCode(context, copy1, copy2)
                                    } catch (e: Exception) {
                                        e.myLogError("一物一码图片下载失败")
                                    } finally {
                                        onDismissRequest()
                                    }
                                }
                        },
                        modifier = Modifier.wrapContentWidth().padding(5.dp),
                        colors = ButtonDefaults.buttonColors(
                            contentColor = colorResource(
                                id = R.color.white
                            ),
                            containerColor = colorResource(
                                id = if (copy1 || copy2) R.color.btn_main_gradient_end else R.color.music
                            ),
                        ),
                        shape = RoundedCornerShape(5.dp),
                        border = ButtonDefaults.outlinedButtonBorder.copy(
                            width = 0.dp
                        ),
                    ) {

                        Text(
                            text = "下载并复制",
                            fontSize = 12.sp, color = colorResource(
                                id = R.color.white
                            ),
                            modifier = Modifier.wrapContentSize(),
                            textAlign = TextAlign.Center
                        )
                    }

                    Button(
                        onClick = {
                            when {
                                // The order of the branches matters. Exactly one box checked goes
                                // here with a last argument of false. Both boxes checked falls
                                // through to the next branch, which passes true for all three
                                // flags. Neither box checked reaches else.
                                copy1 xor copy2 -> {
                                    try {
                                        // The download runs in a coroutine tied to this
                                        // composition. The finally block below closes the dialog
                                        // as soon as the launch returns, not when the download
                                        // ends.
                                        scope.launch {
                                            model.downloadQRCode(
                                                context,
                                                copy1,
                                                copy2,
                                                false
                                            )
                                        }
                                    } catch (e: Exception) {
                                        e.myLog("一物一码下载失败")
                                    } finally {
                                        onDismissRequest()
                                    }
                                }

                                // Reached only when both boxes are checked, because the xor branch
                                // above has already taken every case with a single box.
                                copy1 -> {
                                    try {
                                        scope.launch {
                                            model.downloadQRCode(
                                                context,
                                                copy1 = true,
                                                copy2 = true,
                                                true
                                            )
                                        }
                                    } catch (e: Exception) {
                                        e.myLog("一物一码下载失败")
                                    } finally {
                                        onDismissRequest()
                                    }
                                }

                                copy2 -> {
                                    try {
                                        scope.launch {
                                            model.downloadQRCode(
                                                context,
                                                copy1 = false,
                                                copy2 = true,
                                                true
                                            )
                                        }
                                    } catch (e: Exception) {
                                        e.myLog("一物一码下载失败")
                                    } finally {
                                        onDismissRequest()
                                    }
                                }

                                else -> {

                                    // With no box checked, the download goes through the
                                    // activity-scoped view model rather than the model, and only
                                    // for the batch tracking code. A null batch_tracking returns
                                    // from the click handler, so the dialog stays open and nothing
                                    // is downloaded.
                                    viewModel.downloadTraceFile(
                                        model.batch_tracking ?: return@Button,
                                        blockPrimary = false,
                                        blockSwitch = false
                                    )
                                    // Runs right after downloadTraceFile returns, so the dialog
                                    // closes without waiting for anything that call may start in
                                    // the background.
                                    onDismissRequest()
                                }
                            }
                        },
                        modifier = Modifier.wrapContentWidth().padding(5.dp),
                        colors = ButtonDefaults.buttonColors(
                            contentColor = colorResource(
                                id = R.color.white
                            ),
                            containerColor = colorResource(
                                id = R.color.btn_main_gradient_end
                            ),
                        ),
                        shape = RoundedCornerShape(5.dp),
                        border = ButtonDefaults.outlinedButtonBorder.copy(
                            width = 0.dp
                        ),
                    ) {
                        Text(
                            text = "仅下载",
                            fontSize = 12.sp,
                            color = colorResource(
                                id = R.color.white
                            ),
                            modifier = Modifier.wrapContentSize(),
                            textAlign = TextAlign.Center
                        )
                    }


                }
            }
        },
        confirmButton = {}
    )
}
