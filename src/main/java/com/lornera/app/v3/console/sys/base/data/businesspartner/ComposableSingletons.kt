/*
 * Holds fixed composable lambdas as fields of a singleton object, so each is built once and the
 * same instance is reused wherever it is referenced. Together they supply the business partner
 * list screen, toolbar icons, a search placeholder row, selection and status labels, a
 * pull-to-refresh header, a tooltip and the edit-screen navigation destination.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

// Shared composable lambdas used by the business partner screens
object ComposableSingletons {
    /**
     * Root content, which renders BusinessPartnerScreen using only its default arguments.
     */
    internal val lambda1717278952: @Composable () -> Unit = {
        BusinessPartnerScreen()
    }

    internal val lambda_34194503: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }
    internal val lambda_1668082681: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_baseline_add_24))
    }
    internal val lambda_670269396: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_outline_search_24))
    }

    /**
     * Search placeholder row with a small grey icon and a grey label, both centred vertically.
     */
    internal val lambda_1717443776: @Composable () -> Unit = {
        androidx.compose.foundation.layout.Row(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_outline_search_24),
                modifier = Modifier.size(18.dp), tint = colorResource(R.color.grey)
            )
            Text(
                "搜索", color = colorResource(R.color.grey), fontSize = 14.sp, lineHeight = 14.sp,
                textAlign = TextAlign.Center
            )
            // The weighted Spacer takes all leftover width, which pushes the icon and label to the
            // start of the row. Modifier.weight is only available inside RowScope, so it must stay
            // within this Row.
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.weight(1F))
        }
    }

    /**
     * The close icon is tinted the same grey as the placeholder row.
     */
    internal val lambda_2068870981: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(R.color.grey)
        )
    }

    internal val lambda_2041482705: @Composable () -> Unit = {
        Text(text = "请选择")
    }

    /**
     * The border is applied before the padding, so the circular outline encloses the padded text.
     * Reversing the order would draw the outline tight against the glyphs.
     */
    internal val lambda_737534000: @Composable () -> Unit = {
        Text(
            text = "状态",
            modifier = Modifier
                .border(1.dp, colorResource(R.color.grey_v2), CircleShape)
                .padding(horizontal = 5.dp, vertical = 1.dp),
            fontSize = 12.sp
        )
    }

    /**
     * Receives the swipe-refresh state and passes it straight to the classic header, so the header
     * tracks the pull progress.
     */
    internal val lambda_1470883716: @Composable (UltraSwipeRefreshState) -> Unit = { state ->
        ClassicRefreshHeader(state = state)
    }

    /**
     * Runs in TooltipScope and shows a plain tooltip with a fixed label.
     */
    internal val lambda1413610484: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(
            content = { Text(text = "启用状态") }
        )
    }
    /**
     * toRoute decodes the back stack entry's arguments into a BusinessPartnerEditScreenDest, so
     * the entry must have been reached through that route type.
     */
    internal val lambda_1458073349: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val dest = backStackEntry.toRoute<BusinessPartnerEditScreenDest>()
        BusinessPartnerEditScreen(dest)
    }
}
