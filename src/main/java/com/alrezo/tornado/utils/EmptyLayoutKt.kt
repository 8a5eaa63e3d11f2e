/*
 * Switches an EmptyLayoutBinding between loading, empty and error states. Each call resets the
 * inner layout height, image, tip text, progress bar and option button, so the last call wins.
 * Each returns the binding, so matchHeight can be chained before a state call.
 */
package com.alrezo.tornado.utils

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import coil3.load

import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.EmptyLayoutBinding

/**
 * Only the root's height changes here; the state functions set the inner constraint layout's
 * height separately.
 */
fun EmptyLayoutBinding.matchHeight(): EmptyLayoutBinding {
    root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    return this
}

/**
 * Hides the option button and clears its listener, so a retry handler from an earlier empty or
 * error call cannot fire while loading.
 */
fun EmptyLayoutBinding.loading(text: String = "正在加载..."): EmptyLayoutBinding {
    constraintLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    imageViewEmpty.load(R.drawable.goods_empty)
    textViewTip.text = text
    processBar.visibility = View.VISIBLE
    textViewOption.isVisible = false
    textViewOption.setOnClickListener(null)
    return this
}

fun EmptyLayoutBinding.empty(
    text: String = "数据为空",
    block: (View.OnClickListener)? = null
): EmptyLayoutBinding {
    constraintLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    imageViewEmpty.load(R.drawable.goods_empty)
    textViewTip.text = text
    processBar.visibility = View.GONE
    // The option button shows only when a listener is given, and passing null also clears any
    // earlier listener.
    textViewOption.isVisible = block != null
    textViewOption.setOnClickListener(block)
    return this
}

fun EmptyLayoutBinding.error(
    text: String = "加载出错了",
    block: (View.OnClickListener)? = null
): EmptyLayoutBinding {
    constraintLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    // Differs from empty only in the grey image and the default text.
    imageViewEmpty.load(R.drawable.goods_empty_grey)
    textViewTip.text = text
    processBar.visibility = View.GONE
    textViewOption.isVisible = block != null
    textViewOption.setOnClickListener(block)
    return this
}
