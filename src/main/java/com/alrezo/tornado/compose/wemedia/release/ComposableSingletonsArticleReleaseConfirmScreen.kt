/*
 * Holds four pieces of Compose text content as shared singleton lambdas, created once when the
 * object first loads, so the article release confirmation screen can reuse them. Two take a
 * RowScope receiver and suit row-based slots; the other two take no receiver.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.alrezo.tornado.R

/**
 * The casts below narrow each lambda to a generic Function type, which cannot be checked at
 * runtime.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ArticleReleaseConfirmScreenKt` {
    /**
     * The integer key passed first should stay distinct across these lambdas; the label reads
     * "Publish now".
     */
    internal val `lambda$1510708397` = composableLambdaInstance(1510708397, false, @Composable { _: RowScope
        ->
        // ArticleReleaseConfirmScreen.kt:491
        Text("立即发布", modifier = Modifier)
    }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The "Done" label reads its color from resources each time it composes, not when the object
     * loads.
     */
    internal val `lambda$1396856633` = composableLambdaInstance(1396856633, false, @Composable { _: RowScope
        ->
        // ArticleReleaseConfirmScreen.kt:868
        Text(
            "完成", modifier = Modifier,
            color = colorResource(id = R.color.black_v1)
        )
    }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * These two no-receiver lambdas carry the payment-success title and the message that the
     * pinned ad takes effect immediately.
     */
    internal val `lambda$-304754229` = composableLambdaInstance(-304754229, false, @Composable {
        // ArticleReleaseConfirmScreen.kt:854
        Text("支付成功", modifier = Modifier)
    }) as Function2<Composer, Int, Unit>

    internal val `lambda$2147463820` = composableLambdaInstance(2147463820, false, @Composable {
        // ArticleReleaseConfirmScreen.kt:856
        Text("恭喜你！置顶广告即时生效。", modifier = Modifier)
    }) as Function2<Composer, Int, Unit>
}
