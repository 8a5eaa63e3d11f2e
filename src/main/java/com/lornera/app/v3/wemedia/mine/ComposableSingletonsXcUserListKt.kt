/*
 * Creates four composable lambdas once, on first use of the object, so callers reuse the same
 * instances rather than building new ones on each composition. Each private field wraps its body
 * with composableLambdaInstance under a fixed integer key, and a public accessor with a fixed JVM
 * getter name hands that instance out. The lambdas draw a back-arrow icon, a classic refresh
 * header for a swipe-refresh state, a grey label with a refresh icon, and a plain text label.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

// Shared composable lambda instances used by XcUserList.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$XcUserListKt` {
    /**
     * The first argument is the key the lambda is registered under; the same number reappears in
     * the matching accessor's JVM name. The result is cast to a plain function type, which is why
     * unchecked casts are suppressed.
     */
    private val lambda1314085708: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1314085708,
        false
    ) @Composable {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    } as Function2<Composer, Int, Unit>

    /**
     * Passes the supplied swipe-refresh state straight to the header.
     */
    private val lambda_1017911302: Function3<UltraSwipeRefreshState, Composer, Int, Unit> = composableLambdaInstance(
        -1017911302,
        false
    ) @Composable { it: UltraSwipeRefreshState ->
        ClassicRefreshHeader(it)
    } as Function3<UltraSwipeRefreshState, Composer, Int, Unit>

    /**
     * The RowScope parameter is unused; the body opens its own Row so the label and icon are
     * centered vertically against each other.
     */
    private val lambda_616596950: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -616596950,
        false
    ) @Composable { rowScope: RowScope ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("换一批", color = colorResource(id = R.color.grey_v4))
            // Gets the same grey color resource as the label and a 16 dp size modifier.
            Icon(
                painterResource(id = R.drawable.ic_outline_refresh_24),
                Modifier.size(16.dp),
                colorResource(id = R.color.grey_v4)
            )
        }

    } as Function3<RowScope, Composer, Int, Unit>

    private val lambda1916821625: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1916821625,
        false
    ) @Composable { rowScope: RowScope ->
        Text("一键关注")
    } as Function3<RowScope, Composer, Int, Unit>

    val lambda_1017911302Accessor: Function3<UltraSwipeRefreshState, Composer, Int, Unit>
        @JvmName("getLambda\$_1017911302\$app")
        get() = lambda_1017911302

    val lambda_616596950Accessor: Function3<RowScope, Composer, Int, Unit>
        @JvmName("getLambda\$_616596950\$app")
        get() = lambda_616596950

    val lambda1314085708Accessor: Function2<Composer, Int, Unit>
        @JvmName("getLambda\$1314085708\$app")
        get() = lambda1314085708

    val lambda1916821625Accessor: Function3<RowScope, Composer, Int, Unit>
        @JvmName("getLambda\$1916821625\$app")
        get() = lambda1916821625
}
