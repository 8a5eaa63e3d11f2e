/*
 * Runs an anchor's live broadcast screen: it pushes the phone camera to an RTMP address through
 * TXLivePusher, plays the site's monitoring camera streams in a small IJK video window, and shows
 * incoming chat messages and an audience list. onCreate builds the single pusher and config pair,
 * onCreateView wires the buttons that mutate that shared config, and startPublishRtmp applies it
 * and starts the push. setData must be called after onCreateView because it writes into the view
 * binding, and it supplies the push URL, the chat room and the monitor list. The host learns of
 * start and end through Callbacks; onDestroyView tears everything down in order before clearing
 * the binding.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.AudienceAdapter;
import com.alrezo.tornado.adapter.ChatRoomAdapter;
import com.alrezo.tornado.broadcast.LoginStatusClient;
import com.alrezo.tornado.broadcast.WsLoginStatusEvent;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.databinding.FragmentLiveBinding;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.MonitorListModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.tim.model.CustomMessage;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment;
import com.alrezo.tornado.utils.AnimationUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.TokenUtil;
import com.alrezo.tornado.view.BeautySettingPannel;
import com.alrezo.tornado.view.GestureLinearlayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts as the beauty panel listener, the chat user data view fed by ChatUserDataPresenter, and the
 * gesture listener of the gesture layout.
 */
@SuppressLint("ValidFragment")
public class LiveFragment extends BaseFragment implements
        BeautySettingPannel.IOnBeautyParamsChangeListener,
        ChatUserDataView,
        GestureLinearlayout.GestureEventListener
{
    /**
     * Log tag shared by every push event and network busy log line in the pusher listener.
     */
    private final static String TAG = "TAG_onPushEvent";

    private FragmentLiveBinding mBinding;
    private Callbacks mCallbacks;

    private AnimationUtil animationUtil;
    /**
     * The Message.what value that makes handler run showDianzan; handleMessage acts on no other
     * value.
     */
    public final int DIANZAN_ACTION = 300;
    /**
     * Duration in milliseconds handed to the layout animation when the camera window grows to full
     * screen.
     */
    public final int FULLSCREENCAMERA_TIME = 250;
    /**
     * Delay in milliseconds that refreshTime waits before sending TOP_BOTTOM_VIEW_ACTION.
     */
    public final int TOP_BOTTOM_VIEW_TIME = 4000;
    public final int TOP_BOTTOM_VIEW_ACTION = 200;
    private boolean isShow = true;
    private String liveName;
    private String chatRoomID;
    /**
     * Index into playUrlList that the arrow buttons move; it can become negative, so every read
     * goes through Math.abs.
     */
    private int currentCameraPosition = 0;
    /**
     * URL last given to cameraView, so a tap on the camera window can restart the same stream
     * after playback has stopped.
     */
    private String currentCameraFlv;
    private List<String> playUrlList = new ArrayList<String>();//监控列表
    private int cameraNum;
    private ChatUserDataPresenter chatUserDataPresenter;
    private String pushUrl;


    /**
     * True only after startPublishRtmp returns true; the play button stops the push when it is set
     * and starts it otherwise, and stopPublishRtmp clears it.
     */
    private boolean mVideoPublish;
    private ChatRoomAdapter chatRoomAdapter;
    //点赞功能
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DIANZAN_ACTION) {
                showDianzan();
            }
        }
    };

    private boolean isHadSend_CMD_ACTION_START_LIVE_DINGCHUANG;


    private boolean mFrontCamera = true;        // 摄像头方向标志
    private boolean mHWVideoEncode = false;     // 是否开启硬件加速看
    private boolean mFlashTurnOn = false;       // 闪关灯是否打开了
    private boolean mTouchFocus = true;         // 手动点击聚焦

    private boolean mHWListConfirmDialogResult = false; // 用户手动点击开启硬件加速后弹窗确认结果

    // 美颜参数
    private int mBeautyLevel = 5;
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;
    /**
     * Style argument passed on every setBeautyFilter call; it is assigned only here.
     */
    private int mBeautyStyle = 0;
    /**
     * Created in onCreate, before any view listener can run, so the button handlers, onStop and
     * onResume dereference it without a null check.
     */
    private TXLivePusher mLivePusher;
    /**
     * One config object that the camera, hardware encoding, bitrate and start handlers all mutate;
     * each change reaches the pusher only when setConfig is called again.
     */
    private TXLivePushConfig mLivePushConfig;
    /**
     * Camera window size stored when fullscreenCamera shrinks it back: half the screen width at a
     * 4:3 ratio.
     */
    private int fixedWith_camera;
    private int fixedheight_camera;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The binding is inflated first because every step below reads views from it.
        mBinding = FragmentLiveBinding.inflate(inflater, container, false);
        // Registration enables showDanmu, JoinRoomCallback and memberChange; onDestroyView
        // unregisters, so each view creation pairs with exactly one unregister.
        EventBus.getDefault().register(this);
        clickCameraView();
        animationUtil = new AnimationUtil();
        initView();

        mBinding.anchorView.disableLog(true);
        mVideoPublish = false;
        mBinding.btnPlay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Permissions are requested on every tap; requestEachCombined emits a single
                // Permission that covers both camera and microphone.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                        .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.
                                addPermissionRationaleDialog(LiveFragment.this, 0x07))
                        .subscribe(new Consumer<Permission>()
                        {
                            @Override public void accept(Permission permission) throws Exception
                            {
                                // A grant toggles the push, a plain denial only shows a toast, and
                                // a denial with "don't ask again" also opens the app settings
                                // page, because the system dialog will no longer appear.
                                if (permission.granted)
                                {
                                    LLog.d("RxPermissions333", "RxPermissions");
                                    if (mVideoPublish)
                                    {//停止推流
                                        stopPublishRtmp();
                                        if (mCallbacks != null)
                                        {
                                            mCallbacks.onEndLive();
                                        }
                                    }
                                    else
                                    {//开始推流
                                        // Applies the currently checked resolution radio before
                                        // the push starts, so the stream opens at the chosen
                                        // quality.
                                        FixOrAdjustBitrate();//开始推流之前修改码率
                                        // Stays false when the push URL fails validation, so the
                                        // next tap tries to start again instead of stopping.
                                        mVideoPublish = startPublishRtmp();
                                        mBinding.txtTip.setVisibility(View.GONE);
                                    }
                                }
                                else if (permission.shouldShowRequestPermissionRationale)
                                {//点击了拒绝
                                    Toast.makeText(getActivity(), getString(R.string.need_camera), Toast.LENGTH_SHORT).show();
                                }
                                else
                                {
                                    Toast.makeText(getActivity(), getString(R.string.need_camera), Toast.LENGTH_SHORT).show();
                                    PrivacySettingFragment.jumpToAppSetting();//不勾选不再提醒时进入应用设置页获取权限
                                }
                            }
                        });
            }
        });


        // 前后摄像头切换按钮
        mBinding.btnCameraChange.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The flag is flipped first; while pushing, the pusher switches cameras live,
                // otherwise the choice is stored in the config and takes effect when
                // startPublishRtmp calls setConfig.
                mFrontCamera = !mFrontCamera;
                if (mLivePusher.isPushing())
                {
                    mLivePusher.switchCamera();
                }
                else
                {
                    mLivePushConfig.setFrontCamera(mFrontCamera);
                }
                mBinding.btnCameraChange.setBackgroundResource(mFrontCamera ? R.drawable.camera_change : R.drawable.camera_change2);
            }
        });


        // 美颜调整按钮
        mBinding.layoutFaceBeauty.setBeautyParamsChangeListener(this);
        mBinding.btnFaceBeauty.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mBinding.layoutFaceBeauty.setVisibility(mBinding.layoutFaceBeauty.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // Full opacity (255) marks hardware encoding as on and 100 marks it as off; every place
        // that changes mHWVideoEncode repeats this mapping.
        mBinding.btnHWEncode.getBackground().setAlpha(mHWVideoEncode == true ? 255 : 100);
        // 硬件加速按钮
        mBinding.btnHWEncode.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The old value is compared after the API check so the config and toast change
                // only on a real state change; for example, on API 17 an attempt to enable flips
                // the flag to true and back to false, equal to bChecked, so nothing is applied.
                boolean bChecked = mHWVideoEncode;
                mHWVideoEncode = !mHWVideoEncode;
                mBinding.btnHWEncode.getBackground().setAlpha(mHWVideoEncode == true ? 255 : 100);
                if (mHWVideoEncode && mLivePushConfig != null && Build.VERSION.SDK_INT < 18)
                {
                    Toast.makeText(getContext().getApplicationContext(), "硬件加速失败，当前手机API级别过低（最低18）", Toast.LENGTH_SHORT).show();
                    mHWVideoEncode = false;
                }
                if (bChecked != mHWVideoEncode)
                {
                    mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);
                    if (!mHWVideoEncode)
                    {
                        Toast.makeText(getContext().getApplicationContext(), "取消硬件加速", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(getContext().getApplicationContext(), "开启硬件加速", Toast.LENGTH_SHORT).show();
                    }
                }
                // The config is re-applied on every tap, even when the state did not change.
                if (mLivePusher != null)
                {
                    mLivePusher.setConfig(mLivePushConfig);
                }
            }
        });


        // 码率调整按钮
        mBinding.btnBitrate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mBinding.layoutBitrate.setVisibility(mBinding.layoutBitrate.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // 码率调整按钮
        mBinding.resolutionRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Any radio change re-applies quality at once, even during a push, and closes the
                // bitrate panel.
                FixOrAdjustBitrate();
                mBinding.layoutBitrate.setVisibility(View.GONE);
            }
        });


        return mBinding.getRoot();
    }


    @Override
    public void clickEvent()
    {
        // Hides the keyboard, drops pending messages including queued like animations, sends
        // TOP_BOTTOM_VIEW_ACTION without delay and closes the beauty panel.
        ScreenUtils.hideSoftInput(getActivity());
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);
        mBinding.layoutFaceBeauty.setVisibility(View.GONE);
    }


    private void clickCameraView()
    {
        // A tap restarts currentCameraFlv with the progress bar shown only when nothing is
        // playing, and then toggles between full screen and the small window in either case.
        mBinding.vdhlayoutCamera.setClickLisenter(() -> {
            if (!mBinding.cameraView.isPlaying())
            {
                mBinding.pbIjkVideo.setVisibility(View.VISIBLE);
                mBinding.cameraView.setVideoPath(currentCameraFlv);
                mBinding.cameraView.start();
            }
            fullscreenCamera();
        });
    }


    /**
     * Each call clears the queue and schedules TOP_BOTTOM_VIEW_ACTION 4000 ms out, so repeated
     * calls keep pushing the message later.
     */
    private void refreshTime()
    {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, TOP_BOTTOM_VIEW_TIME);
    }


    /**
     * Does nothing for a null model; otherwise it needs mBinding, so it must run after
     * onCreateView. With three monitors, playUrlList gets three URLs and centerLayout is shown;
     * with one, centerLayout keeps its layout visibility. initIJKPlayer then starts the first URL.
     */
    public void setData(DingchuangDetailModel model)
    {
        if (model != null)
        {
            liveName = model.getContent().getDingChuangName();
            chatRoomID = model.getContent().getChatRoomIdTim();
            pushUrl = model.getContent().getMobilePushRTMP();
            mBinding.txtLiveName.setText(liveName);
            playUrlList = model.getContent().getMonitorList().stream().map(MonitorListModel::getMonitoringURL).collect(Collectors.toList());
            cameraNum = model.getContent().getMonitorList().size();
            if (cameraNum > 1)
            {
                mBinding.centerLayout.setVisibility(View.VISIBLE);
            }
            initIJKPlayer();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mLivePusher = new TXLivePusher(getContext());
        mLivePushConfig = new TXLivePushConfig();
    }

    private Handler mNetBusyHandler;
    private int mNetBusyCount = 0;


    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view lifecycle, and it stops the push only when the event's
        // token matches the current user's token and its action is "logout".
        WsLoginStatusEvent.Companion.getEventLiveData().observe(getViewLifecycleOwner(), new Observer<LoginStatusClient>()
        {
            @Override public void onChanged(LoginStatusClient client)
            {
                boolean equals = TokenUtil.getToken().equals(client.getToken());

                if (equals && "logout".equals(client.getWhat()))
                {
                    stopPublishRtmp();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Gates the push event listener; it is cleared in onDestroyView so late pusher events are
        // ignored.
        isLive = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rcviewAudience.setLayoutManager(layoutManager);
        audienceAdapter = new AudienceAdapter();
        mBinding.rcviewAudience.setAdapter(audienceAdapter);
        // The presenter calls back into getUserDataSuccess or getUserDataFail; onDestroyView
        // detaches it.
        chatUserDataPresenter = new ChatUserDataPresenter(this);

        chatRoomAdapter = new ChatRoomAdapter();
        chatRoomAdapter.openLoadAnimation(4);// 从左侧滑入
        // Vertical list with horizontal scrolling turned off, so the chat record only scrolls up
        // and down.
        mBinding.rcviewChatrecord.setLayoutManager(new LinearLayoutManager(getContext())
        {
            @Override
            public boolean canScrollHorizontally()
            {
                return false;
            }
        });
        // Binding attaches the adapter to the chat RecyclerView; showDanmu later adds messages to
        // this adapter.
        chatRoomAdapter.bindToRecyclerView(mBinding.rcviewChatrecord);
    }


    @Override
    public void onStop()
    {
        super.onStop();
        // Pauses the preview view and the pusher when the fragment leaves the foreground; onResume
        // reverses both in the same order.
        mBinding.anchorView.onPause();
        mLivePusher.pausePusher();

    }

    @Override
    public void onResume()
    {
        super.onResume();
        mBinding.anchorView.onResume();
        mLivePusher.resumePusher();
    }


    @Override
    public void onDetach()
    {
        super.onDetach();
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Order matters: the host is told the live ended, event and handler sources are silenced,
        // isLive is cleared so the pusher listener ignores further events, the push is stopped,
        // the players are released, and only then is the binding cleared, because the earlier
        // steps still read views from it.
        if (mCallbacks != null)
        {
            mCallbacks.onEndLive();
        }
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (mNetBusyHandler != null)
        {
            mNetBusyHandler.removeCallbacksAndMessages(null);
        }
        isLive = false;
        chatUserDataPresenter.detachPresenter();
        stopPublishRtmp();
        if (mBinding.anchorView != null)
        {
            LLog.d("videoViewvideoView", "videoView");
            mBinding.anchorView.onDestroy();
        }

        // A failure while releasing the monitoring player is only logged, so teardown still
        // reaches the line that clears the binding.
        try
        {
            mBinding.cameraView.release(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        mBinding = null;
    }

    @Override
    public void getUserDataSuccess(ChatUserDataModel data)
    {
        // Results are appended without de-duplication, so the count is cumulative; two responses
        // with 3 and 2 users show "关注人数：5".
        audienceList.addAll(data.getContent());
        mBinding.txtAudienceNum.setText("关注人数：" + audienceList.size());
        audienceAdapter.notifyDataChange(audienceList);

    }

    @Override
    public void getUserDataFail(String errorMsg)
    {

    }


    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key)
    {
        // Keys 1 and 2 store one level and resend the full beauty filter with all stored levels,
        // because setBeautyFilter takes every level at once; the other keys forward one panel
        // value straight to the pusher, and unknown keys are ignored.
        switch (key)
        {
            case 0:// 亮度
                if (mLivePusher != null)
                {
                    mLivePusher.setExposureCompensation(params.mExposure);
                }
                break;
            case 1:// 美颜
                mBeautyLevel = params.mBeautyLevel;
                if (mLivePusher != null)
                {
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 2:// 美白
                mWhiteningLevel = params.mWhiteLevel;
                if (mLivePusher != null)
                {
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 3:// 瘦脸
                if (mLivePusher != null)
                {
                    mLivePusher.setFaceSlimLevel(params.mFaceSlimLevel);
                }
                break;
            case 4:// 大眼
                if (mLivePusher != null)
                {
                    mLivePusher.setEyeScaleLevel(params.mBigEyeLevel);
                }
                break;
            case 5:// 滤镜
                if (mLivePusher != null)
                {
                    mLivePusher.setFilter(params.mFilterBmp);
                }
                break;
            case 6:// 动效
                if (mLivePusher != null)
                {
                    mLivePusher.setMotionTmpl(params.mMotionTmplPath);
                }
                break;
            case 7:// 绿幕
                if (mLivePusher != null)
                {
                    mLivePusher.setGreenScreenFile(params.mGreenFile);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void closeBeautyView()
    {
        mBinding.layoutFaceBeauty.setVisibility(View.GONE);
    }


    /**
     * Sizes the camera window to half the screen width at 4:3; on a 1080-pixel-wide screen that
     * gives 540 by 405. The top info bar matches that width and is padded down by the status bar
     * height.
     */
    private void initView()
    {
        initClick();
        mBinding.llayoutGesture.setGestureEventListener(this);
        //设置摄像头布局
        int screenWidth = ScreenUtils.getWidth(getActivity());
        ViewGroup.LayoutParams layoutParams = mBinding.rlayoutCamera.getLayoutParams();
        layoutParams.width = screenWidth / 2;
        layoutParams.height = layoutParams.width * 3 / 4;
        mBinding.rlayoutCamera.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams rlayoutParams = (RelativeLayout.LayoutParams) mBinding.llayoutTopInfos.getLayoutParams();
        rlayoutParams.width = layoutParams.width;
        mBinding.llayoutTopInfos.setLayoutParams(rlayoutParams);
        mBinding.llayoutTopInfos.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);

        // Runs 200 ms later so the views have measured heights; each topMargin is screenHeight
        // minus (viewHeight plus statusBarHeight), which pins the view to the bottom. For example,
        // 2000 − (400 + 60) = 1540.
        mBinding.llayoutChatrecord.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                //设置左下边子布局位置,左下角的信息布局LAYOUT初始是从上往下，这里设置成从下往上
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.llayoutChatrecord.getLayoutParams();
                lp.topMargin =
                        ScreenUtils.getHeight(getContext()) - (mBinding.llayoutChatrecord.getHeight() + ScreenUtils.getStatusBarHeight(getContext()));


                lp = (RelativeLayout.LayoutParams) mBinding.llayoutBtns.getLayoutParams();
                lp.topMargin = ScreenUtils.getHeight(getContext()) - (mBinding.llayoutBtns.getHeight() + ScreenUtils.getStatusBarHeight(getContext()));
                mBinding.llayoutBtns.setLayoutParams(lp);
                mBinding.llayoutBtns.setVisibility(View.VISIBLE);
            }
        }, 200);

    }

    private View view;

    /**
     * 点赞动画
     *
     */
    public void showDianzan()
    {
        // Starts each heart from the like icon's current position before adding it to the
        // animation view.
        mBinding.heartAi.originx = mBinding.iviewDianZan.getX();
        mBinding.heartAi.originy = mBinding.iviewDianZan.getY();
        mBinding.heartAi.addHeart();
    }


    /**
     * Custom messages reach the chat list only when they are one of the five share types, and
     * every other custom type is dropped; non-custom messages are always added. The scroll is
     * posted so that it runs after the adapter has laid out the new item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void showDanmu(com.alrezo.tornado.tim.model.Message msg)
    {
        if (msg != null)
        {
            if (msg instanceof CustomMessage)
            {
                CustomMessage customMessage = (CustomMessage) msg;
                CustomMessage.Type type = customMessage.getType();
                switch (type)
                {
                    case SHARE_COMMODITY:
                    case SHARE_ORDER:
                    case SHARE_USER:
                    case SHARE_GROUP:
                    case SHARE_AFTER_SALE:
                        chatRoomAdapter.addData(msg);
                        break;
                    default:
                        break;
                }
            }
            else
            {
                chatRoomAdapter.addData(msg);
            }
        }

        mBinding.rcviewChatrecord.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Scrolls past the last index so the newest message comes fully into view; this
                // also runs when msg is null.
                mBinding.rcviewChatrecord.smoothScrollToPosition(chatRoomAdapter.getData().size() + 1);
            }
        });
    }

    @Subscribe
    public void JoinRoomCallback(FirstEvent msg)
    {
    }


    /**
     * Joins ids with commas; ["a","b","c"] becomes "a,b,c". An empty list leaves strUserIDs empty,
     * and no request is sent.
     */
    private void getUsersIds(List<String> ids)
    {
        strUserIDs = "";
        for (String id : ids)
        {
            if (strUserIDs.isEmpty())
            {
                strUserIDs = id;
            }
            else
            {
                strUserIDs += "," + id;
            }
        }

        LLog.e("成员ID", strUserIDs);
        if (strUserIDs.isEmpty())
        {
            return;
        }
        chatUserDataPresenter.getUserData(strUserIDs);

    }


    private void initClick()
    {
        // Closing goes through the activity's back handling, which leads to onDestroyView and its
        // stop and onEndLive calls.
        mBinding.iviewClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (getActivity() != null)
                {
                    getActivity().onBackPressed();
                }
            }
        });


        // 监控左边点击时
        mBinding.iviewLeftArrey.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Steps back one monitor. With three URLs and position 0, −1 % 3 is −1, and
                // Math.abs selects index 1, shown as "2号". The label then fades in and out over
                // 2000 ms.
                currentCameraPosition--;
                currentCameraPosition %= playUrlList.size();
                currentCameraFlv = playUrlList.get(Math.abs(currentCameraPosition));
                mBinding.cameraView.setVideoPath(currentCameraFlv);
                mBinding.cameraView.start();
                mBinding.txtDingchuangNumTip.setText(Math.abs(currentCameraPosition) + 1 + "号");
                animationUtil.alpha_0_1_0(mBinding.txtDingchuangNumTip, 2 * 1000);
            }
        });

        // 监控右边点击时
        mBinding.iviewRightArrey.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Steps forward with wrap-around; with three URLs, position 2 becomes 3 % 3 = 0
                // and the first stream plays again.
                currentCameraPosition++;
                currentCameraPosition %= playUrlList.size();
                currentCameraFlv = playUrlList.get(Math.abs(currentCameraPosition));
                mBinding.cameraView.setVideoPath(currentCameraFlv);
                mBinding.cameraView.start();
                mBinding.txtDingchuangNumTip.setText(Math.abs(currentCameraPosition) + 1 + "号");
                animationUtil.alpha_0_1_0(mBinding.txtDingchuangNumTip, 2 * 1000);
            }
        });


    }

    /**
     * True while the camera window fills the screen width; fullscreenCamera flips it on each call.
     */
    private boolean isfullCamera;


    /**
     * Toggles the window size: the small size is half the screen width at 4:3, and the full size
     * is the full width at 4:3 (1080 by 810 on a 1080-pixel screen), set with a 250 ms layout
     * animation.
     */
    public void fullscreenCamera()
    {
        if (isfullCamera)//变成小窗口
        {
            isfullCamera = false;
            ViewGroup.LayoutParams layoutParams = mBinding.rlayoutCamera.getLayoutParams();
            fixedWith_camera = ScreenUtils.getWidth(getContext()) / 2;
            fixedheight_camera = fixedWith_camera * 3 / 4;
            layoutParams.width = fixedWith_camera;
            layoutParams.height = fixedheight_camera;
            mBinding.rlayoutCamera.setLayoutParams(layoutParams);
        }
        else//变全屏
        {
            isfullCamera = true;

            ViewGroup.LayoutParams layoutParams = mBinding.rlayoutCamera.getLayoutParams();
            layoutParams.width = ScreenUtils.getWidth(getActivity());
            layoutParams.height = ScreenUtils.getWidth(getActivity()) * 3 / 4;
            mBinding.rlayoutCamera.setLayoutParams(layoutParams);
            mBinding.rlayoutCamera.setLayoutAnimation(animationUtil.getAnimationController4(FULLSCREENCAMERA_TIME));
        }
    }


    /**
     * 监控播放控件初始化
     */
    private void initIJKPlayer()
    {
        // Starts the first monitor URL and shows the progress bar until an info or error callback
        // hides it; with no URLs, the player is hidden and a toast is shown instead.
        if (playUrlList.size() > 0)
        {
            currentCameraFlv = playUrlList.get(0);
            mBinding.cameraView.setVideoPath(currentCameraFlv);
            mBinding.cameraView.start();
            mBinding.pbIjkVideo.setVisibility(View.VISIBLE);

            // Touches views only while the player is still attached to a window; returning true
            // marks the error as handled, and codes other than 200 are logged.
            mBinding.cameraView.setOnErrorListener((mp, what, extra) -> {
                if(mBinding.cameraView!=null&&mBinding.cameraView.getWindowToken()!=null)
                {
                    if(mBinding.pbIjkVideo!=null)
                    {
                        mBinding.pbIjkVideo.setVisibility(View.GONE);
                    }
                    if (what != 200)
                    {
                        LLog.d("IMediaPlayerOnError", "framework_err:" + what + "\nimpl_err:" + extra);
                    }
                }
                return true;
            });
            //设置OnInfoListener,监听播放中的 status 和 warning 信息，收到后隐藏加载进度
            mBinding.cameraView.setOnInfoListener(new IMediaPlayer.OnInfoListener()
            {
                @Override
                public boolean onInfo(IMediaPlayer player, int arg1, int arg2)
                {
                    LLog.d("setOnInfoListener", " " + arg1);
                    if (mBinding.pbIjkVideo != null)
                    {
                        mBinding.pbIjkVideo.setVisibility(View.GONE);
                    }

                    return false;
                }
            });

        }
        else
        {
            mBinding.cameraView.setVisibility(View.GONE);
            ToastUtil.showToast("没有农场摄像头播放流");
        }
    }


    // 开启推流
    private boolean startPublishRtmp()
    {
        LLog.d("startPublishRtmp", "startPublishRtmp");
        String rtmpUrl = pushUrl;
        if (TextUtils.isEmpty(rtmpUrl) || (!rtmpUrl.trim().toLowerCase().startsWith("rtmp://")))
        {
            ToastUtil.showToast("开启直播失败，请稍后重试。");
            return false;
        }
        mBinding.anchorView.setVisibility(View.VISIBLE);

        mLivePushConfig.setCustomModeType(0);
        mLivePushConfig.setPauseImg(300, 10);

        // The pause image is decoded at its resource density, and setPauseFlag(1) is set next to
        // it in the config.
        Bitmap bitmap = decodeResource(this.getResources(), R.drawable.pause_publish);
        mLivePushConfig.setPauseImg(bitmap);
        mLivePushConfig.setPauseFlag(1);
        mLivePushConfig.setConnectRetryCount(3);
        mLivePushConfig.setConnectRetryInterval(3);

        // The levels stored by onBeautyParamsChange are reused, so panel changes made before or
        // between pushes carry into the new push.
        mLivePushConfig.setBeautyFilter(mBeautyLevel, mWhiteningLevel, mRuddyLevel);
        mLivePushConfig.enableNearestIP(true);//就近选择服务器


        mLivePusher.setConfig(mLivePushConfig);
        // Events are acted on only while isLive is set. Event 1002 calls onStartLive, every
        // negative event shows its EVT_MSG as a toast, and -1301, -1307, -1308 and -1309 stop the
        // push. 1103 falls back to software encoding, 1101 counts busy events and shows the tip,
        // 1008 syncs the hardware flag from EVT_PARAM1, and 1005 and 1006 are only logged.
        mLivePusher.setPushListener(new ITXLivePushListener()
        {
            @Override
            public void onPushEvent(int event, Bundle param)
            {
                Log.d(TAG, "event:" + event);
                if (isLive)
                {
                    if (event == 1002 && mCallbacks != null)
                    {
                        mCallbacks.onStartLive();
                    }

                    String msg = param.getString("EVT_MSG");
                    if (mLivePusher != null)
                    {
                        mLivePusher.onLogRecord("[event:" + event + "]" + msg + "\n");
                        LLog.d("onLogRecord", "[event:" + event + "]" + msg + "\n");
                    }

                    if (event < 0)
                    {
                        Toast.makeText(getContext().getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                        LLog.d("错误还是要明确的报一下", param.getString("EVT_MSG") + "");
                        if (event == -1301)
                        {
                            stopPublishRtmp();
                        }
                    }
                    if (event == -1307)
                    {
                        stopPublishRtmp();
                    }
                    else if (event == 1103)
                    {// 硬件加速失败，切回软编码
                        mLivePushConfig.setHardwareAcceleration(0);
                        mBinding.btnHWEncode.setBackgroundResource(R.drawable.quick2);
                        mLivePusher.setConfig(mLivePushConfig);
                        mHWVideoEncode = false;
                    }
                    else if (event == -1309)
                    {
                        stopPublishRtmp();
                    }
                    else if (event == -1308)
                    {
                        stopPublishRtmp();
                    }
                    else if (event == 1005)
                    {
                        Log.d(TAG, "change resolution to " + param.getInt("EVT_PARAM2") + ", bitrate to" + param.getInt("EVT_PARAM1"));
                    }
                    else if (event == 1006)
                    {
                        Log.d(TAG, "change bitrate to" + param.getInt("EVT_PARAM1"));
                    }
                    else if (event == 1101)
                    {// 网络繁忙
                        mNetBusyCount++;
                        Log.d(TAG, "net busy. count=" + mNetBusyCount);
                        showNetBusyTips();
                    }
                    else if (event == 1008)
                    {// 编码器启动，同步硬件加速状态
                        int encType = param.getInt("EVT_PARAM1");
                        // EVT_PARAM1 equal to 1 marks hardware encoding; any other value turns the
                        // flag and the button highlight off.
                        mHWVideoEncode = (encType == 1) ? true : false;
                        mBinding.btnHWEncode.getBackground().setAlpha(mHWVideoEncode == true ? 255 : 100);
                    }
                }
            }

            @Override
            public void onNetStatus(Bundle bundle)
            {
            }
        });

        // The preview is attached to anchorView before the push starts, so the pusher has a camera
        // source when streaming begins.
        mLivePusher.startCameraPreview(mBinding.anchorView);
        mLivePusher.startPusher(rtmpUrl.trim());

        mBinding.btnPlay.setBackgroundResource(R.drawable.play_pause);

        return true;
    }

    // 终止推流
    private void stopPublishRtmp()
    {
        // Called from the play button, logout, fatal push events and onDestroyView, so it must
        // tolerate repeated calls. The listener is removed before stopPusher so that no further
        // events arrive during shutdown; the button images are then reset and the pause image
        // cleared.
        LLog.d("stopPublishRtmp", "stopPublishRtmp");
        mVideoPublish = false;
        mLivePusher.stopCameraPreview(true);
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();
        mLivePusher.stopScreenCapture();
        if (mBinding.anchorView != null)
        {
            mBinding.anchorView.setVisibility(View.GONE);
        }

        if (mBinding.btnHWEncode != null)
        {
            mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);
            mBinding.btnHWEncode.setBackgroundResource(R.drawable.quick);
            mBinding.btnHWEncode.getBackground().setAlpha(mHWVideoEncode == true ? 255 : 100);
        }
        if (mBinding.btnPlay != null)
        {
            mBinding.btnPlay.setBackgroundResource(R.drawable.play_start);
        }
        if (mLivePushConfig != null)
        {
            mLivePushConfig.setPauseImg(null);
        }
    }

    /**
     * The main-looper handler is created on first use, and the early return keeps one pending hide
     * per display; the tip hides after 5000 ms, and onDestroyView clears the queue.
     */
    @SuppressLint("RestrictedApi")
    private void showNetBusyTips()
    {
        if (mNetBusyHandler == null)
        {
            mNetBusyHandler = new Handler(Looper.getMainLooper());
        }

        if (mBinding.netbusyTv.isShown())
        {
            return;
        }

        mBinding.netbusyTv.setVisibility(View.VISIBLE);
        mNetBusyHandler.postDelayed(new Runnable()
        {
            @Override public void run()
            {
                if (mBinding.netbusyTv != null)
                {
                    mBinding.netbusyTv.setVisibility(View.GONE);
                }
            }
        }, 5000);
    }

    //固定或者自适应码率调整，调整分辨率
    public void FixOrAdjustBitrate()
    {
        // Reads the checked radio button's tag as an integer from 1 to 4. Every case calls
        // setVideoQuality, whose two booleans turn automatic bitrate and automatic resolution on
        // or off; case 2 also fixes the config at 700 without auto adjustment, and case 4 marks
        // hardware encoding on from API 18.
        if (mBinding.resolutionRadioGroup == null   ||mLivePushConfig == null || mLivePusher == null)
        {
            return;
        }

        int flag = Integer.parseInt((String) ((RadioButton) getActivity().findViewById(mBinding.resolutionRadioGroup.getCheckedRadioButtonId())).getTag());

        switch (flag)
        {
            case 1:// 自适应码率
                if (mLivePusher != null)
                {
                    mLivePusher.setVideoQuality(1, true, true);
                    mHWVideoEncode = false;
                    mBinding.btnHWEncode.getBackground().setAlpha(mHWVideoEncode == true ? 255 : 100);
                }
                mBinding.btnBitrate.setBackgroundResource(R.drawable.auto_bitrate);
                break;
            case 2:// 标清
                if (mLivePusher != null)
                {
                    mLivePusher.setVideoQuality(1, true, false);

                    mLivePushConfig.setAutoAdjustBitrate(false);
                    mLivePushConfig.setVideoBitrate(700);

                    mLivePusher.setConfig(mLivePushConfig);

                    mHWVideoEncode = false;
                    mBinding.btnHWEncode.getBackground().setAlpha(mHWVideoEncode == true ? 255 : 100);
                }
                mBinding.btnBitrate.setBackgroundResource(R.drawable.standarddefinition);
                break;
            case 3:// 高清
                if (mLivePusher != null)
                {
                    mLivePusher.setVideoQuality(2, false, false);
                    mHWVideoEncode = false;
                    mBinding.btnHWEncode.getBackground().setAlpha(mHWVideoEncode == true ? 255 : 100);
                }
                mBinding.btnBitrate.setBackgroundResource(R.drawable.highdefinition);
                break;
            case 4: // 超清
                if (mLivePusher != null)
                {
                    mLivePusher.setVideoQuality(3, false, false);
                    if (Build.VERSION.SDK_INT >= 18)
                    {
                        mHWVideoEncode = true;
                    }
                    mBinding.btnHWEncode.getBackground().setAlpha(255);
                }
                mBinding.btnBitrate.setBackgroundResource(R.drawable.highdefinition);
                break;
            default:
                break;

        }
    }



    /**
     * Reads the resource's own density into a TypedValue and sets it as inTargetDensity, so the
     * bitmap is decoded without rescaling to the screen density.
     */
    private Bitmap decodeResource(Resources resources, int id)
    {
        TypedValue value = new TypedValue();
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, id, opts);
        return bitmap;
    }


    /**
     * FirstEvent is received here and in JoinRoomCallback, and both handlers are empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void memberChange(FirstEvent event)
    {

    }


    /**
     * Optional listener; every call site checks for null, so leaving it unset only skips the
     * notifications.
     */
    public void setCallbacks(Callbacks callbacks)
    {
        mCallbacks = callbacks;
    }


    /**
     * onEndLive fires when the play button stops a push and again in onDestroyView; onStartLive
     * fires on pusher event 1002.
     */
    public interface Callbacks
    {
        void onEndLive();

        void onStartLive();
    }

    /**
     * Set in onActivityCreated and cleared in onDestroyView; it bounds the window in which push
     * events are handled.
     */
    private boolean isLive;
    private String strUserIDs;
    /**
     * Grows with each getUserDataSuccess call and is handed whole to the audience adapter.
     */
    private List<ChatUserDataContentModel> audienceList = new ArrayList<>();
    private AudienceAdapter audienceAdapter;
}
