/*
 * Holds the fixed pieces of the role edit screen's UI as properties of one object, so each
 * composable lambda is created once and the same instance is reused wherever it is referenced.
 * Most are single Text labels or Icon painters drawn from app resources. The receiver type of each
 * lambda shows the slot it fits: RowScope for Row-shaped content, LazyItemScope for a lazy list
 * item, and no receiver for plain slots. None read state or take arguments, so sharing them cannot
 * leak data between screens.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

object ComposableSingletonsRoleEditScreen {
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(painter =  painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
    }
    /**
     * The RowScope receiver lets this fill a Row-shaped content slot; the red colour marks
     * "confirm delete" as the destructive choice.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text("确认删除", color = colorResource(id = R.color.red))
    }
    /**
     * The "cancel" label is drawn in black_v1 so it reads as neutral beside the red confirm label
     * of lambda-2.
     */
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text("取消", color = colorResource(id = R.color.black_v1))
    }
    /**
     * The delete icon is tinted red to match the destructive confirm label.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        Icon(
            painter =  painterResource(id = R.drawable.ic_baseline_delete_outline_24),
            tint = colorResource(id = R.color.red)
        )
    }
    /**
     * lambda-20 is a separate "save" label, so editing one does not change the other.
     */
    internal val `lambda-5`: @Composable RowScope.() -> Unit = {
        Text(text = "保存")
    }
    /**
     * Prompt asking the user to enter the role name.
     */
    internal val `lambda-6`: @Composable () -> Unit = {
        Text("请输入角色名称")
    }
    /**
     * A smaller 12.sp grey hint saying permissions are assigned from those the current user
     * already holds.
     */
    internal val `lambda-7`: @Composable () -> Unit = {
        Text(
            text = "从您拥有的权限中分配",
            color = colorResource(id = R.color.carbon_grey_500),
            fontSize = 12.sp
        )
    }
    /**
     * Each label here is paired with the icon right after it: 8/9 expand all, 10/11 collapse all,
     * 12/13 select all, 14/15 deselect all.
     */
    internal val `lambda-8`: @Composable () -> Unit = {
        Text("全部展开")
    }
    internal val `lambda-9`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_outline_expand_all_24))
    }
    internal val `lambda-10`: @Composable () -> Unit = {
        Text("全部折叠")
    }
    internal val `lambda-11`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_outline_collapse_all_24))
    }
    internal val `lambda-12`: @Composable () -> Unit = {
        Text(text = "全部选中")
    }
    internal val `lambda-13`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_baseline_done_all_24))
    }
    internal val `lambda-14`: @Composable () -> Unit = {
        Text(text = "全部取消")
    }
    internal val `lambda-15`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_outline_remove_done_24))
    }
    /**
     * Label for one-tap setup of operation permissions; lambda-17 is its icon.
     */
    internal val `lambda-16`: @Composable () -> Unit = {
        Text(text = "一键配置操作权限")
    }
    internal val `lambda-17`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_outline_checklist_rtl_24))
    }
    internal val `lambda-18`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_arrow_right_24),
            tint = colorResource(id = R.color.grey_v3)
        )
    }
    /**
     * Unlike lambda-3, this "cancel" sets no colour, so it takes the surrounding default text
     * colour.
     */
    internal val `lambda-19`: @Composable RowScope.() -> Unit = {
        Text(text = "取消")
    }
    internal val `lambda-20`: @Composable RowScope.() -> Unit = {
        Text(text = "保存")
    }
    internal val `lambda-21`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_more_horiz_24)
        )
    }
    /**
     * The Spacer has no size of its own, so the 50.dp bottom padding is its whole height, leaving
     * empty room at the end of the list.
     */
    internal val `lambda-22`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(bottom = 50.dp))
    }
    /**
     * Help icon fixed at 20.dp and tinted grey_v4, smaller than an unsized Icon.
     */
    internal val `lambda-23`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_help_outline_24),
            modifier = Modifier.size(20.dp),
            tint = colorResource(id = R.color.grey_v4)
        )
    }
}
