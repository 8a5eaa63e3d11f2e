/*
 * Holds four fixed text blocks for the article release confirmation screen. Two are labels for a
 * RowScope slot: "publish now" and a black "done". Two are plain texts: "payment successful" and a
 * message that the pinned ad takes effect immediately. Each block is created once and the same
 * instance is reused.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.colorResource

import com.alrezo.tornado.R

@Suppress("ClassName", "UNCHECKED_CAST")
internal object `ComposableSingletons$ArticleReleaseConfirmScreenKt` {
    internal val `lambda$2093674385` = composableLambdaInstance(2093674385, false, @Composable { scope: RowScope ->
        Text(text = "立即发布")
    }) as @Composable RowScope.() -> Unit

    /**
     * This block takes no RowScope, so it is cast to a plain () -> Unit type.
     */
    internal val `lambda$1339611951` = composableLambdaInstance(1339611951, false, @Composable {
        Text(text = "支付成功")
    }) as @Composable () -> Unit

    internal val `lambda$1287228189` = composableLambdaInstance(1287228189, false, @Composable { scope: RowScope ->
        Text(
            text = "完成",
            color = colorResource(R.color.black_v1)
        )
    }) as @Composable RowScope.() -> Unit

    internal val `lambda$1009164464` = composableLambdaInstance(1009164464, false, @Composable {
        Text(text = "恭喜你！置顶广告即时生效。")
    }) as @Composable () -> Unit
}
