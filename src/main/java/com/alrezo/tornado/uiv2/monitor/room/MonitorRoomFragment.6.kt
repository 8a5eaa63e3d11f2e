package com.alrezo.tornado.uiv2.monitor.room

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import androidx.transition.TransitionManager
import carbon.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import com.lornera.myktx.compatString
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel
import com.alrezo.tornado.presenter.GetDingChuangDetialpresenter
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.monitor.common.MonitorPlayerFragment
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.behavior.SecondFloorBehavior
import com.alrezo.tornado.utils.manager.floatwindow.FloatWindowManager
import com.alrezo.tornado.web.WebViewActivity

class MonitorRoomFragment : BaseFragmentWithBackHandle(), TextWatcher {

    companion object {
        private const val ARG_KEY_ID = "see_window_key_id"

        private const val ARG_MERCHANT_ID = "merchant_id"

        @JvmStatic
        fun newInstance(seeWindowKeyID: Int, merchantID: Int) =
            MonitorRoomFragment().apply {
                // Both ids are stored as ints under fixed keys, so whatever reads them back must
                // use the same keys and types.
                arguments = Bundle().apply {
                    putInt(ARG_KEY_ID, seeWindowKeyID)
                    putInt(ARG_MERCHANT_ID, merchantID)
                }
            }
    }

    private var mSecondFloorBehavior: SecondFloorBehavior? = null

    private var mKeyID: Int = 0

    private var mFirstApplyFloatPermission = false

    private var mFloatWindowManager: FloatWindowManager? = null

    private var getDingChuangDetialpresenter : GetDingChuangDetialpresenter? = null

    var reloadClick = View.OnClickListener {
        binding.textViewReLoad.visibility = View.GONE
        binding.processBarInit.visibility = View.VISIBLE
        // The spinner is shown before the request so the reload text and the spinner never appear
        // together. The first argument is always 0.
        getDingChuangDetialpresenter!!.getDingChuangDetial(0,mKeyID)
    }

    var toggleVideoContainer = View.OnClickListener {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // A translationY of exactly 0 marks the video container as being in its resting spot,
            // so this click animates it away; any other value animates it back to 0, which makes
            // the handler a toggle.
            if (binding.relativeLayoutVideoContainer.translationY == 0f) {
                ViewAnimator.animate(binding.relativeLayoutVideoContainer)
                    .translationY(0f, -ScreenUtils.dp2px(78f))
                    .andAnimate(binding.relativeLayoutHandle)
                    .translationY(0f, -ScreenUtils.dp2px(78f))
                    .height(ScreenUtils.dp2px(16f),ScreenUtils.dp2px(24f))
                    .andAnimate(binding.imageViewHandle)
                    .rotation(0f)
                    .andAnimate(binding.textViewMonitorName)
                    .translationY(ScreenUtils.dp2px(48f), 0f)
                    .andAnimate(binding.magicIndicator)
                    .translationY(ScreenUtils.dp2px(48f), 0f)
                    .duration(500)
                    .onStart {
                        // The delayed transition has to begin before the margins change so the
                        // chat list and the someone-entered banner slide into place instead of
                        // jumping.
                        TransitionManager.beginDelayedTransition(binding.relativeLayoutChat)
                        val params = binding.recyclerViewChat.layoutParams as RelativeLayout.LayoutParams
                        // With the video raised by 78dp, the chat top margin drops from 110dp to
                        // 40dp (110 - 40 = 70), and the banner below drops from 102dp to 32dp by
                        // the same 70dp.
                        params.setMargins(0, ScreenUtils.dp2px(40f).toInt(), 0, 0)
                        binding.recyclerViewChat.layoutParams = params

                        val paramsSomeoneEnter = binding.textViewSomeoneEnter.layoutParams as RelativeLayout.LayoutParams
                        paramsSomeoneEnter.setMargins(0, ScreenUtils.dp2px(32f).toInt(), 0, 0)
                        binding.textViewSomeoneEnter.layoutParams = paramsSomeoneEnter
                    }
                    .start()
            } else {
                ViewAnimator.animate(binding.relativeLayoutVideoContainer)
                    .translationY(-ScreenUtils.dp2px(78f), 0f)
                    .andAnimate(binding.relativeLayoutHandle)
                    .translationY(-ScreenUtils.dp2px(78f), 0f)
                    .height(ScreenUtils.dp2px(24f),ScreenUtils.dp2px(16f))
                    .andAnimate(binding.imageViewHandle)
                    .rotation(180f)
                    .andAnimate(binding.textViewMonitorName)
                    .translationY(0f, ScreenUtils.dp2px(48f))
                    .andAnimate(binding.magicIndicator)
                    .translationY(0f, ScreenUtils.dp2px(48f))
                    .duration(500)
                    .onStart {
                        // These margins undo the collapsed state: 110dp for the chat list and
                        // 102dp for the banner, so the banner stays 8dp above the list top in both
                        // states.
                        TransitionManager.beginDelayedTransition(binding.relativeLayoutChat)
                        val params = binding.recyclerViewChat.layoutParams as RelativeLayout.LayoutParams
                        params.setMargins(0, ScreenUtils.dp2px(110f).toInt(), 0, 0)
                        binding.recyclerViewChat.layoutParams = params

                        val paramsSomeoneEnter = binding.textViewSomeoneEnter.layoutParams as RelativeLayout.LayoutParams
                        paramsSomeoneEnter.setMargins(0, ScreenUtils.dp2px(102f).toInt(), 0, 0)
                        binding.textViewSomeoneEnter.layoutParams = paramsSomeoneEnter
                    }
                    .start()
            }
        } else {
            // In landscape the container and handle move down (78dp and 62dp) instead of up, and
            // the chat margins are left alone because no onStart block adjusts them here.
            if (binding.relativeLayoutVideoContainer.translationY == 0f) {
                ViewAnimator.animate(binding.relativeLayoutVideoContainer)
                    .translationY(0f, ScreenUtils.dp2px(78f))
                    .andAnimate(binding.relativeLayoutHandle)
                    .translationY(0f, ScreenUtils.dp2px(62f))
                    .height(ScreenUtils.dp2px(16f),ScreenUtils.dp2px(32f))
                    .andAnimate(binding.imageViewHandle)
                    .rotation(180f)
                    .andAnimate(binding.textViewMonitorName)
                    .translationY(ScreenUtils.dp2px(48f), 0f)
                    .andAnimate(binding.magicIndicator)
                    .translationY(ScreenUtils.dp2px(48f), 0f)
                    .duration(500)
                    .start()
            } else {
                ViewAnimator.animate(binding.relativeLayoutVideoContainer)
                    .translationY(ScreenUtils.dp2px(78f), 0f)
                    .andAnimate(binding.relativeLayoutHandle)
                    .translationY(ScreenUtils.dp2px(62f), 0f)
                    .height(ScreenUtils.dp2px(32f),ScreenUtils.dp2px(16f))
                    .andAnimate(binding.imageViewHandle)
                    .rotation(0f)
                    .andAnimate(binding.textViewMonitorName)
                    .translationY(0f, ScreenUtils.dp2px(48f))
                    .andAnimate(binding.magicIndicator)
                    .translationY(0f, ScreenUtils.dp2px(48f))
                    .duration(500)
                    .start()
            }
        }
    }

    private val openWebLink = View.OnClickListener {
        // Clicks pass through only while the scrolling text is visible.
        if (binding.scrollTextView.visibility != View.VISIBLE) return@OnClickListener
        // A non-empty webUrl opens directly. Otherwise the data page URL is built from device
        // fields, with each null or empty field passed as "" so the template never receives null.
        if(!(viewModel.contentModel.value as DingchuangDetailContentModel).webUrl.isNullOrEmpty()){
            startActivity(
                WebViewActivity.newIntent(
                    requireContext(),
                    (viewModel.contentModel.value as DingchuangDetailContentModel).webUrl
                )
            )
        }else{
            // no web url: open the device data page built from the device fields
            startActivity(
                WebViewActivity.newIntent(
                    requireContext(),
                    (compatString(
                        this,
                        R.string.airag_data_url,
                        if ("3.6.6".contains("beta") && FengSettings.buildUrlType != 1) { ":8888" } else {""},
                        if ((viewModel.contentModel.value as DingchuangDetailContentModel).airagDeviceId.isNullOrEmpty()   ) { "" }else{(viewModel.contentModel.value as DingchuangDetailContentModel).airagDeviceId},
                        if ((viewModel.contentModel.value as DingchuangDetailContentModel).ycProductKey.isNullOrEmpty()) { "" }else{(viewModel.contentModel.value as DingchuangDetailContentModel).ycProductKey},
                        if ((viewModel.contentModel.value as DingchuangDetailContentModel).ycDeviceSn.isNullOrEmpty()   ) { "" }else{(viewModel.contentModel.value as DingchuangDetailContentModel).ycDeviceSn},
                        if ((viewModel.contentModel.value as DingchuangDetailContentModel).areaId.isNullOrEmpty()        ) { "" }else{(viewModel.contentModel.value as DingchuangDetailContentModel).areaId},
                        if ((viewModel.contentModel.value as DingchuangDetailContentModel).concentrator.isNullOrEmpty()   ) { "" }else{(viewModel.contentModel.value as DingchuangDetailContentModel).concentrator}
                    ))
                )
            )
        }
    }

    private val clickScrollTextMask = View.OnClickListener {
        // Taps on the text are forwarded to the mask view, so both run the same handler.
        binding.viewScrollTextViewMask.callOnClick()
    }

    val playerFragments: MutableList<MonitorPlayerFragment> = mutableListOf()

    private var mWaitFloatPermission = false

    private fun setCurrentPage(page: Int) {
        binding.viewPagerVideo.currentItem = page
    }

    var goBack = View.OnClickListener {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    val exitIfVisible = View.OnClickListener {
        // Clicks only count once the exit icon is fully shown, so a tap while it is hidden or
        // fading in does nothing.
        if (binding.imageViewExit.visibility == View.VISIBLE && binding.imageViewExit.alpha == 1f) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    var enterSecondFloor = View.OnClickListener {
        // This throws if the behavior has not been attached yet.
        mSecondFloorBehavior!!.enterSecondFloor()
    }

    private var toggleMute = View.OnClickListener {
        // The view tag holds the current icon name, and that tag is the only mute state this
        // handler reads, so the tag and the icon it names must change together.
        if (binding.imageViewMute.getTag() == "ic_baseline_volume_up_24") {
            FengSettings.suYuanMonitorMute.setValue(true)
            binding.imageViewMute.setTag("ic_baseline_volume_off_24")

            Glide.with(binding.imageViewMute)
                .load(R.drawable.ic_baseline_volume_off_24)
                .into(binding.imageViewMute)
        } else {
            FengSettings.suYuanMonitorMute.setValue(false)
            binding.imageViewMute.setTag("ic_baseline_volume_up_24")

            Glide.with(binding.imageViewMute)
                .load(R.drawable.ic_baseline_volume_up_24)
                .into(binding.imageViewMute)
            // The volume check runs only when unmuting, because a low-volume hint means nothing
            // while muted.
            checkAndShowLowVolumeTip()
        }
    }

    val pauseCurrentPlayer = View.OnClickListener {
        val currentPage: Int = binding.viewPagerVideo.currentItem
        // The current ViewPager page is used as an index into playerFragments, so the list must
        // hold one fragment per page in page order.
        playerFragments[currentPage].onPause()
        binding.imageViewMute.visibility = View.GONE
        binding.imageViewAllList.visibility = View.GONE
    }

    private val applyFloatPermission = View.OnClickListener {
        try {
            // Turning the float window switch on and clearing the auth flag happens before the
            // permission check, so both settings stay changed even if the user then denies
            // permission.
            FengSettings.floatwinsowSwitch = true
            FengSettings.authFloatwinsow = false
            if (!mFloatWindowManager!!.checkPermission(requireContext())) {
                // A true callback means the grant is pending outside the app, so the fragment
                // stays open and records that it is waiting. A false callback leaves the room
                // right away.
                mFloatWindowManager!!.applyPermission(requireContext()) { wait ->
                    if (wait) {
                        this@MonitorRoomFragment.mWaitFloatPermission = true
                    } else {
                        mFirstApplyFloatPermission = false
                        // The callback may arrive after the fragment has been detached, and
                        // requireActivity would throw then, so the activity is checked first.
                        if (activity != null) {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            } else {
                // If permission is already granted, the room closes at once, presumably so the
                // float window can take over.
                mFirstApplyFloatPermission = false
                if (activity != null) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        } catch (e: Exception) {
            // Any exception from the permission flow is only printed, and the fragment stays as it
            // is.
            e.printStackTrace()
        }
    }

    val requireLogin = View.OnClickListener{
        // Logged-out users are sent to login with request code 1025. Logged-in users get a
        // different toast depending on whether TIM has finished logging in.
        if (!FengSettings.isLogin) {
            ToastUtil.showToast("请先登录")
            startActivityForResult(LoginV2Activity.newIntent(requireContext(), 0), 1025)
        } else if (FengSettings.isLoginTIM) {
            ToastUtil.showToast("敬请期待")
        } else {
            ToastUtil.showToast("正在初始化好友信息，请稍后")
        }
    }

}
