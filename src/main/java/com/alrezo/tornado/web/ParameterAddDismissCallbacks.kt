/*
 * Handles closing the parameter edit fragment shown over the web page. It hides the mask and its
 * tip, then slides the fragment container down by one screen height while fading it out over 300
 * ms. If the edit was saved, it calls the page's updateParameter function.
 */
package com.alrezo.tornado.web

import android.view.View

import androidx.fragment.app.FragmentManager

import com.github.florent37.viewanimator.ViewAnimator
import com.alrezo.tornado.intelligent.device.InnerCallbacks
import com.alrezo.tornado.intelligent.device.ParametersEditFragment
import com.alrezo.tornado.ui.base.animateVisibility
import com.alrezo.tornado.utils.ScreenUtils

class ParameterAddDismissCallbacks(
    private val activity: WebViewActivity,
    private val fragment: ParametersEditFragment
) : InnerCallbacks {
    override fun onDismiss(saved: Boolean) {
        activity.binding.imageViewMask.visibility = View.GONE
        activity.binding.textViewMaskTip.animateVisibility(View.GONE)
        activity.binding.fragmentContainerView.animateVisibility(View.GONE)
        ViewAnimator.animate(activity.binding.fragmentContainerView)
            .translationY(0f, ScreenUtils.getHeight(fragment.requireContext()).toFloat())
            .alpha(1f, 0f).duration(300).decelerate().onStop {
                // The container is hidden and the back stack popped only in onStop, so the
                // fragment stays attached until the slide-out finishes. The inclusive flag pops
                // the editCalendarFragment entry together with everything above it.
                activity.binding.fragmentContainerView.visibility = View.GONE
                activity.supportFragmentManager.popBackStack(
                    "editCalendarFragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }.start()
        // The page refresh runs at once, without waiting for the animation to end.
        if (saved) {
            activity.function("updateParameter")
        }
    }
}
