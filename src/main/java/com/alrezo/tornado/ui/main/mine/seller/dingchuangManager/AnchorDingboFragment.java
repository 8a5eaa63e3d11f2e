/*
 * Runs the anchor's live-broadcast screen: it plays the stream at playUrl in cameraView through
 * IjkPlayer, pushes the phone camera over RTMP to pushUrl through TXLivePusher with a preview in
 * videoView, and shows audience users that ChatUserDataPresenter returns. newInstance puts the
 * three addresses into the arguments, onCreate reads them and builds the pusher and its config,
 * and onCreateView inflates the binding, starts playback and wires the buttons. The play button
 * switches between startPublishRtmp and stopPublishRtmp, and mVideoPublish is the shared flag that
 * onResume and onStop check before resuming or pausing the pusher. mLivePushConfig is a single
 * config object that is edited in place and handed back to mLivePusher.setConfig in several
 * places.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.AudienceAdapter;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.databinding.FragmentAnchorDingboBinding;
import com.alrezo.tornado.model.bean.ChatRoomUserModel;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.BeautySettingPannel;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements the beauty-panel listener so panel changes reach onBeautyParamsChange, and
 * ChatUserDataView so the presenter can report through getUserDataSuccess and getUserDataFail.
 */
public class AnchorDingboFragment extends Fragment implements BeautySettingPannel.IOnBeautyParamsChangeListener, ChatUserDataView {

    private static final String TAG = "TAG";

    /**
     * Assigned in onCreateView and set to null in onDestroyView; code that can run later, such as
     * the delayed net-busy runnable, has to check it for null.
     */
    private FragmentAnchorDingboBinding mBinding;


    /**
     * True from onActivityCreated until onDestroyView; push events that arrive outside that window
     * are ignored.
     */
    private boolean isLive;
    private AudienceAdapter audienceAdapter;
    private List<ChatRoomUserModel> datasList;

    private ChatUserDataPresenter chatUserDataPresenter;
    /**
     * Comma-joined member IDs built by getUsersIds, e.g. "a,b,c".
     */
    private String strUserIDs;
    /**
     * Created on the first close click and reused after that, so the same dialog instance is shown
     * each time.
     */
    private TipDialogFragment tipDialogFragment;

    //推流地址
    private String pushUrl;
    //拉流地址
    private String playUrl;
    //聊天室id
    private String chatRoomID;


    private TXLivePushConfig mLivePushConfig;	//TXLivePushConfig是推流的配置项
    private TXLivePusher mLivePusher; // TXLivePusher是推流的主要接口类
    private boolean mFrontCamera = true;
    private boolean mHWVideoEncode = false; //是否采用硬件加速
    private boolean mFlashTurnOn = false; //是否开启闪光灯
    private boolean mTouchFocus = true; //手动聚焦 or 自动聚焦
    /**
     * True only while a push started by startPublishRtmp is running; stopPublishRtmp resets it,
     * and onResume and onStop read it.
     */
    private boolean mVideoPublish; //当前推流状态
    private boolean mHWListConfirmDialogResult = false; //软编提示
    private int mBeautyLevel = 5;
    private int mWhiteningLevel = 3;
    /**
     * Counts net-busy push events; it is only incremented and logged.
     */
    private int mNetBusyCount = 0;
    /**
     * Created lazily on the main looper by showNetBusyTips, so the delayed hide runs on the UI
     * thread.
     */
    private Handler mNetBusyHandler;

    //点击关闭直播按钮
    @OnClick(R.id.iview_close)
    void clickClose() {
        // The dialog is built once with fixed texts; later clicks only show it again.
        if (tipDialogFragment == null) {
            tipDialogFragment = new TipDialogFragment("\u4e00\u5927\u6ce2\u89c2\u4f17\u6b63\u5728\u8d76\u6765\uff0c\u786e\u5b9a\u8981\u5173\u95ed\u76f4\u64ad\uff1f", "", "\u7b49\u7b49\u4ed6\u4eec", "\u6211\u8981\u5173\u95ed");
        }

        tipDialogFragment.show(getFragmentManager(), "tipDialogFragment");
        // The confirm callback finishes the hosting activity, which ends the broadcast through the
        // normal teardown in onStop and onDestroyView.
        tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                //直播结束
                getActivity().finish();
            }
        });

    }

    /**
     * 获取AnchorDingboFragment的实例
     *
     * @return AnchorDingboFragment的实例
     */
    public static AnchorDingboFragment newInstance(String chatRoomID, String pushUrl, String playAddress) {

        // The play address is stored under "playAnchorUrl", and onCreate reads it back into
        // playUrl from that key.
        AnchorDingboFragment fragment = new AnchorDingboFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chatRoomID", chatRoomID);
        bundle.putString("pushUrl", pushUrl);
        bundle.putString("playAnchorUrl", playAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three addresses stay null, and startPublishRtmp then rejects the
        // empty push address.
        if (getArguments() != null) {
            chatRoomID = getArguments().getString("chatRoomID");
            pushUrl = getArguments().getString("pushUrl");
            playUrl = getArguments().getString("playAnchorUrl");
        }
        // The pusher and its config exist before onCreateView, so the button listeners and
        // initIJKPlayer can rely on them being non-null.
        mLivePusher = new TXLivePusher(getContext());
        mLivePushConfig = new TXLivePushConfig();
        mLivePusher.setConfig(mLivePushConfig);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentAnchorDingboBinding.inflate(inflater, container, false);
        // Must run after mBinding is assigned, because initIJKPlayer sets up cameraView through
        // the binding, and it uses playUrl read in onCreate.
        initIJKPlayer();
        mBinding.videoView.disableLog(true);
        mBinding.iviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClose();
            }
        });
        // Every new view starts in the not-publishing state, so the first play click starts the
        // push.
        mVideoPublish = false;
        mBinding.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button starts or stops the push; the bitrate is applied from the
                // selected resolution before each start.
                if (mVideoPublish) {
                    stopPublishRtmp();
                } else {
                    //按所选清晰度调整码率
                    FixOrAdjustBitrate();
                    //启动视频推流
                    mVideoPublish = startPublishRtmp();
                }
            }
        });

        //点击切换摄像头
        mBinding.btnCameraChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While pushing, the camera is switched live; otherwise the choice is only stored
                // in the config and takes effect when the next push starts and setConfig is
                // called.
                mFrontCamera = !mFrontCamera;
                //如果已经开始了直播，则直接切换摄像头
                if (mLivePusher.isPushing()) {
                    mLivePusher.switchCamera();
                } else {
                    mLivePushConfig.setFrontCamera(mFrontCamera);
                }
                mBinding.btnCameraChange.setBackgroundResource(mFrontCamera ? R.drawable.camera_change : R.drawable.camera_change2);
            }
        });

        //点击是否硬编
        mBinding.btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
        // Button alpha shows the encoder mode: 255 for hardware encoding, 100 for software
        // encoding.
        mBinding.btnHWEncode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous state is kept so the config and toast change only when the mode
                // really flips; e.g. turning it on below API 18 resets it to false, bEnable equals
                // the new value, and nothing else happens.
                boolean bEnable = mHWVideoEncode;
                mHWVideoEncode = !mHWVideoEncode;
                mBinding.btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
                //Android API 需要18以上才能使用硬编
                if (mHWVideoEncode && mLivePushConfig != null && Build.VERSION.SDK_INT < 18) {
                    Toast.makeText(getContext().getApplicationContext(), "\u786c\u4ef6\u52a0\u901f\u5931\u8d25\uff0c\u5f53\u524d\u624b\u673aAPI\u7ea7\u522b\u8fc7\u4f4e\uff08\u6700\u4f4e18\uff09", Toast.LENGTH_SHORT).show();
                    mHWVideoEncode = false;
                }
                //状态确实发生变化时才更新编码方式：1 硬编，0 软编
                if (bEnable != mHWVideoEncode) {
                    mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);
                    if (!mHWVideoEncode) {
                        Toast.makeText(getContext().getApplicationContext(), "\u53d6\u6d88\u786c\u4ef6\u52a0\u901f", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext().getApplicationContext(), "\u5f00\u542f\u786c\u4ef6\u52a0\u901f", Toast.LENGTH_SHORT).show();
                    }
                }
                // The config is pushed to the pusher on every click, even when the mode did not
                // change.
                if (mLivePusher != null){
                    mLivePusher.setConfig(mLivePushConfig);
                }
            }
        });

        //设置码率按钮
        mBinding.btnBitrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the resolution panel between shown and hidden.
                mBinding.layoutBitrate.setVisibility(mBinding.layoutBitrate.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
            }
        });
        // Any resolution choice applies the matching quality at once and hides the panel again.
        mBinding.resolutionRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //按所选清晰度调整码率
                FixOrAdjustBitrate();
                mBinding.layoutBitrate.setVisibility(View.GONE);
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Enables push-event handling from here until onDestroyView clears it.
        isLive = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rcviewAudience.setLayoutManager(layoutManager);
        audienceAdapter = new AudienceAdapter();
        mBinding.rcviewAudience.setAdapter(audienceAdapter);

        // The presenter calls back into this fragment and is detached in onDestroyView.
        chatUserDataPresenter = new ChatUserDataPresenter(this);
        datasList = new ArrayList<>();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts the playback that onStop halted with stopPlayback.
        mBinding.cameraView.start();
        if (mBinding.videoView != null) {
            mBinding.videoView.onResume();
        }

        // Resumes only a push that was running when the fragment stopped.
        if (mVideoPublish && mLivePusher != null) {
            mLivePusher.resumePusher();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the pusher instead of stopping it, so mVideoPublish stays true and onResume can
        // resume it.
        if (mVideoPublish && mLivePusher != null) {
            mLivePusher.pausePusher();
        }
        if (mBinding.videoView != null) {
            mBinding.videoView.onPause();
        }
        mBinding.cameraView.stopPlayback();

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
        isLive = false;
        // Order matters: isLive is cleared first so late push events are dropped, and
        // stopPublishRtmp runs before mBinding is set to null because it touches the views.
        chatUserDataPresenter.detachPresenter();
        stopPublishRtmp();
        if (mBinding.videoView != null) {
            LLog.d("videoViewvideoView", "videoView");
            mBinding.videoView.onDestroy();
        }
        mBinding = null;
    }

    @Override
    public void closeBeautyView() {
    }

    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key) {
        // Each key updates one pusher setting from the matching field of params; any key not
        // listed, such as 1 or 2, is ignored here.
        switch (key) {
            case 0:
                if (mLivePusher != null) {		//曝光
                    mLivePusher.setExposureCompensation(params.mExposure);
                }
                break;
            case 3:
                if (mLivePusher != null) {		//美型-脸型
                    mLivePusher.setFaceSlimLevel(params.mFaceSlimLevel);
                }
                break;
            case 4:
                if (mLivePusher != null) {		//美型-大眼
                    mLivePusher.setEyeScaleLevel(params.mBigEyeLevel);
                }
                break;
            case 5:
                if (mLivePusher != null) {  //滤镜
                    mLivePusher.setFilter(params.mFilterBmp);
                }
                break;
            case 6:
                if (mLivePusher != null) {  //动效
                    mLivePusher.setMotionTmpl(params.mMotionTmplPath);
                }
                break;
            case 7:
                if (mLivePusher != null) {  //绿幕
                    mLivePusher.setGreenScreenFile(params.mGreenFile);
                }
                break;
            default:
                break;
        }
    }

    private void joinChatroom() {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }


    /**
     * 根据成员ID获取成员用户信息
     *
     * @param groupMembers 成员ID
     */
    private void getUsersIds(List<String> groupMembers) {
        // Joins the IDs with commas, e.g. ["a","b","c"] gives "a,b,c"; an empty list leaves an
        // empty string and returns without a request.
        strUserIDs = "";
        for (String s : groupMembers) {
            if (strUserIDs.isEmpty()) {
                strUserIDs = s;
            } else {
                strUserIDs = strUserIDs + ',' + s;
            }
        }
        LLog.e("\u6210\u5458ID", strUserIDs);
        if (strUserIDs.isEmpty()) {
            return;
        }

        chatUserDataPresenter.getUserData(strUserIDs);
    }


    /**
     * initIJKPlayer 初始化IJKPlayer配置
     */
    private void initIJKPlayer() {

        // init player
        IjkMediaPlayer.loadLibrariesOnce(null);
        // Playback of playUrl starts as soon as the view is created, before any push.
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        mBinding.cameraView.setVideoPath(playUrl);
        mBinding.cameraView.start();
        mBinding.cameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                // Errors are handled only while the view is attached to a window; code 200 is
                // skipped, and any other code shows a toast and hides the player.
                if (mBinding.cameraView.getWindowToken() != null) {
                    if (what != 200){
                        ToastUtil.showToast("\u83b7\u53d6\u6444\u50cf\u5934\u5931\u8d25");
                        mBinding.cameraView.setVisibility(View.GONE);
                    }
                }
                // Returning true marks the error as handled by this listener.
                return true;
            }
        });
    }


    /**
     * startPublishRtmp 开始推流的方法
     * return true 开始推流请求发送
     */
    private boolean startPublishRtmp() {


        String rtmpUrl = this.pushUrl;
        if (TextUtils.isEmpty(rtmpUrl) || (!rtmpUrl.trim().toLowerCase().startsWith("rtmp://"))) {
            Toast.makeText(getContext().getApplicationContext(), "\u63a8\u6d41\u5730\u5740\u4e0d\u5408\u6cd5\uff0c\u76ee\u524d\u652f\u6301rtmp\u63a8\u6d41!", Toast.LENGTH_SHORT).show();
            return false;
        }

        mBinding.videoView.setVisibility(View.VISIBLE);

        // The pause settings and a pause image decoded at its own density are set before
        // setConfig, together with three connect retries at an interval of 3.
        mLivePushConfig.setCustomModeType(0);
        mLivePushConfig.setPauseImg(300, 10);
        Bitmap bitmap = decodeResource(this.getResources(), R.drawable.pause_publish);
        mLivePushConfig.setPauseImg(bitmap);
        mLivePushConfig.setPauseFlag(3);
        mLivePushConfig.setConnectRetryCount(3);
        mLivePushConfig.setConnectRetryInterval(3);

        mLivePushConfig.enableNearestIP(true);
        mLivePusher.setConfig(mLivePushConfig);

        // Every event is handled only while isLive is true, so events after onDestroyView do
        // nothing.
        mLivePusher.setPushListener(new ITXLivePushListener() {

            @Override
            public void onPushEvent(int event, Bundle param) {
                if (isLive) {
                    String msg = param.getString("EVT_MSG");
                    if (mLivePusher != null) {
                        mLivePusher.onLogRecord("[event:" + event + "]" + msg + "\n");
                        LLog.d("onLogRecord", "[event:" + event + "]" + msg + "\n");
                    }
                    //错误还是要明确的报一下
                    if (event < 0) {
                        Toast.makeText(getContext().getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                        LLog.d("\u9519\u8bef\u8fd8\u662f\u8981\u660e\u786e\u7684\u62a5\u4e00\u4e0b", param.getString("EVT_MSG") + "");
                        // Among the negative events in this block, only -1301 stops the push;
                        // -1307, -1308 and -1309 below stop it as well.
                        if (event == -1301) {
                            stopPublishRtmp();
                        }
                    }

                    if (event == -1307) {
                        //网络断连
                        stopPublishRtmp();
                    } else if (event == 1103) {
                        // Event 1103 makes the pusher fall back to software encoding, and the
                        // button and mHWVideoEncode are updated to match.
                        Toast.makeText(getContext().getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                        //切换编码器为软编码
                        mLivePushConfig.setHardwareAcceleration(0);
                        mBinding.btnHWEncode.setBackgroundResource(R.drawable.quick2);
                        mLivePusher.setConfig(mLivePushConfig);
                        mHWVideoEncode = false;
                    } else if (event == -1309) {
                        //结束连接
                        stopPublishRtmp();
                    } else if (event == -1308) {
                        //结束连接
                        stopPublishRtmp();
                    } else if (event == 1005) {
                        Log.d(TAG, "change resolution to " + param.getInt("EVT_PARAM2") + ", bitrate to" + param.getInt("EVT_PARAM1"));
                    } else if (event == 1006) {
                        Log.d(TAG, "change bitrate to" + param.getInt("EVT_PARAM1"));
                    } else if (event == 1101) {
                        // Each 1101 event increases the count and asks for the tip, which shows
                        // only if it is not already visible.
                        mNetBusyCount++;
                        Log.d(TAG, "net busy. count=" + mNetBusyCount);
                        showNetBusyTips();
                    } else if (event == 1008) {
                        // Brings mHWVideoEncode in line with the encoder type the pusher reports;
                        // 1 means hardware, the same 1/0 convention used for
                        // setHardwareAcceleration.
                        int encType = param.getInt("EVT_PARAM1");
                        mHWVideoEncode = (encType == 1);
                        mBinding.btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
                    }
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });


        //开启视频采集预览
        mLivePusher.startCameraPreview(mBinding.videoView);


        // The trimmed address is pushed; returning true means the request was sent, not that the
        // connection succeeded.
        mLivePusher.startPusher(rtmpUrl.trim());
        mBinding.btnPlay.setBackgroundResource(R.drawable.play_pause);

        return true;
    }

    private Bitmap decodeResource(Resources resources, int id) {
        // Reads the drawable's own density into value and uses it as the target density, so
        // BitmapFactory decodes the image at its source density rather than scaling it for the
        // screen.
        TypedValue value = new TypedValue();
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }

    private void showNetBusyTips() {
        if (mNetBusyHandler == null)
            mNetBusyHandler = new Handler(Looper.getMainLooper());
        // The tip is shown for 5000 ms; events that arrive while it is visible neither extend nor
        // restart that time.
        if (!mBinding.netbusyTv.isShown()) {
            mBinding.netbusyTv.setVisibility(View.VISIBLE);
            mNetBusyHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mBinding != null) {
                        mBinding.netbusyTv.setVisibility(View.GONE);
                    }
                }
            }, 5000);
        }
    }

    //按所选清晰度设置推流画质和码率
    public void FixOrAdjustBitrate() {
        // The tag of the checked radio button, parsed as an int, selects the quality; e.g. tag "2"
        // sets quality 1, turns auto-adjust off and fixes the bitrate at 700; a tag outside 1–4
        // changes nothing, and a tag that is not a number throws.
        if (mBinding.resolutionRadioGroup != null && mLivePushConfig != null && mLivePusher != null) {
            RadioButton radioButton = (RadioButton) getActivity().findViewById(mBinding.resolutionRadioGroup.getCheckedRadioButtonId());
            int selected = Integer.parseInt((String) radioButton.getTag());
            switch (selected) {
                case 1://自适应码率
                    if (mLivePusher != null) {
                        mLivePusher.setVideoQuality(1, true, true);
                        mHWVideoEncode = false;
                        mBinding.btnHWEncode.getBackground().setAlpha(100);
                    }
                    mBinding.btnBitrate.setBackgroundResource(R.drawable.auto_bitrate);
                    break;
                case 2://流畅
                    if (mLivePusher != null) {
                        mLivePusher.setVideoQuality(1, true, false);
                        mLivePushConfig.setAutoAdjustBitrate(false);
                        mLivePushConfig.setVideoBitrate(700);
                        mLivePusher.setConfig(mLivePushConfig);
                        mHWVideoEncode = false;
                        mBinding.btnHWEncode.getBackground().setAlpha(100);
                    }
                    mBinding.btnBitrate.setBackgroundResource(R.drawable.standarddefinition);
                    break;
                case 3://中等
                    if (mLivePusher != null) {
                        mLivePusher.setVideoQuality(2, false, false);
                        mHWVideoEncode = false;
                        mBinding.btnHWEncode.getBackground().setAlpha(100);
                    }
                    mBinding.btnBitrate.setBackgroundResource(R.drawable.highdefinition);
                    break;
                case 4://高清
                    if (mLivePusher != null) {
                        mLivePusher.setVideoQuality(3, false, false);
                        if (Build.VERSION.SDK_INT >= 18) {
                            mHWVideoEncode = true;
                        }
                        mBinding.btnHWEncode.getBackground().setAlpha(255);
                    }
                    mBinding.btnBitrate.setBackgroundResource(R.drawable.highdefinition);
                    break;
            }
        }
    }

    /**
     * stopPublishRtmp 停止推流
     */
    private void stopPublishRtmp() {
        // The flag is cleared first, and the listener is removed before stopPusher, so events from
        // the stopping pusher no longer reach this fragment.
        mVideoPublish = false;
        mLivePusher.stopCameraPreview(true);
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();
        mLivePusher.stopScreenCapture();
        if(mBinding.videoView != null){
            mBinding.videoView.setVisibility(View.GONE);
        }
        if (mBinding.btnHWEncode != null) {
            // Stores the current encoder choice in the config for the next start and resets the
            // button look.
            mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);
            mBinding.btnHWEncode.setBackgroundResource(R.drawable.quick);
            mBinding.btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
        }
        if(mBinding.btnPlay != null) {
            mBinding.btnPlay.setBackgroundResource(R.drawable.play_start);
        }
        if (mLivePushConfig != null){
            // Clears the pause image that startPublishRtmp set on the config.
            mLivePushConfig.setPauseImg(null);
        }
    }

    @Override
    public void getUserDataSuccess(ChatUserDataModel data) {
        // The follower count shown is the size of the returned content list, and the adapter gets
        // the same list.
        mBinding.audienceNum.setText("\u5173\u6ce8\u4eba\u6570\uff1a" + data.getContent().size());
        audienceAdapter.notifyDataChange(data.getContent());
    }

    @Override
    public void getUserDataFail(String err) {
        // Failures are only logged; the list and count keep their previous values.
        LLog.d("getUserDataFail", err);
    }
}
