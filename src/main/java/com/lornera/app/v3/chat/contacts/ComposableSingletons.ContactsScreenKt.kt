/*
 * Keeps the fixed composable pieces of a contacts screen: back and search icons, the 通讯录
 * (contacts) title, a search hint, a clear icon, an add icon, a 黑名单 (blacklist) label and a
 * refresh header. Each is a field of one object, so its lambda is created once and the same
 * instance is reused on every recomposition.
 */
package com.lornera.app.v3.chat.contacts

import androidx.compose.foundation.layout.RowScope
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

internal object `ComposableSingletons$ContactsScreenKt` {

    internal val `lambda$_1856925351`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    internal val `lambda$1948477625`: @Composable () -> Unit = {
        Text("通讯录")
    }

    /**
     * The search and add icons share a fixed 24dp size and the black_v1 tint, both passed by
     * position to the helper Icon.
     */
    internal val `lambda$_784462778`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_outline_search_24),
            Modifier.size(24.dp),
            colorResource(R.color.black_v1)
        )
    }

    internal val `lambda$1841465393`: @Composable () -> Unit = {
        Text("搜索好友或群聊", fontSize = 14.sp)
    }

    /**
     * Unlike the search and add icons, this close icon sets no size and passes only a grey tint,
     * by name.
     */
    internal val `lambda$424335574`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(R.color.grey)
        )
    }

    internal val `lambda$1509438063`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_add_circle_outline_24),
            Modifier.size(24.dp),
            colorResource(R.color.black_v1)
        )
    }

    /**
     * Has a RowScope receiver, so it can only be invoked inside a Row-scoped slot, unlike the
     * other labels here.
     */
    internal val `lambda$1808088614`: @Composable RowScope.() -> Unit = {
        Text("黑名单", color = colorResource(R.color.grey_v3))
    }

    internal val `lambda$_1667592187`: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }
}
