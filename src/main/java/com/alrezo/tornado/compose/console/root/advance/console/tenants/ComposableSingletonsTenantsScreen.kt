/*
 * Holds ready-made composable lambdas as fields of one object, so callers can pass the same
 * instances instead of building new ones. The entries cover the tenant list screen, the edit
 * destination, toolbar icons, a search placeholder row, a close icon, labels, a pull-to-refresh
 * header and a tooltip. The tooltip lambda reads the label lambda only when it runs, so by then
 * the object is fully initialized.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

/**
 * The opt-in is needed because TooltipScope and PlainTooltip are experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object `ComposableSingletons$TenantsScreenKt` {
    internal val `lambda$_664993184`: @Composable () -> Unit = {
        TenantsScreen()
    }

    /**
     * The receiver and parameter match a navigation destination's content; toRoute decodes the
     * back stack entry's arguments into a TenantsEditScreenDest before the edit screen is shown.
     */
    internal val `lambda$2130160108`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TenantsEditScreen(it.toRoute<TenantsEditScreenDest>())
    }

    internal val `lambda$257809069`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    internal val `lambda$_1374736831`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_add_24))
    }

    internal val `lambda$455714684`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_outline_search_24))
    }

    /**
     * Placeholder row for a search field: a small grey icon followed by grey text, both centred
     * vertically in a full-width row.
     */
    internal val `lambda$_1611774905`: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is sized at 18dp and given the same grey as the text, so the two read as
            // one hint.
            Icon(
                painterResource(R.drawable.ic_outline_search_24),
                Modifier.size(18.dp),
                colorResource(R.color.grey),
            )
            Text(
                "\u641c\u7d22",
                color = colorResource(R.color.grey),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
            )
            // The weighted spacer takes up all leftover width, which keeps the icon and text
            // pinned to the start of the row.
            Spacer(Modifier.weight(1f))
        }
    }

    internal val `lambda$_609453811`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(R.color.grey),
        )
    }

    /**
     * The border comes before the padding, so the circle-shaped outline surrounds the padded area
     * and the text sits 5dp and 1dp inside it.
     */
    internal val `lambda$_1353151464`: @Composable () -> Unit = {
        Text(
            "\u72b6\u6001",
            modifier = Modifier
                .border(1.dp, colorResource(R.color.grey_v2), CircleShape)
                .padding(horizontal = 5.dp, vertical = 1.dp),
            fontSize = 12.sp,
        )
    }

    internal val `lambda$_141783015`: @Composable () -> Unit = {
        Text("\u8bf7\u9009\u62e9")
    }

    /**
     * The header receives the refresh state so it can show the pull and refresh progress.
     */
    internal val `lambda$1084928617`: @Composable (UltraSwipeRefreshState) -> Unit = { refreshState: UltraSwipeRefreshState ->
        ClassicRefreshHeader(refreshState)
    }

    internal val `lambda$_438099833`: @Composable () -> Unit = {
        Text("\u542f\u7528\u72b6\u6001")
    }

    // Tooltip whose content is the status label above
    internal val `lambda$_1593809196`: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(content = `lambda$_438099833`)
    }

}
