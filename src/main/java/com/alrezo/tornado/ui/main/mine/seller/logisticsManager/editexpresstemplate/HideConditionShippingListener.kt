/*
 * Animation stop callback that hides the conditional-shipping section of EditTemplateFragment.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import android.view.View
import android.view.ViewGroup
import com.github.florent37.viewanimator.AnimationListener

class HideConditionShippingListener(
    private val fragment: EditTemplateFragment
) : AnimationListener.Stop {
    override fun onStop() {
        fragment.binding.linearLayoutConditionShipping.visibility = View.GONE
        // Setting the height back to WRAP_CONTENT lets the section measure to its content when
        // shown again, whatever height it had before.
        fragment.binding.linearLayoutConditionShipping.layoutParams
            .height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
