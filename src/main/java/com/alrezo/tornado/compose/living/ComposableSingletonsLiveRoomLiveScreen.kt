/*
 * Holds two composable lambdas that run in an AnimatedVisibilityScope. Each draws a full-size
 * image from a drawable resource through AsyncImage, cropped to cover the space it is given.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage

/**
 * These are top-level values, so each lambda is built once and every caller reuses the same
 * instance across recompositions.
 */
internal val pausePublishContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    AsyncImage(
        imageResId = R.drawable.pause_publish,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}

internal val loginBackgroundContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    AsyncImage(
        imageResId = R.drawable.background_login,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
