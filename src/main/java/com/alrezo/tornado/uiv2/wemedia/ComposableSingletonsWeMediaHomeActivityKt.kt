/*
 * Keeps one composable block, created once with the object, that renders XcHomeScreen with no
 * arguments. WeMediaHomeActivity draws the same screen directly.
 */
package com.alrezo.tornado.uiv2.wemedia

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import com.lornera.app.v3.wemedia.XcHomeScreen

/**
 * The opt-in markers cover the experimental Material, Material3, Foundation, Coil and
 * shared-transition APIs. This lets the object use them without passing the opt-in on to its
 * callers.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class, coil.annotation.ExperimentalCoilApi::class, ExperimentalSharedTransitionApi::class)
internal object ComposableSingletonsWeMediaHomeActivityKt {
    val lambda_343789048: @Composable () -> Unit = {
        XcHomeScreen()
    }
}
