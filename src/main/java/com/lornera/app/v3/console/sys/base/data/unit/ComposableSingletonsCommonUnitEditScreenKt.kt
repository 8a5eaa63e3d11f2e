/*
 * Holds fixed composable content for the unit edit screen. This includes the back and delete
 * icons, the labels for confirming or cancelling a delete, the save label, input placeholders and
 * the category-picker texts. Each value is built once, when the object is first used, and is then
 * passed to slots such as icons, button content, placeholders and titles, so every recomposition
 * gets the same lambda instance. RowScope receivers mark content placed inside a Row-based slot,
 * such as Material3 button content. None of the values read state, so they can be used in any
 * order.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

@Suppress("unused")
object `ComposableSingletons$CommonUnitEditScreenKt` {
    internal val `lambda$-325598327`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }
    /**
     * Label for the destructive action ("confirm delete"), tinted with the red color resource to
     * match the red delete icon.
     */
    internal val `lambda$-253611838`: @Composable RowScope.() -> Unit = {
        Text(
            color = colorResource(id = R.color.red),
            text = "确认删除"
        )
    }
    /**
     * Cancel label in black_v1, so it reads as the neutral choice next to the red confirm label.
     */
    internal val `lambda$-1520197130`: @Composable RowScope.() -> Unit = {
        Text(
            color = colorResource(id = R.color.black_v1),
            text = "取消"
        )
    }
    /**
     * Delete icon, tinted with the same red resource as the confirm label.
     */
    internal val `lambda$-1792477213`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24),
            tint = colorResource(id = R.color.red)
        )
    }
    internal val `lambda$-969606745`: @Composable RowScope.() -> Unit = {
        Text(text = "保存")
    }
    internal val `lambda$-256416882`: @Composable () -> Unit = {
        Text(text = "请选择分类")
    }
    internal val `lambda$433331205`: @Composable () -> Unit = {
        Text(text = "请输入")
    }
    internal val `lambda$-974879546`: @Composable () -> Unit = {
        Text(text = "请输入")
    }
    internal val `lambda$1911876999`: @Composable () -> Unit = {
        Text(text = "请输入")
    }
    internal val `lambda$-588394178`: @Composable RowScope.() -> Unit = {
        Text(text = "取消")
    }
    /**
     * "Add" label in bold, unlike the plain cancel label just above.
     */
    internal val `lambda$-61837003`: @Composable RowScope.() -> Unit = {
        Text(
            fontWeight = FontWeight.Bold,
            text = "添加"
        )
    }
    internal val `lambda$-1860469243`: @Composable () -> Unit = {
        Text(text = "添加自定义分类")
    }
    /**
     * "Select category" title at 16sp, limited to one line so a narrow bar cuts it off instead of
     * wrapping it.
     */
    internal val `lambda$1796522763`: @Composable () -> Unit = {
        Text(
            fontSize = 16.sp,
            maxLines = 1,
            text = "选择分类"
        )
    }
    internal val `lambda$-1948714040`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_close_24)
        )
    }
    /**
     * Draws nothing, so any slot given this value shows empty content.
     */
    internal val `lambda$-600025946`: @Composable () -> Unit = {}
    internal val `lambda$-447983715`: @Composable RowScope.() -> Unit = {
        Text(text = "添加自定义分类")
    }
}
