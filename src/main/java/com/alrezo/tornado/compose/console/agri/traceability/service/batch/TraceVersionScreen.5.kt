/*
 * Shows a text code in a dialog where it can be selected or copied, renders it as a QR code, and
 * can share that QR code as a PNG image. The incoming content drives three paths: the selectable
 * text and copy button, a QR bitmap built with the HMS ScanUtil for on-screen display, and a
 * second bitmap that the button rebuilds, writes to the cache directory and passes to the native
 * share helper. The only state shared between these paths is the Context read at composition time.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.copy
import com.alrezo.tornado.utils.shareImageWithNative
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

// Dialog showing a trace code as selectable text and as a QR code, with copy and share actions.
@SuppressLint("WrongConstant")
@Composable
fun ShowTraceCodeDialog(
    content: String,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
){
    // The Context is captured during composition because the click lambdas below are not
    // composable and cannot read LocalContext themselves; copy and cacheDir both depend on it.
    val context = LocalContext.current
    // The same shape is used for the white background and for the dialog shape, and containerColor
    // is transparent, so only the rounded white background is visible.
    val shape = RoundedCornerShape(10.dp)
    // The confirm slot is empty, so the dialog closes through onDismissRequest, either from
    // outside taps or back presses or from the close icon in the title.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { },
        modifier = modifier.background(colorResource(id = R.color.white), shape),
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(
                    model = "https://image2.example/cdn/icon/suyuan-batch.png",
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .size(26.dp)
                )
                Text(text = "一物一码 品牌防伪",
                    fontSize = 18.sp)
                // The weighted Spacer takes up the leftover width, which pushes the close button
                // to the end of the title row.
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = { onDismissRequest() }) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "close btn"
                    )
                }
            }
        },
        text = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth(),

                ) {
                // The order of the modifiers matters here. The first vertical padding adds a 10dp
                // margin outside the grey background. The later paddings add 10dp inside it at the
                // top, bottom and start, with no inner end padding.
                Row(verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .background(colorResource(id = R.color.grey_v2), RoundedCornerShape(10.dp))
                        .padding(vertical = 10.dp)
                        .padding(start = 10.dp)) {
                    // The weight lets a long code wrap within the remaining width, so the copy
                    // button keeps its place beside it.
                    SelectionContainer(modifier = Modifier.weight(1f)) {
                        Text(text = content)
                    }

                    // The toast appears right after copy returns, without checking any result.
                    IconButton(onClick = {
                        copy(context, content)
                        ToastUtil.showToast("复制成功")
                    }) {
                        Icon(
                            painter = painterResource(
                                id = R.mipmap.batch_icon_copy
                            ),
                            contentDescription = "copy",
                            modifier = Modifier.size(18.dp)
                        )
                    }

                }

                // The 450×450 pixel bitmap is rebuilt on every recomposition and scaled down to
                // 100dp for display.
                AsyncImage(
                    model = ScanUtil.buildBitmap(content, HmsScan.QRCODE_SCAN_TYPE, 450, 450,null),
                    modifier = Modifier
                        .size(100.dp)
                )
                // Each tap creates a new cache file named with a random UUID prefix plus the
                // suffix that createTempFile adds, so repeated shares never overwrite each other.
                Button(
                    onClick = {
                        val file = File.createTempFile(UUID.randomUUID().toString(), ".png", context.cacheDir)
                        FileOutputStream(file).use { out ->

                            ScanUtil.buildBitmap(content, HmsScan.QRCODE_SCAN_TYPE, 450, 450, null).compress(
                                Bitmap.CompressFormat.PNG, 80, out)
                            // Compression and flushing both happen inside use, which closes the
                            // stream before shareImageWithNative reads the file. For PNG, Android
                            // ignores the quality value of 80.
                            out.flush()
                        }
                        shareImageWithNative(file)
                    },
                    modifier = Modifier.padding(vertical = 10.dp),


                ){
                    Text(text = "保存二维码")
                }
            }
        },
        shape = shape,
        containerColor = Color.Transparent,
        properties = DialogProperties()
    )
}
