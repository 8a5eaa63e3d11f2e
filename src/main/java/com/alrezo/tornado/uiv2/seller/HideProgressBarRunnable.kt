/*
 * Runnable that hides the activity's progress bar; GONE also frees its layout space.
 */
package com.alrezo.tornado.uiv2.seller

import android.view.View

class HideProgressBarRunnable(private val activity: ShopInfoManagerActivity) : Runnable {
    override fun run() {
        activity.binding.processBar.visibility = View.GONE
    }
}
