/*
 * Supplies three fixed composable blocks for the article pick-goods code: an empty block, an Icon
 * that draws the ic_outline_search_24 drawable with no content description, and a
 * ClassicRefreshHeader. Each block is built once and the same instance is shared on every use.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

@Suppress("ClassName", "UNCHECKED_CAST")
internal object `ComposableSingletons$ArticlePickGoodsKt` {

    // Intentionally renders nothing.
    internal val `lambda$_963070566` = composableLambdaInstance(-963070566, false, @Composable {

    }) as @Composable () -> Unit

    internal val `lambda$1810675225` = composableLambdaInstance(1810675225, false, @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_search_24),
            contentDescription = null
        )
    }) as @Composable () -> Unit

    /**
     * The slot's UltraSwipeRefreshState is handed unchanged to ClassicRefreshHeader, so the header
     * reads the same state object that the caller supplies.
     */
    internal val `lambda$_1575827418` = composableLambdaInstance(-1575827418, false, @Composable {
            it: UltraSwipeRefreshState ->
        ClassicRefreshHeader(it)
    }) as @Composable (UltraSwipeRefreshState) -> Unit

}
