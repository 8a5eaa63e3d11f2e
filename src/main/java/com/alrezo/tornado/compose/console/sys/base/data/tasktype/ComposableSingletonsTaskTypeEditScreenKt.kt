/*
 * Keeps fixed composable lambdas as values built once, so the task type edit screen can pass the
 * same instance each time for its back and delete icons, its confirm, cancel and save labels, and
 * its placeholder texts. None of them capture state; each one reads only drawables, colors or
 * literal text when it is composed.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

/**
 * 编辑任务类型 Ui
 */
internal object `ComposableSingletons$TaskTypeEditScreenKt` {
    internal val `lambda$1479946712`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }

    /**
     * The RowScope receiver means this lambda can only be invoked from a slot that provides one,
     * such as a Material button's content.
     */
    internal val `lambda$_1616632813`: @Composable RowScope.() -> Unit = {
        Text(
            text = "确认删除",
            color = colorResource(id = R.color.red)
        )
    }

    internal val `lambda$_1071819937`: @Composable RowScope.() -> Unit = {
        Text(
            text = "取消",
            color = colorResource(id = R.color.black_v1)
        )
    }

    internal val `lambda$_2114971183`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24),
            tint = colorResource(id = R.color.red)
        )
    }

    internal val `lambda$528392184`: @Composable RowScope.() -> Unit = {
        Text(
            text = "保存"
        )
    }

    /**
     * This lambda and a later one show the same text but are separate values, so each caller
     * decides which instance it passes.
     */
    internal val `lambda$_1053749083`: @Composable () -> Unit = {
        Text(
            text = "请选择"
        )
    }

    internal val `lambda$1931330134`: @Composable () -> Unit = {
        Text(
            text = "请输入"
        )
    }

    internal val `lambda$_1971873699`: @Composable () -> Unit = {
        Text(
            text = "请选择"
        )
    }

    internal val `lambda$_885091368`: @Composable () -> Unit = {
        Text(
            text = "请输入"
        )
    }
}
