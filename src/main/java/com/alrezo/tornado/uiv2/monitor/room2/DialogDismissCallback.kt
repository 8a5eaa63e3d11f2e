/*
 * Restores the room screen after a dialog closes by giving the toolbar its wrapped height and
 * showing the indicator and video-option rows again, animated by a delayed transition on the root
 * constraint layout.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import android.view.View
import android.view.ViewGroup

import com.lornera.myktx.beginDelayedTransition
import com.alrezo.tornado.ui.base.BaseDialogFragment

class DialogDismissCallback(private val fragment: MonitorRoomFragment2) : BaseDialogFragment.Callbacks {
    override fun onDialogDismiss() {
        (fragment.binding.constraintLayout as ViewGroup).beginDelayedTransition {
            fragment.binding.linearLayoutToolbar.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            fragment.binding.linearLayoutIndicator.visibility = View.VISIBLE
            fragment.binding.linearLayoutVideoOption.visibility = View.VISIBLE
            // Assigning to layoutParams.height alone does not relayout the view, so this request
            // makes the new height take effect within the transition.
            fragment.binding.linearLayoutToolbar.requestLayout()
        }
    }
}
