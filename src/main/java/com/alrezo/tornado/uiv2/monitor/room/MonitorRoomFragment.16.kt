package com.alrezo.tornado.uiv2.monitor.room

import android.content.Context
import android.content.res.Configuration
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.helper.widget.Flow
import androidx.transition.TransitionManager
import carbon.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.uiv2.monitor.common.MonitorPlayerFragment
import com.alrezo.tornado.utils.ScreenUtils.dp2px
import com.alrezo.tornado.utils.behavior.SecondFloorBehavior

class MonitorRoomFragment : BaseFragmentWithBackHandle(), TextWatcher {

    private var mSecondFloorBehavior: SecondFloorBehavior? = null

    val playerFragments: MutableList<MonitorPlayerFragment> = mutableListOf()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 隐藏软键盘
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                binding.constraintLayout.windowToken,
                0
            )
            val currentPos = binding.viewPagerVideo.currentItem
            ImmersionBar.with(requireActivity())
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init()
            val padding = dp2px(4F).toInt()
            // The horizontal padding adds the left status-bar spacer width to both sides, so with
            // a 4dp base the indicator clears the bar inset symmetrically on each side.
            binding.linearLayoutIndicator.setPadding(
                padding + binding.spacerStatusBarLeft.layoutParams.width,
                padding,
                padding + binding.spacerStatusBarLeft.layoutParams.width,
                padding
            )
            // These margin and padding changes apply only while the scrolling text is showing;
            // when it is hidden its layout is left as it was.
            if (binding.scrollTextView.visibility == View.VISIBLE) {
                val layoutParams = (binding.scrollTextView.layoutParams as RelativeLayout.LayoutParams).apply {
                    setMargins(0, dp2px(17f).toInt(), 0, 0)
                }
                binding.scrollTextView.setPadding(
                    0,
                    0,
                    dp2px(16f).toInt() + binding.spacerStatusBarLeft.width,
                    0
                )

                binding.scrollTextView.layoutParams = layoutParams
                // The spacer height is 74dp in landscape and 66dp in portrait, 8dp more; this
                // pairs with the scrolling text's top margin going from 9dp to 17dp.
                binding.spacerThingBg.layoutParams = binding.spacerThingBg.layoutParams.apply {
                    height = dp2px(74f).toInt()
                }
                binding.viewThingBg.visibility = View.INVISIBLE
                binding.linearLayoutInToolbar.layoutParams =
                    (binding.linearLayoutInToolbar.layoutParams as carbon.widget.LinearLayout.LayoutParams).apply {
                        setMargins(0, dp2px(12F).toInt(), 0, 0)
                    }
            }
            // The exit icon is hidden through alpha rather than visibility, so it still takes up
            // its layout space in landscape.
            binding.imageViewExit.alpha = 0f
            binding.imageViewMute.visibility = View.VISIBLE
            Glide.with(this)
                .load(R.drawable.ic_arrow_right_45_in)
                .into(binding.imageViewFullScreen)
            binding.relativeLayoutBottomOption.visibility = View.GONE
            binding.relativeLayoutMore.visibility = View.GONE
            binding.relativeLayoutShare.visibility = View.GONE
            binding.relativeLayoutLike.visibility = View.GONE
            binding.imageViewInputSend.visibility = View.GONE
            binding.relativeLayoutMore.setBackgroundResource(R.color.transparency_50)
            binding.relativeLayoutShare.setBackgroundResource(R.color.transparency_50)

            binding.constraintLayoutMoreInfo.setPadding(
                binding.spacerStatusBarLeft.layoutParams.width,
                dp2px(16F).toInt() + binding.viewTopGradient.height,
                binding.spacerStatusBarLeft.layoutParams.width,
                0
            )
            binding.flow.setWrapMode(Flow.WRAP_ALIGNED)
            binding.flow.setOrientation(Flow.HORIZONTAL)
            // The landscape flow lists the blocks in the order 1, 2, 3 and aligns them in a
            // horizontal row; portrait uses a vertical chain in the order 1, 3, 2.
            binding.flow.referencedIds = intArrayOf(
                R.id.linear_layout_1,
                R.id.linear_layout_2,
                R.id.linear_layout_3
            )
            (binding.linearLayoutIn1.layoutParams as carbon.widget.LinearLayout.LayoutParams)
                .apply {
                    // Switching to wrap_content with a weight of 0 lets the flow measure these
                    // blocks by their content; portrait restores a width of 0 with a weight of 1
                    // to split the row equally.
                    width = RelativeLayout.LayoutParams.WRAP_CONTENT
                    weight = 0f
                }
            binding.viewIn12.visibility = View.GONE
            (binding.linearLayoutIn2.layoutParams as carbon.widget.LinearLayout.LayoutParams)
                .apply {
                    width = RelativeLayout.LayoutParams.WRAP_CONTENT
                    weight = 0f
                }
            binding.linearLayoutFansAndView.orientation =
                carbon.widget.LinearLayout.VERTICAL

            // All three blocks are collapsed to zero size in landscape; the flow then sizes them.
            // Portrait restores full width, but block 2 keeps a height of 0.
            binding.linearLayout1.layoutParams.apply {
                width = 0
                height = 0
            }
            binding.linearLayout2.layoutParams.apply {
                width = 0
                height = 0
            }
            binding.linearLayout3.layoutParams.apply {
                width = 0
                height = 0
            }

            // 多路视频时，记录视频区域切换前是否已上移
            var hasMoved = false
            // The reset and the replayed offset apply only when more than one player is shown;
            // with a single player the state transition alone is enough.
            if (playerFragments.size > 1) {
                // A negative translationY means the multi-video area was moved up in portrait. The
                // value is read before resetVideoList runs, so the reset cannot affect it.
                hasMoved = binding.relativeLayoutVideoContainer.translationY < 0
                resetVideoList(false)
            }

            binding.constraintLayout.transitionToState(R.id.constraint_landscape_video_big)

            // The earlier multi-video offset was upward, so it is replayed downward from zero by
            // 78dp; the handle grows from 16dp to 32dp and its arrow turns to 180 degrees.
            if (hasMoved) {
                // Posted so the animation starts after the constraint state change has been
                // applied; starting earlier would let the new state's layout overwrite the
                // translations.
                binding.constraintLayout.post {
                    ViewAnimator.animate(binding.relativeLayoutVideoContainer)
                        .translationY(0F, dp2px(78F))
                        .andAnimate(binding.relativeLayoutHandle)
                        .translationY(0F, dp2px(62F))
                        .height(dp2px(16F), dp2px(32F))
                        .andAnimate(binding.imageViewHandle)
                        .rotation(180F)
                        .andAnimate(binding.textViewMonitorName)
                        .translationY(dp2px(48F), 0F)
                        .andAnimate(binding.magicIndicator)
                        .translationY(dp2px(48F), 0F)
                        .duration(500L)
                        .start()
                }
            }
        } else {
            // This branch assumes mSecondFloorBehavior has been assigned before any orientation
            // change; a null value throws here. Any nonzero state is treated as still being on the
            // second floor and is left before the bars are restored.
            if (mSecondFloorBehavior!!.state != 0) {
                mSecondFloorBehavior!!.leaveSecondFloor()
            }
            ImmersionBar.with(requireActivity()).getTag(MonitorRoomActivity.TAG).init()
            val currentPos = binding.viewPagerVideo.currentItem
            val padding = dp2px(4F).toInt()
            binding.linearLayoutIndicator.setPadding(padding, padding, padding, padding)

            if (binding.scrollTextView.visibility == View.VISIBLE) {
                val layoutParams = (binding.scrollTextView.layoutParams as RelativeLayout.LayoutParams).apply {
                    setMargins(0, dp2px(9f).toInt(), 0, 0)
                }
                binding.scrollTextView.setPadding(
                    0,
                    0,
                    dp2px(16f).toInt(),
                    0
                )
                binding.scrollTextView.layoutParams = layoutParams
                binding.spacerThingBg.layoutParams = binding.spacerThingBg.layoutParams.apply {
                    height = dp2px(66f).toInt()
                }
                binding.viewThingBg.visibility = View.VISIBLE
                binding.linearLayoutInToolbar.layoutParams =
                    (binding.linearLayoutInToolbar.layoutParams as carbon.widget.LinearLayout.LayoutParams).apply {
                        setMargins(0, 0, 0, 0)
                    }
            }
            binding.imageViewExit.alpha = 1f
            binding.imageViewMute.visibility = View.VISIBLE
            Glide.with(this)
                .load(R.drawable.ic_arrow_right_45_out)
                .into(binding.imageViewFullScreen)
            binding.relativeLayoutBottomOption.visibility = View.VISIBLE
            binding.relativeLayoutMore.visibility = View.VISIBLE
            binding.relativeLayoutShare.visibility = View.VISIBLE
            binding.relativeLayoutLike.visibility = View.VISIBLE
            binding.relativeLayoutMore.setBackgroundResource(R.color.transparency_34)
            binding.relativeLayoutShare.setBackgroundResource(R.color.transparency_34)

            binding.constraintLayoutMoreInfo.setPadding(
                0,
                dp2px(16F).toInt() + binding.viewTopGradient.height,
                0,
                0
            )
            binding.flow.setWrapMode(Flow.WRAP_CHAIN)
            binding.flow.setOrientation(Flow.VERTICAL)
            binding.flow.referencedIds = intArrayOf(
                R.id.linear_layout_1,
                R.id.linear_layout_3,
                R.id.linear_layout_2
            )
            (binding.linearLayoutIn1.layoutParams as carbon.widget.LinearLayout.LayoutParams)
                .apply {
                    width = 0
                    weight = 1f
                }
            binding.viewIn12.visibility = View.VISIBLE
            (binding.linearLayoutIn2.layoutParams as carbon.widget.LinearLayout.LayoutParams)
                .apply {
                    width = 0
                    weight = 1f
                }
            binding.linearLayoutFansAndView.orientation =
                carbon.widget.LinearLayout.HORIZONTAL
            binding.linearLayout1.layoutParams.apply {
                width = RelativeLayout.LayoutParams.MATCH_PARENT
                height = RelativeLayout.LayoutParams.WRAP_CONTENT
            }
            binding.linearLayout2.layoutParams.apply {
                width = RelativeLayout.LayoutParams.MATCH_PARENT
                height = 0
            }
            binding.linearLayout3.layoutParams.apply {
                width = RelativeLayout.LayoutParams.MATCH_PARENT
                height = RelativeLayout.LayoutParams.WRAP_CONTENT
            }
            var hasMoved = false
            if (playerFragments.size > 1) {
                // In landscape the multi-video area moves downward, so a positive translationY is
                // the test here, the mirror of the landscape branch.
                hasMoved = binding.relativeLayoutVideoContainer.translationY > 0
                resetVideoList(true)
            }

            binding.constraintLayout.transitionToState(R.id.constraint_end_live)

            // The portrait replay moves the container and handle up by 78dp, and the handle grows
            // from 16dp to 24dp, not to the 32dp used in landscape.
            if (hasMoved) {
                binding.constraintLayout.post {
                    ViewAnimator.animate(binding.relativeLayoutVideoContainer)
                        .translationY(0F, -dp2px(78F))
                        .andAnimate(binding.relativeLayoutHandle)
                        .translationY(0F, -dp2px(78F))
                        .height(dp2px(16F), dp2px(24F))
                        .andAnimate(binding.imageViewHandle)
                        .rotation(0F)
                        .andAnimate(binding.textViewMonitorName)
                        .translationY(dp2px(48F), 0F)
                        .andAnimate(binding.magicIndicator)
                        .translationY(dp2px(48F), 0F)
                        .onStart {
                            // The chat margins change in the animation's start callback, so the
                            // delayed transition eases the chat list and the entry notice in
                            // alongside the video move instead of jumping.
                            TransitionManager.beginDelayedTransition(binding.relativeLayoutChat)
                            binding.recyclerViewChat.layoutParams = (binding.recyclerViewChat.layoutParams as RelativeLayout.LayoutParams)
                                .apply {
                                    setMargins(0, dp2px(40F).toInt(), 0, 0)
                                }
                            binding.textViewSomeoneEnter.layoutParams =
                                (binding.textViewSomeoneEnter.layoutParams as RelativeLayout.LayoutParams).apply {
                                    setMargins(0, dp2px(32F).toInt(), 0, 0)

                                }
                        }
                        .duration(500L)
                        .start()
                }
            }
        }
    }

}
