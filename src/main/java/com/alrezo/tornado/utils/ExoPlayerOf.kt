package com.alrezo.tornado.utils

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

/**
 * Same as [Context.buildDefaultExoPlayer], for callers that pass the context as an argument.
 */
fun buildDefaultExoPlayer(context: Context): ExoPlayer = context.buildDefaultExoPlayer()
