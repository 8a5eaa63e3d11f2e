/*
 * Shows a share QR code for one tenant user in a centred column, with a button and a short grey
 * note under it. The QR image is built from the text in `CommonShowState.content`, which
 * `RegenerateQrButton` writes. The class keeps its inputs as fields, and `invoke` is the
 * composable that draws them.
 */
package com.lornera.app.v3.console.sys.base.account.user

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.R

class QrCodeContent(
    private val state: CommonShowState,
    private val context: Context,
    private val tenant: AllUserForTenant
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The HMS scan kit turns `state.content` into a 450×450 QR bitmap with no extra
            // options. That bitmap is shrunk to 100dp on screen.
            AsyncImage(
                model = ScanUtil.buildBitmap(
                    state.content,
                    HmsScan.QRCODE_SCAN_TYPE,
                    450,
                    450,
                    null
                ),
                modifier = Modifier.size(100.dp)
            )
            // The click action is remembered, so the same instance is kept across recompositions.
            // A new one is built only when `context` or `state` changes.
            val onClick = remember(context, state) {
                ShowQrCodeAction(context, state)
            }
            OutlinedButton(
                onClick = onClick,
                modifier = Modifier.padding(vertical = 10.dp)
            ) {
                Text(text = "查看")
            }

            // Picks the phone shown in the note. `userPhone` wins if it is non-empty, otherwise
            // `phone` is used even if it is empty, and "--" only when both are null. For example,
            // `userPhone` "" with `phone` "A" shows "A".
            val userPhone = tenant.userPhone?.run { takeIf { it.isNotEmpty() } } ?: tenant.phone ?: "--"
            Text(
                text = "请仅分享给 $userPhone 其他账号点击无效",
                color = colorResource(id = R.color.grey_v4),
                fontSize = 12.sp
            )
        }
    }
}
