/*
 * Holds the fixed composable pieces of a wallet screen as shared values, so each lambda is created
 * once and reused on every recomposition. The pieces are a cancel label, a title for editing the
 * tip message, a back-arrow icon, a green withdraw label with a forward arrow, a pull-to-refresh
 * header, an empty-balance state and a balance-records list header. Only the refresh header uses
 * its argument; the empty-state lambda ignores the StateLayoutData it receives.
 */
package com.lornera.app.v3.wemedia.mine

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
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.zj.statelayout.StateLayoutData

internal object `ComposableSingletons$XcMyWalletKt` {
    internal val `lambda$-1230002374`: @Composable RowScope.() -> Unit = {
        Text(text = "取消")
    }

    internal val `lambda$-833850024`: @Composable () -> Unit = {
        Text(text = "修改打赏助语")
    }

    internal val `lambda$1740723296`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
        )
    }

    /**
     * Label and arrow share the R.color.green_v5 colour and sit 5.dp apart, centred vertically;
     * the arrow is fixed at 18.dp square.
     */
    internal val `lambda$1432884539`: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "提现",
                color = colorResource(id = R.color.green_v5),
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_arrow_forward_24),
                modifier = Modifier.size(18.dp),
                tint = colorResource(id = R.color.green_v5),
            )
        }
    }

    /**
     * Passes the refresh state straight to ClassicRefreshHeader, so the header follows the pull
     * and refresh progress held in that state.
     */
    internal val `lambda$-1515197116`: @Composable (UltraSwipeRefreshState) -> Unit = { state ->
        ClassicRefreshHeader(state = state)
    }

    internal val `lambda$1497148376`: @Composable () -> Unit = {
        Text(
            text = "余额流水记录为空",
            color = colorResource(id = R.color.grey_v3),
        )
    }

    /**
     * Fills the available space and shows the empty-records message from the lambda above; no
     * retry handler is given.
     */
    internal val `lambda$-391504918`: @Composable (StateLayoutData) -> Unit = { _ ->
        DefaultEmptyWithRetryLayout(
            modifier = Modifier.fillMaxSize(),
            content = `lambda$1497148376`,
            onRetry = null,
        )
    }

    /**
     * Background is applied before padding, so the 10.dp padding area is painted white too.
     */
    internal val `lambda$-2123030204`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "余额流水",
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.white))
                .padding(all = 10.dp),
        )
    }
}
