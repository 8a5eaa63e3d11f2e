/*
 * Plays a host's live stream in a small overlay through a TXLivePlayer, shows the camera streams
 * as pages of a ViewPager of VideoFragment instances, and hosts the overlay controls for danmu,
 * sound, likes, the menu, sharing and rotation. setViewData is the entry point once the view
 * exists: it picks the camera page, builds the host URL, starts playback when the host is live,
 * installs the pages, schedules the auto-hide of the top and bottom bars and enables the
 * orientation listener. State travels through EventBus FirstEvent messages (host start and stop,
 * no camera, likes, chat room changes) and through casts of the host activity to
 * DingchuangVideoPlayActivity2, which must therefore be the activity. A Handler toggles the
 * overlay bars, and each user action restarts its four-second hide timer through refreshTime.
 */
package com.alrezo.ui.main.home.dignchuangliving.dingchuang.top_content;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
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
import android.widget.Button;
import android.widget.ImageView;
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
import com.alrezo.contract.IdCollectDingchuangView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.ChatUserDataPresenter;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.presenter.IdCollectDingchuangPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.commomview.DanmuFragment2;
import com.alrezo.ui.commomview.ReportActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.InviteFriendsToWindowActivity;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.ui.main.more.PlatformRuleActivity;
import com.alrezo.utils.AnimationUtil;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ShareUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.vedio.testvedio.RTMPBaseFragment;
import com.alrezo.view.GestureLinearlayout;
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

/**
 * Acts as the collect-result view, the player's event listener, the gesture layout's tap listener
 * and the chat-user-data view, so the presenters and the player call back into this fragment.
 */
public class TopVideoContentFragment extends RTMPBaseFragment implements
        IdCollectDingchuangView, ITXLivePlayListener,
        GestureLinearlayout.GestureEventListener, ChatUserDataView {

    /**
     * Bundle key for the preset camera URL; newInstance writes it and onCreate copies it into
     * playCurrentCameraFlv.
     */
    private static final String ARGS_VIDEO_URL = "args_video_url";

    /**
     * Message strings matched against FirstEvent.getMsg() by the subscriber methods; NOCAMERA is
     * also posted by initViewPager and initIJKPlayer and consumed by getCameraStatus.
     */
    public static final String ANCHOR_START_PLAY = "anchor_start_play";
    public static final String ANCHOR_STOP_PLAY = "anchor_stop_play";
    public static final String DIANZAN_ACTION = "DIANZAN_ACTION";
    public static final String GONECHAT = "GONECHAT";
    public static final String NOCAMERA = "NOCAMERA";

    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.txt_dingchuang_name)
    TextView txtDingchuangName;
    @BindView(R.id.anchor_view)
    TXCloudVideoView anchorView;
    @BindView(R.id.vdhlayout_anchor)
    VDHLayout vdhlayoutAnchor;
    @BindView(R.id.iview_share)
    ImageView mIviewShare;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.rcview_audience_avatar)
    RecyclerView rcviewAudienceAvatar;
    @BindView(R.id.txt_viewnum)
    TextView txtViewnum;
    @BindView(R.id.rlayout_bottom_content)
    RelativeLayout rlayoutBottomContent;
    @BindView(R.id.rlayout_top_content)
    RelativeLayout rlayoutTopContent;
    @BindView(R.id.iview_back)
    ImageView iviewBack;
    @BindView(R.id.iview_chat)
    ImageView iviewChat;
    @BindView(R.id.iview_danmu)
    ImageView iviewDanmu;
    @BindView(R.id.iview_voice)
    ImageView iviewVoice;
    @BindView(R.id.iview_to_landscape)
    ImageView iviewToLandscape;
    @BindView(R.id.rlayout_danmaku)
    RelativeLayout rlayoutDanmaku;

    /**
     * Layout that reports taps to clickEvent once initView registers this fragment as its gesture
     * listener.
     */
    @BindView(R.id.llayout_gesture)
    GestureLinearlayout llayoutGesture;
    @BindView(R.id.btn_invite_live)
    Button mBtnInviteLive;
    @BindView(R.id.vdhlayout_camera)
    VDHLayout vdhlayoutCamera;
    @BindView(R.id.txt_dingchuang_num_tip)
    TextView txtDingchuangNumTip;
    @BindView(R.id.rlayout_camera)
    RelativeLayout rlayoutCamera;

    @BindView(R.id.rlayout_anchor)
    RelativeLayout rlayoutAnchor;
    @BindView(R.id.view_pager_video_view)
    ViewPager mViewPagerVideoView;
    @BindView(R.id.centerLayout)
    RelativeLayout centerLayout;
    @BindView(R.id.txt_no_camera_no_living_tip)
    TextView txtNoCameraNoLivingTip;
    @BindView(R.id.rlayout_video_parent)
    RelativeLayout rlayoutVideoParent;
    @BindView(R.id.heart_ai)
    PeriscopeLayout2 heartAi;
    @BindView(R.id.rlayout_parent)
    RelativeLayout rlayoutParent;
    @BindView(R.id.iview_leftArrey)
    ImageView iviewLeftArrey;
    @BindView(R.id.iview_rightArrey)
    ImageView iviewRightArrey;
    @BindView(R.id.iview_dian_zan)
    ImageView iviewDianZan;

    /**
     * Set in onCreateView and released in onDestroyView; the bound views are only usable between
     * those two calls.
     */
    Unbinder unbinder;

    private IdCollectDingchuangPresenter idCollectDingchuangPresenter;

    /**
     * Requests the share payload; its success callback builds the share text, so it reads
     * dingchuangDetailContentModel, which the share click checks for null first.
     */
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;

    /**
     * Duration in milliseconds for the overlay scale animations in fullscreenAnchor,
     * fullscreenCamera and onConfigurationChanged.
     */
    public final int FULLSCREENCAMERA_TIME = 250;
    /**
     * Delay in milliseconds before the bars auto-hide, used by refreshTime and setViewData.
     */
    public final int TOP_BOTTOM_VIEW_TIME = 4000;
    /**
     * Message code, not a time: the handler's only case, posted to toggle the top and bottom bars.
     */
    public final int TOP_BOTTOM_VIEW_ACTION = 200;
    private AnimationUtil animationUtil;
    private ChatUserDataPresenter chatUserDataPresenter;
    /**
     * Mirrors the player's mute state for clickvoice; starts true because the player starts
     * unmuted.
     */
    private boolean isOpenVoice;
    /**
     * Set only by initViewPager once camera pages exist; it gates the landscape button and sensor
     * rotation.
     */
    private boolean isDingchuangPlaying;
    public DingchuangDetailContentModel dingchuangDetailContentModel;

    /**
     * Camera URLs indexed by currentCameraPosition; setViewData replaces the constructor's empty
     * list with the model's list.
     */
    private ArrayList<String> playUrlList;
    private TXLivePlayer mLivePlayer = null;
    /**
     * Render mode and rotation chosen in initView and applied by startPlayRtmp before each start.
     */
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;
    private boolean mHWDecode;
    /**
     * Set as a side effect of checkPlayUrl from the URL's scheme and suffix; the pause, resume and
     * toggle logic branches on it.
     */
    private int mPlayType;
    /**
     * mVideoPlay is true while a stream started successfully; mVideoPause is true only while
     * onStop or initPlay has paused it.
     */
    private boolean mVideoPlay;
    private boolean mVideoPause;
    private TXLivePlayConfig mPlayConfig;
    /**
     * Time of the last successful start, used to log the delay to the first rendered frame.
     */
    private long mStartPlayTS;
    /**
     * Lets showDianzan report a like once per fragment instance; later likes only animate.
     */
    private boolean isFirstClick;
    /**
     * True while the camera view is large and the host overlay small; flipped at the end of the
     * scale animations and reset to true on landscape.
     */
    private boolean isfullCamera;

    private AudienceAdapter audienceAdapter;
    private List<ChoiceMenuBean> choiceMenuBean;
    public String playCurrentCameraFlv;
    public StringBuffer mLogMsg;
    /**
     * Comma-joined chat room member IDs built by getUsersIds.
     */
    private String strUserIDs;
    private String TAG;
    /**
     * Cleared in onDestroy so the member fetch thread and the orientation listener stop acting on
     * a destroyed fragment.
     */
    private boolean isalive;
    /**
     * -1 means unknown and 0 means absent; the no-camera tip shows only when both isHadCamera and
     * isAnchorLiving are 0.
     */
    public int isHadCamera;
    public int isAnchorLiving;
    public boolean isPortrait;
    /**
     * isLocked and firtOrientation keep sensor rotation off until the device turns more than 45
     * degrees from the first reading after a configuration change.
     */
    private boolean isLocked;
    private Callbacks mCallbacks;
    /**
     * Index of the shown camera page, always kept in 0..playUrlList.size()-1 by the arrow
     * handlers.
     */
    private int currentCameraPosition;
    private ChoiceMenuPopup choiceMenuPopup_live;
    public DanmuFragment2 danmuFragment;
    /**
     * RTMP address of the host stream, built in setViewData and started by initPlay.
     */
    public String playAnchorUrl;
    private MyOrientoinListener myOrientoinListener;
    private int firtOrientation;

    /**
     * In portrait the back icon closes the activity; in landscape it requests portrait instead (1
     * is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).
     */
    @OnClick({R.id.iview_back})
    void titleBack() {
        if (isPortrait) {
            getActivity().finish();
        } else {
            topPortrait(1);
        }
    }

    /**
     * Dropping the pending hide message keeps the bars in place while the menu is open; the popup
     * is built once, over the list that initView filled, and reused afterwards.
     */
    @OnClick({R.id.title_right})
    void clickmenu() {
        //将消息队列清空
        handler.removeCallbacksAndMessages(null);
        if (choiceMenuPopup_live == null) {
            choiceMenuPopup_live = new ChoiceMenuPopup(getContext(), onItemClickListener1, choiceMenuBean);
        }
        choiceMenuPopup_live.showAsDropDown(titleRight, 0, 0);
        ScreenUtils.hideSoftInput(getActivity());
    }

    /**
     * A logged-in tap restarts the hide timer and forwards a fixed action string to the host;
     * without login it opens the login screen and sends nothing.
     */
    @OnClick({R.id.iview_dian_zan})
    void clickdianzan() {
        if (LoginUtil.isLogin) {
            refreshTime();
            if (mCallbacks != null) {
                mCallbacks.onClickDianZan("cmd_action_dianzan");
            }
        } else {
            LoginActivity.intentThere(getContext());
        }
    }

    /**
     * Holds one listener; a later call replaces the earlier one, and every use is null-checked.
     */
    public void onAttachCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * The message is sent without delay, so the bars toggle at once: visible bars slide away and
     * give room to the input menu.
     */
    @OnClick({R.id.iview_chat})
    void clickchat() {
        ((DingchuangVideoPlayActivity2) getActivity()).inputMenuGroup.setVisibility(View.VISIBLE);
        //将消息队列清空
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);
    }

    /**
     * Runs on the main thread and only in landscape, where the chat input overlays the video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goneChat(FirstEvent firstEvent) {
        if (isPortrait) {
            return;
        }
        if (firstEvent.getMsg().equals(GONECHAT)) {
            ((DingchuangVideoPlayActivity2) getActivity()).inputMenuGroup.setVisibility(View.GONE);
        }
    }

    /**
     * The danmu fragment is added at most once; later taps only switch its container's visibility.
     */
    @OnClick({R.id.iview_danmu})
    void clickdanmu() {
        //将消息队列清空
        refreshTime();
        if (isShowDanmu) {
            isShowDanmu = false;
            iviewDanmu.setImageResource(R.drawable.close_danmu);
            loadDanmuFragment(false);
        } else {
            isShowDanmu = true;
            iviewDanmu.setImageResource(R.drawable.open_danmu);
            loadDanmuFragment(true);
        }
    }

    /**
     * mLivePlayer is created in initView, so this relies on the view having been created.
     */
    @OnClick({R.id.iview_voice})
    void clickvoice() {
        //将消息队列清空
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
     * Does nothing until the camera pages are installed, since rotation is meaningless without a
     * stream.
     */
    @OnClick({R.id.iview_to_landscape})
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
     * Called by the gesture layout on a tap: in landscape with the input menu open the tap only
     * closes it, otherwise it toggles the bars immediately.
     */
    @Override
    public void clickEvent() {
        ScreenUtils.hideSoftInput(getActivity());
        if (!isPortrait && (((DingchuangVideoPlayActivity2) getActivity()).inputMenuGroup.getVisibility() == View.VISIBLE)) {
            ((DingchuangVideoPlayActivity2) getActivity()).inputMenuGroup.setVisibility(View.GONE);
        } else {
            //将消息队列清空
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);
        }
    }

    /**
     * Steps back with wrap-around; with 3 cameras at position 0, -1 % 3 is -1 in Java, so 3 is
     * added to give 2, and the tip shows "3号".
     */
    @OnClick({R.id.iview_leftArrey})
    void toLastCamera() {
        if (playUrlList == null || playUrlList.size() == 0) {
            return;
        }
        txtNoCameraNoLivingTip.setVisibility(View.GONE);
        currentCameraPosition--;
        currentCameraPosition = currentCameraPosition % playUrlList.size();
        //从第一个往前切换时回到最后一个
        if (currentCameraPosition < 0) {
            currentCameraPosition += playUrlList.size();
        }
        LLog.d("currentCameraPosition", "_" + Math.abs(currentCameraPosition));
        txtDingchuangNumTip.setText((Math.abs(currentCameraPosition) + 1) + "号");
        animationUtil.alpha_0_1_0(txtDingchuangNumTip, 2000);
        mViewPagerVideoView.setCurrentItem(currentCameraPosition);
    }

    /**
     * Steps forward with wrap-around; with 3 cameras at position 2, 3 % 3 gives 0 and the tip
     * shows "1号".
     */
    @OnClick({R.id.iview_rightArrey})
    public void toNextCamera() {
        if (playUrlList == null || playUrlList.size() == 0) {
            return;
        }
        txtNoCameraNoLivingTip.setVisibility(View.GONE);
        currentCameraPosition++;
        currentCameraPosition = currentCameraPosition % playUrlList.size();
        LLog.d("currentCameraPosition", "_" + Math.abs(currentCameraPosition));
        txtDingchuangNumTip.setText((Math.abs(currentCameraPosition) + 1) + "号");
        animationUtil.alpha_0_1_0(txtDingchuangNumTip, 2000);
        mViewPagerVideoView.setCurrentItem(currentCameraPosition);
    }

    /**
     * Taps on the host overlay enlarge it only in portrait, and not while the no-camera tip covers
     * the screen.
     */
    private void clickAnchorView() {
        vdhlayoutAnchor.setClickLisenter(new VDHLayout.ClickLisenter() {
            @Override
            public void click() {
                if (isPortrait) {
                    if (txtNoCameraNoLivingTip.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    fullscreenAnchor();
                }
            }
        });
    }

    private void clickCameraView() {
        vdhlayoutCamera.setClickLisenter(new VDHLayout.ClickLisenter() {
            @Override
            public void click() {
                fullscreenCamera();
            }
        });
    }

    /**
     * Enlarges the host overlay and shrinks the camera view to half the screen width at 4:3, e.g.
     * 1080 px wide gives 540 x 405; isfullCamera flips only when the 250 ms animation ends, so a
     * second tap before then repeats the transition.
     */
    public void fullscreenAnchor() {
        if (isfullCamera) {
            ((DingchuangVideoPlayActivity2) getActivity()).extend();
            vdhlayoutCamera.bringToFront();
            ObjectAnimator objectAnimator = animationUtil.scaleXY(rlayoutAnchor, FULLSCREENCAMERA_TIME, 1, 4, 1, 4);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isfullCamera = false;
                }
            });
            ViewGroup.LayoutParams rlayoutCameraParams = rlayoutCamera.getLayoutParams();
            fixedWith_camera = ScreenUtils.getWidth(getContext()) / 2;
            fixedheight_camera = fixedWith_camera * 3 / 4;
            rlayoutCameraParams.width = fixedWith_camera;
            rlayoutCameraParams.height = fixedheight_camera;
            rlayoutCamera.setLayoutParams(rlayoutCameraParams);
        }
    }

    /**
     * Size of the reduced camera view last computed by fullscreenAnchor.
     */
    private int fixedWith_camera, fixedheight_camera;

    /**
     * Reverses fullscreenAnchor: the host overlay shrinks back and the camera view takes the full
     * width at 4:3, e.g. 1080 x 810, with a layout animation of the same length.
     */
    public void fullscreenCamera() {
        if (!isfullCamera) {
            ((DingchuangVideoPlayActivity2) getActivity()).shrink();
            vdhlayoutAnchor.bringToFront();
            ObjectAnimator objectAnimator = animationUtil.scaleXY(rlayoutAnchor, FULLSCREENCAMERA_TIME, 4, 1, 4, 1);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isfullCamera = true;
                }
            });
            ViewGroup.LayoutParams rlayoutCameraParams = rlayoutCamera.getLayoutParams();
            rlayoutCameraParams.width = ScreenUtils.getWidth(getActivity());
            rlayoutCameraParams.height = ScreenUtils.getWidth(getActivity()) * 3 / 4;
            rlayoutCamera.setLayoutParams(rlayoutCameraParams);
            rlayoutCamera.setLayoutAnimation(animationUtil.getAnimationController4(FULLSCREENCAMERA_TIME));
        }
    }

    /**
     * isShow tracks whether the bars are on screen for the handler's toggle; isShowDanmu tracks
     * the danmu container for clickdanmu.
     */
    private boolean isShow = true;
    private boolean isShowDanmu = true;

    /**
     * Since the handler only knows one message code, clearing the queue and posting again restarts
     * the 4000 ms countdown rather than stacking toggles.
     */
    private void refreshTime() {
        //将消息队列清空
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, TOP_BOTTOM_VIEW_TIME);
    }

    /**
     * Each message flips the bars: hiding slides the top bar up by its height, the bottom bar and
     * like button down by the bottom bar's height minus 10 px so a 10 px strip stays, and the
     * arrows sideways by the bottom bar's width; showing reverses this and re-arms the auto-hide.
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
                        animationUtil.moveY(rlayoutTopContent, 0, -rlayoutTopContent.getHeight(), 200);
                        animationUtil.moveY(rlayoutBottomContent, 0, rlayoutBottomContent.getHeight() - 10, 200);
                        animationUtil.moveY(iviewDianZan, 0, rlayoutBottomContent.getHeight() - 10, 200);
                        animationUtil.moveX(iviewLeftArrey, 0, -rlayoutBottomContent.getWidth(), 200);
                        animationUtil.moveX(iviewRightArrey, 0, rlayoutBottomContent.getWidth(), 200);
                    } else {
                        isShow = true;
                        animationUtil.moveY(rlayoutTopContent, -rlayoutTopContent.getHeight(), 0, 200);
                        animationUtil.moveY(rlayoutBottomContent, rlayoutBottomContent.getHeight() - 10, 0, 200);
                        animationUtil.moveY(iviewDianZan, rlayoutBottomContent.getHeight() - 10, 0, 200);
                        animationUtil.moveX(iviewLeftArrey, -rlayoutBottomContent.getWidth(), 0, 200);
                        animationUtil.moveX(iviewRightArrey, rlayoutBottomContent.getWidth(), 0, 200);
                        refreshTime();
                    }
                    break;
            }
        }
    };

    /**
     * Stores the preset URL in the arguments so it survives recreation of the fragment.
     */
    public static TopVideoContentFragment newInstance(String videoUrl) {
        Bundle args = new Bundle();
        args.putString(ARGS_VIDEO_URL, videoUrl);
        TopVideoContentFragment fragment = new TopVideoContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Initial state: sound on, camera view large, portrait, orientation locked, and both camera
     * and host state unknown (-1).
     */
    public TopVideoContentFragment() {
        isOpenVoice = true;
        playUrlList = new ArrayList<>();
        mLivePlayer = null;
        mHWDecode = false;
        mPlayType = 0;
        mVideoPause = false;
        mStartPlayTS = 0;
        isFirstClick = true;
        isfullCamera = true;
        currentCameraPosition = 0;
        choiceMenuBean = new ArrayList<>();
        playCurrentCameraFlv = "";
        mLogMsg = new StringBuffer("");
        TAG = "MyOrientoinListener";
        isalive = true;
        isHadCamera = -1;
        isAnchorLiving = -1;
        isPortrait = true;
        isLocked = true;
        firtOrientation = 0;
    }

    /**
     * The argument URL may later be replaced by setViewData when the chosen camera ID matches a
     * monitoring ID.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playCurrentCameraFlv = getArguments().getString(ARGS_VIDEO_URL);
        }
    }

    /**
     * Views are bound before initView because initView reads them; the EventBus registration here
     * is undone in onDestroy.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_video_content, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        animationUtil = new AnimationUtil();
        idCollectDingchuangPresenter = new IdCollectDingchuangPresenter(this);

        // Builds the share link from the Base64 form of the returned content; agency users get
        // their user name in front of the title.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                String url = "https://app.example/share/t.html?s=" + Base64Util.encodeData(baseModel.getContent());
                ShareUtil.shareApp(LauncherActivity.userBean.content.getIsAgency() == 1 ? LauncherActivity.userBean.content.userName + "邀请你来看盯窗《" + dingchuangDetailContentModel.getDingChuangName() + "》" : "邀请你来看盯窗《" + dingchuangDetailContentModel.getDingChuangName() + "》", "快来看盯窗《" + dingchuangDetailContentModel.getDingChuangName() + "》啦" + url, url, dingchuangDetailContentModel.getDingChuangImg());
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });

        // The tap listeners are installed after initView so the overlays already have their
        // initial size.
        initView();
        clickAnchorView();
        clickCameraView();
        return view;
    }

    /**
     * Must run after onCreateView. The camera is picked by ID, e.g. IDs [11, 12, 13] with cameraId
     * 12 give position 1 and the second FLV URL; with no match the preset URL is kept, and if that
     * is empty the first FLV URL is used, so the list needs at least one entry then.
     */
    public void setViewData(DingchuangDetailContentModel dingChaunModel, int cameraId) {
        if (dingChaunModel == null) {
            return;
        }
        if (LoginUtil.isLogin) {
            // The merchant who owns this window gets a start-broadcast label on the invite button.
            if (dingChaunModel.getMerchantID() == LauncherActivity.userBean.content.merchantID) {
                mBtnInviteLive.setText("立即\n开播");
            }
        }
        //获取播放指定摄像头ID
        if (dingChaunModel.getMerchantMonitoringListID().size() > 0 && dingChaunModel.getMerchantMonitoringListID().contains(cameraId)) {
            for (int i = 0; i < dingChaunModel.getMerchantMonitoringListID().size(); i++) {
                if (cameraId == dingChaunModel.getMerchantMonitoringListID().get(i)) {
                    currentCameraPosition = i;
                    playCurrentCameraFlv = dingChaunModel.getMerchantFlvUrl().get(currentCameraPosition);
                }
            }
        }
        if (TextUtils.isEmpty(playCurrentCameraFlv)) {
            playCurrentCameraFlv = dingChaunModel.getMerchantFlvUrl().get(0);
        }

        this.dingchuangDetailContentModel = dingChaunModel;
        LLog.d("盯窗详情数据", "" + dingChaunModel);
        txtDingchuangName.setText(dingChaunModel.getDingChuangName());
        loadDanmuFragment(true);

        // The host stream address is derived from the model's mobile channel ID.
        playAnchorUrl = "rtmp://YOUR_BIZID.liveplay.myqcloud.com/live/" + dingChaunModel.getMobileChannelID();

        playUrlList = dingChaunModel.getMerchantFlvUrl();
        cameraNum = dingChaunModel.getMerchantFlvUrl().size();
        // A single camera has nowhere to switch to, so both arrows are hidden.
        if (cameraNum == 1) {
            iviewRightArrey.setVisibility(View.GONE);
            iviewLeftArrey.setVisibility(View.GONE);
        }

        initRlayoutCamera();
        //开始拉流
        if (dingChaunModel.getLiveStatus() == 1) {
            initPlay();
        } else {
            isAnchorLiving = 0;
        }
        initIJKPlayer();
        initViewPager();
        // Arms the first auto-hide of the bars, then starts listening to the sensor; the listener
        // is disabled only in onDestroy.
        handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, TOP_BOTTOM_VIEW_TIME);
        myOrientoinListener = new MyOrientoinListener(getContext());
        myOrientoinListener.enable();
    }

    /**
     * The chat-data presenter and audience adapter are created here, so getUserDataSuccess relies
     * on this having run.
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
     * Detaches the share presenter and unbinds views; the handler and EventBus registration stay
     * until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        unbinder.unbind();
    }

    /**
     * Resumes only a stream that onStop paused, then clears mVideoPause; the anchor view is
     * resumed as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        reStartCamere();
        if (mVideoPlay && mVideoPause && (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV
                || mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) && mLivePlayer != null) {
            mLivePlayer.resume();
            mVideoPause = !mVideoPause;
            LLog.d("mVideoPause", "_" + mVideoPause);
        }

        if (anchorView != null) {
            anchorView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses only a playing player and sets mVideoPause, so repeated onStop calls keep it
        // true and onResume resumes it.
        if (mVideoPlay && (mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) && mLivePlayer != null) {
            mLivePlayer.pause();
            mVideoPause = true;
            LLog.d("mVideoPause", "_" + mVideoPause);
        }

        if (anchorView != null) {
            anchorView.onPause();
        }
    }

    /**
     * Clears pending bar toggles, leaves the chat room when a model was loaded, stops the sensor
     * listener and unregisters from EventBus; isalive false makes a running member fetch return
     * without calling back.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (dingchuangDetailContentModel != null) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(dingchuangDetailContentModel.getChatRoomID());
        }
        if (myOrientoinListener != null)
            myOrientoinListener.disable();
        EventBus.getDefault().unregister(this);
        isalive = false;
    }


    private void stopPlayCamre() {

    }

    private void reStartCamere() {

    }

    /**
     * Number of camera URLs from the model; 1 hides the switching arrows.
     */
    private int cameraNum;

    /**
     * No thread mode is given, so EventBus delivers it on the posting thread; isHadCamera is set
     * to 0 first, so the tip depends only on isAnchorLiving being 0.
     */
    @Subscribe
    public void getCameraStatus(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals(NOCAMERA)) {
            isHadCamera = 0;
            LLog.d("getVideoStatus", "" + firstEvent.getMsg());
            if (isHadCamera == 0 && isAnchorLiving == 0) {
                LLog.d("getVideoStatus", "kkkk");
                txtNoCameraNoLivingTip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * START runs initPlay, which starts the host stream when idle but, for a live type, stops it
     * when already playing; STOP clears mVideoPlay, stops the player, hides the overlay and
     * enlarges the camera unless the activity's isUp is set; DIANZAN_ACTION plays the heart
     * animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void anchor(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals(ANCHOR_START_PLAY)) {
            ToastUtil.showToast("直播开始");
            mBtnInviteLive.setVisibility(View.GONE);
            txtNoCameraNoLivingTip.setVisibility(View.GONE);
            //开始拉流
            initPlay();
        } else if (firstEvent.getMsg().equals(ANCHOR_STOP_PLAY)) {
            mBtnInviteLive.setVisibility(View.VISIBLE);
            ToastUtil.showToast("直播结束");
            mVideoPlay = false;
            stopPlayRtmp();
            vdhlayoutAnchor.setVisibility(View.GONE);
            rlayoutAnchor.setVisibility(View.GONE);
            if (!((DingchuangVideoPlayActivity2) getActivity()).isUp) {
                fullscreenCamera();
            }
        } else if (firstEvent.getMsg().equals(DIANZAN_ACTION)) {
            showDianzan();
        }
    }

    /**
     * A membership change triggers a fresh member fetch so the avatar row and count follow the
     * room.
     */
    @Subscribe
    public void memberChange(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("CHATROOM_MEMBERS_CHANGE")) {
            getChatRoomMembers();
        }
    }

    /**
     * A successful join triggers the first member fetch; a failed join does nothing.
     */
    @Subscribe
    public void JoinRoomCallback(FirstEvent firstEvent) {
        if (firstEvent.getmMsg().equals("CHATROOM_JOIN_SUCCESS")) {  //加入聊天房间成功
            getChatRoomMembers();
        } else if (firstEvent.getmMsg().equals("CHATROOM_JOIN_FAIL")) { //加入房间失败

        }
    }

    /**
     * A disconnect or end of stream stops the player and clears both flags, so the next initPlay
     * starts a new stream instead of toggling.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        LLog.d("onPlayEvent", event + "_");
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            String msg = "PlayFirstRender,cost=" + (System.currentTimeMillis() - mStartPlayTS);
            LLog.d("AutoMonitor", msg);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {

        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            stopPlayRtmp();
            mVideoPlay = false;
            mVideoPause = false;
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            stopPlayRtmp();
            mVideoPlay = false;
            mVideoPause = false;
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    @Override
    public void idCollectDingcahungSuccess(BaseModel baseModel) {
        ToastUtil.showToast("收藏成功");
    }

    @Override
    public void idCollectDingcahungFail(String error) {
        ToastUtil.showToast(error);
    }

    /**
     * The host overlay gets a quarter of the screen width with the screen's aspect ratio, e.g.
     * 1080 wide and 1920 minus a 60 px status bar gives 270 x 465; mActivityType 2 makes
     * checkPlayUrl accept only live URLs.
     */
    private void initView() {

        llayoutGesture.setGestureEventListener(this);

        int screenWidth = ScreenUtils.getWidth(getActivity());
        int screenHeight = ScreenUtils.getHeight(getActivity()) - ScreenUtils.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams rlayoutAnchorParams = rlayoutAnchor.getLayoutParams();
        rlayoutAnchorParams.width = screenWidth / 4;
        rlayoutAnchorParams.height = (int) (screenHeight / (float) screenWidth / 4 * screenWidth);
        rlayoutAnchor.setLayoutParams(rlayoutAnchorParams);

        mPlayConfig = new TXLivePlayConfig();
        mCurrentRenderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
        mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
        mActivityType = 2;
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(getActivity());
        }
        mVideoPlay = false;

        // The order of these entries defines the positions handled in onItemClickListener1, 0
        // through 6.
        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("收藏", R.drawable.menu_collecte_bag));
        choiceMenuBean.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        choiceMenuBean.add(new ChoiceMenuBean("邀友互动", R.drawable.menu_yaoyue));
        choiceMenuBean.add(new ChoiceMenuBean("进入店铺", R.drawable.menu_store));
        choiceMenuBean.add(new ChoiceMenuBean("生产规范", R.drawable.menu_jianjie));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

        mBtnInviteLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    mCallbacks.onClickInvite();
                }
            }
        });

        // Sharing needs the loaded model; it notifies the host first, then asks for the share
        // payload whose result arrives in the presenter callback set up in onCreateView.
        mIviewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dingchuangDetailContentModel != null) {
                    if (mCallbacks != null) {
                        mCallbacks.onClickShare();
                    }
                    ShareModel shareModel = new ShareModel(5, true);
                    shareModel.setMerchantID(dingchuangDetailContentModel.getMerchantID());
                    shareModel.setKeyID(dingchuangDetailContentModel.getKeyID());
                    mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                }
            }
        });
    }

    /**
     * The popup is dismissed before acting; positions follow the menu list built in initView, and
     * the actions that need the model or a login check for them and show a toast or the login
     * screen instead.
     */
    private AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            choiceMenuPopup_live.dismiss();
            switch (position) {
                case 0:
                    //首页
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                    break;
                case 1:
                    if (LoginUtil.isLogin) {
                        if (dingchuangDetailContentModel == null) {
                            ToastUtil.showToast("获取盯窗信息失败，请重新进入页面重试");
                            return;
                        }
                        idCollectDingchuangPresenter.IdCollectDingchaung(LauncherActivity.userBean.content.userID, dingchuangDetailContentModel.getKeyID(), dingchuangDetailContentModel.getMerchantID(), 0);
                    } else {
                        LoginActivity.intentThere(getContext());
                    }
                    break;
                case 2:
                    if (LoginUtil.isLogin) {
                        if (dingchuangDetailContentModel == null) {
                            ToastUtil.showToast("获取盯窗信息失败，请重新进入页面重试");
                            return;
                        }

                        Intent intent = new Intent(getContext(), ReportActivity.class);
                        intent.putExtra("refTypeID", 10);
                        intent.putExtra("refKeyID", dingchuangDetailContentModel.getKeyID());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DINGCHUANGDETAILCONTENTMODEL_KEY", dingchuangDetailContentModel);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        LoginActivity.intentThere(getContext());
                    }
                    break;
                case 3:
                    if (LoginUtil.isLogin) {
                        if (dingchuangDetailContentModel == null) {
                            ToastUtil.showToast("获取盯窗信息失败，请重新进入页面重试");
                            return;
                        }
                        // The activity's member ID string is copied here before the invite screen
                        // opens.
                        strUserIDs = ((DingchuangVideoPlayActivity2) getActivity()).strMembersIDs;
                        InviteFriendsToWindowActivity.intentThere(getContext(), dingchuangDetailContentModel.getKeyID() + "", dingchuangDetailContentModel.getDingChuangName(), dingchuangDetailContentModel.getDingChuangImg(), false, dingchuangDetailContentModel.getChatGroupsID());
                    } else {
                        LoginActivity.intentThere(getContext());
                    }
                    break;
                case 4:
                    if (dingchuangDetailContentModel != null) {
                        ShopDetailsActivity2.intentThere(getContext(), dingchuangDetailContentModel.getMerchantID());
                    } else {
                        ToastUtil.showToast("获取店铺信息失败，请重新进入页面重试");
                    }
                    break;
                case 5:
                    if (dingchuangDetailContentModel != null) {
                        Intent intent = new Intent(getActivity(), PlatformRuleActivity.class);
                        intent.putExtra("title", "生产规范");
                        intent.putExtra("content", dingchuangDetailContentModel.getShangChanGuiFan());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("获取店铺信息失败，请重新进入页面重试");
                    }
                    break;
                case 6:
                    if (LoginUtil.isLogin) {
                        ((DingchuangVideoPlayActivity2) getActivity()).serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
                        ((DingchuangVideoPlayActivity2) getActivity()).myLoadingDialog.showDialog();
                    } else {
                        LoginActivity.intentThere(getContext());
                    }
                    break;
            }
        }
    };

    /**
     * Toggles playback: on-demand types pause or resume, live types stop, and an idle player
     * starts playAnchorUrl, with mVideoPlay flipping only if startPlayRtmp reports success.
     */
    private void initPlay() {
        LLog.e("initPlay", "click playbtn "
                + "isplay:" + mVideoPlay
                + " ispause:" + mVideoPause
                + " playtype:" + mPlayType);

        if (mVideoPlay) {
            if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV
                    || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS
                    || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                if (mVideoPause) {
                    mLivePlayer.resume();
                } else {
                    mLivePlayer.pause();
                }
                mVideoPause = !mVideoPause;

            } else {
                stopPlayRtmp();
                mVideoPlay = !mVideoPlay;
            }
        } else {
            if (startPlayRtmp(playAnchorUrl)) {
                mVideoPlay = !mVideoPlay;
            }
        }
    }

    /**
     * The play listener is removed before stopping so no further onPlayEvent calls arrive for the
     * stopped stream.
     */
    private void stopPlayRtmp() {
        enableQRCodeBtn(true);
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }

    private boolean startPlayRtmp(String desc) {
        String playUrl = desc;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vdhlayoutAnchor.setVisibility(View.VISIBLE);
                rlayoutAnchor.setVisibility(View.VISIBLE);
            }
        });

        boolean playable = false;

        if (playUrl.startsWith("https://")) {
            String sbuff = "http://" + playUrl.substring(8);
            playUrl = sbuff;
        }

        if (checkPlayUrl(playUrl)) {
            mLivePlayer.setPlayerView(anchorView);
            mLivePlayer.setPlayListener(this);
            mLivePlayer.enableHardwareDecode(mHWDecode);
            mLivePlayer.setRenderRotation(mCurrentRenderRotation);
            mLivePlayer.setRenderMode(mCurrentRenderMode);
            mLivePlayer.setConfig(mPlayConfig);
            int result = mLivePlayer.startPlay(playUrl, mPlayType);
            LLog.d("mLivePlayera", "_" + result);
            if (result == -2) {
                Toast.makeText(MyApplication.applicationContext, "非腾讯云链接地址，若要放开限制，请联系腾讯云商务团队", Toast.LENGTH_SHORT).show();
            }
            if (result != 0) {
                LLog.d("mLivePlayera", "_" + result);
                ToastUtil.showToast("");
                playable = false;
            } else {
                String info = "点击播放按钮！播放类型：" + mPlayType;
                appendEventLog(0, info);
                enableQRCodeBtn(false);
                // The start time is taken only on success, so onPlayEvent's first-frame log
                // measures from this call.
                mStartPlayTS = System.currentTimeMillis();
                mLivePlayer.setRenderMode(0);
                playable = true;
            }
        }

        return playable;
    }

    private boolean checkPlayUrl(final String playUrl) {
        boolean checkResult = false;
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://"))) {
            Toast.makeText(MyApplication.applicationContext, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return checkResult;
        }

        switch (mActivityType) {
            case 2:
                if (playUrl.startsWith("rtmp://")) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
                } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
                } else {
                    Toast.makeText(MyApplication.applicationContext, "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
                    return checkResult;
                }
                break;
            case 3:
                if (!playUrl.startsWith("http://") && !playUrl.startsWith("https://")) {
                    Toast.makeText(MyApplication.applicationContext, "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                    return checkResult;
                } else if (playUrl.contains(".flv")) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_VOD_FLV;
                } else if (playUrl.contains(".m3u8")) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
                } else if (playUrl.toLowerCase().contains(".mp4")) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
                } else {
                    Toast.makeText(MyApplication.applicationContext, "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                    return checkResult;
                }
                break;
            default:
                Toast.makeText(MyApplication.applicationContext, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                return checkResult;
        }
        checkResult = true;

        return checkResult;
    }

    /**
     * The chat room fetch goes to the server and can throw, so it runs on a new thread; the model
     * is checked first and isalive after the fetch so a destroyed fragment makes no request for
     * user data.
     */
    public void getChatRoomMembers() {
        new Thread() {
            @Override
            public void run() {
                //获取此群组的成员列表
                try {
                    if (dingchuangDetailContentModel == null) {
                        return;
                    }
                    EMChatRoom emChatRoom = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(dingchuangDetailContentModel.getChatRoomID(), true);

                    LLog.e("获取到的成员列表", "" + emChatRoom.getMemberList() + emChatRoom.getMemberCount());
                    if (!isalive) {
                        return;
                    }
                    getUsersIds(emChatRoom.getMemberList());
                } catch (HyphenateException e) {
                    LLog.d("HyphenateException", e.getMessage().toString());
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Lets the host activity show or hide the no-camera tip directly.
     */
    public void setNoCameraView(boolean isShow) {
        txtNoCameraNoLivingTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins member IDs with commas, e.g. ["a", "b", "c"] gives "a,b,c"; an empty room sends no
     * request.
     */
    private void getUsersIds(List<String> mups) {
        strUserIDs = "";
        for (String mup : mups) {
            if (strUserIDs.isEmpty()) {
                strUserIDs = mup;
            } else {
                strUserIDs = strUserIDs + "," + mup;
            }
        }
        LLog.e("成员ID", strUserIDs);
        if (!strUserIDs.isEmpty()) {
            chatUserDataPresenter.getUserData(strUserIDs);
        }
    }

    /**
     * Without a camera URL it posts NOCAMERA; otherwise it creates one VideoFragment per URL,
     * keeps all pages alive through the offscreen limit, shows the chosen camera and marks it
     * visible, and only then enables rotation through isDingchuangPlaying.
     */
    private void initViewPager() {
        if (TextUtils.isEmpty(playCurrentCameraFlv)) {
            EventBus.getDefault().post(new FirstEvent(NOCAMERA));
        } else {
            List<Fragment> list = new ArrayList<>();
            if (dingchuangDetailContentModel != null && dingchuangDetailContentModel.getMerchantFlvUrl().size() > 0) {
                for (int i = 0; i < playUrlList.size(); i++) {
                    list.add(VideoFragment.newInstance(playUrlList.get(i)));
                }
            }
            mViewPagerVideoView.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return list.get(position);
                }

                @Override
                public int getCount() {
                    return list.size();
                }
            });

            mViewPagerVideoView.setOffscreenPageLimit(playUrlList.size());
            mViewPagerVideoView.setCurrentItem(currentCameraPosition);
            // Skipped if the list is shorter than currentCameraPosition, for example when the model
            // has no FLV URLs but a preset URL exists.
            if (currentCameraPosition < list.size()) {
                list.get(currentCameraPosition).setUserVisibleHint(true);
            }
            isDingchuangPlaying = true;
        }
    }


    /**
     * Creates no player: it only posts NOCAMERA when there is no current camera URL or the model
     * has no FLV URLs.
     */
    private void initIJKPlayer() {
        if (playCurrentCameraFlv == null || playCurrentCameraFlv.isEmpty()) {
            EventBus.getDefault().post(new FirstEvent(NOCAMERA));
        } else {
            if (dingchuangDetailContentModel == null || dingchuangDetailContentModel.getMerchantFlvUrl().size() <= 0) {
                LLog.d("setOnInfoListener", "没有农场摄像头播放流");
                EventBus.getDefault().post(new FirstEvent(NOCAMERA));
            }
        }
    }

    private void initRlayoutCamera() {

    }

    /**
     * The danmu fragment goes into this fragment's container through the activity's fragment
     * manager and is added on the first call only; the flag then sets the container's visibility.
     */
    private void loadDanmuFragment(boolean isShow) {
        if (danmuFragment == null) {
            danmuFragment = DanmuFragment2.newInstance();
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.rlayout_danmaku, danmuFragment)
                    .commit();
        }
        if (isShow) {
            rlayoutDanmaku.setVisibility(View.VISIBLE);
        } else {
            rlayoutDanmaku.setVisibility(View.GONE);
        }
    }

    /**
     * The heart starts from the like button's current position; the like is passed to
     * ScreenUtils.dianZanDingChunag only on the first call and only when the model is loaded.
     */
    public void showDianzan() {
        heartAi.originx = iviewDianZan.getX();
        heartAi.originy = iviewDianZan.getY();
        heartAi.addHeart();
        if (isFirstClick) {
            isFirstClick = false;
            if (dingchuangDetailContentModel != null) {
                ScreenUtils.dianZanDingChunag(String.valueOf(dingchuangDetailContentModel.getKeyID()));
            }
        }
    }

    /**
     * The count shown is the number of user records returned for the joined member IDs.
     */
    @Override
    public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
        audienceAdapter.notifyDataChange(chatUserDataModel.getContent());
        txtViewnum.setText("关注人数: " + chatUserDataModel.getContent().size());
    }

    @Override
    public void getUserDataFail(String msg) {
        LLog.d("getUserDataFail", msg);
    }

    /**
     * Runs when the host activity handles orientation changes itself. Both branches re-lock the
     * sensor and reset the reference angle, so another rotation needs a fresh 45 degree turn;
     * landscape fills the screen with the camera and shows the chat button, portrait restores the
     * 4:3 camera and hides it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int type = newConfig.orientation;
        LLog.d("onConfigurationChanged", "type:" + type);
        if (type == Configuration.ORIENTATION_LANDSCAPE || type == Configuration.ORIENTATION_UNDEFINED) {
            //横屏 重新上锁
            isLocked = true;
            firtOrientation = 0;
            isPortrait = false;
            isfullCamera = true;
            ScreenUtils.setFullscreen(getActivity(), true);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            vdhlayoutAnchor.bringToFront();
            ObjectAnimator objectAnimator = animationUtil.scaleXY(rlayoutAnchor, FULLSCREENCAMERA_TIME, 4, 1, 4, 1);
            ViewGroup.LayoutParams rlayoutCameraParams = rlayoutCamera.getLayoutParams();
            rlayoutCameraParams.width = ScreenUtils.getWidth(getContext());
            rlayoutCameraParams.height = ScreenUtils.getHeight(getContext());
            rlayoutCamera.setLayoutParams(rlayoutCameraParams);

            iviewChat.setVisibility(View.VISIBLE);

            ((DingchuangVideoPlayActivity2) getActivity()).setLandscapeView();
        } else if (type == Configuration.ORIENTATION_PORTRAIT) {
            isLocked = true;
            firtOrientation = 0;
            isPortrait = true;
            ScreenUtils.setFullscreen(getActivity(), false);
            ViewGroup.LayoutParams rlayoutCameraParams = rlayoutCamera.getLayoutParams();
            rlayoutCameraParams.width = ScreenUtils.getWidth(getContext());
            rlayoutCameraParams.height = ScreenUtils.getWidth(getContext()) * 3 / 4;
            rlayoutCamera.setLayoutParams(rlayoutCameraParams);

            iviewChat.setVisibility(View.GONE);
            ((DingchuangVideoPlayActivity2) getActivity()).setPortraitView();
        }
        LLog.d("onConfigurationChanged", "newConfig" + newConfig);
    }

    /**
     * Takes an ActivityInfo orientation value; the activity's input menu is reset before the
     * rotation is requested.
     */
    public void topPortrait(int PORTRAIT_TYPE) {
        ScreenUtils.hideSoftInput(getActivity());
        ((DingchuangVideoPlayActivity2) getActivity()).inputMenuGroup.reagin();
        LLog.d(TAG, "设置竖屏");
        getActivity().setRequestedOrientation(PORTRAIT_TYPE);
    }

    /**
     * The menu popup is dismissed first since it hangs from the title bar.
     */
    private void toLandscape(int LANDSCAPE_TYPE) {
        ScreenUtils.hideSoftInput(getActivity());
        if (choiceMenuPopup_live != null) {
            choiceMenuPopup_live.dismiss();
        }
        LLog.d(TAG, "设置横屏");
        getActivity().setRequestedOrientation(LANDSCAPE_TYPE);
    }

    /**
     * Follows the device sensor once unlocked, e.g. with a reference of 10 degrees a reading of 60
     * differs by 50 and unlocks; a first reading of 0 leaves firtOrientation unset, so the next
     * reading becomes the reference.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public class MyOrientoinListener extends OrientationEventListener {
        public MyOrientoinListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            LLog.d(TAG, "orention" + orientation);
            if (isLocked) {
                if (firtOrientation == 0) {
                    firtOrientation = orientation;
                }
                LLog.d("onOrientationChangeddd", "上锁" + firtOrientation);
            }

            if (Math.abs(firtOrientation - orientation) > 45) {
                LLog.d("onOrientationChangeddd", "解锁");
                isLocked = false;
            }

            //当前屏幕方向
            int screenOrientation = 0;
            try {
                // The reading falls back to 0 if the resources can't be read, for example once the
                // fragment is no longer attached.
                screenOrientation = getResources().getConfiguration().orientation;
            } catch (Exception e) {
            }

            // The context is cast to the host activity to check its screenshot layer; rotation is
            // skipped while that layer is showing.
            if (!isalive || ((DingchuangVideoPlayActivity2) getContext()).rlayoutScreenshot.getVisibility() != View.GONE) {
                //如果截屏，就不要改变屏幕了
                return;
            }

            // Rotation only follows the sensor while isDingchuangPlaying is true; it is set once
            // the camera pages are installed.
            if (!isDingchuangPlaying) {
                return;
            }
            if (isLocked) {
                return;
            }

            //判断当前是横屏还是竖屏

            if ((orientation >= 0 && orientation < 45) || orientation > 315) { //设置竖屏
                if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        && orientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                    topPortrait(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else if (orientation > 225 && orientation < 315) { //设置横屏
                if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    toLandscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else if (orientation > 45 && orientation < 135) {
                Log.d(TAG, "反向横屏");
                if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    toLandscape(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        }
    }

    /**
     * Implemented by the host and set through onAttachCallbacks; the fragment null-checks it
     * before each of the three calls.
     */
    public interface Callbacks {
        void onClickInvite();

        void onClickShare();

        void onClickDianZan(String action);
    }
}
