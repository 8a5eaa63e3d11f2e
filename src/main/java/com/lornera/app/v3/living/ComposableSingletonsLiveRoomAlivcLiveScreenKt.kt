/*
 * Holds two composable lambdas for AnimatedVisibility content. One fills all available space with
 * the background_login image and the other with the pause_publish image, both cropped with
 * ContentScale.Crop. Each lambda is created once in this object and shared by every caller.
 */
package com.lornera.app.v3.living

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.lornera.app.v3.helper.AsyncImage
import com.alrezo.tornado.R

object ComposableSingletonsLiveRoomAlivcLiveScreenKt {
    @JvmField
    val lambda305869041: @Composable AnimatedVisibilityScope.() -> Unit = { AsyncImage(R.drawable.background_login, Modifier.fillMaxSize(), contentScale =  ContentScale.Crop) }

    @JvmField
    val lambda1671580408: @Composable AnimatedVisibilityScope.() -> Unit = { AsyncImage(R.drawable.pause_publish, Modifier.fillMaxSize(), contentScale =  ContentScale.Crop) }
}
