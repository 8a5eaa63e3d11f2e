/*
 * Holds fixed pieces of Compose UI for the tenant edit screen: back, delete, close, info and
 * search icons, button labels, hint texts, a tenant package image and two search prompt rows. Each
 * piece is built once with composableLambdaInstance and kept in a field, so callers can share one
 * instance. None of them takes parameters or reads outside state. The pieces do not depend on each
 * other, and nothing here needs to be called in any order.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Every field pairs a fixed integer key with a lambda and passes false as the tracked flag. Fields
 * typed RowScope.() -> Unit can only be placed where a RowScope receiver is supplied. The ones
 * typed () -> Unit work in any composable slot. Several fields render identical content under
 * different keys, so editing one does not change its twins.
 */
object `ComposableSingletons$TenantsEditScreenKt` {
    //region Lambda-1

    /**
     * 后退图标
     */
    internal val `lambda$1694668605`: @Composable () -> Unit = composableLambdaInstance(1694668605, false) @Composable {
        // Back arrow icon, passed only a painter and no tint, unlike the delete and grey close
        // icons below.
        Icon(painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
    } as @Composable () -> Unit
    //endregion
    //region Lambda-2

    /**
     * 确认删除按钮文本
     */
    internal val `lambda$1325633772`: @Composable RowScope.() -> Unit = composableLambdaInstance(1325633772, false) @Composable { _: RowScope ->
        Text(
            text = "确认删除",
            color = colorResource(id = R.color.red)
        )
    } as @Composable RowScope.() -> Unit
    //endregion
    //region Lambda-3

    /**
     * 取消按钮文本
     */
    internal val `lambda$_1699532000`: @Composable RowScope.() -> Unit = composableLambdaInstance(-1699532000, false) @Composable { _: RowScope ->
        Text(
            text = "取消",
            color = colorResource(id = R.color.black_v1)
        )
    } as @Composable RowScope.() -> Unit
    //endregion
    //region Lambda-4

    /**
     * 删除图标
     */
    internal val `lambda$_1514037939`: @Composable () -> Unit = composableLambdaInstance(-1514037939, false) @Composable {
        // Uses the same red color resource as the confirm-delete label, so the icon and that label
        // match in color.
        Icon(
            painterResource(id = R.drawable.ic_baseline_delete_outline_24),
            tint = colorResource(id = R.color.red)
        )
    } as @Composable () -> Unit
    //endregion
    //region Lambda-5

    /**
     * 保存按钮文本
     */
    internal val `lambda$1131795741`: @Composable RowScope.() -> Unit = composableLambdaInstance(1131795741, false) @Composable { _: RowScope ->
        Text(text = "保存")
    } as @Composable RowScope.() -> Unit
    //endregion
    //region Lambda-6

    /**
     * 输入提示文本
     */
    internal val `lambda$_608053417`: @Composable () -> Unit = composableLambdaInstance(-608053417, false) @Composable {
        // Generic "please enter" hint. No color is set, so it uses the Text default.
        Text(
            text = "请输入"
        )
    } as @Composable () -> Unit
    //endregion
    //region Lambda-7

    /**
     * 请添加用户提示文本
     */
    internal val `lambda$1085430272`: @Composable () -> Unit = composableLambdaInstance(1085430272, false) @Composable {
        // "Please add users" hint. Like the entry hint above, it uses the default Text style.
        Text(
            text = "请添加用户"
        )
    } as @Composable () -> Unit
    //endregion
    //region Lambda-8

    /**
     * 搜索用户提示行
     */
    internal val `lambda$_2095578906`: @Composable () -> Unit = composableLambdaInstance(-2095578906, false) @Composable {
        // The row fills the available width and starts its children at the left edge. Vertical
        // centering lines up the 18dp icon with the 14sp text.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The search glyph is fixed at 18dp and tinted with the same grey resource as the
            // label beside it.
            Icon(
                painterResource(id = R.drawable.ic_outline_search_24),
                modifier = Modifier.size(18.dp),
                tint = colorResource(id = R.color.grey)
            )
            // The line height equals the 14sp font size, so the text box is no taller than one
            // line of glyphs. The Text has no width modifier, so it measures to its content, and
            // centering applies only inside that width.
            Text(
                text = "搜索用户",
                color = colorResource(id = R.color.grey),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp
            )
            // A weight of 1f makes the spacer take all width left after the icon and text, which
            // keeps both at the start. weight comes from RowScope, so it only compiles inside this
            // Row.
            Spacer(Modifier.weight(1f))
        }
    } as @Composable () -> Unit
    //endregion
    //region Lambda-9

    /**
     * 关闭图标（灰色）
     */
    internal val `lambda$536526733`: @Composable () -> Unit = composableLambdaInstance(536526733, false) @Composable {
        // Grey-tinted close icon. Lambdas 14 and 32 render the same icon and tint under their own
        // keys.
        Icon(
            painterResource(id = R.drawable.ic_baseline_close_24),
            tint = colorResource(id = R.color.grey)
        )
    } as @Composable () -> Unit
    //endregion
    //region Lambda-10

    /**
     * 套餐与手动分配权限二选一提示文本
     */
    internal val `lambda$_332925005`: @Composable () -> Unit = composableLambdaInstance(-332925005, false) @Composable {
        // Smaller 12sp text in carbon_grey_500 marks this as secondary help. It says the user
        // picks either a package or manual permission assignment, not both.
        Text(
            text = "使用套餐或手动分配权限二选一",
            color = colorResource(id = R.color.carbon_grey_500),
            fontSize = 12.sp
        )
    } as @Composable () -> Unit
    //endregion
    //region Lambda-11

    /**
     * 信息图标
     */
    internal val `lambda$1492898269`: @Composable () -> Unit = composableLambdaInstance(1492898269, false) @Composable {
        // Info outline icon with no tint. Lambda 29 draws the same icon.
        Icon(painterResource(id = R.drawable.ic_outline_info_24))
    } as @Composable () -> Unit
    //endregion
    //region Lambda-12

    /**
     * 可选择文本
     */
    internal val `lambda$380569951`: @Composable () -> Unit = composableLambdaInstance(380569951, false) @Composable {
        // "Selectable" label with default styling.
        Text(text = "可选择")
    } as @Composable () -> Unit
    //endregion
    //region Lambda-13

    /**
     * 租户套餐图标
     */
    internal val `lambda$_489752185`: @Composable () -> Unit = composableLambdaInstance(-489752185, false) @Composable {
        // Loads the tenant package icon from a fixed remote address through the helper AsyncImage,
        // drawn in a 24dp square.
        AsyncImage(
            "https://images.example/cdn/icon/tenant-package.png",
            Modifier.size(24.dp)
        )
    } as @Composable () -> Unit
    //endregion
    //region Lambda-14

    /**
     * 关闭图标（灰色）
     */
    internal val `lambda$_1955560260`: @Composable () -> Unit = composableLambdaInstance(-1955560260, false) @Composable {
        // Grey-tinted close icon, the same content as lambdas 9 and 32.
        Icon(
            painterResource(id = R.drawable.ic_baseline_close_24),
            tint = colorResource(id = R.color.grey)
        )
    } as @Composable () -> Unit
    //endregion
    //region Lambda-15

    /**
     * 全部展开图标
     */
    internal val `lambda$456179441`: @Composable () -> Unit = composableLambdaInstance(456179441, false) @Composable {
        // Expand-all icon. It pairs with the expand-all label in the next field.
        Icon(painterResource(id = R.drawable.ic_outline_expand_all_24))
    } as @Composable () -> Unit
    //endregion
    //region Lambda-16

    /**
     * 全部展开文本
     */
    internal val `lambda$839569172`: @Composable () -> Unit = composableLambdaInstance(839569172, false) @Composable {
        // Label for the expand-all action.
        Text(text = "全部展开")
    } as @Composable () -> Unit
    //endregion
    //region Lambda-17

    /**
     * 全部折叠图标
     */
    internal val `lambda$1136469338`: @Composable () -> Unit = composableLambdaInstance(1136469338, false) @Composable {
        // Collapse-all icon. It pairs with the collapse-all label in the next field.
        Icon(painterResource(id = R.drawable.ic_outline_collapse_all_24))
    } as @Composable () -> Unit
    //endregion
    //region Lambda-18

    /**
     * 全部折叠文本
     */
    internal val `lambda$206813373`: @Composable () -> Unit = composableLambdaInstance(206813373, false) @Composable {
        // Label for the collapse-all action.
        Text(text = "全部折叠")
    } as @Composable () -> Unit
    //endregion
    //region Lambda-19

    /**
     * 全部选中文本
     */
    internal val `lambda$700217625`: @Composable () -> Unit = composableLambdaInstance(700217625, false) @Composable {
        // Label for select-all. It pairs with the done-all icon that follows.
        Text(text = "全部选中")
    } as @Composable () -> Unit
    //endregion
    //region Lambda-20

    /**
     * 全部选中图标
     */
    internal val `lambda$_1259210570`: @Composable () -> Unit = composableLambdaInstance(-1259210570, false) @Composable {
        // Done-all icon for the select-all action.
        Icon(painterResource(id = R.drawable.ic_baseline_done_all_24))
    } as @Composable () -> Unit
    //endregion
    //region Lambda-21

    /**
     * 全部取消图标
     */
    internal val `lambda$_813420577`: @Composable () -> Unit = composableLambdaInstance(-813420577, false) @Composable {
        // Remove-done icon for the deselect-all action. It pairs with the label in the next field.
        Icon(painterResource(id = R.drawable.ic_outline_remove_done_24))
    } as @Composable () -> Unit
    //endregion
    //region Lambda-22

    /**
     * 全部取消文本
     */
    internal val `lambda$1001399170`: @Composable () -> Unit = composableLambdaInstance(1001399170, false) @Composable {
        // Label for the deselect-all action.
        Text(text = "全部取消")
    } as @Composable () -> Unit
    //endregion
    //region Lambda-23

    /**
     * 清单图标
     */
    internal val `lambda$_1412650960`: @Composable () -> Unit = composableLambdaInstance(-1412650960, false) @Composable {
        // Checklist icon, drawn with no tint.
        Icon(painterResource(id = R.drawable.ic_outline_checklist_rtl_24))
    } as @Composable () -> Unit
    //endregion
    //region Lambda-24

    /**
     * 右箭头图标
     */
    internal val `lambda$_185976369`: @Composable () -> Unit = composableLambdaInstance(-185976369, false) @Composable {
        // Right arrow tinted with grey_v3, a different color resource from the grey used by the
        // close and search icons.
        Icon(
            painterResource(id = R.drawable.ic_outline_arrow_right_24),
            tint = colorResource(id = R.color.grey_v3)
        )
    } as @Composable () -> Unit
    //endregion
    //region Lambda-25

    /**
     * 一键配置操作权限文本
     */
    internal val `lambda$_797707437`: @Composable () -> Unit = composableLambdaInstance(-797707437, false) @Composable {
        // Label for configuring operation permissions in one step.
        Text(
            text = "一键配置操作权限"
        )
    } as @Composable () -> Unit
    //endregion
    //region Lambda-26

    /**
     * 取消按钮文本
     */
    internal val `lambda$_567709313`: @Composable RowScope.() -> Unit = composableLambdaInstance(-567709313, false) @Composable { _: RowScope ->
        Text(text = "取消")
    } as @Composable RowScope.() -> Unit
    //endregion
    //region Lambda-27

    /**
     * 保存按钮文本
     */
    internal val `lambda$_122380684`: @Composable RowScope.() -> Unit = composableLambdaInstance(-122380684, false) @Composable { _: RowScope ->
        Text(text = "保存")
    } as @Composable RowScope.() -> Unit
    //endregion
    //region Lambda-28

    /**
     * 更多图标
     */
    internal val `lambda$_960093285`: @Composable () -> Unit = composableLambdaInstance(-960093285, false) @Composable {
        // Horizontal "more" icon, drawn with the default tint.
        Icon(
            painterResource(id = R.drawable.ic_baseline_more_horiz_24)
        )
    } as @Composable () -> Unit
    //endregion
    //region Lambda-29

    /**
     * 信息图标
     */
    internal val `lambda$_1347474634`: @Composable () -> Unit = composableLambdaInstance(-1347474634, false) @Composable {
        // Info outline icon, the same content as lambda 11 under a different key.
        Icon(painterResource(id = R.drawable.ic_outline_info_24))
    } as @Composable () -> Unit
    //endregion
    //region Lambda-30

    /**
     * 关闭图标
     */
    internal val `lambda$1364372853`: @Composable () -> Unit = composableLambdaInstance(1364372853, false) @Composable {
        // Close icon with no tint. The other close-icon fields in this object set a grey tint.
        Icon(painterResource(id = R.drawable.ic_baseline_close_24))
    } as @Composable () -> Unit
    //endregion
    //region Lambda-31

    /**
     * 搜索提示行
     */
    internal val `lambda$300825158`: @Composable () -> Unit = composableLambdaInstance(300825158, false) @Composable {
        // Same layout as the user search row in lambda 8. Only the label text is different, so a
        // layout change must be made in both.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same 18dp grey search glyph as in lambda 8.
            Icon(
                painterResource(id = R.drawable.ic_outline_search_24),
                modifier = Modifier.size(18.dp),
                tint = colorResource(id = R.color.grey)
            )
            // Generic "search" label with the same 14sp grey styling and tight line height as the
            // user search label.
            Text(
                text = "搜索",
                color = colorResource(id = R.color.grey),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp
            )
            // Takes up the remaining row width, so the icon and label stay at the start edge.
            Spacer(Modifier.weight(1f))
        }
    } as @Composable () -> Unit
    //endregion
    //region Lambda-32

    /**
     * 关闭图标（灰色）
     */
    internal val `lambda$_760598785`: @Composable () -> Unit = composableLambdaInstance(-760598785, false) @Composable {
        // Grey-tinted close icon, the third field with this same content, along with lambdas 9 and
        // 14.
        Icon(
            painterResource(id = R.drawable.ic_baseline_close_24),
            tint = colorResource(id = R.color.grey)
        )
    } as @Composable () -> Unit
    //endregion
}
