/*
 * Holds shared composable lambdas for the trace batch screens: navigation entries, toolbar icons,
 * a search placeholder row, labels, a refresh header and a tooltip. Each is a top-level value
 * built once, so a call site that passes one as slot content gets the same instance on every
 * recomposition. The tooltip lambda reuses the enable-status label, so that one must be
 * initialized before the tooltip is first composed.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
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

@Stable
internal val traceBatchScreenLambda: @Composable () -> Unit = @Composable {
    // Fully qualified call to the batch list screen, with no arguments.
    com.alrezo.tornado.compose.console.agri.traceability.service.batch.TraceBatchScreen()
}

/**
 * The receiver and parameter match the content slot of a navigation destination, so this value can
 * be registered directly as one.
 */
@Stable
internal val editScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    @Composable { it ->
        TraceBatchEditScreen(it.toRoute<TraceBatchEditScreenDest>())
    }

@Stable
internal val backIconLambda: @Composable () -> Unit =
    @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }

@Stable
internal val addIconLambda: @Composable () -> Unit =
    @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_add_24)
        )
    }

@Stable
internal val searchIconLambda: @Composable () -> Unit =
    @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_search_24)
        )
    }

@Stable
internal val searchRowLambda: @Composable () -> Unit =
    @Composable {
        // Fake search bar content: a grey 18dp icon followed by grey 14sp text, both centred
        // vertically.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_search_24),
                Modifier.size(18.dp),
                tint = colorResource(id = R.color.grey)
            )
            Text(
                text = "搜索",
                fontSize = 14.sp,
                lineHeight = 14.sp,
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.grey),
            )
            // The weighted spacer takes the rest of the row's width, so the icon and text stay at
            // the start.
            Spacer(Modifier.weight(1f))
        }
    }

@Stable
internal val closeIconLambda: @Composable () -> Unit =
    @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_close_24),
            tint = colorResource(id = R.color.grey)
        )
    }


@Stable
internal val statusLabelLambda: @Composable () -> Unit =
    @Composable {
        Text(
            "状态",
            Modifier
                .border(1.dp, colorResource(id = R.color.grey_v2), CircleShape)
                .padding(5.dp, 1.dp), fontSize = 12.sp
        )
    }

@Stable
internal val pleaseSelectLambda: @Composable () -> Unit =
    @Composable {
        Text(
            "请选择"
        )
    }

@Stable
internal val refreshHeaderLambda: @Composable ((state: UltraSwipeRefreshState) -> Unit) =
    @Composable { state ->
        ClassicRefreshHeader(state)
    }

@Stable
internal val enableStatusLambda: @Composable () -> Unit =
    @Composable {
        Text(
            "启用状态"
        )
    }

@Stable
internal val tooltipLambda: @Composable (TooltipScope.() -> Unit) = @Composable {
    // The tooltip body is the enable-status text lambda declared above.
    PlainTooltip(
        content = enableStatusLambda
    )
}
