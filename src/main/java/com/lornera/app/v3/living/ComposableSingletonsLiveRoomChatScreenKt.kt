/*
 * Provides shared composable pieces for an emoji grid: two LazyGridItemScope header labels and a
 * face_delete icon. Each lambda is created once in this object, so every caller gets the same
 * instance.
 */
package com.lornera.app.v3.living

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.AsyncImage
import com.alrezo.tornado.R

object ComposableSingletonsLiveRoomChatScreenKt {
    /**
     * Section header that reads "Recently used"; the header on the next field reads "All emoji"
     * with the same padding and font size.
     */
    @JvmField
    val lambda34071357: @Composable LazyGridItemScope.() -> Unit = { Text("最近使用", modifier = Modifier.padding(10.dp), fontSize = 12.sp) }

    @JvmField
    val lambda1340807352: @Composable LazyGridItemScope.() -> Unit = { Text("所有表情", modifier = Modifier.padding(10.dp), fontSize = 12.sp)
        }

    /**
     * Padding comes before size in the chain, so the 5 dp inset sits outside the 24 dp icon box
     * and the whole footprint is 5 + 24 + 5 = 34 dp per side.
     */
    @JvmField
    val lambda1679925921: @Composable () -> Unit = { AsyncImage(R.mipmap.face_delete, modifier = Modifier.padding(5.dp).size(24.dp)) }
}
