/*
 * Runs the top half of an education live-play screen. It plays an anchor RTMP stream through
 * TXLivePlayer in a small draggable box and one merchant camera FLV stream, picked from a list, in
 * an IjkVideoView, with overlay controls that slide out of view after a timeout. setViewData is
 * the entry point once course data arrives: it builds the anchor URL, picks a camera stream,
 * starts both players, arms the auto-hide timer and enables the tilt listener. The shared handler
 * carries overlay show/hide and camera-fullscreen messages, and most click paths clear its queue
 * before rescheduling. FirstEvent messages on EventBus, some posted by this fragment itself, start
 * or stop the anchor, report a missing camera, trigger like animations and refresh the chat room
 * audience.
 */
package com.alrezo.ui.main.home.educationliving.top_content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.MyApplication;
import com.alrezo.adapter.AudienceAdapter;
import com.alrezo.contract.ChatUserDataView;
import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.contract.IdCollectCoursesView;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.CoursesModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.presenter.ChatUserDataPresenter;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.presenter.IdCollectCoursesPresenter;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.commomview.DanmuFragment2;
import com.alrezo.ui.commomview.ReportActivity;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.commomview.ShowInfoActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.ui.main.home.educationliving.EduVideoPlayActivity;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.utils.AnimationUtil;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.Constants;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ShareUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.vedio.testvedio.RTMPBaseFragment;
import com.alrezo.view.GestureLinearlayout;
import com.alrezo.view.IjkVideoView;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.PeriscopeLayout2;
import com.alrezo.view.VDHLayout;
import com.alrezo.view.popupwindow.ChoiceMenuPopup;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Serves as its own listener for TX player events, gesture taps and the chat-user, collect and
 * service-info presenter results, so those callbacks land on the methods below rather than on
 * separate objects.
 */
public class TopContentEduFragment extends RTMPBaseFragment implements ITXLivePlayListener, GestureLinearlayout.GestureEventListener, ChatUserDataView, IdCollectCoursesView, ServiceInfosView {
    /**
     * Message strings matched against FirstEvent.getMsg(): anchor handles the start, stop and like
     * actions, getCameraStatus handles NOCAMERA and goneChat handles GONECHAT.
     */
    public static final String ANCHOR_START_PLAY = "anchor_start_play";
    public static final String NOCAMERA = "NOCAMERA";
    public static final String ANCHOR_STOP_PLAY = "anchor_stop_play";
    public static final String GONECHAT = "GONECHAT";
    public static final String DIANZAN_ACTION = "DIANZAN_ACTION";

    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.iview_back)
    ImageView iviewBack;
    /**
     * Render surface that startPlayRtmp hands to mLivePlayer; onResume and onStop forward
     * lifecycle calls to it when it is bound.
     */
    @BindView(R.id.anchor_view)
    TXCloudVideoView anchorView;
    @BindView(R.id.iview_danmu)
    ImageView iviewDanmu;
    @BindView(R.id.iview_chat)
    ImageView iviewChat;
    @BindView(R.id.iview_dian_zan)
    ImageView iviewDianZan;
    @BindView(R.id.iview_to_landscape)
    ImageView iviewToLandscape;
    @BindView(R.id.rlayout_top_content)
    RelativeLayout rlayoutTopContent;
    @BindView(R.id.rlayout_bottom_content)
    RelativeLayout rlayoutBottomContent;
    /**
     * Like-animation layer; showDianzan moves its origin onto the like button before adding each
     * heart.
     */
    @BindView(R.id.heart_ai)
    PeriscopeLayout2 heartAi;
    @BindView(R.id.rlayout_parent)
    RelativeLayout rlayoutParent;
    @BindView(R.id.rlayout_danmaku)
    RelativeLayout rlayoutDanmaku;
    @BindView(R.id.rlayout_video_parent)
    RelativeLayout rlayoutVideoParent;
    @BindView(R.id.llayout_gesture)
    GestureLinearlayout llayoutGesture;
    @BindView(R.id.iview_leftArrey)
    ImageView iviewLeftArrey;
    @BindView(R.id.iview_rightArrey)
    ImageView iviewRightArrey;
    @BindView(R.id.txt_dingchuang_num_tip)
    TextView txtDingchuangNumTip;
    /**
     * Plays the currently chosen camera stream; its path is replaced by the arrow buttons, by
     * initIJKPlayer and, on one error code, by the anchor URL.
     */
    @BindView(R.id.camera_view)
    IjkVideoView cameraView;
    /**
     * Draggable wrapper around the anchor box; its click listener, set in clickAnchorView, calls
     * fullscreenAnchor.
     */
    @BindView(R.id.vdhlayout_anchor)
    VDHLayout vdhlayoutAnchor;
    @BindView(R.id.rcview_audience_avatar)
    RecyclerView rcviewAudienceAvatar;
    @BindView(R.id.txt_viewnum)
    TextView txtViewnum;
    /**
     * Draggable wrapper around the camera view; its click listener, set in clickCameraView, calls
     * fullscreenCamera.
     */
    @BindView(R.id.vdhlayout_camera)
    VDHLayout vdhlayoutCamera;
    @BindView(R.id.pb_loading_camera)
    ProgressBar pbLoadingCamera;
    @BindView(R.id.txt_no_camera_no_living_tip)
    TextView txtNoCameraNoLivingTip;
    @BindView(R.id.rlayout_camera)
    RelativeLayout rlayoutCamera;
    @BindView(R.id.iview_voice)
    ImageView iviewVoice;
    @BindView(R.id.rlayout_anchor)
    RelativeLayout rlayoutAnchor;
    @BindView(R.id.centerLayout)
    RelativeLayout centerLayout;
    @BindView(R.id.txt_dingchuang_name)
    TextView txtDingchuangName;

    /**
     * Set through onAttachCallbacks and checked for null before use, so likes still animate
     * locally when nothing is attached.
     */
    private Callbacks mCallbacks;
    public CoursesModel mCoursesModel;
    private ChatUserDataPresenter chatUserDataPresenter;
    private String strUserIDs;
    private AudienceAdapter audienceAdapter;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    private MyLoadingDialog myLoadingDialog;
    private ServiceInfosPresneter mServiceInfosPresneter;
    private IdCollectCoursesPresenter idCollectCoursesPresenter;
    private ChoiceMenuPopup choiceMenuPopup_live;
    private AnimationUtil animationUtil;

    /**
     * Handler message codes and delays in milliseconds; anchor sends the literal 100, which is the
     * same value as FULLSCREENCAMERA_ACTION.
     */
    public final int FULLSCREENCAMERA_ACTION = 100;
    public final int FULLSCREENCAMERA_TIME = 250;
    public final int TOP_BOTTOM_VIEW_TIME = 4000;
    public final int TOP_BOTTOM_VIEW_ACTION = 200;
    private int fixedWith_camera;
    private int fixedheight_camera;
    /**
     * True while the top and bottom overlays are on screen; only the TOP_BOTTOM_VIEW_ACTION
     * handler case flips it, so each such message toggles the overlays.
     */
    private boolean isShow = true;
    private boolean isShowDanmu = true;
    private boolean isOpenVoice = true;
    public DanmuFragment2 danmuFragment;
    /**
     * Camera stream URLs; replaced by the course's merchant list in setViewData, and the arrow
     * buttons return early while it is null or empty.
     */
    private List<String> playUrlList = new ArrayList<>();

    /**
     * Index into playUrlList; toLastCamera can drive it negative, so every read goes through
     * Math.abs.
     */
    private int currentCameraPosition;
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();

    public StringBuffer mLogMsg = new StringBuffer("");
    private String TAG = "MyOrientoinListener";
    private boolean isalive = true;
    /**
     * Three-state flags: -1 not yet known, 0 absent, 1 present; the no-camera tip is shown only
     * when both are 0.
     */
    public int isHadCamera = -1;
    public int isAnchorLiving = -1;
    private MyOrientoinListener myOrientoinListener;
    public boolean isPortrait = true;
    /**
     * Together with firtOrientation this gates tilt-driven rotation: the first sensor reading
     * after a reset becomes the baseline, and rotation stays locked until the device turns more
     * than 45 degrees away from it.
     */
    private boolean isLocked = true;
    Unbinder unbinder;
    private String currentCameraFlv;
    private String playUrl;
    private TXLivePlayer mLivePlayer = null;
    /**
     * mVideoPlay tracks whether the anchor player has been started; mVideoPause is set by onStop
     * and cleared by onResume or by initPlay's toggle.
     */
    private boolean mVideoPlay;
    private boolean mVideoPause;
    private TXLivePlayConfig mPlayConfig;
    /**
     * Chosen by checkPlayUrl from the URL scheme and extension, then passed to startPlay and
     * tested in the lifecycle methods.
     */
    private int mPlayType;
    private boolean mHWDecode;
    /**
     * Timestamp of a successful startPlay, used to log how long the first frame took in
     * onPlayEvent.
     */
    private long mStartPlayTS;
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;
    private int cameraNum;
    private int firtOrientation;
    /**
     * True after the camera view reports rendering start and false after a camera error; both the
     * landscape button and the tilt listener do nothing while it is false.
     */
    private boolean isDingchuangPlaying;

    /**
     * Host hook for likes; clickdianzan passes the fixed command string cmd_action_dianzan.
     */
    public interface Callbacks {
        void onClickDianZan(String command);
    }

    /**
     * In portrait the back button hands off to the activity's floating-window service; in
     * landscape it only requests portrait, and onConfigurationChanged restores the portrait layout
     * afterwards.
     */
    @OnClick(R.id.iview_back)
    void titleBack() {
        if (isPortrait) {
            ((EduVideoPlayActivity) getActivity()).openFloatWindowService();
        } else {
            topPortrait(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Pending handler messages are cleared so the overlays stay put while the menu is open; the
     * popup is built once and reused on later clicks.
     */
    @OnClick(R.id.img_title_right)
    void clickmenu() {
        handler.removeCallbacksAndMessages(null);
        if (choiceMenuPopup_live == null) {
            choiceMenuPopup_live = new ChoiceMenuPopup(getContext(), onItemClickListener1, choiceMenuBean);
        }
        choiceMenuPopup_live.showAsDropDown(titleRight, 0, 0);
        ScreenUtils.hideSoftInput(getActivity());
    }

    /**
     * Logged-out users are sent to login instead; for logged-in users the auto-hide timer restarts
     * so the overlays stay up after the tap.
     */
    @OnClick(R.id.iview_dian_zan)
    void clickdianzan() {
        if (LoginUtil.isLogin) {
            refreshTime();
            if (null != mCallbacks) {
                mCallbacks.onClickDianZan("cmd_action_dianzan");
            }
        } else {
            LoginActivity.intentThere(getContext());
        }
    }

    /**
     * Replaces any earlier callback; passing null disables the host notification.
     */
    public void onAttachCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Closes the loading dialog opened by the contact-platform menu item and opens the service
     * chat with the returned model.
     */
    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(getContext(), serviceModel);
    }

    /**
     * An error whose text reports that no service agent is online turns into an offer to leave a
     * message; every other error is shown as a toast.
     */
    @Override
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        if (error.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(error);
        }
    }

    /**
     * Confirming the dialog opens FeedbackActivity with the application context and then dismisses
     * the dialog; declining is left to the dialog itself.
     */
    private void handleServiceOfflineDialog() {
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }

    /**
     * Shows the activity's input bar and sends TOP_BOTTOM_VIEW_ACTION at once, so the overlays
     * toggle immediately instead of waiting for the timer.
     */
    @OnClick(R.id.iview_chat)
    void clickchat() {
        ((EduVideoPlayActivity) getActivity()).inputMenuGroup.setVisibility(View.VISIBLE);
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);
    }

    /**
     * Only in landscape does GONECHAT hide the input bar; in portrait the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goneChat(FirstEvent firstEvent) {
        if (!isPortrait) {
            if (firstEvent.getMsg().equals(GONECHAT)) {
                ((EduVideoPlayActivity) getActivity()).inputMenuGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Flips isShowDanmu and shows or hides the danmaku container; the first call also adds the
     * danmaku fragment if it does not exist yet.
     */
    @OnClick(R.id.iview_danmu)
    void clickdanmu() {
        refreshTime();
        if (isShowDanmu) {
            isShowDanmu = false;
            iviewDanmu.setImageResource(R.drawable.close_danmu);
            loadDanmuFragment(isShowDanmu);
        } else {
            isShowDanmu = true;
            iviewDanmu.setImageResource(R.drawable.open_danmu);
            loadDanmuFragment(isShowDanmu);
        }
    }

    /**
     * Toggles mute on mLivePlayer, which initView creates, so it relies on the view having been
     * created before the button can be pressed.
     */
    @OnClick(R.id.iview_voice)
    void clickvoice() {
        refreshTime();
        if (isOpenVoice) {
            isOpenVoice = false;
            iviewVoice.setImageResource(R.drawable.closevoice);
            mLivePlayer.setMute(true);
        } else {
            isOpenVoice = true;
            iviewVoice.setImageResource(R.drawable.openvoice);
            mLivePlayer.setMute(false);
        }
    }

    /**
     * Rotation is only offered once the camera stream has rendered; each tap requests the opposite
     * of the current isPortrait state.
     */
    @OnClick(R.id.iview_to_landscape)
    void clicklandscape() {
        if (isDingchuangPlaying) {
            if (isPortrait) {
                ToastUtil.showToastDebug("toL");
                toLandscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                ToastUtil.showToastDebug("toP");
                topPortrait(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Tap handler from the gesture layout. In landscape with the input bar visible a tap only
     * hides the bar; otherwise it toggles the overlays immediately.
     */
    @Override
    public void clickEvent() {
        ScreenUtils.hideSoftInput(getActivity());
        if (!isPortrait) {
            if (((EduVideoPlayActivity) getActivity()).inputMenuGroup.getVisibility() == View.VISIBLE) {
                ((EduVideoPlayActivity) getActivity()).inputMenuGroup.setVisibility(View.GONE);
            } else {
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);
            }
        } else {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);
        }
    }

    /**
     * Steps back through the camera list and restarts the camera view on the new stream, showing
     * its one-based number briefly.
     */
    @OnClick(R.id.iview_leftArrey)
    void toLastCamera() {
        if (playUrlList == null || playUrlList.size() == 0) return;
        txtNoCameraNoLivingTip.setVisibility(View.GONE);
        currentCameraPosition--;
        // Java's remainder keeps the sign of the dividend, so from 0 with three streams the index
        // becomes -1 % 3 = -1 and the stream read is Math.abs(-1) = 1, labelled 2.
        currentCameraPosition = currentCameraPosition % (playUrlList.size());
        LLog.d("currentCameraPosition", "_" + Math.abs(currentCameraPosition));
        currentCameraFlv = playUrlList.get(Math.abs(currentCameraPosition));
        pbLoadingCamera.setVisibility(View.VISIBLE);
        cameraView.setVideoPath(currentCameraFlv);
        cameraView.start();
        txtDingchuangNumTip.setText(Math.abs(currentCameraPosition) + 1 + "号");
        animationUtil.alpha_0_1_0(txtDingchuangNumTip, 2000);
    }

    /**
     * Steps forward through the camera list; from index 2 with three streams, 3 % 3 wraps back to
     * 0, labelled 1.
     */
    @OnClick(R.id.iview_rightArrey)
    public void toNextCamera() {
        if (playUrlList == null || playUrlList.size() == 0) return;
        txtNoCameraNoLivingTip.setVisibility(View.GONE);
        currentCameraPosition++;
        currentCameraPosition = currentCameraPosition % (playUrlList.size());
        LLog.d("currentCameraPosition", "_" + Math.abs(currentCameraPosition));
        currentCameraFlv = playUrlList.get(Math.abs(currentCameraPosition));
        pbLoadingCamera.setVisibility(View.VISIBLE);
        cameraView.setVideoPath(currentCameraFlv);
        cameraView.start();
        txtDingchuangNumTip.setText(Math.abs(currentCameraPosition) + 1 + "号");
        animationUtil.alpha_0_1_0(txtDingchuangNumTip, 2000);

    }

    /**
     * Tapping the small anchor box in portrait swaps it to full size, but not while the no-camera,
     * no-live tip is showing.
     */
    private void clickAnchorView() {
        vdhlayoutAnchor.setClickLisenter(new VDHLayout.ClickLisenter() {
            @Override
            public void click() {
                if (isPortrait) {
                    if (txtNoCameraNoLivingTip.getVisibility() != View.VISIBLE) {
                        fullscreenAnchor();
                    }
                }
            }
        });

    }

    /**
     * Tapping the camera view restores the layout where the camera fills the width and the anchor
     * is small.
     */
    private void clickCameraView() {
        vdhlayoutCamera.setClickLisenter(new VDHLayout.ClickLisenter() {
            @Override
            public void click() {
                fullscreenCamera();
            }
        });
    }

    /**
     * Only acts when the camera is currently the large view (isfullCamera true): the anchor box
     * scales up fourfold and the camera shrinks to half the screen width.
     */
    public void fullscreenAnchor() {
        if (isfullCamera) {
            isfullCamera = false;
            ((EduVideoPlayActivity) getActivity()).extend();
            vdhlayoutCamera.bringToFront();
            animationUtil.scaleXY(rlayoutAnchor, 250, 1.0f, 4.0f, 1.0f, 4.0f);

            ViewGroup.LayoutParams rlayoutCameraParams = rlayoutCamera.getLayoutParams();
            // For a 1080-pixel-wide screen this gives 540 by 405, keeping a 4:3 shape.
            fixedWith_camera = ScreenUtils.getWidth(getContext()) / 2;
            fixedheight_camera = fixedWith_camera * 3 / 4;
            rlayoutCameraParams.width = fixedWith_camera;
            rlayoutCameraParams.height = fixedheight_camera;
            rlayoutCamera.setLayoutParams(rlayoutCameraParams);
        }
    }

    /**
     * Reverse of fullscreenAnchor, only when the anchor is the large view: the anchor scales back
     * down and the camera spans the full width at 4:3, 1080 by 810 on a 1080-pixel screen.
     */
    public void fullscreenCamera() {
        if (!isfullCamera) {
            isfullCamera = true;
            ((EduVideoPlayActivity) getActivity()).shrink();
            vdhlayoutAnchor.bringToFront();
            animationUtil.scaleXY(rlayoutAnchor, 250, 4.0f, 1.0f, 4.0f, 1.0f);
            ViewGroup.LayoutParams rlayoutCameraParams = rlayoutCamera.getLayoutParams();
            rlayoutCameraParams.width = ScreenUtils.getWidth(getActivity());
            rlayoutCameraParams.height = ScreenUtils.getWidth(getActivity()) * 3 / 4;
            rlayoutCamera.setLayoutParams(rlayoutCameraParams);
            rlayoutCamera.setLayoutAnimation(animationUtil.getAnimationController4(FULLSCREENCAMERA_TIME));
        }
    }




    /**
     * Clears every pending handler message, including a queued fullscreen-camera message, then
     * schedules the overlays to hide after TOP_BOTTOM_VIEW_TIME.
     */
    private void refreshTime() {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, TOP_BOTTOM_VIEW_TIME);
    }

    /**
     * Main-thread handler shared by every overlay and fullscreen timer in this fragment; onDestroy
     * clears its queue.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TOP_BOTTOM_VIEW_ACTION:
                    if (isShow) {
                        isShow = false;
                        // Hiding moves the top bar up by its full height and the bottom bar and
                        // like button down by height minus 10, so with a 120-pixel bar 110 pixels
                        // slide away and a 10-pixel strip stays; the arrows slide sideways by the
                        // bottom bar's width.
                        animationUtil.moveY(rlayoutTopContent, 0, -rlayoutTopContent.getHeight(), 200);
                        animationUtil.moveY(rlayoutBottomContent, 0, rlayoutBottomContent.getHeight() - 10, 200);
                        animationUtil.moveY(iviewDianZan, 0, rlayoutBottomContent.getHeight() - 10, 200);
                        animationUtil.moveX(iviewLeftArrey, 0, -rlayoutBottomContent.getWidth(), 200);
                        animationUtil.moveX(iviewRightArrey, 0, rlayoutBottomContent.getWidth(), 200);
                    } else {
                        // Showing runs the same moves in reverse and then re-arms auto-hide, so
                        // shown overlays always disappear again after four seconds unless
                        // something clears the queue.
                        isShow = true;
                        animationUtil.moveY(rlayoutTopContent, -rlayoutTopContent.getHeight(), 0, 200);
                        animationUtil.moveY(rlayoutBottomContent, rlayoutBottomContent.getHeight() - 10, 0, 200);
                        animationUtil.moveY(iviewDianZan, rlayoutBottomContent.getHeight() - 10, 0, 200);
                        animationUtil.moveX(iviewLeftArrey, -rlayoutBottomContent.getWidth(), 0, 200);
                        animationUtil.moveX(iviewRightArrey, rlayoutBottomContent.getWidth(), 0, 200);
                        refreshTime();
                    }
                    break;
                case FULLSCREENCAMERA_ACTION:
                    fullscreenCamera();
                    break;
            }
        }
    };
    /**
     * isFirstClick lets showDianzan send the like request only once per fragment instance.
     */
    private boolean isFirstClick = true;
    /**
     * Starts true, meaning the camera is the large view, which makes fullscreenAnchor the first
     * swap available from a tap.
     */
    private boolean isfullCamera = true;

    /**
     * The share presenter is created here rather than in onCreateView, and onDestroyView detaches
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(final BaseModel model) {
                myLoadingDialog.closeDialog();
                // The share title gains the user's name as a prefix only when getIsAgency()
                // returns 1; the share text and link carry the QR model content encoded with
                // Base64Util.
                ShareUtil.shareApp(LauncherActivity.userBean.content.getIsAgency() == 1 ? (LauncherActivity.userBean.content.userName + "邀请你来看教育直播《" + mCoursesModel.getContent().getCourse().getCourseName() + "》") : "邀请你来看教育直播《" + mCoursesModel.getContent().getCourse().getCourseName() + "》",
                        "快来看教育直播《" + mCoursesModel.getContent().getCourse().getCourseName() + "》啦https://share.example/t.html?s=" + Base64Util.encodeData(model.getContent()),
                        "https://share.example/t.html?s=" + Base64Util.encodeData(model.getContent()),
                        mCoursesModel.getContent().getCourse().getCourseImg());
            }

            @Override
            public void onFailure(String throwable) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, throwable);
                ToastUtil.showToastError(throwable);
            }
        });
    }

    /**
     * The system recreates fragments through this empty constructor, so after recreation
     * currentCameraFlv starts null and setViewData falls back to the first merchant stream.
     */
    public TopContentEduFragment() {
    }

    /**
     * Lets the caller preselect a camera stream; the value is not saved in arguments, so it
     * survives only as long as this instance.
     */
    @SuppressLint("ValidFragment")
    public TopContentEduFragment(String currentCameraFlv) {
        this.currentCameraFlv = currentCameraFlv;
    }

    /**
     * Binds views, registers for EventBus and creates the helpers before initView, which needs
     * both the bound views and the activity; onDestroyView undoes the binding and the
     * registration.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.top_content_edu_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        animationUtil = new AnimationUtil();
        myLoadingDialog = new MyLoadingDialog(getContext());
        mServiceInfosPresneter = new ServiceInfosPresneter(this);
        idCollectCoursesPresenter = new IdCollectCoursesPresenter(this);
        initView();
        clickAnchorView();
        clickCameraView();
        return view;
    }

    /**
     * Entry point once course data arrives; a null model leaves the fragment idle, and every later
     * step assumes getContent().getCourse() is present.
     */
    public void setViewData(CoursesModel coursesModel) {
        mCoursesModel = coursesModel;
        if (mCoursesModel != null) {
            LLog.d("盯窗详情数据", "" + mCoursesModel);
            txtDingchuangName.setText(mCoursesModel.getContent().getCourse().getCourseName());
            loadDanmuFragment(true);
            playUrl = "rtmp://YOUR_BIZID.liveplay.myqcloud.com/live/" + mCoursesModel.getContent().getCourse().getMobileChannelID();
            playUrlList = mCoursesModel.getContent().getCourse().getMerchantFlvUrl();
            if (cameraNum == 1) {
                iviewRightArrey.setVisibility(View.GONE);
                iviewLeftArrey.setVisibility(View.GONE);
            }
            initRlayoutCamera();
            // Only a live status of 1 starts the anchor player now; otherwise isAnchorLiving stays
            // 0 until an ANCHOR_START_PLAY event arrives.
            if (coursesModel.getContent().getCourse().getLiveStatus() == 1) {
                isAnchorLiving = 1;
                initPlay();
            } else {
                isAnchorLiving = 0;
            }
            // When no stream was preselected, the first merchant URL is used and cameraNum records
            // how many exist.
            if (currentCameraFlv == null || currentCameraFlv.length() == 0) {
                if (mCoursesModel.getContent().getCourse().getMerchantFlvUrl() != null && !mCoursesModel.getContent().getCourse().getMerchantFlvUrl().isEmpty()) {
                    currentCameraFlv = mCoursesModel.getContent().getCourse().getMerchantFlvUrl().get(0);
                    cameraNum = mCoursesModel.getContent().getCourse().getMerchantFlvUrl().size();
                }
            }
            // Called even when no stream was found, in which case initIJKPlayer posts NOCAMERA and
            // getCameraStatus may show the tip.
            initIJKPlayer(currentCameraFlv);
            handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, TOP_BOTTOM_VIEW_TIME);
            // A new listener is created and enabled on every non-null call; onDestroy disables
            // only the most recent one.
            myOrientoinListener = new MyOrientoinListener(getContext());
            myOrientoinListener.enable();
        }
    }

    /**
     * The presenter and audience list are set up here, so member results that arrive before this
     * point would find no adapter.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        chatUserDataPresenter = new ChatUserDataPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcviewAudienceAvatar.setLayoutManager(linearLayoutManager);
        audienceAdapter = new AudienceAdapter();
        rcviewAudienceAvatar.setAdapter(audienceAdapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Releases what onCreateView set up; the EventBus unregister must pair with the register
     * there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        idCollectCoursesPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Re-seeds the camera player through reStartCamere and, when the anchor player was started and
     * then paused by onStop, resumes it and clears the pause flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        reStartCamere();
        if (mVideoPlay) {
            if (mVideoPause) {
                // Only a player that is playing and was paused by onStop is resumed here, after
                // which the pause flag is cleared. onStop sets it again on the way out.
                if (mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                    if (mLivePlayer != null) {
                        mLivePlayer.resume();
                        mVideoPause = false;
                    }
                }
            }
        }
        if (anchorView != null) {
            anchorView.onResume();
        }
        // Starts the camera view even when reStartCamere skipped setting a path because no stream
        // was chosen.
        cameraView.start();
    }

    /**
     * Only the camera stream stops here; the anchor player keeps running until onStop.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopPlayCamre();
    }

    /**
     * Pauses the anchor player for any of the four play types and marks it paused so onResume
     * knows to resume it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4 || mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP) {
            if (mLivePlayer != null) {
                mLivePlayer.pause();
                mVideoPause = true;
            }
        }
        if (anchorView != null) {
            anchorView.onPause();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps the hide and fullscreen actions from touching views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        if (mCoursesModel != null) {
            // Leaves the course's chat room, which memberChange and JoinRoomCallback rely on for
            // audience updates.
            EMClient.getInstance().chatroomManager().leaveChatRoom(mCoursesModel.getContent().getCourse().getChatRoomID());
        }
        stopPlayRtmp();
        if (myOrientoinListener != null)
            myOrientoinListener.disable();
        // Clearing isalive stops background member fetches and tilt handling from acting after
        // destruction.
        isalive = false;
    }

    /**
     * Stops the camera only while it is playing, so repeated pauses are harmless.
     */
    private void stopPlayCamre() {
        if (cameraView != null) {
            if (cameraView.isPlaying()) {
                cameraView.stopPlayback();
            }
        }
    }

    /**
     * Re-runs initIJKPlayer with the remembered stream, which also resets currentCameraPosition to
     * 0 and reinstalls the listeners.
     */
    private void reStartCamere() {
        if (cameraView != null) {
            if (currentCameraFlv != null && !currentCameraFlv.isEmpty()) {
                initIJKPlayer(currentCameraFlv);
            }
        }
    }

    /**
     * Delivered on the posting thread, since no thread mode is given; initIJKPlayer and the camera
     * error listener both post NOCAMERA to this fragment itself.
     */
    @Subscribe
    public void getCameraStatus(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals(NOCAMERA)) {
            isHadCamera = 0;
            LLog.d("getVideoStatus", "" + firstEvent.getMsg());
            // The tip appears only when the anchor is known to be offline as well; with
            // isAnchorLiving still -1 nothing is shown.
            if (isHadCamera == 0 && isAnchorLiving == 0) {
                txtNoCameraNoLivingTip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on the main thread because the branches touch views and the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void anchor(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals(ANCHOR_START_PLAY)) {
            ToastUtil.showToast("直播开始");
            // initPlay toggles, so this starts playback only while mVideoPlay is false.
            initPlay();
        } else if (firstEvent.getMsg().equals(ANCHOR_STOP_PLAY)) {
            ToastUtil.showToast("直播结束");
            mVideoPlay = false;
            stopPlayRtmp();
            vdhlayoutAnchor.setVisibility(View.GONE);
            rlayoutAnchor.setVisibility(View.GONE);
            // When the activity's isUp flag is false, message 100 makes the camera the large view
            // again straight away.
            if (!((EduVideoPlayActivity) getActivity()).isUp) {
                handler.sendEmptyMessageDelayed(100, 0);
            }
        } else if (firstEvent.getMsg().equals(DIANZAN_ACTION)) {
            showDianzan();
        }
    }

    /**
     * Every FirstEvent reaches all four subscriber methods on this class; each filters on its own
     * message text.
     */
    @Subscribe
    public void memberChange(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("CHATROOM_MEMBERS_CHANGE")) {
            getChatRoomMembers();
        }
    }

    /**
     * A successful join loads the audience at once; a failed join does nothing here.
     */
    @Subscribe
    public void JoinRoomCallback(FirstEvent firstEvent) {
        if (firstEvent.getmMsg().equals("CHATROOM_JOIN_SUCCESS")) {
            getChatRoomMembers();
        } else if (firstEvent.getmMsg().equals("CHATROOM_JOIN_FAIL")) {

        }
    }

    /**
     * Sizes the anchor box, prepares the TX player and fills the menu items whose order the menu
     * click switch depends on.
     */
    private void initView() {
        llayoutGesture.setGestureEventListener(this);
        int width = ScreenUtils.getWidth(getActivity());
        int height = ScreenUtils.getHeight(getActivity()) - ScreenUtils.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams layoutParams = rlayoutAnchor.getLayoutParams();
        layoutParams.width = width / 4;
        // The height expression reduces to a quarter of the usable height: with 1080 wide and 1840
        // high the box is 270 by 460.
        layoutParams.height = (int) ((height / (float) width) / 4 * width);
        rlayoutAnchor.setLayoutParams(layoutParams);


        mPlayConfig = new TXLivePlayConfig();
        mCurrentRenderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
        mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
        mActivityType = 2;
        // The player is created only once, so later calls keep the same instance.
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(getActivity());
        }
        mVideoPlay = false;

        // Positions 0 to 8 in onItemClickListener1 follow this order: home, share, favourite,
        // report, invite friends, open shop, course info, lecturer info, contact platform.
        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("分享", R.drawable.menu_share_bg));
        choiceMenuBean.add(new ChoiceMenuBean("收藏", R.drawable.menu_collecte_bag));
        choiceMenuBean.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        choiceMenuBean.add(new ChoiceMenuBean("邀友学习", R.drawable.menu_yaoyue));
        choiceMenuBean.add(new ChoiceMenuBean("进入店铺", R.drawable.menu_store));
        choiceMenuBean.add(new ChoiceMenuBean("课程介绍", R.drawable.menu_jianjie));
        choiceMenuBean.add(new ChoiceMenuBean("讲师介绍", R.drawable.menu_jiangshijieshao));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));


    }

    /**
     * Acts as a toggle on mVideoPlay: for VOD types a started player alternates pause and resume,
     * any other started player is stopped, and a stopped player is started from playUrl.
     */
    private void initPlay() {
        LLog.e("initPlay", "click playbtn" + " " + "isplay:" + mVideoPlay + " " + "ispause:" + mVideoPause + " " + "playtype:" + mPlayType);
        if (mVideoPlay) {
            if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                if (!mVideoPause) {
                    mLivePlayer.pause();
                } else {
                    mLivePlayer.resume();
                }
                mVideoPause = !mVideoPause;
            } else {
                stopPlayRtmp();
                mVideoPlay = !mVideoPlay;
            }
        } else {

            // mVideoPlay flips only when startPlayRtmp reports success, so a rejected URL or
            // non-zero startPlay result leaves it false.
            if (startPlayRtmp(playUrl)) {
                mVideoPlay = !mVideoPlay;
            }
        }

    }

    /**
     * The listener is removed before stopping, so no onPlayEvent arrives after this call.
     */
    private void stopPlayRtmp() {
        enableQRCodeBtn(true);
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }

    public void setNoCameraView(boolean b) {
        txtNoCameraNoLivingTip.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the anchor views, normalises the URL, lets checkPlayUrl pick mPlayType, configures and
     * starts the player, and returns true only when startPlay returns 0.
     */
    private boolean startPlayRtmp(final String playUrl) {
        boolean ret = false;
        // Posted through runOnUiThread, so the views appear even when the URL is then rejected.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vdhlayoutAnchor.setVisibility(View.VISIBLE);
                rlayoutAnchor.setVisibility(View.VISIBLE);
            }
        });
        String tempUrl;
        if (playUrl.startsWith("https://")) {
            tempUrl = "http://" + playUrl.substring("https://".length());
        } else {
            tempUrl = playUrl;
        }
        if (checkPlayUrl(tempUrl)) {
            mLivePlayer.setPlayerView(anchorView);
            mLivePlayer.setPlayListener(this);
            mLivePlayer.enableHardwareDecode(mHWDecode);
            mLivePlayer.setRenderRotation(mCurrentRenderRotation);
            mLivePlayer.setRenderMode(mCurrentRenderMode);
            mLivePlayer.setConfig(mPlayConfig);
            // The player view, listener, decode mode, rotation, render mode and config are all
            // applied before startPlay.
            int result = mLivePlayer.startPlay(tempUrl, mPlayType);
            LLog.d("mLivePlayera", "_" + result);
            if (result == -2) {
                Toast.makeText(MyApplication.applicationContext, "非腾讯云链接地址，若要放开限制，请联系腾讯云商务团队", Toast.LENGTH_SHORT).show();
            }
            if (result != 0) {
                LLog.d("mLivePlayera", "_" + result);
                ToastUtil.showToast("");
            } else {
                appendEventLog(0, "点击播放按钮！播放类型：" + mPlayType);
                enableQRCodeBtn(false);
                mStartPlayTS = System.currentTimeMillis();
                // After a successful start the render mode switches from the adjust-resolution
                // mode set earlier to full-fill.
                mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Rejects empty URLs and any scheme other than http, https or rtmp, then sets mPlayType
     * according to mActivityType; every rejection shows a toast and returns false.
     */
    private boolean checkPlayUrl(final String playUrl) {
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://"))) {
            Toast.makeText(MyApplication.applicationContext, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only types 2 and 3 are handled; any other value rejects the URL.
        switch (mActivityType) {
            // live playback
            case 2:
                if (playUrl.startsWith("rtmp://")) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
                } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
                } else {
                    Toast.makeText(MyApplication.applicationContext, "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
                    return false;
                }
                break;
            // on-demand playback
            case 3:
                if (playUrl.startsWith("http://") || playUrl.startsWith("https://")) {
                    if (playUrl.contains(".flv")) {
                        mPlayType = TXLivePlayer.PLAY_TYPE_VOD_FLV;
                    } else if (playUrl.contains(".m3u8")) {
                        mPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
                    } else if (playUrl.toLowerCase().contains(".mp4")) {
                        mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
                    } else {
                        Toast.makeText(MyApplication.applicationContext, "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else {
                    Toast.makeText(MyApplication.applicationContext, "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                    return false;
                }
                break;
            default:
                Toast.makeText(MyApplication.applicationContext, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                return false;
        }
        return true;
    }


    /**
     * A network disconnect or play end stops the player and clears both flags, so the next
     * initPlay starts from scratch.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        LLog.d("onPlayEvent", event + "_");
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // The logged cost is the milliseconds between the successful startPlay in
            // startPlayRtmp and the first frame.
            LLog.d("AutoMonitor", "PlayFirstRender,cost=" + (System.currentTimeMillis() - mStartPlayTS));
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            stopPlayRtmp();
            mVideoPlay = false;
            mVideoPause = false;
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }


    @Override
    public void idCollectCoursesSuccess(BaseModel baseModel) {

    }

    @Override
    public void idCollectCoursesFail(String error) {

    }

    /**
     * The chat room fetch blocks, so it runs on a new thread; a failure is only logged and leaves
     * the audience list unchanged.
     */
    public void getChatRoomMembers() {
        new Thread() {
            @Override
            public void run() {
                try {
                    if (mCoursesModel != null) {
                        EMChatRoom chatRoom = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(mCoursesModel.getContent().getCourse().getChatRoomID(), true);
                        LLog.e("获取到的成员列表", chatRoom.getMemberList() + "" + chatRoom.getMemberCount());
                        // Skips the user-data request once onDestroy has cleared isalive.
                        if (isalive) {
                            getUsersIds(chatRoom.getMemberList());
                        }
                    }
                } catch (HyphenateException e) {
                    LLog.d("HyphenateException", e.getMessage().toString());
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Joins member IDs with commas, so a, b and c become "a,b,c"; an empty list requests nothing.
     */
    private void getUsersIds(List<String> memberList) {
        strUserIDs = "";
        for (String ids : memberList) {
            if (strUserIDs.isEmpty()) {
                strUserIDs = ids;
            } else {
                strUserIDs = strUserIDs + "," + ids;
            }
        }
        LLog.e("成员ID", strUserIDs);
        if (!strUserIDs.isEmpty()) {
            chatUserDataPresenter.getUserData(strUserIDs);
        }
    }

    /**
     * Starts the camera view on the given stream and installs its error and info listeners, or
     * posts NOCAMERA when there is no stream or the course has no merchant streams.
     */
    private void initIJKPlayer(String currentCameraFlv) {

        LLog.d("currentCameraFlvaaa", "_" + currentCameraFlv);
        if (currentCameraFlv == null || currentCameraFlv.isEmpty()) {
            EventBus.getDefault().post(new FirstEvent(NOCAMERA));
        } else if (mCoursesModel == null || mCoursesModel.getContent().getCourse().getMerchantFlvUrl() == null || mCoursesModel.getContent().getCourse().getMerchantFlvUrl().size() <= 0) {
            pbLoadingCamera.setVisibility(View.GONE);
            LLog.d("setOnInfoListener", "没有农场摄像头播放流");
            EventBus.getDefault().post(new FirstEvent(NOCAMERA));
        } else {
            // Each successful start resets the arrow index to 0, whichever stream was passed in.
            currentCameraPosition = 0;
            pbLoadingCamera.setVisibility(View.VISIBLE);
            cameraView.setVideoPath(currentCameraFlv);
            cameraView.start();
            // The error listener returns true in every branch, which tells the player the error
            // was handled.
            cameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err) {
                    // An error arriving after the view is gone or detached from its window is
                    // swallowed without touching the UI.
                    if (null == cameraView || null == cameraView.getWindowToken()) {
                        return true;
                    }
                    // For error code -10000 the view retries with playUrl, the anchor RTMP
                    // address, instead of giving up; any other code clears the playing flags,
                    // hides the spinner and posts NOCAMERA.
                    if (framework_err == -10000) {
                        cameraView.setVideoPath(playUrl);
                        cameraView.start();
                        pbLoadingCamera.setVisibility(View.VISIBLE);
                    } else {
                        isDingchuangPlaying = false;
                        Constants.isOpenWindowVideo = false;
                        ToastUtil.showToastDebug("获取摄像头失败");
                        pbLoadingCamera.setVisibility(View.GONE);
                        EventBus.getDefault().post(new FirstEvent("NOCAMERA"));
                        LLog.d("setOnInfoListener", "获取摄像头失败");
                    }
                    return true;
                }
            });

            // Rendering start sets isDingchuangPlaying and Constants.isOpenWindowVideo, which
            // unlock rotation and the floating window; returning false leaves default handling in
            // place.
            cameraView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                    LLog.d("setOnInfoListener", " " + what);
                    if (pbLoadingCamera != null) {
                        pbLoadingCamera.setVisibility(View.VISIBLE);
                        switch (what) {
                            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
                                isDingchuangPlaying = true;
                                Constants.isOpenWindowVideo = true;
                                LLog.d("setOnInfoListener", "RENDERING_START");
                                break;
                            }
                            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                                pbLoadingCamera.setVisibility(View.VISIBLE);
                                LLog.d("setOnInfoListener", "STATUS_LOADING");
                                break;
                            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                                pbLoadingCamera.setVisibility(View.GONE);
                                LLog.d("setOnInfoListener", "STATUS_END");
                                break;
                        }
                        // This last statement hides the spinner after every info event, whichever
                        // case matched.
                        pbLoadingCamera.setVisibility(View.GONE);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Runs 300 ms later on the camera view's queue and hides the anchor box when the course is not
     * live.
     */
    private void initRlayoutCamera() {
        cameraView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCoursesModel != null) {
                    if (mCoursesModel.getContent().getCourse().getLiveStatus() != 1) {
                        vdhlayoutAnchor.setVisibility(View.GONE);
                        rlayoutAnchor.setVisibility(View.GONE);
                    }
                }
            }
        }, 300);
    }

    /**
     * The danmaku fragment is added to the activity's fragment manager only once; later calls just
     * show or hide its container.
     */
    private void loadDanmuFragment(boolean b) {
        if (danmuFragment == null) {
            danmuFragment = DanmuFragment2.newInstance();
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.rlayout_danmaku, danmuFragment).commit();
        }
        if (b) {
            rlayoutDanmaku.setVisibility(View.VISIBLE);
        } else {
            rlayoutDanmaku.setVisibility(View.GONE);
        }
    }

    /**
     * Each call adds one heart at the like button; only the first call per instance also sends the
     * like request for the course ID.
     */
    public void showDianzan() {
        heartAi.originx = iviewDianZan.getX();
        heartAi.originy = iviewDianZan.getY();
        heartAi.addHeart();
        if (isFirstClick) {
            isFirstClick = false;
            if (mCoursesModel != null) {
                ScreenUtils.dianZanDingChunag(String.valueOf(mCoursesModel.getContent().getCourse().getCourseID()));
            }
        }
    }

    /**
     * The audience count shown is the size of the returned user list, not the chat room's own
     * member count.
     */
    @Override
    public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
        audienceAdapter.notifyDataChange(chatUserDataModel.getContent());
        txtViewnum.setText("关注人数: " + chatUserDataModel.getContent().size());
    }

    @Override
    public void getUserDataFail(String error) {
        LLog.d("getUserDataFail", error);
    }

    /**
     * Relayouts the camera and chat views for the new orientation; both branches reset isLocked
     * and firtOrientation, so the tilt listener must see another turn of more than 45 degrees
     * before rotating again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int type = newConfig.orientation;
        LLog.d("onConfigurationChanged", "type:" + type);
        switch (type) {
            // Undefined is treated as landscape: the window goes fullscreen, the anchor returns to
            // small size, the camera fills the whole screen and the chat button appears.
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_UNDEFINED:
                isLocked = true;
                firtOrientation = 0;
                isPortrait = false;
                // Marks the camera as the large view so a later anchor tap can swap them again.
                isfullCamera = true;
                ScreenUtils.setFullscreen(getActivity(), true);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                vdhlayoutAnchor.bringToFront();
                animationUtil.scaleXY(rlayoutAnchor, 250, 4.0f, 1.0f, 4.0f, 1.0f);
                ViewGroup.LayoutParams rlayoutCameraParams = rlayoutCamera.getLayoutParams();
                rlayoutCameraParams.width = ScreenUtils.getWidth(getContext());
                rlayoutCameraParams.height = ScreenUtils.getHeight(getContext());
                rlayoutCamera.setLayoutParams(rlayoutCameraParams);
                iviewChat.setVisibility(View.VISIBLE);
                ((EduVideoPlayActivity) getActivity()).setLandscapeView();

                break;
            // Portrait restores the 4:3 camera at full width and hides the chat button;
            // isfullCamera is left unchanged.
            case Configuration.ORIENTATION_PORTRAIT:
                isLocked = true;
                firtOrientation = 0;
                isPortrait = true;
                ScreenUtils.setFullscreen(getActivity(), false);
                ViewGroup.LayoutParams rlayoutCameraParams1 = rlayoutCamera.getLayoutParams();
                rlayoutCameraParams1.width = ScreenUtils.getWidth(getContext());
                rlayoutCameraParams1.height = ScreenUtils.getWidth(getContext()) * 3 / 4;
                rlayoutCamera.setLayoutParams(rlayoutCameraParams1);
                iviewChat.setVisibility(View.GONE);
                ((EduVideoPlayActivity) getActivity()).setPortraitView();
                break;
            default:
                break;
        }
        LLog.d("onConfigurationChanged", "newConfig" + newConfig);
    }

    /**
     * Hides the keyboard and calls reagin on the input group before requesting the orientation;
     * the layout change itself happens in onConfigurationChanged.
     */
    public void topPortrait(int PORTRAIT_TYPE) {
        ScreenUtils.hideSoftInput(getActivity());
        ((EduVideoPlayActivity) getActivity()).inputMenuGroup.reagin();
        LLog.d(TAG, "设置竖屏");
        getActivity().setRequestedOrientation(PORTRAIT_TYPE);
    }

    /**
     * Dismisses the menu popup first so it does not stay anchored across the rotation.
     */
    private void toLandscape(int LANDSCAPE_TYPE) {
        ScreenUtils.hideSoftInput(getActivity());
        if (choiceMenuPopup_live != null) {
            choiceMenuPopup_live.dismiss();
        }
        LLog.d(TAG, "设置横屏");
        getActivity().setRequestedOrientation(LANDSCAPE_TYPE);
    }

    private AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            choiceMenuPopup_live.dismiss();
            // Positions follow the choiceMenuBean order filled in initView; the popup is dismissed
            // before any branch runs.
            switch (position) {
                case 0:
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                    break;
                case 1:

                    if (mCoursesModel != null) {
                        if (mCoursesModel != null) {
                            myLoadingDialog.showDialog();
                            // The share request goes out as the string form of a ShareModel with
                            // type 4 plus teacher and course IDs; the result comes back to the
                            // presenter callback built in onCreate.
                            ShareModel shareModel = new ShareModel(4, true);
                            shareModel.setTeacherID(mCoursesModel.getContent().getTeacher().getTeacherID());
                            shareModel.setCourseID(mCoursesModel.getContent().getCourse().getCourseID());
                            mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                        }
                    }
                    break;
                case 2:
                    if (mCoursesModel == null) return;
                    if (LoginUtil.isLogin) {
                        // Collect requires login and a loaded course; both result callbacks here
                        // are empty, so nothing is shown either way.
                        idCollectCoursesPresenter.IdCollectCourses(LauncherActivity.userBean.content.userID,
                                mCoursesModel.getContent().getCourse().getCourseID(),
                                mCoursesModel.getContent().getCourse().getTeacherID(),
                                0);
                    } else {
                        LoginActivity.intentThere(getContext());
                    }
                    break;
                case 3:
                    // A logged-out user and a missing course both lead to the login screen.
                    if (LoginUtil.isLogin && mCoursesModel != null) {
                        Intent intent = new Intent(getContext(), ReportActivity.class);
                        intent.putExtra("refTypeID", 10);
                        intent.putExtra("refKeyID", mCoursesModel.getContent().getCourse().getCourseID());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DINGCHUANGDETAILCONTENTMODEL_KEY", mCoursesModel);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        LoginActivity.intentThere(getContext());
                    }
                    break;
                case 4:
                    ToastUtil.showToast("待开发中.");
                    break;
                case 5:
                    if (mCoursesModel != null) {
                        ShopDetailsActivity2.intentThere(getContext(), mCoursesModel.getContent().getTeacher().getMerchantID());
                    }
                    break;
                case 6:
                    if (mCoursesModel == null) return;
                    ShowInfoActivity.intentThere(getContext(), "课程介绍", mCoursesModel.getContent().getCourse().getCourseInfo());
                    break;
                case 7:
                    if (mCoursesModel == null) return;
                    ShowInfoActivity.intentThere(getContext(), "讲师介绍",
                            mCoursesModel.getContent().getCourse().getTeacherInfo());
                    break;
                case 8:
                    // The loading dialog opened here is closed by getServiceInfosSuccess or
                    // getServiceInfosFail.
                    if (LoginUtil.isLogin) {
                        mServiceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
                        myLoadingDialog.showDialog();
                    } else {
                        LoginActivity.intentThere(getContext());
                    }
                    break;
            }
        }
    };

    /**
     * Turns device tilt into orientation requests, using the lock state kept in isLocked and
     * firtOrientation and ignoring readings until the camera stream plays.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public class MyOrientoinListener extends OrientationEventListener {

        public MyOrientoinListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            LLog.d(TAG, "orention" + orientation);

            // Configuration.ORIENTATION_PORTRAIT and ActivityInfo.SCREEN_ORIENTATION_PORTRAIT both
            // equal 1, so the comparisons below test whether the current configuration is
            // portrait; a failed lookup leaves 0.
            int screenOrientation = 0;
            try {
                screenOrientation = getResources().getConfiguration().orientation;
            } catch (Exception e) {
            }
            // While locked and with no baseline yet, the first reading becomes the baseline that
            // later readings are measured against.
            if (isLocked) {
                if (firtOrientation == 0) {
                    firtOrientation = orientation;
                }
                LLog.d("onOrientationChangeddd", "上锁" + firtOrientation);
            }
            // With a baseline of 10, a reading of 80 differs by 70 and unlocks; a reading of 40
            // differs by 30 and does not.
            if (Math.abs(firtOrientation - orientation) > 45) {
                LLog.d("onOrientationChangeddd", "解锁");
                isLocked = false;
            }


            // Nothing rotates after destruction or while the activity's screenshot layout is
            // visible.
            if (!isalive || ((EduVideoPlayActivity) getContext()).rlayoutScreenshot.getVisibility() != View.GONE) {
                return;
            }
            if (!isDingchuangPlaying || isLocked) return;
            // Readings from 0 to 44 or above 315 request portrait unless the configuration is
            // already portrait.
            if ((orientation >= 0 && orientation < 45) || (orientation > 315)) {
                if ((screenOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && orientation != 9))
                    topPortrait(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (orientation > 225 && orientation < 315) {
                // Readings between 225 and 315 request landscape, but only from portrait.
                if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) return;
                toLandscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientation > 45 && orientation < 135) {
                Log.d(TAG, "反向横屏");
                if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) return;
                toLandscape(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        }
    }
}
