/*
 * Holds ready-made composable content for the traceability batch screens as values of one nested
 * object, each built once when that object is first used. Values with a RowScope receiver hold
 * button labels, plain lambdas hold icons, titles or nothing, the UltraSwipeRefreshState lambdas
 * draw a footer, and the LazyItemScope lambdas draw list rows. None of them takes data or keeps
 * state, so the same value gives the same output wherever it is placed.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.Icon

object ComposableSingletons {
    /**
     * Every member here is internal, so only code in the same module can reach these values.
     */
    internal object TraceVersionDataScreenKt {
        /**
         * The RowScope receiver lets this text go into a Row-based slot such as a button's
         * content; the text itself does not use the scope. The label reads roughly "not saving".
         */
        internal val lambda1026708844: @Composable RowScope.() -> Unit = { Text(text = "不保存了") }
        internal val lambdaNeg639645950: @Composable RowScope.() -> Unit = { Text(text = "生成溯源码") }
        internal val lambdaNeg1015098730: @Composable RowScope.() -> Unit = { Text(text = "查看溯源码") }
        /**
         * Close icon with no tint or modifier passed, unlike the red delete icons further down.
         */
        internal val lambdaNeg1690003941: @Composable () -> Unit = {
            Icon(painter = painterResource(id = R.drawable.ic_baseline_close_24))
        }
        /**
         * Draws nothing, so a slot that needs content can be filled and still stay empty; the
         * other empty lambdas in this object do the same.
         */
        internal val lambdaNeg1618228906: @Composable () -> Unit = { }
        /**
         * Ignores the refresh state, so the footer looks the same in every state;
         * lambdaNeg1313096932 and lambda1825408903 are identical.
         */
        internal val lambdaNeg1548641909: @Composable (UltraSwipeRefreshState) -> Unit =
            { DefaultNoMoreRefreshFooter() }
        /**
         * Draws a full-width white row with a 24dp-wide column. The offset moves only where the
         * column is drawn, not where it is measured, so it spans 50dp to 74dp from the row's
         * start.
         */
        internal val lambdaNeg877482295: @Composable LazyItemScope.() -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.white))
            ) {
                // The Box takes the image's height because the 5dp spacer is shorter, so the green
                // stub overlaps the bottom of the image.
                Box(modifier = Modifier
                    .offset(x = 50.dp)
                    .width(24.dp)) {
                    AsyncImage(model = R.drawable.miao, modifier = Modifier.width(24.dp))
                    // The stub is drawn after the image, so it paints over it; being 2dp wide and
                    // centred, it spans 61dp to 63dp of the row.
                    Spacer(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .width(2.dp)
                            .height(5.dp)
                            .background(color = colorResource(id = R.color.green))
                    )
                }
            }
        }
        /**
         * Mirrors lambdaNeg877482295, with the stub at the top edge instead of the bottom and a
         * different image.
         */
        internal val lambda1108282162: @Composable LazyItemScope.() -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.white))
            ) {
                Box(modifier = Modifier
                    .offset(x = 50.dp)
                    .width(24.dp)) {
                    // Drawn before the image here, so wherever the image is opaque it hides the
                    // stub.
                    Spacer(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .width(2.dp)
                            .height(5.dp)
                            .background(color = colorResource(id = R.color.green))
                    )

                    AsyncImage(model = R.drawable.genxi, modifier = Modifier.width(24.dp))
                }
            }
        }
        internal val lambda1918013584: @Composable () -> Unit = { }
        internal val lambda1020163003: @Composable RowScope.() -> Unit = { Text(text = "保存农事任务") }
        internal val lambda1420565724: @Composable () -> Unit = { }
        internal val lambdaNeg1313096932: @Composable (UltraSwipeRefreshState) -> Unit =
            { DefaultNoMoreRefreshFooter() }
        /**
         * Same word as lambdaNeg1458624812 and lambdaNeg1215353633, but only this one sets a
         * colour, black_v1.
         */
        internal val lambda1908744229: @Composable RowScope.() -> Unit = {
            Text(text = "取消", color = colorResource(id = R.color.black_v1))
        }
        /**
         * Red bold "delete" label, set apart from the plain cancel label beside it.
         */
        internal val lambdaNeg198642224: @Composable RowScope.() -> Unit = {
            Text(
                text = "删除",
                color = colorResource(id = R.color.red),
                fontWeight = FontWeight.Bold
            )
        }
        /**
         * Red delete-outline icon; lambda1306216329 draws exactly the same thing.
         */
        internal val lambda890159639: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24),
                tint = colorResource(id = R.color.red)
            )
        }
        internal val lambda882355502: @Composable () -> Unit = { }
        internal val lambdaNeg879558541: @Composable RowScope.() -> Unit = { Text(text = "添加") }
        internal val lambdaNeg1986077899: @Composable RowScope.() -> Unit = { Text(text = "保存环境数据") }
        internal val lambdaNeg1458624812: @Composable RowScope.() -> Unit = { Text(text = "取消") }
        internal val lambda809585983: @Composable RowScope.() -> Unit = { Text(text = "确定") }
        /**
         * A title row; the weighted spacer takes up all the width the text leaves, so the title
         * stays at the start of the row.
         */
        internal val lambdaNeg1731328815: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = "添加环境数据")
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        internal val lambdaNeg580260409: @Composable () -> Unit = { }
        internal val lambda1825408903: @Composable (UltraSwipeRefreshState) -> Unit =
            { DefaultNoMoreRefreshFooter() }
        internal val lambda1306216329: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24),
                tint = colorResource(id = R.color.red)
            )
        }
        internal val lambda1619135285: @Composable () -> Unit = { }
        internal val lambda1423752016: @Composable RowScope.() -> Unit = { Text(text = "添加") }
        internal val lambda141131854: @Composable RowScope.() -> Unit = { Text(text = "保存宣传视频") }
        internal val lambdaNeg1215353633: @Composable RowScope.() -> Unit = { Text(text = "取消") }
        internal val lambda1931617738: @Composable RowScope.() -> Unit = { Text(text = "确定") }
        internal val lambdaNeg967180810: @Composable RowScope.() -> Unit = { Text(text = "去上传") }
        internal val lambda1234974113: @Composable RowScope.() -> Unit = { Text(text = "我知道了") }
        internal val lambdaNeg1346991401: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = "添加宣传视频")
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        /**
         * Label reading "image (jpg, png supported)", shown as plain text without a RowScope.
         */
        internal val lambda1300047623: @Composable () -> Unit = { Text(text = "图片（支持 jpg、png）") }
        internal val lambda805379770: @Composable () -> Unit = { }
        internal val lambda267169548: @Composable () -> Unit = { }
        internal val lambdaNeg1494744495: @Composable RowScope.() -> Unit = { Text(text = "添加") }
        internal val lambda1693703443: @Composable RowScope.() -> Unit = { Text(text = "保存检测报告") }
        /**
         * The white background is clipped to a circle behind the red remove icon, so the
         * see-through parts of the glyph show white rather than whatever lies underneath.
         */
        internal val lambdaNeg1533132455: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_remove_circle_24),
                modifier = Modifier.background(color = colorResource(id = R.color.white), shape = CircleShape),
                tint = colorResource(id = R.color.red)
            )
        }
    }
}
