// Stand-in for TextFormatter of WheelView (com.zyyoona7.wheel, not served): turns an item into the text shown.
package com.zyyoona7.wheel.formatter

fun interface TextFormatter {
    fun formatText(item: Any?): String
}
