/*
 * Runs the anchor's side of a live broadcast. It pushes the phone camera to an RTMP address
 * through TXLivePusher, plays a second stream in an IjkVideoView, and mirrors a Hyphenate chat
 * room's messages and member list on screen. onCreate builds the pusher and its config from the
 * arguments, and onCreateView binds the views and wires the push, camera, encoder and quality
 * buttons. onActivityCreated sets up the adapters, joins the room and registers the room and
 * message listeners, which onDestroyView removes again. Member changes flow from SDK callbacks
 * through getUsersIds to the presenter, whose results come back in getUserDataSuccess. Push state
 * lives in mVideoPublish, mHWVideoEncode and the one TXLivePushConfig that every change is
 * re-applied from.
 */
package com.alrezo.ui.main.mine.seller.dingchuangManager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.adapter.AudienceAdapter;
import com.alrezo.adapter.ChatRoomAdapter;
import com.alrezo.contract.ChatUserDataView;
import com.alrezo.model.bean.ChatRoomUserModel;
import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.utils.LLog;
import com.alrezo.utils.MD5Utils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.BeautySettingPannel;
import com.alrezo.view.IjkVideoView;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 主播端
 */

public class AnchorDingboFragment extends Fragment implements ITXLivePushListener, BeautySettingPannel.IOnBeautyParamsChangeListener, ChatUserDataView {

    /**
     * Tag used by the plain android.util.Log calls in onPushEvent; the other logging goes through
     * LLog with its own tags.
     */
    private static final String TAG = "TAG";
    @BindView(R.id.video_view)
    public TXCloudVideoView videoView;//主播自己的播放进去

    private String pushUrl;

    @BindView(R.id.test_releative_layout)
    RelativeLayout testReleativeLayout;

    @BindView(R.id.camera_view)
    IjkVideoView cameraView;//其他主播或者自己的副窗
    @BindView(R.id.audience_num)
    TextView audienceNum;//观众数量
    @BindView(R.id.rcview_audience)
    RecyclerView rcviewAudience;
    @BindView(R.id.iview_close)
    ImageView iviewClose; //关闭直播

    @BindView(R.id.llayout_chatrecord)
    LinearLayout llayoutChatrecord; //聊天记录模块
    @BindView(R.id.rcview_chatrecord)
    RecyclerView rcviewChatrecord;

    /**
     * Stream played in cameraView by initIJKPlayer; it arrives under the argument key
     * "playAnchorUrl", not "playUrl".
     */
    private String playUrl;
    /**
     * Room joined by joinChatroom; both listeners compare incoming room ids and message targets
     * against it to ignore other rooms.
     */
    private String chatRoomID;

    private Unbinder unbinder;
    /**
     * True from onActivityCreated until onDestroyView; onPushEvent ignores every event while it is
     * false, so late pusher callbacks do not touch unbound views.
     */
    private boolean isLive;

    @BindView(R.id.btns_tests)
    LinearLayout btnsTests;

    @BindView(R.id.layoutBitrate)
    LinearLayout layoutBitrate;

    @BindView(R.id.btnBitrate)
    Button btnBitrate;

    @BindView(R.id.btnPlay)
    Button btnPlay;

    @BindView(R.id.btnCameraChange)
    Button btnCameraChange;

    @BindView(R.id.btnHWEncode)
    Button btnHWEncode;

    @BindView(R.id.resolutionRadioGroup)
    RadioGroup resolutionRadioGroup;

    @BindView(R.id.radio_btn_auto)
    RadioButton radioBtnAuto;

    @BindView(R.id.radio_btn_fix_540p)
    RadioButton radioBtnFix540p;

    @BindView(R.id.radio_btn_fix_720p)
    RadioButton radioBtnFix720p;

    @BindView(R.id.radio_btn_fix_360p)
    RadioButton radioBtnFix360p;

    private boolean mFrontCamera = true;
    private boolean mVideoPublish;  //摄像头和推流状态
    /**
     * Mirrors whether hardware encoding is wanted; the encode button, the quality switch in
     * FixOrAdjustBitrate and pusher events 1103 and 1008 all write it.
     */
    private boolean mHWVideoEncode = false;
    private boolean mFlashTurnOn = false;
    private boolean mTouchFocus = true;
    private boolean mHWListConfirmDialogResult = false;
    private int mBeautyLevel = 5;
    private int mWhiteningLevel = 3;
    /**
     * Counts net-busy events (code 1101) for the log line only; nothing in this class resets it.
     */
    private int mNetBusyCount = 0;

    /**
     * Created in onCreate before any view exists, so button listeners and lifecycle methods can
     * use it without a null check once the view is built.
     */
    private TXLivePusher mLivePusher;
    private TXLivePushConfig mLivePushConfig;
    /**
     * Created lazily on the main looper by showNetBusyTips.
     */
    private Handler mNetBusyHandler;

    @BindView(R.id.netbusy_tv)
    TextView netbusyTv;






    private AudienceAdapter audienceAdapter;
    private ChatUserDataPresenter chatUserDataPresenter;
    private ChatRoomAdapter chatRoomAdapter;
    /**
     * Chat history shown by chatRoomAdapter; onMessageReceived appends to it on the SDK thread and
     * may replace it with a trimmed copy.
     */
    private List<ChatRoomUserModel> datasList;


    /**
     * Comma-joined member ids last built by getUsersIds and sent to the presenter.
     */
    private String strUserIDs;

    @OnClick(R.id.iview_close)
    void clickClose() {
        // The dialog is built once and reused; the click listener is set again on each show, so it
        // always finishes the current activity.
        if (tipDialogFragment == null) {
            tipDialogFragment = new TipDialogFragment("一大波观众正在赶来，确定要关闭直播？", "", "等等他们", "我要关闭");
        }
        tipDialogFragment.show(getFragmentManager(), "tipDialogFragment");
        tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                getActivity().finish();
            }
        });

    }

    /**
     * Lazily filled by clickClose.
     */
    private TipDialogFragment tipDialogFragment ;

    /**
     * Packs the three values into the arguments bundle so they survive fragment recreation;
     * onCreate reads them back with the same keys.
     */
    public static AnchorDingboFragment newInstance(String chatRoomID, String pushUrl, String playUrl) {
        AnchorDingboFragment fragment = new AnchorDingboFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chatRoomID", chatRoomID);
        bundle.putString("pushUrl", pushUrl);
        bundle.putString("playAnchorUrl", playUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three strings stay null, so pushing is refused and the room id
        // matches no callback.
        if (getArguments() != null) {
            chatRoomID = getArguments().getString("chatRoomID");
            pushUrl = getArguments().getString("pushUrl");
            playUrl = getArguments().getString("playAnchorUrl");
        }

        // The config object is kept and mutated later; each change reaches the pusher only when
        // setConfig is called again with it.
        mLivePusher = new TXLivePusher(getContext());
        mLivePushConfig = new TXLivePushConfig();
        mLivePusher.setConfig(mLivePushConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anchor_dingbo, container, false);
        unbinder = ButterKnife.bind(this, view);

        // 初始化播放器
        initIJKPlayer();
        // initIJKPlayer runs first so cameraView is already playing playUrl before the push
        // controls are wired.
        videoView.disableLog(true);
        // The push starts only when btnPlay is tapped, never automatically.
        mVideoPublish = false;
        // 点击发起推流
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button toggles the push: when publishing it stops; otherwise it applies the
                // checked quality and records whether startPublishRtmp accepted the URL.
                if (mVideoPublish) {  //停止推流
                    stopPublishRtmp();
                } else {              //开启推流
                    FixOrAdjustBitrate();
                    mVideoPublish = startPublishRtmp();
                }
            }
        });

        // 摄像头切换
        btnCameraChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first; during a push the pusher switches the live camera,
                // otherwise only the config is changed for the next preview.
                mFrontCamera = !mFrontCamera;
                if (mLivePusher.isPushing()) {
                    mLivePusher.switchCamera();
                } else {
                    mLivePushConfig.setFrontCamera(mFrontCamera);
                }
                btnCameraChange.setBackgroundResource(mFrontCamera ? R.drawable.camera_change : R.drawable.camera_change2);
            }
        });

        // Alpha 255 marks hardware encoding on and 100 marks it off; the same convention is used
        // wherever the button is redrawn.
        btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
        btnHWEncode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击切换软硬编码
                boolean bEmpty = mHWVideoEncode;
                // bEmpty keeps the value before the toggle. Example: off to on with SDK below 18
                // is reverted to off, so old and new match and only the failure toast shows.
                mHWVideoEncode = !mHWVideoEncode;
                btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);

                // Hardware encoding needs API level 18 or higher; on older devices the request is
                // rolled back here.
                if (mHWVideoEncode && mLivePushConfig != null) {
                    if (Build.VERSION.SDK_INT < 18) {
                        Toast.makeText(getContext().getApplicationContext(), "硬件加速失败，当前手机API级别过低（最低18）", Toast.LENGTH_SHORT).show();
                        mHWVideoEncode = false;
                    }
                }

                if (bEmpty != mHWVideoEncode) {//状态有变化时更新配置
                    mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);//切换硬件编码启动代码
                    if (!mHWVideoEncode) {
                        Toast.makeText(getContext().getApplicationContext(), "取消硬件加速", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext().getApplicationContext(), "开启硬件加速", Toast.LENGTH_SHORT).show();

                    }
                }
                // The config is pushed to the pusher even when nothing changed, so the pusher
                // always holds the current config object.
                if (mLivePusher != null) {
                    mLivePusher.setConfig(mLivePushConfig);
                }

            }
        });

        btnBitrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quality panel toggles between visible and gone on each tap.
                layoutBitrate.setVisibility(layoutBitrate.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        resolutionRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any new resolution choice is applied immediately and the panel is closed.
                FixOrAdjustBitrate();
                layoutBitrate.setVisibility(layoutBitrate.GONE);
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // From here until onDestroyView, push events are handled.
        isLive = true;
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rcviewAudience.setLayoutManager(linearLayoutManager);
        audienceAdapter=new AudienceAdapter();
        rcviewAudience.setAdapter(audienceAdapter);
        // The presenter gets this fragment as its view, so getUserDataSuccess and getUserDataFail
        // receive the member-data results.
        chatUserDataPresenter=new ChatUserDataPresenter(this);
        //消息聊天室部分
        datasList=new ArrayList<>();
        chatRoomAdapter=new ChatRoomAdapter();
        rcviewChatrecord.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewChatrecord.setAdapter(chatRoomAdapter);
        // Joining runs on a background thread; listeners are registered right after, without
        // waiting for the join to finish.
        joinChatroom();
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomListener);
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the side stream that onStop stopped with stopPlayback.
        cameraView.start();
        if (videoView != null) {
            videoView.onResume();
        }
        // The pusher is resumed only when a push was running; pausing in onStop follows the same
        // condition.
        if (mVideoPublish && mLivePusher != null) {//重新恢复推流
            mLivePusher.resumePusher();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // 暂停推流，这时退到后台会停止视频数据的发送
        if (mVideoPublish && mLivePusher != null) {
            mLivePusher.pausePusher();
        }

        if (videoView != null) {
            videoView.onPause();
        }

        // Stops the side player; onResume starts it again.
        cameraView.stopPlayback();
    }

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
        // Cleared first so any push event arriving during teardown is dropped by onPushEvent.
        isLive = false;
        // After unbind the ButterKnife fields are null, which is why stopPublishRtmp and the
        // net-busy runnable check views before using them.
        unbinder.unbind();
        chatUserDataPresenter.detachPresenter();
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomListener);
        // Stops the camera and the push whether or not one was running.
        stopPublishRtmp();
        if (videoView != null) {
            LLog.d("videoViewvideoView","videoView");
            videoView.onDestroy();
        }
    }

    /**
     * Only keys 0 and 3 to 7 reach the pusher; any other key, including 1 and 2, is ignored here.
     */
    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key) {
        // key 对应美颜面板的参数类型
        switch (key) {
            case 0:
                if (mLivePusher != null)
                    mLivePusher.setExposureCompensation(params.mExposure);
                break;
            case 3:
                if (mLivePusher != null)
                    mLivePusher.setFaceSlimLevel(params.mFaceSlimLevel);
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

    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        // Events that arrive after onDestroyView has cleared isLive are dropped without logging.
        if (isLive) {
            String msg = param.getString("EVT_MSG");
            if (mLivePusher != null) {
                mLivePusher.onLogRecord("[event:" + event + "]" + msg + "\n");
                LLog.d("onLogRecord", "[event:" + event + "]" + msg + "\n");
            }

            // Every negative code is shown to the user as a toast; -1301 then also stops the push.
            if (event < 0) {
                Toast.makeText(getContext().getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                LLog.d("错误还是要明确的报一下", "" + param.getString("EVT_MSG"));

                if (event == -1301) {
                    stopPublishRtmp();
                }
            }

            // Codes -1307, -1308 and -1309 stop the push; being negative, they have already
            // produced a toast above.
            if (event == -1307) {
                stopPublishRtmp();
            } else if (event == 1103) {
                Toast.makeText(getContext().getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                // Event 1103 turns hardware acceleration off in the config, re-applies it and
                // redraws the button as off.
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
                // Each 1101 event counts and asks for the tip; showNetBusyTips shows it only if it
                // is not already visible.
                ++mNetBusyCount;
                Log.d(TAG, "net busy. count=" + mNetBusyCount);
                showNetBusyTips();
            } else if (event == 1008) {
                // EVT_PARAM1 of event 1008 is taken as the encoder type: 1 sets hardware on, any
                // other value sets it off, and the button alpha follows.
                int encType = param.getInt("EVT_PARAM1");
                mHWVideoEncode = encType == 1 ? true : false;
                btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
            }
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    /**
     * Room events arrive on the SDK's own thread; only member join and exit are handled, and both
     * refresh the audience from the server.
     */
    EMChatRoomChangeListener chatRoomListener = new EMChatRoomChangeListener() {
        @Override
        public void onChatRoomDestroyed(String roomId, String roomName) {

        }

        @Override
        public void onMemberJoined(String roomId, String participant) {
            LLog.d("onMemberJoined111","s:"+roomId+"\ns1:"+participant);
            // Events for other rooms are ignored.
            if (roomId.equals(chatRoomID)) {
                // The server fetch runs on a new thread and may throw HyphenateException, which is
                // only logged; the audience list then stays as it was.
                new Thread() {
                    @Override
                    public void run() {
                        EMChatRoom room;
                        try {
                            room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(chatRoomID, true);
                            Log.e("onMemberJoined", room.getMemberList() + "" + room.getMemberCount());
                            getUsersIds(room.getMemberList());
                        } catch (HyphenateException e) {
                            LLog.d("HyphenateException", e.getMessage().toString());
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
            // Same flow as onMemberJoined: the full member list is fetched again instead of
            // removing one id locally.
            if (roomId.equals(chatRoomID)) {
                new Thread() {
                    @Override
                    public void run() {
                        EMChatRoom room;
                        try {
                            room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(chatRoomID, true);
                            LLog.e("onMemberExited", room.getMemberList() + "" + room.getMemberCount());
                            getUsersIds(room.getMemberList());
                        } catch (HyphenateException e) {
                            LLog.e("HyphenateException", "出现错误哦");
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }

        @Override
        public void onRemovedFromChatRoom(String roomId, String roomName, String participant) {

        }

        @Override
        public void onMuteListAdded(String chatRoomId, List<String> mutes, long expireTime) {

        }

        @Override
        public void onMuteListRemoved(String chatRoomId, List<String> mutes) {

        }

        @Override
        public void onAdminAdded(String chatRoomId, String admin) {

        }

        @Override
        public void onAdminRemoved(String chatRoomId, String admin) {

        }

        @Override
        public void onOwnerChanged(String chatRoomId, String newOwner, String oldOwner) {

        }

        @Override
        public void onAnnouncementChanged(String chatRoomId, String announcement) {

        }
    };

    /**
     * Receives message batches on the SDK thread; only text messages sent to this room are added
     * to the chat list.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            for (EMMessage message : messages) {
                // Both the chat type and the target id must match, so private messages and other
                // rooms are skipped.
                if (message.getChatType().equals(EMMessage.ChatType.ChatRoom) && message.getTo().equals(chatRoomID)) {
                    // Any body whose text contains this hash is skipped, and the remaining
                    // messages in the same batch are still handled.
                    if(message.getBody().toString().contains(MD5Utils.md5("dianzan"))){
                        continue;
                    }
                    // getStringAttribute throws HyphenateException when the "name" attribute is
                    // missing; that message is then skipped with a toast, and the loop continues.
                    try {
                        String name = message.getStringAttribute("name");
                        Log.e("qqq", message.getBody().toString() + "::::::接受的消息:::::" + message.getChatType() + "::::::" +
                                message.getTo() + "::::" + message.getFrom() + "::::" + name + ":::;名称");
                        EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
                        ChatRoomUserModel chatRoomUserModel = new ChatRoomUserModel();
                        chatRoomUserModel.setName(name);
                        chatRoomUserModel.setContent(textBody.getMessage());
                        datasList.add(chatRoomUserModel);
                        // Example: at 101 entries subList(1, 101) copies the newest 100, dropping
                        // the oldest one.
                        if (datasList.size() > 100) {
                            // 只保留最新的 100 条
                            datasList = new ArrayList<>(datasList.subList(datasList.size() - 100, datasList.size()));
                        }
                        // Adapter and RecyclerView updates are posted to the main thread, since
                        // this callback runs on an SDK thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //更新ui
                                chatRoomAdapter.notifyDataChange(datasList);
                                rcviewChatrecord.scrollToPosition(datasList.size() - 1);
                            }
                        });
                    } catch (HyphenateException e) {
                        ToastUtil.showToast(e.getMessage());
                        e.printStackTrace();
                    }

                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //透传消息
            LLog.d("消息相关回调","onCmdMessageReceived:"+messages);

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //消息已读回执
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //消息已送达回执
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            LLog.d("消息相关回调","onMessageChanged:"+message+"\n"+change.toString());
        }
    };

    /**
     * Joins chatRoomID from a new thread; on success the member list goes straight to getUsersIds.
     */
    private void joinChatroom() {
        new Thread( new Runnable() {
            @Override
            public void run() {
                // The callback reports success or failure asynchronously; only the success path
                // loads the audience.
                EMClient.getInstance().chatroomManager().joinChatRoom(chatRoomID, new EMValueCallBack<EMChatRoom>() {
                    @Override
                    public void onSuccess(EMChatRoom value) {
                        //加入聊天室成功
                        getUsersIds(value.getMemberList());
                        LLog.d("onSuccess",":::::::加入聊天室成功。。。。。。。。"+value.getMemberList());
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        //加入聊天室失败
                        LLog.d("onError",":::::::加入聊天室失败。。。。。。。。"+error);
                        ToastUtil.showToast("加入聊天室失败,错误信息:"+errorMsg);
                        // A failed join shows the error and starts joinChatroom again, so each
                        // failure leads to another thread and another join attempt.
                        joinChatroom();

                    }
                });
            }
        } ).start();
    }
    /**
     * Joins ids with commas. Example: ["a","b","c"] gives "a,b,c"; one id gives just that id; an
     * empty list gives "".
     */
    private void getUsersIds(List<String> userids) {
        strUserIDs = "";
        for (String id : userids) {
            if (strUserIDs.isEmpty()) {
                strUserIDs = id;
            } else {
                strUserIDs += "," + id;
            }
        }
        LLog.e("成员ID", strUserIDs);
        // An empty member list sends no request, so the audience count and list keep their last
        // values.
        if (!strUserIDs.isEmpty()) {
            chatUserDataPresenter.getUserData(strUserIDs);
        }
    }

    /**
     * 初始化IJKplayer
     */
    private void initIJKPlayer() {
        // Loads the ijk native libraries before cameraView is given its path and started.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        cameraView.setVideoPath(playUrl);
        cameraView.start();

        // On error the side view is hidden only while it is still attached to a window, and not
        // when framework_err is 200.
        cameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err) {

                if (cameraView.getWindowToken() != null && framework_err != 200) {
                    ToastUtil.showToast("获取摄像头失败");
                    cameraView.setVisibility(View.GONE);
                }

                // Returning true tells the player the error was handled.
                return true;
            }
        });
    }

    /**
     * 开始推流
     */
    private boolean startPublishRtmp() {
        // Becomes false only when the URL check fails; the caller stores it in mVideoPublish.
        boolean result = true;
        String rtmpUrl = pushUrl;
        if (!TextUtils.isEmpty(rtmpUrl) && rtmpUrl.trim().toLowerCase().startsWith("rtmp://")) {
            videoView.setVisibility(View.VISIBLE);
            mLivePushConfig.setCustomModeType(0);

            // Both setPauseImg overloads are applied before setPauseFlag, and the bitmap is
            // cleared again in stopPublishRtmp.
            mLivePushConfig.setPauseImg(300, 10);

            Bitmap bitmap = decodeResource(getResources(), R.drawable.pause_publish);
            mLivePushConfig.setPauseImg(bitmap);

            mLivePushConfig.setPauseFlag(3);

            //自定义重试次数
            mLivePushConfig.setConnectRetryCount(3);
            //自定义重试间隔
            mLivePushConfig.setConnectRetryInterval(3);
            //启用就近接入
            boolean usePrivateChannel = true;
            if(usePrivateChannel)
                mLivePushConfig.enableNearestIP(true);
            else
                mLivePushConfig.enableNearestIP(false);



            // The config is applied and the listener attached before preview and push start, so
            // the first push events reach onPushEvent.
            mLivePusher.setConfig(mLivePushConfig);
            mLivePusher.setPushListener(this);
            // Preview is drawn into videoView, which was just made visible; stopPublishRtmp hides
            // it again.
            mLivePusher.startCameraPreview(videoView);
            mLivePusher.startPusher(rtmpUrl.trim());
            btnPlay.setBackgroundResource(R.drawable.play_pause);
        } else {
            Toast.makeText(getContext().getApplicationContext(), "推流地址不合法，目前支持rtmp推流!", Toast.LENGTH_SHORT).show();
            // With a null, empty or non-rtmp URL nothing is started and only a toast is shown.
            result = false;
        }
        return result;
    }

    /**
     * Reads the resource's own density into a TypedValue and uses it as the target density, so the
     * bitmap is decoded at its source density without scaling to the screen.
     */
    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }

    /*停止推流并恢复推流状态*/
    private void stopPublishRtmp() {
        // The flag is cleared first, so onResume and onStop stop resuming or pausing the pusher.
        mVideoPublish = false;
        mLivePusher.stopCameraPreview(true);
        // The listener is removed before stopPusher, so events raised by the stop itself do not
        // reach onPushEvent.
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();
        mLivePusher.stopScreenCapture();
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }
        // The button is null after unbind when called from onDestroyView; then the config's
        // acceleration setting is not rewritten either.
        if (btnHWEncode != null) {
            mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);
            btnHWEncode.setBackgroundResource(R.drawable.quick);
            btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
        }
        if (btnPlay != null) {
            btnPlay.setBackgroundResource(R.drawable.play_start);
        }
        if (mLivePushConfig != null) {
            // Clears the pause image that startPublishRtmp set.
            mLivePushConfig.setPauseImg(null);
        }
    }

    /**
     * 显示网络状况
     */
    private void showNetBusyTips() {
        // The handler is built once and then reused for every tip.
        if (mNetBusyHandler == null) {
            mNetBusyHandler = new Handler(Looper.getMainLooper());
        }

        // While the tip is showing, further calls do nothing, so one 5 s timer is pending at a
        // time.
        if (!netbusyTv.isShown()) {
            netbusyTv.setVisibility(View.VISIBLE);
            mNetBusyHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Fires on the main looper 5 s after the tip appears; further 1101 events in
                    // that window neither extend nor restart it, because the isShown() check skips
                    // them. After unbind in onDestroyView the view is null and is skipped.
                    if (netbusyTv != null) {
                        netbusyTv.setVisibility(View.GONE);
                    }
                }
            }, 5000);
        }
    }

    /**
     * Applies the quality chosen in resolutionRadioGroup; it is called on every radio change and
     * right before each push starts.
     */
    public void FixOrAdjustBitrate() {
        if (resolutionRadioGroup == null || mLivePushConfig == null || mLivePusher == null)
            return;

        // The checked button is looked up through the activity, and its tag must hold a numeric
        // string that selects the case below.
        RadioButton rb = (RadioButton) getActivity().findViewById(resolutionRadioGroup.getCheckedRadioButtonId());
        // Each case calls setVideoQuality with its own argument set; tags without a case change
        // nothing.
        int mode = Integer.parseInt((String) rb.getTag());
        switch (mode) {
            // Mode 1 is the only one that passes true as the last setVideoQuality argument; it
            // also marks hardware encoding off.
            case 1:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(1, true, true);
                    mHWVideoEncode = false;
                    btnHWEncode.getBackground().setAlpha(100);
                }
                btnBitrate.setBackgroundResource(R.drawable.auto_bitrate);
                break;
            // Mode 2 turns auto bitrate off and fixes the bitrate at 700 on the config, then
            // re-applies the config.
            case 2:
                if (mLivePusher != null) {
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
                    // Mode 3 marks hardware encoding off and dims the button like modes 1 and 2.
                    mLivePusher.setVideoQuality(2, false, false);
                    mHWVideoEncode = false;
                    btnHWEncode.getBackground().setAlpha(100);
                }
                btnBitrate.setBackgroundResource(R.drawable.highdefinition);
                break;
            // Mode 4 is the only mode that brightens the encode button, but it sets the flag only
            // on API level 18 or higher.
            case 4:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(3, false, false);
                    if (Build.VERSION.SDK_INT >= 18) {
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
     * Called with the presenter's result for the ids sent by getUsersIds.
     */
    @Override
    public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
        // The count shown is the size of the returned content list, not the chat room's own member
        // count.
        audienceNum.setText("关注人数："+chatUserDataModel.getContent().size());
        audienceAdapter.notifyDataChange(chatUserDataModel.getContent());
    }

    @Override
    public void getUserDataFail(String error) {
        LLog.d("getUserDataFail",error);
    }
}
