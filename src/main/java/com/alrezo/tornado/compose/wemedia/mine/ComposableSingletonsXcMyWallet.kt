/*
 * Defines reusable composable lambdas for a wallet screen: button contents, a back icon, a refresh
 * header, an empty-state layout and a list header for the balance flow. Each is a top-level value
 * created once, so every caller passes the same lambda instance. The empty-state layout reuses the
 * empty-balance text lambda defined beside it.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultEmptyWithRetryLayout
import com.alrezo.tornado.compose.helper.Icon
import com.zj.statelayout.StateLayoutData

/**
 * The RowScope receiver lets this be passed straight into a button's content slot.
 */
internal val cancelTextButtonContent: @Composable() (RowScope.() -> Unit) = {
    Text(text = "取消")
}

internal val modifyRewardWordsText: @Composable() (() -> Unit) = {
    Text(text = "修改打赏助语")
}

internal val backArrowIcon: @Composable() (() -> Unit) = {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
}

internal val withdrawOutlinedButtonContent: @Composable() (RowScope.() -> Unit) = {
    Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(space = 5.dp)) {
        Text(text = "提现", color = colorResource(id = R.color.green_v5))
        Icon(painter = painterResource(id = R.drawable.ic_outline_arrow_forward_24), modifier = Modifier.size(size = 18.dp), tint = colorResource(id = R.color.green_v5))
    }
}

/**
 * The refresh state is forwarded unchanged so the classic header can follow pull and refresh
 * progress.
 */
internal val refreshHeaderContent: @Composable() ((UltraSwipeRefreshState) -> Unit) = {
    ClassicRefreshHeader(it)
}

internal val emptyBalanceRecordText: @Composable() (() -> Unit) = {
    Text(text = "余额流水记录为空", color = colorResource(id = R.color.grey_v3))
}

/**
 * The StateLayoutData argument is never read, so every state shows the same full-size layout with
 * the empty-balance text and a null onRetry.
 */
internal val stateLayoutContent: @Composable() ((StateLayoutData) -> Unit) = {
    DefaultEmptyWithRetryLayout(modifier = Modifier.fillMaxSize(), emptyText = emptyBalanceRecordText, onRetry = null)
}

internal val balanceFlowHeaderItem: @Composable() (LazyItemScope.() -> Unit) = {
    Text(modifier = Modifier.fillMaxWidth().background(color = colorResource(id = R.color.white)).padding(all = 10.dp), text = "余额流水")
}
