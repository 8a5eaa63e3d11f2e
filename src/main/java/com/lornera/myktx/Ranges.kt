/*
 * Float range helpers; openRight tests a half-open interval, so 2f.openRight(1f, 2f) is false.
 */
package com.lornera.myktx

import kotlin.ranges.ClosedFloatingPointRange

@Deprecated("使用 Float.openRight")
infix fun Float.until(to: Float): ClosedFloatingPointRange<Float> {
    return this.rangeTo(to)
}

fun Float.openRight(start: Float, to: Float): Boolean {
    return this >= start && this < to
}
