/*
 * Holds one shared instance of each fixed piece of content the trace batch edit screen places into
 * slots: icons, button labels, placeholders, search bars, titles, hints and refresh headers. Each
 * is a composable lambda stored in a val of a singleton object, so it is built once and the same
 * instance is passed on every recomposition, which lets Compose see that slot argument as
 * unchanged. Only the two refresh headers take an argument, the UltraSwipeRefreshState they draw
 * from. The lambdas never call one another, so no call order applies.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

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
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

// Stateless composable lambdas shared by the trace batch edit screen.
internal object `ComposableSingletons$TraceBatchEditScreenKt` {
    /**
     * Back-arrow icon. No tint is passed here, unlike most icons below.
     */
    internal val `lambda$-1682133939`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }

    /**
     * Red "confirm delete" label. The RowScope receiver lets it fill row-based slots such as a
     * Material3 button's content.
     */
    internal val `lambda$1554674491`: @Composable RowScope.() -> Unit = { Text(
        text = "确认删除",
        color = colorResource(id = R.color.red))}

    /**
     * "Cancel" label in black_v1.
     */
    internal val `lambda$-1425478265`: @Composable RowScope.() -> Unit = { Text(
        text = "取消",
        color = colorResource(id = R.color.black_v1))}

    internal val `lambda$-1925282695`: @Composable () -> Unit = { com.alrezo.tornado.compose.helper.Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24),
                    tint = colorResource(R.color.red)
                ) }

    /**
     * "Save" label. With no color set, Material3 Text takes the content color supplied by the
     * enclosing composable.
     */
    internal val `lambda$276664270`: @Composable RowScope.() -> Unit = { Text(text="保存")
                }

    /**
     * Generic "please enter" placeholder.
     */
    internal val `lambda$-424610169`: @Composable () -> Unit = { Text(text="请输入") }

    /**
     * Prompt asking the user to pick a traceability product.
     */
    internal val `lambda$-1906056016`: @Composable () -> Unit = { Text(text="请选择溯源产品") }

    internal val `lambda$-1047924591`: @Composable () -> Unit = { com.alrezo.tornado.compose.helper.Icon(
            painter = painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(id = R.color.grey)
        ) }

    /**
     * Same "select expiry time" wording as the next lambda, but at the inherited font size.
     * Changing the wording means editing both.
     */
    internal val `lambda$-686530328`: @Composable () -> Unit = { Text(
                        text = "请选择过期时间",)}

    internal val `lambda$-732708132`: @Composable () -> Unit = { Text(
                        text = "请选择过期时间",
                        fontSize = 18.sp
                    ) }

    /**
     * "OK" label for a row-based slot.
     */
    internal val `lambda$-2004959469`: @Composable RowScope.() -> Unit = { Text(text="确定")
                    }

    internal val `lambda$16414291`: @Composable () -> Unit = {}

    internal val `lambda$-2120047043`: @Composable () -> Unit = { com.alrezo.tornado.compose.helper.Icon(
            painter = painterResource(R.drawable.ic_baseline_close_24)
        ) }

    /**
     * Search bar content. fillMaxWidth plus the weighted Spacer, which takes all leftover width,
     * pins the icon and label to the start. lineHeight equal to fontSize keeps the 14sp line box
     * tight so it centers cleanly against the 18dp icon.
     */
    internal val `lambda$-792080403`: @Composable () -> Unit = { Row(Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically) {
                Icon(painter = painterResource(
                    id = R.drawable.ic_outline_search_24),
                    modifier = Modifier.size(18.dp),
                    tint = colorResource(id = R.color.grey))
                Text(text="搜索",
                    textAlign = TextAlign.Center,
                    fontSize = 14.sp,
                    color = colorResource(id = R.color.grey),
                    lineHeight = 14.sp)
                Spacer(Modifier.weight(1f))
            } }

    /**
     * Grey close icon, identical to the one further down.
     */
    internal val `lambda$1141061479`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(id = R.color.grey)
        )
    }

    /**
     * Passes the swipe-refresh state straight to the library's ClassicRefreshHeader, which draws
     * the pull and refresh progress from it. A second, separate instance appears further down.
     */
    internal val `lambda$1348247761`: @Composable (UltraSwipeRefreshState) -> Unit = { it: UltraSwipeRefreshState ->
        ClassicRefreshHeader(it)
    }

    /**
     * Single-line "select planting batch" title. maxLines of 1 makes a narrow width cut the text
     * off rather than wrap it.
     */
    internal val `lambda$1123372931`: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "选择种植批次",
                fontSize = 16.sp,
                maxLines = 1
            )
        }
    }

    internal val `lambda$-1587806943`: @Composable () -> Unit = { com.alrezo.tornado.compose.helper.Icon(
            painter = painterResource(R.drawable.ic_baseline_close_24)
        ) }

    /**
     * Same layout as the earlier search bar, but a separate instance. Edits to one never reach the
     * other.
     */
    internal val `lambda$458463953`: @Composable () -> Unit = { Row(Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically) {
                Icon(painter = painterResource(
                    id = R.drawable.ic_outline_search_24),
                    modifier = Modifier.size(18.dp),
                    tint = colorResource(id = R.color.grey))
                Text(text="搜索",
                    textAlign = TextAlign.Center,
                    fontSize = 14.sp,
                    color = colorResource(id = R.color.grey),
                    lineHeight = 14.sp)
                Spacer(Modifier.weight(1f))
            } }

    internal val `lambda$-466049077`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(id = R.color.grey)
        )
    }

    internal val `lambda$-1367172427`: @Composable (UltraSwipeRefreshState) -> Unit = { it: UltraSwipeRefreshState ->
        ClassicRefreshHeader(it)
    }

    /**
     * Hint that up to 4 images can be added. The 4 is only text and nothing here checks the count,
     * so it must be kept in step with any real limit by hand.
     */
    internal val `lambda$1146374106`: @Composable () -> Unit = {
        Text(
            text = "最多可添加 4 张图片",
            color = colorResource(id = R.color.grey_v4),
            fontSize = 12.sp
        )
    }

    /**
     * Red remove icon on a white circular background, so the glyph sits on a white disc whatever
     * is behind it.
     */
    internal val `lambda$264158585`: @Composable () -> Unit = {
        com.alrezo.tornado.compose.helper.Icon(
            painter = painterResource(id = R.drawable.ic_baseline_remove_circle_24),
            modifier = Modifier.background(
                color = colorResource(id = R.color.white),
                shape = CircleShape
            ),
            tint = colorResource(R.color.red)
        )
    }
}
