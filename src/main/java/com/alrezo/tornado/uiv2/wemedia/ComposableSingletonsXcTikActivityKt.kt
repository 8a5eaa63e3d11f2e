/*
 * Keeps one composable block, created once with the object, that renders XcTikHomeScreen with no
 * arguments.
 */
package com.alrezo.tornado.uiv2.wemedia

import androidx.compose.runtime.Composable
import coil.annotation.ExperimentalCoilApi
import com.lornera.app.v3.wemedia.tok.XcTikHomeScreen

/**
 * Opts into the experimental Coil and Accompanist permissions APIs, so users of this object need
 * no opt-in of their own.
 */
@OptIn(ExperimentalCoilApi::class, com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
internal object ComposableSingletonsXcTikActivityKt {
    val lambda_840002248: @Composable () -> Unit = {
        XcTikHomeScreen()
    }
}
