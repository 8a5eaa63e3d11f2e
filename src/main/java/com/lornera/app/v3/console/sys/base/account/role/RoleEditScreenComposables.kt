/*
 * Top-level composable lambdas that hold the role edit screen's icons, labels, hints and list
 * spacer, so a screen can pass them straight into component slots. Each value is created once when
 * the file loads, but its body runs only when a caller invokes it during composition, so
 * painterResource and colorResource resolve against the current resources at that point. The
 * receiver type says where a lambda can go: RowScope ones fit row-based slots such as button
 * content, the LazyItemScope one fits a lazy list item, and plain ones fit any composable slot. No
 * state is kept or shared between them.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal val backIcon = @Composable {
    Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
}

/**
 * The RowScope receiver lets this be passed directly as row-shaped slot content, such as a button
 * body; the red color sets the destructive choice apart from cancelText's black.
 */
internal val confirmDeleteText: @Composable RowScope.() -> Unit = {
    Text("确认删除", color = colorResource(R.color.red))
}

internal val cancelText: @Composable RowScope.() -> Unit = {
    Text("取消", color = colorResource(R.color.black_v1))
}

internal val deleteIcon = @Composable {
    Icon(painterResource(R.drawable.ic_baseline_delete_outline_24), tint = colorResource(R.color.red))
}

/**
 * saveLabel and saveButtonLabel render the same text but are separate values, so changing one
 * leaves the other as it is.
 */
internal val saveLabel: @Composable RowScope.() -> Unit = {
    Text("保存")
}

internal val roleNameHint: @Composable () -> Unit = {
    Text("请输入角色名称")
}

/**
 * The 12sp grey text keeps this hint visually below the role name input's own hint.
 */
internal val assignHint: @Composable () -> Unit = {
    Text("从您拥有的权限中分配", color = colorResource(R.color.carbon_grey_500), fontSize = 12.sp)
}

internal val expandAllIcon = @Composable {
    Icon(painterResource(R.drawable.ic_outline_expand_all_24))
}

internal val expandAllText: @Composable () -> Unit = {
    Text("全部展开")
}

internal val collapseAllIcon = @Composable {
    Icon(painterResource(R.drawable.ic_outline_collapse_all_24))
}

internal val collapseAllText: @Composable () -> Unit = {
    Text("全部折叠")
}

internal val selectAllIcon = @Composable {
    Icon(painterResource(R.drawable.ic_baseline_done_all_24))
}

internal val selectAllText: @Composable () -> Unit = {
    Text("全部选中")
}

internal val deselectAllIcon = @Composable {
    Icon(painterResource(R.drawable.ic_outline_remove_done_24))
}

internal val deselectAllText: @Composable () -> Unit = {
    Text("全部取消")
}

internal val checklistIcon = @Composable {
    Icon(painterResource(R.drawable.ic_outline_checklist_rtl_24))
}

internal val arrowRightIcon = @Composable {
    Icon(painterResource(R.drawable.ic_outline_arrow_right_24), tint = colorResource(R.color.grey_v3))
}

internal val oneClickConfigText: @Composable () -> Unit = {
    Text("一键配置操作权限")
}

internal val cancelLabel: @Composable RowScope.() -> Unit = {
    Text("取消")
}

internal val saveButtonLabel: @Composable RowScope.() -> Unit = {
    Text("保存")
}

internal val moreIcon = @Composable {
    Icon(painterResource(R.drawable.ic_baseline_more_horiz_24))
}

/**
 * An empty Spacer with 50dp of bottom padding takes up 50dp of height, so used as the last lazy
 * item it leaves that much blank space after the final row.
 */
internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(bottom = 50.dp))
}

/**
 * Fixed at 20dp with a grey tint, so this icon keeps that size wherever it is placed.
 */
internal val helpIcon = @Composable {
    Icon(
        painterResource(R.drawable.ic_baseline_help_outline_24),
        modifier = Modifier.size(20.dp),
        tint = colorResource(R.color.grey_v4)
    )
}

/**
 * addIcon and editIcon share the same 20dp size and green tint, so they look alike when placed
 * side by side in a row.
 */
internal val addIcon: @Composable RowScope.() -> Unit = {
    Icon(
        painterResource(R.drawable.ic_baseline_add_24),
        modifier = Modifier.size(20.dp),
        tint = colorResource(R.color.green_v5)
    )
}

internal val editIcon: @Composable RowScope.() -> Unit = {
    Icon(
        painterResource(R.drawable.ic_outline_edit_24),
        modifier = Modifier.size(20.dp),
        tint = colorResource(R.color.green_v5)
    )
}
