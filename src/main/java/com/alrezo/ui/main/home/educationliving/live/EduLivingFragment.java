/*
 * Plays a live course screen with two video surfaces: an IjkVideoView camera feed picked from the
 * course's list of FLV URLs, and a TXLivePlayer stream, built from the course's mobile channel ID,
 * drawn into the anchor view. onCreateView reads the course from the arguments and creates the
 * presenters; initView then builds the menu and starts the live stream, and initIJKPlayer starts
 * the first camera feed. The two fullscreen buttons swap which surface is large and which floats
 * small by changing their size and order in the parent layout. An orientation listener switches
 * between portrait and landscape only while the camera surface is large. Lifecycle callbacks
 * pause, resume and release both players through the shared mVideoPlay and mVideoPause flags, and
 * menu items open other screens, collect the course or request a share QR code.
 */
package com.alrezo.ui.main.home.educationliving.live;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.chat.EMClient;
import com.alrezo.MyApplication;
import com.alrezo.adapter.LiveMessageAdapter;
import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.contract.IdCollectCoursesView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.ChatRoomUserModel;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.CoursesDetailModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.presenter.IdCollectCoursesPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.commomview.DanmuFragment;
import com.alrezo.ui.commomview.ReportActivity;
import com.alrezo.ui.commomview.ShowInfoActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.utils.AnimationUtil;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ShareUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.vedio.testvedio.RTMPBaseFragment;
import com.alrezo.view.IjkVideoView;
import com.alrezo.view.VDHLayout;
import com.alrezo.view.popupwindow.ChoiceMenuPopup;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import easeui.ui.IdGroudMembersActivity;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Receives live-player events through ITXLivePlayListener and collect results through
 * IdCollectCoursesView. It must be created through getInstance, because onCreateView reads the
 * "living" argument and dereferences it without a null check. Several methods cast the host to
 * LivePlayActivity, so that activity must be the host.
 */
public class EduLivingFragment extends RTMPBaseFragment implements ITXLivePlayListener,IdCollectCoursesView {
    @BindView(R.id.camera_view)
    IjkVideoView cameraView;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.rlayout_chatroom)
    RelativeLayout rlayoutChatroom;
    @BindView(R.id.anchor_view)
    TXCloudVideoView anchorView;
    @BindView(R.id.iview_fullscreen_camera)
    ImageView iviewFullscreenCamera;
    @BindView(R.id.rlayout_anchor)
    RelativeLayout rlayoutAnchor;
    @BindView(R.id.iview_fullscreen_anchor)
    ImageView iviewFullscreenAnchor;
    @BindView(R.id.rlayout_camera)
    RelativeLayout rlayoutCamera;
    @BindView(R.id.vdhlayout_camera)
    VDHLayout vdhlayoutCamera;
    @BindView(R.id.vdhlayout_anchor)
    VDHLayout vdhlayoutAnchor;
    @BindView(R.id.rlayout_parent)
    RelativeLayout rlayoutParent;
    @BindView(R.id.leftArrey)
    ImageView leftArrey;
    @BindView(R.id.rightArrey)
    ImageView rightArrey;
    @BindView(R.id.rlayout_danmaku)
    RelativeLayout rlayoutDanmaku;
    @BindView(R.id.txt_chatroom_tip)
    TextView txtChatroomTip;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.centerLayout)
    RelativeLayout centerLayout;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Created and enabled at the end of onCreateView and disabled in onDestroy.
     */
    private MyOrientoinListener myOrientoinListener;
    /**
     * Anchor size while it floats small: one third of the screen width, with the height scaled to
     * keep the anchor's aspect ratio; both are set in fullscreenCamera.
     */
    private int fixedWith_anchor;
    private int fixedheight_anchor;
    /**
     * Camera size while it floats small, set by the live branch of initRlayoutCamera and reused by
     * fullscreenAnchor to shrink the camera back. Both stay 0 until that delayed runnable has run.
     */
    private int fixedWith_camera;
    private int fixedheight_camera;
    /**
     * Measured height of the camera container, captured 300 ms after layout; portrait restore uses
     * it as the camera height.
     */
    private int vdhlayoutCamera_Height;
    private Unbinder unbinder;
    private LiveMessageAdapter mAdapter;  //聊天室适配器

    private DanmuFragment danmuFragment;
    private CoursesDetailModel.Content zhiboContentModel;
    private AnimationUtil animationUtil;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;

    private ChatRoomUserModel chatRoomUserModel;
    /**
     * True while the camera surface is the large one. The orientation listener does nothing while
     * it is false.
     */
    private boolean isfullCamera;


    private ChoiceMenuPopup popup;
    /**
     * True once startPlayRtmp has succeeded. It is cleared by stopPlayRtmp paths in initPlay and
     * by the stop events in onPlayEvent.
     */
    private boolean mVideoPlay;
    /**
     * The config, render mode 1 and rotation 0 are set in initView and applied to the player in
     * startPlayRtmp before each start.
     */
    private TXLivePlayConfig mPlayConfig;
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;

    private static final int CACHE_STRATEGY_FAST = 1;  //极速
    private static final int CACHE_STRATEGY_SMOOTH = 2; //流畅
    private static final int CACHE_STRATEGY_AUTO = 3;  //自动

    private static final int CACHE_TIME_FAST = 1; //极速
    private static final int CACHE_TIME_SMOOTH = 5; //流畅

    private static final int CACHE_TIME_AUTO_MIN = 5;
    private static final int CACHE_TIME_AUTO_MAX = 10;
    /**
     * Copied from the host activity each time the invite item is tapped, then passed to the
     * members screen.
     */
    private String strUserIDs;
    private IdCollectCoursesPresenter idCollectCoursesPresenter;
    private int screenBrightness;
    private int screenMode;
    private String TAG = "MyOrientoinListener";

    /**
     * Stores the course under the "living" key, which onCreateView reads back; putSerializable
     * requires the model to be Serializable.
     */
    public static EduLivingFragment getInstance(CoursesDetailModel.Content mBean) {
        EduLivingFragment myFragment = new EduLivingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("living", mBean);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    /**
     * In onPause, true selects the branch that stops and releases the camera player.
     */
    private boolean backPressed;


    /**
     * Schedules the camera sizing, rebuilds the menu, prepares the live player and starts the
     * stream. mActivityType must be set before initPlay, because checkPlayUrl picks its rules from
     * it.
     */
    private void initView() {

        initRlayoutCamera();

        //菜单栏数据
        if (choiceMenuBean.size() > 0) {
            // Clearing first keeps the list at exactly nine entries if initView runs again with
            // the same list.
            choiceMenuBean.clear();
        }
        // The order of these adds fixes the positions handled in onItemClickListener. Inserting an
        // entry shifts every later branch.
        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("分享", R.drawable.menu_share_bg));
        choiceMenuBean.add(new ChoiceMenuBean("收藏", R.drawable.menu_collecte_bag));
        choiceMenuBean.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        choiceMenuBean.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        choiceMenuBean.add(new ChoiceMenuBean("邀友学习", R.drawable.menu_yaoyue));
        choiceMenuBean.add(new ChoiceMenuBean("课程介绍", R.drawable.menu_jianjie));
        choiceMenuBean.add(new ChoiceMenuBean("讲师介绍", R.drawable.menu_jiangshijieshao));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));


        mPlayConfig = new TXLivePlayConfig();
        mCurrentRenderMode = 1;
        mCurrentRenderRotation = 0;
        // Value 2 selects the live rule set in checkPlayUrl, so the rtmp playUrl resolves to
        // PLAY_TYPE_LIVE_RTMP.
        mActivityType = 2;
        titleCenter.setText(zhiboContentModel.getCourse().getCourseName());


        // Reuses an existing player and creates one only on the first call.
        if (null == mLivePlayer) {
            mLivePlayer = new TXLivePlayer(getActivity());
        }

        // Reset to false so that the initPlay call below takes the start branch instead of the
        // stop or pause branch.
        mVideoPlay = false;
        initPlay();

    }

    /**
     * Acts as a play toggle. When nothing is playing, it starts the stream and sets mVideoPlay
     * only on success. When playing, VOD types flip between pause and resume, and live types stop
     * and clear mVideoPlay. For example, from initView with mVideoPlay false and a valid rtmp URL,
     * it starts and mVideoPlay becomes true.
     */
    private void initPlay() {
        Log.e("initPlay", "click playbtn" + " isplay:" + mVideoPlay + " ispause:" + mVideoPause + " playtype:" + mPlayType);

        if (mVideoPlay) {
            if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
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
            if (startPlayRtmp(playUrl)) {
                mVideoPlay = !mVideoPlay;
            }
        }
    }

    public StringBuffer mLogMsg = new StringBuffer("");
    /**
     * Built in onCreateView from the course's mobile channel ID before initView starts playback.
     */
    public String playUrl;//播放地址
    private TXLivePlayer mLivePlayer = null;
    private boolean mHWDecode = false;
    /**
     * Defaults to live RTMP; checkPlayUrl overwrites it with the type matching the URL. onStop,
     * onResume and initPlay branch on it.
     */
    private int mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
    private boolean mVideoPause = false;
    /**
     * Set just after a successful startPlay; onPlayEvent subtracts it to log the time to first
     * render.
     */
    private long mStartPlayTS = 0;
    private int mCacheStrategy = 0;


    /**
     * Shared by initView, which fills it, and title_right, which hands it to each new popup.
     */
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();
    /**
     * Maps the popup position to an action. Positions 2, 3, 4, 5 and 8 require LoginUtil.isLogin;
     * otherwise they open LoginActivity. Positions 0, 1, 6 and 7 run without that check. The popup
     * is dismissed after every branch.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {// 首页
                popup.dismiss();

                // Opens the main screen and finishes the host activity.
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
            } else if (position == 1) {// 分享

                // Falls back to the host activity's model when the field is still null; sharing is
                // skipped if both are null.
                if (zhiboContentModel == null) {
                    zhiboContentModel = ((LivePlayActivity) getActivity()).zhiboContentModel;
                }
                if (zhiboContentModel != null) {
                    ShareModel shareModel = new ShareModel(4, true);
                    shareModel.setTeacherID(zhiboContentModel.getTeacher().getTeacherID());
                    shareModel.setCourseID(zhiboContentModel.getCourse().getCourseID());
                    // The presenter's result arrives in the GenerateQRCodeView callbacks created
                    // in onCreateView, which build and send the share text.
                    mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                }
            } else if (position == 2) {// 收藏

                if (LoginUtil.isLogin) {
                    // Sends the user, course and teacher IDs plus 0. The outcome comes back
                    // through idCollectCoursesSuccess or idCollectCoursesFail.
                    idCollectCoursesPresenter.IdCollectCourses(LauncherActivity.userBean.content.userID, zhiboContentModel.getCourse().getCourseID(), zhiboContentModel.getCourse().getTeacherID(), 0);
                } else {
                    LoginActivity.intentThere(getContext());
                }

            } else if (position == 3) {// 信息

                if (LoginUtil.isLogin) {
                    startActivity(new Intent(getContext(), MessageManagerActivity.class));
                } else {
                    LoginActivity.intentThere(getContext());
                }

            } else if (position == 4) {// 举报

                if (LoginUtil.isLogin) {
                    // The report screen receives the course ID as its key and the whole course
                    // model under ZHIBOBEAN_KEY.
                    Intent reportIntent = new Intent(getContext(), ReportActivity.class);
                    reportIntent.putExtra("refTypeID", 3);
                    reportIntent.putExtra("refKeyID", zhiboContentModel.getCourse().getCourseID());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ZHIBOBEAN_KEY", zhiboContentModel);
                    reportIntent.putExtras(bundle);
                    startActivity(reportIntent);
                } else {
                    LoginActivity.intentThere(getContext());
                }

            } else if (position == 5) {// 邀友学习

                if (LoginUtil.isLogin) {
                    // Read fresh from the host each time, so the members screen gets the host's
                    // current value.
                    strUserIDs = ((LivePlayActivity) getActivity()).strUserIDs;
                    IdGroudMembersActivity.intentThere2(getContext(), 105, zhiboContentModel.getCourse().getChatGroupsID(), strUserIDs, zhiboContentModel.getCourse().getCourseName(), zhiboContentModel.getCourse().getTeacherID(), zhiboContentModel.getCourse().getCourseID());
                } else {
                    LoginActivity.intentThere(getContext());
                }

            } else if (position == 6) {// 课程介绍

                // Both introduction items open the same info screen with a title and the matching
                // text from the course.
                ShowInfoActivity.intentThere(getContext(), "课程介绍", zhiboContentModel.getCourse().getCourseInfo());
            } else if (position == 7) {// 讲师介绍

                ShowInfoActivity.intentThere(getContext(), "讲师介绍", zhiboContentModel.getCourse().getTeacherInfo());
            } else if (position == 8) {// 联系客服

                if (LoginUtil.isLogin) {
                    ((LivePlayActivity) getActivity()).serviceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.content.userID);
                    ((LivePlayActivity) getActivity()).myLoadingDialog.showDialog();
                } else {
                    LoginActivity.intentThere(getContext());
                }
            }
            // Runs after whichever branch was taken, including the login redirects.
            popup.dismiss();
        }
    };



    /**
     * Makes the camera large and floats the anchor small. The camera takes the measured size of
     * the camera container, and the anchor shrinks to a third of the screen width at its own
     * aspect ratio. For example, a 1080-wide screen and a 1080x608 anchor give 360 x (608/1080 x
     * 360) = 360 x 202. Both views are then re-added so that the anchor, added later, is drawn on
     * top. Setting isfullCamera enables the orientation listener.
     */
    @OnClick(R.id.iview_fullscreen_camera)
    void fullscreenCamera() {

        isfullCamera = true;
        ViewGroup.LayoutParams layoutParams_camra = rlayoutCamera.getLayoutParams();
        ViewGroup.LayoutParams layoutParams_anchor = rlayoutAnchor.getLayoutParams();
        layoutParams_camra.width = vdhlayoutCamera.getMeasuredWidth();
        layoutParams_camra.height = vdhlayoutCamera.getMeasuredHeight();

        fixedWith_anchor = ScreenUtils.getWidth(getContext()) / 3;
        fixedheight_anchor = (int) ((float) anchorView.getHeight() / (anchorView.getWidth()) * fixedWith_anchor);
        layoutParams_anchor.width = fixedWith_anchor;
        layoutParams_anchor.height = fixedheight_anchor;
        LLog.d("fullscreenCamera", layoutParams_anchor.width + "  " + layoutParams_anchor.height);

        rlayoutParent.removeView(vdhlayoutAnchor);
        rlayoutParent.removeView(vdhlayoutCamera);

        // A ViewGroup draws later children over earlier ones, so the index order decides which
        // surface floats on top.
        rlayoutParent.addView(vdhlayoutCamera, 0);
        rlayoutParent.addView(vdhlayoutAnchor, 1);
        rlayoutCamera.setLayoutParams(layoutParams_camra);
        iviewFullscreenCamera.setVisibility(View.GONE);
        rlayoutAnchor.setLayoutParams(layoutParams_anchor);
        iviewFullscreenAnchor.setVisibility(View.VISIBLE);

    }

    /**
     * Mirrors fullscreenCamera: the anchor takes the camera container's measured size, and the
     * camera returns to the half-width size stored by initRlayoutCamera. The anchor is added
     * first, so the camera floats on top. Clearing isfullCamera stops the orientation listener
     * from acting.
     */
    @OnClick(R.id.iview_fullscreen_anchor)
    void fullscreenAnchor() {
        isfullCamera = false;
        ViewGroup.LayoutParams layoutParams_camra = rlayoutCamera.getLayoutParams();
        ViewGroup.LayoutParams layoutParams_anchor = rlayoutAnchor.getLayoutParams();
        layoutParams_anchor.width = vdhlayoutCamera.getMeasuredWidth();
        layoutParams_anchor.height = vdhlayoutCamera.getMeasuredHeight();

        layoutParams_camra.width = fixedWith_camera;
        layoutParams_camra.height = fixedheight_camera;

        LLog.d("fullscreenAnchor", layoutParams_camra.width + "  " + layoutParams_camra.height);

        rlayoutParent.removeView(vdhlayoutCamera);
        rlayoutParent.removeView(vdhlayoutAnchor);
        rlayoutParent.addView(vdhlayoutAnchor, 0);
        rlayoutParent.addView(vdhlayoutCamera, 1);

        rlayoutCamera.setLayoutParams(layoutParams_camra);
        iviewFullscreenCamera.setVisibility(View.VISIBLE);


        rlayoutAnchor.setLayoutParams(layoutParams_anchor);
        iviewFullscreenAnchor.setVisibility(View.GONE);
    }



    /**
     * Steps back one feed and restarts the camera view on its URL. The left arrow is hidden at
     * index 0, so it can only be tapped while the index is above 0. For example, with three feeds
     * at index 1, a tap loads index 0 and hides the left arrow.
     */
    @OnClick(R.id.leftArrey)
    void toLastCamera() {
        if (rightArrey.getVisibility() == View.GONE) {

            rightArrey.setVisibility(View.VISIBLE);
        }
        --currentCameraPosition;
        currentCameraFlv = zhiboContentModel.getCourse().getMerchantFlvUrl().get(currentCameraPosition);
        cameraView.setVideoPath(currentCameraFlv);
        cameraView.start();

        if (currentCameraPosition == 0) {
            leftArrey.setVisibility(View.GONE);
        }

    }

    /**
     * Steps forward one feed and hides the right arrow on the last one. For example, with
     * cameraNum 3 at index 1, a tap loads index 2, and since 2 + 1 == 3 the right arrow is hidden.
     */
    @OnClick(R.id.rightArrey)
    void toNextCamera() {
        if (leftArrey.getVisibility() == View.GONE) {

            leftArrey.setVisibility(View.VISIBLE);
        }
        currentCameraPosition = (++currentCameraPosition);
        currentCameraFlv = zhiboContentModel.getCourse().getMerchantFlvUrl().get(currentCameraPosition);
        cameraView.setVideoPath(currentCameraFlv);
        cameraView.start();
        if (currentCameraPosition + 1 == cameraNum) {
            rightArrey.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the course's chat room before handing the back press to the activity.
     */
    @OnClick(R.id.title_back)
    void titleBack() {
        EMClient.getInstance().chatroomManager().leaveChatRoom(zhiboContentModel.getCourse().getChatRoomID());
        getActivity().onBackPressed();
    }

    @OnClick(R.id.title_right)
    void title_right() {
        // A new popup is built on each tap, holding the shared menu list and the click listener.
        popup = new ChoiceMenuPopup(getActivity(), onItemClickListener, choiceMenuBean);
        popup.showAtLocation(getView(), 0, 2131299428 - ScreenUtils.dip2px(MyApplication.applicationContext, 120),
                ScreenUtils.dip2px(MyApplication.applicationContext, 40)
                        + ScreenUtils.getStatusBarHeight(MyApplication.applicationContext));
    }

    /**
     * Binds the views first, because everything below touches them. The course is then read from
     * the arguments before playUrl, cameraNum, initView and initIJKPlayer dereference it. The
     * danmu fragment is added hidden; it is shown only in landscape.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_living, container, false);
        unbinder = ButterKnife.bind(this, view);

        animationUtil = new AnimationUtil();
        showChatRoomTipAnimation();
        idCollectCoursesPresenter = new IdCollectCoursesPresenter(this);
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Base64-encodes the returned content and appends it to the share link. The title
                // is prefixed with the user name when getIsAgency() returns 1.
                String base64 = Base64Util.encodeData(baseModel.getContent());
                String title = LauncherActivity.userBean.content.getIsAgency() == 1 ? LauncherActivity.userBean.content.userName + "邀请你来看教育直播《" + zhiboContentModel.getCourse().getCourseName() + "》" : "邀请你来看教育直播《" + zhiboContentModel.getCourse().getCourseName() + "》";
                String content = "快来看教育直播《" + zhiboContentModel.getCourse().getCourseName() + "》啦https://share.example/app/t.html?s=" + base64;
                ShareUtil.shareApp(title, content, "https://share.example/app/t.html?s=" + base64, zhiboContentModel.getCourse().getCourseImg());
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });
        zhiboContentModel = (CoursesDetailModel.Content) getArguments().getSerializable("living");
        LLog.d("详情数据", zhiboContentModel + "");
        loadchatroomFragment(zhiboContentModel);
        loadDanmuFragment(false);

        playUrl = "rtmp://5131.liveplay.myqcloud.com/live/" + zhiboContentModel.getCourse().getMobileChannelID();

        // cameraNum stays 0 when the list is null. The right arrow appears only when there are at
        // least two feeds.
        if (null != zhiboContentModel.getCourse().getMerchantFlvUrl()) {
            cameraNum = zhiboContentModel.getCourse().getMerchantFlvUrl().size();
        }
        if (cameraNum > 1) {
            rightArrey.setVisibility(View.VISIBLE);
        }
        initView();
        initIJKPlayer();

        myOrientoinListener = new MyOrientoinListener(getContext());
        myOrientoinListener.enable();


        return view;
    }



    /**
     * When backPressed is false and background play is off, only background play is stopped;
     * otherwise the camera player is also stopped and released. In both cases the view is then
     * paused and the native profiling begun in initIJKPlayer is ended.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (!backPressed && !cameraView.isBackgroundPlayEnabled()) {

            cameraView.stopBackgroundPlay();

        } else {
            cameraView.stopPlayback();
            cameraView.release(true);
            cameraView.stopBackgroundPlay();
        }
        cameraView.pause();

        IjkMediaPlayer.native_profileEnd();

    }


    @Override
    public void onStop() {
        super.onStop();
        // Covers live RTMP and the three VOD types.
        if ((mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4)) {
            if (null != mLivePlayer && mVideoPlay) {
                mLivePlayer.pause(); //暂停播放器
                // Only a playing stream is paused, and it is marked paused so onResume resumes it.
                mVideoPause = true;
            }
        }
        // Forwards the lifecycle to the render view so it pauses with the fragment.
        if (null != anchorView) {
            anchorView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener stays active from onCreateView until here.
        myOrientoinListener.disable();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the camera only if it has already played, so a feed that never started is not
        // started here.
        if (cameraView.getCurrentPosition() > 0) {
            cameraView.start();
        }

        // The live player is resumed only if it was playing and was paused by onStop. onStop
        // sets mVideoPause to true, and this line flips it back.
        if (mVideoPlay && mVideoPause) {
            if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV
                    || mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP
                    || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS
                    || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                if (null != mLivePlayer) {
                    mLivePlayer.resume();  //如果没有暂停播放，恢复播放器
                    mVideoPause = !mVideoPause;
                }
            }
        }

        // Paired with anchorView.onPause in onStop.
        if (null != anchorView) {
            anchorView.onResume();
        }

    }



    /**
     * Adds the danmu fragment into the rlayout_danmaku container once, through the activity's
     * fragment manager. Later calls only show or hide that container.
     */
    private void loadDanmuFragment(boolean isShow) {
        if (null == danmuFragment) {
            danmuFragment = DanmuFragment.newInstance();
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.rlayout_danmaku, danmuFragment).commit();
        }
        if (isShow) {
            rlayoutDanmaku.setVisibility(View.VISIBLE);
        } else {
            rlayoutDanmaku.setVisibility(View.GONE);
        }
    }

    //移动动画
    public void showChatRoomTipAnimation() {
        // Runs over 18000 ms. It is called when the view is created and again on the first switch
        // to landscape.
        animationUtil.moveX(txtChatroomTip, 1, -1, 18000);
    }

    private void loadchatroomFragment(CoursesDetailModel.Content zhiboContentModel) {
        fragmentManager = getActivity().getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }

    /**
     * Delayed by 300 ms so the views have been measured; before layout, the measured heights would
     * still be 0. When live status is not 1, the camera fills the screen width and the anchor and
     * its button are hidden. Otherwise the camera floats at half the screen width, for example 540
     * on a 1080-wide screen.
     */
    private void initRlayoutCamera() {

        cameraView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Kept for later: portrait restore in the orientation listener reuses this height.
                vdhlayoutCamera_Height = vdhlayoutCamera.getMeasuredHeight();
                if (zhiboContentModel.getCourse().getLiveStatus() != 1) {

                    // 非播放状态
                    isfullCamera = true;
                    vdhlayoutAnchor.setVisibility(View.GONE);
                    rlayoutAnchor.setVisibility(View.GONE);
                    iviewFullscreenCamera.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams_camra = rlayoutCamera.getLayoutParams();
                    layoutParams_camra.width = ScreenUtils.getWidth(getContext());
                    layoutParams_camra.height = vdhlayoutCamera_Height;
                    rlayoutCamera.setLayoutParams(layoutParams_camra);

                } else {
                    // 播放状态
                    isfullCamera = false;
                    ViewGroup.LayoutParams layoutParams_camra = rlayoutCamera.getLayoutParams();
                    fixedWith_camera = ScreenUtils.getWidth(getContext()) / 2;
                    // Dividing and multiplying by the same width leaves cameraView's current
                    // height, up to float rounding.
                    fixedheight_camera = (int) ((float) cameraView.getHeight() / fixedWith_camera * (fixedWith_camera));
                    layoutParams_camra.width = fixedWith_camera;
                    layoutParams_camra.height = fixedheight_camera;
                    rlayoutCamera.setLayoutParams(layoutParams_camra);
                }
            }
        }, 300);
    }



    /**
     * Index into the course's FLV list. It starts at 0 and is moved only by the arrow handlers.
     */
    private int currentCameraPosition = 0;
    private String currentCameraFlv; //当前监控活动页flv视频地址
    /**
     * Number of FLV URLs, set in onCreateView; toNextCamera compares against it to hide the right
     * arrow.
     */
    private int cameraNum;  //直播源数量

    /**
     * Loads the native libraries and begins profiling, which onPause ends. It then plays feed 0.
     * An empty or null list only shows a toast and starts nothing.
     */
    private void initIJKPlayer() {
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        if (zhiboContentModel.getCourse().getMerchantFlvUrl() != null
                && zhiboContentModel.getCourse().getMerchantFlvUrl().size() > 0) {
            currentCameraFlv = zhiboContentModel.getCourse().getMerchantFlvUrl().get(0);
            currentCameraPosition = 0;
            cameraView.setVideoPath(currentCameraFlv);
            cameraView.start();
            cameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err) {

                    // Hides the camera container only when the view is attached to a window and
                    // framework_err is not 200. Both paths return true, so the error counts as
                    // handled.
                    if (cameraView.getWindowToken() != null && framework_err != 200) {
                        ToastUtil.showToast("获取摄像头失败");
                        vdhlayoutCamera.setVisibility(View.GONE);
                        return true;
                    }
                    return true;
                }
            });
        } else {

            ToastUtil.showToast("没有农场摄像头播放流");
        }
    }



    /**
     * Set after the first switch to landscape, so the tip animation replays only on that first
     * switch.
     */
    private boolean isFirstLANDSCAPE;


    /**
     * Maps the sensor angle to a screen layout. Angles from 0 to 44, or above 315, request
     * portrait. Angles from 226 to 314 request landscape, while 46 to 134 and 136 to 224 are only
     * logged. The exact values 45, 135, 225 and 315 fall in no band, and -1 from an unknown
     * orientation also matches none.
     */
    public class MyOrientoinListener extends OrientationEventListener {

        public MyOrientoinListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int ogientation) {

            Log.d(TAG, "orention" + ogientation);

            // Stays 0 if getResources throws, for example when the fragment is detached. In the
            // checks below, 1 is Configuration.ORIENTATION_PORTRAIT.
            int screenOrientation = 0;
            try {
                screenOrientation = getResources().getConfiguration().orientation;
            } catch (Exception e) {
            }

            // Acts only while the camera is large and the host reports isPosition0.
            if (!isfullCamera || !((LivePlayActivity) getActivity()).isPosition0) {
                return;
            }
            if (((ogientation >= 0) && (ogientation < 45)) || (ogientation > 315))

            {//设置竖屏

                // Switches to portrait only when the configuration is not already portrait. It
                // leaves fullscreen, shows the title and bottom bars, locks portrait, restores the
                // camera to the screen width and the stored height, and hides the danmu.
                if (screenOrientation != 1 && ogientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                    LLog.d(TAG, "设置竖屏");

                    ScreenUtils.setFullscreen(getActivity(), false);
                    rlayoutTitlebar.setVisibility(View.VISIBLE);
                    ((LivePlayActivity) getActivity()).llayoutBottom.setVisibility(View.VISIBLE);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    ViewGroup.LayoutParams layoutParams = rlayoutCamera.getLayoutParams();
                    layoutParams.width = ScreenUtils.getWidth(getContext());
                    layoutParams.height = vdhlayoutCamera_Height;
                    rlayoutCamera.setLayoutParams(layoutParams);
                    iviewFullscreenAnchor.setVisibility(View.VISIBLE);
                    loadDanmuFragment(false);
                }
            } else if (((ogientation > 225) && (ogientation < 315))) {
                LLog.d(TAG, "设置横屏");
                // Switches to landscape only from portrait. It sets the fullscreen flag, hides
                // both bars, locks landscape, stretches the camera to the screen size and shows
                // the danmu.
                if (screenOrientation == 1) {

                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    rlayoutTitlebar.setVisibility(View.GONE);
                    ((LivePlayActivity) getActivity()).llayoutBottom.setVisibility(View.GONE);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    ViewGroup.LayoutParams layoutParams = rlayoutCamera.getLayoutParams();
                    layoutParams.width = ScreenUtils.getWidth(getContext());
                    layoutParams.height = ScreenUtils.getHeight(getContext());
                    rlayoutCamera.setLayoutParams(layoutParams);
                    iviewFullscreenAnchor.setVisibility(View.GONE);
                    loadDanmuFragment(true);
                    // 切换横屏时提示底部弹出弹幕
                    if (!isFirstLANDSCAPE) {

                        showChatRoomTipAnimation();
                    }
                    isFirstLANDSCAPE = true;

                }

            } else if (((ogientation > 45) && (ogientation < 135))) {//反向横屏
                LLog.d(TAG, "反向横屏");
            } else if (((ogientation > 135) && (ogientation < 225))) {//反向竖屏
                LLog.d(TAG, "反向竖屏");

            }
        }
    }


    /**
     * 直播流地址播放
     *
     * @param playUrl   视频流地址
     * @return          是否播放成功
     */

    //开始播放RTMP
    public boolean startPlayRtmp(String playUrl) {
        if (playUrl.startsWith("https://")) {
            playUrl = "http://" + playUrl.substring(8);
        }

        boolean isPlaying = false;
        // checkPlayUrl also sets mPlayType, so the startPlay call below uses the type matching the
        // URL. The view, listener, decoding, rotation, render mode and config must all be set
        // before that call.
        if (checkPlayUrl(playUrl)) {
            mLivePlayer.setPlayerView(anchorView);
            mLivePlayer.setPlayListener(this);
            mLivePlayer.enableHardwareDecode(mHWDecode);
            mLivePlayer.setRenderRotation(mCurrentRenderRotation);
            mLivePlayer.setRenderMode(mCurrentRenderMode);
            mLivePlayer.setConfig(mPlayConfig);
            int result = mLivePlayer.startPlay(playUrl, mPlayType); // result返回值：0 success;  -1 empty url; -2 invalid url; -3 invalid playType;

            LLog.d("mLivePlayera", "_" + result);
            if (result == -2) {
                Toast.makeText(MyApplication.applicationContext, "非腾讯云链接地址，若要放开限制，请联系腾讯云商务团队", Toast.LENGTH_SHORT).show();
            }
            // Any non-zero result returns false before the start time is recorded, so initPlay
            // leaves mVideoPlay unchanged.
            if (result != 0) {
                LLog.d("mLivePlayera", "_" + result);
                ToastUtil.showToast("");
                return false;
            }
            appendEventLog(0, "点击播放按钮！播放类型：" + mPlayType);
            enableQRCodeBtn(false);
            mStartPlayTS = System.currentTimeMillis();
            // Overrides the render mode applied above, once playback has started.
            mLivePlayer.setRenderMode(0);


            isPlaying = true;
        }
        return isPlaying;
    }



    //停止播放RTMP
    public void stopPlayRtmp() {
        enableQRCodeBtn(true);

        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }

    /**
     *   监听腾讯云直播视频状态
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        LLog.d("onPlayEvent", event + "_");
        // Logs the time from the start to this event; for example, a start at 1000 ms and the
        // event at 1450 ms give cost=450.
        if (event == 2004) {
            long playCost = System.currentTimeMillis() - mStartPlayTS;
            Log.d("AutoMonitor", "PlayFirstRender,cost=" + playCost);
        } else if (event == 2005) {

        } else if (event == -2301) {
            stopPlayRtmp();
            mVideoPlay = false;
            mVideoPause = false;
        } else if (event == 2006) {
            ToastUtil.showToast("直播结束");
            stopPlayRtmp();
            mVideoPlay = false;
            mVideoPause = false;
        }
    }



    //网络状态监听
    @Override
    public void onNetStatus(Bundle param) {
    }

    /**
     * 直播流地址是否合法
     * @param playUrl   直播流地址
     */
    private boolean checkPlayUrl(final String playUrl) {
        // Accepts only non-empty URLs that start with http, https or rtmp, or that contain
        // ".m3u8". Each rejection shows a toast and returns false without changing mPlayType.
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://") && !playUrl.contains(".m3u8")))
        {
            Toast.makeText(MyApplication.applicationContext, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // mActivityType selects the rule set. initView sets it to 2, so only the live branch is
        // reached from this fragment. With type 2, an http URL is accepted when it contains
        // ".flv".
        switch (mActivityType) {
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
            // For type 3, http and https URLs map to VOD FLV, HLS or MP4. Only the ".mp4" check
            // ignores case.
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The camera player is stopped and released before unbind; after unbind, the bound views
        // are no longer touched. The live player is stopped with clearing of the last frame.
        if (null != cameraView) {
            cameraView.stopPlayback();
            cameraView.release(true);
        }
        if (null != anchorView) {
            anchorView.onDestroy();
        }
        unbinder.unbind();

        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        // Both presenters are created in onCreateView, so they are detached here each time the
        // view is torn down.
        mGenerateQRCodeSourcePresenter.detachPresenter();
        idCollectCoursesPresenter.detachPresenter();
    }

    /**
     * Called with the result of the collect request sent from menu position 2.
     */
    @Override
    public void idCollectCoursesSuccess(BaseModel baseModel) {
        ToastUtil.showToast("收藏成功");
    }

    @Override
    public void idCollectCoursesFail(String msg) {
        ToastUtil.showToast(msg);
    }
}
