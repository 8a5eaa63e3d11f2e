/*
 * Shows the QR code for the link in state.content, a share button, and a note naming the phone the
 * share is meant for. The bitmap is built from state.content at 450 by 450 pixels and drawn at 100
 * dp, so content must be set before this renders. The note uses userPhone when it is non-null and
 * non-empty. Otherwise it uses phone as it stands, even when empty. If phone is null it uses "--".
 * For example, an empty userPhone and a null phone give "--".
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import android.content.Context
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
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.model.api.console.AllUserForTenant

class UserQrCodeContent(
    private val state: CommonShowState,
    private val context: Context,
    private val tenant: AllUserForTenant,
) {

    @Composable
    fun Content() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The bitmap call is not wrapped in remember, so the code is rebuilt from
            // state.content on every recomposition of this column.
            AsyncImage(
                model =
                    ScanUtil.buildBitmap(state.content, HmsScan.QRCODE_SCAN_TYPE, 450, 450, null),
                modifier =
                    Modifier.size(100.dp),
            )
            // Keyed on context and state, so the same click handler survives recomposition until
            // either of them changes.
            val onShareClick =
                remember(context, state) {
                    QrCodeShareClick(context, state)
                }
            OutlinedButton(
                onClick = onShareClick,
                modifier =
                    Modifier
                        .padding(vertical = 10.dp),
            ) {
            }
            // Prefer the user's own phone, fall back to the account phone
            Text(
                text = "请仅分享给 ${tenant.userPhone?.takeIf { it.isNotEmpty() } ?: (tenant.phone ?: "--")} 其他账号点击无效",
                color = colorResource(R.color.grey_v4),
                fontSize = 12.sp,
            )
        }
    }
}
