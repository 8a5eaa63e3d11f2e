/*
 * Plays a live course inside LivePlayActivity on two video surfaces: the anchor stream through
 * TXLivePlayer into anchorView, and the merchant camera FLV streams through IJK into cameraView.
 * onCreateView reads the course model from the arguments, builds the play URL, and counts the
 * camera URLs. It then calls initView and initIJKPlayer to start both players, while
 * initRlayoutCamera sizes the camera box 300 ms later. fullscreenCamera and fullscreenAnchor swap
 * which box fills the parent, and they share isfullCamera with the orientation listener, which
 * acts only while the camera is full. The lifecycle callbacks pause, resume and release both
 * players, and onDestroyView drops the binding.
 */
package com.alrezo.tornado.ui.main.home.educationliving.live;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.LiveMessageAdapter;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.IdCollectCoursesView;
import com.alrezo.tornado.databinding.FragmentLivingBinding;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.ChatRoomUserModel;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.CoursesDetailModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.presenter.IdCollectCoursesPresenter;
import com.alrezo.tornado.ui.commomview.DanmuFragment2;
import com.alrezo.tornado.ui.commomview.ReportActivity;
import com.alrezo.tornado.ui.commomview.ShowInfoActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.utils.AnimationUtil;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShareUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.vedio.testvedio.RTMPBaseFragment;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements IdCollectCoursesView so that idCollectCoursesPresenter reports the result of the
 * menu's collect action back to idCollectCoursesSuccess or idCollectCoursesFail.
 */
public class EduLivingFragment extends RTMPBaseFragment implements IdCollectCoursesView {

    /**
     * Assigned in onCreateView and set to null at the end of onDestroyView; click handlers,
     * lifecycle callbacks and the orientation listener all dereference it without a null check.
     */
    private FragmentLivingBinding mBinding;
    public StringBuffer mLogMsg = new StringBuffer("");
    private LiveMessageAdapter mAdapter;
    /**
     * Read from the "living" argument in onCreateView; most handlers call getCourse() on it
     * without a null check, so the fragment must be created through getInstance with a non-null
     * model.
     */
    private CoursesDetailModel.Content zhiboContentModel;
    private DanmuFragment2 danmuFragment;
    private ChatRoomUserModel chatRoomUserModel;
    private String strUserIDs;
    /**
     * Shared log tag for the orientation listener and for QR code failures.
     */
    private String TAG = "MyOrientoinListener";

    /**
     * Built lazily on the first title-bar tap and reused after that, so the listener captured at
     * that time serves every later tap.
     */
    private RecyclerViewPopMenu mRecyclerViewPopMenu;
    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;
    private IdCollectCoursesPresenter idCollectCoursesPresenter;


    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private boolean backPressed;

    /**** 点击全屏摄像头**/
    @OnClick(R.id.iview_fullscreen_camera)
    void fullscreenCamera() {
        isfullCamera = true;
        // Reuses the existing LayoutParams objects; both are mutated in place and set back after
        // the views are reordered.
        ViewGroup.LayoutParams lp_camera = mBinding.rlayoutCamera.getLayoutParams();
        ViewGroup.LayoutParams lp_anchor = mBinding.rlayoutAnchor.getLayoutParams();

        // The camera box takes the measured size of its container, so it fills the area that the
        // camera item occupies.
        lp_camera.width = mBinding.vdhlayoutCamera.getMeasuredWidth();
        lp_camera.height = mBinding.vdhlayoutCamera.getMeasuredHeight();
        // Small anchor window: one third of the screen width, with a height that keeps
        // anchorView's aspect ratio. For example, on a 1080 px wide screen with anchorView at
        // 1080x608, the width is 360 and the height is (int)(0.563*360) = 202.
        fixedWith_anchor = ScreenUtils.getWidth(getContext()) / 3;
        float multiple = (float) mBinding.anchorView.getHeight() / mBinding.anchorView.getWidth();
        fixedheight_anchor = (int) (multiple * fixedWith_anchor);
        lp_anchor.width = fixedWith_anchor;
        lp_anchor.height = fixedheight_anchor;

        LLog.d("fullscreenCamera", lp_anchor.width + "  " + lp_anchor.height);
        // Removing both views and re-adding them at indices 0 and 1 sets the draw order: index 0
        // is drawn first (behind) and index 1 on top, so the small anchor window floats over the
        // full camera view.
        mBinding.rlayoutParent.removeView(mBinding.vdhlayoutAnchor);
        mBinding.rlayoutParent.removeView(mBinding.vdhlayoutCamera);
        mBinding.rlayoutParent.addView(mBinding.vdhlayoutCamera, 0);
        mBinding.rlayoutParent.addView(mBinding.vdhlayoutAnchor, 1);
        mBinding.rlayoutCamera.setLayoutParams(lp_camera);
        // Only the button that switches to the non-full view stays visible.
        mBinding.iviewFullscreenCamera.setVisibility(View.GONE);
        mBinding.rlayoutAnchor.setLayoutParams(lp_anchor);
        mBinding.iviewFullscreenAnchor.setVisibility(View.VISIBLE);
    }

    /**** 点击全屏解说**/

    @OnClick(R.id.iview_fullscreen_anchor)
    void fullscreenAnchor() {
        // Mirror of fullscreenCamera: the anchor box fills the container and the camera box
        // shrinks to the small window.
        isfullCamera = false;
        ViewGroup.LayoutParams lp_camera = mBinding.rlayoutCamera.getLayoutParams();
        ViewGroup.LayoutParams lp_anchor = mBinding.rlayoutAnchor.getLayoutParams();

        lp_anchor.width = mBinding.vdhlayoutCamera.getMeasuredWidth();
        lp_anchor.height = mBinding.vdhlayoutCamera.getMeasuredHeight();
        // These sizes come only from initRlayoutCamera's live branch (live status 1), which runs
        // 300 ms after creation; until then, and in the non-live branch, both are 0.
        lp_camera.width = fixedWith_camera;
        lp_camera.height = fixedheight_camera;

        LLog.d("fullscreenAnchor", lp_camera.width + "  " + lp_camera.height);
        mBinding.rlayoutParent.removeView(mBinding.vdhlayoutCamera);
        mBinding.rlayoutParent.removeView(mBinding.vdhlayoutAnchor);
        mBinding.rlayoutParent.addView(mBinding.vdhlayoutAnchor, 0);
        mBinding.rlayoutParent.addView(mBinding.vdhlayoutCamera, 1);
        mBinding.rlayoutCamera.setLayoutParams(lp_camera);
        mBinding.iviewFullscreenCamera.setVisibility(View.VISIBLE);
        mBinding.rlayoutAnchor.setLayoutParams(lp_anchor);
        mBinding.iviewFullscreenAnchor.setVisibility(View.GONE);
    }


    private int fixedheight_camera;//解说全屏模式下摄像头小窗的高度
    private int fixedWith_camera;//解说全屏模式下摄像头小窗的宽度
    /**
     * Captured in initRlayoutCamera's delayed task and used by the orientation listener to restore
     * the portrait height.
     */
    private int vdhlayoutCamera_Height;//摄像头条目本来的高度

    private int fixedWith_anchor;//摄像头全屏模式下解说小窗的宽度
    private int fixedheight_anchor;//摄像头全屏模式下解说小窗的高度


    /**
     * True while the camera box fills the view; it is set by initRlayoutCamera and both fullscreen
     * handlers, and the orientation listener reacts only while it is true.
     */
    private boolean isfullCamera;


    /******摄像头切换点击事件*****/

    /**
     * 切换到上一个摄像头
     */
    @OnClick(R.id.left_arrey)
    void toLastCamera() {
        // The left arrow hides itself when the index reaches 0, so this lookup stays in range only
        // while the arrow is clickable just for index > 0. For example, with 3 cameras at index 1,
        // the index becomes 0, URL 0 plays, and the left arrow is hidden.
        if (mBinding.rightArrey.getVisibility() == View.GONE) {
            mBinding.rightArrey.setVisibility(View.VISIBLE);
        }
        currentCameraPosition--;
        currentCameraFlv = zhiboContentModel.getCourse().getMerchantFlvUrl().get(currentCameraPosition);
        mBinding.cameraView.setVideoPath(currentCameraFlv);
        mBinding.cameraView.start();
        if (currentCameraPosition == 0) {
            mBinding.leftArrey.setVisibility(View.GONE);
        }
    }

    /**
     * 切换到下一个摄像头
     */
    @OnClick(R.id.right_arrey)
    void toNextCamera() {
        // The right arrow hides when index + 1 equals cameraNum. For example, with 3 cameras at
        // index 1, the index becomes 2, 2 + 1 == 3, and the right arrow is hidden; onCreateView
        // shows it only when there is more than one camera.
        if (mBinding.leftArrey.getVisibility() == View.GONE) {
            mBinding.leftArrey.setVisibility(View.VISIBLE);
        }
        currentCameraPosition++;
        currentCameraFlv = zhiboContentModel.getCourse().getMerchantFlvUrl().get(currentCameraPosition);
        mBinding.cameraView.setVideoPath(currentCameraFlv);
        mBinding.cameraView.start();
        if (currentCameraPosition + 1 == cameraNum) {
            mBinding.rightArrey.setVisibility(View.GONE);
        }
    }


    /*****标题栏的点击事件******/

    @OnClick(R.id.title_back)
    void titleBack() {
        // Hands back navigation to the host activity instead of handling it here.
        getActivity().onBackPressed();

    }

    @OnClick(R.id.title_right)
    void title_right() {
        // Positions map to the order in which initView fills choiceMenuBean: 0 home, 1 share, 2
        // collect, 3 messages, 4 report, 5 invite, 6 course info, 7 teacher info, 8 contact.
        if (mRecyclerViewPopMenu == null) {
            mRecyclerViewPopMenu = new RecyclerViewPopMenu(getContext(), choiceMenuBean, new RecyclerViewPopMenu.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerViewPopMenu dialog, BaseQuickAdapter adapter, View view, int position) {
                    // Opens the main screen and finishes the host activity.
                    if (position == 0) {
                        startActivity(MainActivity.newIntent(getActivity()));
                        getActivity().finish();
                    } else if (position == 1) {
                        // Falls back to the host activity's copy of the model; the cast assumes
                        // the host is LivePlayActivity.
                        if (zhiboContentModel == null) {
                            zhiboContentModel = ((LivePlayActivity) getActivity()).zhiboContentModel;
                        }
                        if (zhiboContentModel != null) {
                            // Only requests the QR code here; the share itself happens in the
                            // presenter's onSuccess callback set up in onCreateView.
                            ShareModel shareModel = new ShareModel(4);
                            shareModel.setTeacherID(zhiboContentModel.getTeacher().getTeacherID());
                            shareModel.setCourseID(zhiboContentModel.getCourse().getCourseID());
                            mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                        }
                    } else if (position == 2) {
                        // Collecting requires login; the user ID comes from
                        // LauncherActivity.userBean, and the result arrives in
                        // idCollectCoursesSuccess or idCollectCoursesFail.
                        if (LoginUtil.isLogin) {
                            idCollectCoursesPresenter.IdCollectCourses(LauncherActivity.userBean.getContent().getUserID(), zhiboContentModel.getCourse().getCourseID(), zhiboContentModel.getCourse().getTeacherID(), 0);
                        } else {
                            LoginActivity.intentThere(getContext());
                        }
                    } else if (position == 3) {
                        if (LoginUtil.isLogin) {
                            startActivity(new Intent(getContext(), MessageManagerActivity.class));
                        } else {
                            LoginActivity.intentThere(getContext());
                        }
                    } else if (position == 4) {
                        if (LoginUtil.isLogin) {
                            Intent reportIntent = new Intent(getContext(), ReportActivity.class);
                            // The report screen gets reference type 3 with the course ID, plus the
                            // whole model serialized under ZHIBOBEAN_KEY.
                            reportIntent.putExtra("refTypeID", 3);
                            reportIntent.putExtra("refKeyID", zhiboContentModel.getCourse().getCourseID());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ZHIBOBEAN_KEY", zhiboContentModel);
                            reportIntent.putExtras(bundle);
                            startActivity(reportIntent);
                        } else {
                            LoginActivity.intentThere(getContext());
                        }
                    } else if (position == 5) {
                        if (LoginUtil.isLogin) {
                            // For logged-in users this branch only copies the host's strUserIDs
                            // into the field.
                            strUserIDs = ((LivePlayActivity) getActivity()).strUserIDs;
                        } else {
                            LoginActivity.intentThere(getContext());
                        }
                    } else if (position == 6) {
                        // Positions 6 and 7 open an info screen with the course text and the
                        // teacher text respectively, without any login check.
                        ShowInfoActivity.intentThere(getContext(), "课程介绍", zhiboContentModel.getCourse().getCourseInfo());
                    } else if (position == 7) {
                        ShowInfoActivity.intentThere(getContext(), "讲师介绍", zhiboContentModel.getCourse().getTeacherInfo());
                    } else if (position == 8) {
                        // Asks the host activity's presenter for service info for the current user
                        // ID and shows the host's loading dialog while it waits.
                        if (LoginUtil.isLogin) {
                            ((LivePlayActivity) getActivity()).serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                            ((LivePlayActivity) getActivity()).myLoadingDialog.showDialog();
                        } else {
                            LoginActivity.intentThere(getContext());
                        }
                    }
                }
            });
        }
        // Called on every tap, including the first, and anchored to the title bar's right view.
        mRecyclerViewPopMenu.showPopupWindow(mBinding.include.titleRight);
    }


    /*****视频播放的变量******/

    private TXLivePlayer mLivePlayer = null;
    /**
     * Playback state for the TXLivePlayer. mVideoPlay means a stream was started, and mVideoPause
     * is true while it is paused.
     */
    private boolean mHWDecode = false;
    /**
     * Starts as live RTMP; checkPlayUrl overwrites it from the URL before each startPlay, and
     * onStop and onResume compare against it.
     */
    private int mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
    /**
     * Set in onStop when a playing stream is paused, cleared in onResume and in initPlay's toggle;
     * the listener resets it on disconnect or end.
     */
    private boolean mVideoPause = false;
    /**
     * Set only after startPlay succeeds; the PLAY_BEGIN event logs the milliseconds elapsed since
     * this value.
     */
    private long mStartPlayTS = 0;
    private int mCacheStrategy = 0;
    /**
     * Set in initView and applied before startPlay; after a successful start, the render mode is
     * overridden to full fill.
     */
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;
    /**
     * True after startPlayRtmp succeeds; it is cleared by initPlay's live stop and by the play
     * listener on disconnect or end.
     */
    private boolean mVideoPlay;
    /**
     * Created in initView and passed unchanged to setConfig before each start.
     */
    private TXLivePlayConfig mPlayConfig;


    // 极速
    private static final int CACHE_STRATEGY_FAST = 1;

    // 流畅
    private static final int CACHE_STRATEGY_SMOOTH = 2;

    // 自动
    private static final int CACHE_STRATEGY_AUTO = 3;

    /**
     * Size of the merchant FLV URL list, or 0 when the list is null; it bounds the right-arrow
     * navigation.
     */
    private int cameraNum;
    private int currentCameraPosition = 0;//当前正在播放的摄像头flv的位置
    private String currentCameraFlv;

    /**
     * Menu entries whose order defines the click positions handled in title_right; initView
     * refills the list.
     */
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();
    private static final int CACHE_TIME_FAST = 1;
    private static final int CACHE_TIME_SMOOTH = 5;
    private static final int CACHE_TIME_AUTO_MIN = 5;
    private static final int CACHE_TIME_AUTO_MAX = 10;

    /**
     * Built in onCreateView from the course's channel ID and passed to startPlayRtmp through
     * initPlay.
     */
    public String playUrl;
    private int screenMode;
    private int screenBrightness;

    //动画管理类
    private AnimationUtil animationUtil;

    /**
     * Enabled at the end of onCreateView and disabled in onDestroy.
     */
    private MyOrientoinListener myOrientoinListener;

    /**
     * Stores the model as a Serializable under "living"; onCreateView reads it back from the
     * arguments.
     */
    public static EduLivingFragment getInstance(CoursesDetailModel.Content zhiboContentModel) {
        EduLivingFragment fragment = new EduLivingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("living", zhiboContentModel);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void initView() {
        // Only posts the sizing task; the sizes it computes are not ready when the rest of this
        // method runs.
        initRlayoutCamera();

        // The fragment instance keeps this list across view recreation, so it is cleared first to
        // avoid duplicate menu entries.
        if (choiceMenuBean.size() > 0) {
            choiceMenuBean.clear();
        }
        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("分享", R.drawable.menu_share_bg));
        choiceMenuBean.add(new ChoiceMenuBean("收藏", R.drawable.menu_collecte_bag));
        choiceMenuBean.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        choiceMenuBean.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        choiceMenuBean.add(new ChoiceMenuBean("邀友学习", R.drawable.menu_yaoyue));
        choiceMenuBean.add(new ChoiceMenuBean("课程介绍", R.drawable.menu_jianjie));
        choiceMenuBean.add(new ChoiceMenuBean("讲师介绍", R.drawable.menu_jiangshijieshao));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

        //视频播放的初始化
        mPlayConfig = new TXLivePlayConfig();
        mCurrentRenderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
        mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
        mActivityType = 2;// 直播
        mBinding.include.titleCenter.setText(zhiboContentModel.getCourse().getCourseName());

        // The player survives view recreation and is reused; only its view is re-bound in
        // startPlayRtmp.
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(getActivity());
        }
        // Reset to false so that initPlay takes the start branch and plays playUrl.
        mVideoPlay = false;
        initPlay();
    }

    /**
     * Acts as a toggle. While playing, a VOD type flips pause and resume, and a live type stops
     * and clears mVideoPlay. Otherwise it starts playUrl, and mVideoPlay becomes true only if
     * startPlayRtmp returns true.
     */
    private void initPlay() {
        Log.e("initPlay", "click playbtn isplay:" + mVideoPlay + " ispause:" + mVideoPause + " playtype:" + mPlayType);
        if (mVideoPlay) {
            if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                // 点播只暂停或恢复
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
        } else if (startPlayRtmp(playUrl)) {
            mVideoPlay = !mVideoPlay;
        }
    }


    /**
     * Leaves mVideoPlay and mVideoPause unchanged; the callers (initPlay and the play listener)
     * reset those themselves.
     */
    public void stopPlayRtmp() {
        enableQRCodeBtn(true);
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root is returned at the end of this
        // method.
        mBinding = FragmentLivingBinding.inflate(inflater, container, false);
        animationUtil = new AnimationUtil();
        showChatRoomTipAnimation();
        // Both presenters are created per view and detached in onDestroyView.
        idCollectCoursesPresenter = new IdCollectCoursesPresenter(this);
        //生成分享二维码原地址
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel generateQRCodeModel) {
                // The QR content is Base64-encoded and appended as the s parameter of the shared
                // link. The title is prefixed with the user's name only when getIsAgency() returns
                // 1.
                String tbase64 = Base64Util.encodeData(generateQRCodeModel.getContent());
                ShareUtil.shareLinkWithCommon(getActivity(), LauncherActivity.userBean.getContent().getIsAgency() == 1 ? LauncherActivity.userBean.getContent().getUserName() + "邀请你来看教育直播《" + zhiboContentModel.getCourse().getCourseName() + "》" : "邀请你来看教育直播《" + zhiboContentModel.getCourse().getCourseName() + "》", "快来看教育直播《" + zhiboContentModel.getCourse().getCourseName() + "》啦" + "https://app.example/t.html?s=" + tbase64, "https://app.example/t.html?s=" + tbase64, zhiboContentModel.getCourse().getCourseImg());

            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.d(TAG, errorMsg);
                ToastUtil.showToastError(errorMsg);
            }
        });
        // A missing "living" argument makes this return null, and the getCourse() calls below
        // would then throw.
        zhiboContentModel = (CoursesDetailModel.Content) getArguments().getSerializable("living");
        LLog.d("详情数据", zhiboContentModel + "");
        loadchatroomFragment(zhiboContentModel);

        // The danmu fragment is added but starts hidden; the orientation listener shows it in
        // landscape.
        loadDanmuFragment(false);

        playUrl = "rtmp://live.example/live/" + zhiboContentModel.getCourse().getMobileChannelID();
        if (!TextUtils.isEmpty(zhiboContentModel.getCourse().getUrlBefore())) {
            playUrl = zhiboContentModel.getCourse().getUrlBefore() + zhiboContentModel.getCourse().getMobileChannelID();
        }
        if (zhiboContentModel.getCourse().getMerchantFlvUrl() != null) {
            cameraNum = zhiboContentModel.getCourse().getMerchantFlvUrl().size();
        }
        // The right arrow is shown only with at least two cameras; with 0 or 1 it keeps its layout
        // visibility.
        if (cameraNum > 1) {
            mBinding.rightArrey.setVisibility(View.VISIBLE);
        }
        // Order matters: initView creates the TX player and starts playUrl, initIJKPlayer loads
        // IJK and starts the first camera, and the orientation listener is enabled last, once
        // isfullCamera can be set by the delayed sizing task.
        initView();
        initIJKPlayer();
        myOrientoinListener = new MyOrientoinListener(getContext());
        myOrientoinListener.enable();
        return mBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // When background play is enabled (or backPressed is set), the camera player is fully
        // stopped and released; otherwise only background play is stopped before the pause below.
        if (backPressed || mBinding.cameraView.isBackgroundPlayEnabled()) {
            mBinding.cameraView.stopPlayback();
            mBinding.cameraView.release(true);
            mBinding.cameraView.stopBackgroundPlay();
        } else {
            mBinding.cameraView.stopBackgroundPlay();
        }

        mBinding.cameraView.pause();
        // Ends the native profiling begun in initIJKPlayer.
        IjkMediaPlayer.native_profileEnd();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses a playing TX player and marks it paused. onResume resumes it only when
        // mVideoPause is true, and flips it back.
        if (mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
            if (mLivePlayer != null && mVideoPlay) {
                mLivePlayer.pause();
                mVideoPause = true;
            }
        }
        // Pairs with anchorView.onResume in onResume.
        if (mBinding.anchorView != null) {
            mBinding.anchorView.onPause();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with enable() in onCreateView.
        myOrientoinListener.disable();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the camera only if it had already played past position 0, so a stream that
        // never started is not started here.
        if (mBinding.cameraView.getCurrentPosition() > 0) {
            mBinding.cameraView.start();
        }
        // Resumes only a stream that onStop paused, then clears the pause flag.
        if (mVideoPlay && mVideoPause && (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4)) {
            if (mLivePlayer != null) {
                mLivePlayer.resume();
                mVideoPause = !mVideoPause;
            }
        }
        if (mBinding.anchorView != null) {
            mBinding.anchorView.onResume();
        }
    }


    /**
     * Adds DanmuFragment2 once through the activity's fragment manager into rlayout_danmaku. The
     * argument only switches the container's visibility: true (landscape) shows it, false
     * (creation and portrait) hides it.
     */
    private void loadDanmuFragment(boolean save) {
        if (danmuFragment == null) {
            danmuFragment = DanmuFragment2.newInstance();
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.rlayout_danmaku, danmuFragment).commit();
        }
        if (save) {
            mBinding.rlayoutDanmaku.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlayoutDanmaku.setVisibility(View.GONE);
        }
    }

    /********* 展示聊天室的出入信息***************/
    public void showChatRoomTipAnimation() {
        // Called when the view is created and again on the first switch to landscape.
        animationUtil.moveX(mBinding.txtChatroomTip, 1f, -1f, 18000);
    }

    private void loadchatroomFragment(CoursesDetailModel.Content zhiboContentModel) {
        fragmentManager = getActivity().getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }


    /********* 准备播放rtmp***************/
    public boolean startPlayRtmp(String texturl) {//这里是主要的播放视频接口
        if (texturl.startsWith("https://")) {
            texturl = "http://" + texturl.substring(8);
        }

        // Besides validating the URL, checkPlayUrl sets mPlayType, which startPlay uses below.
        if (!checkPlayUrl(texturl)) {
            return false;
        }

        // Renders into anchorView and replaces any earlier listener.
        mLivePlayer.setPlayerView(mBinding.anchorView);//设置进mBinding.anchorView
        //设置监听
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                LLog.d("onPlayEvent", event + "_");
                // Disconnect and end events stop the player and clear both flags, so the next
                // initPlay starts a new stream instead of toggling.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    long prepareCost = System.currentTimeMillis() - mStartPlayTS;
                    LLog.d("AutoMonitor", "PlayFirstRender,cost=" + prepareCost);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    // 播放进度不处理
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
            public void onNetStatus(Bundle bundle) {
            }
        });

        // Decoding, rotation, render mode and config are applied before startPlay.
        mLivePlayer.enableHardwareDecode(mHWDecode);
        mLivePlayer.setRenderRotation(mCurrentRenderRotation);
        mLivePlayer.setRenderMode(mCurrentRenderMode);
        mLivePlayer.setConfig(mPlayConfig);
        int result = mLivePlayer.startPlay(texturl, mPlayType);
        LLog.d("mLivePlayera", "_" + result);
        // A result of -2 adds a specific toast; any non-zero result returns false, so initPlay
        // leaves mVideoPlay false.
        if (result == -2) {
            Toast.makeText(MyApplication.instance, "非腾讯云链接地址，若要放开限制，请联系腾讯云商务团队", Toast.LENGTH_SHORT).show();
        }
        if (result != 0) {
            LLog.d("mLivePlayera", "_" + result);
            ToastUtil.showToast("");
            return false;
        }

        appendEventLog(0, "点击播放按钮！播放类型：" + mPlayType);
        enableQRCodeBtn(false);
        mStartPlayTS = System.currentTimeMillis();
        // Overrides the mode set before start with full-fill rendering.
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);

        return true;
    }

    private boolean checkPlayUrl(final String playUrl) {
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://")) && !playUrl.contains(".m3u8")) {
            Toast.makeText(MyApplication.instance, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mActivityType == 2) { // 处理直播的视频流播放
            if (playUrl.startsWith("rtmp://")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
            } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
            } else {
                Toast.makeText(MyApplication.instance, "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (mActivityType == 3) {// 处理点播的视频播放
            if (playUrl.startsWith("http://") || playUrl.startsWith("https://")) {
                if (playUrl.contains(".flv")) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_VOD_FLV;
                } else if (playUrl.contains(".m3u8")) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
                } else if (playUrl.toLowerCase().contains(".mp4")) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
                } else {
                    Toast.makeText(MyApplication.instance, "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(MyApplication.instance, "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(MyApplication.instance, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /************
     * 初始化IJKPlayer*****************
     */
    private void initIJKPlayer() {
        // Loads the IJK native libraries before any cameraView playback starts. A null list is
        // treated like an empty one, as in onCreateView.
        IjkMediaPlayer.loadLibrariesOnce(null);
        // Profiling started here ends in onPause.
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        // Always starts from the first camera URL and resets the index so that the arrow
        // navigation begins at 0.
        if (zhiboContentModel.getCourse().getMerchantFlvUrl() != null && zhiboContentModel.getCourse().getMerchantFlvUrl().size() > 0) {
            currentCameraFlv = zhiboContentModel.getCourse().getMerchantFlvUrl().get(0);
            currentCameraPosition = 0;
            mBinding.cameraView.setVideoPath(currentCameraFlv);
            mBinding.cameraView.start();
            // Every branch returns true, marking the error as handled. Errors while the view is
            // detached or with code 200 are silently ignored; any other error toasts and hides the
            // camera container.
            mBinding.cameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {

                    if (mBinding.cameraView.getWindowToken() == null) {
                        return true;
                    }
                    if (what == 200) {
                        return true;
                    }
                    ToastUtil.showToast("获取摄像头失败");
                    mBinding.vdhlayoutCamera.setVisibility(View.GONE);
                    return true;
                }
            });
        } else {
            // Without camera URLs only a toast is shown; cameraView gets no path.
            ToastUtil.showToast("没有农场摄像头播放流");
        }
    }


    /***************************
     * 初始化RlayoutCamera
     ***************************/
    private void initRlayoutCamera() {

        // Delayed 300 ms so that the measured sizes are available. A live status other than 1
        // hides the anchor and lets the camera fill the width; status 1 gives the camera a
        // half-width window. For example, on a 1080 px screen with cameraView at 1080x608, the
        // window is 540 by (int)(0.563*540) = 304.
        mBinding.cameraView.postDelayed(new Runnable() {
            @Override
            public void run() {
                vdhlayoutCamera_Height = mBinding.vdhlayoutCamera.getMeasuredHeight();//获取vdhlayoutCamera展示出来的高度
                if (zhiboContentModel.getCourse().getLiveStatus() != 1) {
                    isfullCamera = true;
                    mBinding.vdhlayoutAnchor.setVisibility(View.GONE);
                    mBinding.rlayoutAnchor.setVisibility(View.GONE);
                    mBinding.iviewFullscreenCamera.setVisibility(View.GONE);
                    ViewGroup.LayoutParams lp = mBinding.rlayoutCamera.getLayoutParams();
                    lp.width = ScreenUtils.getWidth(getContext());
                    lp.height = vdhlayoutCamera_Height;
                    mBinding.rlayoutCamera.setLayoutParams(lp);
                } else {
                    isfullCamera = false;
                    ViewGroup.LayoutParams lp = mBinding.rlayoutCamera.getLayoutParams();
                    fixedWith_camera = ScreenUtils.getWidth(getContext()) / 2;
                    float multiple = (float) mBinding.cameraView.getHeight() / mBinding.cameraView.getWidth();
                    fixedheight_camera = (int) (multiple * fixedWith_camera);
                    lp.width = fixedWith_camera;
                    lp.height = fixedheight_camera;
                    mBinding.rlayoutCamera.setLayoutParams(lp);
                }
            }
        }, 300);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the TX player, releases the camera player and anchorView before the binding is
        // dropped. After this point, mBinding must not be touched.
        if (mLivePlayer != null) {
            // The TX player is stopped here but not set to null; since mLivePlayer is reused,
            // initView can restart it with a new view.
            mLivePlayer.stopPlay(true);
        }
        if (mBinding.cameraView != null) {
            mBinding.cameraView.stopPlayback();
            mBinding.cameraView.release(true);
            mBinding.anchorView.onDestroy();
        }
        // The presenters created in onCreateView are detached before the binding is dropped.
        mGenerateQRCodeSourcePresenter.detachPresenter();
        idCollectCoursesPresenter.detachPresenter();
        mBinding = null;
    }

    /**
     * Acts only while isfullCamera is true and the host's isPosition0 is set. Angles from 0 to 45
     * or above 315 restore portrait, and 225–315 goes landscape; exact angles of 45, 135, 225 and
     * 315, as well as -1, match no branch.
     */
    public class MyOrientoinListener extends OrientationEventListener {

        public MyOrientoinListener(Context context) {
            super(context);
        }

        //可以根据传感器正方向的偏移角来设置横竖屏
        @Override
        public void onOrientationChanged(int orientation) {
            Log.d(TAG, "orention" + orientation);
            int screen = 0;
            // getResources() throws when the fragment is detached; screen then stays 0, which is
            // not ORIENTATION_PORTRAIT.
            try {
                screen = getResources().getConfiguration().orientation;
            } catch (Exception e) {
                //ignore
            }
            if (isfullCamera) {
                if (((LivePlayActivity) getActivity()).isPosition0) {
                    if (orientation >= 0 && orientation < 45 || orientation > 315) {//设置竖屏
                        // Applied only when not already portrait: it leaves fullscreen, shows the
                        // title bar and the host's bottom bar, forces portrait, restores the box
                        // to the screen width and saved height, and hides the danmu.
                        if (screen != Configuration.ORIENTATION_PORTRAIT && orientation != 9) {
                            LLog.d(TAG, "设置竖屏");
                            ScreenUtils.setFullscreen(getActivity(), false);
                            mBinding.include.rlayoutTitlebar.setVisibility(View.VISIBLE);
                            ((LivePlayActivity) getActivity()).mBinding.llayoutBottom.setVisibility(View.VISIBLE);
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
                            ViewGroup.LayoutParams lp = mBinding.rlayoutCamera.getLayoutParams();
                            lp.width = ScreenUtils.getWidth(getContext());
                            lp.height = vdhlayoutCamera_Height;
                            mBinding.rlayoutCamera.setLayoutParams(lp);
                            mBinding.iviewFullscreenAnchor.setVisibility(View.VISIBLE);
                            loadDanmuFragment(false);
                        }
                    } else if (orientation > 225 && orientation < 315) {//设置横屏
                        LLog.d(TAG, "设置横屏");

                        // Applied only from portrait, so repeated sensor events in the same band
                        // do nothing. The window and camera box fill the screen, the bars hide and
                        // the danmu shows.
                        if (screen == Configuration.ORIENTATION_PORTRAIT) {
                            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            mBinding.include.rlayoutTitlebar.setVisibility(View.GONE);
                            ((LivePlayActivity) getActivity()).mBinding.llayoutBottom.setVisibility(View.GONE);
                            //设置横屏
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            ViewGroup.LayoutParams lp = mBinding.rlayoutCamera.getLayoutParams();
                            lp.width = ScreenUtils.getWidth(getContext());
                            lp.height = ScreenUtils.getHeight(getContext());
                            mBinding.rlayoutCamera.setLayoutParams(lp);
                            mBinding.iviewFullscreenAnchor.setVisibility(View.GONE);
                            loadDanmuFragment(true);

                            // The chat room tip animation replays only on the first landscape
                            // switch; the flag then stays true.
                            if (!isFirstLANDSCAPE) {
                                showChatRoomTipAnimation();
                            }
                            isFirstLANDSCAPE = true;
                        }

                    } else if (orientation > 45 && orientation < 135) {//反向横屏
                        LLog.d(TAG, "反向横屏");

                    } else if (orientation > 135 && orientation < 225) {//反向竖屏
                        LLog.d(TAG, "反向竖屏");
                    }
                }
            }

        }
    }


    /**
     * Defaults to false and is set after the first landscape switch in the orientation listener.
     */
    private boolean isFirstLANDSCAPE;


    @Override
    public void idCollectCoursesSuccess(BaseModel baseModel) {
        // Reached after menu position 2's collect request succeeds.
        ToastUtil.showToast("收藏成功");
    }

    @Override
    public void idCollectCoursesFail(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }
}
