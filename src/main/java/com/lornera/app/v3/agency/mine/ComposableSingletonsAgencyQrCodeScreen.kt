/*
 * Keeps three button labels as shared RowScope composable lambdas; the share and save labels are
 * bold, while the done label keeps the default weight.
 */
package com.lornera.app.v3.agency.mine

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

val qrCodeShareButtonLambda: @Composable RowScope.() -> Unit = {
    Text("分享", fontWeight = FontWeight.Bold)
}

val qrCodeSaveButtonLambda: @Composable RowScope.() -> Unit = {
    Text("保存到相册", fontWeight = FontWeight.Bold)
}

val qrCodeDoneButtonLambda: @Composable RowScope.() -> Unit = {
    Text("完成")
}
