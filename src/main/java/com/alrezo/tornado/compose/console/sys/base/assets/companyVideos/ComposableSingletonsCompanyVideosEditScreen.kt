/*
 * Keeps the fixed pieces of the company video edit screen as stored composable lambdas: the red
 * "确认删除" and black "取消" button labels, "保存", a list item, two placeholder texts and three icons.
 * Each one is a val on a single object, so every read returns the same lambda instance. None of
 * them reads parameters or shared state.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

internal object `ComposableSingletons$CompanyVideosEditScreenKt` {
    /**
     * The RowScope receiver lets this be passed where row-scoped content is expected, such as a
     * button's content slot. The red color marks the delete choice as the destructive one.
     */
    val `lambda$-617259068` : @Composable RowScope.() -> Unit = { Text("确认删除",color = colorResource(R.color.red))}

    val `lambda$2007219704` : @Composable RowScope.() -> Unit = { Text("取消",color = colorResource(R.color.black_v1))}

    val `lambda$-1476601174` : @Composable RowScope.() -> Unit = { Text("保存")}

    /**
     * The LazyItemScope receiver fits a lazy list item, and VideoItem is called with no arguments.
     */
    val `lambda$2122385079` : @Composable LazyItemScope.() -> Unit = {
        VideoItem()
    }

    val `lambda$1642825648` : @Composable () -> Unit = {
        Text("请输入名称")
    }

    val `lambda$2058308365` : @Composable () -> Unit = {
        Text("点击下方上传或输入链接")
    }

    val `lambda$-1939055349` : @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    /**
     * The white CircleShape background sits behind the red remove glyph, so the glyph stays
     * readable over any surface beneath it.
     */
    val `lambda$423485853` : @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_remove_circle_24),
            tint = colorResource(R.color.red),
            modifier = Modifier
                .background(
                    colorResource(R.color.white),
                    CircleShape
                )
        )
    }

    val `lambda$-282936378` : @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_baseline_delete_outline_24), tint = colorResource(R.color.red) )}
}
