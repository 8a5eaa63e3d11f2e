/*
 * Holds ready-made composable lambdas as properties of one singleton object, so a screen can pass
 * the same instance into a content slot on every recomposition instead of building a new lambda
 * each time. Each property draws one fixed piece of UI: a close, search, copy or QR icon, a text
 * label, an empty-state message, or a two-part warning block. Properties typed RowScope.() -> Unit
 * need a RowScope receiver, while the plain () -> Unit ones fit any composable slot. None of them
 * takes parameters or reads state, so the order in which they are used does not matter.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

/**
 * Silences the lint warning on property names such as lambda_1967042868, which break the usual
 * property naming style.
 */
@Suppress("ObjectPropertyName")
object ComposableSingletonsTraceVersionScreenKt {

    /**
     * This property and the next three draw the same close icon, but each is a distinct lambda
     * object. Only the painter is passed, so tint and size come from the defaults of the helper
     * Icon.
     */
    val lambda_1967042868: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_close_24)
        )
    }

    val lambda997837381: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_close_24)
        )
    }

    val lambda_681832645: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_close_24)
        )
    }

    val lambda1882740733: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_close_24)
        )
    }

    /**
     * Draws a search hint row made of an 18 dp grey search icon followed by a grey label.
     */
    val lambda23978533: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_outline_search_24),
                modifier = Modifier.size(18.dp),
                tint = colorResource(R.color.grey)
            )

            // lineHeight equal to fontSize (14.sp) adds no extra leading, so the single line sits
            // tightly beside the 18 dp icon under CenterVertically.
            Text(
                text = "搜索",
                color = colorResource(R.color.grey),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp
            )

            // weight is only available here because the block runs in RowScope. The spacer takes
            // all width left after the icon and text, which keeps both at the start of a row that
            // fills the full width.
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    /**
     * The blank line from "\n\n" separates the two sentences, and TextAlign.Center centres each
     * line.
     */
    val lambda1160333292: @Composable () -> Unit = {
        Text(
            text = "该溯源批次暂无版本数据\n\n是否添加一个版本？",
            color = colorResource(R.color.grey_v3),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * The RowScope receiver means this label and the others typed the same way only fit slots
     * declared as RowScope.() -> Unit, not plain composable slots.
     */
    val lambda1456234798: @Composable RowScope.() -> Unit = {
        Text("溯源数据维护")
    }

    val lambda327454255: @Composable () -> Unit = {
        Text("产品规格")
    }

    val lambda855694704: @Composable () -> Unit = {
        Text("请选择")
    }

    /**
     * Unlike the four earlier close icons, this one sets its tint to grey explicitly.
     */
    val lambda1357832223: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(R.color.grey)
        )
    }

    val lambda_1034477134: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_outline_content_copy_24),
            tint = colorResource(R.color.grey_v3)
        )
    }

    /**
     * Has the same label as lambda_2107448712, but is a separate lambda object.
     */
    val lambda241430108: @Composable RowScope.() -> Unit = {
        Text("添加版本")
    }

    // Empty placeholder content
    val lambda_1580445078: @Composable () -> Unit = {
    }

    val lambda_2107448712: @Composable RowScope.() -> Unit = {
        Text("添加版本")
    }

    val lambda1735215312: @Composable RowScope.() -> Unit = {
        Text("生成溯源码")
    }

    val lambda_1903442844: @Composable RowScope.() -> Unit = {
        Text("查看溯源码")
    }

    val lambda_139642043: @Composable RowScope.() -> Unit = {
        Text("下一步")
    }

    val lambda860486489: @Composable RowScope.() -> Unit = {
        Text("再想想")
    }

    val lambda_1289960818: @Composable RowScope.() -> Unit = {
        Text("确认生成")
    }

    /**
     * The inner Row groups the 16 dp QR icon and the label, and spacedBy(5.dp) puts 5 dp between
     * them.
     */
    val lambda768128609: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_outline_qr_code_24),
                modifier = Modifier.size(16.dp),
                tint = colorResource(R.color.white)
            )

            Text("分享二维码")
        }
    }

    /**
     * Stacks two warnings: an orange 13 sp text with 5 dp bottom padding above a grey 12 sp text.
     * Long lines wrap to the full width, and with no textAlign set they read start-aligned.
     */
    val lambda_260471434: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "溯源码一旦被访问，农卷风溯源系统将记录访问信息。「一码多用」将造成访问数据被标记为异常，甚至可能被系统判定为仿冒溯源码。",
                modifier = Modifier.padding(bottom = 5.dp),
                color = colorResource(R.color.orange),
                fontSize = 13.sp
            )

            Text(
                text = "请通过「溯源码包」批量生成溯源码，并确保与产品「一物一码」关联，切勿「一码多用」。",
                color = colorResource(R.color.grey_v3),
                fontSize = 12.sp
            )
        }
    }

}
