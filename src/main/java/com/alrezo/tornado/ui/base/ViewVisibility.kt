package com.alrezo.tornado.ui.base

import android.view.View

/**
 * Fades the view in (to [View.VISIBLE]) or out (to [View.GONE] / [View.INVISIBLE]) over 200 ms.
 */
fun View.animateVisibility(visibility: Int) {
    // Cancelling first stops a running fade, and its end action is dropped so it cannot apply a
    // stale visibility.
    animate().cancel()
    if (visibility == View.VISIBLE) {
        // Alpha starts from 0 only when the view was hidden, so an already visible view does not
        // flash.
        if (this.visibility != View.VISIBLE) alpha = 0f
        this.visibility = View.VISIBLE
        animate().alpha(1f).setDuration(200).setListener(null)
    } else {
        if (this.visibility != View.VISIBLE) {
            this.visibility = visibility
            return
        }
        animate().alpha(0f).setDuration(200).withEndAction {
            this.visibility = visibility
            // Alpha goes back to 1, so a later plain visibility change shows the view.
            alpha = 1f
        }
    }
}
