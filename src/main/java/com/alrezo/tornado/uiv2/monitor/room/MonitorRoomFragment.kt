package com.alrezo.tornado.uiv2.monitor.room

import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.OrientationEventListener
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.binaryfork.spanny.Spanny
import com.dylanc.viewbinding.binding
import com.github.florent37.viewanimator.ViewAnimator
import com.google.gson.Gson
import com.imuxuan.floatingview.FloatingMagnetView
import com.raldazo.im.model.Conversation
import com.telmetra.emojilib.bean.Emoji
import com.telmetra.emojilib.util.SPUtils
import com.lornera.app.http.model.jim.JimCallbackMessageData
import com.lornera.app.http.sse.SampleSSE
import com.lornera.jim.listener.DefMessageListener
import com.alrezo.tornado.R
import com.alrezo.tornado.adapter.uiv2.MonitorGoodsBRVAHAdapter
import com.alrezo.tornado.adapter.uiv2.OneScreenMonitorBRVAHAdapter
import com.alrezo.tornado.databinding.FloatViewMonitorBinding
import com.alrezo.tornado.databinding.FragmentMonitorVideoBinding
import com.alrezo.tornado.databinding.ListVideoHeaderBinding
import com.alrezo.tornado.model.bean.DingchuangDetail.ConcentratorModel
import com.alrezo.tornado.presenter.FindGoodsInfoListByTypePresenter
import com.alrezo.tornado.presenter.FollowSuyuanRoomPresenter
import com.alrezo.tornado.presenter.GetDingChuangDetialpresenter
import com.alrezo.tornado.presenter.GetMyCartNumPresenter
import com.alrezo.tornado.presenter.GetNewGoodsDetailsPresenter
import com.alrezo.tornado.presenter.GetSeeWindowsInfoPresenter
import com.alrezo.tornado.presenter.InviteLivePresenter
import com.alrezo.tornado.presenter.NostalgiaArticlesPresenter
import com.alrezo.tornado.tim.utils.FileUtil
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.uiv2.common.ComposeShareSheetDialogFragment
import com.alrezo.tornado.uiv2.home.commodity.goods.SelectSpecificationDialogFragment
import com.alrezo.tornado.uiv2.home.commodity.twofloor.TwoFloorFragment
import com.alrezo.tornado.uiv2.monitor.common.MonitorPlayerFragment
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.behavior.SecondFloorBehavior
import com.alrezo.tornado.utils.manager.floatwindow.FloatWindowManager
import com.alrezo.tornado.view.MyLoadingDialog
import java.io.DataOutputStream
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.channels.Channel
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator
import org.greenrobot.eventbus.EventBus

class MonitorRoomFragment : BaseFragmentWithBackHandle(R.layout.fragment_monitor_video),
    TextWatcher {

    val binding: FragmentMonitorVideoBinding by binding()
    private var mHeaderBinding: ListVideoHeaderBinding? = null
    internal var bindingFloat: FloatViewMonitorBinding? = null


    /**
     * Bound to the main looper so posted runnables, such as pendingSendRunnable, can touch views
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    val viewModel: MyViewModel by activityViewModels()

    private var retryCount = 0

    private var voiceContainerWidth: Float = 0F

    private var mSecondFloorBehavior: SecondFloorBehavior? = null

    private var mSelectSpecificationDialogFragment: SelectSpecificationDialogFragment? = null

    private var index = 0

    internal var messageListener: DefMessageListener? = null

    internal var conversation: Conversation? = null

    internal var mEnterAnimator: ViewAnimator? = null

    private lateinit var mAnimator: ViewAnimator

    private var isRecording: Boolean = false

    private var isUserReLogin: Boolean = false

    internal var sse: SampleSSE<JimCallbackMessageData>? = null

    internal var mLinearLayoutManager: LinearLayoutManager? = null

    private var dataOutputStream: DataOutputStream? = null

    private var clearAllMessage = false

    private var mTwoFloorFragment: TwoFloorFragment? = null


    private var localJimGroupId: String? = null

    private var liveUrl: String? = null


    private var mBitmapIndex = 0

    private var mRequestId = 0

    private var mCurrentResultState = 0

    private var frameAnimation0: AnimationDrawable? = null
    private var frameAnimation1: AnimationDrawable? = null
    private var frameAnimation2: AnimationDrawable? = null

    private var mOrientationEventListener: OrientationEventListener? = null
    private var mLockOrientation: Int = 0

    private var getMyCartNumPresenter: GetMyCartNumPresenter? = null

    private var mGoodsBRVAHAdapter: MonitorGoodsBRVAHAdapter? = null

    private var getDingChuangDetialpresenter: GetDingChuangDetialpresenter? = null

    private var mNostalgiaArticlesPresenter: NostalgiaArticlesPresenter? = null

    private var mGetSeeWindowsInfoPresenter: GetSeeWindowsInfoPresenter? = null

    private var mGetNewGoodsDetailsPresenter: GetNewGoodsDetailsPresenter? = null

    internal var mFollowSuyuanRoomPresenter: FollowSuyuanRoomPresenter? = null

    private var mFindGoodsInfoListByTypePresenter: FindGoodsInfoListByTypePresenter? = null

    internal var mInviteLivePresenter: InviteLivePresenter? = null

    private lateinit var mOneScreenMonitorBRVAHAdapter: OneScreenMonitorBRVAHAdapter

    private var mKeyID = 0
    private var mMerchantID = 0

    private var shareBottomSheetDialog: ComposeShareSheetDialogFragment? = null

    private var floatingMagnetView: FloatingMagnetView? = null

    private var mCircleNavigator: CircleNavigator? = null

    private var mFloatWindowManager: FloatWindowManager? = null

    internal var mMyLoadingDialog: MyLoadingDialog? = null

    private var mRecentEmojiLists: ArrayList<Emoji>? = null

    private var mRollingList: List<ConcentratorModel>? = null

    private var mWaitFloatPermission: Boolean = false

    private var transitionListener: MotionLayout.TransitionListener? = null

    internal val playerFragments: MutableList<MonitorPlayerFragment> = ArrayList()

    /**
     * An unbuffered (rendezvous) Channel: each send suspends until a receiver takes the value.
     */
    internal val joinChannel = Channel<String>()

    private val mGson = Gson()

    private var mFirstApplyFloatPermission = true

    private val indexString = arrayOf(
        "https://images.shop.example/airag/08966083d2ce2f214432012a68bf401c%5B1%5D.png",
        "https://images.shop.example/airag/4d47fb09656104b33f73d91b9135c045%5B1%5D.png"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From here the fragment receives EventBus events until it is unregistered, so teardown
        // has to undo this.
        EventBus.getDefault().register(this)

        if (arguments != null) {
            // A missing key reads as 0, which onViewCreated treats as no ID and skips the matching
            // request.
            mKeyID = requireArguments().getInt("see_window_key_id", 0)
            mMerchantID = requireArguments().getInt("merchant_id", 0)
        }
        try {
            // A failed read or cast is only logged, so mRecentEmojiLists stays null instead of
            // falling back to an empty list.
            mRecentEmojiLists = if (SPUtils.getSPCollection(activity, "rencentEmoji") != null) {
                SPUtils.getSPCollection(activity, "rencentEmoji") as ArrayList<Emoji>
            } else {
                ArrayList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mFloatWindowManager = FloatWindowManager()

        initPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        
        // 初始化监控相关功能
        if (mKeyID > 0) {
            // The key ID is passed as the second argument; the first argument is fixed at 0.
            getDingChuangDetialpresenter!!.getDingChuangDetial(0, mKeyID)
        }
        // The merchant lookup runs only when no key ID was given, so a positive key ID always
        // wins; if both IDs are 0, neither request is made.
        if (mKeyID == 0 && mMerchantID > 0) {
            mGetSeeWindowsInfoPresenter!!.getGetSeeWindowsInfo(mMerchantID)
        }
    }


    private val mRunnableOnPageChange = Runnable {
    }


    private val resMap: LinkedHashMap<String, Spanny?> = LinkedHashMap()

    /**
     * Resolved once when the fragment object is constructed; the PCM and WAV file names below live
     * under this directory.
     */
    private val path: String = FileUtil.getCacheFilePath("asr" + File.separator, true)
    private val pcmFileName = "tempAudio.pcm"
    private val wavFileName = "tempAudio.wav"
    /**
     * Tasks submitted here run one at a time in submission order, off the main thread.
     */
    private val mExecutorService: ExecutorService = Executors.newSingleThreadExecutor()


    // Sends the typed text once the user is logged in to chat, retrying every 800 ms until then
    private var pendingSendRunnable: Runnable = object : Runnable {
        override fun run() {
            val sequence = binding.editText.text.toString()
            val matches = sequence.replace(" ", "")
            // Whitespace-only text ends the retry loop here without posting again, so clearing the
            // input stops any pending send.
            if (matches.isEmpty()) {
                return
            }
            // A visitor session counts as not logged in, so visitors keep waiting here rather than
            // sending.
            if (FengSettings.isLoginTIM() && !FengSettings.isTimVisitor()) {
                binding.imageViewInputSend.callOnClick()
            } else {
                // Reposts this same runnable, so the check repeats every 800 ms with no retry
                // limit. It stops only when the text becomes blank or a non-visitor login is
                // detected.
                handler.postDelayed(this, 800)
            }
        }
    }

    /**
     * The list is created only on first access.
     */
    private val mBitmaps: MutableList<Bitmap> by lazy {
        ArrayList<Bitmap>()
    }

    companion object {
        /**
         * Values 1, 2, 4 and 8 are distinct powers of two, so each sets its own bit and they can
         * be combined without clashing.
         */
        private const val LOGIN_INT_SEND_2 = 2
        private const val LOGIN_INT_ENTER_CART_1 = 1
        private const val LOGIN_INT_INVITE_4 = 4
        private const val LOGIN_INT_FOLLOW_8 = 8

        const val ANCHOR_START_PLAY = "anchor_start_play"
        const val ANCHOR_STOP_PLAY = "anchor_stop_play"
        const val DIANZAN_ACTION = "DIANZAN_ACTION"
        private const val REQUEST_CODE_LIST = 1020
        private const val HANDLE_ADD_MESSAGE = 1021
        private const val REQUEST_CODE_LOGIN = 1022
        private const val REQUEST_CODE_PICK_IMAGE = 1023
        private const val REQUEST_CODE_SHARE_LOGIN = 1024
        private const val REQUEST_CODE_MORE_MENU = 1025

        const val RESULT_KEY_SEE_WINDOW_ID = "result_key_see_window_id"
        const val RESULT_KEY_MONITORING_ID = "result_key_monitoring_id"

        /**
         * The bundle keys must match the ones read in onCreate. Passing 0 for an ID means that ID
         * is treated as absent.
         */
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
}
