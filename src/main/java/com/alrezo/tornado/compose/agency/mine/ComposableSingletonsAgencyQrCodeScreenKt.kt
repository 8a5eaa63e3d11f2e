/*
 * Holds three button labels for the agency QR code screen, each built once through
 * composableLambdaInstance and taking an unused RowScope parameter, as a button content slot
 * expects.
 */
package com.alrezo.tornado.compose.agency.mine

import androidx.compose.runtime.Composable

object `ComposableSingletons$AgencyQrCodeScreenKt` {
    /**
     * Bold "分享" ("share").
     */
    internal val `lambda$-694255085` = androidx.compose.runtime.internal.composableLambdaInstance(
        -694255085,
        false
    ) @Composable { _: androidx.compose.foundation.layout.RowScope ->
        androidx.compose.material3.Text("分享", fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
    }

    /**
     * Bold "保存到相册" ("save to album").
     */
    internal val `lambda$-1219253878` = androidx.compose.runtime.internal.composableLambdaInstance(
        -1219253878,
        false
    ) @Composable { _: androidx.compose.foundation.layout.RowScope ->
        androidx.compose.material3.Text("保存到相册", fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
    }

    /**
     * "完成" ("done") is the only label here left at normal weight.
     */
    internal val `lambda$363098187` = androidx.compose.runtime.internal.composableLambdaInstance(
        363098187,
        false
    ) @Composable { _: androidx.compose.foundation.layout.RowScope ->
        androidx.compose.material3.Text("完成")
    }
}
