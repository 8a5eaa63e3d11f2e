/*
 * Holds the fixed pieces of a user-editing UI as composable lambdas: icons, labels, hints and
 * button captions. Most use hard-coded Chinese strings and colors from app resources. Each lambda
 * is built once when the object initializes, so a caller that passes one into a slot parameter
 * hands over the same instance on every recomposition. Members typed RowScope.() -> Unit fit slots
 * whose content runs inside a row, such as Material3 button content; the rest fit plain composable
 * slots. None of them holds state, so they can be used in any order.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

object ComposableSingletonsUserEditScreen {
    internal val backIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
    }
    internal val deleteIcon: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.ic_baseline_delete_outline_24), tint = colorResource(id = R.color.red))
    }
    /**
     * Red text, using the same color resource as the delete icon's tint, so the confirm action
     * reads as destructive.
     */
    internal val confirmDeleteText: @Composable RowScope.() -> Unit = {
        Text("确认删除", color = colorResource(id = R.color.red))
    }
    /**
     * Sets black_v1 explicitly, while the second cancel caption further down leaves the color
     * unset.
     */
    internal val cancelTextButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "取消", color = colorResource(id = R.color.black_v1))
    }
    internal val saveText: @Composable RowScope.() -> Unit = {
        Text("保存")
    }
    internal val addUserHint: @Composable () -> Unit = {
        Text("请添加用户")
    }
    /**
     * Search placeholder row: it fills the width, starts at the left edge and centers the icon and
     * text vertically.
     */
    internal val searchRow: @Composable () -> Unit = {
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Icon(painter = painterResource(id = R.drawable.ic_outline_search_24), modifier = Modifier.size(18.dp),
                tint = colorResource(id = R.color.grey)
            )
            // Font size and line height are both 14 sp, so the line box is no taller than the text
            // and lines up with the 18 dp icon.
            Text("搜索用户", color = colorResource(id = R.color.grey), fontSize = 14.sp,
                textAlign = TextAlign.Center, lineHeight = 14.sp)
            // Weight 1f takes all the leftover width, which keeps the icon and text packed at the
            // start at any row width.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
    internal val searchClearIcon: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.ic_baseline_close_24), tint = colorResource(id = R.color.grey))
    }
    internal val preAddUserText: @Composable RowScope.() -> Unit = {
        Text("预添加用户")
    }
    internal val selectRoleHint: @Composable () -> Unit = {
        Text("请选择角色")
    }
    /**
     * Built as an annotated string with one unstyled append, so it renders like plain text at 16
     * sp.
     */
    internal val enableExtraPermissionText: @Composable () -> Unit = {
        Text(buildAnnotatedString { append("启用附加权限") }, fontSize = 16.sp)
    }
    internal val flexibleAdjustHint: @Composable () -> Unit = {
        Text("在不修改原有角色的情况下，灵活调整用户权限。", color = colorResource(id = R.color.grey_v4), fontSize = 12.sp)
    }
    /**
     * Label with a suffix meaning "(optional)"; only the suffix span is recolored grey_v4, and
     * both parts share the 16 sp size.
     */
    internal val expireTimeLabel: @Composable () -> Unit = {
        Text(
            buildAnnotatedString {
                append("过期时间")
                withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v4))) {
                    append("（可选）")
                }
            },
            fontSize = 16.sp
        )
    }
    internal val expireHint: @Composable () -> Unit = {
        Text("此附加权限的过期时间，过期后自动恢复使用角色权限。", color = colorResource(id = R.color.grey_v4), fontSize = 12.sp)
    }
    internal val clockIcon: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.ic_baseline_access_time_24), tint = colorResource(id = R.color.grey_v4))
    }
    internal val selectExpireText: @Composable () -> Unit = {
        Text("请选择过期时间")
    }
    internal val expireCloseIcon: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey))
    }
    /**
     * Same words as selectExpireText, but at 18 sp.
     */
    internal val selectExpireTitle: @Composable () -> Unit = {
        Text("请选择过期时间", fontSize = 18.sp)
    }
    internal val confirmText: @Composable RowScope.() -> Unit = {
        Text("确定")
    }

    /**
     * Hint meaning "assign from the permissions you hold", in grey at 12 sp.
     */
    internal val assignHint: @Composable () -> Unit = {
        Text(
            "从您拥有的权限中分配",
            color = colorResource(id = R.color.carbon_grey_500),
            fontSize = 12.sp
        )
    }
    internal val expandAllIcon: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.ic_outline_expand_all_24))
    }
    internal val expandAllText: @Composable () -> Unit = {
        Text("全部展开")
    }
    internal val collapseAllIcon: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.ic_outline_collapse_all_24))
    }
    internal val collapseAllText: @Composable () -> Unit = {
        Text("全部折叠")
    }
    internal val selectAllIcon: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.ic_baseline_done_all_24))
    }
    internal val selectAllText: @Composable () -> Unit = {
        Text("全部选中")
    }
    internal val removeAllIcon: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.ic_outline_remove_done_24))
    }
    internal val cancelAllText: @Composable () -> Unit = {
        Text("全部取消")
    }
    internal val checklistIcon: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.ic_outline_checklist_rtl_24))
    }
    internal val arrowRightIcon: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.ic_outline_arrow_right_24), tint = colorResource(id = R.color.grey_v3))
    }
    internal val oneKeyConfigText: @Composable () -> Unit = {
        Text("一键配置操作权限")
    }
    /**
     * No color is given, so Material3 Text takes the content color supplied by its surrounding
     * container, unlike cancelTextButtonText.
     */
    internal val cancelTextButton2Text: @Composable RowScope.() -> Unit = {
        Text("取消")
    }
    /**
     * Same caption and style as saveText, held as a separate lambda.
     */
    internal val saveOutlinedText: @Composable RowScope.() -> Unit = {
        Text("保存")
    }
    internal val moreIcon: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.ic_baseline_more_horiz_24))
    }
}
