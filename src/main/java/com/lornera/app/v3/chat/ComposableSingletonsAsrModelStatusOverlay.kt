/*
 * Holds the fixed pieces of UI for the ASR model status overlay as fields of one object. Each
 * lambda is built once, so every caller gets the same instance: a white 24 dp close icon and two
 * labels, 重试 and 取消, that take a RowScope receiver.
 */
package com.lornera.app.v3.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * AsrModelStatusOverlay 中复用的 Composable lambda
 */
@Suppress("unused")
public object ComposableSingletonsAsrModelStatusOverlay {

    public val lambda1569470644: @Composable () -> Unit =
        @Composable {
            Icon(
                painterResource(id = R.drawable.ic_baseline_close_24),
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.white),
            )
        }

    /**
     * The RowScope receiver lets this label be passed straight into a row-shaped content slot. The
     * 16 dp side padding and 4 dp vertical padding widen the area around the 16 sp medium-weight
     * text.
     */
    public val lambda73200772: @Composable RowScope.() -> Unit =
        @Composable {
            Text("重试",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
        }

    /**
     * This label is smaller than the retry label above: 14 sp, tinted grey_v3, with no padding.
     */
    public val lambda1131544431: @Composable RowScope.() -> Unit =
        @Composable {
            Text("取消",
                color = colorResource(id = R.color.grey_v3),
                fontSize = 14.sp,
            )
        }
}
