/*
 * Holds ready-made composable lambdas that the company videos edit screen passes into component
 * slots. They cover back and delete icons, confirm, cancel and save button labels, prompt texts, a
 * list item and a red remove badge on a white circle. Each value is built once, when the object is
 * first used, and the same lambda instance is reused after that. Colors and drawables are resolved
 * inside each lambda when it composes, not when the object is created. The RowScope-receiver
 * values fit button content slots, and videoItem fits a lazy list item slot.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Every member is an internal val, so only code in the same module can use it, and reading a
 * member twice returns the same lambda instance.
 */
object ComposableSingletons_CompanyVideosEditScreenKt {
    // MARK: - Template: Back icon
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }

    // MARK: - Template: confirmDeleteButtonText
    internal val confirmDeleteButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "确认删除", color = colorResource(R.color.red))
    }

    // MARK: - Template: cancelButtonText
    internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "取消", color = colorResource(R.color.black_v1))
    }

    // MARK: - Template: deleteIcon
    internal val deleteIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_delete_outline_24),
            tint = colorResource(R.color.red)
        )
    }

    // MARK: - Template: saveButtonText
    internal val saveButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "保存")
    }

    // MARK: - Template: enterNameText
    internal val enterNameText: @Composable () -> Unit = {
        Text(text = "请输入名称")
    }

    // MARK: - Template: videoItem
    internal val videoItem: @Composable LazyItemScope.() -> Unit = {
        VideoItem()
    }

    // MARK: - Template: pasteOrEnterLinkText
    internal val pasteOrEnterLinkText: @Composable () -> Unit = {
        Text(text = "点击下方上传或输入链接")
    }

    // MARK: - Template: RemoveCircleIcon
    internal val removeCircleIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_remove_circle_24),
            modifier = Modifier.background(colorResource(R.color.white), CircleShape),
            tint = colorResource(id = R.color.red)
        )
    }
}
