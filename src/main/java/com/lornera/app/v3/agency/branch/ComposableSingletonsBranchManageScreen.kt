/*
 * Holds ready-made composable lambdas for a branch management screen: dialog button labels and
 * titles, a phone field label, a multi-line confirmation message, icons and a swipe-refresh
 * header. Each value is created once, when the object is first used, so callers can pass the same
 * lambda instance into slot parameters instead of building a new one on every recomposition. The
 * RowScope-receiver lambdas fit button content slots, and the rest fit plain slots such as titles,
 * labels and icons.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

object ComposableSingletonsBranchManageScreen {
    val thinkAgainButtonText: @Composable (RowScope.() -> Unit) = {
        Text(text = "再想想", fontWeight = FontWeight.Bold)
    }
    /**
     * Unlike the other confirm label below, this one takes its color from the red_error resource.
     */
    val confirmButtonText: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "确认",
            color = colorResource(id = R.color.red_error),
            fontWeight = FontWeight.Bold
        )
    }
    /**
     * Renders the same text as warningTitle; the two are separate instances.
     */
    val warningDialogTitle: @Composable () -> Unit = {
        Text(text = "温馨提示")
    }
    val addBranchAdminTitle: @Composable () -> Unit = {
        Text(text = "添加分公司管理员")
    }
    val phoneLabel: @Composable () -> Unit = {
        Text(text = "手机号")
    }
    val cancelButtonText: @Composable (RowScope.() -> Unit) = {
        Text(text = "取消")
    }
    val addButtonText: @Composable (RowScope.() -> Unit) = {
        Text(text = "添加", fontWeight = FontWeight.Bold)
    }
    val warningTitle: @Composable () -> Unit = {
        Text(text = "温馨提示")
    }
    /**
     * trimIndent drops the blank first and last lines of the raw string and the shared
     * indentation, leaving two sentences with an empty line between them.
     */
    val addAdminConfirmMessage: @Composable () -> Unit = {
        Text(
            text = """
                            添加分公司管理员无需该用户确认，直接添加。
                            
                            您确认要添加该管理员吗？
                        """.trimIndent()
        )
    }
    val cancelBoldButtonText: @Composable (RowScope.() -> Unit) = {
        Text(text = "取消", fontWeight = FontWeight.Bold)
    }
    val confirmBoldButtonText: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "确认", fontWeight = FontWeight.Bold,
        )
    }
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
            contentDescription = null
        )
    }
    val branchAdminLabel: @Composable () -> Unit = {
        Text(text = "分公司管理员")
    }
    val addPersonIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_person_add_24),
            contentDescription = null
        )
    }
    /**
     * Forwards whatever refresh state the caller supplies to the library's classic header.
     */
    val refreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = { state ->
        ClassicRefreshHeader(state)
    }
    val deleteIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24),
            contentDescription = null,
            tint = colorResource(id = R.color.carbon_red_400),
        )
    }
}
