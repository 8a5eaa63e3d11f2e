/*
 * Runs one monitoring room: camera streams in a pager, a group chat, a goods panel, a device
 * readings ticker, a second-floor page and a floating mini player for the live stream.
 * onViewCreated wires the views through initView, then requests the room detail by room id or,
 * when that id is 0, by merchant id. Both results pass through getDetialSuccess, which stores the
 * detail in the activity-scoped MyViewModel before inflateData and the goods, cart, readings and
 * live-status loads read it. onResume joins the chat group. One main-thread handler carries the
 * status poll, page sync and bar-hiding timer, and onDestroyView clears it, the presenters and the
 * mini player.
 */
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
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import com.bumptech.glide.Glide
import com.lornera.myktx.compatColor
import com.lornera.myktx.getTAG
import com.rename.materialdialogs.MaterialDialog
import com.alrezo.tornado.contract.AbstractBaseView
import com.alrezo.tornado.contract.GetDingChuangDetialView
import com.alrezo.tornado.contract.GetMyCartNumView
import com.alrezo.tornado.contract.GetNewGoodsDetailsView
import com.alrezo.tornado.contract.GetSeeWindowsInfoView
import com.alrezo.tornado.contract.InviteLiveView
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.PushBreak
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.bean.SuyuanSecondFloorModel
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel
import com.alrezo.tornado.utils.FengUtils
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.span.ShadowSpan
import java.text.DecimalFormat
import java.util.Objects
import android.content.Intent
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.ui.dialog.TipDialogFragment
import com.alrezo.tornado.ui.main.more.FeedbackActivity
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import carbon.widget.RelativeLayout
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.alrezo.tornado.model.bean.DingchuangDetail.MonitorListModel
import com.alrezo.tornado.model.bean.ShopTypeModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.ScreenUtils
import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.hardware.SensorManager
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.lornera.myktx.TAG
import com.alrezo.tornado.utils.viewpager2.ViewPager2Helper
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.random.Random
import android.content.res.Configuration
import androidx.transition.TransitionManager
import com.lornera.myktx.compatString
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.web.WebViewActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.drake.brv.utils.bindingAdapter
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity
import com.alrezo.tornado.ui.main.mine.buyer.shopcar.ShoppingCartActivity
import com.alrezo.tornado.utils.ThirdMapUtil
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.core.view.isVisible
import com.raldazo.im.JIM
import com.raldazo.im.JIMConst
import com.raldazo.im.model.GetMessageOptions
import com.lornera.myktx.lifeLaunchSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Message
import com.raldazo.im.model.MessageContent
import com.lornera.app.v3.report.ReportActivity
import com.lornera.jim.custom.model.GroupDoSharedMessage
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.v2.home.IndustryModel
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.uiv2.common.ShareSheetDialog
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.Platform
import com.alrezo.tornado.utils.generatePlatform
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.content.res.ResourcesCompat
import com.lornera.app.http.sse.sse
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving.AnchorLivingActivity
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import carbon.widget.LinearLayout
import com.telmetra.emojilib.util.PxUtils
import com.telmetra.emojilib.util.emojiLists
import com.telmetra.emojilib.util.getEmojiItem
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.adapter.uiv2.EmojiBRVAHAdapter
import com.alrezo.tornado.model.bean.v2.EmojiModel
import com.alrezo.tornado.utils.BounceTouchListener
import com.alrezo.tornado.utils.ImeUtils
import com.alrezo.tornado.utils.buildDefaultExoPlayer
import com.chad.old.library.adapter.base.BaseQuickAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.raldazo.im.model.messages.ImageMessage
import com.raldazo.im.model.messages.TextMessage
import com.leochuan.ScrollHelper
import com.luck.picture.lib.entity.LocalMedia
import com.lornera.app.v3.helper.jim.findJimError
import com.lornera.jim.deleteMsg
import com.lornera.jim.custom.model.getLocalAttr
import com.lornera.jim.custom.model.saveLocalAttr
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import kotlin.jvm.JvmStatic
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.view.isGone
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.OnHoverAttachListener
import com.raldazo.im.internal.model.ConcreteMessage
import com.luck.picture.lib.basic.PictureSelector
import com.telmetra.emojilib.util.getEmojiString
import com.lornera.app.moshi.fromJson
import com.lornera.app.v3.chat.ChatCardClickHandler
import com.lornera.app.v3.chat.CommodityCardBubble
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.jim.custom.model.CardCommodityMessage
import com.lornera.jim.custom.model.GroupDoEnterMessage
import com.lornera.jim.custom.model.GroupDoFollowMessage
import com.lornera.jim.custom.model.GroupDoLikeMessage
import com.lornera.jim.custom.model.LIVE_TRANSIENT_TYPES
import com.alrezo.tornado.databinding.ItemChatIncomingMessageCardBinding
import com.alrezo.tornado.databinding.ItemChatIncomingMessageNoteBinding
import com.alrezo.tornado.databinding.ItemChatIncomingMessageSimpleBinding
import com.alrezo.tornado.databinding.ItemChatSyatemMessageBinding
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import android.graphics.Path
import android.os.Vibrator
import com.alrezo.tornado.model.bean.FindAddressListModel
import com.alrezo.tornado.model.bean.GroupListBean
import java.util.LinkedHashMap
import android.app.Activity.RESULT_OK
import com.mob.tools.utils.FileUtils
import com.alrezo.tornado.service.FloatWindowService
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.helper.widget.Flow
import com.gyf.immersionbar.BarHide
import com.alrezo.tornado.utils.ScreenUtils.dp2px
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import org.greenrobot.eventbus.Subscribe
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import com.lornera.myktx.compatDrawable
import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornera.app.http.getApiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.ResponseModelExt
import com.lornera.app.http.model.api.agri.RatingTraceOverviewModel
import com.lornera.jim.model.JimGroupInfo
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class MonitorRoomFragment : BaseFragmentWithBackHandle(R.layout.fragment_monitor_video),
    TextWatcher {

    /**
     * Bound from R.layout.fragment_monitor_video by the binding() delegate. Almost every handler
     * below reads it, so the posted runnables and presenters that report into it are removed or
     * detached in onDestroyView before the view goes away.
     */
    val binding: FragmentMonitorVideoBinding by binding()
    /**
     * Header row of the monitor thumbnail list, inflated again on each inflateData call that finds
     * monitors. resetVideoList sizes its relativeLayout, and it is only called with more than one
     * player page, so inflateData has always created it by then.
     */
    private var mHeaderBinding: ListVideoHeaderBinding? = null
    /**
     * Layout of the floating mini player. It is non-null only between attachLiveMini and
     * detachLiveMini; detach releases its player and sets it back to null, so the next attach
     * builds a fresh player.
     */
    internal var bindingFloat: FloatViewMonitorBinding? = null

    /**
     * Main-looper handler shared by the live-status poll, the page-change sync runnable and the
     * full-screen timer; onDestroyView removes all of its callbacks and messages at once.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Scoped to the host activity, so contentModel is shared with the other fragments of that
     * activity. Most handlers read contentModel.value with !!, which holds only once
     * getDetialSuccess has stored the room detail.
     */
    val viewModel: MyViewModel by activityViewModels()

    private var retryCount = 0

    // Status bar height used for the top gradient when the root view reports no window insets.
    private val mDefaultCompatWindowInsetHeight by lazy { ScreenUtils.getStatusBarHeight(requireContext()) }

    private var voiceContainerWidth: Float = 0F

    /**
     * Taken from frame_layout_two_floor's layout params in initSecondFloor. configToUnspecified
     * and onConfigurationChanged use it with !!, so the layout must attach a SecondFloorBehavior
     * to that view.
     */
    private var mSecondFloorBehavior: SecondFloorBehavior? = null

    /**
     * Last add-to-cart specification dialog, kept so showSpecificationDialog can refuse to open a
     * second one while this one is still showing.
     */
    private var mSelectSpecificationDialogFragment: SelectSpecificationDialogFragment? = null

    private var index = 0

    /**
     * While non-null, initJim returns at once and waitJoinJimGroup skips pulling the message
     * history; onDestroyView removes the JIM listener for localJimGroupId only when this is set.
     */
    internal var messageListener: DefMessageListener? = null

    /**
     * Group conversation of the room, set once waitJoinJimGroup receives the group info. While it
     * is null, a like sends nothing to the chat and handlePickResult sends no image.
     */
    internal var conversation: Conversation? = null

    /**
     * Running "someone entered" banner animation; its onStop clears it and onDestroyView cancels
     * it.
     */
    internal var mEnterAnimator: ViewAnimator? = null

    private lateinit var mAnimator: ViewAnimator

    private var isRecording: Boolean = false

    private var isUserReLogin: Boolean = false

    /**
     * Server-sent event stream of the room's messages, opened when joining the chat group fails
     * for a user who is not logged in; the null check in waitJoinJimGroup keeps a single stream.
     */
    internal var sse: SampleSSE<JimCallbackMessageData>? = null

    /**
     * Current live-status stream. setupLive turns retry off on the previous one and cancels it
     * before storing a new one, so reloading the room never leaves two streams running.
     */
    private var liveStatusSse: SampleSSE<PushBreak>? = null

    /**
     * Layout manager of the chat list, stored in initChatThing; the unread badge, the scroll
     * listener and the MotionLayout transition listener read its positions.
     */
    internal var mLinearLayoutManager: LinearLayoutManager? = null

    private var dataOutputStream: DataOutputStream? = null

    private var clearAllMessage = false

    /**
     * Second-floor page, either found in childFragmentManager by its container id or created and
     * added on the first inflateData call.
     */
    private var mTwoFloorFragment: TwoFloorFragment? = null


    /**
     * Group id from the last successful join; onDestroyView passes it to removeListener.
     */
    private var localJimGroupId: String? = null

    /**
     * FLV address of the room's live stream, rebuilt from mobileChannelID in setupLive.
     * attachLiveMini plays it, and addFloatView hands it to the float service while the mini
     * player is playing.
     */
    var liveUrl: String? = null


    private var mBitmapIndex = 0

    private var mRequestId = 0

    private var mCurrentResultState = 0

    var frameAnimation0: AnimationDrawable? = null
    var frameAnimation1: AnimationDrawable? = null
    var frameAnimation2: AnimationDrawable? = null

    /**
     * Created in initView, enabled in onResume and disabled in onPause, so sensor callbacks arrive
     * only while the fragment is resumed.
     */
    private var mOrientationEventListener: OrientationEventListener? = null
    /**
     * Orientation requested by the rotation button, or 0 when none is held. The orientation
     * listener resets it to 0 and calls configToUnspecified once the device itself has been
     * turned.
     */
    private var mLockOrientation: Int = 0

    /**
     * Each presenter below is built in initPresenter during onCreate and detached in
     * onDestroyView; their success and failure callbacks write straight into binding.
     */
    private var getMyCartNumPresenter: GetMyCartNumPresenter? = null

    /**
     * Goods panel adapter, created in initGoodsThing. Details loaded by
     * GetNewGoodsDetailsPresenter are cached on its items as localContentModel, so a second
     * add-to-cart tap opens the dialog without a request.
     */
    private var mGoodsBRVAHAdapter: MonitorGoodsBRVAHAdapter? = null

    private var getDingChuangDetialpresenter : GetDingChuangDetialpresenter? = null

    private var mNostalgiaArticlesPresenter: NostalgiaArticlesPresenter? = null

    private var mGetSeeWindowsInfoPresenter: GetSeeWindowsInfoPresenter? = null

    private var mGetNewGoodsDetailsPresenter: GetNewGoodsDetailsPresenter? = null

    internal var mFollowSuyuanRoomPresenter: FollowSuyuanRoomPresenter? = null

    private var mFindGoodsInfoListByTypePresenter: FindGoodsInfoListByTypePresenter? = null

    internal var mInviteLivePresenter: InviteLivePresenter? = null

    /**
     * Thumbnail list of the room's monitors. It is only initialized inside inflateData when the
     * monitor list is not empty, which is why mRunnableOnPageChange reads it inside runCatching.
     */
    private lateinit var mOneScreenMonitorBRVAHAdapter: OneScreenMonitorBRVAHAdapter

    /**
     * Room id from the see_window_key_id argument. 0 means the page was opened by merchant only:
     * initMock then shows the reduced view, waitJoinJimGroup does not join, configToUnspecified
     * does nothing and the settings menu entry is left out.
     */
    private var mKeyID: Int = 0
    /**
     * Merchant id from the merchant_id argument. It is used to load the see-window info when
     * mKeyID is 0, and it decides whether the orientation listener reacts.
     */
    private var mMerchantID = 0

    /**
     * The share or more sheet built last; openMoreDialog returns early while its dialog is
     * showing.
     */
    private var shareBottomSheetDialog: ComposeShareSheetDialogFragment? = null

    /**
     * Draggable container of the mini player. It is created once and reused; each attachLiveMini
     * takes it off any old parent and adds it to the activity's content root.
     */
    private var floatingMagnetView: FloatingMagnetView? = null

    /**
     * Dot indicator under the video pager; inflateData sets its dot count to the number of player
     * pages.
     */
    private var mCircleNavigator: CircleNavigator? = null

    /**
     * Float window permission helper used by the checks in onResume, onBackPressed and the
     * settings sheet.
     */
    private var mFloatWindowManager: FloatWindowManager? = null

    /**
     * Created in initView, before onViewCreated sends the first request; every presenter callback
     * closes it with !!.
     */
    internal var mMyLoadingDialog: MyLoadingDialog? = null

    /**
     * Recently used emoji, read from SPUtils under the key rencentEmoji in onCreate and written
     * back in onPause; it stays null when the read throws.
     */
    private var mRecentEmojiLists: ArrayList<Emoji>? = null

    /**
     * Device readings from queryRolling, with each group's devices sorted by status;
     * refreshRollingData renders them into the scrolling ticker.
     */
    private var mRollingList: List<ConcentratorModel>? = null

    /**
     * True while the user was sent off to grant the float permission. onResume checks the grant
     * again, and onPause does not start the float service while it is set.
     */
    private var mWaitFloatPermission: Boolean = false

    private var transitionListener: MotionLayout.TransitionListener? = null

    /**
     * One player page per monitor, rebuilt in inflateData. The pager adapter, the dot indicator
     * and the back-press handler index it by the pager position, so page i always matches
     * monitorList[i].
     */
    val playerFragments: MutableList<MonitorPlayerFragment> = mutableListOf()

    /**
     * Rendezvous channel: a send suspends until initJim's collector, which runs only while the
     * fragment is at least started, receives the value and opens the invite flow.
     */
    internal val joinChannel = Channel<String>()

    private val mGson = Gson()

    private var mFirstApplyFloatPermission = false

    private val indexString = arrayOf(
        "https://images.shop.example/airag/08966083d2ce2f214432012a68bf401c%5B1%5D.png",
        "https://images.shop.example/airag/4d47fb09656104b33f73d91b9135c045%5B1%5D.png"
    )

    /**
     * Reads the room and merchant ids, restores the recent emoji and builds the presenters; all of
     * this must be done before onViewCreated, which sends the first request through them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroyView; subscribeEvent receives the posted
        // events.
        EventBus.getDefault().register(this)

        // Arguments come from newInstance; without them both ids stay 0, and onViewCreated then
        // sends no detail request.
        if (arguments != null) {
            mKeyID = requireArguments().getInt("see_window_key_id", 0)
            mMerchantID = requireArguments().getInt("merchant_id", 0)
        }
        // SPUtils returns an untyped collection that is cast unchecked to ArrayList<Emoji>; any
        // failure is only printed and leaves the list null.
        try {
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

    /**
     * initView wires every view first, because the detail callbacks that follow fill those views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        
        // 初始化监控相关功能
        if (mKeyID > 0) {
            // A positive room id loads the room detail; otherwise a positive merchant id loads the
            // see-window info. With neither, no request is sent and the content stays hidden as
            // initView left it.
            getDingChuangDetialpresenter!!.getDingChuangDetial(0, mKeyID)
        }
        if (mKeyID == 0 && mMerchantID > 0) {
            mGetSeeWindowsInfoPresenter!!.getGetSeeWindowsInfo(mMerchantID)
        }
    }


    /**
     * Keeps the thumbnail list in step with the pager: it scrolls the current thumbnail fully into
     * view and selects it. It is posted 600 ms after a page change or inflateData, each time after
     * removing any pending copy, so a fast run of swipes handles only the last page.
     */
    private val mRunnableOnPageChange = Runnable {
        val position = binding.viewPagerVideo.currentItem
        // runCatching also absorbs access to the lateinit thumbnail adapter, which is never set
        // when the room has no monitors.
        runCatching {
            val layoutManager =
                binding.recyclerViewVideo.layoutManager as LinearLayoutManager?
            if (layoutManager != null) {/*可见的所有item*/
                val firstCompletelyVisibleItemPosition: Int =
                    layoutManager.findFirstCompletelyVisibleItemPosition()   //可见范围内第一个条目
                val lastCompletelyVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()//可见范围内最后一个条目

                // The list starts with a header row, so the list index is the page plus the header
                // count. Example: page 2 with one header is index 3; if only 0 to 2 are fully
                // visible, the list scrolls to 3.
                val index =
                    position + mOneScreenMonitorBRVAHAdapter!!.headerLayoutCount

                if (firstCompletelyVisibleItemPosition > index || index > lastCompletelyVisibleItemPosition) {
                    binding.recyclerViewVideo.smoothScrollToPosition(index)
                }
            }
            // Posted so the rows exist after the scroll. The thumbnail for the current page is
            // selected by clicking its mask, the same path a user tap takes, unless it is already
            // chosen.
            binding.recyclerViewVideo.post {
                for (i in 0 until mOneScreenMonitorBRVAHAdapter!!.data.size) {
                    val item = mOneScreenMonitorBRVAHAdapter!!.data[i] as MonitorListModel
                    if (i == position) {
                        if (item.isLocalChoose) {
                            break
                        }
                        try {
                            // getViewByPosition returns null for a row that is not laid out; the
                            // !! turns that into an exception caught below, and the loop still
                            // ends.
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


    private val resMap: LinkedHashMap<String, Spanny?> = LinkedHashMap()

    /**
     * Cache subdirectory asr; onDestroyView deletes it with its contents.
     */
    private val path: String = FileUtil.getCacheFilePath("asr" + File.separator, true)
    private val pcmFileName = "tempAudio.pcm"
    private val wavFileName = "tempAudio.wav"
    /**
     * Single background thread; onDestroyView shuts it down with shutdownNow before the cache
     * directory is deleted.
     */
    private val mExecutorService: ExecutorService = Executors.newSingleThreadExecutor()


    // Sends the typed text once the user is logged in to chat, retrying every 800 ms until then
    var pendingSendRunnable: Runnable = object : Runnable {
        override fun run() {
            val sequence = binding.editText.text.toString()
            val matches = sequence.replace(" ", "")
            if (matches.isEmpty()) {
                return
            }
            if (FengSettings.isLoginTIM() && !FengSettings.isTimVisitor()) {
                binding.imageViewInputSend.callOnClick()
            } else {
                handler.postDelayed(this, 800)
            }
        }
    }

    // Bitmaps floated up by the diverge view when the like button is pressed
    private val mBitmaps: List<Bitmap> by lazy {

        // Each ic_foot drawable must be a bitmap resource, because the cast to BitmapDrawable
        // fails for any other drawable type. The list is lazy, so such a failure would surface the
        // first time doLikeAnimator or the diverge provider reads it.
        val baicai =
            (compatDrawable(R.drawable.ic_foot_baicai) as BitmapDrawable).bitmap
        val baomihua =
            (compatDrawable(R.drawable.ic_foot_baomihua) as BitmapDrawable).bitmap
        val binggan =
            (compatDrawable(R.drawable.ic_foot_binggan) as BitmapDrawable).bitmap
        val bingqilin =
            (compatDrawable(R.drawable.ic_foot_bingqilin) as BitmapDrawable).bitmap
        val bingqilinqiu =
            (compatDrawable(R.drawable.ic_foot_bingqilinqiu) as BitmapDrawable).bitmap
        val boluo =
            (compatDrawable(R.drawable.ic_foot_boluo) as BitmapDrawable).bitmap
        val caomei =
            (compatDrawable(R.drawable.ic_foot_caomei) as BitmapDrawable).bitmap
        val chengzi =
            (compatDrawable(R.drawable.ic_foot_chengzi) as BitmapDrawable).bitmap
        val danta =
            (compatDrawable(R.drawable.ic_foot_danta) as BitmapDrawable).bitmap
        val hanbao =
            (compatDrawable(R.drawable.ic_foot_hanbao) as BitmapDrawable).bitmap
        val hongxia =
            (compatDrawable(R.drawable.ic_foot_hongxia) as BitmapDrawable).bitmap
        val jianyu =
            (compatDrawable(R.drawable.ic_foot_jianyu) as BitmapDrawable).bitmap
        val jiu =
            (compatDrawable(R.drawable.ic_foot_jiu) as BitmapDrawable).bitmap
        val juzi =
            (compatDrawable(R.drawable.ic_foot_juzi) as BitmapDrawable).bitmap
        val kele =
            (compatDrawable(R.drawable.ic_foot_kele) as BitmapDrawable).bitmap
        val li =
            (compatDrawable(R.drawable.ic_foot_li) as BitmapDrawable).bitmap
        val longxia =
            (compatDrawable(R.drawable.ic_foot_longxia) as BitmapDrawable).bitmap
        val maqialong =
            (compatDrawable(R.drawable.ic_foot_maqialong) as BitmapDrawable).bitmap
        val mianbao =
            (compatDrawable(R.drawable.ic_foot_mianbao) as BitmapDrawable).bitmap
        val mihoutao =
            (compatDrawable(R.drawable.ic_foot_mihoutao) as BitmapDrawable).bitmap
        val niunai =
            (compatDrawable(R.drawable.ic_foot_niunai) as BitmapDrawable).bitmap
        val niuyouguo =
            (compatDrawable(R.drawable.ic_foot_niuyouguo) as BitmapDrawable).bitmap
        val peigen =
            (compatDrawable(R.drawable.ic_foot_peigen) as BitmapDrawable).bitmap
        val pijiu =
            (compatDrawable(R.drawable.ic_foot_pijiu) as BitmapDrawable).bitmap
        val pingguo =
            (compatDrawable(R.drawable.ic_foot_pingguo) as BitmapDrawable).bitmap
        val pisa =
            (compatDrawable(R.drawable.ic_foot_pisa) as BitmapDrawable).bitmap
        val putao =
            (compatDrawable(R.drawable.ic_foot_putao) as BitmapDrawable).bitmap
        val qingjiao =
            (compatDrawable(R.drawable.ic_foot_qingjiao) as BitmapDrawable).bitmap
        val sanwenyu =
            (compatDrawable(R.drawable.ic_foot_sanwenyu) as BitmapDrawable).bitmap
        val shuiguo =
            (compatDrawable(R.drawable.ic_foot_shuiguo) as BitmapDrawable).bitmap
        val shutiao =
            (compatDrawable(R.drawable.ic_foot_shutiao) as BitmapDrawable).bitmap
        val suannai =
            (compatDrawable(R.drawable.ic_foot_suannai) as BitmapDrawable).bitmap
        val tiandian =
            (compatDrawable(R.drawable.ic_foot_tiandian) as BitmapDrawable).bitmap
        val tianpin =
            (compatDrawable(R.drawable.ic_foot_tianpin) as BitmapDrawable).bitmap
        val tiantianquan =
            (compatDrawable(R.drawable.ic_foot_tiantianquan) as BitmapDrawable).bitmap
        val tiantong =
            (compatDrawable(R.drawable.ic_foot_tiantong) as BitmapDrawable).bitmap
        val wuzeiyu =
            (compatDrawable(R.drawable.ic_foot_wuzeiyu) as BitmapDrawable).bitmap
        val xiangjiao =
            (compatDrawable(R.drawable.ic_foot_xiangjiao) as BitmapDrawable).bitmap
        val xihongshi =
            (compatDrawable(R.drawable.ic_foot_xihongshi) as BitmapDrawable).bitmap
        val xilanhua =
            (compatDrawable(R.drawable.ic_foot_xilanhua) as BitmapDrawable).bitmap
        val yangcong =
            (compatDrawable(R.drawable.ic_foot_yangcong) as BitmapDrawable).bitmap
        val yingtao =
            (compatDrawable(R.drawable.ic_foot_yingtao) as BitmapDrawable).bitmap
        val youyu =
            (compatDrawable(R.drawable.ic_foot_youyu) as BitmapDrawable).bitmap
        val yuanbaicai =
            (compatDrawable(R.drawable.ic_foot_yuanbaicai) as BitmapDrawable).bitmap
        val zaogao =
            (compatDrawable(R.drawable.ic_foot_zaogao) as BitmapDrawable).bitmap
        // The order of this list fixes the index the diverge view asks for: index 0 is baicai, 1
        // is baomihua and so on to zaogao.
        listOf(
            baicai,
            baomihua,
            binggan,
            bingqilin,
            bingqilinqiu,
            boluo,
            caomei,
            chengzi,
            danta,
            hanbao,
            hongxia,
            jianyu,
            jiu,
            juzi,
            kele,
            li,
            longxia,
            maqialong,
            mianbao,
            mihoutao,
            niunai,
            niuyouguo,
            peigen,
            pijiu,
            pingguo,
            pisa,
            putao,
            qingjiao,
            sanwenyu,
            shuiguo,
            shutiao,
            suannai,
            tiandian,
            tianpin,
            tiantianquan,
            tiantong,
            wuzeiyu,
            xiangjiao,
            xihongshi,
            xilanhua,
            yangcong,
            yingtao,
            youyu,
            yuanbaicai,
            zaogao
        )
    }


    /**
     * Request codes and extra keys; the argument keys match what newInstance writes and onCreate
     * reads.
     */
    companion object {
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
         * Builds the fragment with both ids in its arguments; passing 0 as seeWindowKeyID opens
         * the page by merchant only.
         */
        @JvmStatic
        fun newInstance(seeWindowKeyID: Int, merchantID: Int): MonitorRoomFragment {
            val bundle = Bundle()
            bundle.putInt("see_window_key_id", seeWindowKeyID)
            bundle.putInt("merchant_id", merchantID)
            val monitorRoomFragment = MonitorRoomFragment()
            monitorRoomFragment.arguments = bundle
            return monitorRoomFragment
        }

        private const val ARG_KEY_ID = "see_window_key_id"

        private const val ARG_MERCHANT_ID = "merchant_id"

        /**
         * The same 1022 is used when buying, following, inviting and liking start the login
         * screen; onActivityResult then resumes the action named by EXTRA_TYPE_INT.
         */
        private const val REQ_LOGIN = 1022     //请求登录
        /**
         * Result of another screen that names a monitor; onActivityResult moves the pager to it.
         */
        private const val REQ_REFRESH_WINDOW_ID = 1020

        private const val REQ_CHOOSE_MESSAGE_COPY_FORWARD = 1025//分享面板的转发、举报等操作
        /**
         * Result extra read by onActivityResult. After a login, 1 opens the cart, 4 resumes the
         * invite and 8 resumes the follow; after the share panel, 0, 5 and 6 choose forward,
         * report and customer service.
         */
        private const val EXTRA_TYPE_INT = "extra_type_int"

        private const val EXTRA_VALUE_FRONT = 0//转发
        private const val EXTRA_VALUE_CHANGE_REPORT = 5//举报
        private const val EXTRA_VALUE_SERVICE = 6//客服
    }


    /**
     * Creates every presenter with its callbacks. It runs once from onCreate, before any view
     * exists, and the callbacks only touch binding when a result arrives.
     */
    private fun initPresenter() {

        // Merchant-only entry point; success takes the same path as a room detail load.
        mGetSeeWindowsInfoPresenter = GetSeeWindowsInfoPresenter(object : GetSeeWindowsInfoView {
            override fun onGetSeeWindowsInfoSuccess(dingchuangDetailModel: DingchuangDetailModel) {
                getDetialSuccess(dingchuangDetailModel)
            }


            // On failure the spinner gives way to the reload text, whose click handler in initView
            // sends the detail request again.
            override fun onGetSeeWindowsInfoFail(error: String) {
                LLog.d(this.getTAG(), error)
                ToastUtil.showToast(error)
                mMyLoadingDialog!!.closeDialog()

                binding.processBarInit.visibility = View.INVISIBLE
                binding.textViewReLoad.visibility = View.VISIBLE

            }

        })

        getDingChuangDetialpresenter =
            GetDingChuangDetialpresenter(object : GetDingChuangDetialView {
                override fun getDingChuangDetialSuccess(dingchuangDetailModel: DingchuangDetailModel) {
                    getDetialSuccess(dingchuangDetailModel)
                }

                // Same failure handling as the see-window request: toast, close the loading
                // dialog, swap the spinner for the reload text.
                override fun getDingChuangDetialFail(error: String) {
                    LLog.d(this.getTAG(), error)
                    ToastUtil.showToast(error)
                    mMyLoadingDialog!!.closeDialog()

                    binding.processBarInit.visibility = View.INVISIBLE
                    binding.textViewReLoad.visibility = View.VISIBLE
                }

            })

        // Goods of the room's merchant, page by page. The presenter's page counter, set by
        // getGoodsData, decides between replacing the list (page 1) and appending to it.
        mFindGoodsInfoListByTypePresenter =
            FindGoodsInfoListByTypePresenter(this, object : AbstractBaseView<GroupListModel> {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(model: GroupListModel) {
                    if (mFindGoodsInfoListByTypePresenter!!.page == 1) {
                        mGoodsBRVAHAdapter!!.setNewData(model.content)
                        binding.recyclerViewGoods.loadMoreFinish(model.content.isEmpty(), true)
                    } else {
                        mGoodsBRVAHAdapter!!.addData(model.content)
                        binding.recyclerViewGoods.loadMoreFinish(
                            model.content.isEmpty(),
                            model.content.isNotEmpty()
                        )
                    }

                    // 大于 9999 显示为 k，否则显示原数字
                    if (model.countNum > 9999) {
                        // Counts over 9999 are shown in thousands with one decimal: 12345 gives
                        // 12.3k and 10000 gives 10.0k, while 9999 stays 9999. The goods icon shows
                        // full for any count above 0.
                        val decimalFormat = DecimalFormat("#.0")
                        binding.textViewOpenGoodsNumber.text =
                            decimalFormat.format(model.countNum / 1000.0) + "k"  //一位小数
                    } else {
                        binding.textViewOpenGoodsNumber.text = "" + model.countNum
                    }


                    // 有产品显示满的图标
                    binding.imageViewOpenGoods.setImageResource(
                        if (model.countNum > 0) R.drawable.suyuan_goods_full
                        else R.drawable.suyuan_goods_empty
                    )
                }

                // A failed page shows the load-more error on the goods list and leaves the loaded
                // items in place.
                override fun onFailure(error: String) {
                    LLog.e(this.getTAG(), error)
                    binding.recyclerViewGoods.loadMoreError(0, error)
                }
            })


        // Cart badge: hidden first, shown only for a positive number, and capped at 99+.
        getMyCartNumPresenter = GetMyCartNumPresenter(object : GetMyCartNumView {
            override fun getMyCartNumSuccess(baseModel: BaseModel) {
                binding.textViewEnterCartNumber.visibility = View.GONE
                if (baseModel.content == null || baseModel.content.isEmpty()) return
                try {
                    // content is a string; a value that is not a number throws here and leaves the
                    // badge hidden. Example: "0" hides it, "7" shows 7, "120" shows 99+.
                    val num = baseModel.content.toInt()
                    // 有数量显示，没数字不显示
                    if (num > 0) {
                        binding.textViewEnterCartNumber.visibility = View.VISIBLE
                    } else {
                        binding.textViewEnterCartNumber.visibility = View.GONE
                    }
                    // 数量超过99显示 99+ 字样！

                    if (num > 99) {
                        binding.textViewEnterCartNumber.text = "99+"
                    } else {
                        binding.textViewEnterCartNumber.text = "" + num
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Only an error containing 无权访问 (no access) hides the badge; any other error leaves it
            // as it was.
            override fun getMyCartNumFail(error: String) {
                LLog.d(this.getTAG(), error)

                if (error.contains("无权访问")) {
                    binding.textViewEnterCartNumber.visibility = View.GONE
                }
            }

        })

        // Detail request made by an add-to-cart tap on a goods item that has no cached detail yet.
        mGetNewGoodsDetailsPresenter =
            GetNewGoodsDetailsPresenter(object : GetNewGoodsDetailsView {
                override fun onSuccess(model: CommodityContentGroupModel) {
                    mMyLoadingDialog!!.closeDialog()

                    // 把详情保存到对应的 item 上
                    mGoodsBRVAHAdapter!!.data.find {
                        it.commodityDetailsKeyID == model.content.commodityDetailsModel.commodityDetailsKeyID
                    }?.let {
                        it.localContentModel = model
                    }

                    // Opens the specification dialog for the loaded goods; showSpecificationDialog
                    // refuses while another such dialog is showing.
                    showSpecificationDialog(model)
                }

                override fun onFailure(error: String) {
                    LLog.v(this.getTAG(), error)
                    mMyLoadingDialog!!.closeDialog()

                    ToastUtil.showToastError(error)
                }

            })

        // Invitation to a live visual dialogue; both outcomes close the loading dialog and show a
        // message dialog, the failure one with the error text appended.
        mInviteLivePresenter = InviteLivePresenter(object : InviteLiveView {
            override fun inviteLiveSuccess(baseModel: BaseModel) {
                mMyLoadingDialog!!.closeDialog()

                MaterialDialog.Builder(requireActivity())
                    .title("邀请已发送")
                    .content("发送可视对话邀请成功，开播时将会提醒您，请持续关注。")
                    .positiveText("好的")
                    .show()
            }

            override fun inviteLiveFail(error: String) {
                LLog.d(this.getTAG(), error)
                mMyLoadingDialog!!.closeDialog()

                MaterialDialog.Builder(requireActivity()).title("邀请失败")
                    .content("发送可视对话邀请失败，但已为您订阅主播动态。请稍后重试。\n\n$error")
                    .positiveText("好的")
                    .show()
            }

        })


        // Follow and unfollow of the room; FollowStateCallback receives the results. what1 is set
        // before each call: -1 in getDetialSuccess, -2 on the follow-then-invite path, and the
        // current follow state for a tap on follow.
        mFollowSuyuanRoomPresenter = FollowSuyuanRoomPresenter(
            this,
            //订阅 或取消订阅
            FollowStateCallback(this)
        )

        // Live-status query for the room. Each result updates the badge and the second floor, then
        // schedules the next query through polling, so the query repeats for as long as the view
        // lives.
        mNostalgiaArticlesPresenter = NostalgiaArticlesPresenter(
            this,
            object : AbstractBaseView<AbsBaseModel<SuyuanSecondFloorModel>> {

                override fun onSuccess(model: AbsBaseModel<SuyuanSecondFloorModel>) {

                    Glide.with(binding.imageViewOneHalfFloor).load(model.content.stairBg)
                        .into(binding.imageViewOneHalfFloor)

                    // The badge starts hidden. The first room with live_status 101, 105 or 106
                    // shows the red badge and stops the loop; if none matches, any room with 102
                    // shows the blue badge. Example: statuses [102, 105] give red, [102] gives
                    // blue, [100] gives no badge.
                    binding.imageViewLiveStatus.visibility = View.GONE
                    for (it in model.content.roomInfo.orEmpty()) if (mutableListOf(
                            101,
                            105,
                            106
                        ).contains(it.live_status)
                    ) {
                        binding.imageViewLiveStatus.visibility = View.VISIBLE

                        binding.imageViewLiveStatus.setBackgroundColor(Color.parseColor("#F75042"))
                        Glide.with(binding.imageViewLiveStatus)
                            .load("https://img.cdn.example/zhibozhong.gif")
                            .into(binding.imageViewLiveStatus)

                        break
                    }
                    if (binding.imageViewLiveStatus.visibility != View.VISIBLE) {
                        if (model.content.roomInfo.orEmpty().any { it.live_status == 102 }) {
                            binding.imageViewLiveStatus.visibility = View.VISIBLE
                            binding.imageViewLiveStatus.setBackgroundColor(Color.parseColor("#6ab2ff"))
                            Glide.with(binding.imageViewLiveStatus)
                                .load("https://img.cdn.example/1110yushou.gif")
                                .into(binding.imageViewLiveStatus)
                        }
                    }


                    //二楼的
                    EventBus.getDefault()
                        .post(
                            FirstEvent("live_status_changes").apply {
                                // Merchant id, room id and the raw result travel to EventBus
                                // subscribers as extend, extend2 and extend3 of a
                                // live_status_changes event.
                                extend = "${viewModel.contentModel.value!!.merchantID}"
                                extend2 = "${viewModel.contentModel.value!!.keyID}"
                                extend3 = model.toString()
                            })

                    polling()
                }

                // A failed query hides the badge but still schedules the next one, so polling
                // continues until onDestroyView clears the handler.
                override fun onFailure(error: String) {
                    binding.imageViewLiveStatus.visibility = View.GONE


                    polling()
                }

                // Reads contentModel when it fires rather than when it is scheduled, so it always
                // asks about the room shown at that moment.
                private val pollRunnable = Runnable {
                    mNostalgiaArticlesPresenter!!.nostalgiaArticles(
                        viewModel.contentModel.value!!.merchantID,
                        viewModel.contentModel.value!!.keyID
                    )
                }

                // 一分钟后再次查询直播状态
                private fun polling() {
                    // Success and failure both call this. Any pending next request is dropped
                    // before scheduling, so there is a single chain, one request every 60 seconds.
                    // It reads contentModel when it fires, so the value must still be set then.
                    handler.removeCallbacks(pollRunnable)
                    handler.postDelayed(pollRunnable, 60 * 1000L)
                }
            })
    }


    /**
     * Builds the ticker text from mRollingList: per group a rounded badge image with the group
     * name, then for each non-null device its bold shadowed type name, value and unit, each
     * followed by a full-width space. A null list leaves the ticker empty.
     */
    private fun refreshRollingData() {
        val tmpSpan = Spanny()
        mRollingList?.let {
            for (item in it) {
                tmpSpan.append(
                    " ${item.name} ",
                    ImageSpan(
                        requireContext(),
                        FengUtils.getTextViewBitmap(
                            " ${item.name} ",
                            12.0f,
                            compatColor(R.color.white),
                            R.drawable.shape_green_v6_arc
                        ),
                        ImageSpan.ALIGN_CENTER
                    )
                )

                // localLastestData prefers codeValue and falls back to lastestData as text; only a
                // null codeValue falls back, so an empty codeValue stores an empty string.
                item.devices?.filterNotNull()?.forEach { device ->
                    device.localLastestData = device.codeValue ?: device.lastestData?.toString()
                    tmpSpan.append(
                        "${device.typeName}:",
                        StyleSpan(Typeface.BOLD),
                        ShadowSpan(1f, 1f, 1f, compatColor(R.color.black_v1))
                    ).append(
                        if (device.localLastestData.isNullOrEmpty()) {
                            // An empty or null stored value shows lastestData if it exists,
                            // otherwise --. Example: codeValue "" with lastestData 23.5 shows
                            // 23.5; both null shows --.
                            if (device.lastestData == null) "--" else device.lastestData.toString()
                        } else {
                            device.localLastestData!!
                        }
                    ).append(
                        device.unit?.ifEmpty { "" } ?: ""
                    ).append("　")
                }
                // One more full-width space after each group's devices sets the groups apart.
                tmpSpan.append("　")
            }
        }
        binding.scrollTextView.text = tmpSpan

    }
    /**
     * Hides the device icon, ripple, ticker and ticker background together and stops the ripple;
     * used when the readings fail, come back empty, throw while shown or are closed by the user.
     */
    private fun hideThing() {
        binding.imageViewThings.visibility = View.GONE
        binding.waterRippleView.visibility = View.GONE
        binding.waterRippleView.stopMoving()
        binding.scrollTextView.visibility = View.GONE
        binding.viewThingBg.visibility = View.GONE
    }

    /**
     * Shared success path of both detail requests. It stores the detail in contentModel first,
     * because everything after it reads contentModel.value with !!, then starts the live-status
     * poll, a follow request, the device readings, the view fill, goods page 1, the live-status
     * stream, the cart count and the volume check.
     */
    private fun getDetialSuccess(dingchuangDetailModel: DingchuangDetailModel) {
        mMyLoadingDialog!!.closeDialog()
        binding.apply {
            linearLayoutToolbarHint.visibility = View.GONE
            constraintLayout.visibility = View.VISIBLE
        }

        viewModel.contentModel.value = dingchuangDetailModel.content

        //档案-------------------------------
        mNostalgiaArticlesPresenter!!.nostalgiaArticles(viewModel.contentModel.value!!.merchantID, viewModel.contentModel.value!!.keyID)

        //发送 订阅/退订
        mFollowSuyuanRoomPresenter!!.what1 = -1
        // Sends the follow request with state -1 after what1 has been set to -1;
        // FollowStateCallback receives the answer.
        mFollowSuyuanRoomPresenter!!.followSuyuanRoom(viewModel.contentModel.value!!.keyID, -1)

        //获取物
        lifeLaunch {
            // Runs in a lifecycle coroutine. A failed request hides the device views; a null or
            // empty list hides them and leaves the coroutine.
            viewModel.queryRolling(viewModel.contentModel.value!!.keyID).apply {
                exceptionOrNull()?.let {
                    hideThing()
                }

                onSuccess {
                    (it.content?.takeIf { that -> that.isNotEmpty() } ?: run {
                        // return@lifeLaunch exits the whole coroutine block, so nothing after the
                        // empty check runs.
                        hideThing()
                        return@lifeLaunch
                    }).let { that ->
                        binding.imageViewThings.visibility = View.VISIBLE
                        // The ripple animates only while the readings show; hideThing stops it
                        // again.
                        binding.waterRippleView.visibility = View.VISIBLE
                        binding.waterRippleView.startMoving()
                        runCatching {
                            binding.scrollTextView.visibility = View.VISIBLE
                            binding.viewThingBg.visibility = View.VISIBLE

                            try{
                                // score picks the traffic-light icon; -1 and other negatives have their own icons
                                var score = it.ext?.totalscore ?: -99F

                                // Examples: totalscore -1 shows the owl; a null score, taken as
                                // -99, or -5 shows suyuan_20210812_a; 80 shows green; 50 shows
                                // yellow; 33.3 and 0 show red.
                                binding.imageViewThings.setImageResource(
                                    when {
                                        score == -1F -> R.drawable.owl_20210812
                                        score < 0F -> R.drawable.suyuan_20210812_a
                                        score > 66.666666F -> R.drawable.green_light_20210812
                                        score > 33.333333F -> R.drawable.yellow_light_20210812
                                        else -> R.drawable.red_light_20210812
                                    }
                                )
                            }catch (e:Exception){
                               e.printStackTrace()
                                // A failure while choosing the icon falls back to the owl.
                                binding.imageViewThings.setImageResource(R.drawable.owl_20210812)
                            }


                            that.apply {
                                forEach {
                                    // Devices in each group are ordered by deviceStatus: any other
                                    // status (-1) first, then 禁用, 异常 and 正常. sortedBy is stable,
                                    // so devices with equal status keep their server order.
                                    it.devices = it.devices?.sortedBy { thatthis ->
                                        when (thatthis?.deviceStatus) {
                                            "禁用" -> 0
                                            "异常" -> 1
                                            "正常" -> 2
                                            else -> -1
                                        }
                                    }
                                }
                            }.also{
                                mRollingList = it
                            }
                            // Any exception while showing the readings reaches onFailure, which
                            // hides them again.
                            refreshRollingData()
                        }.onFailure {
                            hideThing()
                        }
                    }
                }
            }
        }

        // Runs right after the readings coroutine is launched, so filling the views never waits
        // for the readings.
        inflateData()

        // false resets the goods page counter to 1 and replaces the list.
        getGoodsData(false)

        // Needs the detail stored above: both the live URL and the status stream are built from
        // mobileChannelID.
        setupLive()

        getMyCartNumPresenter!!.getMyCartNum()

        // Shows a toast when the media volume is under 10% of its maximum.
        checkAndShowLowVolumeTip()

        // Rooms opened by id are forced to portrait and released to unspecified after 1.5 s.
        if (mKeyID > 0) {
            configToPortrait(true)
        }
    }

    private fun handleServiceOfflineDialog() {
        val mTipDialogFragment = TipDialogFragment("温馨提示", "没有客服在线，是否留言？")
        mTipDialogFragment.show(childFragmentManager, "mTipDialogFragment")
        mTipDialogFragment.setDialogClickLisenter {
            startActivity(
                Intent(this.requireContext(), FeedbackActivity::class.java)
            )
            mTipDialogFragment.dismiss()
        }
    }

    /**
     * Fills the page from contentModel: names, player pages, thumbnail list, owner, view count,
     * background, dots, toolbar sizes, the second-floor page, shop info and certification badges.
     * It runs again on every reload, so it clears and rebuilds the player pages, replaces the list
     * header, adds the item decoration once and reuses a second-floor fragment found by container
     * id instead of adding another.
     */
    @SuppressLint("SetTextI18n")
    private fun inflateData() {

        binding.processBarInit.visibility = View.GONE

        binding.textViewRoomName.text =
            Spanny(
                viewModel.contentModel.value!!.dingChuangName,
                ShadowSpan(1f, 1f, 1f, compatColor(R.color.black_v1))
            )
        binding.textViewRoomName2.text =
            viewModel.contentModel.value!!.dingChuangName
        binding.textViewRoomId.text =
            "房间ID：${viewModel.contentModel.value!!.keyID}"

        // Rebuilding the list rather than appending keeps page i aligned with monitorList[i]. In
        // landscape each player's mask tap switches between the big-video states with and without
        // decoration.
        playerFragments.clear()
        playerFragments.addAll(
            viewModel.contentModel.value!!.monitorList?.map { monitorListModel ->
                MonitorPlayerFragment.newInstance(
                    monitorListModel.monitoringURL,
                    monitorListModel.monitoringManageKeyID
                ).setCallbacks(object : MonitorPlayerFragment.Callbacks {
                    override fun onClickMask() {
                        if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                            if (binding.constraintLayout.currentState != R.id.constraint_landscape_video_big_hide_decoration) {
                                binding.constraintLayout.transitionToState(R.id.constraint_landscape_video_big_hide_decoration)
                            } else {
                                binding.constraintLayout.transitionToState(R.id.constraint_landscape_video_big)
                            }
                        }
                    }
                })

            } ?: emptyList()
        )

        // The adapter set in initView is told that the page set changed.
        if (binding.viewPagerVideo.adapter != null) {
            binding.viewPagerVideo.adapter?.notifyDataSetChanged()
        }

        // Shows the first monitor's name and schedules the thumbnail sync; the page-change
        // callback does the same for later pages.
        if (playerFragments.isNotEmpty()) {
            binding.textViewMonitorName.text =
                Spanny(
                    viewModel.contentModel.value!!.monitorList[0].monitoringName,
                    ShadowSpan(1f, 1f, 1f, compatColor(R.color.black_v1))
                )
            handler.removeCallbacks(mRunnableOnPageChange)
            handler.postDelayed(mRunnableOnPageChange, 600L)
        }

        if (playerFragments.isNotEmpty()) {
            // The first thumbnail starts selected, matching pager page 0.
            viewModel.contentModel.value!!.monitorList[0].localChoose =
                true
            mOneScreenMonitorBRVAHAdapter = OneScreenMonitorBRVAHAdapter(
                viewModel.contentModel.value!!.monitorList
            )
            // A child tap flips that thumbnail's localChoose flag; the callback below moves the
            // pager, and the page-change sync then selects the thumbnail of the new page.
            mOneScreenMonitorBRVAHAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                // 更新数据集
                val model = (adapter.data[position] as MonitorListModel)
                model.localChoose = !model.localChoose
                adapter.notifyItemChanged(position)
            }
            mOneScreenMonitorBRVAHAdapter!!.setCallbacks { position ->
                binding.viewPagerVideo.currentItem = position
            }
            // header
            mOneScreenMonitorBRVAHAdapter!!.removeAllHeaderView()
            // The old header is removed and a new one inflated on each call, so reloads never
            // stack header rows.
            mHeaderBinding =
                ListVideoHeaderBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            mOneScreenMonitorBRVAHAdapter!!.addHeaderView(mHeaderBinding!!.root, 0, 0)
            mOneScreenMonitorBRVAHAdapter!!.bindToRecyclerView(binding.recyclerViewVideo)
            // This decoration is added only on the first call to inflateData, so later calls
            // reuse it.
            if (binding.recyclerViewVideo.itemDecorationCount == 0) binding.recyclerViewVideo.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val adapter = parent.adapter
                    // Adapter positions include the header rows, so the header count is subtracted
                    // to reach the data index.
                    val position = parent.getChildAdapterPosition(view) - mOneScreenMonitorBRVAHAdapter!!.headerLayoutCount
                    // 1365: the empty view type
                    if (adapter!!.getItemViewType(position) != 1365 &&
                        binding.recyclerViewVideo.layoutManager is LinearLayoutManager
                    ) {
                        // Every data item gets 8 dp on the left and 2 dp above and below; only the
                        // last item also gets 8 dp on the right, so the row ends with the gap it
                        // starts with. Example at 3x density: 24 px left, 6 px top and bottom, and
                        // 24 px right on the last item only.
                        val allWSpace = ScreenUtils.dp2px(8f).toInt()
                        val allHSpace = ScreenUtils.dp2px(2f).toInt()
                        outRect.set(
                            allWSpace,
                            allHSpace,
                            if (position == mOneScreenMonitorBRVAHAdapter!!.data.size - 1) allWSpace else 0,
                            allHSpace
                        )
                    }
                }
            })
        } else {
            // No monitors: the video area and its handle are hidden, the name and dots lose their
            // offset, and the chat moves up to 24 dp from the top with the enter banner at 8 dp.
            binding.magicIndicator.translationY = 0f

            binding.textViewMonitorName.translationY = 0f

            binding.relativeLayoutVideoContainer.visibility = View.GONE
            binding.relativeLayoutHandle.visibility = View.GONE

            binding.recyclerViewChat.updateLayoutParams<RelativeLayout.LayoutParams> {
                setMargins(0, ScreenUtils.dp2px(24f).toInt(), 0, 0)
            }
            binding.textViewSomeoneEnter.updateLayoutParams<RelativeLayout.LayoutParams> {
                setMargins(0, ScreenUtils.dp2px(8f).toInt(), 0, 0)
            }
        }

        // The room owner sees the start-dialogue wording and everyone else the plain dialogue
        // wording; doInviteLive makes the same owner check.
        binding.textViewInviteStartLive.text =
            if (viewModel.contentModel.value!!.merchantInfo.merchantID == FengViewModel.userBean.merchantID) "开始可视对话" else "可视对话"

        val merchantInfoModel =
            viewModel.contentModel.value!!.merchantInfo
        Glide.with(requireContext())
            .load(merchantInfoModel.userImg)
            .apply(
                RequestOptions().placeholder(R.drawable.nong).error(R.drawable.nong)
            )
            .into(binding.imageViewUserImage)
        binding.textViewUserName.text = merchantInfoModel.userName

        // Views over 10000 are shown in units of ten thousand with one decimal and a W suffix:
        // 123456 gives 12.3W, while exactly 10000 stays 10000. The second view-number text always
        // shows the raw count.
        binding.textViewViewNumber.text =
            "${if (viewModel.contentModel.value!!.viewNum > 10000) {
                DecimalFormat("#0.0").format((viewModel.contentModel.value!!.viewNum / 10000.0)) + "W"
            } else "" + viewModel.contentModel.value!!.viewNum}人次观看"
        binding.textViewViewNumber2.text =
            "${viewModel.contentModel.value!!.viewNum}"

        if (viewModel.contentModel.value!!.dingChuangInfo.isNullOrEmpty().not()) {
            binding.textViewRoomInfo.text =
                "${viewModel.contentModel.value!!.dingChuangInfo}"
        }

        Glide.with(requireContext())
            .load(viewModel.contentModel.value!!.dingChuangImg)
            .apply(
                RequestOptions().error(R.drawable.background_login)
            )
            .into(binding.imageViewBgStatic)

        // The dot count follows the rebuilt player list.
        mCircleNavigator!!.setCircleCount(playerFragments.size)
        mCircleNavigator!!.notifyDataSetChanged()

        // Posted so the view is attached when its window insets are read; with no insets the
        // status bar height from ScreenUtils is used. The gradient covers the inset plus 44 dp.
        binding.viewTopGradient.post {
            binding.viewTopGradient.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height =
                    (this@MonitorRoomFragment.view?.rootWindowInsets?.stableInsetTop
                        ?: mDefaultCompatWindowInsetHeight) + ScreenUtils.dp2px(44f).toInt()
            }
        }
        // After layout the toolbar's measured height is fixed and a negative top margin pulls it
        // up by the top inset, taken from the root insets on API 28 and later and from the status
        // bar height before that.
        binding.linearLayoutInToolbar.post {
            binding.linearLayoutInToolbar.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                height = binding.linearLayoutInToolbar.height
                topMargin =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) -binding.linearLayoutInToolbar.rootWindowInsets.stableInsetTop else -ScreenUtils.getStatusBarHeight(requireContext())
            }
        }

        // 添加二楼
        mTwoFloorFragment =
            (childFragmentManager.findFragmentById(R.id.frame_layout_two_floor) as? TwoFloorFragment ?:
            TwoFloorFragment
                .newInstance4Room(
                    viewModel.contentModel.value!!.keyID,
                    viewModel.contentModel.value!!.merchantID
                )
                .also { f ->
                    childFragmentManager.beginTransaction()
                        .add(R.id.frame_layout_two_floor, f, f.javaClass.simpleName)
                        .commitAllowingStateLoss()
            })


        // Optional fields only overwrite the layout's text when they are present.
        if (viewModel.contentModel.value!!.address.isNullOrEmpty()
                .not()
        ) {
            binding.textViewFarmAddress.text =
                "${viewModel.contentModel.value!!.address}"
        }

        Glide.with(this)
            .load(merchantInfoModel.logoUrl)
            .apply(
                RequestOptions().placeholder(R.drawable.nong).error(R.drawable.nong)
            )
            .into(binding.imageViewShopIcon)
        binding.textViewShopNameGoods.text = merchantInfoModel.shopName
        if (merchantInfoModel.cityName.isNullOrEmpty().not()) {
            binding.textViewAddress.text = "${merchantInfoModel.cityName}"
        }
        // Without a city name, the city is taken from the merchant address split at spaces: its
        // second word, and only when there are more than two words. Example: "A B C" shows B,
        // while "A B" leaves the text unchanged.
        if (merchantInfoModel.cityName.isNullOrEmpty() && merchantInfoModel.address.isNullOrEmpty()
                .not()
        ) {
            val merchantAddress = merchantInfoModel.address.split(" ".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            if (merchantAddress.size > 2) {
                binding.textViewAddress.text = merchantAddress[1]
            }
        }

        // The shop type icon is shown only when the type maps to a non-empty icon URL.
        binding.imageViewShopType.visibility =
            if (ShopTypeModel.getShopTypeModelWith(merchantInfoModel.shopType).shopTypeIcon.isNullOrEmpty()
                    .not()
            ) View.VISIBLE else View.GONE
        Glide.with(binding.imageViewShopType)
            .load(
                ShopTypeModel.getShopTypeModelWith(merchantInfoModel.shopType).shopTypeIcon
            )
            .into(object : ImageViewTarget<Drawable>(binding.imageViewShopType) {
                override fun setResource(resource: Drawable?) {
                    view.setImageDrawable(resource)
                }
            })

        // authList is a string of certification codes. Each of 1 to 7 is tested with contains and
        // reveals one badge, and 8 reveals the first six; removeAllViews first means a reload does
        // not add a second badge row.
        if (merchantInfoModel.authList.length > 0) {

            binding.linearLayoutStarGrade.removeAllViews()
            binding.linearLayoutStarGrade.visibility = View.VISIBLE

            val authLayout =
                LayoutInflater.from(requireContext()).inflate(R.layout.auth_layout, null)
            binding.linearLayoutStarGrade.addView(authLayout)

            if (merchantInfoModel.authList.contains("1")) {
                authLayout.findViewById<View>(R.id.shi_auth)!!.visibility = View.VISIBLE
            }
            if (merchantInfoModel.authList.contains("2")) {
                authLayout.findViewById<View>(R.id.qi_auth)!!.visibility = View.VISIBLE
            }
            if (merchantInfoModel.authList.contains("3")) {
                authLayout.findViewById<View>(R.id.zheng_auth)!!.visibility = View.VISIBLE
            }
            if (merchantInfoModel.authList.contains("4")) {
                authLayout.findViewById<View>(R.id.di_auth)!!.visibility = View.VISIBLE
            }
            if (merchantInfoModel.authList.contains("5")) {
                authLayout.findViewById<View>(R.id.bao_auth)!!.visibility = View.VISIBLE
            }
            if (merchantInfoModel.authList.contains("6")) {
                authLayout.findViewById<View>(R.id.ding_auth)!!.visibility = View.VISIBLE
            }
            if (merchantInfoModel.authList.contains("7")) {
                authLayout.findViewById<View>(R.id.teacher_auth)!!.visibility = View.VISIBLE
            }
            if (merchantInfoModel.authList.contains("8")) {
                authLayout.findViewById<View>(R.id.shi_auth)!!.visibility = View.VISIBLE
                authLayout.findViewById<View>(R.id.qi_auth)!!.visibility = View.VISIBLE
                authLayout.findViewById<View>(R.id.zheng_auth)!!.visibility = View.VISIBLE
                authLayout.findViewById<View>(R.id.di_auth)!!.visibility = View.VISIBLE
                authLayout.findViewById<View>(R.id.bao_auth)!!.visibility = View.VISIBLE
                authLayout.findViewById<View>(R.id.ding_auth)!!.visibility = View.VISIBLE
            }

        }

    }

    // Switches the video pager to the clicked indicator page
    private fun onItemClick(index: Int) {
        if (binding.viewPagerVideo.currentItem == index) {
            return
        }
        // onResume is called on the target player itself after the switch; the page-change
        // callback then updates the name and thumbnail.
        binding.viewPagerVideo.currentItem = index
        playerFragments[index].onResume()
    }

    // Keeps the info panel below the top gradient
    private fun updateMoreInfoPadding() {
        if (view == null) {
            return
        }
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
        binding.linearLayoutInToolbar.layoutParams.height = binding.linearLayoutInToolbar.height
    }

    /**
     * Shows who joined the room in a banner that fades in from the left, drifts, then fades out
     * past the right edge, 2.5 s in all.
     */
    fun onSomeoneJoinGroup(name: String) {
        val spanny = Spanny(name)
            .append("进入房间", ForegroundColorSpan(compatColor(R.color.transparency_80)))
        binding.textViewSomeoneEnter.text = spanny
        // Targets are relative to the screen width. Example: a 1080 px screen and a 300 px banner
        // give 240 px, then 420 px, then 1380 px.
        val width = ScreenUtils.getWidth(requireContext()) * 1f
        // Reset to the left edge and fully transparent before each run.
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
                // runCatching keeps the reset from throwing when the binding is no longer
                // available.
                runCatching {
                    binding.textViewSomeoneEnter.alpha = 0f
                }
                mEnterAnimator = null
            }
            .start()
    }

    /**
     * Public click listener that hides the reload text, shows the spinner and requests the room
     * detail by mKeyID again.
     */
    var reloadClick = View.OnClickListener {
        binding.textViewReLoad.visibility = View.GONE
        binding.processBarInit.visibility = View.VISIBLE
        getDingChuangDetialpresenter!!.getDingChuangDetial(0,mKeyID)
    }

    /**
     * Public click listener that slides the video strip. In portrait, from translationY 0 the
     * strip and handle move up 78 dp, the handle grows from 16 to 24 dp and the name and dots come
     * in from 48 dp; the chat then sits 40 dp down and the banner 32 dp. The reverse slide
     * restores 110 dp and 102 dp.
     */
    var toggleVideoContainer = View.OnClickListener {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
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
                        // beginDelayedTransition animates the chat list's margin change together
                        // with the slide.
                        TransitionManager.beginDelayedTransition(binding.relativeLayoutChat)
                        val params = binding.recyclerViewChat.layoutParams as RelativeLayout.LayoutParams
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
            // In landscape the strip moves down instead, 78 dp for the video and 62 dp for the
            // handle, which grows to 32 dp; the chat margins stay as they are.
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
        if (binding.scrollTextView.visibility != View.VISIBLE) return@OnClickListener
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
        binding.viewScrollTextViewMask.callOnClick()
    }

    private fun setCurrentPage(page: Int) {
        binding.viewPagerVideo.currentItem = page
    }

    /**
     * Public listener that goes through the activity's back dispatcher instead of finishing
     * directly.
     */
    var goBack = View.OnClickListener {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Acts only while the exit icon is visible and fully opaque; landscape sets its alpha to 0, so
     * there this listener does nothing.
     */
    val exitIfVisible = View.OnClickListener {
        if (binding.imageViewExit.visibility == View.VISIBLE && binding.imageViewExit.alpha == 1f) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Needs the behavior found in initSecondFloor.
     */
    var enterSecondFloor = View.OnClickListener {
        mSecondFloorBehavior!!.enterSecondFloor()
    }

    /**
     * The icon's tag string holds the current state and decides the flip; the new state goes into
     * FengSettings.suYuanMonitorMute, and turning sound on also checks the volume.
     */
    private var toggleMute = View.OnClickListener {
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
            checkAndShowLowVolumeTip()
        }
    }

    val pauseCurrentPlayer = View.OnClickListener {
        val currentPage: Int = binding.viewPagerVideo.currentItem
        playerFragments[currentPage].onPause()
        binding.imageViewMute.visibility = View.GONE
        binding.imageViewAllList.visibility = View.GONE
    }

    private val applyFloatPermission = View.OnClickListener {
        try {
            FengSettings.floatwinsowSwitch = true
            FengSettings.authFloatwinsow = false
            if (!mFloatWindowManager!!.checkPermission(requireContext())) {
                mFloatWindowManager!!.applyPermission(requireContext()) { wait ->
                    if (wait) {
                        this@MonitorRoomFragment.mWaitFloatPermission = true
                    } else {
                        mFirstApplyFloatPermission = false
                        if (activity != null) {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            } else {
                mFirstApplyFloatPermission = false
                if (activity != null) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Visitors get a toast and the login screen; logged-in users get a toast that depends on
     * whether the chat login has finished.
     */
    val requireLogin = View.OnClickListener{
        if (!FengSettings.isLogin) {
            ToastUtil.showToast("请先登录")
            startActivityForResult(LoginV2Activity.newIntent(requireContext(), 0), 1025)
        } else if (FengSettings.isLoginTIM) {
            ToastUtil.showToast("敬请期待")
        } else {
            ToastUtil.showToast("正在初始化好友信息，请稍后")
        }
    }

    /**
     * Called on every onResume; starts the invite collector and the group join as long as
     * messageListener is still null.
     */
    private fun initJim() {
        if (messageListener != null) {
            return
        }
        // Each value sent on joinChannel opens the invite flow, but only while the fragment is at
        // least started.
        lifeLaunch {
            joinChannel.receiveAsFlow().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    doInviteLive()
                }

        }
        // A separate coroutine, because the collector above never returns while the channel stays
        // open.
        lifeLaunch {
            waitJoinJimGroup()
        }
    }

    /**
     * Joins the room's chat group. On success it records the group, builds the conversation and
     * pulls up to 100 older messages for joinJimGroupMembers. On failure a user who is not logged
     * in gets a server-sent stream of the room's messages; each time that stream opens the join is
     * tried again, and once the user has logged in the stream is cancelled with retry off.
     */
    private suspend fun waitJoinJimGroup() {
        // No room id, no group to join.
        if (mKeyID == 0) return
        val result = viewModel.jimGroupDingchuangWithJoinGroup(mKeyID)
        result.exceptionOrNull()?.let {
            LLog.d(TAG, "获取群信息失败")
            // The null check keeps a single stream even though every stream opening calls this
            // method again.
            if (!FengSettings.isLogin() && sse == null) {
                lifeLaunchSafely {
                    val url = "https://api.shop.example/jim/group-messages-for-dingchuang?keyId=$mKeyID"
                    sse = withContext(Dispatchers.IO) {
                        sse<JimCallbackMessageData>(url = url, onOpen = {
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
                    // Every non-null event goes to MonitorRoomChatCollector together with this
                    // fragment and the current coroutine scope.
                    sse?.eventFlow?.filterNotNull()?.collect(MonitorRoomChatCollector(this@MonitorRoomFragment, this))
                }
            }
        }
        if (result.isSuccess) {
            (result.getOrNull())?.let { jimGroupInfo ->
                localJimGroupId = jimGroupInfo.groupId
                conversation =
                    Conversation(Conversation.ConversationType.GROUP, jimGroupInfo.groupId)
                // History is pulled only while no message listener is set; the callback moves back
                // into a lifecycle coroutine before handing the list on.
                if (messageListener == null) {
                    JIM.getInstance().messageManager.getMessages(
                        conversation,
                        JIMConst.PullDirection.OLDER,
                        GetMessageOptions().apply {
                            count = 100
                            startTime = max(0L, 0L)
                        }
                    ) { list, _, _, _ ->
                        lifeLaunch {
                           joinJimGroupMembers(list, this@MonitorRoomFragment, jimGroupInfo)
                        }
                    }
                }
            } ?: run {
                LLog.d(TAG, "获取群信息失败")
            }
        }
    }

    /**
     * Sets up the pull-down to the second floor; initView calls it before any listener that reads
     * mSecondFloorBehavior.
     */
    private fun initSecondFloor() {
        val layoutParams =
            (binding.frameLayoutTwoFloor.layoutParams as CoordinatorLayout.LayoutParams)
        // Null when the layout attaches no SecondFloorBehavior; then nothing below is configured.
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
                // Always allows entry.
                true
            }
            // 设置 sfb 拖动状态的改变
            mSecondFloorBehavior?.setOnStateChangeListener { state ->
                when (state) {
                    // State 5 hands the orientation back through configToUnspecified; state 3
                    // locks sensor landscape or sensor portrait, whichever the screen is in now.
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
                // Drag distance for the hint text, equal to minTriggerDistance.
                var offset = ScreenUtils.dp2px(140f)
                override fun onLayout(translationY: Float) {
                    // percent falls from 1 to 0 as the first floor is pulled down toward 140 dp,
                    // and the hint switches once it reaches 0. Example at 3x density, offset 420
                    // px: translationY 210 gives 0.5 and the keep-pulling text; 420 or more gives
                    // 0 and the release text.
                    val percent =
                        1.0f - Math.min(1.0f, translationY / offset)
                    binding.textViewHalfFloorTip.text =
                        if (percent == 0.0f) "松手即可上二楼" else "继续下拉上二楼"
                }
            })
        }
    }

    /**
     * Reduced view for a page opened without a room id: hides follow, view counts, mute, invite
     * and full-screen, and shows the mock tip.
     */
    private fun initMock() {
        if (mKeyID > 0) return
        binding.relativeLayoutFollow.isVisible = false
        binding.textViewViewNumber.isVisible = false
        binding.linearLayoutFansAndView.isVisible = false
        binding.imageViewMute.isVisible = false
        binding.imageViewInviteFriend.isVisible = false
        binding.imageViewFullScreen.isVisible = false
        binding.textViewMockTip.isVisible = true
    }

    /**
     * Sets the mute icon and the tag that toggleMute reads from the saved monitor mute setting.
     */
    private fun initMonitorMute() {
        if (FengSettings.getSuYuanMonitorMute().value == true) {
            binding.imageViewMute.tag = "ic_baseline_volume_off_24"
            Glide.with(binding.imageViewMute).load(R.drawable.ic_baseline_volume_off_24)
                .into(binding.imageViewMute)
        } else {
            binding.imageViewMute.tag = "ic_baseline_volume_up_24"
            Glide.with(binding.imageViewMute).load(R.drawable.ic_baseline_volume_up_24)
                .into(binding.imageViewMute)
        }
    }

    /**
     * Builds a new ChatMessageListener for this fragment on each call.
     */
    fun messageListener(): DefMessageListener = ChatMessageListener(this)

    /**
     * 配置为竖屏
     * [reset] 是否一段时间后重置为默认
     */
    fun configToPortrait(reset: Boolean) {
        // Acts only when the screen is not already portrait; with reset, the orientation goes back
        // to the activity after 1.5 s so the user can rotate again.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT && activity != null) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            if (reset) {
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
        // Does nothing when detached, when the second floor is in state 4, when the orientation is
        // undefined or for merchant-only pages, which keep their requested orientation.
        if (isAdded) {
            if (mSecondFloorBehavior!!.state != 4 && resources.configuration.orientation != Configuration.ORIENTATION_UNDEFINED && activity != null && mKeyID > 0) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }
    /**
     * Opens the bottom sheet either as share panel (platforms, recent contacts row, no menu) or as
     * more panel (navigate, shop, standard, contact, report and, for rooms, settings). Nothing
     * happens while a sheet is already showing; poster, platform share, chat-friend share and menu
     * taps all start from here.
     */
    private fun openMoreDialog(share: Boolean) {
        try {
            val list = ArrayList<IndustryModel>()
            list.add(IndustryModel(1, "导航去看", R.drawable.ic_navigation))
            list.add(IndustryModel(2, "进入店铺", R.drawable.shop_icon,compatColor(R.color.black_v1)))
            list.add(IndustryModel(3, "生产规范", R.drawable.ic_notification,compatColor(R.color.black_v1)))
            list.add(IndustryModel(6, "联系平台", R.drawable.custom_icon, compatColor(R.color.black_v1)))
            list.add(IndustryModel(5, "举报", R.drawable.report_icon, compatColor(R.color.black_v1)))
            // The settings entry exists only for rooms opened by id.
            if (mKeyID>0) {
                list.add(IndustryModel(4, "设置", R.drawable.ic_setting_new,compatColor(R.color.black_v1)))
            }
            if (shareBottomSheetDialog != null && shareBottomSheetDialog!!.dialog != null && shareBottomSheetDialog!!.dialog!!.isShowing) {
                return
            }
            val dialog = ShareSheetDialog(ComposeShareSheetDialogFragment.newInstance())
                .setTitle(if (share) "分享智慧农业房间" else "更多")
                .setPlatforms(generatePlatform(true, true, true))
                .setMenus(if (share) null else list)
                .setShareImageWithPlay(true)
                .setOnGetParamsListener(object : ShareSheetDialog.OnGetParamsListener {
                    override fun onGetParams(): ShareSheetDialog.ShareParams {
                        val title = resources.getString(R.string.share_text_monitor_room_title)
                        // Agency users put their own name into the share text; everyone else
                        // passes an empty string.
                        val content = resources.getString(
                            R.string.share_text_monitor_room_content,
                            if (FengViewModel.userBean.isAgency==1) FengViewModel.userBean.userName else "",
                            viewModel.contentModel.value!!.dingChuangName
                        )
                        val webURL = viewModel.contentModel.value!!.dingChuangImg ?: ""
                        // The mini program path is built from the room id, 0 and, for agency users
                        // only, their agency UUID, otherwise null.
                        val mimi = resources.getString(R.string.mini_program_su_yuan_room_path,
                                                mKeyID,
                                                0,
                                                if (FengViewModel.userBean.isAgency==1) FengViewModel.userBean.agencyUUID else null)
                        return ShareSheetDialog.ShareParams(title, content, webURL, mimi)
                    }

                    override fun onGetShareModel(): ShareModel {
                        return ShareModel(5)
                    }
                }).setOnShareItemClickListener(object : ShareSheetDialog.OnShareItemClickListener {
                    // City for the poster follows the header rule: cityName, else the second word
                    // of a space-separated address with more than two words.
                    override fun onSharePoster(qrcode: String) {
                        var city: String? = null
                        if (!viewModel.contentModel.value!!.merchantInfo.cityName.isNullOrEmpty()) {
                            city = viewModel.contentModel.value?.merchantInfo?.cityName
                        } else if (!viewModel.contentModel.value?.merchantInfo?.address.isNullOrEmpty()){
                            val array = viewModel.contentModel.value!!.merchantInfo.address.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (array.size > 2) {
                                city = array[1]
                            }
                        }
                        val dialog = SharePosterDialogFragment.newInstance(
                            SharePosterDialogFragment.Params()
                                .setImageUrl(listOf(viewModel.contentModel.value!!.dingChuangImg))
                                .setShowPlayView(true)
                                .setUserDesc("邀你一起探索")
                                .setTitle(viewModel.contentModel.value!!.dingChuangName)
                                .setSubLogo("https://images.example/icon/wisdom_ag.png")
                                .setQrCodeData(qrcode)
                                .setPage(Base64Util.encodeData(compatString(R.string.mini_program_su_yuan_room_path_not_param)))
                                .setCityName(city)
                        )
                        try {
                            dialog.setCallbacks {
                                configToPortrait(true)
                            }
                            // Locks portrait while the poster shows; the poster's callback locks
                            // portrait again, this time with the timed release.
                            configToPortrait(false)
                            dialog.show(childFragmentManager, "shareRoomDialogFragment")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        shareBottomSheetDialog!!.dismiss()
                    }

                    // After a platform share, a GroupDoSharedMessage is sent to the room's group.
                    override fun onShared(type: Platform) {
                        binding.relativeLayoutShare.callOnClick()
                        val conversation = conversation
                        JIM.getInstance().messageManager.sendMessage(
                            GroupDoSharedMessage() as MessageContent,
                            conversation,
                            object : IMessageManager.ISendMessageCallback {
                                override fun onSuccess(message: Message?) {
                                }

                                override fun onError(message: Message?, errorCode: Int) {
                                }
                            }
                        )
                    }
                })
                .setOnImFriendShareListener {
                    val model = viewModel.contentModel.value
                    val roomId = model?.keyID ?: 0
                    val title = model?.dingChuangName
                    val cover = model?.dingChuangImg
                    // City falls back from the merchant's city to the room's own cityName, and the
                    // room id to 0 when the detail is missing.
                    val city = model?.merchantInfo?.cityName ?: model?.cityName
                    val shareDialog = ShareConversationSheetFragment.newInstance(
                        roomId,
                        title,
                        cover,
                        city
                    )
                    shareDialog.showNow(childFragmentManager, "share_conversation")
                    shareBottomSheetDialog?.dismiss()
                }
                .setOnMenuItemClickListener { dialog, view, position ->
                    val model = list[position]
                    // Menu types match the IndustryModel ids added above. Settings (4) and
                    // platform contact (6) return before dismiss, so the sheet stays open; report
                    // (5) needs a login first.
                    when (model.type) {
                        0 -> binding.imageViewInviteFriend.callOnClick()
                        1 -> binding.linearLayoutAddress.callOnClick()
                        2 -> binding.textViewEnter.callOnClick()
                        3 -> startActivity(WebViewActivity.newIntent(requireContext(),viewModel.contentModel.value!!.dingChuangName+"生产规范公告",viewModel.contentModel.value!!.shangChanGuiFan))
                        4 -> {
                            showSetting()
                            return@setOnMenuItemClickListener
                        }
                        5 -> {
                            if (!FengSettings.isLogin()) {
                                ToastUtil.showToast("请先登录")
                                startActivityForResult(LoginV2Activity.newIntent(requireContext(), model.type?:0), 1025)
                                return@setOnMenuItemClickListener
                            } else {
                                val room = viewModel.contentModel.value!!
                                startActivity(ReportActivity.newIntent(requireContext(), 10, room.keyID.toString(), room.dingChuangName,room.dingChuangImg))
                            }
                        }
                        6-> {
                            FengViewModel.viewModel.getServiceIM()
                            return@setOnMenuItemClickListener
                        }
                    }
                    dialog.dismiss()
                }
                .setHomeButtonVisible(if (share) View.INVISIBLE else View.VISIBLE)
            // Only the share panel gets the recent contacts row.
            if (share) addRecentContactsView(dialog)
            shareBottomSheetDialog = dialog.build()
            shareBottomSheetDialog?.setCallbacks(object : BaseDialogFragment.Callbacks {
                override fun onDialogDismiss() {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    }
                }
            })
            runCatching { shareBottomSheetDialog?.show(childFragmentManager, "BottomMenuSheetDialog") }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a row of recent JIM conversations to the top of the share sheet. Picking one closes the
     * sheet and opens a confirmation with the room's id, name, image and city; a null view from
     * build adds nothing.
     */
    private fun addRecentContactsView(dialog: ShareSheetDialog) {
        val recentContacts = JIM.getInstance()
            .conversationManager
            .getConversationInfoList() ?: emptyList()
        val view = ShareRecentContactsView.build(requireContext(), recentContacts) { conversation ->
            shareBottomSheetDialog?.dismiss()
            val model = viewModel.contentModel.value
            ShareConfirmSheetFragment.newInstance(
                conversation,
                model?.keyID ?: 0,
                model?.dingChuangName,
                model?.dingChuangImg,
                model?.cityName
            ).show(childFragmentManager, "share_confirm")
        } ?: return
        dialog.addTopExtView(view)
    }

    /**
     * Float window settings sheet with one checkable row for small-window playback.
     */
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

        // Turning on saves the switch, clears the auth flag, opens the manager and requests the
        // overlay permission if it is missing; turning off only saves the switch. The check mark
        // flips afterwards, so the branch reads the state from before the tap.
        linearLayout1.setOnClickListener {
            if (!linearLayout1.isChecked) {
                FengSettings.setFloatwinsowSwitch(true)
                FengSettings.setAuthFloatwinsow(false)
                mFloatWindowManager!!.open()
                //申请悬浮窗权限
                if (!mFloatWindowManager!!.checkPermission(requireContext())) {
                    mFloatWindowManager!!.requestPermission(requireContext())
                }
            } else {
                FengSettings.setFloatwinsowSwitch(false)
            }
            linearLayout1.isChecked = !linearLayout1.isChecked
        }

        val linearLayout2 = LayoutInflater.from(requireContext()).inflate(
            android.R.layout.simple_list_item_checked,
            null,
            false
        ) as CheckedTextView
        linearLayout2.visibility = View.INVISIBLE

        val linearLayout = carbon.widget.LinearLayout(requireContext()).apply {
            orientation = carbon.widget.LinearLayout.VERTICAL

            layoutParams = if (layoutParams != null) layoutParams else ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            addView(linearLayout1)
            addView(linearLayout2)
        }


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

    /**
     * Invite flow. Visitors log in first with type 4, which resumes it after login; the room owner
     * goes to AnchorLivingActivity instead; everyone else confirms a dialog. Confirming follows
     * first, with what1 -2, when the room is not followed yet, and sends the invite otherwise.
     */
    private fun doInviteLive() {
        if (!FengSettings.isLogin()) {
            ToastUtil.showToast("请先登录")
            startActivityForResult(
                LoginV2Activity.newIntent(requireContext(), 4),
                1022
            )
            return
        }
        if (viewModel.contentModel.value!!.merchantInfo.merchantID == FengViewModel.userBean.merchantID) {
            startActivity(
                AnchorLivingActivity.newIntent(
                    requireContext(),
                    viewModel.contentModel.value!!.keyID
                )
            )
            return
        }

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
                    mMyLoadingDialog!!.showDialog()
                    mFollowSuyuanRoomPresenter!!.setWhat1(-2)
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

    /**
     * Builds liveUrl from mobileChannelID and follows live-status pushes for the same channel. The
     * client is created on the IO dispatcher with retry on failure and bound to this fragment's
     * lifecycle; its events reach PushBreakCollector only while the fragment is started.
     */
    private fun setupLive() {
        liveUrl = "https://live.app-host.example/live/${viewModel.contentModel.value!!.mobileChannelID}.flv"
        if (viewModel.contentModel.value!!.liveStatus == 1) { liveUrl?.isEmpty()
        }
        // Follow live status changes pushed over SSE while the fragment is started
        lifeLaunch {
            val sseClient = withContext(Dispatchers.IO) {
                sse<PushBreak>(
                    "https://api.app-host.example/qcloud/liveStatus/sse?channel=${viewModel.contentModel.value?.mobileChannelID}",
                    tryWhenFailure = true, lifecycleOwner = this@MonitorRoomFragment
                )
            }
            // The old stream gets retry turned off before cancel, so it does not reconnect after
            // being replaced.
            liveStatusSse?.apply { tryWhenFailure = false; cancel() }
            liveStatusSse = sseClient
            sseClient.eventFlow.filterNotNull().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(PushBreakCollector(this@lifeLaunch, this@MonitorRoomFragment))
        }
    }

    /**
     * 小窗口直播的显示逻辑
     */
    fun attachLiveMini() {
        // Shows the live stream in a draggable window on the activity's content root. The
        // container and its binding are reused when present, and the player is built once per
        // binding. Each call reapplies the live mute state, puts the player layout into the
        // container and re-adds the container to the root.
        try {
            if (activity == null) return
            val root = getActivityRoot() ?: return

            // 初始化 Floating View
            if (floatingMagnetView == null) {
                floatingMagnetView = FloatingMagnetView(requireContext())
            }
            
            // 设置边距
            val margin = ScreenUtils.dp2px(8F).toInt()
            floatingMagnetView!!.setMarginEdge(margin)

            // 设置初始位置 (右侧居中)
            val size = FengSettings.videoZoomMaxSide.toInt()
            // The default window is portrait 9:16 with videoZoomMaxSide as its long side, using
            // integer division: 640 gives 360 by 640, and 650 also gives a width of 360.
            val videoWidth = size / 16 * 9
            val videoHeight = size
            // 尚无布局参数时设置默认大小和位置
            floatingMagnetView!!.layoutParams = (floatingMagnetView!!.layoutParams as? FrameLayout.LayoutParams)
                ?: FrameLayout.LayoutParams(videoWidth, videoHeight).apply {
                    // Right edge, vertically centered; the top margin clears the status bar plus 8
                    // dp and the bottom margin is 94 dp. Params left from an earlier attach are
                    // kept.
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    setMargins(margin, ImmersionBar.getStatusBarHeight(this@MonitorRoomFragment) + margin, margin, ScreenUtils.dp2px(94F).toInt())
                }


            // 初始化播放器内容
            if (bindingFloat == null) {
                bindingFloat = FloatViewMonitorBinding.inflate(layoutInflater, floatingMagnetView, false)

                bindingFloat!!.imageViewZoom.setOnClickListener {
                    // Cycles videoZoomType 0, 1, 2 and back to 0, and type 2 shows the zoom-out
                    // icon. The resize keeps the window's current shape at full size: a wider
                    // window becomes size by size*9/16, otherwise size*9/16 by size. Example: size
                    // 640 turns a 200 by 356 window into 360 by 640.
                    FengSettings.videoZoomType = (FengSettings.videoZoomType + 1) % 3
                    val size = FengSettings.videoZoomMaxSide
                    Glide.with(bindingFloat!!.imageViewZoom).load(if (FengSettings.videoZoomType == 2) R.drawable.ic_zoom_out else R.drawable.ic_zoom_in).into(bindingFloat!!.imageViewZoom)
                    val lp = floatingMagnetView!!.layoutParams as FrameLayout.LayoutParams

                    // 调用API改变悬浮窗大小
                    ViewAnimator
                        .animate(floatingMagnetView)
                        .width(
                            lp.width.toFloat(), if (lp.width > lp.height) {
                                size.toFloat()
                            } else {
                                size / 16f * 9f
                            }
                        )
                        .height(
                            lp.height.toFloat(), if (lp.width > lp.height) {
                                size / 16f * 9f
                            } else {
                                size.toFloat()
                            }
                        )
                        .interpolator(AccelerateDecelerateInterpolator())
                        .duration(300)
                        .start()
                }

                bindingFloat!!.imageViewClose.setOnClickListener {

                    detachLiveMini()
                }
                bindingFloat!!.imageViewVolume.setOnClickListener {
                    // The button flips suYuanLiveMute and applies the new state.
                    (FengSettings.suYuanLiveMute.value != true).let { mute ->
                        if (mute == true) {
                            FengSettings.suYuanLiveMute.value = true
                            Glide.with(bindingFloat!!.imageViewVolume).load(R.drawable.ic_baseline_volume_off_24).into(bindingFloat!!.imageViewVolume)
                            bindingFloat?.playerView?.player?.mute()
                        } else {
                            FengSettings.suYuanLiveMute.value = false
                            Glide.with(bindingFloat!!.imageViewVolume).load(R.drawable.ic_baseline_volume_up_24).into(bindingFloat!!.imageViewVolume)
                            bindingFloat?.playerView?.player?.unmute()
                        }
                    }
                }
                // 如果视图尚未绑定播放器，则初始化播放器
                if (bindingFloat?.playerView?.player == null) {
                    bindingFloat?.playerView?.let {
                        it.player = requireContext().buildDefaultExoPlayer { val player = this
                            if (FengSettings.suYuanMonitorMute.value == true) {
                                // Starts silent when the monitor mute setting is on; the live mute
                                // setting is applied to the player after it is built.
                                player.volume = 0f
                            }
                            player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                            // Repeats the single item and plays as soon as it is prepared.
                            player.repeatMode = Player.REPEAT_MODE_ONE
                            player.addListener(MonitorRoomPlayerListener())
                            val uri = Uri.parse(liveUrl!!)
                            val mediaItem = MediaItem.fromUri(uri)
                            player.setMediaItem(mediaItem)
                            player.playWhenReady = true
                            player.prepare()
                            player.play()
                        }
                    }
                }
            }

            // 按静音设置更新音量图标和播放器
            if (FengSettings.suYuanLiveMute.value == true) {
                // Icon and player follow the live mute setting on every attach, including a reused
                // player.
                Glide.with(bindingFloat!!.imageViewVolume).load(R.drawable.ic_baseline_volume_off_24).into(bindingFloat!!.imageViewVolume)
                bindingFloat?.playerView?.player?.mute()
            } else {
                Glide.with(bindingFloat!!.imageViewVolume).load(R.drawable.ic_baseline_volume_up_24).into(bindingFloat!!.imageViewVolume)
                bindingFloat?.playerView?.player?.unmute()
            }
            // 将播放器布局添加到 Floating View
            val playerLayout = bindingFloat!!.root
            // A view can have only one parent, so the layout is removed from any old parent before
            // it is added; the same holds for the container and the root below.
            if (floatingMagnetView!!.childCount == 0 || playerLayout.parent != floatingMagnetView) {
                val parent = playerLayout.parent
                try {
                    if (parent is ViewGroup) {
                        parent.removeView(playerLayout)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                floatingMagnetView?.addView(playerLayout)
            }

            floatingMagnetView?.parent.let {
                if (it is ViewGroup) {
                    it.removeView(floatingMagnetView)
                }
            }
            root.addView(floatingMagnetView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 小窗口直播的关闭逻辑
     */
    private fun detachLiveMini() {
        // Stops and releases the mini player, drops the binding so the next attach builds a new
        // player, and removes the container from the screen; the container itself is kept for
        // reuse.
        try {
            if (bindingFloat == null) return
            LLog.d(TAG, "detachLiveMini")
            // Stop and release the player
            bindingFloat?.playerView?.player?.stop()
            bindingFloat?.playerView?.player?.release()
            bindingFloat?.playerView?.player = null
            bindingFloat = null

            // Remove the FloatingMagnetView from its parent
            val parent = floatingMagnetView?.parent
            if (parent is ViewGroup) {
                parent.removeView(floatingMagnetView!!)
            }
            LLog.d(TAG, "detachLiveMini ok")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The activity's content FrameLayout, or null when detached or when the content view cannot be
     * cast to FrameLayout.
     */
    private fun getActivityRoot(): FrameLayout? {
        if (activity == null) {
            return null
        }
        try {
            return requireActivity().window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // 检查并在低音量时提示用户
    private fun checkAndShowLowVolumeTip() {
        val am = MyApplication.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val current = am.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Warns when the media volume is under 10% of its maximum. Example: max 15 with volume 1
        // gives 0.067 and warns; volume 2 gives 0.133 and does not. A maximum of 0 skips the
        // division.
        if (max > 0 && (current.toFloat() / max.toFloat()) < 0.1f) {
            ToastUtil.showToast("当前音量较低，可能影响使用")
        }
    }

    /**
     * Public hook that ends the mini player and shows the invite entry again.
     */
    fun endPlay() {
        detachLiveMini()
        binding.linearLayoutInviteLive.visibility = View.VISIBLE
    }

    /**
     * Wires the chat input: emoji grid, more and emoji panes, delete key, text watcher and the
     * keyboard height handling of smoothInputLayout.
     */
    private fun initImThing() {

        val list = emojiLists
            .map {
                EmojiModel(0, it)
            }
            .toMutableList()
        // Position 0 holds a type-1 item with no emoji; a click on it does nothing and a long
        // click is not consumed.
        list.add(0, EmojiModel(1, null))
        val adapter = EmojiBRVAHAdapter(list)

        adapter.setOnItemClickListener { _, _, position ->
            val emoji = adapter.data[position].Emoji
            if (emoji != null) {

                // The emoji's name is inserted at the cursor with a 20 dp image span drawn in its
                // place.
                val start = binding.editText.selectionStart
                val spanny =
                    Spanny(
                        emoji.name,
                        ImageSpan(
                            requireContext(),
                            getEmojiItem(
                                requireContext().resources,
                                emoji.imageUri,
                                PxUtils.dpToPx(requireContext(), 20),
                                PxUtils.dpToPx(requireContext(), 20)
                            ),
                            ImageSpan.ALIGN_BOTTOM
                        )
                    )
                binding.editText.editableText.insert(start, spanny)

            }
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            val item = adapter.data[position]
            if (item.Emoji != null) {
                // A long press replaces the whole text with the emoji's name and consumes the
                // event.
                binding.editText.setText(item.Emoji.name)
                true
            } else {
                false
            }
        }
        // A 76 dp empty footer ends the grid; its height is set once the footer has been added and
        // bound.
        val targetHeight = 76F
        val layoutSpace = LinearLayout(requireContext())
        adapter.addFooterView(layoutSpace)
        adapter.bindToRecyclerView(binding.recyclerViewEmoji)
        layoutSpace.layoutParams.height = ScreenUtils.dp2px(targetHeight).toInt()

        // Tapping more while its pane shows brings the keyboard back. Otherwise the pane takes
        // smoothInputLayout's layout params; with the keyboard up, the keyboard is hidden first
        // and the pane shows 10 ms later.
        binding.imageViewInputMore.setOnClickListener {
            if (binding.frameLayoutMore.visibility == View.VISIBLE) {

                ImeUtils.showIme(binding.editText)
            } else {
                // 获取软键盘的显示状态
                val isKeyboardShowing =
                    binding.smoothInputLayout.visibility == View.VISIBLE && binding.smoothInputLayout.isKeyboardShowing

                if (isKeyboardShowing) {
                    // 如果软键盘正在显示，则在收起后打开更多布局
                    ImeUtils.hideIme(binding.editText)
                    val layoutParams = binding.smoothInputLayout.layoutParams
                    binding.frameLayoutMore.layoutParams = layoutParams
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.frameLayoutMore.visibility = View.VISIBLE
                    }, 10)
                } else {
                    // 如果软键盘没有显示，则直接打开更多布局
                    val layoutParams = binding.smoothInputLayout.layoutParams
                    binding.frameLayoutMore.layoutParams = layoutParams
                    binding.frameLayoutMore.visibility = View.VISIBLE
                }
            }
        }
        binding.imageViewInputSend.setOnClickListener {

        }
        // Same sequence for the emoji pane.
        binding.imageViewEmoji.setOnClickListener {
            if (binding.frameLayoutEmoji.visibility == View.VISIBLE) {

                ImeUtils.showIme(binding.editText)
            } else {
                val isKeyboardShowing =
                    binding.smoothInputLayout.visibility == View.VISIBLE && binding.smoothInputLayout.isKeyboardShowing

                if (isKeyboardShowing) {
                    // 如果软键盘正在显示，则在收起后打开 emoji 布局
                    ImeUtils.hideIme(binding.editText)
                    val layoutParams = binding.smoothInputLayout.layoutParams
                    binding.frameLayoutEmoji.layoutParams = layoutParams
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.frameLayoutEmoji.visibility = View.VISIBLE
                    }, 10)
                } else {
                    // 如果软键盘没有显示，则直接打开 emoji 布局
                    val layoutParams = binding.smoothInputLayout.layoutParams
                    binding.frameLayoutEmoji.layoutParams = layoutParams
                    binding.frameLayoutEmoji.visibility = View.VISIBLE
                }

            }
        }

        binding.imageViewMorePhoto.setOnClickListener {

        }
        binding.imageViewMoreCamera.setOnClickListener {

        }
        // Closes the keyboard and both panes.
        binding.imageViewClosePane.setOnClickListener {
            binding.smoothInputLayout.hideSoftInput()
            binding.frameLayoutEmoji.visibility = View.GONE
            binding.frameLayoutMore.visibility = View.GONE
        }
        binding.floatActionButtonDelete.setOnClickListener {
            // Removes one character before the cursor the way the delete key would.
            val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            binding.editText.dispatchKeyEvent(event)
        }
        // The fragment itself is the TextWatcher; afterTextChanged switches between send and more.
        binding.editText.addTextChangedListener(this)
        binding.editText.setOnTouchListener { v, event ->

            if (event.action == MotionEvent.ACTION_UP) {
                if (binding.frameLayoutEmoji.visibility == View.VISIBLE) {
                    ImeUtils.showIme(binding.editText)
                }
                if (binding.frameLayoutMore.visibility == View.VISIBLE) {
                    ImeUtils.showIme(binding.editText)
                }
            }
            // Returning false lets the EditText handle the touch as usual; an open pane only
            // brings up the keyboard.
            false
        }

        val layoutManager =
            binding.recyclerViewEmoji.layoutManager as StaggeredGridLayoutManager?
        if (layoutManager != null) {
            val spanCount = layoutManager.spanCount
            // The minimum keyboard height equals five emoji rows, taking each row as tall as one
            // column is wide. Example: 1080 px wide with 8 columns gives 675 px.
            binding.smoothInputLayout.setMinKeyboardHeight(ScreenUtils.getWidth(requireContext()) / spanCount * 5)
        }
        binding.smoothInputLayout.setAutoSaveKeyboardHeight(false)
        // Keyboard height is stored by KeyboardHeightSaver instead of the layout's automatic
        // saving.
        binding.smoothInputLayout.setKeyboardProcessor(KeyboardHeightSaver())

        binding.smoothInputLayout.setOnKeyboardChangeListener { isShowing ->
            if (!isShowing && ImeUtils.isInputMethodShown()) {
                // A keyboard that closes while the input method still reports itself shown
                // collapses the keyboard and both panes.
                binding.smoothInputLayout.hideSoftInput()
                ImeUtils.hideIme(binding.editText)
                binding.frameLayoutEmoji.visibility = View.GONE
                binding.frameLayoutMore.visibility = View.GONE
            }
        }

        binding.smoothInputLayout.setOnVisibilityChangeListener { visibility ->
            if (visibility == View.GONE) {
                if (binding.frameLayoutMore.visibility == View.VISIBLE || binding.frameLayoutEmoji.visibility == View.VISIBLE) {
                    // When the input layout goes away while a pane is still visible, the soft
                    // input is shown again.
                    binding.smoothInputLayout.showSoftInput()
                }
            }
        }

        binding.recyclerViewChat.setOnTouchListener(
            BounceTouchListener.create(
                binding.recyclerViewChat,
                null
            )
        )

    }

    private fun onEmojiItemLongClick(
        fragment: MonitorRoomFragment,
        adapter: EmojiBRVAHAdapter,
        adapter2: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ): Boolean {
        fragment.doVibrator()
        val emoji = (adapter.data[i] as EmojiModel).emoji
        if (emoji != null) {
            ToastUtil.showToast(emoji.name.replace("[\\[|\\]\\s*]".toRegex(), ""))
        }
        return true
    }


    private fun onInputMoreClick(fragment: MonitorRoomFragment, view: View) {
        // 已选中更多时恢复初始输入状态
        if (fragment.binding.imageViewInputMore.isSelected) {
            fragment.switchInputState(0)
        } else {
            //键盘未打开，且面板未打开或正显示更多面板时，取消选中并弹出键盘；否则选中更多并切换输入状态
            if (!fragment.binding.smoothInputLayout.isKeyBoardOpen && (!fragment.binding.smoothInputLayout.isInputPaneOpen || fragment.binding.relativeLayoutPaneMore.visibility == View.VISIBLE)) {
                fragment.binding.imageViewInputMore.isSelected = false
                fragment.binding.smoothInputLayout.showKeyboard()
            } else {
                fragment.binding.imageViewInputMore.isSelected = true
                fragment.switchInputState(3)
            }
        }
    }

    private fun onSendClick(fragment: MonitorRoomFragment, view: View) {
        if (FengSettings.isLogin().not()) {
            fragment.startActivityForResult(
                LoginV2Activity.newIntent(
                    fragment.requireContext(), 2
                ), 1022
            )
            return
        }
        if (fragment.binding.editText.text != null && fragment.binding.editText.text.toString()
                .replace(" ", "").isNotEmpty()
        ) {
            fragment.conversation?.let {
                val cbObject = TextMessage(fragment.binding.editText.text.toString())
                JIM.getInstance().messageManager.sendMessage(
                    cbObject,
                    it,
                    object : IMessageManager.ISendMessageCallback {
                        override fun onSuccess(message: Message) {
                            fragment.binding.recyclerViewChat.addModels(listOf(message))
                        }

                        override fun onError(message: Message, errorCode: Int) {
                            saveLocalAttr(message) { attr ->
                                attr.errorCode = errorCode
                            }
                            ToastUtil.showToast(message.findJimError()?.description ?: "发送失败")
                            fragment.binding.recyclerViewChat.addModels(listOf(message))
                            message.deleteMsg()
                        }
                    }
                )
            }
            fragment.binding.editText.setText("")
            fragment.switchInputState(0)
        } else {
            ToastUtil.showToast("不能发送空消息")
        }
    }

    private fun onEmojiClick(fragment: MonitorRoomFragment, view: View) {
        if (fragment.binding.imageViewEmoji.isSelected) {
            fragment.binding.imageViewEmoji.isSelected = false
            fragment.switchInputState(1)
        } else {
            fragment.binding.imageViewEmoji.isSelected = true
            fragment.binding.imageViewInputMore.isSelected = false
            fragment.switchInputState(2)
        }
    }

    private fun onPictureClick(fragment: MonitorRoomFragment, view: View) {
        ToastUtil.showToast("暂不支持发送图片")
    }

    private fun onPictureButtonClick(fragment: MonitorRoomFragment, view: View) {
        ToastUtil.showToast("暂不支持发送图片")
    }

    private fun onInputCloseClick(fragment: MonitorRoomFragment, view: View) {
        fragment.switchInputState(0)
    }


    /**
     * 模拟按下删除按钮按键
     */
    private fun onDeleteClick(fragment: MonitorRoomFragment, v: View) {
        fragment.doVibrator()

        val event_del = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        fragment.binding.editText.onKeyDown(KeyEvent.KEYCODE_DEL, event_del)
    }

    /**
     * 触摸edittext
     */
    private fun onEditTouch(fragment: MonitorRoomFragment, v: View, event: MotionEvent): Boolean {
        LLog.d(fragment.TAG, "setOnTouchListener")
        fragment.switchInputState(1)
        return false
    }


    /**
     * EditText焦点变化
     */
    private fun onInputFocusChange(fragment: MonitorRoomFragment, hasFocus: Boolean) {
        if (!hasFocus && !fragment.binding.smoothInputLayout.isInputPaneOpen) {
            fragment.switchInputState(0)
        }
        if (hasFocus) {
            fragment.binding.imageViewInputMore.isSelected = false
        } else {
            fragment.binding.editTextResult.clearFocus()
        }
    }

    /**
     * 输入状态变化
     */
    private fun onInputStateChanged(fragment: MonitorRoomFragment, state: Int) {
        if (state == 8) {
            fragment.binding.imageViewEmoji.isSelected = false
            fragment.binding.imageViewInputMore.isSelected = false
            fragment.binding.relativeLayoutPane.post {
                val ps = fragment.binding.relativeLayoutPane.layoutParams
                if (ps.height > 0) {
                    fragment.binding.spacerKeyboardHeight.layoutParams.height = 0
                    fragment.binding.spacerKeyboardHeight.requestLayout()
                }
            }
        } else {
            fragment.binding.imageViewEmoji.isSelected =
                fragment.binding.relativeLayoutPaneEmoji.visibility == View.VISIBLE
            fragment.binding.imageViewInputMore.isSelected =
                fragment.binding.relativeLayoutPaneMore.visibility == View.VISIBLE
            fragment.binding.relativeLayoutPane.post {
                val ps = fragment.binding.relativeLayoutPane.layoutParams
                if (ps.height > 0) {
                    fragment.binding.spacerKeyboardHeight.layoutParams.height = ps.height
                    fragment.binding.spacerKeyboardHeight.requestLayout()
                }
            }
        }
    }

    /**
     * Public; sends the first picked image to the room group, so result must not be empty. On
     * success the message is appended; on error its error code is saved in its local attributes, a
     * toast shows the JIM error, and the message is appended and then deleteMsg is called on it.
     * The input collapses in every case.
     */
    fun handlePickResult(result: List<LocalMedia>) {
        result[0].let {
            // 发图片
            conversation?.let { currentConversation ->
                JIM.getInstance().messageManager.sendMessage(
                    ImageMessage().apply {
                        this.localPath =  SelectorHelper.getFilePath(it)
                    }, currentConversation, object: IMessageManager.ISendMessageCallback {
                        override fun onSuccess(message: Message) {
                            val rcvMsg = message

                            binding.recyclerViewChat.addModels(listOf(rcvMsg))

                        }

                        override fun onError(message: Message, errorCode: Int) {
                            saveLocalAttr(message) {
                                it.errorCode = errorCode
                            }
                            val error = message.findJimError()

                            val eMsg = error?.description ?: "发送失败"
                            ToastUtil.showToast(eMsg)

                            val rcvMsg = message

                            binding.recyclerViewChat.addModels(listOf(rcvMsg))
                            rcvMsg.deleteMsg()
                        }
                    }
                )
            }
        }
        switchInputState(0)
    }

    /**
     * Sets up the goods panel list, its empty view and load-more.
     */
    private fun initGoodsThing() {
        mGoodsBRVAHAdapter = MonitorGoodsBRVAHAdapter(ArrayList())
        // Tapping an item scrolls the list to it with ScrollHelper.
        mGoodsBRVAHAdapter!!.setOnItemClickListener { adapter, view, i ->

            ScrollHelper.smoothScrollToTargetView(binding.recyclerViewGoods, view)

        }

        mGoodsBRVAHAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            val bean = mGoodsBRVAHAdapter!!.data[i] as GroupListModel.ContentBean

            when (view.id) {
                R.id.constraint_layout -> {
                    val intent = CommodityDetailsMergeActivity.newIntent(
                        requireContext(), 0, bean.commodityDetailsKeyID,
                        bean.goodsImg, "",
                        bean.goodsName
                    )
                    startActivity(intent)
                }
                R.id.text_view_add_to_cart -> {
                    // Cached details open the dialog at once; otherwise the loading dialog shows
                    // while the details load, and the success callback caches them and opens the
                    // dialog.
                    if (bean.localContentModel != null) {
                        showSpecificationDialog(bean.localContentModel)
                    } else {
                        mMyLoadingDialog!!.showDialog()
                        mGetNewGoodsDetailsPresenter!!.getNewGoodsDetails(bean.commodityDetailsKeyID)
                    }
                }
            }
        }
        mGoodsBRVAHAdapter!!.bindToRecyclerView(binding.recyclerViewGoods)

        val emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.empty_layout, binding.recyclerViewGoods, false)
        val processBar: View = emptyView.findViewById<View>(R.id.process_bar)!!
        // The empty view's own spinner is hidden, so an empty panel shows only the empty state.
        processBar.visibility = View.GONE
        mGoodsBRVAHAdapter!!.emptyView = emptyView

        binding.recyclerViewGoods.useDefaultLoadMore()
        // Each load-more asks for the next page.
        binding.recyclerViewGoods.setLoadMoreListener {
            getGoodsData(true)
        }

    }

    /**
     * Sets up the chat list: a BRV adapter with an empty model list, an unread badge updated on
     * inserts and scrolls, and read marks for the messages on screen.
     */
    private fun initChatThing() {


        binding.recyclerViewChat.linear().setup{
            setupChatAdapter(this, it)
        }.models = ArrayList()

        mLinearLayoutManager = binding.recyclerViewChat.layoutManager as LinearLayoutManager?


        val adapter = binding.recyclerViewChat.bindingAdapter



        adapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                try {
                    val lastCompletelyVisiblePosition = mLinearLayoutManager!!.findLastVisibleItemPosition()


                    // The header row shifts every message down by one, so the last old message
                    // sits at position size - itemCount. If that is the last visible row, the user
                    // was at the bottom and the new messages are scrolled in through
                    // textViewMoreMessage. Example: 10 messages plus 1 new gives size 11, and last
                    // visible position 10 scrolls.
                    if (lastCompletelyVisiblePosition == (adapter.models!!.size - itemCount)) {
                        binding.textViewMoreMessage.callOnClick()
                    } else {
                        // Otherwise the badge shows the count of messages whose read mark is not
                        // 1, and hides at 0.
                        val noReadCount = adapter.models!!.count {
                            val a = it as Message

                            if (a.getLocalAttr()?.read == 1) {
                                false
                            } else {
                                true
                            }
                        }

                        binding.textViewMoreMessage.text = "$noReadCount 条新消息"

                        binding.textViewMoreMessage.visibility = if (noReadCount > 0) View.VISIBLE else View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onChanged() {
                super.onChanged()
            }

        })



        binding.recyclerViewChat.addOnScrollListener(
            object: androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                // On every scroll the visible messages are marked read in a coroutine and the
                // badge is recounted.
                override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    this@MonitorRoomFragment.lifeLaunch {
                        // 将可见范围内的消息标记为已读
                        val manager = mLinearLayoutManager ?: return@lifeLaunch
                        val models = adapter.models ?: return@lifeLaunch
                        for (position in manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition()) {
                            val message = models.getOrNull(position) as? Message ?: continue
                            saveLocalAttr(message) {
                                it.read = 1
                            }
                        }
                    }

                    val noReadCount = adapter.models?.count {
                        val a = it as? Message


                        if (a == null || a.getLocalAttr()?.read == 1) {
                            false
                        } else {
                            true
                        }
                    } ?:0

                    println("${mLinearLayoutManager!!.findLastVisibleItemPosition()} == ${adapter.models!!.size} ?")

                    // Nothing unread: the badge reads 回到底部 (back to bottom) and hides once the
                    // last visible position reaches the model count, which with the header row is
                    // the last message. Example: 10 messages and last visible position 10 hide it.
                    if (noReadCount == 0) {
                        binding.textViewMoreMessage.text = "回到底部"
                        binding.textViewMoreMessage.visibility = if (mLinearLayoutManager!!.findLastVisibleItemPosition() >= adapter.models!!.size) View.GONE else View.VISIBLE
                    } else {
                        binding.textViewMoreMessage.text = "$noReadCount 条新消息"

                        binding.textViewMoreMessage.visibility = if (noReadCount > 0) View.VISIBLE else View.GONE
                    }


                }
            }
        )

    }

    // Sets up the chat message list: registers the view types and their layouts,
    // binds each row's views and data, and adds the header row.
    private fun setupChatAdapter(setup: BindingAdapter, recyclerView: RecyclerView) {


        // Server-sent messages for visitors use the simple2 layout.
        setup.addType<JimCallbackMessageData> { R.layout.item_chat_incoming_message_simple2 }
        // JIM messages: commodity cards get the card layout, text, image and live transient types
        // the simple layout, and everything else the system layout.
        setup.addType<ConcreteMessage> {
            when {
                contentType == "njf:cardCommodity" -> R.layout.item_chat_incoming_message_card
                (listOf("jg:text", "jg:img") + LIVE_TRANSIENT_TYPES).contains(
                    contentType
                ) -> R.layout.item_chat_incoming_message_simple

                else -> R.layout.item_chat_syatem_message
            }
        }
        // The tip header row.
        setup.addType<RoomImHeader> { R.layout.item_chat_incoming_message_note }


        setup.onBind {
            when (itemViewType) {
                // Simple layout: avatar only on others' messages, a darker bubble on one's own, a
                // spinner while sending or uploading and an error icon on failure whose tap shows
                // the JIM error. The text starts with 你 (you) or the sender's name in bold green,
                // followed by content that depends on the message type.
                R.layout.item_chat_incoming_message_simple -> {
                    val model = getModel<ConcreteMessage>()
                    val binding = getBinding<ItemChatIncomingMessageSimpleBinding>()
                    run {
                        if (model.direction != Message.MessageDirection.SEND) {
                            binding.imageViewAvatar.load(model.senderPortrait) {
                                error(R.drawable.nong)
                            }
                        }
                        binding.imageViewAvatar.isVisible =
                            model.direction != Message.MessageDirection.SEND
                        binding.constraintLayoutImage.isGone = true
                        binding.linearLayout.setBackgroundColor(
                            compatColor(
                                if (model.direction == Message.MessageDirection.SEND) {
                                    R.color.transparency_80
                                } else {
                                    R.color.transparency_34
                                }
                            )
                        )
                        binding.imageViewError.isGone = true
                        binding.processBar.isGone = true
                        when (model.state) {

                            Message.MessageState.SENDING,
                            Message.MessageState.UPLOADING -> {
                                binding.processBar.isVisible = true
                            }

                            Message.MessageState.FAIL -> {
                                binding.imageViewError.isVisible = true
                                binding.imageViewError.setOnClickListener { _ ->
                                    val error =
                                        model.findJimError()
                                    ToastUtil.showToast(error?.description ?: "发送失败")
                                }
                            }

                            else -> {

                            }
                        }


                        val spanny = Spanny(
                            if (model.direction == Message.MessageDirection.SEND) {
                                "你"
                            } else {
                                model.senderName.orEmpty()
                            },
                            ForegroundColorSpan(compatColor(R.color.green_v6)),
                            StyleSpan(Typeface.BOLD)
                        )



                        when (val content = model.content) {
                            is TextMessage -> {
                                spanny.append(
                                    "：",
                                    ForegroundColorSpan(compatColor(R.color.green_v6)),
                                    StyleSpan(Typeface.BOLD)
                                ).append(
                                    getEmojiString(
                                        requireContext(),
                                        content.content.orEmpty() + " "
                                    ),
                                    ForegroundColorSpan(compatColor(R.color.white)),
                                    StyleSpan(Typeface.BOLD)
                                )
                            }

                            is ImageMessage -> {
                                // The thumbnail is loaded once the message is SENT and the local
                                // file before that; a tap opens a preview of the full image URL.
                                binding.constraintLayoutImage.isVisible = true
                                with(binding.imageViewMessage) {
                                    load(
                                        if (model.state == Message.MessageState.SENT) {
                                            content.thumbnailUrl
                                        } else {
                                            content.localPath
                                        }
                                    )
                                }
                                binding.imageViewMessage.setOnClickListener {
                                    PictureSelector.create(context)
                                        .openPreview().isHidePreviewDownload(false)
                                        .setSelectorUIStyle(SelectorHelper.uiStyle)
                                        .setImageEngine(CoilEngine)
                                        .startActivityPreview(
                                            0,
                                            false,
                                            SelectorHelper.convert2LocalMedias(
                                                content.url
                                            )
                                        )
                                }
                            }

                            is GroupDoEnterMessage, is GroupDoLikeMessage -> {
                                // Enter and like messages append their digest with no colon.
                                spanny.append(
                                    content.conversationDigest(),
                                    ForegroundColorSpan(compatColor(R.color.transparency_white_80)),
                                    StyleSpan(Typeface.BOLD)
                                )
                            }

                            is GroupDoSharedMessage -> {
                                spanny.append(
                                    content.conversationDigest(),
                                    ForegroundColorSpan(compatColor(R.color.transparency_white_80)),
                                    StyleSpan(Typeface.BOLD)
                                )
                                binding.textViewSomeOption.text = "我也分享"
                                // The share-too button shows only on other people's share messages
                                // and reopens the share panel.
                                binding.linearLayoutSomeOption.isVisible =
                                    model.senderUserId != FengViewModel.userBean.userID.toString()
                                binding.linearLayoutSomeOption.setOnClickListener {
                                    this@MonitorRoomFragment.binding.relativeLayoutShare.callOnClick()
                                }
                            }

                            is GroupDoFollowMessage -> {
                                spanny.append(
                                    content.conversationDigest(),
                                    ForegroundColorSpan(compatColor(R.color.transparency_white_80)),
                                    StyleSpan(Typeface.BOLD)
                                )
                                binding.textViewSomeOption.text = "我也关注"
                                // The follow-too button shows only while the viewer does not
                                // follow the room and the message is from someone else; it clicks
                                // the follow view.
                                binding.linearLayoutSomeOption.isVisible =
                                    viewModel.contentModel.value!!.localFollowState == 0 && model.senderUserId != FengViewModel.userBean.userID.toString()
                                binding.linearLayoutSomeOption.setOnClickListener {
                                    this@MonitorRoomFragment.binding.relativeLayoutFollow.callOnClick()
                                }
                            }

                            else -> {
                                // Other types show a colon and their digest.
                                spanny.append(
                                    "：",
                                    ForegroundColorSpan(compatColor(R.color.green_v6)),
                                    StyleSpan(Typeface.BOLD)
                                ).append(
                                    content.conversationDigest(),
                                    ForegroundColorSpan(compatColor(R.color.green_v6)),
                                    StyleSpan(Typeface.BOLD)
                                )
                            }

                        }
                        binding.textViewMessage.text = spanny
                    }
                }

                // Server-sent message rows. msgContent is JSON parsed into a map; bad JSON gives
                // null and the text and image fields fall back to empty strings. Unknown types
                // show their type name.
                R.layout.item_chat_incoming_message_simple2 -> {
                    val model = getModel<JimCallbackMessageData>()
                    val binding = getBinding<ItemChatIncomingMessageSimpleBinding>()
                    run {
                        binding.imageViewAvatar.load(model.senderPortrait) {
                            error(R.drawable.nong)
                        }
                        binding.imageViewAvatar.isVisible = true
                        binding.constraintLayoutImage.isGone = true
                        val spanny = Spanny(
                            (model.senderName).orEmpty(),
                            ForegroundColorSpan(compatColor(R.color.green_v6)),
                            StyleSpan(Typeface.BOLD)
                        )
                        val msgContent =
                            runCatching { model.msgContent?.fromJson<Map<String, *>>() }.getOrNull()
                        when (val content = model.msgType) {

                            "jg:text" -> {
                                spanny.append(
                                    "：",
                                    ForegroundColorSpan(compatColor(R.color.green_v6)),
                                    StyleSpan(Typeface.BOLD)
                                ).append(
                                    getEmojiString(
                                        requireContext(),
                                        (msgContent?.get("content") as? String).orEmpty() + " "
                                    ),
                                    ForegroundColorSpan(compatColor(R.color.white)),
                                    StyleSpan(Typeface.BOLD)
                                )

                            }


                            "jg:img" -> {
                                binding.constraintLayoutImage.isVisible = true
                                with(binding.imageViewMessage) {
                                    load(msgContent?.get("thumbnail") as? String ?: "")
                                }
                                binding.imageViewMessage.setOnClickListener {
                                    PictureSelector.create(context)
                                        .openPreview().isHidePreviewDownload(false)
                                        .setSelectorUIStyle(SelectorHelper.uiStyle)
                                        .setImageEngine(CoilEngine)
                                        .startActivityPreview(
                                            0,
                                            false,
                                            SelectorHelper.convert2LocalMedias(
                                                msgContent?.get("url") as? String ?: ""
                                            )
                                        )
                                }
                            }

                            else -> {
                                spanny.append(
                                    "：",
                                    ForegroundColorSpan(compatColor(R.color.green_v6)),
                                    StyleSpan(Typeface.BOLD)
                                ).append(
                                    model.msgType.orEmpty(),
                                    ForegroundColorSpan(compatColor(R.color.green_v6)),
                                    StyleSpan(Typeface.BOLD)
                                )
                            }
                        }
                        binding.textViewMessage.text = spanny
                    }
                }

                // System rows are bound but kept hidden.
                R.layout.item_chat_syatem_message -> {
                    val model = getModel<ConcreteMessage>()
                    val binding = getBinding<ItemChatSyatemMessageBinding>()
                    with(binding.systemMessage) {
                        isGone = true
                        val content = model.content
                        this.text = content.contentType
                    }
                }

                R.layout.item_chat_incoming_message_card -> {
                    val model = getModel<ConcreteMessage>()
                    val binding = getBinding<ItemChatIncomingMessageCardBinding>()
                    with(binding.composeViewCard) {
                        // The composition is disposed when the row's view tree lifecycle ends; a
                        // row whose content is not a CardCommodityMessage stays empty.
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        this.setContentWithTheme(false) {
                            val content =
                                model.content as? CardCommodityMessage ?: return@setContentWithTheme
                            CommodityCardBubble(
                                content,
                                true,
                                true,
                                {
                                    ChatCardClickHandler.handleClick(context, content, false)
                                },
                                Modifier.clip(RoundedCornerShape(10.dp))
                            )
                        }
                    }
                }


                else -> {
                    // Only the header type is left for this branch.
                    val value = getModel<RoomImHeader>()
                    val binding = getBinding<ItemChatIncomingMessageNoteBinding>()
                    with(binding.textViewMessage) {
                        this.text = value.content
                    }

                }
            }
        }

        // Hover callbacks go to ChatHoverListener; the header row carries the room tip and is
        // added with animation.
        setup.onHoverAttachListener = ChatHoverListener(this)
        setup.addHeader(
            RoomImHeader(compatString(R.string.monitor_room_tip)),
            animation = true
        )

    }



    // 0 收起输入，1 键盘，2 表情面板，3 更多面板
    private fun switchInputState(which: Int) {
        when(which){
            // Collapsed: the bottom bar goes back to its translucent look with goods, more, like
            // and share; keyboard and pane close, and MotionLayout moves to
            // constraint_close_input.
            0 -> {

                binding.imageViewEmoji.visibility = View.GONE
                binding.linearLayoutAddItem.setBackgroundColor(Color.TRANSPARENT)
                binding.relativeLayoutBottomOption.setBackgroundColor(compatColor(R.color.transparency_40))
                binding.imageViewEmoji.setTint(compatColor(R.color.transparency_white_dd))
                binding.imageViewMicrophone.setTint(compatColor(R.color.transparency_white_dd))
                binding.editText.setSingleLine()
                binding.editText.setTextColor(compatColor(R.color.white))

                binding.smoothInputLayout.closeKeyboard(true)
                binding.smoothInputLayout.closeInputPane()

                binding.relativeLayoutOpenGoods.visibility = View.VISIBLE
                binding.relativeLayoutMore.visibility = View.VISIBLE
                binding.imageViewLike.visibility = View.VISIBLE
                binding.relativeLayoutShare.visibility = View.VISIBLE
                binding.imageViewInputMore.visibility = View.GONE
                binding.bottomView.visibility = View.VISIBLE
                binding.imageViewInputSend.visibility = View.GONE

                binding.constraintLayout.transitionToState(R.id.constraint_close_input)
            }
            // The action buttons give way to the input row on white, the text wraps up to 5 lines
            // and pager swiping is turned off while typing. afterTextChanged runs once so send and
            // more match the current text.
            1 -> {//键盘

                binding.imageViewEmoji.visibility = View.VISIBLE
                binding.linearLayoutAddItem.setBackgroundColor(compatColor(R.color.grey_v2))

                binding.relativeLayoutOpenGoods.visibility = View.GONE
                binding.relativeLayoutMore.visibility = View.GONE
                binding.imageViewLike.visibility = View.GONE
                binding.relativeLayoutShare.visibility = View.GONE
                binding.imageViewInputMore.visibility = View.VISIBLE
                binding.bottomView.visibility = View.GONE
                binding.imageViewInputSend.visibility = View.GONE

                binding.relativeLayoutBottomOption.setBackgroundColor(compatColor(R.color.white))
                binding.imageViewEmoji.setTint(compatColor(R.color.transparency_80))
                binding.imageViewMicrophone.setTint(compatColor(R.color.transparency_80))
                binding.editText.setSingleLine(false)
                binding.editText.maxLines = 5
                binding.editText.setTextColor(compatColor(R.color.black))

                binding.smoothInputLayout.showKeyboard()
                afterTextChanged(binding.editText.text!!)
                binding.floatActionButtonDelete.alpha = 0f
                binding.relativeLayoutPaneEmoji.visibility = View.GONE
                binding.relativeLayoutPaneMore.visibility = View.GONE
                binding.viewPagerVideo.setUserInputEnabled(false)

                binding.constraintLayout.transitionToState(R.id.constraint_open_input)
            }
            // Emoji pane: the same input look as the keyboard state, with the delete button shown
            // and the emoji pane opened in place of the keyboard.
            2 -> {

                binding.linearLayoutAddItem.setBackgroundColor(compatColor(R.color.grey_v2))

                binding.relativeLayoutOpenGoods.visibility = View.GONE
                binding.relativeLayoutMore.visibility = View.GONE
                binding.imageViewLike.visibility = View.GONE
                binding.relativeLayoutShare.visibility = View.GONE
                binding.imageViewInputMore.visibility = View.VISIBLE
                binding.bottomView.visibility = View.GONE
                binding.imageViewInputSend.visibility = View.GONE

                binding.relativeLayoutBottomOption.setBackgroundColor(compatColor(R.color.white))
                binding.imageViewEmoji.setTint(compatColor(R.color.transparency_80))
                binding.imageViewMicrophone.setTint(compatColor(R.color.transparency_80))
                binding.editText.setSingleLine(false)
                binding.editText.maxLines = 5
                binding.editText.setTextColor(compatColor(R.color.black))
                val s = binding.editText.text!!
                afterTextChanged(s)
                binding.floatActionButtonDelete.alpha = 1f
                binding.relativeLayoutPaneEmoji.visibility = View.VISIBLE
                binding.relativeLayoutPaneMore.visibility = View.GONE

                binding.smoothInputLayout.showInputPane(true)

                binding.constraintLayout.transitionToState(R.id.constraint_open_input)

            }
            // More pane: only the pane contents switch; the rest of the input look is kept from
            // the previous state.
            3 -> {
                binding.floatActionButtonDelete.alpha = 0f
                binding.relativeLayoutPaneEmoji.visibility = View.GONE
                binding.relativeLayoutPaneMore.visibility = View.VISIBLE

                binding.smoothInputLayout.showInputPane(false)
            }
        }

    }

    /**
     * Vibrates for 50 ms.
     */
    fun doVibrator() {
        val mVibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        mVibrator.vibrate(50)
    }


    /**
     * Opens the specification dialog for adding goods to the cart, unless one is already showing.
     * The sale type is 1 when selectTypeList contains 1, otherwise the first sale type's. A
     * successful add refreshes the cart count and flies the specification image into the cart.
     */
    private fun showSpecificationDialog(mList: CommodityContentGroupModel) {
        mSelectSpecificationDialogFragment?.let { fragment ->
            //先判断是否正在显示
            if (null != fragment.dialog && fragment.dialog!!.isShowing)
                return
        }
        mSelectSpecificationDialogFragment = SelectSpecificationDialogFragment
            .newInstance(
                mList,
                if (mList.content.commodityDetailsModel.selectTypeList.contains("1")) 1 else mList.content.commodityDetailsModel.goodsSaleTypeList[0].saleType,
                mList.content.commodityDetailsModel.isActivity,
                false,
                false,
                true,
                null
            )
        mSelectSpecificationDialogFragment?.setCallbacks(object :
            SelectSpecificationDialogFragment.Callbacks {
            override fun onChooseAddress(contentBean: FindAddressListModel.ContentBeanX.ContentBean) {

            }

            override fun onShareGroup(bean: GroupListBean.Content) {

            }

            override fun onAddToCartSuccess(multiSpecificationBean: CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean) {

                getMyCartNumPresenter!!.getMyCartNum()

                Glide.with(binding.imageViewCommodityImage)
                    .load(multiSpecificationBean.specificationImg)
                    .apply(
                        RequestOptions().centerCrop().placeholder(R.drawable.nong).error(
                            R.drawable.nong))
                    .into(binding.imageViewCommodityImage)

                binding.imageViewCommodityImage.visibility = View.VISIBLE
                // The image flies along a quadratic curve from its own position to the cart
                // target, offset by half its width, with the control point to the right and below.
                // Example: x 100, y 200, width 60 gives control point (193.3, 260).
                val x = binding.imageViewCommodityImage.x
                val y = binding.imageViewCommodityImage.y
                val path = Path()
                path.moveTo(x, y)
                path.quadTo(
                    x + x / 3 + binding.imageViewCommodityImage.width,
                    y * 1.3f,
                    binding.viewCartTarget.x - binding.imageViewCommodityImage.width / 2f,
                    binding.viewCartTarget.y - binding.imageViewCommodityImage.width / 2f
                )

                // Bounce in, fly while shrinking to nothing, then bounce the cart icon; onStop
                // resets the image so the next add starts from the same place.
                ViewAnimator
                    .animate(binding.imageViewCommodityImage)
                    .bounceIn()
                    .duration(300)
                    .thenAnimate(binding.imageViewCommodityImage)
                    .path(path)
                    .scaleX(1f,0.3f,0f)
                    .scaleY(1f,0.3f ,0f)
                    .duration(300)
                    .thenAnimate(binding.imageViewEnterCart)
                    .bounceIn()
                    .duration(200)
                    .onStop {
                        binding.imageViewCommodityImage.visibility = View.INVISIBLE
                        binding.imageViewCommodityImage.translationX = 0f
                        binding.imageViewCommodityImage.translationY = 0f
                        binding.imageViewCommodityImage.scaleX = 1f
                        binding.imageViewCommodityImage.scaleY = 1f
                        binding.imageViewCommodityImage.alpha = 1f
                    }
                    .start()


            }


            override fun onDialogDismiss() {
            }
        })

        // If show throws, the dialog is not shown and nothing else happens.
        try {
            mSelectSpecificationDialogFragment?.show(
                childFragmentManager,
                "SelectSpecificationAllDialogFragment"
            )
        } catch (e: Throwable) {
            return
        }
    }



    /**
     * Bumps the presenter's page, then keeps the new value for load-more or resets it to 1 for a
     * fresh load. Example: after page 2, load-more asks for 3 and a refresh asks for 1. Goods come
     * sorted by salesVolume, descending, for the room's merchant.
     */
    private fun getGoodsData(more: Boolean) {
        mFindGoodsInfoListByTypePresenter!!.page++
        val page: Int = if (more) {
            mFindGoodsInfoListByTypePresenter!!.page
        } else {
            mFindGoodsInfoListByTypePresenter!!.page = 1
            mFindGoodsInfoListByTypePresenter!!.page
        }
        mFindGoodsInfoListByTypePresenter!!.findGoodsInfoListByType(
            0,
            viewModel.contentModel.value!!.merchantInfo.merchantID,
            0,
            "salesVolume",
            0,
            null,
            "",
            "",
            "desc",
            page,
            null,
            null,
            null,
            null,
            null,
            1
        )
    }









    /**
     * Restarts the chat join, the orientation listener and the mini player view, posts
     * STOP_VIDEO_SERVICE, and checks again a float permission the user was sent to grant.
     */
    override fun onResume() {
        super.onResume()

        initJim()


        mOrientationEventListener!!.enable()


        bindingFloat?.playerView?.onResume()








        // Posted on every resume, while onPause may start FloatWindowService.
        EventBus.getDefault().post(FirstEvent("STOP_VIDEO_SERVICE"))


        if (mWaitFloatPermission) {
            mWaitFloatPermission = false
            try {
                // Still no permission and not authorized: ask again; a true answer keeps waiting,
                // false ends it.
                if (!mFloatWindowManager!!.checkPermission(requireContext()) && !FengSettings.getAuthFloatwinsow()) {
                    mFloatWindowManager!!.applyPermission(requireContext()) { given ->
                        if (given) {
                            mWaitFloatPermission = true
                        } else {
                            mWaitFloatPermission = false
                            mFirstApplyFloatPermission = false
                        }
                    }
                } else {
                    mWaitFloatPermission = false
                    mFirstApplyFloatPermission = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }



    private fun buildRecognizeString(wordsMap: LinkedHashMap<String, Spanny>): Spanny {
        val spanny = Spanny()
        wordsMap.forEach{
            spanny.append(it.value)
        }
        return spanny
    }

    /**
     * Every result refreshes the cart count. With RESULT_OK, a login resumes the action named by
     * EXTRA_TYPE_INT, a window result moves the pager to the matching monitor, and a share panel
     * result runs forward, report or service and closes the sheet.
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
                        // Same as tapping follow: a spinner while not yet following, then the
                        // request with the current state.
                        if (viewModel.contentModel.value!!.localFollowState == 0) {
                            binding.textViewFollow.visibility = View.INVISIBLE
                            binding.processBarFollow.visibility = View.VISIBLE
                        }
                        mFollowSuyuanRoomPresenter!!.setWhat1(viewModel.contentModel.value!!.localFollowState)
                        mFollowSuyuanRoomPresenter!!.followSuyuanRoom(viewModel.contentModel.value!!.keyID, viewModel.contentModel.value!!.localFollowState)
                    }
                }
            } else if (requestCode == REQ_REFRESH_WINDOW_ID) {
                // Only a result for this room counts; the pager moves to the monitor whose
                // monitoringManageKeyID matches, and with several matches the last one wins.
                if (data != null && data.getIntExtra("result_key_see_window_id", 0) == mKeyID) {
                    val keyID = data.getIntExtra("result_key_monitoring_id", 0)
                    try {
                        for (i in viewModel.contentModel.value!!.monitorList.indices) {
                            if (viewModel.contentModel.value!!.monitorList[i].monitoringManageKeyID == keyID) {
                                binding.viewPagerVideo.currentItem = i
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (requestCode == REQ_CHOOSE_MESSAGE_COPY_FORWARD) {

                if (data != null) {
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
                            with(viewModel.contentModel.value!!) {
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
                    if (shareBottomSheetDialog!=null) {
                        if (shareBottomSheetDialog!!.dialog != null && shareBottomSheetDialog!!.dialog!!.isShowing) {
                            shareBottomSheetDialog!!.dismiss()
                        }
                    }
                }
            }
        }
    }






    /**
     * Stops orientation events, returns landscape to portrait with the timed release, saves the
     * recent emoji, starts the float window service unless waiting for a permission, and pauses
     * the mini player view.
     */
    override fun onPause() {
        super.onPause()
        mOrientationEventListener!!.disable()



        try {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                configToPortrait(true)
            }
            SPUtils.setSPCollection(activity, mRecentEmojiLists, "rencentEmoji")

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
        // Only with the float window switch on, and only when the current monitor's camera status
        // is 1. The service gets the live stream if the mini player is playing, otherwise the
        // current monitor's URL.
        if (!FengSettings.floatwinsowSwitch) return

        val page = binding.viewPagerVideo.currentItem
        if (viewModel.contentModel.value!!.monitorList?.get(page)?.localCameraSwitchModel?.currentStatus == 1) {
            val intent = if (bindingFloat?.playerView?.player?.isPlaying == true) {
                FloatWindowService.newIntent(requireContext(), mKeyID, liveUrl, true)
            } else {
                FloatWindowService.newIntent(requireContext(), mKeyID, viewModel.contentModel.value!!.monitorList[page].monitoringURL, false)
            }
            requireActivity().startService(intent)
        }
    }

    /**
     * Tears down in order: cache thread and directory, mini player, JIM listener, enter animation,
     * every handler callback (poll, page sync, full-screen timer), EventBus and all presenters,
     * and only then super.
     */
    override fun onDestroyView() {
        try {
            mExecutorService.shutdownNow()
            val file = File(path)
            if (file.exists())FileUtils.deleteDir(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        detachLiveMini()
        if (messageListener != null)JIM.getInstance().messageManager.removeListener(localJimGroupId)
        if (mEnterAnimator != null) mEnterAnimator!!.cancel()
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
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

    /**
     * Rebuilds the layout for the new orientation. Landscape hides the keyboard and navigation
     * bar, insets content by the side spacer, hides the exit and bottom controls, lays the info
     * blocks in one row and moves to big video. Portrait leaves the second floor first and
     * reverses each step. In both, a strip that was slid out is slid out again in the new
     * direction after layout.
     */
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
            binding.linearLayoutIndicator.setPadding(
                padding + binding.spacerStatusBarLeft.layoutParams.width,
                padding,
                padding + binding.spacerStatusBarLeft.layoutParams.width,
                padding
            )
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
                binding.spacerThingBg.layoutParams = binding.spacerThingBg.layoutParams.apply {
                    height = dp2px(74f).toInt()
                }
                binding.viewThingBg.visibility = View.INVISIBLE
                binding.linearLayoutInToolbar.layoutParams =
                    (binding.linearLayoutInToolbar.layoutParams as carbon.widget.LinearLayout.LayoutParams).apply {
                        setMargins(0, dp2px(12F).toInt(), 0, 0)
                    }
            }
            // Alpha 0 also turns exitIfVisible into a no-op.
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
            // Landscape lays the info blocks out horizontally as 1, 2, 3 with their own params set
            // to zero size; portrait chains them vertically as 1, 3, 2.
            binding.flow.setWrapMode(Flow.WRAP_ALIGNED)
            binding.flow.setOrientation(Flow.HORIZONTAL)
            binding.flow.referencedIds = intArrayOf(
                R.id.linear_layout_1,
                R.id.linear_layout_2,
                R.id.linear_layout_3
            )
            (binding.linearLayoutIn1.layoutParams as carbon.widget.LinearLayout.LayoutParams)
                .apply {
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
            if (playerFragments.size > 1) {
                // Only with more than one monitor: landscape treats a strip moved up (negative
                // translation) as slid out, resets the list for landscape and, after the
                // transition, slides it down again.
                hasMoved = binding.relativeLayoutVideoContainer.translationY < 0
                resetVideoList(false)
            }

            binding.constraintLayout.transitionToState(R.id.constraint_landscape_video_big)

            if (hasMoved) {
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
            // Portrait leaves the second floor first when it is not in state 0.
            if (mSecondFloorBehavior!!.state != 0) {
                mSecondFloorBehavior!!.leaveSecondFloor()
            }
            // Restores the bar setup tagged with MonitorRoomActivity.TAG.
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
                // Portrait treats a strip moved down (positive translation) as slid out and slides
                // it up again with the portrait chat margins.
                hasMoved = binding.relativeLayoutVideoContainer.translationY > 0
                resetVideoList(true)
            }

            binding.constraintLayout.transitionToState(R.id.constraint_end_live)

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

    // Lays out the video list, handle and chat views for portrait (true) or landscape (false)
    private fun resetVideoList(hideDecoration: Boolean) {
        binding.apply {
            // Name and dots start 48 dp down, the offset the slide animations start from.
            textViewMonitorName.translationY = ScreenUtils.dp2px(48f)
            magicIndicator.translationY = ScreenUtils.dp2px(48f)
        }
        // In landscape the header takes the side spacer's width; in portrait it wraps its content.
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

        // Landscape reserves 196 dp plus the side spacer on the right; portrait reserves nothing.
        binding.relativeLayoutVideoContainer.setPadding(
            0,
            0,
            if (hideDecoration) 0 else ScreenUtils.dp2px(196.0f)
                .toInt() + binding.spacerStatusBarLeft.layoutParams.width,
            0
        )

        // Portrait rounds the bottom corners by 4 dp and landscape the top ones; the handle below
        // does the same with 10 dp.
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
        // Assigning the same params object again makes the view apply the new margins.
        binding.recyclerViewChat.layoutParams = binding.recyclerViewChat.layoutParams

        (binding.textViewSomeoneEnter.layoutParams
                as RelativeLayout.LayoutParams).setMargins(0, ScreenUtils.dp2px(102f).toInt(), 0, 0)
        binding.textViewSomeoneEnter.layoutParams = binding.textViewSomeoneEnter.layoutParams
    }




    /**
     * Back goes to the first consumer in order: second floor, current player, input pane, two mic
     * cancel views, room info panel, the landscape hide-decoration states, landscape itself
     * (rotates to portrait) and a first float permission request. Only when none takes it does it
     * reach the base class; exceptions are printed and fall through to it as well.
     */
    override fun onBackPressed(): Boolean {
        try {
            if (mSecondFloorBehavior != null &&
                mSecondFloorBehavior!!.state != 0
            ) {
                mSecondFloorBehavior!!.leaveSecondFloor()
                return true
            }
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
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                configToPortrait(true)
                return true
            }
            val authFloatwinsow = FengSettings.getAuthFloatwinsow()
            // Asks once for the overlay permission when leaving, if the switch is on and neither
            // the permission nor the auth flag is set; when denied, back is pressed again to
            // leave.
            if (mFirstApplyFloatPermission && !mFloatWindowManager!!.checkPermission(requireContext()) &&
                !authFloatwinsow &&
                FengSettings.getFloatwinsowSwitch()) {
                mFirstApplyFloatPermission = false
                mWaitFloatPermission = false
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
            mWaitFloatPermission = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onBackPressed()
    }

    /**
     * Finishes the host activity on FINISHMAINACTIVITY_ACTION from EventBus.
     */
    @Subscribe
    fun subscribeEvent(event: FirstEvent) {
        if (event.getmMsg() == "FINISHMAINACTIVITY_ACTION") {
            requireActivity().finish()
        }
    }

    /**
     * Points the diverge view's bitmaps at its top center and wires the like button: visitors log
     * in first; others send a like to the group once joined and play the animation.
     */
    private fun initLikeView() {
        // Posted so measuredWidth is known.
        binding.divergeView.post {
            binding.divergeView.setEndPoint(
                PointF(
                    binding.divergeView.measuredWidth / 2f,
                    0f
                )
            )
            // The index passed to startDiverges picks a bitmap from mBitmaps.
            binding.divergeView.setDivergeViewProvider { bitmapIndex: Any ->
                mBitmaps[bitmapIndex as Int]
            }
        }
        binding.relativeLayoutLike.setOnClickListener {
            if (!FengSettings.isLogin()) {
                ToastUtil.showToast("请先登录")
                startActivityForResult(
                    LoginV2Activity.newIntent(requireContext(), 0),
                    1022
                )
                return@setOnClickListener

            }
            conversation?.let {
                JIM.getInstance().messageManager
                    .sendMessage(GroupDoLikeMessage(), it, object : IMessageManager.ISendMessageCallback {
                        override fun onSuccess(message: Message?) {
                        }

                        override fun onError(message: Message?, errorCode: Int) {
                        }
                    })
            }
            doLikeAnimator()
        }
    }


    fun doLikeAnimator() {
        // Pulses 1, 1.3, 1 over 500 ms, then sends one bitmap floating up.
        ViewAnimator.animate(binding.relativeLayoutLike)
            .scale(1f, 1.3f, 1f)
            .duration(500)
            .start()

        if (mBitmapIndex == mBitmaps.size-1) {
            mBitmapIndex = 0
        }
        binding.divergeView.startDiverges(mBitmapIndex)
        if (mBitmapIndex >= Integer.MAX_VALUE) {
            mBitmapIndex = 0
        }
        mBitmapIndex++
    }


    /**
     * Activity-scoped state: contentModel holds the current room detail, and the two suspend calls
     * wrap server requests in Result and print failures.
     */
    class MyViewModel(
        val contentModel: MutableLiveData<DingchuangDetailContentModel> = MutableLiveData(),
    ) : ViewModel() {

        /**
         * Device readings of a room. passResponseModel is applied but the response itself is
         * returned, so an exception thrown inside it becomes the Result's failure.
         */
        suspend fun queryRolling(
            commodityDetailsKeyID: Int,
        ): Result<ResponseModelExt<List<ConcentratorModel>, RatingTraceOverviewModel>> = runCatching {
            getApiService().queryRolling(commodityDetailsKeyID)
                .also { it.passResponseModel() }
        }.onFailure { it.printStackTrace() }

        /**
         * Joins the room's chat group; the Result carries the JimGroupInfo returned by
         * passResponseModel.
         */
        suspend fun jimGroupDingchuangWithJoinGroup(keyID: Int): Result<JimGroupInfo> =
            runCatching {
                // request failures are converted into an ApiException before the response is checked
                runCatching { getApiService().jimGroupDingchuangWithJoinGroup(keyID) }
                    .getOrElse { throw ApiException(ResponseError.handle(it)) }
                    .passResponseModel()
            }.onFailure { it.printStackTrace() }
    }



    /**
     * Shows send and delete when the text holds anything beyond whitespace and control characters,
     * and more otherwise; it does nothing while neither keyboard nor pane is open. Example: "  hi
     * " trims to hi and shows send; "   " shows more.
     */
    override fun afterTextChanged(editable: Editable) {
        if (!binding.smoothInputLayout.isKeyBoardOpen && !binding.smoothInputLayout.isInputPaneOpen) return
        val characters: CharSequence = editable.toString()
        // trim surrounding whitespace to see whether any real text was entered
        var len = characters.length - 1
        var index = 0
        var find = false
        while (index <= len) {
            val value = if (find) len else index
            val isEmpty = characters[value] <= ' '
            if (find) {
                if (isEmpty) len-- else break
            } else {
                if (!isEmpty) find = true else index++
            }
        }
        if (characters.subSequence(index, len + 1).toString().isNotEmpty()) {
            binding.imageViewInputMore.visibility = View.GONE
            binding.imageViewInputSend.visibility = View.VISIBLE
            binding.floatActionButtonDelete.visibility = View.VISIBLE
        } else {
            binding.imageViewInputMore.visibility = View.VISIBLE
            binding.imageViewInputSend.visibility = View.GONE
            binding.floatActionButtonDelete.visibility = View.GONE
        }
    }

    /**
     * Required by TextWatcher; only afterTextChanged acts.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }



    private fun doAnchorEnterAnimator() {
    }

    // Hides the status and navigation bars again once the room has gone 3 s without a tap.
    private val mHideUiRunnable = Runnable { actionSetFullScreen() }

    /**
     * Hides both system bars; does nothing when detached.
     */
    private fun actionSetFullScreen() {
        if (activity == null) return
        ImmersionBar.with(requireActivity()).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    private fun startCheckHideUiTimer() {
        handler.postDelayed(mHideUiRunnable, 3000)
    }

    private fun stopCheckHideUiTimer() {
        handler.removeCallbacks(mHideUiRunnable)
    }

    /**
     * Restarts the 3 s countdown; removing first keeps a single pending run.
     */
    private fun renewCheckHideUiTimer() {
        stopCheckHideUiTimer()
        startCheckHideUiTimer()
    }

    /**
     * Wires the whole view once per view creation: second floor, sizes taken from the system bars,
     * video pager, click handlers, orientation listener, chat, goods, emoji and mock setup. The
     * content starts hidden until a detail load shows it.
     */
    private fun initView() {

        initSecondFloor()

        binding.textViewReLoad.setOnClickListener {
            runCatching {
                // Posted so the check reads visibility after pending layout changes. GONE means
                // the room content has not been shown yet, so a reload would double an ongoing
                // load, unless the reload text shows after a failure.
                requireView().post {
                    if (binding.constraintLayout.visibility == View.GONE && binding.textViewReLoad.visibility != View.VISIBLE) {
                        ToastUtil.showToast("正在加载")
                    } else {
                        getDingChuangDetialpresenter!!.getDingChuangDetial(0, mKeyID)
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
        // Hidden until getDetialSuccess shows it; the reload check above depends on this.
        binding.constraintLayout.visibility = View.GONE

        mMyLoadingDialog = MyLoadingDialog(requireContext(), true, false)

        binding.linearLayoutToolbarHint.apply {
            setPadding(0, ImmersionBar.getStatusBarHeight(this@MonitorRoomFragment), 0, 0)
        }
        // Bottom spacer as tall as the navigation bar.
        binding.bottomView.apply {
            layoutParams = layoutParams.apply {
                height = ImmersionBar.getNavigationBarHeight(requireContext())
            }
        }

        binding.linearLayoutInToolbar.layoutParams.width = ScreenUtils.getWidth(requireContext())
        // Location spacer half the screen width plus 36 dp.
        binding.spacerLocation.layoutParams.width =
            ScreenUtils.getWidth(requireContext()) / 2 + ScreenUtils.dp2px(36f).toInt()


        // Content and backgrounds span the full physical height, system bars included.
        binding.relativeLayoutInContainer.layoutParams.height =
            ScreenUtils.getRealHeight(requireContext())

        binding.imageViewBgStatic.layoutParams.height = ScreenUtils.getRealHeight(requireContext())
        binding.blurView.layoutParams.height = ScreenUtils.getRealHeight(requireContext())


        // The status bar height also sets the width of the side spacers, which pad the landscape
        // layouts.
        binding.spacerStatusBar.layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        binding.spacerStatusBarLeft.layoutParams.width = ImmersionBar.getStatusBarHeight(this)
        binding.spacerStatusBarRight.layoutParams.width = ImmersionBar.getStatusBarHeight(this)

        binding.viewPagerVideo.adapter = PlayerPagerAdapter(this@MonitorRoomFragment)
        // Keeps one page on each side alive.
        binding.viewPagerVideo.offscreenPageLimit = 1
        binding.viewPagerVideo.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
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
                // Debounced sync: only the last page change within 600 ms runs it.
                handler.removeCallbacks(mRunnableOnPageChange)
                handler.postDelayed(mRunnableOnPageChange, 600)
            }
        })

        binding.run {


            // Handle tap: visitors get the login prompt, logged-in users the more panel.
            binding.relativeLayoutHandle.setOnClickListener {
                runCatching {
                    if (!FengSettings.isLogin) {
                        requireLogin.onClick(it)
                    } else {
                        // the room's tools menu is the more sheet
                        openMoreDialog(false)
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
            // The device icon opens the cart through the buy button.
            imageViewThings.setOnClickListener {
                imageViewBuy.callOnClick()
            }
            // Dot taps switch pages through onItemClick.
            mCircleNavigator = CircleNavigator(requireContext()).apply {
                circleCount = playerFragments.size
                circleColor = Color.WHITE
                setCircleClickListener {
                    onItemClick(it)
                }
            }
            magicIndicator.navigator = mCircleNavigator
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

            imageViewSecondFloor.setOnClickListener(enterSecondFloor)
            // The tag set by initMonitorMute holds the current sound state; the players follow
            // FengSettings.suYuanMonitorMute, which toggleMute flips.
            imageViewMute.setOnClickListener(toggleMute)

            // Toggles between defaultStart and the thumbnail list state. Entering saves the
            // current visibility of the debug text, hint and notice in their tags, only when none
            // is saved yet, hides them and scrolls to the current monitor; leaving restores those
            // saved values and restarts the hide timer.
            imageViewAllList.setOnClickListener {
                binding.run {

                    if (constraintLayout.currentState == R.id.defaultStart) {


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
                        recyclerViewVideo.scrollToPosition(
                            max(
                                mLinearLayoutManager!!.findLastCompletelyVisibleItemPosition(),
                                mOneScreenMonitorBRVAHAdapter?.headerLayoutCount ?: 0
                            )
                        )
                        // indexOfFirst gives -1 when the monitor is not found, which scrolls to
                        // the header row.
                        mOneScreenMonitorBRVAHAdapter?.let { adapter ->
                            val index =
                                adapter.data.indexOfFirst { it == viewModel.contentModel.value?.monitorList?.getOrNull(viewPagerVideo.currentItem) }
                            recyclerViewVideo.smoothScrollToPosition(index + adapter.headerLayoutCount)
                        }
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
                // The room's small video is its live stream (set up by setupLive), shown in the
                // floating mini window. Without a live stream an error toast is shown.
                if (viewModel.contentModel.value?.liveStatus == 1 && liveUrl != null)
                    attachLiveMini()
                else
                    ToastUtil.showToast("暂无直播")
            }

            imageViewInviteFriend.setOnClickListener { openMoreDialog(true) }

            // From defaultStart: landscape state and sensor landscape, with the hide timer
            // restarted. Otherwise hide the bars, let the sensor decide and reload the room.
            imageViewFullScreen.setOnClickListener {

                if (constraintLayout.currentState == R.id.defaultStart) {
                    renewCheckHideUiTimer()
                    constraintLayout.transitionToState(R.id.landscape)
                    imageViewFullScreen.setImageResource(R.drawable.ic_monitor_fullscreen_exit)
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {

                    actionSetFullScreen()
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    getDingChuangDetialpresenter!!.getDingChuangDetial(0, mKeyID)
                }
            }
        }


        // Releases a lock set by the rotation button once the device itself reaches 90, 180 or 270
        // degrees, each within 10 degrees.
        mOrientationEventListener =
            object : OrientationEventListener(requireContext(), SensorManager.SENSOR_DELAY_NORMAL) {
                // Last bucket acted on; further readings in the same bucket return early. Example:
                // 95 sets 90, a following 92 is ignored, and 5 resets it to 0.
                var preOrientation = 0
                override fun onOrientationChanged(orientation: Int) {
                    LLog.d(TAG, "onOrientationChanged $orientation")
                    if (orientation == ORIENTATION_UNKNOWN) {
                        return
                    }
                    // Active for rooms opened by id and for pages without a positive merchant id.
                    if (mKeyID != 0 || mMerchantID <= 0) {
                        if (orientation in 10..350) {

                            if (orientation > 80 && orientation < 100) {
                                // 设备横屏-90度
                                if (preOrientation == 90) {
                                    return
                                }
                                preOrientation = 90


                                // At 90 and 180 degrees a landscape or a portrait lock is
                                // released; at 270 only a portrait lock.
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
                            // Near 0 degrees, outside 10 to 350, only the bucket is reset.
                            preOrientation = 0
                        }
                    }
                }
            }

        binding.run {


            linearLayoutRoomName.setOnClickListener {



                requireActivity().window.decorView.systemUiVisibility = 0

                constraintLayout.visibility = View.GONE

                linearLayoutToolbarHint.visibility = View.VISIBLE

                constraintLayoutMoreInfo.visibility = View.VISIBLE
                constraintLayoutMoreInfo.transitionToEnd()


                stopCheckHideUiTimer()
                LLog.d(TAG, "stopCheckHideUiTimer")
            }

            // Tapping the info panel closes it like the close icon.
            constraintLayoutMoreInfo.setOnClickListener {
                imageViewCloesHint.performClick()
            }


            linearLayoutInviteLive.setOnClickListener { doInviteLive() }
            // The more sheet's "进入店铺" entry clicks this view.
            textViewEnter.setOnClickListener {
                startActivity(ShopDetailsMergeActivity.newIntent(requireContext(),
                    viewModel.contentModel.value!!.merchantInfo.merchantID))
            }

            linearLayoutAddress.setOnClickListener {
                ThirdMapUtil.openThirdMap(
                    viewModel.contentModel.value!!.longitude,
                    viewModel.contentModel.value!!.latitude,
                    viewModel.contentModel.value!!.address
                )
            }


            // Both address views open the map through linearLayoutAddress.
            linearLayoutAddressNav.setOnClickListener {
                linearLayoutAddress.callOnClick()
            }

            relativeLayoutMore.setOnClickListener { openMoreDialog(false) }

            relativeLayoutShare.setOnClickListener { openMoreDialog(true) }

            // The chat list clicks this when new messages arrive: it scrolls to the newest one.
            textViewMoreMessage.setOnClickListener {
                imageViewDown.callOnClick()
            }


            // GoodsPanelClickListener handles opening the goods panel.
            imageViewOpenGoods.setOnClickListener(GoodsPanelClickListener(this@MonitorRoomFragment))

            imageViewClose.setOnClickListener {
                hideThing()
            }
            imageViewEnterCart.setOnClickListener {

                imageViewBuy.callOnClick()
            }


            linearLayoutUserInfo.setOnClickListener {
                textViewEnter.callOnClick()
            }

            relativeLayoutFollow.setOnClickListener {
                imageViewFollow.callOnClick()
            }

            // Keeps the chat on the same message across MotionLayout transitions: the last fully
            // visible position is read at start and restored at the end, inside runCatching
            // because the chat manager may not be set yet.
            constraintLayout.setTransitionListener(object :
                MotionLayout.TransitionListener {

                // -1 until a transition has started.
                var mLastCompletelyVisibleItemPosition = -1

                override fun onTransitionStarted(
                    motionLayout: MotionLayout,
                    startId: Int,
                    endId: Int
                ) {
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
        run {
            // Rotation button: landscape locks portrait without the timed release, portrait locks
            // sensor landscape. The orientation listener clears the lock once the device is
            // turned.
            binding.imageViewRotation.setOnClickListener {
                try {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        if (activity != null) {
                            mLockOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            configToPortrait(false)
                        }
                    } else {
                        if (activity != null) {
                            mLockOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                            requireActivity().requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Toggles the room info panel; while it is open, the exit icon and view count are
            // hidden and the arrow turns 180 degrees.
            binding.linearLayoutRoomName.setOnClickListener {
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
            // The splitter only closes an open panel.
            binding.viewRoomNameSpliter.setOnClickListener {
                val constraintLayoutMoreInfo: ConstraintLayout =
                    binding.constraintLayoutMoreInfo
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
            // Merchant-only pages navigate to the merchant's coordinates, rooms to the room's.
            binding.linearLayoutAddress.setOnClickListener {
                try {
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
                // Scrolls to the last message, at models.size - 1 + headerCount; with 10 messages
                // and 1 header that is position 10.
                binding.recyclerViewChat.smoothScrollToPosition(binding.recyclerViewChat.bindingAdapter.models!!.size - 1 + binding.recyclerViewChat.bindingAdapter.headerCount)
            }
            // With several monitors and the strip at rest, the chat is set to 110 dp and the
            // banner to 102 dp before the close-goods transition.
            binding.buttonCloseGoods.setOnClickListener {
                if (playerFragments.size > 1) {
                    if (binding.relativeLayoutVideoContainer.translationY == 0f) {
                        var layoutParams =
                            binding.recyclerViewChat.layoutParams as RelativeLayout.LayoutParams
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
            // Visitors log in with type 1, which opens the cart on return.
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
                // Visitors log in with type 8, which resumes the follow on return.
                if (!FengSettings.isLogin()) {
                    ToastUtil.showToast("请先登录")
                    startActivityForResult(LoginV2Activity.newIntent(requireContext(), 8), 1022)
                } else {
                    if (viewModel.contentModel.value!!.localFollowState == 0) {
                        binding.textViewFollow.visibility = View.INVISIBLE
                        binding.processBarFollow.visibility = View.VISIBLE
                    }
                    // what1 and the request both carry the current follow state;
                    // FollowStateCallback handles the result.
                    mFollowSuyuanRoomPresenter!!.setWhat1(viewModel.contentModel.value!!.localFollowState)
                    mFollowSuyuanRoomPresenter!!.followSuyuanRoom(viewModel.contentModel.value!!.keyID,
                        viewModel.contentModel.value!!.localFollowState)
                }
            }
        }
    }
}
