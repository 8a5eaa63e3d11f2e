package com.alrezo.tornado.compose.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.alrezo.tornado.R

/**
 * A collection of singleton Composable lambdas for [HomeOverviewScreen].
 *
 * This object holds the state (the Composable lambda) that can be reused across
 * multiple recompositions to avoid re-allocating them on each recomposition.
 */
object ComposableSingletonsHomeOverviewScreenKt {
    /**
     * A section of the Composable UI for [HomeOverviewScreen].
     */
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = { Text("取消", color = colorResource(R.color.black_v1)) }

    /**
     * A section of the Composable UI for [HomeOverviewScreen].
     */
    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = { Text("复制号码", color = colorResource(R.color.black_v1)) }

    /**
     * A section of the Composable UI for [HomeOverviewScreen].
     */
    @JvmField
    val lambda3: @Composable RowScope.() -> Unit = { Text("呼叫", color = colorResource(R.color.black_v1)) }

    /**
     * A section of the Composable UI for [HomeOverviewScreen].
     */
    @JvmField
    val lambda4: @Composable () -> Unit = {
        Text("温馨提示")
    }
}
