/*
 * Runs the anchor's side of a live course broadcast. It holds code to push the phone camera over
 * RTMP with the Tencent live pusher, and it plays one of the course's FLV camera streams in a
 * smaller box that can toggle to full width. setData supplies the push URL, chat room and stream
 * list; it must run after the view exists because it writes to the binding and starts the player.
 * The beauty, encoder and bitrate controls all edit the shared mLivePushConfig and hand it back to
 * mLivePusher through setConfig. onDestroyView clears the handlers, stops the pusher and the
 * player, then drops the binding.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager.aduAnchorLiving;

import android.Manifest;
import android.content.Context;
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.AudienceAdapter;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.databinding.FragmentLiveBinding;
import com.alrezo.tornado.model.bean.ChatRoomUserModel;
import com.alrezo.tornado.model.bean.CoursesModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.utils.AnimationUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.BeautySettingPannel;
import com.alrezo.tornado.view.GestureLinearlayout;
import com.alrezo.tornado.view.VDHLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class EduLiveFragment extends BaseFragment implements BeautySettingPannel.IOnBeautyParamsChangeListener, ChatUserDataView, GestureLinearlayout.GestureEventListener {
    /**
     * currentCameraFlv is the stream URL now loaded in cameraView, and the player's error listener
     * reloads it.
     */
    private String liveName, chatRoomID, strUserIDs, pushUrl, currentCameraFlv;
    /**
     * isHadSend_CMD_ACTION_START_LIVE_DINGCHUANG flips to true on the first push event 1003 and
     * never back. isLive goes false in onDestroyView so that late push events are ignored.
     */
    private boolean isLive, isHadSend_CMD_ACTION_START_LIVE_DINGCHUANG;
    private View view;
    private List<ChatRoomUserModel> datasList;
    /**
     * Accumulates every user returned by the presenter. Its size is the audience count shown on
     * screen.
     */
    private List<ChatUserDataContentModel> audienceList = new ArrayList<>();
    private FragmentLiveBinding mBinding;
    private AudienceAdapter audienceAdapter;
    private ChatUserDataPresenter chatUserDataPresenter;
    private AnimationUtil animationUtil;
    /**
     * Runs on the main thread. handleMessage only acts on DIANZAN_ACTION, which spawns a floating
     * heart. Calls to removeCallbacksAndMessages(null) on this handler also drop any queued heart
     * messages.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DIANZAN_ACTION:
                    showDianzan();
                    break;
            }
        }
    };
    /**
     * These are constant ints, so they can serve as switch labels in the handler above even though
     * they are declared after it.
     */
    public final int DIANZAN_ACTION = 300;
    public final int FULLSCREENCAMERA_TIME = 250;
    /**
     * Delay in milliseconds before TOP_BOTTOM_VIEW_ACTION is sent by refreshTime.
     */
    public final int TOP_BOTTOM_VIEW_TIME = 4000;
    public final int TOP_BOTTOM_VIEW_ACTION = 200;
    private boolean isShow = true;
    private boolean isfullCamera = false;

    private boolean mFrontCamera = true;   // 是否开始使用前置摄像头
    private boolean mHWVideoEncode = false; // 是否使用硬件编码，默认软编
    private boolean mFlashTurnOn = false; // 是否开启闪光灯
    private TXLivePusher mLivePusher;
    private TXLivePushConfig mLivePushConfig;

    private boolean mTouchFocus = true; // 是否手动点击聚焦
    private boolean mHWListConfirmDialogResult = false;
    /**
     * The current beauty, whitening and ruddy levels. setBeautyFilter always takes all three, so
     * each is kept here and resent whenever any one of them changes.
     */
    private int mBeautyLevel = 5, mWhiteningLevel = 3, mRuddyLevel = 2, mBeautyStyle = 0;
    /**
     * Counts push event 1101 over the fragment's life. It is only logged and never reset.
     */
    private int mNetBusyCount = 0;
    //播放列表
    private List<String> playUrlList = new ArrayList<>();
    /**
     * Can go negative when the left arrow is pressed, and the arrows take Math.abs of it before
     * indexing.
     */
    private int currentCameraPosition = 0;
    private int cameraNum;
    private boolean mVideoPublish;
    private int fixedWith_camera;
    private int fixedheight_camera;
    /**
     * Created on the first network-busy hint and cleared in onDestroyView so a pending hide does
     * not run after teardown.
     */
    private Handler mNetBusyHandler;
    private static final String TAG = "TAG_onPushEvent";
    private void initClick() {
        // The modulo keeps the index within the list size while keeping its sign, and Math.abs
        // turns it into a valid index. For example, with three URLs, pressing left from 0 gives
        // -1, which plays index 1 and shows "2号"; pressing again gives -2, which plays index 2.
        mBinding.iviewLeftArrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentCameraPosition --;
                currentCameraPosition=currentCameraPosition%playUrlList.size();
                currentCameraFlv=playUrlList.get(Math.abs(currentCameraPosition));
                mBinding.cameraView.setVideoPath(currentCameraFlv);
                mBinding.cameraView.start();
                mBinding.txtDingchuangNumTip.setText(Math.abs((currentCameraPosition))+1+"号");
                animationUtil.alpha_0_1_0(mBinding.txtDingchuangNumTip,2000);
            }
        });
        // With three URLs, pressing right walks 0, 1, 2 and then back to 0 because 3 % 3 is 0. The
        // tip label shows the one-based number and fades in and out over 2000 ms.
        mBinding.iviewRightArrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentCameraPosition ++;
                currentCameraPosition=currentCameraPosition%playUrlList.size();
                currentCameraFlv=playUrlList.get(Math.abs(currentCameraPosition));
                mBinding.cameraView.setVideoPath(currentCameraFlv);
                mBinding.cameraView.start();
                mBinding.txtDingchuangNumTip.setText(Math.abs((currentCameraPosition))+1+"号");
                animationUtil.alpha_0_1_0(mBinding.txtDingchuangNumTip,2000);
            }
        });
        mBinding.iviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog instance lives on the hosting EduAnchorLivingActivity, so it is
                // created once and reused across clicks. The cast assumes that activity is the
                // host. Confirming the dialog finishes the activity, which ends the session.
                if (((EduAnchorLivingActivity)getActivity()).tipDialogFragment==null){
                    ((EduAnchorLivingActivity)getActivity()).tipDialogFragment=new TipDialogFragment("一大波观众正在赶来，确定要关闭直播？","","等等他们","我要关闭");
                }
                ((EduAnchorLivingActivity)getActivity()).tipDialogFragment.show(getFragmentManager(),"tipDialogFragment");
                ((EduAnchorLivingActivity)getActivity()).tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                    @Override
                    public void sureClick() {
                        getActivity().finish();
                    }
                });
            }
        });
    }

    /**
     * 返回按压事件
     *
     * @see GestureLinearlayout.GestureEventListener#clickEvent()
     */
    @Override
    public void clickEvent() {
        // Clearing the handler first cancels any pending delayed hide from refreshTime before the
        // action is sent immediately.
        ScreenUtils.hideSoftInput(getActivity());
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);
        mBinding.layoutFaceBeauty.setVisibility(View.GONE);
    }

    /**
     * 点击摄像头界面
     */
    private void clickCameraView() {
        // A tap on the draggable camera box toggles it between its small size and full width.
        mBinding.vdhlayoutCamera.setClickLisenter(new VDHLayout.ClickLisenter() {
            @Override
            public void click() {
                ToastUtil.showToastDebug("clickCamera");
                fullscreenCamera();
            }
        });
    }

    /**
     * 设置顶部和底部视图消失时间
     */
    private void refreshTime() {
        // Restarts the 4000 ms countdown. Removing everything first ensures only one delayed
        // TOP_BOTTOM_VIEW_ACTION is pending at a time.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, TOP_BOTTOM_VIEW_TIME);
    }

    /**
     * A null model is ignored. Otherwise every getter in the chain must return non-null and
     * mBinding must already be inflated. The arrow layout appears only when there are at least two
     * stream URLs, and playback always starts from the first URL.
     */
    public void setData(CoursesModel coursesModel) {
        if (coursesModel != null) {
            liveName = coursesModel.getContent().getCourse().getCourseName();
            chatRoomID = coursesModel.getContent().getCourse().getChatRoomID();
            pushUrl=coursesModel.getContent().getCourse().getMobilePushRTMP();
            playUrlList=coursesModel.getContent().getCourse().getMerchantFlvUrl();
            mBinding.txtLiveName.setText(liveName);
            cameraNum=playUrlList.size();
            if (cameraNum>1){
                mBinding.centerLayout.setVisibility(View.VISIBLE);
            }
            initIJKPlayer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pusher and its config are created before any view exists, so onResume and onStop can
        // always call into them. The same config object is shared by every control below.
        mLivePusher = new TXLivePusher(getContext());
        mLivePushConfig = new TXLivePushConfig();
        // 设置推流配置
        mLivePusher.setConfig(mLivePushConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fragment registers with EventBus here and unregisters in onDestroyView, pairing the
        // two with the view's lifetime.
        mBinding = FragmentLiveBinding.inflate(inflater, container, false);
        EventBus.getDefault().register(this);
        clickCameraView();
        animationUtil = new AnimationUtil();
        initView();
        mBinding.anchorView.disableLog(true);
        // mVideoPublish is set false here and in stopPublishRtmp, and nothing in this class sets
        // it true.
        mVideoPublish=false;
        mBinding.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests camera and microphone together. When the request is subscribed, a
                // rationale dialog is added for this fragment with the value 7.
                new RxPermissions(getActivity()).requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(EduLiveFragment.this, 7);
                    }
                }).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                    }
                });
            }
        });
        mBinding.btnCameraChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While pushing, the pusher flips the live camera directly. Otherwise the choice
                // is only stored in the config for the next start. The button art follows
                // mFrontCamera either way.
                mFrontCamera = !mFrontCamera;
                if (mLivePusher.isPushing()) {
                    mLivePusher.switchCamera();
                } else {
                    mLivePushConfig.setFrontCamera(mFrontCamera);
                }
                mBinding.btnCameraChange.setBackgroundResource(mFrontCamera ? R.drawable.camera_change : R.drawable.camera_change2);
            }
        });
        mBinding.layoutFaceBeauty.setBeautyParamsChangeListener(this);

        mBinding.btnFaceBeauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visibility of 0 is View.VISIBLE, so each tap toggles the beauty panel between
                // shown and gone.
                mBinding.layoutFaceBeauty.setVisibility(0 == mBinding.layoutFaceBeauty.getVisibility() ? View.GONE : View.VISIBLE);
            }
        });
        // Background alpha acts as the on or off indicator: 255 means hardware encoding is on and
        // 100 means it is off.
        mBinding.btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
        mBinding.btnHWEncode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bChecked keeps the old value so that a toggle undone by the API check below does
                // not reconfigure the encoder or show a toast.
                boolean bChecked = mHWVideoEncode;
                mHWVideoEncode = !mHWVideoEncode;
                mBinding.btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
                // Hardware encoding needs API 18 (JELLY_BEAN_MR2). Below that, the toggle is
                // reverted right after being set, although the button alpha already shows it as
                // on.
                if (mHWVideoEncode && mLivePushConfig != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)) {
                    Toast.makeText(getContext().getApplicationContext(), "硬件加速失败，当前手机API级别过低（最低18）", Toast.LENGTH_SHORT).show();
                    mHWVideoEncode = false;
                }

                if (bChecked != mHWVideoEncode) {
                    // 1 为硬件编码，0 为软件编码
                    mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);
                    if (!mHWVideoEncode) {
                        Toast.makeText(getContext().getApplicationContext(), "取消硬件加速", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext().getApplicationContext(), "开启硬件加速", Toast.LENGTH_SHORT).show();
                    }
                }

                // The config is pushed back to the pusher on every tap, even when the acceleration
                // setting did not change.
                if (mLivePusher != null) {
                    mLivePusher.setConfig(mLivePushConfig);
                }
            }
        });
        mBinding.btnBitrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.layoutBitrate.setVisibility(0 == mBinding.layoutBitrate.getVisibility() ? View.GONE : View.VISIBLE);
            }
        });
        // Any new radio selection reapplies the quality preset right away and closes the bitrate
        // panel.
        mBinding.resolutionRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FixOrAdjustBitrate();
                mBinding.layoutBitrate.setVisibility(View.GONE);
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the session live so that push events are handled until onDestroyView clears the
        // flag.
        isLive = true;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rcviewAudience.setLayoutManager(linearLayoutManager);
        audienceAdapter = new AudienceAdapter();
        mBinding.rcviewAudience.setAdapter(audienceAdapter);
        chatUserDataPresenter = new ChatUserDataPresenter(this);
        // datasList is only initialised here and not read by any code in this class.
        datasList = new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBinding.anchorView.onPause();
        mLivePusher.pausePusher();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.anchorView.onResume();
        mLivePusher.resumePusher();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown order matters. Handlers are cleared first so no queued UI work touches views,
        // and isLive goes false before the pusher stops. stopPublishRtmp still needs mBinding, so
        // the binding is nulled only after the preview and the player are shut down.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (mNetBusyHandler != null){
            mNetBusyHandler.removeCallbacksAndMessages(null);
        }
        isLive = false;
        chatUserDataPresenter.detachPresenter();
        stopPublishRtmp();
        if (mBinding.anchorView!=null){
            LLog.d("videoViewvideoView","videoView");
            mBinding.anchorView.onDestroy();
        }
        mBinding.cameraView.stopPlayback();
        mBinding=null;
    }

    @Override
    public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
        // Responses are appended rather than replacing earlier ones, so a second response for the
        // same users raises the count again.
        audienceList.addAll(chatUserDataModel.getContent());
        mBinding.txtAudienceNum.setText("关注人数：" + audienceList.size());
        audienceAdapter.notifyDataChange(audienceList);
    }

    @Override
    public void getUserDataFail(String msg) {

    }

    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key) {
        // Keys 1 and 2 only update one stored level, then resend the full triple with
        // mBeautyStyle. Keys outside 0 to 7 are ignored. Each branch skips the call if the pusher
        // was never created.
        switch (key) {
            case 0: // 曝光
                if (null != mLivePusher) {
                    mLivePusher.setExposureCompensation(params.mExposure);
                }
                break;
            case 1: // 美颜
                mBeautyLevel = params.mBeautyLevel;
                if (null != mLivePusher) {
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 2: // 美白
                mWhiteningLevel = params.mWhiteLevel;
                if (null != mLivePusher) {
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 3: // 瘦脸
                if (null != mLivePusher) {
                    mLivePusher.setFaceSlimLevel(params.mFaceSlimLevel);
                }
                break;
            case 4: // 大眼
                if (null != mLivePusher) {
                    mLivePusher.setEyeScaleLevel(params.mBigEyeLevel);
                }
                break;

            case 5: // 滤镜
                if (null != mLivePusher) {
                    mLivePusher.setFilter(params.mFilterBmp);
                }
                break;
            case 6: // 动效
                if (null != mLivePusher) {
                    mLivePusher.setMotionTmpl(params.mMotionTmplPath);
                }
                break;
            case 7: // 绿幕
                if (null != mLivePusher) {
                    mLivePusher.setGreenScreenFile(params.mGreenFile);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void closeBeautyView() {
        mBinding.layoutFaceBeauty.setVisibility(View.GONE);
    }

    @Subscribe
    public void JoinRoomCallback(FirstEvent firstEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void memberChange(FirstEvent firstEvent) {

    }

    /**
     * Sizes the camera box to half the screen width with a 4:3 aspect ratio. On a 1080 px wide
     * screen it is 540 by 405, since 540 * 3 / 4 = 405 in integer math. The top info bar gets the
     * same 540 width.
     */
    private void initView() {
        initClick();
        mBinding.llayoutGesture.setGestureEventListener(this);
        int realWith = ScreenUtils.getWidth(getActivity());
        ViewGroup.LayoutParams layoutParams = mBinding.rlayoutCamera.getLayoutParams();
        layoutParams.width = realWith / 2;
        layoutParams.height = realWith / 2 * 3 / 4;
        mBinding.rlayoutCamera.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) mBinding.llayoutTopInfos.getLayoutParams();
        linearLayoutParams.width = realWith / 2;
        mBinding.llayoutTopInfos.setLayoutParams(linearLayoutParams);

        // Runs 200 ms later so the chat record layout has been measured and getHeight is non-zero.
        // The top margin is the screen height minus that height and the status bar height, which
        // places the layout against the bottom edge.
        mBinding.llayoutChatrecord.postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.llayoutChatrecord.getLayoutParams();
                layoutParams.topMargin = ScreenUtils.getHeight(getContext()) - (mBinding.llayoutChatrecord.getHeight() + ScreenUtils.getStatusBarHeight(getContext()));
            }
        }, 200);

    }

    public void getChatRoomMembers() {
        new Thread() {
            @Override
            public void run() {
            }
        }.start();
    }

    public void showDianzan() {
        // The heart animation starts from the current on-screen position of the like icon, read
        // each time in case it has moved.
        mBinding.heartAi.originx = mBinding.iviewDianZan.getX();
        mBinding.heartAi.originy = mBinding.iviewDianZan.getY();
        mBinding.heartAi.addHeart();
    }

    /**
     * Joins the IDs with commas, for example ["a", "b", "c"] becomes "a,b,c". The first ID is
     * assigned without a leading comma. An empty list leaves the string empty and skips the
     * presenter request.
     */
    private void getUsersIds(List<String> accounts) {
        strUserIDs = "";
        for (String userId : accounts
        ) {
            if (strUserIDs.isEmpty()) {
                strUserIDs = userId;
            } else {
                strUserIDs = strUserIDs + "," + userId;
            }
        }
        LLog.e("成员ID", strUserIDs);
        if (strUserIDs.isEmpty()) {
            return;
        }
        chatUserDataPresenter.getUserData(strUserIDs);
    }

    /**
     * Toggles between two sizes, both kept at 4:3. The small size is half the screen width: on a
     * 1080 px screen, 540 by 405, with those values also stored in fixedWith_camera and
     * fixedheight_camera. The full size is the whole width, 1080 by 810, and only the expansion
     * runs the 250 ms layout animation.
     */
    public void fullscreenCamera() {
        if (isfullCamera) {
            isfullCamera = false;
            ViewGroup.LayoutParams layoutParams = mBinding.rlayoutCamera.getLayoutParams();
            fixedWith_camera = ScreenUtils.getWidth(getContext()) / 2;
            fixedheight_camera = fixedWith_camera * 3 / 4;
            layoutParams.width = fixedWith_camera;
            layoutParams.height = fixedheight_camera;
            mBinding.rlayoutCamera.setLayoutParams(layoutParams);
        } else {
            isfullCamera = true;
            ViewGroup.LayoutParams layoutParams = mBinding.rlayoutCamera.getLayoutParams();
            layoutParams.width = ScreenUtils.getWidth(getActivity());
            layoutParams.height = ScreenUtils.getWidth(getActivity()) * 3 / 4;
            mBinding.rlayoutCamera.setLayoutParams(layoutParams);
            mBinding.rlayoutCamera.setLayoutAnimation(animationUtil.getAnimationController4(FULLSCREENCAMERA_TIME));
        }
    }

    /**
     * Does nothing when there are no URLs. Otherwise it starts the first stream and installs a
     * listener that reloads the current stream after errors.
     */
    private void initIJKPlayer(){
        if (playUrlList.size()>0){
            currentCameraFlv=playUrlList.get(0);
            mBinding.cameraView.setVideoPath(currentCameraFlv);
            mBinding.cameraView.start();
            mBinding.cameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                    // A null view or a missing window token means the player is no longer
                    // attached, so the reload is skipped.
                    if (mBinding.cameraView != null && mBinding.cameraView.getWindowToken() != null) {
                        // Error code 200 is the only code that does not trigger a reload. The
                        // listener returns true in every case, so the error is treated as handled.
                        if (what != 200) {
                            mBinding.cameraView.setVideoPath(currentCameraFlv);
                            mBinding.cameraView.start();
                            LLog.d("IMediaPlayerOnError","framework_err:"+what+"\n"+"impl_err:"+extra);
                        }
                        ToastUtil.showToastDebug("获取摄像头失败");
                    }
                    return true;
                }
            });

        }
    }

    /**
     * 开始推流
     *
     * @return 推流地址合法并已开始推流时返回 true
     */
    private boolean startPublishRtmp() {
        String rtmpUrl=pushUrl;
        LLog.d("startPublishRtmp","_"+rtmpUrl);

        if (TextUtils.isEmpty(rtmpUrl) || (!rtmpUrl.trim().toLowerCase().startsWith("rtmp://"))) {
            Toast.makeText(getContext().getApplicationContext(), "推流地址不合法，目前支持rtmp推流!", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The config must be filled in before setConfig and before the preview and push start, or
        // the pusher would run with the old settings.
        mBinding.anchorView.setVisibility(View.VISIBLE);
        mLivePushConfig.setCustomModeType(0);
        mLivePushConfig.setPauseImg(300, 10);
        Bitmap bitmap = decodeResource(getResources(), R.drawable.pause_publish);
        mLivePushConfig.setPauseImg(bitmap);
        mLivePushConfig.setPauseFlag(1);
        // If the connection drops, the pusher retries up to 3 times, 3 apart.
        mLivePushConfig.setConnectRetryCount(3);
        mLivePushConfig.setConnectRetryInterval(3);
        mLivePushConfig.setBeautyFilter(mBeautyLevel, mWhiteningLevel, mRuddyLevel);
        mLivePushConfig.enableNearestIP(true);
        mLivePusher.setConfig(mLivePushConfig);

        mLivePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle param) {
                Log.d(TAG, "event:" + event);
                // Events that arrive after onDestroyView has cleared isLive are dropped before
                // they can touch the views.
                if (!isLive){
                    return;
                }
                if (event == 1003 && !isHadSend_CMD_ACTION_START_LIVE_DINGCHUANG) {
                    isHadSend_CMD_ACTION_START_LIVE_DINGCHUANG = true;
                }
                String eventMsg = param.getString("EVT_MSG");
                if (mLivePusher != null) {
                    mLivePusher.onLogRecord("[event:" + event + "]" + eventMsg + "\n");
                    LLog.d("onLogRecord", "[event:" + event + "]" + eventMsg + "\n");
                }
                // Any negative event is shown to the user as a toast carrying the event's own
                // message. Event -1301 also stops the push here, while -1307, -1308 and -1309 stop
                // it in the chain below.
                if (event < 0) {
                    Toast.makeText(getContext().getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                    LLog.d("错误还是要明确的报一下", param.getString("EVT_MSG") + "");
                    if (event == -1301) {
                        stopPublishRtmp();
                    }
                }
                if (event == -1307) {
                    // 网络断开
                    stopPublishRtmp();
                } else if (event == 1103) {
                    // 硬件编码启动失败，改用软件编码
                    Toast.makeText(getContext().getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                    // Switches the shared config to software encoding and reapplies it so the
                    // running push continues. The button and the flag are updated to match.
                    mLivePushConfig.setHardwareAcceleration(0);
                    mBinding.btnHWEncode.setBackgroundResource(R.drawable.quick2);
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
                    // 网络繁忙
                    ++mNetBusyCount;
                    Log.d(TAG, "net busy. count=" + mNetBusyCount);
                    showNetBusyTips();
                } else if (event == 1008) {
                    //回调当前使用的编码器状态。
                    int hwType = param.getInt("EVT_PARAM1");
                    mHWVideoEncode = hwType == 1;
                    mBinding.btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
                }

            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // The preview must be attached to anchorView before startPusher so the captured frames
        // have a render target.
        mLivePusher.startCameraPreview(mBinding.anchorView);
        mLivePusher.startPusher(rtmpUrl.trim());
        mBinding.btnPlay.setBackgroundResource(R.drawable.play_pause);
        return true;
    }


    /**
     * 停止推流
     */
    private void stopPublishRtmp() {
        LLog.d("stopPublishRtmp", "stopPublishRtmp");
        mVideoPublish = false;
        // The listener is removed before stopPusher so that stopping does not feed further events
        // back into the handler above.
        mLivePusher.stopCameraPreview(true);
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();
        mLivePusher.stopScreenCapture();

        if (mBinding.anchorView!=null){
            mBinding.anchorView.setVisibility(View.GONE);
        }
        // Writes the current mHWVideoEncode back into the config so the next start uses it. The
        // button is reset to its default art with the alpha showing that flag.
        if (mBinding.btnHWEncode!=null){
            mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);
            mBinding.btnHWEncode.setBackgroundResource(R.drawable.quick);
            mBinding.btnHWEncode.getBackground().setAlpha(mHWVideoEncode ? 255 : 100);
        }
        if (mBinding.btnPlay!=null){
            mBinding.btnPlay.setBackgroundResource(R.drawable.play_start);
        }
        if (mLivePushConfig!=null){
            // Clears the pause image that startPublishRtmp loads, and startPublishRtmp sets it
            // again on every start.
            mLivePushConfig.setPauseImg(null);
        }
    }

    private void showNetBusyTips() {
        if (null == mNetBusyHandler) {
            mNetBusyHandler = new Handler(Looper.getMainLooper());
        }

        // If the hint is already showing, nothing is scheduled. One 5000 ms hide per appearance
        // avoids stacked timers cutting later hints short.
        if (!mBinding.netbusyTv.isShown()) {
            mBinding.netbusyTv.setVisibility(View.VISIBLE);
            mNetBusyHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mBinding.netbusyTv!=null){
                        mBinding.netbusyTv.setVisibility(View.GONE);
                    }
                }
            }, 5000);
        }
    }
    /**
     * 固定分辨率的画质推流
     */
    public void FixOrAdjustBitrate() {
        // Each radio button's tag holds a number from 1 to 4 as a string, which picks the preset.
        // Any other tag changes nothing. Presets 1 to 3 clear the hardware flag. Preset 4 sets it
        // on API 18 and above, but the button alpha turns to 255 on any API.
        if (mBinding.resolutionRadioGroup != null && mLivePushConfig != null && mLivePusher != null) {
            RadioButton radioButton = (RadioButton) getActivity().findViewById(mBinding.resolutionRadioGroup.getCheckedRadioButtonId());
            int indexValue = Integer.parseInt((String) radioButton.getTag());
            switch (indexValue) {
                case 1:
                    /**
                     * 启动自适应码率
                     */
                    if (mLivePusher != null) {
                        mLivePusher.setVideoQuality(1, true, true);
                        mHWVideoEncode = false;
                        mBinding.btnHWEncode.getBackground().setAlpha(100);
                    }
                    mBinding.btnBitrate.setBackgroundResource(R.drawable.auto_bitrate);
                    break;
                case 2:
                    /**
                     * 标清（极速）
                     */
                    if (mLivePusher != null) {
                        mLivePusher.setVideoQuality(1, true, false);
                        // This preset turns off automatic adjustment in the config and fixes the
                        // bitrate at 700 before reapplying the config, unlike the other presets,
                        // which only call setVideoQuality.
                        mLivePushConfig.setAutoAdjustBitrate(false);
                        mLivePushConfig.setVideoBitrate(700);
                        mLivePusher.setConfig(mLivePushConfig);
                        mHWVideoEncode = false;
                        mBinding.btnHWEncode.getBackground().setAlpha(100);
                    }
                    mBinding.btnBitrate.setBackgroundResource(R.drawable.standarddefinition);
                    break;
                case 3:
                    /**
                     * 高清（迅捷）
                     */
                    if (mLivePusher != null) {
                        mLivePusher.setVideoQuality(2, false, false);
                        mHWVideoEncode = false;
                        mBinding.btnHWEncode.getBackground().setAlpha(100);
                    }
                    mBinding.btnBitrate.setBackgroundResource(R.drawable.highdefinition);
                    break;
                case 4:
                    /**
                     * 超高清
                     */
                    if (mLivePusher != null) {
                        mLivePusher.setVideoQuality(3, false, false);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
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
     * Reading the resource into a TypedValue gives its density, and setting inTargetDensity to
     * that density makes the bitmap decode without rescaling to the screen density.
     */
    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }
}
