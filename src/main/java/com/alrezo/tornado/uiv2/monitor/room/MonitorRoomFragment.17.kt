package com.alrezo.tornado.uiv2.monitor.room

import android.content.res.Configuration
import android.graphics.Bitmap
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import carbon.widget.RelativeLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ListVideoHeaderBinding
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.uiv2.monitor.common.MonitorPlayerFragment
import com.alrezo.tornado.utils.BitmapUtils
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.behavior.SecondFloorBehavior
import com.alrezo.tornado.utils.manager.floatwindow.FloatWindowManager
import org.greenrobot.eventbus.Subscribe

class MonitorRoomFragment : BaseFragmentWithBackHandle(), TextWatcher {

    private var mHeaderBinding: ListVideoHeaderBinding? = null

    private var mSecondFloorBehavior: SecondFloorBehavior? = null

    val playerFragments: MutableList<MonitorPlayerFragment> = ArrayList()
    private var mFirstApplyFloatPermission = false
    private var mFloatWindowManager: FloatWindowManager? = null
    private var mWaitFloatPermission = false

    /**
     * Loaded lazily on first access and read through activity, so it must not be touched before
     * the fragment is attached. The list order is the order the images were added; code that picks
     * an image by position depends on it.
     */
    private val mBitmaps: List<Bitmap> by lazy {
        ArrayList<Bitmap>().apply {
            this.add(
                BitmapUtils.getImageFromAssetsFile(
                    activity, "emotion/aini.png"
                )
            )
            this.add(
                BitmapUtils.getImageFromAssetsFile(
                    activity,
                    "emotion/biaoxin.png"
                )
            )
            this.add(
                BitmapUtils.getImageFromAssetsFile(
                    activity,
                    "emotion/ok.png"
                )
            )
            this.add(
                BitmapUtils.getImageFromAssetsFile(
                    activity,
                    "emotion/weiguan.png"
                )
            )
            this.add(
                BitmapUtils.getImageFromAssetsFile(
                    activity,
                    "emotion/youxin.png"
                )
            )
            this.add(
                BitmapUtils.getImageFromAssetsFile(
                    activity,
                    "emotion/sajiao.png"
                )
            )
            this.add(
                BitmapUtils.getImageFromAssetsFile(
                    activity,
                    "emotion/shout.png"
                )
            )
            this.add(
                BitmapUtils.getImageFromAssetsFile(
                    activity,
                    "emotion/bleb.png"
                )
            )
            this.add(
                BitmapUtils.getImageFromAssetsFile(
                    activity,
                    "emotion/fendou.png"
                )
            )
            this.add(
                BitmapUtils.getImageFromAssetsFile(
                    activity,
                    "emotion/haobang.png"
                )
            )
            this.add(
                BitmapUtils.getImageFromAssetsFile(
                    activity,
                    "emotion/haoxi.png"
                )
            )
        }
    }

    // Lays out the video list, handle and chat views for portrait (true) or landscape (false)
    private fun resetVideoList(hideDecoration: Boolean) {
        binding.apply {
            textViewMonitorName.translationY = ScreenUtils.dp2px(48f)
            magicIndicator.translationY = ScreenUtils.dp2px(48f)
        }
        // With decoration hidden the header shrinks to its content; otherwise it takes the status
        // bar spacer's width so it lines up with that spacer.
        mHeaderBinding!!.relativeLayout.layoutParams.width = if (hideDecoration) {
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        } else {
            binding.spacerStatusBarLeft.layoutParams.width
        }

        (binding.relativeLayoutVideoContainer.layoutParams as RelativeLayout.LayoutParams).setMargins(
            0,
            if (hideDecoration) 0 else ScreenUtils.dp2px(32f).toInt(),
            0,
            0
        )

        binding.relativeLayoutVideoContainer.translationY = 0f

        // The right padding of 196dp plus the spacer width keeps the video clear of the side panel
        // when decoration shows; hidden decoration lets the video use the full width.
        binding.relativeLayoutVideoContainer.setPadding(
            0,
            0,
            if (hideDecoration) 0 else ScreenUtils.dp2px(196.0f)
                .toInt() + binding.spacerStatusBarLeft.layoutParams.width,
            0
        )

        // Rounded corners flip between top and bottom with the mode, matching the handle below,
        // which flips the same way and has its arrow turned 180 degrees.
        binding.relativeLayoutVideoContainer.setShapeModel(
            ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, if (hideDecoration) 0f else ScreenUtils.dp2px(4f))
                .setTopRightCorner(CornerFamily.ROUNDED, if (hideDecoration) 0f else ScreenUtils.dp2px(4f))
                .setBottomLeftCorner(CornerFamily.ROUNDED, if (hideDecoration) ScreenUtils.dp2px(4f) else 0f)
                .setBottomRightCorner(CornerFamily.ROUNDED, if (hideDecoration) ScreenUtils.dp2px(4f) else 0f)
                .build()
        )

        (binding.relativeLayoutHandle.layoutParams
                as RelativeLayout.LayoutParams).apply {
            height = ScreenUtils.dp2px(16f).toInt()
            setMargins(0,
                if (hideDecoration) ScreenUtils.dp2px(86f).toInt() else ScreenUtils.dp2px(16f).toInt(),
                0,
                0)
        }

        binding.relativeLayoutHandle.translationY = 0f

        binding.relativeLayoutHandle.setShapeModel(
            ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, if (hideDecoration) 0f else ScreenUtils.dp2px(10f))
                .setTopRightCorner(CornerFamily.ROUNDED, if (hideDecoration) 0f else ScreenUtils.dp2px(10f))
                .setBottomLeftCorner(CornerFamily.ROUNDED, if (hideDecoration) ScreenUtils.dp2px(10f) else 0f)
                .setBottomRightCorner(CornerFamily.ROUNDED, if (hideDecoration) ScreenUtils.dp2px(10f) else 0f)
                .build()
        )

        binding.imageViewHandle.rotation = if (hideDecoration) 180f else 0f

        (binding.recyclerViewChat.layoutParams
                as RelativeLayout.LayoutParams).setMargins(0, ScreenUtils.dp2px(110f).toInt(), 0, 0)
        // Reassigning the same params object makes the view request a new layout, since changing
        // margins in place alone does not.
        binding.recyclerViewChat.layoutParams = binding.recyclerViewChat.layoutParams

        (binding.textViewSomeoneEnter.layoutParams
                as RelativeLayout.LayoutParams).setMargins(0, ScreenUtils.dp2px(102f).toInt(), 0, 0)
        binding.textViewSomeoneEnter.layoutParams = binding.textViewSomeoneEnter.layoutParams
    }




    /**
     * Back handling consumes the press at the first open layer, innermost first: second floor,
     * current player page, input pane, mic option overlays, more-info panel, hidden-decoration
     * landscape states, landscape orientation, then the one-time float permission prompt.
     * Returning true stops the host from leaving; only when nothing is open does it fall through
     * to the base handler.
     */
    override fun onBackPressed(): Boolean {
        try {
            if (mSecondFloorBehavior != null &&
                mSecondFloorBehavior!!.state != 0
            ) {
                mSecondFloorBehavior!!.leaveSecondFloor()
                return true
            }
            // Indexes playerFragments by the pager's current item, so the list must stay in step
            // with the pager's pages; an out-of-range index throws and is swallowed by the catch
            // below, skipping every later check.
            if (playerFragments[binding.viewPagerVideo.currentItem].onBackPressed()) {
                return true
            }
            if (binding.smoothInputLayout.isInputPaneOpen) {
                switchInputState(0)
                return true
            }
            if (binding.relativeLayoutBottomClose.isVisible) {
                binding.relativeLayoutMicOptionCancel.callOnClick()
                return true
            }
            if (binding.relativeLayoutMicContainer.isVisible) {
                binding.linearLayoutMicOptionCancel.callOnClick()
                return true
            }
            if (binding.constraintLayoutMoreInfo.visibility == View.VISIBLE) {
                binding.linearLayoutRoomName.callOnClick()
                return true
            }
            // Both hide-decoration landscape states return to the decorated big-video state, not
            // to the list state, so one back press restores the decoration before another one
            // leaves landscape.
            if (binding.constraintLayout.currentState==R.id.constraint_landscape_video_big_hide_decoration) {
                binding.constraintLayout.transitionToState(
                    R.id.constraint_landscape_video_big
                )
                return true
            }
            if (binding.constraintLayout.currentState==R.id.constraint_landscape_video_list_hide_decoration) {
                binding.constraintLayout.transitionToState(
                    R.id.constraint_landscape_video_big
                )
                return true
            }
            // Landscape is left by rotating to portrait instead of closing, so the screen is only
            // exited from portrait.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                configToPortrait(true)
                return true
            }
            val authFloatwinsow = FengSettings.getAuthFloatwinsow()
            // The permission prompt is offered at most once per flag cycle:
            // mFirstApplyFloatPermission is cleared before asking, so a second back press goes on
            // to the base handler even if the user ignored the prompt. Requires
            // mFloatWindowManager to be set whenever the flag is true.
            if (mFirstApplyFloatPermission && !mFloatWindowManager!!.checkPermission(requireContext()) &&
                !authFloatwinsow &&
                FengSettings.getFloatwinsowSwitch()) {
                mFirstApplyFloatPermission = false
                mWaitFloatPermission = false
                // On refusal the back press is replayed through the activity's dispatcher so the
                // user still leaves; the activity check avoids requireActivity throwing after the
                // fragment detached while the dialog was up.
                mFloatWindowManager!!.applyPermission(requireContext()) { granted ->
                    if (!granted) {
                        mWaitFloatPermission = false
                        if (activity != null) {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    } else {
                        mWaitFloatPermission = true
                    }
                }
                return true
            }
            // Reached only on a plain exit, so any pending wait for permission is dropped.
            mWaitFloatPermission = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onBackPressed()
    }

    @Subscribe
    fun subscribeEvent(event: FirstEvent) {
        if (event.getmMsg() == "FINISHMAINACTIVITY_ACTION") {
            requireActivity().finish()
        }
    }

}
