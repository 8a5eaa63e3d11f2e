package com.alrezo.tornado.uiv2.monitor.room

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.TextWatcher
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.raldazo.im.JIM
import com.raldazo.im.JIMConst
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.GetMessageOptions
import com.lornera.app.http.model.jim.JimCallbackMessageData
import com.lornera.app.http.sse.SampleSSE
import com.lornera.jim.listener.DefMessageListener
import com.lornera.myktx.TAG
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.lifeLaunchSafely
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.uiv2.home.commodity.twofloor.TwoFloorFragment
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.behavior.SecondFloorBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import kotlin.math.max

class MonitorRoomFragment : BaseFragmentWithBackHandle(), TextWatcher {

    private var mKeyID: Int = 0
    private lateinit var mTwoFloorFragment: TwoFloorFragment
    private var localJimGroupId: String? = null
    var sse: SampleSSE<JimCallbackMessageData>? = null
    var messageListener: DefMessageListener? = null
    private var mSecondFloorBehavior: SecondFloorBehavior? = null

    lateinit var conversation: Conversation

    /**
     * Returns at once when mKeyID is 0, so no group join or message stream is attempted in that
     * case.
     */
    private suspend fun waitJoinJimGroup() {
        if (mKeyID == 0) return
        val result = viewModel.jimGroupDingchuangWithJoinGroup(mKeyID)
        result.exceptionOrNull()?.let {
            LLog.d(TAG, "获取群信息失败")
            // The message stream is only opened for a logged-out user and only once; the sse null
            // check keeps a repeated failure from starting a second stream.
            if (!FengSettings.isLogin() && sse == null) {
                lifeLaunchSafely {
                    val url = "https://api.shop.example/jim/group-messages-for-dingchuang?keyId=$mKeyID"
                    sse = withContext(Dispatchers.IO) {
                        newSampleSse<JimCallbackMessageData>(url = url, {
                            // This callback closes the stream once the user has logged in and sets
                            // tryWhenFailure to false first; while still logged out it retries the
                            // group join instead.
                            if (FengSettings.isLogin()) {
                                it.tryWhenFailure = false
                                it.cancel()
                            } else {
                                this@MonitorRoomFragment.lifeLaunchSafely {
                                    waitJoinJimGroup()
                                }
                            }
                        }, lifecycleOwner = this@MonitorRoomFragment)
                    }
                    // Collection suspends this coroutine for as long as the stream emits, so
                    // nothing placed after it runs until the flow ends.
                    sse?.eventFlow?.filterNotNull()?.collect(MonitorRoomEventCollector(this@MonitorRoomFragment, this))
                }
            }
        }
        if (result.isSuccess) {
            (result.getOrNull())?.let { jimGroupInfo ->
                localJimGroupId = jimGroupInfo.groupId
                conversation =
                    Conversation(Conversation.ConversationType.GROUP, jimGroupInfo.groupId)
                // History is pulled only while no messageListener is set, so a later successful
                // join does not load the same messages a second time.
                if (messageListener == null) {
                    JIM.getInstance().messageManager.getMessages(
                        conversation,
                        JIMConst.PullDirection.OLDER,
                        GetMessageOptions().apply {
                            // Loads at most 100 older messages; max(0L, 0L) is 0, so startTime is
                            // 0.
                            count = 100
                            startTime = max(0L, 0L)
                        }
                    ) { list, _, _, _ ->
                        lifeLaunch {
                           loadGroupMessages(list, this@MonitorRoomFragment, jimGroupInfo)
                        }
                    }
                }
            } ?: run {
                LLog.d(TAG, "获取群信息失败")
            }
        }
    }

    private fun initSecondFloor() {
        val layoutParams =
            (binding.frameLayoutTwoFloor.layoutParams as CoordinatorLayout.LayoutParams)
        mSecondFloorBehavior = layoutParams.behavior as SecondFloorBehavior?
        if (mSecondFloorBehavior != null) {
            // 设置起始拦截距离比例
            mSecondFloorBehavior?.startInterceptDistance = 1.0f
            // 设置触发二楼的距离
            mSecondFloorBehavior?.minTriggerDistance = ScreenUtils.dp2px(140f).toFloat()
            // 设置进入二楼之前的回调
            mSecondFloorBehavior?.setOnBeforeEnterSecondFloorListener {
                // 二楼页面须已初始化
                mTwoFloorFragment
                true
            }
            // 设置 sfb 拖动状态的改变
            mSecondFloorBehavior?.setOnStateChangeListener { state ->
                when (state) {
                    // State 5 puts orientation back to unspecified and state 3 locks the current
                    // orientation to its sensor variant, so dragging between floors cannot rotate
                    // the screen midway.
                    5 -> {
                        configToUnspecified()
                    }
                    3 -> {
                        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            requireActivity().requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        } else {
                            requireActivity().requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        }
                    }
                }
            }
            // 设置一楼的布局监听（下拉过程）
            mSecondFloorBehavior?.setOnFirstFloorLayout(object : SecondFloorBehavior.OnFirstFloorLayout {
                var offset = ScreenUtils.dp2px(140f)
                override fun onLayout(translationY: Float) {
                    val percent =
                        1.0f - Math.min(1.0f, translationY / offset)
                    binding.textViewHalfFloorTip.text =
                        if (percent == 0.0f) "松手即可上二楼" else "继续下拉上二楼"
                }
            })
        }
    }

    private fun initMock() {
        // A positive mKeyID means a real room, so the mock layout is skipped; otherwise the social
        // and fullscreen controls are hidden and the mock tip is shown.
        if (mKeyID > 0) return
        binding.relativeLayoutFollow.isVisible = false
        binding.textViewViewNumber.isVisible = false
        binding.linearLayoutFansAndView.isVisible = false
        binding.imageViewMute.isVisible = false
        binding.imageViewInviteFriend.isVisible = false
        binding.imageViewFullScreen.isVisible = false
        binding.textViewMockTip.isVisible = true
    }

    private fun initMonitorMute() {
        if (FengSettings.getSuYuanMonitorMute().value == true) {
            // The tag records which icon is on display, so the current mute state can be read back
            // from the view.
            binding.imageViewMute.tag = "ic_baseline_volume_off_24"
            Glide.with(binding.imageViewMute).load(R.drawable.ic_baseline_volume_off_24)
                .into(binding.imageViewMute)
        } else {
            binding.imageViewMute.tag = "ic_baseline_volume_up_24"
            Glide.with(binding.imageViewMute).load(R.drawable.ic_baseline_volume_up_24)
                .into(binding.imageViewMute)
        }
    }

    fun messageListener(): DefMessageListener = MonitorRoomMessageListener(this)

    /**
     * 配置为竖屏
     * [reset] 是否一段时间后重置为默认
     */
    fun configToPortrait(reset: Boolean) {
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT && activity != null) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            if (reset) {
                // When reset is true, rotation is freed again after 1500 ms, and only if the
                // portrait request was actually made.
                binding.constraintLayout.postDelayed({
                    configToUnspecified()
                }, 1500)
            }
        }
    }

    /**
     * 配置为默认（活动中设置）
     */
    fun configToUnspecified() {
        if (isAdded) {
            // Orientation is not freed while the behavior state is 4, nor when mKeyID is not
            // positive. The !! throws if initSecondFloor has not found a SecondFloorBehavior.
            if (mSecondFloorBehavior!!.state != 4 && resources.configuration.orientation != Configuration.ORIENTATION_UNDEFINED && activity != null && mKeyID > 0) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }
}
