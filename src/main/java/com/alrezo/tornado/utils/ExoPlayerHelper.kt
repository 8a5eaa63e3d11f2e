/*
 * Builds an ExoPlayer whose media source factory loads through a default data source backed by an
 * HTTP factory that follows redirects between http and https. A configuration block is then
 * applied to the built player.
 */
package com.alrezo.tornado.utils

import android.content.Context

import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

/**
 * JvmOverloads gives Java callers a no-argument overload. The default block keeps playback paused
 * until started and does not pause when audio becomes noisy; a custom block replaces both
 * settings.
 */
@JvmOverloads
fun Context.buildDefaultExoPlayer(
    also: ExoPlayer.() -> Unit = {
        playWhenReady = false
        setHandleAudioBecomingNoisy(false)
    }
) =
    ExoPlayer.Builder(this).setMediaSourceFactory(
        DefaultMediaSourceFactory(this@buildDefaultExoPlayer).setDataSourceFactory(
            DefaultDataSource.Factory(
                this@buildDefaultExoPlayer,
                DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
            )
        )
    ).build().apply(also)
