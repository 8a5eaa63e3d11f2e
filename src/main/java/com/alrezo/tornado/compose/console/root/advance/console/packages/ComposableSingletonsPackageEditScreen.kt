/*
 * Holds each fixed piece of the package edit screen's UI (icons, labels, placeholders, hints,
 * units and a trailing list spacer) as a composable lambda created once in a singleton object.
 * None of these lambdas captures any value, so composableLambdaInstance is called with tracked =
 * false and each instance stays the same for the life of the process. Because every recomposition
 * passes the same reference, a slot that receives one of these lambdas sees no change. The cast
 * after each one gives the lambda the function type its slot expects: plain, RowScope or
 * LazyItemScope.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

// Shared composable lambda instances used by the package edit screen.
internal object `ComposableSingletons$PackageEditScreenKt` {

    /**
     * Back-arrow icon with no arguments, so the same instance can serve the top bar on every
     * recomposition.
     */
    internal val `lambda$944490461` = composableLambdaInstance(
        key = 944490461,
        tracked = false,
        block = @Composable {
            Icon(icon = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
        },
    ) as @Composable () -> Unit

    /**
     * The RowScope receiver matches a Row-based content slot such as a button's; the red text
     * reads "confirm delete".
     */
    internal val `lambda$1217608692` = composableLambdaInstance(
        key = 1217608692,
        tracked = false,
        block = @Composable fun RowScope.() {
            Text(text = "确认删除", color = colorResource(id = R.color.red))
        },
    ) as @Composable RowScope.() -> Unit

    /**
     * "Cancel" drawn in black_v1, a darker colour than the red confirm label beside it in the
     * delete prompt.
     */
    internal val `lambda$_495112152` = composableLambdaInstance(
        key = -495112152,
        tracked = false,
        block = @Composable fun RowScope.() {
            Text(text = "取消", color = colorResource(id = R.color.black_v1))
        },
    ) as @Composable RowScope.() -> Unit

    /**
     * Delete icon tinted with the same red resource as the confirm-delete label, so the two stay
     * the same colour.
     */
    internal val `lambda$267079414` = composableLambdaInstance(
        key = 267079414,
        tracked = false,
        block = @Composable {
            Icon(
                icon = painterResource(id = R.drawable.ic_baseline_delete_outline_24),
                tint = colorResource(id = R.color.red),
            )
        },
    ) as @Composable () -> Unit

    /**
     * "Save" label with no explicit colour, so it takes the colour its surrounding slot provides.
     */
    internal val `lambda$87471582` = composableLambdaInstance(
        key = 87471582,
        tracked = false,
        block = @Composable fun RowScope.() {
            Text(text = "保存")
        },
    ) as @Composable RowScope.() -> Unit

    /**
     * "Please enter" placeholder; the same text appears again under other keys, and each copy
     * keeps its own key so every field's slot has a separate group identity.
     */
    internal val `lambda$_1226634472` = composableLambdaInstance(
        key = -1226634472,
        tracked = false,
        block = @Composable {
            Text(text = "请输入")
        },
    ) as @Composable () -> Unit

    /**
     * Outline info icon with no tint, so it uses the default that Icon applies.
     */
    internal val `lambda$1257198877` = composableLambdaInstance(
        key = 1257198877,
        tracked = false,
        block = @Composable {
            Icon(icon = painterResource(id = R.drawable.ic_outline_info_24))
        },
    ) as @Composable () -> Unit

    /**
     * "Please select" placeholder, for a field whose value is picked rather than typed.
     */
    internal val `lambda$1569953467` = composableLambdaInstance(
        key = 1569953467,
        tracked = false,
        block = @Composable {
            Text(text = "请选择")
        },
    ) as @Composable () -> Unit

    /**
     * Grey hint stating that a first-level package's default price is 0 yuan.
     */
    internal val `lambda$_479997553` = composableLambdaInstance(
        key = -479997553,
        tracked = false,
        block = @Composable {
            Text(text = "一级套餐默认价格为 0 元", color = colorResource(id = R.color.carbon_grey_500))
        },
    ) as @Composable () -> Unit

    internal val `lambda$474069051` = composableLambdaInstance(
        key = 474069051,
        tracked = false,
        block = @Composable {
            // "Price" label; the placeholder and the "yuan" unit that follow are separate lambdas
            // so each can fill its own slot.
            Text(text = "价格")
        },
    ) as @Composable () -> Unit

    internal val `lambda$1783870332` = composableLambdaInstance(
        key = 1783870332,
        tracked = false,
        block = @Composable {
            Text(text = "请输入")
        },
    ) as @Composable () -> Unit

    internal val `lambda$108505598` = composableLambdaInstance(
        key = 108505598,
        tracked = false,
        block = @Composable {
            // Unit suffix "yuan" shown after the price value.
            Text(text = "元")
        },
    ) as @Composable () -> Unit

    internal val `lambda$35486949` = composableLambdaInstance(
        key = 35486949,
        tracked = false,
        block = @Composable {
            // Another "please enter" placeholder, kept apart from the others by its own key.
            Text(text = "请输入")
        },
    ) as @Composable () -> Unit

    internal val `lambda$622713575` = composableLambdaInstance(
        key = 622713575,
        tracked = false,
        block = @Composable {
            // Unit suffix "days" for the duration value.
            Text(text = "天")
        },
    ) as @Composable () -> Unit

    internal val `lambda$_258126364` = composableLambdaInstance(
        key = -258126364,
        tracked = false,
        block = @Composable {
            // "Valid duration" label.
            Text(text = "有效时长")
        },
    ) as @Composable () -> Unit

    internal val `lambda$_1638560969` = composableLambdaInstance(
        key = -1638560969,
        tracked = false,
        block = @Composable {
            // Grey note that a year counts as 365 days and a month as 31, so one year plus one
            // month is entered as 365 + 31 = 396 days.
            Text(
                text = "一年按 365 天计算，一个月按 31 天计算。",
                color = colorResource(id = R.color.carbon_grey_500),
            )
        },
    ) as @Composable () -> Unit

    internal val `lambda$_1818238721` = composableLambdaInstance(
        key = -1818238721,
        tracked = false,
        block = @Composable {
            // Fourth "please enter" placeholder, again with a key of its own.
            Text(text = "请输入")
        },
    ) as @Composable () -> Unit

    internal val `lambda$1279253589` = composableLambdaInstance(
        key = 1279253589,
        tracked = false,
        block = @Composable {
            // "Expand all" label; the icon paired with it is the next lambda.
            Text(text = "全部展开")
        },
    ) as @Composable () -> Unit

    internal val `lambda$1325438386` = composableLambdaInstance(
        key = 1325438386,
        tracked = false,
        block = @Composable {
            // Expand-all icon matching the preceding label.
            Icon(icon = painterResource(id = R.drawable.ic_outline_expand_all_24))
        },
    ) as @Composable () -> Unit

    internal val `lambda$_1623602818` = composableLambdaInstance(
        key = -1623602818,
        tracked = false,
        block = @Composable {
            // "Collapse all" label, the counterpart of expand all.
            Text(text = "全部折叠")
        },
    ) as @Composable () -> Unit

    internal val `lambda$_189685861` = composableLambdaInstance(
        key = -189685861,
        tracked = false,
        block = @Composable {
            // Collapse-all icon.
            Icon(icon = painterResource(id = R.drawable.ic_outline_collapse_all_24))
        },
    ) as @Composable () -> Unit

    internal val `lambda$1000766941` = composableLambdaInstance(
        key = 1000766941,
        tracked = false,
        block = @Composable {
            // "Select all" label.
            Text(text = "全部选中")
        },
    ) as @Composable () -> Unit

    internal val `lambda$_1860283398` = composableLambdaInstance(
        key = -1860283398,
        tracked = false,
        block = @Composable {
            // Done-all icon paired with select all.
            Icon(icon = painterResource(id = R.drawable.ic_baseline_done_all_24))
        },
    ) as @Composable () -> Unit

    internal val `lambda$_669830596` = composableLambdaInstance(
        key = -669830596,
        tracked = false,
        block = @Composable {
            // "Deselect all" label.
            Text(text = "全部取消")
        },
    ) as @Composable () -> Unit

    internal val `lambda$764086361` = composableLambdaInstance(
        key = 764086361,
        tracked = false,
        block = @Composable {
            // Remove-done icon paired with deselect all.
            Icon(icon = painterResource(id = R.drawable.ic_outline_remove_done_24))
        },
    ) as @Composable () -> Unit

    internal val `lambda$1204161039` = composableLambdaInstance(
        key = 1204161039,
        tracked = false,
        block = @Composable {
            // Label for configuring operation permissions in one step.
            Text(text = "一键配置操作权限")
        },
    ) as @Composable () -> Unit

    internal val `lambda$1837820076` = composableLambdaInstance(
        key = 1837820076,
        tracked = false,
        block = @Composable {
            // Checklist icon paired with the permission-configuration label.
            Icon(icon = painterResource(id = R.drawable.ic_outline_checklist_rtl_24))
        },
    ) as @Composable () -> Unit

    internal val `lambda$2049039755` = composableLambdaInstance(
        key = 2049039755,
        tracked = false,
        block = @Composable {
            // Right-arrow icon tinted grey_v3, a muted trailing marker.
            Icon(
                icon = painterResource(id = R.drawable.ic_outline_arrow_right_24),
                tint = colorResource(id = R.color.grey_v3),
            )
        },
    ) as @Composable () -> Unit

    internal val `lambda$844142907` = composableLambdaInstance(
        key = 844142907,
        tracked = false,
        block = @Composable fun RowScope.() {
            // A second "cancel" for a Row slot; unlike the one in the delete prompt it sets no
            // colour.
            Text(text = "取消")
        },
    ) as @Composable RowScope.() -> Unit

    internal val `lambda$_1406541328` = composableLambdaInstance(
        key = -1406541328,
        tracked = false,
        block = @Composable fun RowScope.() {
            // "Save" for a Row slot, paired with the cancel above it.
            Text(text = "保存")
        },
    ) as @Composable RowScope.() -> Unit

    internal val `lambda$636758621` = composableLambdaInstance(
        key = 636758621,
        tracked = false,
        block = @Composable {
            // Horizontal "more" icon.
            Icon(icon = painterResource(id = R.drawable.ic_baseline_more_horiz_24))
        },
    ) as @Composable () -> Unit

    internal val `lambda$622382703` = composableLambdaInstance(
        key = 622382703,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            // The LazyItemScope receiver makes this a lazy-list item; the Spacer has no size of
            // its own, so the 50dp bottom padding alone gives it a height of 50dp at the end of
            // the list.
            Spacer(modifier = Modifier.padding(bottom = 50.dp))
        },
    ) as @Composable LazyItemScope.() -> Unit
}
