/*
 * Holds ready-made Compose content for a device-group editing screen: icons, button labels,
 * empty-state and hint text, a search placeholder row, tooltips, and the header and footer of a
 * swipe-to-refresh list. Each piece is a lambda stored in a property of the nested object. It is
 * built once, when that object is first accessed, so every recomposition gets the same instance
 * back. Some tooltip lambdas wrap other text lambdas from this object. Callers pick an entry by
 * its receiver type: plain content, a RowScope slot such as button content, a TooltipScope, or a
 * lambda that takes an UltraSwipeRefreshState.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Serves only as a namespace, and as a Kotlin object it exists once per process. The content lives
 * in the nested object, whose property initializers run in declaration order the first time any of
 * them is read.
 */
object ComposableSingletons {
    // Getter names are kept in the generated form because the screen code looks them up that way.
    @OptIn(ExperimentalMaterial3Api::class)
    object DeviceGroupEditScreenKt {
        /**
         * The JvmName fixes the JVM getter name apart from the Kotlin property name. Renaming the
         * property leaves callers that use the getter name unaffected, but editing the annotation
         * string breaks them. The RowScope receiver lets this add icon go straight into row-based
         * slots.
         */
        @get:JvmName("getLambda\$503300526\$app")
        internal val lambda503300526: @Composable RowScope.() -> Unit = {
            Icon(painterResource(R.drawable.ic_baseline_add_24))
        }

        /**
         * Empty-state text ("group is empty"), shown in the lighter grey_v3 colour.
         */
        @get:JvmName("getLambda\$203565096\$app")
        internal val lambda203565096: @Composable () -> Unit = {
            Text("分组为空", color = colorResource(R.color.grey_v3))
        }

        /**
         * Hint text asking for a group name, with no colour or size set here.
         */
        @get:JvmName("getLambda\$358351902\$app")
        internal val lambda358351902: @Composable () -> Unit = {
            Text("请输入分组名称")
        }

        /**
         * Delete icon tinted carbon_grey_500. Entries 91 and 144 draw the same thing but are
         * separate properties, so changing one leaves the others as they are.
         */
        @get:JvmName("getLambda\$1857294113\$app")
        internal val lambda1857294113: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_delete_outline_24),
                tint = colorResource(R.color.carbon_grey_500),
            )
        }

        /**
         * Close icon with an explicit grey tint, unlike the close icons at 99 and 104, which pass
         * no tint.
         */
        @get:JvmName("getLambda\$_90890283\$app")
        internal val lambda90890283: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_close_24),
                tint = colorResource(R.color.grey),
            )
        }

        /**
         * "Select all" label. It also serves as the tooltip text wrapped by the entry at 129.
         */
        @get:JvmName("getLambda\$_1290495056\$app")
        internal val lambda1290495056: @Composable () -> Unit = {
            Text(text = "全部选中")
        }

        /**
         * Done-all icon that passes only a painter, so no tint is set here.
         */
        @get:JvmName("getLambda\$_2020782491\$app")
        internal val lambda2020782491: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_done_all_24),
            )
        }

        /**
         * "Save" label with a RowScope receiver, fitting a button content slot.
         */
        @get:JvmName("getLambda\$_1722675383\$app")
        internal val lambda1722675383: @Composable RowScope.() -> Unit = {
            Text(text = "保存")
        }

        @get:JvmName("getLambda\$1633134542\$app")
        internal val lambda1633134542: @Composable () -> Unit = {
            Icon(painterResource(R.drawable.ic_outline_remove_done_24))
        }

        @get:JvmName("getLambda\$1420076803\$app")
        internal val lambda1420076803: @Composable () -> Unit = {
            Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
        }

        @get:JvmName("getLambda\$_1129244566\$app")
        internal val lambda1129244566: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_delete_outline_24),
                tint = colorResource(R.color.carbon_grey_500),
            )
        }

        @get:JvmName("getLambda\$_772303292\$app")
        internal val lambda772303292: @Composable () -> Unit = {
            Icon(painterResource(R.drawable.ic_baseline_close_24))
        }

        @get:JvmName("getLambda\$_1531796383\$app")
        internal val lambda1531796383: @Composable () -> Unit = {
            Icon(painterResource(R.drawable.ic_baseline_close_24))
        }

        /**
         * The tooltip reads lambda1908208851 only when it is composed, after the object has fully
         * initialized. That target being declared further down therefore does no harm. It shows
         * the same "select all" text as 64, through a different instance.
         */
        @get:JvmName("getLambda\$336370945\$app")
        internal val lambda336370945: @Composable TooltipScope.() -> Unit = {
            PlainTooltip(modifier = Modifier, content = lambda1908208851)
        }

        @get:JvmName("getLambda\$_1580535951\$app")
        internal val lambda1580535951: @Composable () -> Unit = {
            Icon(painterResource(R.drawable.ic_outline_remove_done_24))
        }

        @get:JvmName("getLambda\$_1436857202\$app")
        internal val lambda1436857202: @Composable () -> Unit = {
            Icon(painterResource(R.drawable.ic_baseline_add_24))
        }

        @get:JvmName("getLambda\$_935276967\$app")
        internal val lambda935276967: @Composable () -> Unit = {
            Text(text = "全部取消")
        }

        @get:JvmName("getLambda\$_1234900642\$app")
        internal val lambda1234900642: @Composable TooltipScope.() -> Unit = {
            PlainTooltip(modifier = Modifier, content = lambda1290495056)
        }

        /**
         * Pads the "device" label with an ideographic (full-width) space, U+3000, on each side,
         * which widens it without changing the font.
         */
        @get:JvmName("getLambda\$709803233\$app")
        internal val lambda709803233: @Composable RowScope.() -> Unit = {
            Text("\u3000设备\u3000")
        }

        @get:JvmName("getLambda\$951347335\$app")
        internal val lambda951347335: @Composable TooltipScope.() -> Unit = {
            PlainTooltip(modifier = Modifier, content = lambda935276967)
        }

        @get:JvmName("getLambda\$_49829728\$app")
        internal val lambda49829728: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_delete_outline_24),
                tint = colorResource(R.color.carbon_grey_500),
            )
        }

        @get:JvmName("getLambda\$_1998045676\$app")
        internal val lambda1998045676: @Composable RowScope.() -> Unit = {
            Text(text = "取消")
        }

        /**
         * Draws nothing, so passing it gives a slot no visible content.
         */
        @get:JvmName("getLambda\$_1103432487\$app")
        internal val lambda1103432487: @Composable () -> Unit = {}

        /**
         * Placeholder row for a search field: a grey magnifier and the word "search", aligned to
         * the start of a full-width row.
         */
        @get:JvmName("getLambda\$567967280\$app")
        internal val lambda567967280: @Composable () -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Fixed at 18dp so the icon stays a set size next to the 14sp label.
                Icon(
                    painterResource(R.drawable.ic_outline_search_24),
                    modifier = Modifier.size(18.dp),
                    tint = colorResource(R.color.grey),
                )
                // Setting lineHeight equal to fontSize (14sp) keeps the text box about as tall as
                // the glyphs, which helps it centre against the 18dp icon.
                Text(
                    text = "搜索",
                    color = colorResource(R.color.grey),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                )
                // The weighted Spacer takes all the width left after the icon and label. Because
                // the row fills its width, the pair stays pinned at the start.
                Spacer(Modifier.weight(1f))
            }
        }

        @get:JvmName("getLambda\$_325385398\$app")
        internal val lambda325385398: @Composable RowScope.() -> Unit = {
            Text("阀门分组")
        }

        @get:JvmName("getLambda\$393480862\$app")
        internal val lambda393480862: @Composable RowScope.() -> Unit = {
            Text(text = "完成")
        }

        /**
         * "Confirm delete", drawn in red to mark the destructive action. It pairs with the black
         * "cancel" at 201.
         */
        @get:JvmName("getLambda\$95106466\$app")
        internal val lambda95106466: @Composable RowScope.() -> Unit = {
            Text(
                text = "确认删除",
                color = colorResource(R.color.red),
            )
        }

        @get:JvmName("getLambda\$1198748910\$app")
        internal val lambda1198748910: @Composable RowScope.() -> Unit = {
            Text(
                text = "取消",
                color = colorResource(R.color.black_v1),
            )
        }

        /**
         * Refresh header that passes the state through to ClassicRefreshHeader, so the header can
         * draw according to the current pull and refresh state.
         */
        @get:JvmName("getLambda\$1351909045\$app")
        internal val lambda1351909045: @Composable (UltraSwipeRefreshState) -> Unit =
            { it: UltraSwipeRefreshState ->
                ClassicRefreshHeader(state = it)
            }

        /**
         * Footer that ignores the state it receives and always shows "all loaded", centred, in
         * 12sp grey_v3 with 10dp of vertical padding.
         */
        @get:JvmName("getLambda\$_1764222119\$app")
        internal val lambda1764222119: @Composable (UltraSwipeRefreshState) -> Unit =
            { state: UltraSwipeRefreshState ->
                Text(
                    text = "已全部加载",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 10.dp),
                    color = colorResource(R.color.grey_v3),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }

        @get:JvmName("getLambda\$_259321016\$app")
        internal val lambda259321016: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_done_all_24),
            )
        }

        @get:JvmName("getLambda\$_194463560\$app")
        internal val lambda194463560: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_close_24),
                tint = colorResource(R.color.grey),
            )
        }

        /**
         * Same search placeholder as 160, kept as a separate instance for a different call site.
         */
        @get:JvmName("getLambda\$1497282387\$app")
        internal val lambda1497282387: @Composable () -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painterResource(R.drawable.ic_outline_search_24),
                    modifier = Modifier.size(18.dp),
                    tint = colorResource(R.color.grey),
                )
                Text(
                    text = "搜索",
                    color = colorResource(R.color.grey),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                )
                Spacer(Modifier.weight(1f))
            }
        }

        /**
         * Empty content, the same as 157.
         */
        @get:JvmName("getLambda\$_1975279428\$app")
        internal val lambda1975279428: @Composable () -> Unit = {}

        /**
         * Title text "select device" at 16sp. maxLines = 1 keeps it on one line, so longer text is
         * cut off rather than wrapped.
         */
        @get:JvmName("getLambda\$102866878\$app")
        internal val lambda102866878: @Composable () -> Unit = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "选择设备",
                    fontSize = 16.sp,
                    maxLines = 1,
                )
            }
        }

        /**
         * Title text "select valve group", sized and limited to one line the same way as 268, but
         * without an explicit horizontal arrangement.
         */
        @get:JvmName("getLambda\$1135188833\$app")
        internal val lambda1135188833: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "选择阀门分组",
                    fontSize = 16.sp,
                    maxLines = 1,
                )
            }
        }

        @get:JvmName("getLambda\$1908208851\$app")
        internal val lambda1908208851: @Composable () -> Unit = {
            Text(text = "全部选中")
        }

        @get:JvmName("getLambda\$_1302483391\$app")
        internal val lambda1302483391: @Composable RowScope.() -> Unit = {
            Text(text = "完成")
        }

        /**
         * Second refresh header, the same as 209, for another list.
         */
        @get:JvmName("getLambda\$428916632\$app")
        internal val lambda428916632: @Composable (UltraSwipeRefreshState) -> Unit =
            { it: UltraSwipeRefreshState ->
                ClassicRefreshHeader(state = it)
            }

        /**
         * Second "all loaded" footer, matching 215 and also ignoring its state.
         */
        @get:JvmName("getLambda\$893273526\$app")
        internal val lambda893273526: @Composable (UltraSwipeRefreshState) -> Unit =
            { state: UltraSwipeRefreshState ->
                Text(
                    text = "已全部加载",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 10.dp),
                    color = colorResource(R.color.grey_v3),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }

        @get:JvmName("getLambda\$_1643472324\$app")
        internal val lambda1643472324: @Composable () -> Unit = {
            Text(text = "全部取消")
        }

        /**
         * Tooltip showing the "deselect all" text from 321, the same words as the 951347335
         * tooltip but through a different text instance.
         */
        @get:JvmName("getLambda\$_351211798\$app")
        internal val lambda351211798: @Composable TooltipScope.() -> Unit = {
            PlainTooltip(modifier = Modifier, content = lambda1643472324)
        }
    }
}
