/*
 * Provides the fixed composable pieces of a group-chats screen: clear, back and search icons, the
 * 搜索群聊 (search group chats) hint, the 我的群聊 (my group chats) title and a refresh header. Each is an
 * object field, so every recomposition shares one lambda instance.
 */
package com.lornera.app.v3.chat.contacts

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal object `ComposableSingletons$GroupsScreenKt` {

    internal val `lambda$2134317768`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(R.color.grey)
        )
    }

    /**
     * The hint is set to 14sp, matching the contacts search hint, while the title keeps the
     * default text size.
     */
    internal val `lambda$_1332469405`: @Composable () -> Unit = {
        Text("搜索群聊", fontSize = 14.sp)
    }

    internal val `lambda$_407898999`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    internal val `lambda$_395121670`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_outline_search_24),
            Modifier.size(24.dp),
            colorResource(R.color.black_v1)
        )
    }

    internal val `lambda$414789611`: @Composable () -> Unit = {
        Text("我的群聊")
    }

    /**
     * Passes the caller's swipe state straight to the classic header so it tracks pull and refresh
     * progress.
     */
    internal val `lambda$_864945097`: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }
}
