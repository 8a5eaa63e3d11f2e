package com.alrezo.tornado.uiv2.monitor.room

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import carbon.widget.RelativeLayout
import com.drake.brv.utils.bindingAdapter
import com.github.florent37.viewanimator.ViewAnimator
import com.lornera.jim.listener.DefMessageListener
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.presenter.FollowSuyuanRoomPresenter
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity
import com.alrezo.tornado.ui.main.mine.buyer.shopcar.ShoppingCartActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.monitor.common.MonitorPlayerFragment
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ThirdMapUtil
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class MonitorRoomFragment : BaseFragmentWithBackHandle(), TextWatcher {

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

    private var mLockOrientation = 0

    var mFollowSuyuanRoomPresenter: FollowSuyuanRoomPresenter? = null

    var messageListener: DefMessageListener? = null

    override fun initView() {
        binding.imageViewRotation.setOnClickListener {
            try {
                // Tapping toggles between landscape and portrait. The chosen lock is kept in
                // mLockOrientation so later orientation handling can tell a user-requested
                // rotation apart from a sensor change.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (activity != null) {
                        mLockOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        configToPortrait(false)
                    }
                } else {
                    if (activity != null) {
                        mLockOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        // SENSOR_LANDSCAPE lets the device flip between the two landscape
                        // directions but keeps it from returning to portrait on its own.
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.linearLayoutRoomName.setOnClickListener {
            // Expanding the info panel hides the exit button and viewer count as INVISIBLE rather
            // than GONE, so the header row keeps its layout. The arrow is rotated 180° to mark the
            // open state.
            if (binding.constraintLayoutMoreInfo.visibility == View.VISIBLE) {
                binding.imageViewExit.visibility = View.VISIBLE
                binding.textViewViewNumber.visibility = View.VISIBLE
                binding.constraintLayoutMoreInfo.visibility = View.GONE
                ViewAnimator.animate(binding.imageViewRoomNameArrow).rotation(0f)
                    .duration(200).start()
            } else {
                binding.imageViewExit.visibility = View.INVISIBLE
                binding.textViewViewNumber.visibility = View.INVISIBLE
                binding.constraintLayoutMoreInfo.visibility = View.VISIBLE
                ViewAnimator.animate(binding.imageViewRoomNameArrow).rotation(180f)
                    .duration(200).start()
            }
        }
        binding.viewRoomNameSpliter.setOnClickListener {
            val constraintLayoutMoreInfo: ConstraintLayout =
                binding.constraintLayoutMoreInfo
            // The splitter only collapses the panel. It does nothing when the panel is already
            // closed.
            if (constraintLayoutMoreInfo.getVisibility() == View.VISIBLE) {
                binding.linearLayoutRoomName.callOnClick()
            }
        }
        binding.imageViewInvite.setOnClickListener { v: View? ->
            doInviteLive()
        }
        binding.constraintLayoutDetailInfo.setOnClickListener {
            try {
                startActivity(ShopDetailsMergeActivity.newIntent(requireContext(),
                    viewModel.contentModel.value!!.merchantInfo.merchantID))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.linearLayoutAddress.setOnClickListener {
            try {
                // A keyID of 0 falls back to the merchant's own location; any other keyID uses the
                // room's own coordinates and address.
                if (viewModel.contentModel.value!!.keyID == 0) {
                    ThirdMapUtil.openThirdMap(
                        viewModel.contentModel.value!!.merchantInfo.longitude,
                        viewModel.contentModel.value!!.merchantInfo.latitude,
                        viewModel.contentModel.value!!.merchantInfo.address
                    )
                } else {
                    ThirdMapUtil.openThirdMap(
                        viewModel.contentModel.value!!.longitude,
                        viewModel.contentModel.value!!.latitude,
                        viewModel.contentModel.value!!.address
                    )
                    lifeLaunch {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.textViewAddressLabel.setOnClickListener { v: View? -> binding.linearLayoutAddress.callOnClick() }
        binding.imageViewMore.setOnClickListener { v: View? -> openMoreDialog(false) }
        binding.imageViewShare.setOnClickListener { v: View? -> openMoreDialog(true) }
        binding.imageViewDown.setOnClickListener {
            // The target position adds headerCount because the adapter positions include header
            // rows ahead of the models. For example, 20 messages and 1 header scroll to position
            // 20.
            binding.recyclerViewChat.smoothScrollToPosition(binding.recyclerViewChat.bindingAdapter.models!!.size - 1 + binding.recyclerViewChat.bindingAdapter.headerCount)
        }
        binding.buttonCloseGoods.setOnClickListener {
            // The chat margins are moved only when more than one player is shown and the video
            // container has not been shifted. This keeps the chat list and the entry banner below
            // the extra player area once the goods panel closes.
            if (playerFragments.size > 1) {
                if (binding.relativeLayoutVideoContainer.translationY == 0f) {
                    var layoutParams =
                        binding.recyclerViewChat.layoutParams as RelativeLayout.LayoutParams
                    // The chat list goes 8dp lower than the entry banner (110 versus 102) so the
                    // banner sits just above the first message.
                    layoutParams.setMargins(0, ScreenUtils.dp2px(110f).toInt(), 0, 0)
                    binding.recyclerViewChat.layoutParams = layoutParams
                    layoutParams =
                        binding.textViewSomeoneEnter.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.setMargins(0, ScreenUtils.dp2px(102f).toInt(), 0, 0)
                    binding.textViewSomeoneEnter.layoutParams = layoutParams
                }
            }
            binding.constraintLayout.transitionToState(R.id.constraint_close_goods)
        }
        binding.imageViewBuy.setOnClickListener {
            if (!FengSettings.isLogin()) {
                ToastUtil.showToast("请先登录")
                startActivityForResult(LoginV2Activity.newIntent(requireContext(), 1), 1022)
            } else {
                startActivity(Intent(requireContext(), ShoppingCartActivity::class.java))
            }
        }
        binding.textViewRoomName.setOnClickListener { v: View? -> binding.linearLayoutRoomName.callOnClick() }
        binding.imageViewFollow.setOnClickListener { v: View? ->
            // Already followed: tapping only expands the room info panel
            if (viewModel.contentModel.value!!.localFollowState == 1 &&
                binding.constraintLayoutMoreInfo.visibility != View.VISIBLE
            ) {
                binding.linearLayoutRoomName.callOnClick()
                return@setOnClickListener
            }
            if (!FengSettings.isLogin()) {
                ToastUtil.showToast("请先登录")
                startActivityForResult(LoginV2Activity.newIntent(requireContext(), 8), 1022)
            } else {
                // The progress bar is shown only when following, where the label is swapped for a
                // spinner. An unfollow request is sent with the label left as it is.
                if (viewModel.contentModel.value!!.localFollowState == 0) {
                    binding.textViewFollow.visibility = View.INVISIBLE
                    binding.processBarFollow.visibility = View.VISIBLE
                }
                // The current follow state is stored on the presenter before the request, so the
                // result handler can tell whether this was a follow or an unfollow.
                mFollowSuyuanRoomPresenter!!.setWhat1(viewModel.contentModel.value!!.localFollowState)
                mFollowSuyuanRoomPresenter!!.followSuyuanRoom(viewModel.contentModel.value!!.keyID,
                    viewModel.contentModel.value!!.localFollowState)
            }
        }
    }

    /**
     * With capacity 1, one join request can wait while no collector is active. Further sends
     * suspend until it is taken rather than piling up.
     */
    private val joinChannel = Channel<String>(1)

    private val playerFragments: MutableList<MonitorPlayerFragment> = mutableListOf()

    private fun initJim() {
        // A non-null listener means setup has already run, so returning here keeps the collectors
        // and the group join from being launched twice.
        if (messageListener != null) {
            return
        }
        lifeLaunch {
            // Collection pauses below STARTED, so a queued join request stays in the channel until
            // the fragment is visible again.
            joinChannel.receiveAsFlow().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    doInviteLive()
                }

        }
        lifeLaunch {
            waitJoinJimGroup()
        }
    }

}
