/*
 * Keeps one composable block, created once with the object, that renders XcUserHomeScreen with no
 * arguments.
 */
package com.alrezo.tornado.uiv2.wemedia

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import coil.annotation.ExperimentalCoilApi
import com.lornera.app.v3.wemedia.mine.XcUserHomeScreen

@OptIn(ExperimentalCoilApi::class, ExperimentalMaterialApi::class)
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsXcUserHomeActivityKt {
    /**
     * Fits any parameter typed as a no-argument composable that returns Unit.
     */
    val lambda_5932688: @Composable () -> Unit = {
        XcUserHomeScreen()
    }
}
