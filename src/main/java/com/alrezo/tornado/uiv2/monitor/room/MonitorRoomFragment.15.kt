package com.alrezo.tornado.uiv2.monitor.room

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.text.TextWatcher
import android.view.OrientationEventListener
import android.view.View
import com.github.florent37.viewanimator.ViewAnimator
import com.raldazo.im.JIM
import com.mob.tools.utils.FileUtils
import com.telmetra.emojilib.bean.Emoji
import com.telmetra.emojilib.util.SPUtils
import com.lornera.app.v3.report.ReportActivity
import com.lornera.jim.listener.DefMessageListener
import com.alrezo.tornado.databinding.FloatViewMonitorBinding
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel
import com.alrezo.tornado.presenter.FindGoodsInfoListByTypePresenter
import com.alrezo.tornado.presenter.FollowSuyuanRoomPresenter
import com.alrezo.tornado.presenter.GetDingChuangDetialpresenter
import com.alrezo.tornado.presenter.GetMyCartNumPresenter
import com.alrezo.tornado.presenter.GetNewGoodsDetailsPresenter
import com.alrezo.tornado.presenter.GetSeeWindowsInfoPresenter
import com.alrezo.tornado.presenter.InviteLivePresenter
import com.alrezo.tornado.presenter.NostalgiaArticlesPresenter
import com.alrezo.tornado.service.FloatWindowService
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.ui.main.mine.buyer.shopcar.ShoppingCartActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.common.ComposeShareSheetDialogFragment
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import java.io.File
import java.util.concurrent.ExecutorService
import org.greenrobot.eventbus.EventBus

/**
 * Monitoring-room screen. It reloads the cart count on every activity result, persists recent
 * emojis on pause, and may start a floating player when the user leaves.
 */
class MonitorRoomFragment : BaseFragmentWithBackHandle(), TextWatcher {
    var messageListener: DefMessageListener? = null

    private var mGetNewGoodsDetailsPresenter: GetNewGoodsDetailsPresenter? = null
    var mInviteLivePresenter: InviteLivePresenter? = null
    private var shareBottomSheetDialog: ComposeShareSheetDialogFragment? = null
    var mFollowSuyuanRoomPresenter: FollowSuyuanRoomPresenter? = null
    var mEnterAnimator: ViewAnimator? = null
    var bindingFloat: FloatViewMonitorBinding? = null
    var pendingSendRunnable: Runnable
    private var mRecentEmojiLists: ArrayList<Emoji>? = null

    private var mWaitFloatPermission: Boolean  = false

    private var localJimGroupId: String? = null
    private var liveUrl: String? = null

    private val handler: Handler
    private var mKeyID: Int = 0
    private var getMyCartNumPresenter: GetMyCartNumPresenter? = null
    private var mNostalgiaArticlesPresenter: NostalgiaArticlesPresenter? = null
    private val path: String
    private val mExecutorService: ExecutorService
    private var getDingChuangDetialpresenter: GetDingChuangDetialpresenter? = null
    private var mFindGoodsInfoListByTypePresenter: FindGoodsInfoListByTypePresenter? = null
    private var mGetSeeWindowsInfoPresenter: GetSeeWindowsInfoPresenter? = null
    private var mOrientationEventListener: OrientationEventListener? = null

    /**
     * Only RESULT_OK results with the matching request code are handled. The cart count refresh
     * before that check runs for every result, including cancelled ones.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getMyCartNumPresenter!!.getMyCartNum()
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_LOGIN) {
                if (data != null) {
                    ToastUtil.showToast("登录成功")
                    val type = data.getIntExtra(EXTRA_TYPE_INT, 0)
                    if (type == 1) {
                        startActivity(Intent(requireContext(), ShoppingCartActivity::class.java))
                    } else if (type == 4) {
                        doInviteLive()
                    } else if (type == 8) {
                        // The follow spinner replaces the follow label only when the current state
                        // is 0. For any other state the request is still sent, but the label stays
                        // visible.
                        if ((viewModel.contentModel.value!! as DingchuangDetailContentModel).localFollowState == 0) {
                            binding.textViewFollow.visibility = View.INVISIBLE
                            binding.processBarFollow.visibility = View.VISIBLE
                        }
                        mFollowSuyuanRoomPresenter!!.setWhat1((viewModel.contentModel.value!! as DingchuangDetailContentModel).localFollowState)
                        mFollowSuyuanRoomPresenter!!.followSuyuanRoom((viewModel.contentModel.value!! as DingchuangDetailContentModel).keyID, (viewModel.contentModel.value!! as DingchuangDetailContentModel).localFollowState)
                    }
                }
            } else if (requestCode == REQ_REFRESH_WINDOW_ID) {
                // A window-id result is applied only when the returned see-window id equals
                // mKeyID. A result for another room is ignored, and so is a result with no extra,
                // since the default 0 matches only when mKeyID is 0.
                if (data != null && data.getIntExtra("result_key_see_window_id", 0) == mKeyID) {
                    val keyID = data.getIntExtra("result_key_monitoring_id", 0)
                    try {
                        // The loop has no break, so when several monitors share the key ID the
                        // last matching index is selected. Any exception while reading the list is
                        // only logged.
                        for (i in (viewModel.contentModel.value!! as DingchuangDetailContentModel).monitorList.indices) {
                            if ((viewModel.contentModel.value!! as DingchuangDetailContentModel).monitorList[i].monitoringManageKeyID == keyID) {
                                binding.viewPagerVideo.currentItem = i
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (requestCode == REQ_CHOOSE_MESSAGE_COPY_FORWARD) {

                if (data != null) {
                    // An absent type extra defaults to 0, which equals EXTRA_VALUE_FRONT, so it is
                    // treated as a forward request.
                    when (data.getIntExtra(EXTRA_TYPE_INT, 0)) {
                        EXTRA_VALUE_FRONT ->{

                            if (FengSettings.isLoginTIM()){


                                //转发链接
                                ToastUtil.showToast("敬请期待")

                            }else{
                                ToastUtil.showToast( "正在初始化好友信息，请稍后")
                            }
                        }
                        EXTRA_VALUE_CHANGE_REPORT-> {
                            with(viewModel.contentModel.value!! as DingchuangDetailContentModel) {
                                startActivity(
                                    ReportActivity.newIntent(
                                        requireContext(), 10, keyID.toString(),
                                        dingChuangName, dingChuangImg
                                    )
                                )
                            }

                        }
                        EXTRA_VALUE_SERVICE ->{
                            FengViewModel.viewModel.getServiceIM()
                        }

                        else -> {
                        }
                    }
                    // The share sheet is dismissed only while its dialog exists and is showing,
                    // whatever action was chosen.
                    if (shareBottomSheetDialog!=null) {
                        if (shareBottomSheetDialog!!.dialog != null && shareBottomSheetDialog!!.dialog!!.isShowing) {
                            shareBottomSheetDialog!!.dismiss()
                        }
                    }
                }
            }
        }
    }






    override fun onPause() {
        super.onPause()
        // mOrientationEventListener must have been created before the first pause, or this line
        // throws outside the try block below.
        mOrientationEventListener!!.disable()



        try {
            // Landscape is forced back to portrait before leaving. A failure here, in saving
            // emojis or in the floating view is only logged and does not stop onPause.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                configToPortrait(true)
            }
            SPUtils.setSPCollection(activity, mRecentEmojiLists, "rencentEmoji")

            // While mWaitFloatPermission is true, no floating window is started on pause.
            if (!mWaitFloatPermission)addFloatView()
            bindingFloat?.playerView?.onPause()
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 离开当前页面显示置顶水龙
     */
    private fun addFloatView() {
        // The floating window starts only when the float switch is on and the current page's
        // camera status is 1.
        if (!FengSettings.floatwinsowSwitch) return

        val page = binding.viewPagerVideo.currentItem
        // A null monitor list or entry makes the safe-call chain yield null, which is not 1, so
        // nothing starts.
        if (viewModel.contentModel.value!!.monitorList?.get(page)?.localCameraSwitchModel?.currentStatus == 1) {
            // When the embedded player is playing, liveUrl is handed over with the flag true.
            // Otherwise the page's monitoringURL is used with false.
            val intent = if (bindingFloat?.playerView?.player?.isPlaying == true) {
                FloatWindowService.newIntent(requireContext(), mKeyID, liveUrl, true)
            } else {
                FloatWindowService.newIntent(requireContext(), mKeyID, viewModel.contentModel.value!!.monitorList[page].monitoringURL, false)
            }
            requireActivity().startService(intent)
        }
    }

    override fun onDestroyView() {
        try {
            // Pending executor tasks are interrupted before the directory at path is deleted.
            // Errors from either step are only logged, and teardown continues.
            mExecutorService.shutdownNow()
            val file = File(path)
            if (file.exists())FileUtils.deleteDir(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        detachLiveMini()
        // The JIM listener is removed by localJimGroupId, and only when messageListener was set.
        if (messageListener != null)JIM.getInstance().messageManager.removeListener(localJimGroupId)
        if (mEnterAnimator != null) mEnterAnimator!!.cancel()
        // Passing null removes every queued callback and message on this handler, so none can run
        // after the view is gone.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        // Each presenter is detached only if it was created, and all of them before
        // super.onDestroyView().
        if (mGetNewGoodsDetailsPresenter != null) mGetNewGoodsDetailsPresenter!!.detachPresenter()
        if (getMyCartNumPresenter != null) getMyCartNumPresenter!!.detachPresenter()
        if (this.getDingChuangDetialpresenter != null) this.getDingChuangDetialpresenter!!.detachPresenter()
        if (this.mFindGoodsInfoListByTypePresenter != null) this.mFindGoodsInfoListByTypePresenter!!.detachPresenter()
        if (this.mInviteLivePresenter != null) mInviteLivePresenter!!.detachPresenter()
        if (this.mGetSeeWindowsInfoPresenter != null) mGetSeeWindowsInfoPresenter!!.detachPresenter()
        if (this.mFollowSuyuanRoomPresenter != null) this.mFollowSuyuanRoomPresenter!!.detachPresenter()
        if (this.mNostalgiaArticlesPresenter != null) this.mNostalgiaArticlesPresenter!!.detachPresenter()
        super.onDestroyView()
    }

    companion object {
        private const val REQ_LOGIN = 1022     //请求登录
        private const val REQ_REFRESH_WINDOW_ID = 1020

        private const val REQ_CHOOSE_MESSAGE_COPY_FORWARD = 1025//分享面板的转发、举报等操作
        private const val EXTRA_TYPE_INT = "extra_type_int"

        /**
         * EXTRA_TYPE_INT carries different meanings per request: for REQ_LOGIN the values 1, 4 and
         * 8 are used, and these constants apply to share-sheet results.
         */
        private const val EXTRA_VALUE_FRONT = 0//转发
        private const val EXTRA_VALUE_CHANGE_REPORT = 5//举报
        private const val EXTRA_VALUE_SERVICE = 6//客服

    }
}
