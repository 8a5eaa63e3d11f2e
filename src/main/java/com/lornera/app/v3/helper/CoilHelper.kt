/*
 * Builds two lazily created, app-wide Coil image loaders with the same network fetcher, mappers,
 * crossfade, and SVG and video-frame decoders. Only singletonCoil adds an animated-image decoder,
 * picked by Android version.
 */
package com.lornera.app.v3.helper

import android.os.Build
import coil3.ImageLoader
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.crossfade
import coil3.svg.SvgDecoder
import coil3.video.VideoFrameDecoder
import com.mikepenz.iconics.typeface.IIcon
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.model.http.MyRetrofit
import com.alrezo.tornado.utils.coil.IIconMapper
import com.alrezo.tornado.utils.coil.QiNiuStringMapper

/**
 * 全局共享的 coil ImageLoader
 */
val singletonCoil by lazy {
    val builder = ImageLoader.Builder(MyApplication.instance).crossfade(true)
        .components {
            // newBuilder().build() copies the shared client's settings into a separate client for
            // this loader.
            add(OkHttpNetworkFetcherFactory(MyRetrofit.okhttpClient.newBuilder().build()))
            add(QiNiuStringMapper())
            add<IIcon>(IIconMapper())

            // 针对不同的Android版本添加不同的解码器
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // API 28 and up decode through the platform ImageDecoder, which also animates WebP
                // and HEIF; older versions use GifDecoder.
                add(AnimatedImageDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }

            // 视频和 svg 解码器
            add(SvgDecoder.Factory())
            add(VideoFrameDecoder.Factory())
        }

    builder.build()
}

// 不带 GIF 解码器的 ImageLoader
val singletonCoilNoGif by lazy {
    // Mirrors singletonCoil except that no animated-image decoder is registered.
    val builder = ImageLoader.Builder(MyApplication.instance).crossfade(true)
        .components {
            add(OkHttpNetworkFetcherFactory(MyRetrofit.okhttpClient.newBuilder().build()))
            add(QiNiuStringMapper())
            add<IIcon>(IIconMapper())

            // 视频和 svg 解码器
            add(SvgDecoder.Factory())
            add(VideoFrameDecoder.Factory())
        }

    builder.build()
}
