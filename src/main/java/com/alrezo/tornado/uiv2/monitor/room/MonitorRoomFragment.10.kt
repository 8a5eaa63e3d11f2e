package com.alrezo.tornado.uiv2.monitor.room

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.lornera.app.http.sse.sse
import com.lornera.myktx.compatColor
import com.lornera.myktx.lifeLaunch
import com.rename.materialdialogs.MaterialDialog
import com.alrezo.tornado.R
import com.alrezo.tornado.presenter.FollowSuyuanRoomPresenter
import com.alrezo.tornado.presenter.InviteLivePresenter
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving.AnchorLivingActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.common.ComposeShareSheetDialogFragment
import com.alrezo.tornado.uiv2.common.ShareSheetDialog
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.manager.floatwindow.FloatWindowManager
import com.alrezo.tornado.view.MyLoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

class MonitorRoomFragment : BaseFragmentWithBackHandle(), TextWatcher {

    var liveUrl: String? = null

    private var mFloatWindowManager: FloatWindowManager? = null
    var mMyLoadingDialog: MyLoadingDialog? = null
    var mInviteLivePresenter: InviteLivePresenter? = null
    var mFollowSuyuanRoomPresenter: FollowSuyuanRoomPresenter? = null

    private fun showSetting() {
        val mShareSheetDialog =
            ShareSheetDialog(ComposeShareSheetDialogFragment.newInstance())
                .setTitle("浮窗设置")

        val linearLayout1 = LayoutInflater.from(requireContext()).inflate(
            android.R.layout.simple_list_item_checked,
            null,
            false
        ) as CheckedTextView
        linearLayout1.text = "开启小窗播放"
        linearLayout1.isChecked = FengSettings.getFloatwinsowSwitch()
        linearLayout1.background = ResourcesCompat.getDrawable(resources, R.drawable.ripple, null)

        linearLayout1.setOnClickListener {
            if (!linearLayout1.isChecked) {
                FengSettings.setFloatwinsowSwitch(true)
                // Turning the switch on clears the stored authorization flag, so permission is
                // treated as not yet granted until checked again.
                FengSettings.setAuthFloatwinsow(false)
                mFloatWindowManager!!.open()
                //申请悬浮窗权限
                if (!mFloatWindowManager!!.checkPermission(requireContext())) {
                    mFloatWindowManager!!.requestPermission(requireContext())
                }
            } else {
                FengSettings.setFloatwinsowSwitch(false)
            }
            // The toggle flips after the settings write, so the branch tests the state shown
            // before the tap; unchecked means the user is turning the small window on.
            linearLayout1.isChecked = !linearLayout1.isChecked
        }

        val linearLayout2 = LayoutInflater.from(requireContext()).inflate(
            android.R.layout.simple_list_item_checked,
            null,
            false
        ) as CheckedTextView
        // This second row is never filled in and is kept invisible, yet it still takes its height
        // in the sheet below the real toggle.
        linearLayout2.visibility = View.INVISIBLE

        val linearLayout = carbon.widget.LinearLayout(requireContext()).apply {
            orientation = carbon.widget.LinearLayout.VERTICAL

            // A freshly built layout has no params yet, so this falls back to full width and
            // content height.
            layoutParams = if (layoutParams != null) layoutParams else ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            addView(linearLayout1)
            addView(linearLayout2)
        }


         // Building or showing the sheet can throw, for example when the fragment state no longer
         // allows a transaction; the exception is printed and the sheet is skipped.
         try {
            val sheetDialog = mShareSheetDialog.addExtView(linearLayout)
                .build()

            sheetDialog.setCallbacks(object :
                BaseDialogFragment.Callbacks {
                override fun onDialogDismiss() {
                    val orientation = resources.configuration.orientation
                }

            })

             sheetDialog.show(
                 childFragmentManager,
                 "sheetDialog"
             )

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun doInviteLive() {
        // Guests are sent to login with request code 1022, and no invite is sent in this pass.
        if (!FengSettings.isLogin()) {
            ToastUtil.showToast("请先登录")
            startActivityForResult(
                LoginV2Activity.newIntent(requireContext(), 4),
                1022
            )
            return
        }
        // When the logged-in user's merchant owns this room, the anchor screen opens directly
        // instead of sending an invite to themselves.
        if (viewModel.contentModel.value!!.merchantInfo.merchantID == FengViewModel.userBean.merchantID) {
            startActivity(
                AnchorLivingActivity.newIntent(
                    requireContext(),
                    viewModel.contentModel.value!!.keyID
                )
            )
            return
        }

        // A localFollowState of 0 means not followed; the title, message and positive label then
        // all switch to the follow-first wording.
        MaterialDialog.Builder(requireActivity()).autoDismiss(true)
            .title(if (viewModel.contentModel.value!!.localFollowState == 0) "请关注主播" else "温馨提示")
            .content(
                (if (viewModel.contentModel.value!!.localFollowState == 0)
                    "需先关注主播才可发送可视对话，" else "")
                        + "请确认要向主播发送可视对话的邀请吗？"
            )
            .positiveText(if (viewModel.contentModel.value!!.localFollowState == 0) "关注并发送" else "确认发送")
            .negativeText("取消")
            .negativeColor(compatColor(R.color.grey))
            .onPositive { dialog, which ->
                if (viewModel.contentModel.value!!.localFollowState == 0) {
                    // The presenters and loading dialog are force-unwrapped, so they must be
                    // created before the dialog's positive button can be pressed.
                    mMyLoadingDialog!!.showDialog()
                    // What code -2 marks this follow request, so the follow result can be told
                    // apart from other follows handled by the same presenter.
                    mFollowSuyuanRoomPresenter!!.setWhat1(-2)
                    // The current follow state is passed with the key, and the invite is not sent
                    // directly from this branch.
                    mFollowSuyuanRoomPresenter!!.followSuyuanRoom(
                        viewModel.contentModel.value!!.keyID,
                        viewModel.contentModel.value!!.localFollowState
                    )
                } else {
                    mMyLoadingDialog!!.showDialog()
                    mInviteLivePresenter!!.inviteLive(
                        viewModel.contentModel.value!!.merchantInfo.userID,
                        viewModel.contentModel.value!!.keyID,
                        viewModel.contentModel.value!!.dingChuangName
                    )
                }
            }
            .show()
    }

    private fun setupLive() {
        // The stream address is built from mobileChannelID; contentModel must already hold a value
        // or this line throws.
        liveUrl = "https://live.app-host.example/live/${viewModel.contentModel.value!!.mobileChannelID}.flv"
        if (viewModel.contentModel.value!!.liveStatus == 1) { liveUrl?.isEmpty()
        }
        // Follow live status changes pushed over SSE while the fragment is started
        lifeLaunch {
            // The SSE connection is opened on the IO dispatcher and tied to this fragment's
            // lifecycle.
            val sseClient = withContext(Dispatchers.IO) {
                sse(
                    "https://api.app-host.example/qcloud/liveStatus/sse?channel=${viewModel.contentModel.value?.mobileChannelID}",
                    true, lifecycleOwner = this@MonitorRoomFragment
                )
            }
            // Events are collected only while the fragment is at least STARTED; null events are
            // dropped before reaching the status collector.
            sseClient.eventFlow.filterNotNull().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(liveStatusCollector(this@lifeLaunch, this@MonitorRoomFragment))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(seeWindowKeyID: Int, merchantID: Int): MonitorRoomFragment {
            // Both ids travel in the arguments bundle so they survive the fragment being
            // recreated.
            val args = Bundle().apply {
                putInt("see_window_key_id", seeWindowKeyID)
                putInt("merchant_id", merchantID)
            }
            return MonitorRoomFragment().apply {
                arguments = args
            }
        }
    }

}
