/*
 * Holds fixed composable lambdas (icons, labels, placeholders and refresh headers) as properties
 * of one singleton object, so each lambda is created once and then passed by reference into the
 * screen's composable slots. Only the two refresh-header lambdas take an argument, the
 * UltraSwipeRefreshState supplied by the caller. Those typed with a RowScope receiver can only be
 * invoked inside a row scope. Colors and drawables are looked up from resources each time a lambda
 * composes, so they follow the current configuration.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/** Stateless composable slots shared by the trace batch edit screen. */
object `ComposableSingletons$TraceBatchEditScreenKt` {
    /**
     * Close icon tinted grey. The lambdas at 72 and 87 have identical bodies, so changing this one
     * does not change them.
     */
    internal val `lambda$288090408`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(R.color.grey),
        )
    }

    /**
     * Forwards the swipe-refresh state it receives to the classic header, which draws from that
     * state. The lambda at 83 does the same thing independently.
     */
    internal val `lambda$_2017076626`: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }

    /**
     * Delete-outline icon with a red tint. The tint comes from the color resource and is not
     * hard-coded.
     */
    internal val `lambda$_1828171370`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_delete_outline_24),
            tint = colorResource(R.color.red),
        )
    }

    /**
     * Hint text at 12sp in the grey_v4 color. The limit of four images appears only in this
     * string, so any code that enforces a different limit will not update it.
     */
    internal val `lambda$_1634848010`: @Composable () -> Unit = {
        Text(
            text = "最多可添加 4 张图片",
            color = colorResource(R.color.grey_v4),
            fontSize = 12.sp,
        )
    }

    /**
     * The CircleShape background puts a white disc behind the glyph. The red tint is applied only
     * to the glyph, so the disc stays white.
     */
    internal val `lambda$_1060385258`: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.ic_baseline_remove_circle_24)
        val tint = colorResource(R.color.red)
        Icon(
            painter,
            modifier = Modifier.background(colorResource(R.color.white), shape = CircleShape),
            tint = tint,
        )
    }

    /**
     * Back arrow with no tint argument, so it uses whatever default the Icon helper applies.
     */
    internal val `lambda$1198610248`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    /**
     * Untinted close icon, unlike the grey-tinted copies at 28, 72 and 87.
     */
    internal val `lambda$1218189816`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_close_24))
    }

    internal val `lambda$_65018876`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(R.color.grey),
        )
    }

    internal val `lambda$_446583164`: @Composable () -> Unit = {
        Text(text = "请选择过期时间")
    }

    internal val `lambda$_329086262`: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }

    internal val `lambda$_926556596`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(R.color.grey),
        )
    }

    internal val `lambda$_959731172`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_close_24))
    }

    /**
     * The RowScope receiver means callers must invoke this inside a row scope, although the body
     * itself uses nothing from that scope.
     */
    internal val `lambda$1013440099`: @Composable RowScope.() -> Unit = {
        Text(
            text = "取消",
            color = colorResource(R.color.black_v1),
        )
    }

    internal val `lambda$_1798518545`: @Composable RowScope.() -> Unit = {
        Text(text = "确定")
    }

    /**
     * Search placeholder row. The lambda at 133 has an identical body.
     */
    internal val `lambda$1938031945`: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val painter = painterResource(R.drawable.ic_outline_search_24)
            // An 18dp icon placed next to 14sp text. Both are centered vertically by the row's
            // alignment.
            val modifier = Modifier.size(18.dp)
            val tint = colorResource(R.color.grey)
            Icon(
                painter,
                modifier = modifier,
                tint = tint,
            )
            // Setting lineHeight equal to fontSize keeps the text's line box tight, so it lines up
            // with the icon without extra leading.
            Text(
                text = "搜索",
                color = colorResource(R.color.grey),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
            )
            // The weight(1f) spacer takes all remaining width, which pushes the icon and text to
            // the start of the row. Weight is only available here because this code runs inside
            // the Row's scope.
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    internal val `lambda$_1335309523`: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val painter = painterResource(R.drawable.ic_outline_search_24)
            val modifier = Modifier.size(18.dp)
            val tint = colorResource(R.color.grey)
            Icon(
                painter,
                modifier = modifier,
                tint = tint,
            )
            Text(
                text = "搜索",
                color = colorResource(R.color.grey),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    /**
     * Confirm-delete label in red. The RowScope receiver restricts where this lambda can be
     * invoked.
     */
    internal val `lambda$272415511`: @Composable RowScope.() -> Unit = {
        Text(
            text = "确认删除",
            color = colorResource(R.color.red),
        )
    }

    internal val `lambda$377395064`: @Composable () -> Unit = {
        Text(
            text = "请选择过期时间",
            fontSize = 18.sp,
        )
    }

    internal val `lambda$889890659`: @Composable () -> Unit = {
        Text(text = "请输入")
    }

    /**
     * Empty slot that renders nothing, for parameters that need a composable but should show no
     * content.
     */
    internal val `lambda$624095279`: @Composable () -> Unit = {}

    internal val `lambda$544319564`: @Composable () -> Unit = {
        Text(text = "请选择溯源产品")
    }

    internal val `lambda$_176586262`: @Composable RowScope.() -> Unit = {
        Text(text = "保存")
    }

    /**
     * maxLines = 1 limits the label to one line, and any overflow is cut off with the default
     * overflow behavior.
     */
    internal val `lambda$_841716385`: @Composable () -> Unit = {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "选择种植批次",
                fontSize = 16.sp,
                maxLines = 1,
            )
        }
    }
}
