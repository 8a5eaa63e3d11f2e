package com.lornera.myktx

import android.content.res.Resources
import android.util.TypedValue

/**
 * This number of dp, in pixels of the current display.
 */
val Number.dp2px: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

/**
 * This number of sp, in pixels of the current display (follows the font scale).
 */
val Number.sp2px: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics)

/**
 * This number of dp, in pixels of the current display (the same as [dp2px]).
 */
fun Number.toPx(): Float = dp2px
