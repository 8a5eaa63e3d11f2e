/*
 * Runs the anchor side of an education live stream: it pushes the phone camera to an RTMP address
 * with a Tencent pusher, plays one of several machine camera FLV streams in a small movable box,
 * and shows the chat room's text messages, audience avatars and like hearts. setData supplies the
 * push URL, chat room ID and camera URLs after the view exists, and the play button then starts or
 * stops publishing. Chat messages arrive through the host activity's chat fragment listener and
 * EventBus, and member IDs are fetched from the Hyphenate server and resolved to profiles by
 * ChatUserDataPresenter. Start and stop commands go out through that chat fragment when publishing
 * begins or ends. The handler auto-hides the top info bar and right-side buttons, and isLive stops
 * late callbacks after the view is destroyed.
 */
package com.alrezo.ui.main.mine.seller.eduLiveManager.aduAnchorLiving;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.AudienceAdapter;
import com.alrezo.adapter.ChatRoomAdapter;
import com.alrezo.contract.ChatUserDataView;
import com.alrezo.model.bean.ChatRoomUserModel;
import com.alrezo.model.bean.CoursesModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.utils.AnimationUtil;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.BeautySettingPannel;
import com.alrezo.view.GestureLinearlayout;
import com.alrezo.view.IjkVideoView;
import com.alrezo.view.PeriscopeLayout2;
import com.alrezo.view.VDHLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import easeui.ui.education.EduLivieEaseChatFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 教育直播主播fragment
 */
public class EduLiveFragment extends Fragment implements ITXLivePushListener, BeautySettingPannel.IOnBeautyParamsChangeListener, ChatUserDataView, GestureLinearlayout.GestureEventListener, EduLivieEaseChatFragment.MessageLisenter {
    /**
     * Log tag for the pusher event and bitrate messages written in onPushEvent.
     */
    private static final String TAG = "TAG_onPushEvent";
    Unbinder unbinder;
    private View view;
    /**
     * Main UI message handler; every show or hide goes through it, so clearing its queue cancels a
     * pending auto-hide.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each message flips isShow, so the same message alternately hides and shows the
                // two bars.
                case TOP_BOTTOM_VIEW_ACTION://消失消息
                    if (isShow) {
                        isShow = false;
                        //消失
                        animationUtil.moveY(llayoutTopInfos, 0, -llayoutTopInfos.getHeight(), 200);
                        animationUtil.moveY(llayoutBtns, 0, llayoutBtns.getHeight() * 3, 200);
                    } else {
                        isShow = true;
                        //显示
                        animationUtil.moveY(llayoutTopInfos, -llayoutTopInfos.getHeight(), 0, 200);
                        animationUtil.moveY(llayoutBtns, llayoutBtns.getHeight() * 3, 0, 200);
                        //刷新消失消息
                        refreshTime();
                    }
                    break;
                case DIANZAN_ACTION:
                    showDianzan();
                    break;
            }
        }
    };
    /**
     * Message code for one like heart animation, sent when a like command arrives.
     */
    public final int DIANZAN_ACTION = 300;
    public final int FULLSCREENCAMERA_TIME = 250;//全屏出现的时间
    public final int TOP_BOTTOM_VIEW_TIME = 4000;//顶部和右侧按钮停留多长时间消失
    public final int TOP_BOTTOM_VIEW_ACTION = 200;//顶部和右侧按钮显示/隐藏的消息
    /**
     * Tracks whether the top bar and buttons are on screen; it decides which way the next toggle
     * moves them.
     */
    private boolean isShow = true;//顶部和按钮是否显示
    @BindView(R.id.llayout_top_infos)
    LinearLayout llayoutTopInfos;
    @BindView(R.id.rlayout_parent)
    RelativeLayout rlayoutParent;
    private AnimationUtil animationUtil;
    @BindView(R.id.iview_leftArrey)
    ImageView iviewLeftArrey;
    @BindView(R.id.iview_rightArrey)
    ImageView iviewRightArrey;
    @BindView(R.id.iview_close)
    ImageView iviewClose;
    @BindView(R.id.txt_dingchuang_num_tip)
    TextView txtDingchuangNumTip;//顶床提示
    /**
     * Set from the size of the camera URL list in setData; more than one shows the switching bar.
     */
    private int cameraNum;//摄像头的数量
    /**
     * Index used to pick the camera URL; left-arrow steps can make it negative, and Math.abs turns
     * it into a list index.
     */
    private int currentCameraPosition = 0;//当前摄像头在操作位置
    private String currentCameraFlv;
    /**
     * Replaced wholesale in setData by the course's merchant FLV URLs; empty until then.
     */
    private List<String> playUrlList = new ArrayList<>();
    @BindView(R.id.rlayout_camera)
    RelativeLayout rlayoutCamera;

    @BindView(R.id.camera_view)
    IjkVideoView cameraView;

    @BindView(R.id.vdhlayout_camera)
    VDHLayout vdhlayoutCamera;


    private int fixedWith_camera;
    private int fixedheight_camera;
    @BindView(R.id.iview_dian_zan)
    ImageView iviewDianZan;
    @BindView(R.id.rcview_audience)
    RecyclerView rcviewAudience;//观众view
    @BindView(R.id.txt_audience_num)
    TextView txtAudienceNum;//观众数量

    @BindView(R.id.heart_ai)
    PeriscopeLayout2 heartAi;
    /**
     * 聊天室
     */
    @BindView(R.id.rcview_chatrecord)
    XRecyclerView rcviewChatrecord;
    @BindView(R.id.llayoyt_live_chat_content)
    LinearLayout llayoytLiveChatContent;//聊天记录外布局

    private AudienceAdapter audienceAdapter;//观众adapter
    private ChatRoomAdapter chatRoomAdapter;
    private String pushUrl, liveName, chatRoomID;
    private String strUserIDs;//直播间成员ID

    private ChatUserDataPresenter chatUserDataPresenter;
    private List<ChatRoomUserModel> datasList;
    private List<ChatUserDataContentModel> audienceList = new ArrayList<>();//观众list
    @BindView(R.id.llayout_chatrecord)
    LinearLayout llayoutChatrecord;//聊天室的位置区域

    /**
     * True from onActivityCreated until onDestroyView; push events and the background member fetch
     * are ignored once it is false.
     */
    private boolean isLive;

    @BindView(R.id.llayout_btns)
    LinearLayout llayoutBtns;//右侧的点击区域
    /**
     * Set once the start command has gone out for the current push, so repeated events do not send
     * it again.
     */
    private boolean isHadSend_CMD_ACTION_START_LIVE_DINGCHUANG;
    @BindView(R.id.llayout_gesture)
    GestureLinearlayout llayoutGesture;//手势view
    @BindView(R.id.centerLayout) // 导播台
            RelativeLayout centerLayout;
    @BindView(R.id.anchor_view)
    TXCloudVideoView anchorView;

    @BindView(R.id.btnPlay)
    Button btnPlay;

    @BindView(R.id.btnCameraChange)
    Button btnCameraChange;

    @BindView(R.id.btnFaceBeauty)
    Button btnFaceBeauty;

    @BindView(R.id.btnBitrate)
    Button btnBitrate;

    @BindView(R.id.resolutionRadioGroup)
    RadioGroup resolutionRadioGroup;

    @BindView(R.id.radio_btn_auto)
    RadioButton radioBtnAuto;

    @BindView(R.id.radio_btn_fix_360p)
    RadioButton radioBtnFix360p;

    @BindView(R.id.radio_btn_fix_540p)
    RadioButton radioBtnFix540p;

    @BindView(R.id.radio_btn_fix_720p)
    RadioButton radioBtnFix720p;

    @BindView(R.id.layoutBitrate)
    LinearLayout layoutBitrate;

    @BindView(R.id.btnHWEncode)
    Button btnHWEncode;

    @BindView(R.id.txt_tip)
    TextView txtTip;

    @BindView(R.id.layoutFaceBeauty)
    BeautySettingPannel layoutFaceBeauty;
    @BindView(R.id.netbusy_tv)
    TextView netbusyTv;
    @BindView(R.id.txt_live_name)
    TextView txtLiveName;

    private TXLivePusher mLivePusher;
    /**
     * True while publishing; the play button uses it to choose between start and stop.
     */
    private boolean mVideoPublish;
    private TXLivePushConfig mLivePushConfig;
    private boolean mFrontCamera = true;
    private boolean mHWVideoEncode = false;
    private boolean mFlashTurnOn = false;
    private boolean mTouchFocus = true;
    private boolean mHWListConfirmDialogResult = false;
    private int mBeautyLevel = 5;
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;
    private int mBeautyStyle = 0;

    private boolean isfullCamera = false;
    private Handler mNetBusyHandler;
    /**
     * Counts busy-network events since the fragment was created, for logging only.
     */
    private int mNetBusyCount = 0;

    private static final int PUSH_ERR_OPEN_CAMERA_FAIL = -1301;
    /**
     * Negative event codes are errors; onPushEvent toasts each one and stops publishing for the
     * camera, network, address and screen-capture codes below.
     */
    private static final int PUSH_ERR_NET_DISCONNECT = -1307; //网络断连, 且经三次重连未能恢复
    private static final int PUSH_ERR_INVALID_ADDRESS = -1308;
    private static final int PUSH_ERR_SCREEN_CAPTURE_UNSURPPORT = -1309;
    /**
     * Positive code for a hardware encoder failure, handled by switching the config back to
     * software encoding.
     */
    private static final int PUSH_WARNING_HW_ACCELERATION_FAIL = 1103;  //硬编码启动失败，采用软编码

    @OnClick(R.id.iview_close)
    void clickClose() {
        // The dialog is kept on the host activity and created only once, so repeated taps reuse
        // the same instance and just show it again.
        if (((EduAnchorLivingActivity) getActivity()).tipDialogFragment == null) {








            ((EduAnchorLivingActivity) getActivity()).tipDialogFragment = new TipDialogFragment("一大波观众正在赶来，确定要关闭直播？", "", "等等他们", "我要关闭");
        }
        ((EduAnchorLivingActivity) getActivity()).tipDialogFragment.show(getFragmentManager(), "tipDialogFragment");
        ((EduAnchorLivingActivity) getActivity()).tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // Confirming closes the whole activity; this fragment's onDestroyView then sends
                // the close command and stops the push.
                getActivity().finish();
            }
        });
    }


    @OnClick(R.id.iview_leftArrey)
    void toLastCamera() {
        // Requires a non-empty playUrlList; with size zero the remainder throws
        // ArithmeticException.
        currentCameraPosition--;
        // Java's remainder keeps the sign, so with three URLs the position goes 0 to -1 (index 1),
        // then -2 (index 2), then -3 % 3 = 0 (index 0).
        currentCameraPosition = currentCameraPosition % (playUrlList.size());


        currentCameraFlv = playUrlList.get(Math.abs(currentCameraPosition));

        cameraView.setVideoPath(currentCameraFlv);
        cameraView.start();
        // Shows the one-based camera number, for example index 2 shows "3号", fading in and out
        // over 2000 ms.
        txtDingchuangNumTip.setText(Math.abs(currentCameraPosition) + 1 + "号");
        animationUtil.alpha_0_1_0(txtDingchuangNumTip, 2000);
    }

    @OnClick(R.id.iview_rightArrey)
    public void toNextCamera() {
         /*
                切换machine，从0，1，2，中循环
         */
        currentCameraPosition++;
        // With three URLs, position 2 becomes 3 % 3 = 0, wrapping back to the first camera; a
        // negative position left by the left arrow moves toward zero, for example -2 to -1 (index
        // 1).
        currentCameraPosition = currentCameraPosition  % (playUrlList.size());

        currentCameraFlv = playUrlList.get(Math.abs(currentCameraPosition));

        cameraView.setVideoPath(currentCameraFlv);
        cameraView.start();
        txtDingchuangNumTip.setText(Math.abs(currentCameraPosition) + 1 + "号");
        animationUtil.alpha_0_1_0(txtDingchuangNumTip, 2000);
    }


    /**
     * 聊天fragment点击事件的隐藏时间刷新
     */
    @Override
    public void clickEvent() {
        // Clearing the queue first drops any pending auto-hide, so the immediate toggle below is
        // the only one that runs.
        ScreenUtils.hideSoftInput(getActivity());
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);
        layoutFaceBeauty.setVisibility(View.GONE);
    }


    /**
     * Wires the camera box's tap callback to the full-screen toggle.
     */
    private void clickCameraView() {
        vdhlayoutCamera.setClickLisenter(new VDHLayout.ClickLisenter() {
            @Override
            public void click() {
                ToastUtil.showToastDebug("clickCamera");
                fullscreenCamera();

            }
        });
    }

    /**
     * 刷新时间
     */
    private void refreshTime() {
        // Removing all messages before requeueing means only one hide is pending, and the
        // countdown restarts from 4000 ms.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, TOP_BOTTOM_VIEW_TIME);
    }

    /**
     * 传递网络数据
     *
     * @param coursesModel
     */
    @SuppressLint("ValidFragment")
    public void setData(CoursesModel coursesModel) {
        // A null model leaves every field unchanged and starts no player.
        if (coursesModel != null) {
            // The name, chat room ID, push URL and camera URLs all come from the same course
            // object, so getContent and getCourse must be non-null.
            liveName = coursesModel.getContent().getCourse().getCourseName();
            chatRoomID = coursesModel.getContent().getCourse().getChatRoomID();
            pushUrl = coursesModel.getContent().getCourse().getMobilePushRTMP();
            playUrlList = coursesModel.getContent().getCourse().getMerchantFlvUrl();
            // Writes to bound views, so this may only run after onCreateView has bound them.
            txtLiveName.setText(liveName);

        /*
            初始化多少个摄像头
         */
            cameraNum = playUrlList.size();
            // The left and right camera switching controls only appear when more than one camera
            // stream exists.
            if (cameraNum > 1) {
                centerLayout.setVisibility(View.VISIBLE);
            }

            initIJKPlayer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pusher and its config are built before the view so the view-creation listeners and
        // setData can change them at once.
        mLivePusher = new TXLivePusher(getContext());

        mLivePushConfig = new TXLivePushConfig();
        mLivePusher.setConfig(mLivePushConfig);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_live, container, false);
        // Binding must come before clickCameraView and initView, which use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the subscriber methods only run
        // while the view exists.
        EventBus.getDefault().register(this);
        clickCameraView();
        animationUtil = new AnimationUtil();
        initView();

        anchorView.disableLog(true);
        mVideoPublish = false;
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View view) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                // requestEachCombined emits one combined result, which is granted only when both
                // camera and microphone are granted.
                rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            LLog.d("RxPermissions333", "RxPermissions");
                            if (mVideoPublish) {
                                // Stopping also sends the close command and clears the sent flag,
                                // so the next push will send the start command again.
                                stopPublishRtmp();
                                //发送关闭顶床的消息
                                ((EduAnchorLivingActivity) getActivity()).mAnchorEduChatFragment.sendCmdMsg("cmd_action_close_live_dingchuang");
                                isHadSend_CMD_ACTION_START_LIVE_DINGCHUANG = false;
                            } else {
                                // The selected resolution is applied to the pusher before it
                                // starts, so the push begins at that quality.
                                FixOrAdjustBitrate();
                                // startPublishRtmp returns false for an unusable URL, leaving the
                                // button in its start state.
                                mVideoPublish = startPublishRtmp();
                                txtTip.setVisibility(View.GONE);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Toast.makeText(getActivity(), getString(R.string.need_camera), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.need_camera), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        btnCameraChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFrontCamera = !mFrontCamera;
                // While pushing, the camera is switched live; otherwise only the config changes,
                // and it takes effect on the next start.
                if (mLivePusher.isPushing()) {
                    mLivePusher.switchCamera();
                } else {
                    mLivePushConfig.setFrontCamera(mFrontCamera);
                }
                btnCameraChange.setBackgroundResource(mFrontCamera ? R.drawable.camera_change : R.drawable.camera_change2);
            }
        });

        layoutFaceBeauty.setBeautyParamsChangeListener(this);
        btnFaceBeauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutFaceBeauty.setVisibility(layoutFaceBeauty.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
        btnHWEncode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old value is kept so the code can tell whether the flag really changed after
                // the API-level check below.
                boolean HWVideoEncode = mHWVideoEncode;
                mHWVideoEncode = !mHWVideoEncode;

                btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);

                if (mHWVideoEncode == true && mLivePushConfig != null) {
                    // Below API 18 the switch to hardware is undone, so the comparison below sees
                    // no change and no toast is shown.
                    if (android.os.Build.VERSION.SDK_INT < 18) {
                        Toast.makeText(getContext().getApplicationContext(), "硬件加速失败，当前手机API级别过低（最低18）", Toast.LENGTH_SHORT).show();
                        mHWVideoEncode = false;
                    }
                }

                if (HWVideoEncode != mHWVideoEncode) {
                    // 0：软件编码，1：硬件编码
                    mLivePushConfig.setHardwareAcceleration(!mHWVideoEncode ? 0 : 1);
                    if (!mHWVideoEncode) {
                        Toast.makeText(getContext().getApplicationContext(), "取消硬件加速", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext().getApplicationContext(), "开启硬件加速", Toast.LENGTH_SHORT).show();
                    }
                }
                if (mLivePusher != null) {
                    // The config is pushed to the pusher even when nothing changed, which is
                    // harmless because it holds the same values.
                    mLivePusher.setConfig(mLivePushConfig);
                }
            }
        });

        btnBitrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutBitrate.setVisibility(layoutBitrate.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        resolutionRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing the resolution applies it right away and closes the picker.
                FixOrAdjustBitrate();
                layoutBitrate.setVisibility(View.GONE);
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the fragment live before any chat or push callbacks can arrive.
        isLive = true;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcviewAudience.setLayoutManager(linearLayoutManager);
        audienceAdapter = new AudienceAdapter();
        rcviewAudience.setAdapter(audienceAdapter);
        //请求网络
        chatUserDataPresenter = new ChatUserDataPresenter(this);
        datasList = new ArrayList<>();
        chatRoomAdapter = new ChatRoomAdapter();
        rcviewChatrecord.setLayoutManager(new LinearLayoutManager(getContext()));//设置聊天record布局为线性，并且方向是垂直的
        rcviewChatrecord.setAdapter(chatRoomAdapter);
        ((EduAnchorLivingActivity)getActivity()).mAnchorEduChatFragment.setMessageLisenter(this);//聊天fragment的getmessage回调

        // The chat list only appends and never reloads, so pull-to-refresh is turned off.
        rcviewChatrecord.setPullRefreshEnabled(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing on stop keeps the stream connected while the app is in the background; onResume
        // resumes it.
        anchorView.onPause();
        mLivePusher.pausePusher();//暂停推流
    }

    @Override
    public void onResume() {
        super.onResume();
        anchorView.onResume();
        mLivePusher.resumePusher();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        /*
            发送下播的消息
         */
        ((EduAnchorLivingActivity)getActivity()).mAnchorEduChatFragment.sendCmdMsg("cmd_action_close_live_dingchuang");

        EventBus.getDefault().unregister(this);//注销
        // Clearing both handlers stops delayed hides and busy-tip timers from touching views that
        // are about to be unbound.
        handler.removeCallbacksAndMessages(null);
        if (mNetBusyHandler != null){
            mNetBusyHandler.removeCallbacksAndMessages(null);
        }
        // Cleared before stopping so any push event or member fetch that finishes late is ignored.
        isLive = false;//标记为下播
        chatUserDataPresenter.detachPresenter();
        stopPublishRtmp();
        if (anchorView != null) {
            LLog.d("videoViewvideoView", "videoView");
            anchorView.onDestroy();
        }
        cameraView.stopPlayback();
        // Unbinding comes last because the steps above still use bound views such as anchorView
        // and cameraView.
        unbinder.unbind();
    }

    /**
     * 成员变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void memberChange(FirstEvent firstEvent) {
        // Only chat room member events are handled; the second field names the kind of change and
        // the third carries the user ID.
        if (firstEvent.getMsg().equals("CHATROOM_MEMBERS_CHANGE")) {
            if (firstEvent.getExtend2().equals("onMemberJoined")) {
                //成员变化，刷新头像列表
                chatUserDataPresenter.getUserData(firstEvent.getExtend());
            } else if (firstEvent.getExtend2().equals("onMemberExited")) {
                // The iterator's own remove is used so entries can be deleted during the loop, and
                // every entry with a matching ID is removed.
                Iterator<ChatUserDataContentModel> iterator = audienceList.iterator();
                while (iterator.hasNext()) {
                    ChatUserDataContentModel audience = iterator.next();
                    // User IDs are compared as strings, so the numeric ID is turned into text
                    // before it is compared.
                    if (("" + audience.getUserID()).equals(firstEvent.getExtend())){
                        iterator.remove();
                    }
                }
                audienceAdapter.notifyDataChange(audienceList);

                //数量刷新
                txtAudienceNum.setText("关注人数：" + audienceList.size());
            }
        }
    }

    @Subscribe
    public void JoinRoomCallback(FirstEvent firstEvent) {
        // With no thread mode set this runs on the posting thread, which is fine because
        // getChatRoomMembers starts its own thread.
        if (firstEvent.getmMsg().equals("CHATROOM_JOIN_SUCCESS")) {
            //加入聊天室成功，获取聊天室成员
            getChatRoomMembers();
        } else if (firstEvent.getmMsg().equals("CHATROOM_JOIN_FAIL")) {

        }
    }

    @Override
    public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
        // Appends the returned profiles to the list already shown, so the initial member load and
        // each later join add to it.
        audienceList.addAll(chatUserDataModel.getContent());
        //数量刷新
        txtAudienceNum.setText("关注人数：" + audienceList.size());
        audienceAdapter.notifyDataChange(audienceList);
    }

    @Override
    public void getUserDataFail(String error) {

    }

    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key) {
        // The key names the control that changed and selects which single pusher setting is
        // updated.
        switch (key) {
            case 0:
                if (mLivePusher != null) {
                    mLivePusher.setExposureCompensation(params.mExposure);
                }
                break;
            case 1:
                mBeautyLevel = params.mBeautyLevel;
                if (mLivePusher != null) {
                    // Beauty and whitening share one setter, so the cached levels are passed
                    // together and changing one keeps the other.
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 2:
                mWhiteningLevel = params.mWhiteLevel;
                if (mLivePusher != null) {
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 3:
                if (mLivePusher != null) {
                    mLivePusher.setFaceSlimLevel(params.mFaceSlimLevel);
                }
                break;
            case 4:
                if (mLivePusher != null) {
                    mLivePusher.setEyeScaleLevel(params.mBigEyeLevel);
                }
                break;
            case 5:
                if (mLivePusher != null) {
                    mLivePusher.setFilter(params.mFilterBmp);
                }
                break;
            case 6:
                if (mLivePusher != null) {
                    mLivePusher.setMotionTmpl(params.mMotionTmplPath);
                }
                break;
            case 7:
                if (mLivePusher != null) {
                    mLivePusher.setGreenScreenFile(params.mGreenFile);
                }
                break;
        }
    }

    @Override
    public void closeBeautyView() {
        layoutFaceBeauty.setVisibility(View.GONE);
    }

    @Override
    public void onPushEvent(int event, Bundle param) {   //推流事件回调
        Log.d(TAG, "event:" + event);

        // Events are ignored once the view has been destroyed.
        if (isLive) {
            // Event 1003 is handled once per push: the flag keeps further 1003 events from
            // re-sending the start command, and the play button's stop resets it.
            if (event == 1003 && !isHadSend_CMD_ACTION_START_LIVE_DINGCHUANG) {
                /*
                发送cmd消息开始顶床直播
             */
                ((EduAnchorLivingActivity) getActivity()).mAnchorEduChatFragment.sendCmdMsg("cmd_action_start_live_dingchuang");
                isHadSend_CMD_ACTION_START_LIVE_DINGCHUANG = true;
            }
            // Every event is also written to the pusher's own log record together with its
            // message.
            String msg = param.getString("EVT_MSG");
            if (mLivePusher != null) {
                mLivePusher.onLogRecord("[event:" + event + "]" + msg + "\n");
                LLog.d("onLogRecord","[event:" + event + "]" + msg + "\n");
            }
            // Any negative code is an error and is shown to the user; a camera-open failure also
            // stops publishing.
            if (event < 0) {
                Toast.makeText(getContext().getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                LLog.d("错误还是要明确的报一下","" + param.getString("EVT_MSG"));
                if (event == PUSH_ERR_OPEN_CAMERA_FAIL) {
                    stopPublishRtmp();
                }
            }

            // These error codes also passed the negative-code toast above; here they stop
            // publishing.
            if (event == PUSH_ERR_NET_DISCONNECT) {
                stopPublishRtmp();
            } else if (event == PUSH_WARNING_HW_ACCELERATION_FAIL) {
                Toast.makeText(getContext().getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                // Falls back to software encoding (0) and updates the button so the UI matches the
                // pusher.
                mLivePushConfig.setHardwareAcceleration(0);
                btnHWEncode.setBackgroundResource(R.drawable.quick2);
                mLivePusher.setConfig(mLivePushConfig);
                mHWVideoEncode = false;
            } else if (event == PUSH_ERR_SCREEN_CAPTURE_UNSURPPORT) {
                stopPublishRtmp();
            } else if (event == PUSH_ERR_INVALID_ADDRESS) {
                stopPublishRtmp();
            } else if (event == 1005) { //动态调整分辨率回调分辨率和码率的参数值
                int bitrate = param.getInt("EVT_PARAM1");
                int resolution = param.getInt("EVT_PARAM2");
                Log.d(TAG, "change resolution to " + resolution + ", bitrate to" + bitrate);
            } else if (event == 1006) { //动态调整码率回调实际码率参数值
                int bitrate = param.getInt("EVT_PARAM1");
                Log.d(TAG, "change bitrate to" + bitrate);
            } else if (event == 1101) {
                // Each busy event bumps the counter and shows the busy tip; the tip itself limits
                // how often it is shown.
                mNetBusyCount++;
                Log.d(TAG, "net busy. count=" + mNetBusyCount);
                showNetBusyTips();
            } else if (event == 1008) {
                int encType = param.getInt("EVT_PARAM1");
                // Follows the code's encoding convention: 1 means hardware, so the button alpha
                // follows what the pusher reports.
                mHWVideoEncode = (encType == 1);
                btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
            }
        }


    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }


    /**
     * 环信 获取消息
     */
    @Override
    public void onMessageReceived(List<EMMessage> list) {
        for (EMMessage message : list
                ) {
            // Keeps only chat room messages addressed to this course's room, and only text
            // messages are shown.
            if (message.getChatType().equals(EMMessage.ChatType.ChatRoom) && message.getTo().equals(chatRoomID)) {
                //在聊天室 接收消息
                if (message.getType() == EMMessage.Type.TXT)
                    refereshChatroom(message);
            }
        }
    }

    /**
     * 环信 接收cmd消息
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        for (EMMessage message : list
                ) {
            // Every message passed here is treated as a command message and cast to the command
            // body.
            EMCmdMessageBody emCmdMessageBody = (EMCmdMessageBody) message.getBody();
            LLog.d("onCmdMessageReceived", "body2:" + emCmdMessageBody.action());
            if (emCmdMessageBody.action().equals("cmd_action_dianzan")) {
                // Posted to the handler instead of animating directly, so the heart is drawn by
                // the same handler that manages the bars.
                handler.sendEmptyMessage(DIANZAN_ACTION);
            }
        }
    }

    /**
     * 环信发送消息成功
     *
     * @param emMessage
     */
    @Subscribe
    public void onMessageSendSuccess(EMMessage emMessage) {
        // Receives this anchor's own sent messages through EventBus so they appear in the chat
        // list too.
        LLog.d("onTxtMessageSendSuccess", emMessage.getBody().toString());
        if (emMessage.getType() == EMMessage.Type.TXT)
            refereshChatroom(emMessage);
    }

    /**
     * 刷新consversation
     *
     * @param message
     */
    private void refereshChatroom(EMMessage message) {
        try {
            ChatRoomUserModel chatRoomUserModel = new ChatRoomUserModel();
            // Reading the "name" attribute throws HyphenateException if it is missing; the message
            // is then skipped by the catch below.
            chatRoomUserModel.setName(message.getStringAttribute("name"));
            EMTextMessageBody messageBody = (EMTextMessageBody) message.getBody();
            chatRoomUserModel.setContent(messageBody.getMessage());
            datasList.add(chatRoomUserModel);
            /*
                为了性能优化，只显示最近100条消息记录，所以大于100条的时候，就要删除之前的记录
             */
            if (datasList.size() > 100) {
                // The sublist is copied into a new list so the old backing list can be released;
                // at 101 messages this keeps entries 1 to 100.
                datasList = new ArrayList<>(datasList.subList(datasList.size() - 100, datasList.size()));//只保留最近100条记录
            }
            // Callers may run on a background thread, so the adapter is updated on the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chatRoomAdapter.notifyDataChange(datasList);//刷新
                    rcviewChatrecord.scrollToPosition(datasList.size() + 1);//滑动到指定位置
                }
            });
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        llayoutGesture.setGestureEventListener(this);
        // With a 1080-pixel screen the camera box becomes 540 by 405 (540 * 3 / 4), and the top
        // info bar is 540 wide.
        int width = ScreenUtils.getWidth(getActivity());
        ViewGroup.LayoutParams layoutParams = rlayoutCamera.getLayoutParams();
        layoutParams.width = width / 2;
        layoutParams.height = width / 2 * 3 / 4;
        rlayoutCamera.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) llayoutTopInfos.getLayoutParams();
        layoutParams1.width = width / 2;
        llayoutTopInfos.setLayoutParams(layoutParams1);
        // Delayed 200 ms so the chat record area has been laid out and its height is known before
        // it is used.
        llayoutChatrecord.postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams llayoutChatrecordParams = (RelativeLayout.LayoutParams) llayoutChatrecord.getLayoutParams();
                // For example, a 1920 screen, a 600 record area and a 72 status bar give a top
                // margin of 1920 - (600 + 72) = 1248.
                llayoutChatrecordParams.topMargin = ScreenUtils.getHeight(getContext()) -
                        (llayoutChatrecord.getHeight() + ScreenUtils.getStatusBarHeight(getContext()));
            }
        }, 200);


    }

    /**
     * 获取聊天室成员
     */
    public void getChatRoomMembers() {


        // fetchChatRoomFromServer is a blocking network call, so it runs on a separate thread
        // rather than the UI thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Requires chatRoomID to have been set by setData; an empty ID skips the
                    // fetch.
                    if (chatRoomID.length() > 0) {
                        EMChatRoom room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(chatRoomID, true);
                        LLog.e("获取到聊天室的成员列表", room.getMemberList() + "" + room.getMemberCount());
                        // Checked after the fetch returns so no profile request starts if the view
                        // was destroyed in the meantime.
                        if (isLive) {
                            getUsersIds(room.getMemberList());//获取成员List后拼Id
                        }
                    }


                } catch (HyphenateException e) {
                    LLog.d("HyphenateException", e.getMessage().toString());
                    e.printStackTrace();
                }
            }
        }.

                start();
    }

    public void showDianzan() {
        // Each heart starts from the like icon's current position.
        heartAi.originx = iviewDianZan.getX();
        heartAi.originy = iviewDianZan.getY();
        heartAi.addHeart();
    }

    /**
     * 获取成员的ID，整合成String，之后发送请求
     *
     * @param memberList
     */
    private void getUsersIds(List<String> memberList) {
        // Builds a comma-separated list, for example members a, b and c give "a,b,c"; an empty
        // member list sends no request.
        strUserIDs = "";
        for (String userID : memberList
                ) {
            if (strUserIDs.isEmpty()) {
                strUserIDs = userID;
            } else {
                strUserIDs = strUserIDs + "," + userID;
            }
        }
        LLog.e("成员ID", strUserIDs);
        if (!strUserIDs.isEmpty())
            chatUserDataPresenter.getUserData(strUserIDs);
    }


    /**
     * 全屏摄像头
     */
    public void fullscreenCamera() {
        // Toggles between the half-width box and full width, both kept at a 4:3 ratio.
        if (isfullCamera) {
            isfullCamera = false;

            ViewGroup.LayoutParams layoutParams = rlayoutCamera.getLayoutParams();
            // With a 1080 screen the box shrinks back to 540 by 405.
            fixedWith_camera = ScreenUtils.getWidth(getContext()) / 2;
            fixedheight_camera = fixedWith_camera * 3 / 4;

            layoutParams.width = fixedWith_camera;
            layoutParams.height = fixedheight_camera;
            rlayoutCamera.setLayoutParams(layoutParams);
        } else {
            isfullCamera = true;
            ViewGroup.LayoutParams layoutParams = rlayoutCamera.getLayoutParams();
            layoutParams.width = ScreenUtils.getWidth(getActivity());
            // With a 1080 screen the full-size box is 1080 by 810, and it animates in over
            // FULLSCREENCAMERA_TIME (250 ms).
            layoutParams.height = ScreenUtils.getWidth(getActivity()) * 3 / 4;
            rlayoutCamera.setLayoutParams(layoutParams);

            rlayoutCamera.setLayoutAnimation(animationUtil.getAnimationController4(FULLSCREENCAMERA_TIME));
        }

    }

    /**
     * 初始化ijkplayer
     */
    private void initIJKPlayer() {
        /*
            初始化数据摄像头的数据
         */
        if (playUrlList.size() > 0) {
            // The first URL always plays first; the arrow buttons change the stream later.
            currentCameraFlv = playUrlList.get(0);
            cameraView.setVideoPath(currentCameraFlv);
            cameraView.start();
            cameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err) {
                    // Only acts while the view is attached to a window, so errors arriving after
                    // the fragment is torn down are ignored.
                    if (cameraView != null && cameraView.getWindowToken() != null) {
                        if (framework_err != 200) {
                            // Retries whichever URL is current at the time of the error, so a
                            // switch made with the arrows is kept.
                            cameraView.setVideoPath(currentCameraFlv);
                            cameraView.start();
                            LLog.d("IMediaPlayerOnError", "framework_err:" + framework_err + "\nimpl_err:" + impl_err);
                        }
                        ToastUtil.showToastDebug("获取摄像头失败");
                    }
                    // Returning true reports the error as handled by this listener.
                    return true;
                }
            });
        }

    }

    private boolean startPublishRtmp() {
        String rtmpUrl = pushUrl;

        LLog.d("startPublishRtmp", "_" + rtmpUrl);
        if (TextUtils.isEmpty(rtmpUrl) || !rtmpUrl.trim().toLowerCase().startsWith("rtmp://")) {
            Toast.makeText(getContext().getApplicationContext(), "推流地址不合法，目前支持rtmp推流!", Toast.LENGTH_SHORT).show();
            return false;
        }
        {
            anchorView.setVisibility(View.VISIBLE);

            int customModeType = 0;
            mLivePushConfig.setCustomModeType(customModeType);

            int pauseFlag = 1;
            mLivePushConfig.setPauseImg(300, 10);
            // The pause image is decoded at the resource's own density (see decodeResource) and
            // shown while the push is paused.
            Bitmap bitmap = decodeResource(getResources(), R.drawable.pause_publish);
            mLivePushConfig.setPauseImg(bitmap);
            mLivePushConfig.setPauseFlag(pauseFlag);

            // Three reconnect attempts, three apart, match the disconnect error described at
            // PUSH_ERR_NET_DISCONNECT.
            mLivePushConfig.setConnectRetryCount(3);
            mLivePushConfig.setConnectRetryInterval(3);

            mLivePushConfig.setBeautyFilter(mBeautyLevel, mWhiteningLevel, mRuddyLevel);
            boolean usePrivateChannel = true;
            if (usePrivateChannel) {
                mLivePushConfig.enableNearestIP(true);
            } else {
                mLivePushConfig.enableNearestIP(false);
            }

            // The full config, including the beauty levels and hardware choice, is applied before
            // the preview and push start so they take effect from the first frame.
            mLivePusher.setConfig(mLivePushConfig);

            // Needed so onPushEvent receives this push's events; stopPublishRtmp clears it again.
            mLivePusher.setPushListener(this);   //错误事件回调

            mLivePusher.startCameraPreview(anchorView);
            mLivePusher.startPusher(rtmpUrl.trim());

            btnPlay.setBackgroundResource(R.drawable.play_pause);

        }
        return true;
    }

    private void stopPublishRtmp() {
        LLog.d("stopPublishRtmp","stopPublishRtmp");
        // Cleared first so the play button will start a new push on its next tap, whatever caused
        // the stop.
        mVideoPublish = false;
        mLivePusher.stopCameraPreview(true);
        // The listener is removed before stopping so the stop itself produces no further push
        // events.
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();


        mLivePusher.stopScreenCapture();

        if (anchorView != null) {
            anchorView.setVisibility(View.GONE);
        }

        if (btnHWEncode != null) {
            //还原硬编码的按钮
            mLivePushConfig.setHardwareAcceleration(!mHWVideoEncode ? 0 : 1);
            btnHWEncode.setBackgroundResource(R.drawable.quick);
            btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
        }
        if (btnPlay != null) {
            btnPlay.setBackgroundResource(R.drawable.play_start);
        }
        if (mLivePushConfig != null) {
            mLivePushConfig.setPauseImg(null);
        }
    }

    private void showNetBusyTips() {
        if (mNetBusyHandler == null) {
            // Created lazily on the main looper and cleared in onDestroyView.
            mNetBusyHandler = new Handler(Looper.getMainLooper());
        }
        // The hide is only scheduled when the tip is not already visible, so many busy events
        // within 5 seconds share one timer.
        if (netbusyTv.isShown() == false) {
            netbusyTv.setVisibility(View.VISIBLE);
            mNetBusyHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (netbusyTv != null) {
                        netbusyTv.setVisibility(View.GONE);
                    }
                }
            }, 5 * 1000);
        }
    }

    public void FixOrAdjustBitrate() {
        // Returns early if the view or the pusher has not been set up yet.
        if (resolutionRadioGroup == null || mLivePushConfig == null || mLivePusher == null) {
            return;
        }

        // Each radio button's tag holds its mode number as text, from 1 (auto) to 4; other values
        // change nothing.
        RadioButton rb = (RadioButton) getActivity().findViewById(resolutionRadioGroup.getCheckedRadioButtonId());
        int mode = Integer.parseInt((String) rb.getTag());

        switch (mode) {
            case 1://Auto
                if (mLivePusher != null) {
                    // Auto mode lets the pusher adjust both bitrate and resolution and turns
                    // hardware encoding off in the UI flag.
                    mLivePusher.setVideoQuality(1, true, true);
                    mHWVideoEncode = false;
                    btnHWEncode.getBackground().setAlpha(100);
                }

                btnBitrate.setBackgroundResource(R.drawable.auto_bitrate);
                break;
            case 2://流畅
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(1, true, false);
                    // Smooth mode turns auto-adjust off and fixes the video bitrate at 700.
                    mLivePushConfig.setAutoAdjustBitrate(false);
                    mLivePushConfig.setVideoBitrate(700);
                    mLivePusher.setConfig(mLivePushConfig);
                    mHWVideoEncode = false;
                    btnHWEncode.getBackground().setAlpha(100);
                }
                btnBitrate.setBackgroundResource(R.drawable.standarddefinition);
                break;
            case 3: //高清
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(2, false, false);
                    mHWVideoEncode = false;
                    btnHWEncode.getBackground().setAlpha(100);
                }
                btnBitrate.setBackgroundResource(R.drawable.highdefinition);
                break;
            case 4://超清
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(3, false, false);
                    // The top mode turns the hardware flag on only from API 18, matching the check
                    // on the hardware button.
                    if (android.os.Build.VERSION.SDK_INT >= 18) {
                        mHWVideoEncode = true;
                    }
                    btnHWEncode.getBackground().setAlpha(255);
                }

                btnBitrate.setBackgroundResource(R.drawable.highdefinition);
                break;
            default:
                break;
        }
    }

    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        // Opening the raw resource fills the TypedValue with the density the drawable was stored
        // for.
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decoding at that density means the bitmap is not rescaled to the screen density.
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }
}
