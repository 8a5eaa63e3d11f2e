/*
 * Holds three fixed composable lambdas as single shared instances, so callers reuse them instead
 * of building new ones: a back-arrow icon, a classic pull-to-refresh header and a title text.
 */
package com.lornera.app.v3.chat.friends

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

object ComposableSingletonsFriendApplicationsScreenKt {
    internal val `lambda$1147998988`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    /**
     * Hands the swipe-refresh state straight to the classic header.
     */
    internal val `lambda$-223592918`: @Composable (UltraSwipeRefreshState) -> Unit = { indicator ->
        ClassicRefreshHeader(indicator)
    }

    internal val `lambda$-1500045078`: @Composable () -> Unit = {
        Text("新的朋友")
    }
}
