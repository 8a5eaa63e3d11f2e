/*
 * Holds a fixed set of ready-made composable lambdas used as slot content for a product edit form:
 * a back arrow, delete confirm and cancel labels, a delete icon, a save label, input placeholders,
 * close icons, a variety-picker title, a search hint row, a pull-to-refresh header, an image-limit
 * hint and a remove badge. Each lambda is built once, when the object is first accessed, so
 * callers pass the same instance on every recomposition instead of creating a new one. The lambdas
 * share no state; each reads only its own string and its own color and drawable resources.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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

internal object ComposableSingletonsTraceProductEditScreen {
    @JvmField
    val lambda2050742483: @Composable () -> Unit =
        { Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)) }

    /**
     * The RowScope receiver fits Row-scoped slots such as button content; this red "confirm
     * delete" label goes with the black "cancel" label below.
     */
    @JvmField
    var lambda436606608: @Composable RowScope.() -> Unit =
        { Text("确认删除", color = colorResource(R.color.red)) }

    @JvmField
    var lambda699046876: @Composable RowScope.() -> Unit =
        { Text("取消", color = colorResource(R.color.black_v1)) }

    @JvmField
    var lambda214704974: @Composable () -> Unit =
        { Icon(painterResource(R.drawable.ic_baseline_delete_outline_24), tint = colorResource(R.color.red)) }

    @JvmField
    var lambda961466670: @Composable RowScope.() -> Unit =
        { Text("保存") }

    @JvmField
    var lambda330765721: @Composable () -> Unit =
        { Text("请输入") }

    @JvmField
    var lambda1677532400: @Composable () -> Unit =
        { Text("请选择品种") }

    @JvmField
    var lambda1884710482: @Composable () -> Unit =
        { Icon(painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey)) }

    @JvmField
    var lambda398455767: @Composable () -> Unit =
        { Text("请选择种植时间") }

    /**
     * This is the only placeholder here with an explicit size, 18.sp; the others use the default
     * text style.
     */
    @JvmField
    var lambda111665123: @Composable () -> Unit =
        { Text("请选择过期时间", fontSize = 18.sp) }

    @JvmField
    var lambda149978668: @Composable RowScope.() -> Unit =
        { Text("确定") }

    /**
     * This and the lambdas at 48, 76, 80 and 84 render the same "please enter" text, but each is a
     * separate instance.
     */
    @JvmField
    var lambda863477426: @Composable () -> Unit =
        { Text("请输入") }

    @JvmField
    var lambda456449939: @Composable () -> Unit =
        { Text("请输入") }

    @JvmField
    var lambda49422452: @Composable () -> Unit =
        { Text("请输入") }

    @JvmField
    var lambda357605035: @Composable () -> Unit =
        { Text("请输入") }

    /**
     * With maxLines = 1, a long "select variety" label is cut to one line instead of wrapping.
     */
    @JvmField
    var lambda1160557973: @Composable () -> Unit =
        {
            Row (
                verticalAlignment = Alignment.CenterVertically,
            ){ Text("选择品种", fontSize = 16.sp, maxLines = 1) }
        }

    @JvmField
    var lambda739067081: @Composable () -> Unit =
        { Icon(painterResource(R.drawable.ic_baseline_close_24)) }

    @JvmField
    var lambda1246363527: @Composable () -> Unit =
        { Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painterResource(R.drawable.ic_outline_search_24),
                modifier = Modifier.size(18.dp),
                tint = colorResource(
                    R.color.grey
                )
            )
            // The line height equals the font size, 14.sp, so the text line is no taller than its
            // glyphs next to the 18.dp icon.
            Text(
                "搜索",
                color = colorResource(R.color.grey),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
            )
            // The weighted spacer takes the leftover width, which keeps the icon and the "search"
            // text pinned to the start.
            Spacer(modifier = Modifier.weight(1f))
        } }

    @JvmField
    var lambda1591011251: @Composable () -> Unit =
        { Icon(painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey)) }

    /**
     * Passes the refresh state supplied by the caller straight to ClassicRefreshHeader.
     */
    @JvmField
    var lambda883836195: @Composable (UltraSwipeRefreshState) -> Unit =
        {ClassicRefreshHeader(it)}

    /**
     * The limit of 4 images appears only in this hint text; nothing here enforces it.
     */
    @JvmField
    var lambda14409242: @Composable () -> Unit =
        { Text("最多可添加 4 张图片", color = colorResource(R.color.grey_v4), fontSize = 12.sp) }

    /**
     * The white CircleShape background draws a disc behind the red remove icon, so the icon keeps
     * a white backing whatever lies beneath it.
     */
    @JvmField
    var lambda199395076: @Composable () -> Unit =
        { Icon(painterResource(R.drawable.ic_baseline_remove_circle_24), modifier = Modifier.background(
            colorResource(R.color.white),shape = CircleShape), tint = colorResource(R.color.red)) }
}
