/*
 * Holds four composable lambdas as fields of an object, so each is created once and every caller
 * shares the same instance: a bold text label, two icons from drawable resources, and a classic
 * refresh header.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

@Suppress("ClassName", "RedundantVisibilityModifier")
public object ComposableSingletonsAgencyNewUserScreen {
    /**
     * The RowScope receiver means this can only be invoked from a row-scoped content slot.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            "确认",
            fontWeight = FontWeight.Bold,
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24),
        )
    }

    internal val lambda3: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_outline_help_24),
        )
    }

    /**
     * Forwards the refresh state it receives to the header.
     */
    internal val lambda4: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(
            state = it,
        )
    }
}
