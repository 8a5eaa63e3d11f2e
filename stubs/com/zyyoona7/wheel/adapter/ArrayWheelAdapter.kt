// Stand-in for ArrayWheelAdapter of WheelView (com.zyyoona7.wheel, not served): the items of a wheel and their texts.
package com.zyyoona7.wheel.adapter

import com.zyyoona7.wheel.formatter.TextFormatter

class ArrayWheelAdapter<T>(var data: List<T> = emptyList()) {
    var textFormatter: TextFormatter? = null

    fun getItemCount(): Int = data.size

    fun getItem(position: Int): T? = data.getOrNull(position)

    fun getItemText(position: Int): String {
        val item = getItem(position)
        return textFormatter?.formatText(item) ?: item?.toString() ?: ""
    }
}
