/*
 * Holds the fixed composable pieces of a blacklist screen: a back-arrow icon, the 黑名单 (blacklist)
 * title and a refresh header, each kept as an object field so it is built once.
 */
package com.lornera.app.v3.chat.contacts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal object `ComposableSingletons$BlackListScreenKt` {

    internal val `lambda$_971701917`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    /**
     * Hands the caller's swipe state straight to the library's classic header, so the header
     * follows pull and refresh progress.
     */
    internal val `lambda$_231578751`: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }

    internal val `lambda$_2110282175`: @Composable () -> Unit = {
        Text("黑名单")
    }
}
