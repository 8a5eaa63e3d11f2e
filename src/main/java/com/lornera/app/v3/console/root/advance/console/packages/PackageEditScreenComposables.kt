/*
 * Holds ready-made composable lambdas (icons and Chinese text labels) for a package edit screen,
 * so the screen can pass them into slots instead of building them inline. Each value lives in a
 * singleton object and is created once, then reused wherever it is passed. Lambdas typed with a
 * RowScope receiver fit button content slots, plain ones fit no-argument slots, and one with a
 * LazyItemScope receiver is a lazy list item. Every icon sets contentDescription to null, so
 * accessibility services treat it as decorative.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Values in an object are set up on first access and shared, so every recomposition receives the
 * same lambda instances.
 */
object PackageEditScreenComposables {
    /**
     * Without an explicit type this is a plain composable function type, so it cannot be passed
     * where a RowScope or LazyItemScope receiver is required.
     */
    val arrowBackIcon = @Composable{
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
            contentDescription = null
        )
    }

    /**
     * The RowScope receiver matches the signature of Material3 button content, and the label reads
     * "confirm delete" in the red resource color.
     */
    val confirmDeleteText: @Composable RowScope.() -> Unit = {
        Text(text = "确认删除", color = colorResource(id = R.color.red))
    }

    val cancelText: @Composable RowScope.() -> Unit = {
        Text(text = "取消", color = colorResource(id = R.color.black_v1))
    }

    /**
     * Tinted red to match the confirm-delete label.
     */
    val deleteIcon = @Composable{
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24),
            contentDescription = null,
            tint= colorResource(id = R.color.red)
        )
    }

    val saveText: @Composable RowScope.() -> Unit = {
        Text(text = "保存", )
    }

    /**
     * This and the other three "please enter" hints render the same text but stay separate values,
     * so any one can change on its own.
     */
    val pleaseEnterText = @Composable {
        Text(text = "请输入")
    }

    val infoIcon = @Composable{
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_info_24),
            contentDescription = null
        )
    }

    val pleaseSelectText = @Composable{ Text("请选择") }

    val pleaseEnterPriceHint = @Composable { Text(text = "请输入") }

    val unitYuanText = @Composable{ Text(text = "元") }

    val priceLabelText = @Composable{ Text(text ="价格") }

    /**
     * Says a first-level package's default price is 0 yuan, in a muted grey.
     */
    val defaultPriceText = @Composable{
        Text(
            text = "一级套餐默认价格为 0 元",
            color = colorResource(R.color.carbon_grey_500)
        )
    }

    val pleaseEnterDaysHint = @Composable {
        Text(text = "请输入")
    }

    val dayUnitText = @Composable {
        Text(text = "天")
    }

    val validityPeriodText = @Composable{
        Text(text = "有效时长")
    }

    /**
     * Only displays the rule of a 365-day year and a 31-day month; no day arithmetic is done here.
     */
    val calculationNoteText = @Composable{
        Text(
            text ="一年按 365 天计算，一个月按 31 天计算。",
            color = colorResource(R.color.carbon_grey_500)
        )
    }

    val pleaseEnterNoteHint = @Composable {
        Text(text = "请输入")
    }

    val expandAllIcon = @Composable{
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_expand_all_24),
            contentDescription = null,
        )
    }

    val expandAllText = @Composable {
        Text(text = "全部展开")
    }

    val collapseAllIcon = @Composable{
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_collapse_all_24),
            contentDescription = null,
        )
    }

    val collapseAllText = @Composable{
        Text(text = "全部折叠")
    }

    val doneAllIcon = @Composable{
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_done_all_24),
            contentDescription = null,
        )
    }

    val selectAllText = @Composable {
        Text(text = "全部选中")
    }

    val removeDoneIcon = @Composable{
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_remove_done_24),
            contentDescription = null,
        )
    }

    val cancelAllText = @Composable {
        Text(text = "全部取消")
    }

    val checklistIcon = @Composable{
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_checklist_rtl_24),
            contentDescription = null,
        )
    }

    val arrowRightIcon = @Composable{
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_arrow_right_24),
            contentDescription = null,
            tint = colorResource(id = R.color.grey_v3)
        )
    }

    val oneKeyConfigText = @Composable {
        Text(text = "一键配置操作权限")
    }

    /**
     * Same text as cancelText but in the theme's default color instead of black_v1.
     */
    val cancelTextButton: @Composable RowScope.() -> Unit = {
        Text(text = "取消")
    }

    /**
     * Same as saveText.
     */
    val saveOutlinedButton: @Composable RowScope.() -> Unit = {
        Text(text = "保存")
    }

    val moreIcon = @Composable{
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_more_horiz_24),
            contentDescription = null,
        )
    }

    /**
     * A Spacer has no content, so the 50dp bottom padding alone gives it 50dp of height as a lazy
     * list item.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(bottom = 50.dp))
    }
}
