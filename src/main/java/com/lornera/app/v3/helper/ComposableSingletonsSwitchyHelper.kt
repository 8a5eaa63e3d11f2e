/*
 * Defines two box-scoped text labels for an enabled and a disabled state. They share 3 dp
 * horizontal padding and 10 sp text and differ only in wording and color resource.
 */
package com.lornera.app.v3.helper

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R

internal object `ComposableSingletons$SwitchyHelperKt` {
    /**
     * Label for the enabled state, drawn in green_v5.
     */
    internal val `lambda$-716300589`: @Composable BoxScope.() -> Unit = {
        Text(
            text = "已启用",
            modifier = Modifier.padding(
                horizontal = 3.dp
            ),
            color = colorResource(R.color.green_v5),
            fontSize = 10.sp
        )
    }
    /**
     * Label for the disabled state, drawn in grey_v4. Keep its padding and font size matched to
     * the enabled label so both states take the same space.
     */
    internal val `lambda$1145400335`: @Composable BoxScope.() -> Unit = {
        Text(
            text = "已停用",
            modifier = Modifier.padding(
                horizontal = 3.dp
            ),
            color = colorResource(R.color.grey_v4),
            fontSize = 10.sp
        )
    }
}
