/*
 * Holds fixed composable content for a chat screen's face grid: two small text headers ("最近使用" and
 * "所有表情") and a delete-face image. Each piece is a val on an object, so every read returns the
 * same lambda instance rather than building a new one.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage

object `ComposableSingletons$LiveRoomChatScreenKt` {
    /**
     * Header text at 12sp with 10dp padding on every side. The LazyGridItemScope receiver lets it
     * be passed as grid item content, though it reads nothing from that scope.
     */
    internal val `lambda$885129130`: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = "最近使用",
            fontSize = 12.sp,
            modifier = Modifier.padding(10.dp)
        )
    }

    internal val `lambda$1288385573`: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = "所有表情",
            fontSize = 12.sp,
            modifier = Modifier.padding(10.dp)
        )
    }

    /**
     * Padding comes before size, so the image is 24dp inside a 5dp margin and takes 34dp square in
     * all.
     */
    internal val `lambda$_55146317`: @Composable () -> Unit = {
        AsyncImage(
            R.mipmap.face_delete,
            Modifier.padding(5.dp).size(24.dp)
        )
    }
}
