/*
 * Opens the goods panel by moving the fragment's MotionLayout to the open-goods state. In
 * landscape it first forces portrait and waits 600 ms before transitioning. After another 600 ms
 * it attaches a one-shot listener that resets orientation to unspecified when a transition
 * completes. In portrait, when there is more than one player fragment and the video container is
 * untranslated, it first sets top margins on the chat list and the enter banner.
 */
package com.alrezo.tornado.uiv2.monitor.room

import android.content.res.Configuration
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import carbon.widget.RelativeLayout
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ScreenUtils

class GoodsPanelClickListener(private val fragment: MonitorRoomFragment) : View.OnClickListener {
    var isGoods: Boolean = false

    val listener: MotionLayout.TransitionListener = object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
        }

        // Removing itself here keeps later transitions, such as closing the panel, from resetting
        // the orientation again.
        override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {

            fragment.configToUnspecified()
            fragment.binding.constraintLayout.removeTransitionListener(this)
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
        }

    }

    override fun onClick(v: View) {


        val orientation = fragment.resources.configuration.orientation

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Rotate back to portrait first, then open the goods panel once the layout has settled
            fragment.configToPortrait(false)
            fragment.binding.imageViewOpenGoods.postDelayed({
                // Each delayed step returns early if the fragment's view was destroyed during the
                // wait, because the steps use the view binding.
                if (fragment.view == null) {
                    return@postDelayed
                }
                fragment.binding.constraintLayout.transitionToState(R.id.constraint_open_goods)
                fragment.binding.constraintLayout.postDelayed({
                    if (fragment.view == null) {
                        return@postDelayed
                    }
                    // The listener is attached only after the transition has started, so a
                    // completion that happens within these 600 ms is not seen.
                    fragment.binding.constraintLayout.addTransitionListener(listener)
                }, 600)
            }, 600)
        } else {
            if (fragment.playerFragments.size > 1) {
                if (fragment.binding.relativeLayoutVideoContainer.translationY == 0f) {
                    (fragment.binding.recyclerViewChat.layoutParams as RelativeLayout.LayoutParams).let {
                        it.setMargins(0, ScreenUtils.dp2px(40f).toInt(), 0, 0)
                        fragment.binding.recyclerViewChat.layoutParams = it
                    }

                    (fragment.binding.textViewSomeoneEnter.layoutParams as RelativeLayout.LayoutParams).let {
                        it.setMargins(0, ScreenUtils.dp2px(32f).toInt(), 0, 0)
                        fragment.binding.textViewSomeoneEnter.layoutParams = it

                    }

                }
            }
            fragment.binding.constraintLayout.transitionToState(R.id.constraint_open_goods)
        }
    }
}
