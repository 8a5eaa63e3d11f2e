/*
 * Binds the horizontal ECharts fragment layout to the fragment's current root view; requireView
 * throws if called before that view exists or after it is destroyed.
 */
package com.alrezo.tornado.intelligent.device

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.FragmentHoriEchartsBinding

class EchartsBindingProvider(private val fragment: Fragment)  : () -> ViewBinding  {

    override fun invoke(): ViewBinding {
        return FragmentHoriEchartsBinding.bind(fragment.requireView())
    }
}
