/*
 * Property delegate for a count that drives the OK label. A positive value shows the label's text
 * and makes it clickable. Zero or a negative value clears the text and disables clicks.
 */
package com.alrezo.tornado.intelligent.device

import com.alrezo.tornado.databinding.SuggestedLayoutBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SuggestedOkObservable(initialValue: Int, private val binding: SuggestedLayoutBinding) : ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        if (newValue > 0) {
            binding.textViewOk.text = "采用选中的数据"
            binding.textViewOk.isClickable = true
        } else {
            binding.textViewOk.text = ""
            binding.textViewOk.isClickable = false
        }
    }
}
