/*
 * Runs the broadcaster's side of a live show. It pushes the phone camera over RTMP with the
 * Tencent TXLivePusher into anchorView, plays the model's FLV URLs in a small IjkVideoView window,
 * and shows the Hyphenate chat room's audience list and text messages. The host
 * AnchorLivingActivity passes stream and room data in through setData once the view exists. Its
 * chat fragment forwards incoming messages here and sends the start and close command messages to
 * the room. EventBus events bring room joins, member changes and sent-message notices, and a
 * Handler drives the auto-hiding bars and the like-heart animation. isLive is set in
 * onActivityCreated and cleared in onDestroyView, and it gates push-event handling and member
 * fetches.
 */
package com.alrezo.ui.main.mine.seller.dingchuangManager.anchorliving;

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
import android.widget.ProgressBar;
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
import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailModel;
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

import easeui.ui.EaseChatFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts as the pusher's event listener, the beauty panel's listener, the presenter's view for
 * audience profiles, the gesture layout's tap target and the chat fragment's message listener. All
 * of these callbacks work on the same views and pusher fields.
 */
public class LiveFragment extends Fragment implements ITXLivePushListener, BeautySettingPannel.IOnBeautyParamsChangeListener, ChatUserDataView, GestureLinearlayout.GestureEventListener, EaseChatFragment.MessageLisenter {

    /**
     * Log tag for the push-event trace lines in onPushEvent.
     */
    private static final String TAG = "TAG_onPushEvent";
    @BindView(R.id.iview_close)
    ImageView iviewClose;
    @BindView(R.id.txt_audience_num)
    TextView txtAudienceNum;
    @BindView(R.id.llayout_top_infos)
    LinearLayout llayoutTopInfos;
    @BindView(R.id.centerLayout)
    RelativeLayout centerLayout;
    @BindView(R.id.iview_dian_zan)
    ImageView iviewDianZan;
    @BindView(R.id.txt_live_name)
    TextView txtLiveName;
    @BindView(R.id.rcview_audience)
    RecyclerView rcviewAudience;
    @BindView(R.id.iview_leftArrey)
    ImageView iviewLeftArrey;
    @BindView(R.id.iview_rightArrey)
    ImageView iviewRightArrey;
    @BindView(R.id.txt_dingchuang_num_tip)
    TextView txtDingchuangNumTip;
    @BindView(R.id.heart_ai)
    PeriscopeLayout2 heartAi;
    @BindView(R.id.camera_view)
    IjkVideoView cameraView;
    @BindView(R.id.pb_IjkVideo)
    ProgressBar pbIjkVideo;
    @BindView(R.id.anchor_view)
    TXCloudVideoView anchorView;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    @BindView(R.id.vdhlayout_camera)
    VDHLayout vdhlayoutCamera;
    @BindView(R.id.rlayout_camera)
    RelativeLayout rlayoutCamera;
    @BindView(R.id.rlayout_parent)
    RelativeLayout rlayoutParent;
    @BindView(R.id.rcview_chatrecord)
    XRecyclerView rcviewChatrecord;
    @BindView(R.id.llayoyt_live_chat_content)
    LinearLayout llayoytLiveChatContent;
    @BindView(R.id.llayout_chatrecord)
    LinearLayout llayoutChatrecord;
    @BindView(R.id.llayout_btns)
    LinearLayout llayoutBtns;
    @BindView(R.id.llayout_gesture)
    GestureLinearlayout llayoutGesture;
    @BindView(R.id.netbusy_tv)
    TextView netbusyTv;
    @BindView(R.id.btnPlay)
    Button btnPlay;
    @BindView(R.id.btnCameraChange)
    Button btnCameraChange;
    @BindView(R.id.btnFaceBeauty)
    Button btnFaceBeauty;
    @BindView(R.id.btnHWEncode)
    Button btnHWEncode;
    @BindView(R.id.layoutFaceBeauty)
    BeautySettingPannel layoutFaceBeauty;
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
    @BindView(R.id.btnBitrate)
    Button btnBitrate;
    /**
     * Set by ButterKnife.bind in onCreateView and released at the end of onDestroyView.
     */
    Unbinder unbinder;

    /**
     * DIANZAN_ACTION is the message code that onCmdMessageReceived posts so that showDianzan runs
     * through the handler instead of on the callback's thread.
     */
    private View view;public final int DIANZAN_ACTION = 300;
    /**
     * Duration in milliseconds handed to the layout animation when the camera window grows to full
     * width.
     */
    public final int FULLSCREENCAMERA_TIME = 250;
    /**
     * Delay in milliseconds before the top and bottom bars hide themselves again after being
     * shown.
     */
    public final int TOP_BOTTOM_VIEW_TIME = 4000;
    /**
     * Must stay 200, because the handler's switch matches this message with the literal case 200
     * and not with the constant.
     */
    public final int TOP_BOTTOM_VIEW_ACTION = 200;
    /**
     * True while the top info bar and the button row are on screen. Each message 200 flips it, so
     * the two views toggle together.
     */
    private boolean isShow = true;


    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * fragment. Both message codes are handled here, and any removeCallbacksAndMessages(null) call
     * drops queued likes as well as a pending auto-hide.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200://隐藏/显示topview
                    if (isShow) {
                        isShow = false;
                        // When hiding, the top bar slides up by its own height and the buttons
                        // slide down by three times their height. For example, with a 150 px
                        // button row it travels 450 px, both over 200 ms.
                        animationUtil.moveY(llayoutTopInfos, 0, -llayoutTopInfos.getHeight(), 200);
                        animationUtil.moveY(llayoutBtns, 0, llayoutBtns.getHeight() * 3, 200);
                    } else {
                        isShow = true;
                        animationUtil.moveY(llayoutTopInfos, -llayoutTopInfos.getHeight(), 0, 200);
                        animationUtil.moveY(llayoutBtns, llayoutBtns.getHeight() * 3, 0, 200);
                        // Once the bars are shown again, an auto-hide is scheduled for
                        // TOP_BOTTOM_VIEW_TIME later.
                        refreshTime();
                    }
                    break;
                case DIANZAN_ACTION://点赞
                    showDianzan();
                    break;
            }
        }
    };

    @OnClick(R.id.iview_close)
    void clickClose() {
        if (((AnchorLivingActivity)getActivity()).tipDialogFragment==null){
            ((AnchorLivingActivity)getActivity()).tipDialogFragment=new TipDialogFragment("一大波观众正在赶来，确定要关闭直播？","","等等他们","我要关闭");
        }
        ((AnchorLivingActivity)getActivity()).tipDialogFragment.show(getFragmentManager(),"tipDialogFragment");
        ((AnchorLivingActivity)getActivity()).tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                getActivity().finish();
            }
        });
    }

    /**
     * Comma-joined member IDs built by getUsersIds and sent in one profile request.
     */
    private String strUserIDs;
    private AnimationUtil animationUtil;
    /**
     * Replaced in full by setData. Index i holds camera number i+1, and the arrow buttons cycle
     * through it with currentCameraPosition.
     */
    private List<String> playUrlList = new ArrayList<>();
    private String currentCameraFlv;
    /**
     * Can go negative because of the left arrow. It is always reduced modulo the list size, and
     * Math.abs turns it into a valid index.
     */
    private int currentCameraPosition = 0;
    @OnClick(R.id.iview_leftArrey)
    void toLastCamera() {
        // Java's % keeps the sign, so with 3 URLs and position 0 this gives -1 % 3 = -1, which
        // plays index 1 and labels it 2号. Further taps give -2 (index 2), then -3 % 3 = 0 (index
        // 0).
        currentCameraPosition--;
        currentCameraPosition %= playUrlList.size();
        currentCameraFlv = playUrlList.get(Math.abs(currentCameraPosition));
        cameraView.setVideoPath(currentCameraFlv);
        cameraView.start();
        // The label is the one-based camera number: index 0 shows 1号.
        txtDingchuangNumTip.setText((Math.abs(currentCameraPosition)+1) + "号");
        // Fades the number label in and out over 2000 ms so it only flashes briefly after a
        // switch.
        animationUtil.alpha_0_1_0(txtDingchuangNumTip, 2000);
    }

    @OnClick(R.id.iview_rightArrey)
    public void toNextCamera() {
        // Wraps at the list size: with 3 URLs, position 2 becomes 3 % 3 = 0, so the next tap plays
        // the first URL again and shows 1号.
        currentCameraPosition++;
        currentCameraPosition %= playUrlList.size();
        currentCameraFlv = playUrlList.get(Math.abs(currentCameraPosition));
        cameraView.setVideoPath(currentCameraFlv);
        cameraView.start();
        txtDingchuangNumTip.setText( (Math.abs(currentCameraPosition)+1)+ "号");
        animationUtil.alpha_0_1_0(txtDingchuangNumTip, 2000);
    }

    @Override
    public void clickEvent() {
        ScreenUtils.hideSoftInput(getActivity());
        // Clearing first cancels any pending auto-hide, so the timer cannot toggle the bars a
        // second time right after this manual toggle.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);
        layoutFaceBeauty.setVisibility(View.GONE);
    }

    private void clickCameraView() {
        // A tap on the small camera window switches it between half and full screen width through
        // fullscreenCamera.
        vdhlayoutCamera.setClickLisenter(new VDHLayout.ClickLisenter() {
            @Override
            public void click() {
                ToastUtil.showToastDebug("clickCamera");
                fullscreenCamera();
            }
        });

    }

    private void refreshTime() {
        // Clearing before posting keeps at most one hide pending, so repeated shows restart the
        // 4-second countdown instead of stacking toggles.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, TOP_BOTTOM_VIEW_TIME);//4秒后自动隐藏topview

    }


    private List<ChatRoomUserModel> datasList;

    private int fixedWith_camera;
    private int fixedheight_camera;
    private String liveName;
    private String chatRoomID;
    private int cameraNum;
    private String pushUrl;

    /**
     * Must run after onCreateView, because it writes txtLiveName and centerLayout and starts the
     * player. A null model is ignored, but a model whose content is null is not checked.
     */
    @SuppressLint("ValidFragment")
    public void setData(DingchuangDetailModel model) {
        if (model != null) {
            liveName = model.getContent().getDingChuangName();
            chatRoomID = model.getContent().getChatRoomID();
            pushUrl = model.getContent().getMobilePushRTMP();
            playUrlList = model.getContent().getMerchantFlvUrl();
            txtLiveName.setText(liveName);
            // cameraNum comes from the URL list; centerLayout is made visible only when there are
            // two or more streams to switch between.
            cameraNum = playUrlList.size();
            if (cameraNum>1){
                centerLayout.setVisibility(View.VISIBLE);
            }
            initIJKPlayer();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pusher and its config are created here, before any view exists, because onResume and
        // onStop call the pusher unconditionally and the button handlers change the config before
        // a push starts.
        mLivePusher = new TXLivePusher(getContext());
        mLivePushConfig = new TXLivePushConfig();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, binds views, registers with EventBus, sizes the views and wires
        // every control button. The listeners capture the pusher fields set in onCreate.
        view = inflater.inflate(R.layout.fragment_live, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister call in onDestroyView, which keeps the subscriber methods
        // from firing on unbound views.
        EventBus.getDefault().register(this);
        clickCameraView();
        animationUtil = new AnimationUtil();

        initView();
        anchorView.disableLog(true);
        // Starts out not publishing, so the first granted tap on the play button starts the push.
        mVideoPublish = false;
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // requestEachCombined emits one combined Permission, which is granted only if both
                // camera and audio are granted. Both refusal branches show the same toast.
                RxPermissions rxPermissions = new RxPermissions(getActivity());

                rxPermissions.requestEachCombined(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept( Permission permission) throws Exception {
                                if (permission.granted) {
                                    // `permission.name` is granted !
                                    LLog.d("RxPermissions333", "RxPermissions");
                                    // The play button is a toggle. While publishing it stops the
                                    // push, sends the close command to the room, and clears the
                                    // start flag so the next push's start event announces again.
                                    if (mVideoPublish) {
                                        stopPublishRtmp();
                                        ((AnchorLivingActivity)getActivity()).anchorDinchuangChatFragment.sendCmdMsg("cmd_action_close_live_dingchuang");
                                        isHadSend_CMD_ACTION_START_LIVE_DINGCHUANG = false;

                                    } else {

                                        // Applies the selected resolution and bitrate before
                                        // starting, so startPusher runs with the chosen quality.
                                        FixOrAdjustBitrate();
                                        // startPublishRtmp returns false when the URL is rejected,
                                        // so mVideoPublish stays false and the next tap tries to
                                        // start again.
                                        mVideoPublish = startPublishRtmp();
                                        txtTip.setVisibility(View.GONE);
                                    }


                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied permission without ask never again
                                    Toast.makeText(getActivity(), getString(R.string.need_camera),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    // Denied permission with ask never again
                                    Toast.makeText(getActivity(), getString(R.string.need_camera),
                                            Toast.LENGTH_SHORT).show();
                                }

                            }

                        });
            }
        });
        btnCameraChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While pushing, switchCamera changes the live camera. Otherwise the new choice is
                // only stored in the config, which startPublishRtmp applies with setConfig.
                mFrontCamera = !mFrontCamera;
                if (mLivePusher.isPushing()) {
                    mLivePusher.switchCamera();
                } else {
                    mLivePushConfig.setFrontCamera(mFrontCamera);
                }

                // The icon reflects the camera selection, with one drawable for the front camera
                // and another for the back camera.
                btnCameraChange.setBackgroundResource(mFrontCamera ? R.drawable.camera_change : R.drawable.camera_change2);
            }
        });
        layoutFaceBeauty.setBeautyParamsChangeListener(this);
        btnFaceBeauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutFaceBeauty.setVisibility(layoutFaceBeauty.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        // Full opacity means hardware encoding is on and alpha 100 means off; every place that
        // changes mHWVideoEncode keeps this convention.
        btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
        btnHWEncode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the previous value so the code can tell whether the toggle really changed
                // the mode after the API-level check.
                boolean bEasyMode = mHWVideoEncode;
                mHWVideoEncode = !mHWVideoEncode;
                btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
                // Hardware acceleration needs API 18 or higher. Below that, the flag is forced
                // back off right after being turned on, so no change is recorded.
                if (mHWVideoEncode && mLivePushConfig != null && Build.VERSION.SDK_INT < 18) {
                    Toast.makeText(getContext().getApplicationContext(), "硬件加速失败，当前手机API级别过低（最低18）", Toast.LENGTH_SHORT).show();
                    mHWVideoEncode = false;
                }
                // The config and the toast change only when the mode actually changed. The config
                // is handed to the pusher below in either case.
                if (bEasyMode != mHWVideoEncode) {
                    mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);
                    if (!mHWVideoEncode) {
                        Toast.makeText(getContext().getApplicationContext(), "取消硬件加速", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext().getApplicationContext(), "开启硬件加速", Toast.LENGTH_SHORT).show();
                    }
                }
                if (mLivePusher != null) {
                    mLivePusher.setConfig(mLivePushConfig);
                }
            }
        });
        btnBitrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutBitrate.setVisibility(layoutBitrate.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        // Picking a resolution applies it at once through FixOrAdjustBitrate, even during a push,
        // and then closes the selector panel.
        resolutionRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                FixOrAdjustBitrate();
                layoutBitrate.setVisibility(View.GONE);
            }
        });


        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view as live. onPushEvent and the member fetch check this flag, and
        // onDestroyView clears it.
        isLive = true;
        LinearLayoutManager layoutManager_audience = new LinearLayoutManager(getContext());
        // The audience avatars scroll in one horizontal row.
        layoutManager_audience.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcviewAudience.setLayoutManager(layoutManager_audience);
        audienceAdapter = new AudienceAdapter();
        rcviewAudience.setAdapter(audienceAdapter);
        chatUserDataPresenter = new ChatUserDataPresenter(this);

        datasList = new ArrayList<>();
        chatRoomAdapter = new ChatRoomAdapter();
        rcviewChatrecord.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewChatrecord.setAdapter(chatRoomAdapter);
        ((AnchorLivingActivity)getActivity()).anchorDinchuangChatFragment.setMessageLisenter(this);
        // Pull-to-refresh is turned off, so the chat list only grows through refereshChatroom.
        rcviewChatrecord.setPullRefreshEnabled(false);
    }

    /**
     * Profiles of current room members. Joins append to it, exits remove matching IDs, and the
     * displayed count is always its size.
     */
    private List<ChatUserDataContentModel> audienceList = new ArrayList<>();
    private AudienceAdapter audienceAdapter;
    private ChatUserDataPresenter chatUserDataPresenter;
    private boolean isLive;
    private ChatRoomAdapter chatRoomAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((AnchorLivingActivity)getActivity()).anchorDinchuangChatFragment.sendCmdMsg("cmd_action_close_live_dingchuang");
        EventBus.getDefault().unregister(this);
        // Drops pending bar toggles, likes and net-busy hide callbacks so none of them run against
        // unbound views.
        handler.removeCallbacksAndMessages(null);
        if (mNetBusyHandler != null) {
            mNetBusyHandler.removeCallbacksAndMessages(null);
        }
        isLive = false;
        // Detaches the presenter so profile results no longer reach this fragment.
        chatUserDataPresenter.detachPresenter();
        // Stops the push while the views are still bound, so the null-checked view updates in
        // stopPublishRtmp still run. unbinder.unbind comes last for the same reason.
        stopPublishRtmp();
        if (anchorView != null) {
            LLog.d("videoViewvideoView", "videoView");
            anchorView.onDestroy();
        }

        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void memberChange(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("CHATROOM_MEMBERS_CHANGE")) {
            if (firstEvent.getExtend2().equals("onMemberJoined")) {
                chatUserDataPresenter.getUserData(firstEvent.getExtend());
            } else if (firstEvent.getExtend2().equals("onMemberExited")) {
                Iterator<ChatUserDataContentModel> iterator = audienceList.iterator();
                while (iterator.hasNext()) {
                    ChatUserDataContentModel model = iterator.next();
                    // The user ID is turned into a string with "" + so it can be compared with the
                    // event's string extra.
                    if (("" + model.getUserID()).equals(firstEvent.getExtend())) {
                        iterator.remove();
                    }
                }
                audienceAdapter.notifyDataChange(audienceList);
                txtAudienceNum.setText("关注人数：" + audienceList.size());
            }
        }
    }

    @Subscribe
    public void JoinRoomCallback(FirstEvent event) {
        if (event.getmMsg().equals("CHATROOM_JOIN_SUCCESS")) {
            getChatRoomMembers();
        } else if (event.getmMsg().equals("CHATROOM_JOIN_FAIL")) {

        }
    }

    //观众资料获取成功
    @Override
    public void getUserDataSuccess(ChatUserDataModel chatMemberInfoModel) {
        // Appends the returned profiles and refreshes the count and the avatar row. The model's
        // content list must be non-null.
        audienceList.addAll(chatMemberInfoModel.getContent());
        txtAudienceNum.setText("关注人数：" + audienceList.size());
        audienceAdapter.notifyDataChange(audienceList);
    }

    @Override
    public void getUserDataFail(String error) {

    }


    /**
     * True while the camera window spans the full screen width; fullscreenCamera flips it.
     */
    private boolean isfullCamera = false;
    /**
     * Counts net-busy push events; it is only written to the log.
     */
    private int mNetBusyCount = 0;

    /**
     * Sizes the camera window to half the screen width with a 4:3 aspect. For a 1080 px screen,
     * 1080 / 2 = 540 wide and 540 * 3 / 4 = 405 high, using integer division from left to right.
     */
    private void initView() {
        llayoutGesture.setGestureEventListener(this);
        int screenWidth = ScreenUtils.getWidth(getActivity());
        ViewGroup.LayoutParams layoutParams = rlayoutCamera.getLayoutParams();
        layoutParams.width = screenWidth / 2;
        layoutParams.height = screenWidth / 2 * 3 / 4;
        rlayoutCamera.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams_topView = (RelativeLayout.LayoutParams) llayoutTopInfos.getLayoutParams();
        // The top info bar gets the same half-screen width as the camera window.
        layoutParams_topView.width = screenWidth / 2;
        llayoutTopInfos.setLayoutParams(layoutParams_topView);
        // Delayed 200 ms so the views have been laid out; getHeight returns 0 before layout, which
        // would push the rows off the bottom.
        llayoutChatrecord.postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llayoutChatrecord.getLayoutParams();
                params.topMargin = ScreenUtils.getHeight(getContext()) - (llayoutChatrecord.getHeight() + ScreenUtils.getStatusBarHeight(getContext()));
                RelativeLayout.LayoutParams params_btns = (RelativeLayout.LayoutParams) llayoutBtns.getLayoutParams();
                // Pins the button row to the bottom. For example, a 1920 px screen with a 60 px
                // status bar and a 150 px row gives topMargin 1920 - (150 + 60) = 1710.
                params_btns.topMargin = ScreenUtils.getHeight(getContext()) - (llayoutBtns.getHeight() + ScreenUtils.getStatusBarHeight(getContext()));
                llayoutBtns.setLayoutParams(params_btns);
                // The button row becomes visible only after it is positioned, so it never appears
                // at its old place.
                llayoutBtns.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    //获取聊天室成员

    public void getChatRoomMembers() {

        // The server fetch runs on a new thread, off the UI thread. chatRoomID must already be set
        // by setData, or length() throws before the try can help, because only HyphenateException
        // is caught.
        new Thread() {
            @Override
            public void run() {
                try {
                    if (chatRoomID.length() > 0) {


                        EMChatRoom chatRoom = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(chatRoomID, true);
                        LLog.e("获取到聊天室的成员列表", "" + chatRoom.getMemberList() + chatRoom.getMemberCount());
                        // Checked after the fetch returns, so no profile request is made if the
                        // view was destroyed while the fetch was in flight.
                        if (isLive){
                            getUsersIds(chatRoom.getMemberList());
                        }


                    }
                } catch (HyphenateException e) {
                    // getMessage may be null, in which case toString throws on this worker thread.
                    LLog.d("HyphenateException", e.getMessage().toString());
                    e.printStackTrace();
                }

            }
        }.start();
    }
    //环信聊天室回调
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Shows only text messages sent to a chat room whose ID matches this broadcast's room.
        // Other rooms, chat types and non-text messages are skipped.
        for (EMMessage message : messages) {
            if (message.getChatType().equals(EMMessage.ChatType.ChatRoom)) {
                //在聊天室聊天
                if (message.getTo().equals(chatRoomID)) {
                    //当前控制器在聊天室聊天
                    if (message.getType() == EMMessage.Type.TXT) {
                        refereshChatroom(message);
                    }
                }
            }
        }
    }

    //CMD消息
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            // Each message is cast to a command body. A like action posts DIANZAN_ACTION so the
            // heart animation runs on the handler's thread.
            EMCmdMessageBody body = (EMCmdMessageBody) message.getBody();
            LLog.d("onCmdMessageReceived", "body2:" + body.action());
            if (body.action().equals("cmd_action_dianzan")) {
                handler.sendEmptyMessage(DIANZAN_ACTION);
            }
        }
    }

    public void showDianzan() {
        // Heart animations start at the like icon's current position.
        heartAi.originx=iviewDianZan.getX();
        heartAi.originy=iviewDianZan.getY();
        heartAi.addHeart();
    }

    /**-------------------发送成功的回调-----------**/
    @Subscribe
    public void onMessageSendSuccess(EMMessage message) {
        LLog.d("onTxtMessageSendSuccess", message.getBody().toString());
        if (message.getType() == EMMessage.Type.TXT) {
            refereshChatroom(message);
        }
    }

    private void refereshChatroom(EMMessage message) {
        // May run off the UI thread, so the list is changed here but the adapter is refreshed
        // through runOnUiThread. A HyphenateException from reading the name attribute skips the
        // message.
        try {
            ChatRoomUserModel model = new ChatRoomUserModel();
            model.setName(message.getStringAttribute("name"));
            EMTextMessageBody body = (EMTextMessageBody) message.getBody();
            model.setContent(body.getMessage());
            datasList.add(model);
            // Caps the list at the newest 100 entries. At 101 entries, subList(1, 101) copies the
            // last 100 into a new list.
            if (datasList.size() > 100) {
                // 只保留最近的100条
                datasList = new ArrayList<>(datasList.subList(datasList.size() - 100, datasList.size()));
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chatRoomAdapter.notifyDataChange(datasList);
                    // Scrolls toward the end of the list so the newest message is in view.
                    rcviewChatrecord.scrollToPosition(datasList.size() + 1);
                }
            });


        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }


    /**
     * 拼接成员ID并请求用户资料
     * @param memberList
     */
    private void getUsersIds(List<String> memberList) {

        // Joins the IDs with commas, for example a, b and c become "a,b,c". An empty member list
        // leaves the string empty, and no request is made.
        strUserIDs = "";
        for (String id : memberList) {
            if (strUserIDs.isEmpty()) {
                strUserIDs = id;
            } else {
                strUserIDs += "," + id;
            }
        }

        LLog.e("成员ID", strUserIDs);
        if (!strUserIDs.isEmpty()) {
            chatUserDataPresenter.getUserData(strUserIDs);

        }
    }



    /**
     * Toggles the camera window between two sizes. Small is half the screen width at 4:3, for
     * example 540 by 405 on 1080 px. Full is the whole width at 4:3, 1080 by 810, and only that
     * transition gets the layout animation.
     */
    public void fullscreenCamera() {
        if (isfullCamera) {
            isfullCamera = false;
            ViewGroup.LayoutParams layoutParams = rlayoutCamera.getLayoutParams();
            fixedWith_camera = ScreenUtils.getWidth(getContext()) / 2;
            fixedheight_camera = fixedWith_camera * 3 / 4;
            layoutParams.width = fixedWith_camera;
            layoutParams.height = fixedheight_camera;
            rlayoutCamera.setLayoutParams(layoutParams);

        } else {
            isfullCamera = true;
            ViewGroup.LayoutParams layoutParams = rlayoutCamera.getLayoutParams();
            layoutParams.width = ScreenUtils.getWidth(getActivity());
            layoutParams.height = ScreenUtils.getWidth(getActivity()) *3/4;
            rlayoutCamera.setLayoutParams(layoutParams);
            rlayoutCamera.setLayoutAnimation(animationUtil.getAnimationController4(FULLSCREENCAMERA_TIME));

        }
    }

    /**
     * Starts the first stream and shows the spinner until the player reports info or an error.
     * With no URLs it hides the player and shows a toast.
     */
    private void initIJKPlayer() {
        if (playUrlList.size() > 0) {

            currentCameraFlv = playUrlList.get(0);
            cameraView.setVideoPath(currentCameraFlv);
            cameraView.start();
            pbIjkVideo.setVisibility(View.VISIBLE);
            cameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err) {
                    // Retries the current stream only while the view is still attached to a
                    // window; a detached view just hides the spinner.
                    if (cameraView != null && cameraView.getWindowToken() != null) {
                        if (framework_err != 200) {
                            cameraView.setVideoPath(currentCameraFlv);
                            cameraView.start();
                            pbIjkVideo.setVisibility(View.VISIBLE);
                            LLog.d("IMediaPlayerOnError", "framework_err:" + framework_err + "\nimpl_err:" + impl_err);
                        }
                        ToastUtil.showToastDebug("获取摄像头失败");
                    }
                    pbIjkVideo.setVisibility(View.GONE);
                    // Returns true to report the error as handled by this listener.
                    return true;
                }
            });
            cameraView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                    LLog.d("setOnInfoListener", " " + what);
                    // Any info event counts as playback progress and hides the spinner. Returning
                    // false leaves the event to the player's default handling.
                    switch (what) {
                        default:
                            pbIjkVideo.setVisibility(View.GONE);
                            return false;
                    }
                }
            });

        } else {
            cameraView.setVisibility(View.GONE);
            ToastUtil.showToast("没有农场摄像头播放流");
        }


    }




    /**
     * True while a push is running; the play button uses it to choose between start and stop.
     */
    private boolean mVideoPublish;
    private TXLivePushConfig mLivePushConfig;
    private TXLivePusher mLivePusher;
    /**
     * Starting beauty, whitening and ruddy levels and filter style. startPublishRtmp and the
     * beauty callbacks pass them to the pusher.
     */
    private int mBeautyLevel = 5;
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;
    private int mBeautyStyle = 0;
    private boolean mHWVideoEncode = false;    //是否开启硬件加速
    private boolean mFrontCamera = true;    //是否打开前置摄像头
    private boolean mFlashTurnOn = false;    //是否开启闪光灯
    private boolean mTouchFocus = true;    //是否手动点击聚焦,否则为自动聚焦
    private boolean mHWListConfirmDialogResult = false;    //是否显示机型不支持的提示
    /**
     * Created on the first net-busy event and cleared in onDestroyView if it exists.
     */
    private Handler mNetBusyHandler;

    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key) {
        switch (key) {
            case 0: // 曝光
                if (mLivePusher != null) {
                    mLivePusher.setExposureCompensation(params.mExposure);
                }
                break;
            case 1: // 美颜
                mBeautyLevel = params.mBeautyLevel;
                //美颜和美白都是调用的这个接口
                if (mLivePusher != null) {
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 2: // 美白
                mWhiteningLevel = params.mWhiteLevel;
                //美颜和美白都是调用的这个接口
                if (mLivePusher != null) {
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 3: // 瘦脸
                if (mLivePusher != null) {
                    mLivePusher.setFaceSlimLevel(params.mFaceSlimLevel);
                }
                break;
            case 4: // 大眼
                if (mLivePusher != null) {
                    mLivePusher.setEyeScaleLevel(params.mBigEyeLevel);
                }
                break;
            case 5: // 滤镜
                if (mLivePusher != null) {
                    mLivePusher.setFilter(params.mFilterBmp);
                }
                break;
            case 6: // 动效
                if (mLivePusher != null) {
                    mLivePusher.setMotionTmpl(params.mMotionTmplPath);
                }
                break;
            case 7: // 绿幕
                if (mLivePusher != null) {
                    mLivePusher.setGreenScreenFile(params.mGreenFile);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void closeBeautyView() {
        layoutFaceBeauty.setVisibility(View.GONE);
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        Log.d(TAG, "event:" + event);

        if (isLive) {
            // The start command is sent at most once per push session. The flag is reset when the
            // play button stops the push and sends the close command.
            if (event == 1003&&isHadSend_CMD_ACTION_START_LIVE_DINGCHUANG==false) {
                ((AnchorLivingActivity)getActivity()).anchorDinchuangChatFragment.sendCmdMsg("cmd_action_start_live_dingchuang");
                isHadSend_CMD_ACTION_START_LIVE_DINGCHUANG=true;
            }

            // EVT_MSG carries the event's readable text, used in the log record and in the error
            // toasts.
            String msg = param.getString("EVT_MSG");
            if (mLivePusher != null) {
                mLivePusher.onLogRecord("[event:" + event + "]" + msg + "\n");
                LLog.d("onLogRecord", "[event:" + event + "]" + msg + "\n");
            }
            // Negative event codes are treated as errors and always shown to the user. Only -1301
            // among them is stopped in this block; the others go through the chain below.
            if (event < 0) {
                Toast.makeText(getContext().getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                LLog.d("错误还是要明确的报一下", "" + param.getString("EVT_MSG"));
                if (event == -1301) {
                    stopPublishRtmp();
                }
            }
            if (event == -1307) {
                stopPublishRtmp();
            } else if (event == 1103) {
                // 硬件编码不可用，切回软编
                Toast.makeText(getContext().getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                // Falls back to software encoding in the config, pushes the change to the pusher,
                // and clears the flag so the HW button and later restarts agree.
                mLivePushConfig.setHardwareAcceleration(0);
                btnHWEncode.setBackgroundResource(R.drawable.quick2);
                mLivePusher.setConfig(mLivePushConfig);
                mHWVideoEncode = false;
            } else if (event == -1309) {
                stopPublishRtmp();
            } else if (event == -1308) {
                stopPublishRtmp();
            } else if (event == 1005) {
                Log.d(TAG, "change resolution to " + param.getInt("EVT_PARAM2") + ", bitrate to" + param.getInt("EVT_PARAM1"));
            } else if (event == 1006) {
                Log.d(TAG, "change bitrate to" + param.getInt("EVT_PARAM1"));
            } else if (event == 1101) {
                // Each net-busy event bumps the counter and shows the tip; showNetBusyTips keeps
                // only one tip visible at a time.
                mNetBusyCount++;
                Log.d(TAG, "net busy. count=" + mNetBusyCount);
                showNetBusyTips();
            } else if (event == 1008) {
                // 编码类型为1时表示硬件编码
                int encType = param.getInt("EVT_PARAM1");
                // The flag follows the encoder the pusher reports, and the button opacity follows
                // the flag.
                mHWVideoEncode = encType == 1;
                btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
            }
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    /**
     * Ensures the start command goes to the room once per push. It is set on event 1003 and
     * cleared when the play button stops the push.
     */
    private boolean isHadSend_CMD_ACTION_START_LIVE_DINGCHUANG;

    @Override
    public void onResume() {
        super.onResume();
        // Resumes preview rendering and the pusher. onStop pauses both, and the pusher sends the
        // pause image set in startPublishRtmp while paused.
        anchorView.onResume();
        mLivePusher.resumePusher();
    }


    @Override
    public void onStop() {
        super.onStop();
        anchorView.onPause();
        mLivePusher.pausePusher();

    }

    /**
     * 启动视频推流
     *
     * @return 是否开启视频推流成功
     */
    private boolean startPublishRtmp() {
        boolean bPushSucceed = true;
        LLog.d("startPublishRtmp", "startPublishRtmp");
        String rtmpUrl = pushUrl;
        if (!TextUtils.isEmpty(rtmpUrl) && rtmpUrl.trim().toLowerCase().startsWith("rtmp://")) {
            //设置视图
            anchorView.setVisibility(View.VISIBLE);
            //设置SDK推流参数
            int customModeType = 0;
            mLivePushConfig.setCustomModeType(customModeType);

            mLivePushConfig.setPauseImg(300, 10);//暂停时推送背景图
            // The pause image is decoded at the drawable's own density by decodeResource.
            Bitmap bitmap = decodeResource(getResources(), R.drawable.pause_publish);
            mLivePushConfig.setPauseImg(bitmap);
            mLivePushConfig.setPauseFlag(1);
            // Reconnects up to 3 times with an interval of 3 between attempts.
            mLivePushConfig.setConnectRetryCount(3);
            mLivePushConfig.setConnectRetryInterval(3);
            //美颜和美白都是调用的这个接口
            mLivePushConfig.setBeautyFilter(mBeautyLevel, mWhiteningLevel, mRuddyLevel);

            // The flag is fixed to true, so enableNearestIP(true) is always applied.
            boolean usePrivateChannel = true;
            if (usePrivateChannel) {
                mLivePushConfig.enableNearestIP(true);
            } else {
                mLivePushConfig.enableNearestIP(false);
            }

            // Order matters: the config is applied first, then the listener is set so start events
            // reach onPushEvent, then the preview is bound to anchorView and the push begins.
            mLivePusher.setConfig(mLivePushConfig);

            //此处TXLivePusher的setPushListener
            mLivePusher.setPushListener(this);
            //传入TXCloudVideoView给SDK用于视频图像绘制
            mLivePusher.startCameraPreview(anchorView);
            //传入推流地址，开始推流
            mLivePusher.startPusher(rtmpUrl.trim());
            btnPlay.setBackgroundResource(R.drawable.play_pause);

        } else {
            Toast.makeText(getContext().getApplicationContext(), "推流地址不合法，目前支持rtmp推流!", Toast.LENGTH_SHORT).show();

            bPushSucceed = false;
        }
        return bPushSucceed;
    }

    /**
     * 停止视频推流
     */
    private void stopPublishRtmp() {
        LLog.d("stopPublishRtmp", "stopPublishRtmp");
        // Clears the publish flag and the push listener first, so no further push events reach
        // onPushEvent. It then stops preview, push and screen capture.
        mVideoPublish = false;
        mLivePusher.stopCameraPreview(true);
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();
        mLivePusher.stopScreenCapture();
        if (anchorView != null) {
            anchorView.setVisibility(View.GONE);
        }
        if (btnHWEncode != null) {

            // Writes the current hardware choice back into the config so the next start keeps it,
            // and resets the HW button's drawable and opacity.
            mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);
            btnHWEncode.setBackgroundResource(R.drawable.quick);
            btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
        }
        if (btnPlay != null) {
            btnPlay.setBackgroundResource(R.drawable.play_start);
        }
        if (mLivePushConfig != null) {
            // Clears the pause image set in startPublishRtmp.
            mLivePushConfig.setPauseImg(null);
        }
    }



    /**
     * Shows the net-busy tip for 5 seconds. While the tip is visible, further busy events add no
     * new hide callbacks, so one tip lasts 5 seconds from its first event.
     */
    private void showNetBusyTips() {
        if (mNetBusyHandler == null) {
            mNetBusyHandler = new Handler(Looper.getMainLooper());
        }
        if (!netbusyTv.isShown()) {
            netbusyTv.setVisibility(View.VISIBLE);
            mNetBusyHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After onDestroyView the bound view may already be null, so the delayed hide
                    // checks it.
                    if (netbusyTv != null) {
                        netbusyTv.setVisibility(View.GONE);
                    }
                }
            }, 5000);
        }
    }

    /**
     * 修改视频编码分辨率
     */
    public void FixOrAdjustBitrate() {
        // Returns quietly if the views are not yet bound or the pusher is not yet created.
        if (resolutionRadioGroup == null || mLivePushConfig == null || mLivePusher == null)
            return;
        // The checked radio button's tag holds the mode number as a string, such as "1" to "4"; a
        // button without a numeric tag would make parseInt throw.
        RadioButton rb = (RadioButton) getActivity().findViewById(resolutionRadioGroup.getCheckedRadioButtonId());
        int mode = Integer.parseInt((String) rb.getTag());
        switch (mode) {
            // Mode 1 calls setVideoQuality with both boolean flags true and turns the hardware
            // flag off.
            case 1: // 自动码率
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(1, true, true);
                    mHWVideoEncode = false;
                    btnHWEncode.getBackground().setAlpha(100);
                }
                btnBitrate.setBackgroundResource(R.drawable.auto_bitrate);
                break;
            case 2: // 固定码率700
                if (mLivePusher != null) {
                    // Mode 2 turns automatic bitrate off and fixes the video bitrate at 700 in the
                    // config, which is applied at once.
                    mLivePusher.setVideoQuality(1, true, false);
                    mLivePushConfig.setAutoAdjustBitrate(false);
                    mLivePushConfig.setVideoBitrate(700);
                    mLivePusher.setConfig(mLivePushConfig);
                    mHWVideoEncode = false;
                    btnHWEncode.getBackground().setAlpha(100);
                }
                btnBitrate.setBackgroundResource(R.drawable.standarddefinition);
                break;
            case 3:
                if (mLivePusher != null) {
                    // Modes 3 and 4 pass quality values 2 and 3 to setVideoQuality with both flags
                    // false.
                    mLivePusher.setVideoQuality(2, false, false);
                    mHWVideoEncode = false;
                    btnHWEncode.getBackground().setAlpha(100);
                }
                btnBitrate.setBackgroundResource(R.drawable.highdefinition);
                break;
            case 4:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(3, false, false);
                    if (Build.VERSION.SDK_INT >= 18) {
                        // Mode 4 is the only mode that turns hardware encoding on, and only from
                        // API 18 upward. The button opacity is set to full either way.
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

    /**
     * Reads the resource's density into a TypedValue and uses it as the target density, so the
     * bitmap is decoded at its own density instead of being scaled to the screen density.
     */
    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }
}
