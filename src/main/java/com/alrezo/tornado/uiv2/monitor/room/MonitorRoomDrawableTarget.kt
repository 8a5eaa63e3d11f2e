/*
 * Glide target that puts the loaded drawable straight into a carbon ImageView.
 */
package com.alrezo.tornado.uiv2.monitor.room

import android.graphics.drawable.Drawable

import carbon.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

class MonitorRoomDrawableTarget(view: ImageView) : ImageViewTarget<Drawable>(view) {

    override fun setResource(drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    override fun onResourceReady(
        resource: Drawable,
        glideAnimation: Transition<in Drawable>?
    ) {
        // After the default handling, invalidate asks the view to redraw with the new drawable.
        super.onResourceReady(resource, glideAnimation)
        view.invalidate()
    }

}
