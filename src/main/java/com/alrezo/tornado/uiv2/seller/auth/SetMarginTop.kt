package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/**
 * Sets the view's top margin in pixels; the view must sit in a parent with margin layout params.
 */
fun View.setMarginTop(px: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = px }
