/*
 * Adapts the picture selector's ImageEngine to Coil. Each load method builds an ImageRequest for
 * the URL, with the given ImageView as its target, and enqueues it on the process-wide singleton
 * loader, so the load runs asynchronously and fills the view when it completes. The methods differ
 * only in size bounds and placeholder. The pause and resume hooks are empty, so already enqueued
 * requests keep running.
 */
package com.alrezo.tornado.utils.pictureselectorHelper

import android.content.Context
import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.asImage
import coil3.request.ImageRequest
import coil3.request.target
import com.luck.picture.lib.engine.ImageEngine
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.drawable

object CoilEngine : ImageEngine {
    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        // Both the loader and the request take the view's context, and the context parameter is
        // not read.
        val imageLoader = SingletonImageLoader.get(imageView.context)

        val request = ImageRequest.Builder(imageView.context)
        .data(url)
        .target(imageView).apply {
            // The apply block runs on the builder that target returned, so this size bound belongs
            // to the same request and caps decoding at the selector's limits.
            size(maxWidth, maxHeight)
        }
        .build()
        imageLoader.enqueue(request)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        val imageLoader = SingletonImageLoader.get(imageView.context)

        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView).apply {
                // Album covers are always requested at a fixed 180 by 180 pixels, whatever the
                // view's size.
                size(180, 180)
                // Shows the shared placeholder drawable until Coil delivers the image.
                placeholder(R.drawable.ps_image_placeholder.drawable().asImage())
            }
            .build()
        imageLoader.enqueue(request)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        val imageLoader = SingletonImageLoader.get(imageView.context)

        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView).apply {
                // Grid thumbnails use a fixed 200 by 200 request size, slightly larger than album
                // covers.
                size(200, 200)
                placeholder(R.drawable.ps_image_placeholder.drawable().asImage())
            }
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * No size or placeholder is set here, so both are left to the loader's defaults.
     */
    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        val imageLoader = SingletonImageLoader.get(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView).build()
        imageLoader.enqueue(request)
    }

    override fun pauseRequests(context: Context) {
    }

    override fun resumeRequests(context: Context) {
    }
}
