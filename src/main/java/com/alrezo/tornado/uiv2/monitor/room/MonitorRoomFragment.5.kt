package com.alrezo.tornado.uiv2.monitor.room

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.OrientationEventListener
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.binaryfork.spanny.Spanny
import com.github.florent37.viewanimator.ViewAnimator
import com.gyf.immersionbar.ImmersionBar
import com.lornera.myktx.TAG
import com.lornera.myktx.compatColor
import com.alrezo.tornado.R
import com.alrezo.tornado.adapter.uiv2.OneScreenMonitorBRVAHAdapter
import com.alrezo.tornado.model.bean.DingchuangDetail.MonitorListModel
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.uiv2.monitor.common.MonitorPlayerFragment
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.span.ShadowSpan
import com.alrezo.tornado.utils.viewpager2.ViewPager2Helper
import com.alrezo.tornado.view.MyLoadingDialog
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.random.Random

import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator

class MonitorRoomFragment : BaseFragmentWithBackHandle(), TextWatcher {

    private val handler = Handler(Looper.getMainLooper())

    val playerFragments = mutableListOf<MonitorPlayerFragment>()
    private var mCircleNavigator: CircleNavigator? = null

    var mEnterAnimator: ViewAnimator? = null

    var mLinearLayoutManager: LinearLayoutManager? = null

    var mMyLoadingDialog: MyLoadingDialog? = null

    private var mOneScreenMonitorBRVAHAdapter: OneScreenMonitorBRVAHAdapter? = null

    private var mOrientationEventListener: OrientationEventListener? = null

    private var mLockOrientation = 0

    private var mMerchantID = 0
    private var mKeyID = 0

    companion object {
        @JvmStatic
        fun newInstance(seeWindowKeyID: Int, merchantID: Int): MonitorRoomFragment {
            val bundle = Bundle()
            bundle.putInt("see_window_key_id", seeWindowKeyID)
            bundle.putInt("merchant_id", merchantID)
            val fragment = MonitorRoomFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Runs 600 ms after a page settles, so a fast swipe only syncs the list once. Everything sits
     * in runCatching, so a missing adapter or a detached binding ends the sync quietly instead of
     * crashing.
     */
    private val mRunnableOnPageChange = Runnable {
        val position = binding.viewPagerVideo.currentItem
        runCatching {
            val layoutManager =
                binding.recyclerViewVideo.layoutManager as LinearLayoutManager?
            if (layoutManager != null) {/*可见的所有item*/
                val firstCompletelyVisibleItemPosition: Int =
                    layoutManager.findFirstCompletelyVisibleItemPosition()   //可见范围内第一个条目
                val lastCompletelyVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()//可见范围内最后一个条目

                // Adapter positions count header views first, so pager page p is list row p +
                // headerLayoutCount. With one header, page 2 is row 3.
                val index =
                    position + mOneScreenMonitorBRVAHAdapter!!.headerLayoutCount

                // Scrolls only when the target row is not fully visible. Scrolling on every page
                // change would jerk a list that already shows the row.
                if (firstCompletelyVisibleItemPosition > index || index > lastCompletelyVisibleItemPosition) {
                    binding.recyclerViewVideo.smoothScrollToPosition(index)
                }
            }
            // Posted so the row lookup runs after the scroll above has laid out. Before that,
            // getViewByPosition can return null for a row that was off screen.
            binding.recyclerViewVideo.post {
                for (i in 0 until mOneScreenMonitorBRVAHAdapter!!.data.size) {
                    val item = mOneScreenMonitorBRVAHAdapter!!.data[i] as MonitorListModel
                    if (i == position) {
                        // A row already marked as chosen is left alone, so its click handler is
                        // not fired a second time.
                        if (item.isLocalChoose) {
                            break
                        }
                        // Selection goes through the row mask's click handler, which keeps list
                        // and pager in step with one code path. If the row view is still missing,
                        // the !! throws, is caught, and the row is simply not highlighted.
                        try {
                            mOneScreenMonitorBRVAHAdapter!!.getViewByPosition(
                                position + mOneScreenMonitorBRVAHAdapter!!.headerLayoutCount,
                                R.id.view_mask
                            )!!.callOnClick()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        break
                    }
                }
            }
        }
    }

    // Switches the video pager to the clicked indicator page
    private fun onItemClick(index: Int) {
        // Returns early when the page is already showing, so onResume is not sent again to a
        // player that is running.
        if (binding.viewPagerVideo.currentItem == index) {
            return
        }
        binding.viewPagerVideo.currentItem = index
        // The player fragment is resumed by hand after the jump. The call assumes playerFragments
        // has an entry for every indicator circle.
        playerFragments[index].onResume()
    }

    // Keeps the info panel below the top gradient
    private fun updateMoreInfoPadding() {
        // Can be called from posted or delayed work after the view is gone. Touching binding then
        // would fail.
        if (view == null) {
            return
        }
        // Top padding is 16 dp plus the gradient's current height. Called before layout, that
        // height is 0 and only the 16 dp applies.
        binding.constraintLayoutMoreInfo.setPadding(
            0,
            ScreenUtils.dp2px(16f).toInt() + binding.viewTopGradient.height,
            0,
            0
        )
    }

    // Pins the toolbar content to its measured height
    private fun fixToolbarHeight() {
        if (view == null) {
            return
        }
        // Writes the measured height back as a fixed value, so later content changes cannot resize
        // the toolbar. It only works after a layout pass.
        binding.linearLayoutInToolbar.layoutParams.height = binding.linearLayoutInToolbar.height
    }

    fun onSomeoneJoinGroup(name: String) {
        val spanny = Spanny(name)
            .append("进入房间", ForegroundColorSpan(compatColor(R.color.transparency_80)))
        binding.textViewSomeoneEnter.text = spanny
        // Screen width as a float, so the fractions below are not cut down by integer division.
        val width = ScreenUtils.getWidth(requireContext()) * 1f
        // Reset to the start before a new run, so a banner that was cut short does not begin from
        // where the last one stopped.
        binding.textViewSomeoneEnter.translationX = 0f
        binding.textViewSomeoneEnter.alpha = 0f
        binding.textViewSomeoneEnter.requestLayout()
        // Slide in, drift across, then slide out to the right
        mEnterAnimator = ViewAnimator.animate(binding.textViewSomeoneEnter).fadeIn()
            .translationX(width / 2f - binding.textViewSomeoneEnter.width)
            .interpolator(DecelerateInterpolator()).duration(500)
            .thenAnimate(binding.textViewSomeoneEnter)
            .translationX(width / 3f * 2f - binding.textViewSomeoneEnter.width)
            .interpolator(LinearInterpolator()).duration(1500)
            .thenAnimate(binding.textViewSomeoneEnter).fadeOut()
            .translationX(width + binding.textViewSomeoneEnter.width)
            .interpolator(AccelerateInterpolator()).duration(500)
            .onStop {
                // onStop can fire after the view is destroyed. runCatching keeps the reset from
                // crashing, and the field is cleared either way.
                runCatching {
                    binding.textViewSomeoneEnter.alpha = 0f
                }
                mEnterAnimator = null
            }
            .start()
    }


    private fun initView() {

        initSecondFloor()

        binding.textViewReLoad.setOnClickListener {
            runCatching {
                // Posted so the check reads visibility after pending layout changes. GONE means
                // the room content has not been shown yet, so a reload would double an ongoing
                // load.
                requireView().post {
                    if (binding.constraintLayout.visibility == View.GONE) {
                        MyToastUtil.showToast("正在加载")
                    } else {
                        viewModel.getContent(mKeyID, mMerchantID)
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
        // Kept hidden until content arrives. The reload handler above treats GONE as still
        // loading.
        binding.constraintLayout.visibility = View.GONE

        mMyLoadingDialog = MyLoadingDialog(requireContext(), true, false)

        binding.linearLayoutToolbarHint.apply {
            // Pads the hint bar by the status bar height so its content clears the bar in
            // immersive mode.
            setPadding(0, ImmersionBar.getStatusBarHeight(this@MonitorRoomFragment), 0, 0)
        }
        binding.bottomView.apply {
            layoutParams = layoutParams.apply {
                // The bottom spacer takes the navigation bar height, so content stays above the
                // navigation buttons.
                height = ImmersionBar.getNavigationBarHeight(requireContext())
            }
        }

        binding.linearLayoutInToolbar.layoutParams.width = ScreenUtils.getWidth(requireContext())
        // The spacer is half the screen width plus 36 dp. On a 1080 px screen at density 3, that
        // is 540 + 108 = 648 px.
        binding.spacerLocation.layoutParams.width =
            ScreenUtils.getWidth(requireContext()) / 2 + ScreenUtils.dp2px(36f).toInt()


        // Real height includes the system bars, so the container and backgrounds cover the whole
        // display behind the immersive bars.
        binding.relativeLayoutInContainer.layoutParams.height =
            ScreenUtils.getRealHeight(requireContext())

        binding.imageViewBgStatic.layoutParams.height = ScreenUtils.getRealHeight(requireContext())
        binding.blurView.layoutParams.height = ScreenUtils.getRealHeight(requireContext())


        binding.spacerStatusBar.layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        binding.spacerStatusBarLeft.layoutParams.width = ImmersionBar.getStatusBarHeight(this)
        binding.spacerStatusBarRight.layoutParams.width = ImmersionBar.getStatusBarHeight(this)

        binding.viewPagerVideo.adapter = MonitorRoomInitView3Adapter(this@MonitorRoomFragment)
        // Keeps one neighbouring player page alive on each side, which limits how many video
        // players run at once.
        binding.viewPagerVideo.offscreenPageLimit = 1
        binding.viewPagerVideo.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reads monitorList[position] with !!. This requires the content to be loaded and
                // the list to match the pager's page count.
                binding.textViewMonitorName.text =
                    Spanny(
                        viewModel.contentModel.value!!.monitorList[position].monitoringName,
                        ShadowSpan(
                            1f,
                            1f,
                            1f,
                            compatColor(R.color.black_v1)
                        )
                    )
                // Drops any pending sync before scheduling a new one. This debounces the runnable
                // above to the last page selected.
                handler.removeCallbacks(mRunnableOnPageChange)
                handler.postDelayed(mRunnableOnPageChange, 600)
            }
        })

        binding.run {


            binding.relativeLayoutHandle.setOnClickListener {
                runCatching {
                    if (!viewModel.isLoginLiveData.value!!) {
                        showLoginHint()
                    } else {
                        val popupToolsMoreDialog =
                            PopupToolsMoreDialog(
                                requireContext()
                            )

                        popupToolsMoreDialog.show()
                        // Attributes are set after show(), once the dialog window exists. The
                        // popup is anchored at the left edge, directly under the clicked view's
                        // on-screen bottom, with no dimming.
                        popupToolsMoreDialog.dialogWindow.attributes =
                            popupToolsMoreDialog.dialogWindow.attributes.apply {

                                gravity = Gravity.TOP or Gravity.START
                                dimAmount = 0F
                                val rect = Rect()
                                it.getGlobalVisibleRect(rect)
                                x = 0
                                y = rect.bottom
                            }
                    }
                }
            }

            viewScrollTextViewMask.setOnClickListener {
                scrollTextView.setText(
                    listOf(
                        "a",
                        "b",
                        "c",
                        "d",
                        "e",
                        "f"
                    )[Random.nextInt(4)]
                )
            }

            imageViewThings.setImageResource(R.drawable.owl_20210812)
            imageViewThings.setOnClickListener {
                showCartSheetDialog()
            }
            mCircleNavigator = CircleNavigator(requireContext()).apply {
                // The circle count is read once, here. Fragments added to playerFragments later
                // are not reflected in the indicator.
                circleCount = playerFragments.size
                circleColor = Color.WHITE
                setCircleClickListener {
                    onItemClick(it)
                }
            }
            magicIndicator.navigator = mCircleNavigator
            // Ties indicator and pager together, so swipes move the circles. Clicks go through
            // onItemClick.
            ViewPager2Helper.bind(magicIndicator, viewPagerVideo)
            imageViewCloesHint.setOnClickListener {
                constraintLayoutMoreInfo.visibility = View.GONE
                renewCheckHideUiTimer()
            }

            imageViewExit.setOnClickListener {

                constraintLayout.visibility = View.GONE

                relativeLayoutInContainer.visibility = View.GONE
                requireActivity().finish()
            }

            initMonitorMute()

            imageViewSecondFloor.setOnClickListener {
                constraintLayout.transitionToEnd()
                mSuperTextView3S.fastAnimEnd()
            }
            imageViewMute.setOnClickListener {
                // The tag holds the current sound state. A null tag counts as muted, so the first
                // tap turns sound on.
                if (binding.imageViewMute.tag == true) {
                    /**静音*/
                    mSPlayerCachePreload4!!.isActivated = false
                    binding.imageViewMute.tag = false
                    binding.imageViewMute.setImageResource(R.drawable.ic_live_play_horn_open_v2)
                } else {
                    /**打开声音*/
                    mSPlayerCachePreload4!!.isActivated = true
                    // Stop then start restarts playback, so the unmuted player begins from a fresh
                    // state.
                    mSPlayerCachePreload4!!.stop()
                    mSPlayerCachePreload4!!.start()
                    binding.imageViewMute.tag = true
                    binding.imageViewMute.setImageResource(R.drawable.ic_live_play_horn_close_v2)
                }
            }

            imageViewAllList.setOnClickListener {
                binding.run {

                    if (constraintLayout.currentState == R.id.defaultStart) {


                        // Each view's visibility is saved into its tag only when the tag is empty.
                        // Repeated opens therefore keep the value from before the first hide,
                        // which the else branch restores.
                        if (mTextViewDebug.tag == null)
                            mTextViewDebug.tag = mTextViewDebug.visibility
                        if (textViewHint.tag == null)
                            textViewHint.tag = textViewHint.visibility
                        if (frameLayoutNotice.tag == null)
                            frameLayoutNotice.tag = frameLayoutNotice.visibility

                        mTextViewDebug.visibility = View.INVISIBLE
                        textViewHint.visibility = View.INVISIBLE
                        frameLayoutNotice.visibility = View.INVISIBLE

                        constraintLayout.transitionToEnd()
                        // Jumps straight to a row, never above the headers, then smooth-scrolls to
                        // the selected monitor. The jump keeps the smooth scroll short.
                        recyclerViewVideo.scrollToPosition(
                            max(
                                mLinearLayoutManager!!.findLastCompletelyVisibleItemPosition(),
                                mOneScreenMonitorBRVAHAdapter?.headerLayoutCount ?: 0
                            )
                        )
                        mOneScreenMonitorBRVAHAdapter?.let { adapter ->
                            val index =
                                adapter.data.indexOfFirst { it as MonitorListModel? == viewModel.currentSelectedMonitorRightNow.value }
                            // If no entry matches, indexOfFirst returns -1. The target then
                            // becomes headerLayoutCount - 1, which is the last header row.
                            recyclerViewVideo.smoothScrollToPosition(index + adapter.headerLayoutCount)
                        }
                        fastAnimEnd()
                    } else {
                        // to default

                        constraintLayout.transitionToStart()
                        startCheckHideUiTimer()

                        if (mTextViewDebug.tag != null)
                            mTextViewDebug.visibility = mTextViewDebug.tag as Int

                        if (textViewHint.tag != null)
                            textViewHint.visibility = textViewHint.tag as Int

                        if (frameLayoutNotice.tag != null)
                            frameLayoutNotice.visibility = frameLayoutNotice.tag as Int

                    }
                }
            }

            imageViewSmallVideo.setOnClickListener {
                // Only the first small video is used. With none, the else path shows an error
                // toast. Any playing video is released first in both cases.
                val smallVideoFinal = viewModel.contentModel.value?.smallVideo?.firstOrNull()

                GSYVideoPlayer.releaseAllVideos()
                smallVideoFinal?.let { model ->
                    if (model.isLiving)
                        // A live stream is opened by changing its https scheme to http and adding
                        // ".flv" to the URL.
                        PlayerManager.startUrl(
                            requireContext(),
                            "${
                                model.likCellURL.replace(
                                    "https://",
                                    "http://"
                                )
                            }.flv",
                            model.entrance, viewModel.isLoginLiveData.value!!, false
                        )
                    else
                        PlayerManager.startMp4Url(
                            requireContext(),
                            model.hangUpTheVideo,
                            model.entrance, false
                        )

                } ?: let {
                    toastSomethingWrong()
                }
            }

            imageViewInviteFriend.setOnClickListener(MonitorRoomInitView24OnClickListener())

            imageViewFullScreen.setOnClickListener {

                // Only the default state enters landscape. Any other state goes back to full
                // screen and reloads the content.
                if (constraintLayout.currentState == R.id.defaultStart) {
                    renewCheckHideUiTimer()
                    constraintLayout.transitionToState(R.id.landscape)
                    imageViewFullScreen.setImageResource(R.drawable.ic_monitor_fullscreen_exit)
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                } else {

                    actionSetFullScreen()
                    // Hands orientation back to the sensor when leaving landscape.
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    viewModel.reload()
                }
            }
        }


        mOrientationEventListener =
            object : OrientationEventListener(requireContext(), SensorManager.SENSOR_DELAY_NORMAL) {
                // Remembers the last bucket acted on (90, 180 or 270), so a steady reading does
                // not repeat the unlock. Readings outside 10..350 clear it.
                var preOrientation = 0
                override fun onOrientationChanged(orientation: Int) {
                    LLog.d(TAG, "onOrientationChanged $orientation")
                    // Returned while the device is lying flat or its angle cannot be read.
                    if (orientation == ORIENTATION_UNKNOWN) {
                        return
                    }
                    // Orientation handling runs only when a key ID is set, or when there is no
                    // positive merchant ID.
                    if (mKeyID != 0 || mMerchantID <= 0) {
                        if (orientation in 10..350) {

                            // Each bucket takes only a window of 20° around its angle, which
                            // ignores readings in between. The 180 and 270 buckets apply the same
                            // rules as this one.
                            if (orientation > 80 && orientation < 100) {
                                // 设备横屏-90度
                                if (preOrientation == 90) {
                                    return
                                }
                                preOrientation = 90


                                if (mLockOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                                    if (this@MonitorRoomFragment.activity != null) {
                                        mLockOrientation = 0
                                        configToUnspecified()
                                    }
                                }

                                // A portrait lock is released here and the rest of the handler is
                                // skipped. A sensor-landscape lock is released without returning.
                                if (mLockOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                    if (this@MonitorRoomFragment.activity != null) {
                                        mLockOrientation = 0
                                        configToUnspecified()
                                    }
                                    return
                                }
                            } else if (orientation > 170 && orientation < 190) {
                                // 设备竖屏180度
                                if (preOrientation == 180) {
                                    return
                                }
                                preOrientation = 180


                                if (mLockOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                                    if (this@MonitorRoomFragment.activity != null) {
                                        mLockOrientation = 0
                                        configToUnspecified()
                                    }
                                }

                                if (mLockOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                    if (this@MonitorRoomFragment.activity != null) {
                                        mLockOrientation = 0
                                        configToUnspecified()
                                    }
                                    return
                                }
                            } else if (orientation > 260 && orientation < 280) {
                                // 横屏 270度
                                if (preOrientation == 270) {
                                    return
                                }
                                preOrientation = 270


                                if (mLockOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                    if (this@MonitorRoomFragment.activity != null) {
                                        mLockOrientation = 0
                                        configToUnspecified()
                                    }
                                }
                            }
                        } else {
                            preOrientation = 0
                        }
                    }
                }
            }

        binding.run {


            linearLayoutRoomName.setOnClickListener {



                // Clearing the flags brings back the status and navigation bars while the info
                // panel is shown.
                requireActivity().window.decorView.systemUiVisibility = 0

                constraintLayout.visibility = View.GONE

                linearLayoutToolbarHint.visibility = View.VISIBLE

                constraintLayoutMoreInfo.visibility = View.VISIBLE
                constraintLayoutMoreInfo.transitionToEnd()

                mSuperTextView3S.fastAnimStart()


                // The auto-hide timer is stopped while the info panel is open. Closing the panel
                // restarts it.
                stopCheckHideUiTimer()
                LLog.d(TAG, "stopCheckHideUiTimer")
            }

            constraintLayoutMoreInfo.setOnClickListener {
                // A tap anywhere on the panel closes it through the close button, so the timer
                // restart also happens.
                imageViewCloesHint.performClick()
            }


            linearLayoutInviteLive.setOnClickListener(MonitrRoomInviteGoodsOnClickListener())
            textViewEnter.setOnClickListener(MonitorRoomEnterDanmuOnClickListener())

            linearLayoutAddress.setOnClickListener {
                IntentUtil.openBaiduMapNavi(
                    requireContext(),
                    viewModel.contentModel.value!!.inDoor.findFirstAttr.let {
                        it.location + it.address
                    },
                    viewModel.contentModel.value!!.startLurkingVideoMapField!!.let {
                        it.location + it.address
                    })
            }


            linearLayoutAddressNav.setOnClickListener {
                NormalListDialog(requireContext(),
                    listOf("导航").mapToArrayList {
                        DialogMenuItem(it, 0)
                    }).apply {
                    title = "选择地图"
                    setOnOperItemClickL { position, data, e ->
                        IntentUtil.openBaiduMapNavi(
                            requireContext(),
                            viewModel.contentModel.value!!.startLurkingVideoMapField!!.location!!,

                            viewModel.contentModel.value!!.startLurkingVideoMapField!!.let {
                                it.location + it.address
                            }
                        )
                    }
                }.show()
            }

            relativeLayoutMore.setOnClickListener(MonitorRoomInitView26OnClickListener())

            relativeLayoutShare.setOnClickListener {
                val monitor =
                    viewModel.contentModel.value!!.monitorList[viewPagerVideo.currentItem]

                // Start and end times are parsed and reformatted with the same hour:minute
                // pattern. liveTitle and liveDes are expected to hold those times.
                val formatStartTime = viewModel.contentModel.value!!.live.findFirstAttr.let {
                    (DateUtils.string2date(
                        it.liveTitle,
                        DateUtils.FORMAT_HOUR_MIN.toSimpleDateFormat()
                    )
                        .format(DateUtils.FORMAT_HOUR_MIN.toSimpleDateFormat()))
                }
                val formatEndTime =
                    viewModel.contentModel.value!!.live.findFirstAttr.let {
                        DateUtils.string2date(
                            it.liveDes,
                            DateUtils.FORMAT_HOUR_MIN.toSimpleDateFormat()
                        )
                            .format(DateUtils.FORMAT_HOUR_MIN.toSimpleDateFormat())
                    }

                val shareData = ShareUtil.ShareData(
                    title = viewModel.contentModel.value!!.live.findFirstAttr.latterName,
                    content = """${formatStartTime}-${formatEndTime}""",
                    imageDefault = viewModel.contentModel.value!!.picture.findFirstAttr.pictureURL,
                    toUrl = viewModel.mTvCurrentShareUrl
                )
                ShareUtil.goShareDialog(
                    requireActivity(), shareData
                )
            }

            textViewMoreMessage.setOnClickListener {

                ChatEtDialog(requireContext(), {

                    viewModel.getContent(mKeyID, mMerchantID)
                }).show(
                    childFragmentManager,
                    "MonitorChatFragment"
                )
            }


            imageViewOpenGoods.setOnClickListener(MonitorRoomInitView27OnClickListener(this@MonitorRoomFragment))

            imageViewClose.setOnClickListener {
                viewModel.currentShowAD.value = Pair(null, false)
            }
            imageViewEnterCart.setOnClickListener {

                showCartSheetDialog()
            }


            linearLayoutUserInfo.setOnClickListener {
                startActivity<StoreHomeActivity>(
                    Pair(
                        "mid",
                        viewModel.contentModel.value!!.merchantInfo.merchant.number
                    )
                )
            }

            relativeLayoutFollow.setOnClickListener {
                lifecycleScope.launch {

                    // The button text decides the action. Text containing the follow word means
                    // not yet followed, so login is checked first. Unfollowing skips the check.
                    if (textViewFollow.text.contains("关注")) {
                        requestCheckLoginFlow(loginOkListener = {
                            MonitorRoomApi.followMerch(mMerchantID, mKeyID,
                                { isCancel ->
                                    textViewFollow.text = if (isCancel == 1) "+关注" else "已关注"
                                    // The callback gives 1 when the result is not-followed. That
                                    // gets a white plus icon, and anything else gets the accent
                                    // icon.
                                    if (isCancel == 1)
                                        textViewFollow.compatDrawableStart(R.drawable.ic_ranking_plus)
                                            .apply {
                                                this?.colorFilter =
                                                    PorterDuffColorFilter(
                                                        compatColor(R.color.white),
                                                        PorterDuff.Mode.SRC_IN
                                                    )
                                            }
                                    else
                                        textViewFollow.compatDrawableStart(R.drawable.parpar_icon)
                                            .apply {
                                                this?.colorFilter =
                                                    PorterDuffColorFilter(
                                                        compatColor(R.color.accent),
                                                        PorterDuff.Mode.SRC_IN
                                                    )
                                            }
                                }, {
                                })
                        })
                    } else {
                        MonitorRoomApi.followMerch(mMerchantID, mKeyID, {
                            textViewFollow.text = "+关注"
                            textViewFollow.compatDrawableStart(R.drawable.ic_ranking_plus).apply {
                                this?.colorFilter = PorterDuffColorFilter(
                                    compatColor(R.color.white),
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                        }, { })

                    }

                }
            }

            constraintLayout.setTransitionListener(object :
                MotionLayout.TransitionListener {

                // Holds the list position from the start of each layout transition, so the list
                // can be put back there once the transition ends.
                var mLastCompletelyVisibleItemPosition = -1

                override fun onTransitionStarted(
                    motionLayout: MotionLayout,
                    startId: Int,
                    endId: Int
                ) {
                    // Skipped quietly while the layout manager is not set. The stored position
                    // then stays at its last value, and -1 before any transition.
                    runCatching {
                        mLastCompletelyVisibleItemPosition =
                            mLinearLayoutManager!!.findLastCompletelyVisibleItemPosition()
                    }
                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {

                    runCatching {   mLinearLayoutManager!!.scrollToPosition(mLastCompletelyVisibleItemPosition)}
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                }
            })

        }


        initLikeView()


        initGoodsThing()

        initChatThing()

        initImThing()

        initMock()

    }


}
