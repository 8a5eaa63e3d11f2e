package com.alrezo.tornado.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the view's content clear of the navigation bar: its bottom padding grows by the bar's
 * height whenever insets are applied.
 */
fun View.applyWindowInsets() {
    // Captured once, so repeated inset passes add the bar height to the original padding instead
    // of stacking.
    val initialBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, initialBottom + bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
