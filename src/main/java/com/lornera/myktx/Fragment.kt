/*
 * Resolves a color resource id to a color int through ContextCompat, from a fragment's attached
 * context, an activity or any context.
 */
package com.lornera.myktx

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * 上下文拓展方法
 */

// fragment 兼容获取颜色
fun Fragment.compatColor(@ColorRes id: Int) = ContextCompat.getColor(requireContext(), id)

/**
 * An activity is also a Context; Kotlin picks this more specific receiver, with the same result as
 * the Context version.
 */
fun Activity.compatColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.compatColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)
