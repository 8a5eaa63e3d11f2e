/*
 * Holds ready-made composable lambdas as fields of one object, so each is built once and then
 * shared. They cover fixed button labels with a RowScope receiver, icons, a no-more-data footer
 * for swipe-refresh lists, empty content, and two list-row pieces that draw a small image with a
 * short green connector. The footer lambdas take the refresh state but ignore it. No field holds
 * mutable state, so the order in which they are used does not matter.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Because this is an object, all the vals below are created together when the object is first
 * used, and every caller then gets the same lambda instances.
 */
object `ComposableSingletons$TraceVersionDataScreenKt` {

    /**
     * Ignores the UltraSwipeRefreshState it is given and always shows the same footer. Two later
     * fields have identical bodies.
     */
    internal val `lambda$1022362180`: @Composable (UltraSwipeRefreshState) -> Unit = {
        DefaultNoMoreRefreshFooter()
    }

    internal val `lambda$66168675`: @Composable () -> Unit = {
        // 图片（支持 jpg、png）
        Text(text = "图片（支持 jpg、png）")
    }

    /**
     * Applying background before the icon paints a white disc behind the red glyph. The disc uses
     * CircleShape, so it stays round only if the icon's bounds are square.
     */
    internal val `lambda$71135414`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_baseline_remove_circle_24), modifier = Modifier.background(colorResource(R.color.white), shape = CircleShape), tint = colorResource(R.color.red))
    }

    /**
     * The RowScope receiver lets this label fill a row-scoped slot such as button content. Many
     * fields below differ only in their text.
     */
    internal val `lambda$230568317`: @Composable RowScope.() -> Unit = {
        Text(text = "我知道了")
    }

    internal val `lambda$232895590`: @Composable RowScope.() -> Unit = {
        Text(text = "确定")
    }

    internal val `lambda$273498669`: @Composable RowScope.() -> Unit = {
        Text(text = "添加")
    }

    internal val `lambda$511993452`: @Composable RowScope.() -> Unit = {
        Text(text = "添加")
    }

    /**
     * Has an empty body, so calling it emits no UI. The other empty fields behave the same way.
     */
    internal val `lambda$809368087`: @Composable () -> Unit = {
    }

    internal val `lambda$920559518`: @Composable RowScope.() -> Unit = {
        Text(text = "生成溯源码")
    }

    internal val `lambda$945063928`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_close_24))
    }

    /**
     * The full-width white box serves as the row background. The inner 24 dp column is shifted by
     * 40.dp + 10.dp = 50 dp to the right; offset moves where it is drawn without changing its
     * measured size.
     */
    internal val `lambda$1159817860`: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.white)),
        ) {

            Box(
                modifier = Modifier
                    .offset(40.dp.plus(10.dp))
                    .width(24.dp),
            ) {
                AsyncImage(
                    modifier = Modifier.width(24.dp),
                    resourceId = R.drawable.miao
                )
                // Box draws later children on top, so this 2 × 5 dp green bar lies over the bottom
                // edge of the image. It reads as a connector leading down from the image.
                Spacer(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .width(2.dp)
                        .height(5.dp)
                        .background(color = colorResource(R.color.green))
                )
            }
        }
    }

    internal val `lambda$1497557554`: @Composable RowScope.() -> Unit = {
        Text(text = "查看溯源码")
    }

    internal val `lambda$1515820746`: @Composable () -> Unit = {
    }

    internal val `lambda$1690879505`: @Composable () -> Unit = {
    }

    internal val `lambda$1752775285`: @Composable () -> Unit = {
    }

    internal val `lambda$1975436528`: @Composable RowScope.() -> Unit = {
        Text(text = "取消")
    }

    internal val `lambda$-1454167124`: @Composable () -> Unit = {
    }

    /**
     * This is the mirror of the row above: the green bar sits at the top and a different image is
     * shown. Together they can form the upper and lower ends of a vertical chain.
     */
    internal val `lambda$-579761747`: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.white)),
        ) {
            Box(
                modifier = Modifier
                    .offset(40.dp.plus(10.dp))
                    .width(24.dp),
            ) {
                Spacer(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .width(2.dp)
                        .height(5.dp)
                        .background(color = colorResource(R.color.green))
                )

                // Declared after the bar, so the image draws over it wherever the two overlap.
                AsyncImage(
                    modifier = Modifier.width(24.dp),
                    resourceId = R.drawable.genxi
                )
            }
        }
    }

    internal val `lambda$-1526730510`: @Composable () -> Unit = {
    }

    /**
     * Same shape as the other button labels, but it passes the text positionally.
     */
    internal val `lambda$-181484152`: @Composable RowScope.() -> Unit = {

        Text("不保存了")

    }

    internal val `lambda$-1115891813`: @Composable RowScope.() -> Unit = {

        Text("确定")

    }

    /**
     * Declared as a plain () -> Unit, but the Row inside supplies its own RowScope, so weight can
     * be used below.
     */
    internal val `lambda$-578345811`: @Composable () -> Unit = {

        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("添加环境数据")
            // Takes whatever width is left after the text, which keeps the label pinned to the
            // start of the row.
            Spacer(modifier = Modifier.weight(1f))
        }

    }

    internal val `lambda$-669908529`: @Composable RowScope.() -> Unit = {
        Text(text = "添加")
    }

    internal val `lambda$-359167209`: @Composable RowScope.() -> Unit = {
        Text(text = "保存农事任务")
    }

    /**
     * Bold red text marks this button label as the destructive delete action, unlike the plain
     * labels.
     */
    internal val `lambda$-396998901`: @Composable RowScope.() -> Unit = {
        Text(text = "删除", fontWeight = FontWeight.Bold, color = colorResource(R.color.red))
    }

    internal val `lambda$-436534955`: @Composable (UltraSwipeRefreshState) -> Unit = {
        DefaultNoMoreRefreshFooter()
    }

    internal val `lambda$-805513617`: @Composable RowScope.() -> Unit = {
        Text(text = "保存检测报告")
    }

    internal val `lambda$-837619909`: @Composable RowScope.() -> Unit = {
        Text(text = "取消")
    }

    internal val `lambda$-1120264814`: @Composable RowScope.() -> Unit = {
        Text(text = "去上传")
    }

    /**
     * Cancel label drawn in the black_v1 color rather than the default text color used by the
     * other cancel label.
     */
    internal val `lambda$-1348332256`: @Composable RowScope.() -> Unit = {
        Text(text = "取消", color = colorResource(R.color.black_v1))
    }

    internal val `lambda$-1420141018`: @Composable (UltraSwipeRefreshState) -> Unit = {
        DefaultNoMoreRefreshFooter()
    }

    /**
     * Red outline-delete icon. The field that follows has an identical body, so either can be
     * passed where this icon is wanted.
     */
    internal val `lambda$-1612084751`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24),
            tint = colorResource(R.color.red)
        )
    }

    internal val `lambda$-1560283771`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24),
            tint = colorResource(R.color.red)
        )
    }

    internal val `lambda$-1739570710`: @Composable RowScope.() -> Unit = {
        Text(text = "保存宣传视频")
    }

    internal val `lambda$-1748920815`: @Composable RowScope.() -> Unit = {
        Text(text = "保存环境数据")
    }

    internal val `lambda$-1835739352`: @Composable () -> Unit = {
    }

    internal val `lambda$5522724`: @Composable () -> Unit = {
    }

    /**
     * Same header layout as the environment-data row above, differing only in its text.
     */
    internal val `lambda$1454778163`: @Composable () -> Unit = {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "添加宣传视频")
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
