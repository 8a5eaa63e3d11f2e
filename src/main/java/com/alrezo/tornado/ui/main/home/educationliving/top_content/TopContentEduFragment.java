/*
 * Drives the top half of a course live-play page: the teacher's live stream plays in a small
 * overlay box through the Tencent TXLivePlayer, and one of several merchant camera streams plays
 * in a larger IJK video view, with like, barrage, mute, rotate and camera-switch controls around
 * them. setViewData runs once the view exists. It takes the course model, builds the live URL,
 * starts the live player when the course is live and loads the first camera stream. A missing
 * camera is reported by posting a NOCAMERA FirstEvent that this same fragment receives. A
 * main-thread Handler slides the control bars away after idle time and swaps which video is large.
 * An OrientationEventListener and onConfigurationChanged switch between portrait and full-screen
 * landscape, and the lifecycle methods pause, resume and release both players.
 */
package com.alrezo.tornado.ui.main.home.educationliving.top_content;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.AudienceAdapter;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.IdCollectCoursesView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.databinding.TopContentEduFragmentLayoutBinding;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.CoursesModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.presenter.IdCollectCoursesPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.ui.commomview.DanmuFragment2;
import com.alrezo.tornado.ui.commomview.ReportActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.commomview.ShowInfoActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.home.educationliving.EduVideoPlayActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.utils.AnimationUtil;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShareUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.vedio.testvedio.RTMPBaseFragment;
import com.alrezo.tornado.view.GestureLinearlayout;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.VDHLayout;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements the presenter view callbacks for audience data, course collecting and service lookup,
 * and takes touch events from the gesture layout through clickEvent.
 */
public class TopContentEduFragment extends RTMPBaseFragment implements GestureLinearlayout.GestureEventListener, ChatUserDataView, IdCollectCoursesView, ServiceInfosView
{

    //全屏摄像头的消息
    public final int FULLSCREENCAMERA_ACTION = 100;
    /**
     * Duration in milliseconds of the scale animation used when the anchor box and the camera box
     * swap sizes.
     */
    public final int FULLSCREENCAMERA_TIME = 250;
    /**
     * Idle delay before the control bars hide; divided by 20 it also gives the 200 ms slide
     * duration used in the handler.
     */
    public final int TOP_BOTTOM_VIEW_TIME = 4000;
    /**
     * Handler message that toggles the top and bottom bars between shown and hidden; each delivery
     * flips isShow.
     */
    public final int TOP_BOTTOM_VIEW_ACTION = 200;
    /**
     * The play page's collapse message: the page shrinks its own top area, and the top content keeps its layout,
     * so the handler has no case for it.
     */
    public final int SHRINK_ACTION = 300;
    /**
     * True while the top and bottom bars are on screen; the handler reads it to decide which way
     * to slide them.
     */
    private boolean isShow = true;
    private boolean isShowDanmu = true;
    private boolean isOpenVoice = true;
    /**
     * Set once the camera view reports its first rendered frame and cleared when the camera stream
     * fails; it gates both the rotate button and sensor-driven rotation.
     */
    private boolean isDingchuangPlaying;
    /**
     * Holds the merchant camera URLs after setViewData replaces this list with the model's list;
     * the arrow buttons index into it.
     */
    private List<String> playUrlList = new ArrayList<>();
    private AnimationUtil animationUtil;
    /**
     * Live stream URL for the teacher, built in setViewData; it is also the fallback source the
     * camera view switches to on one specific error.
     */
    private String playUrl;
    private TXLivePlayer mLivePlayer = null;//腾讯SDK视频播放器对象
    private TXLivePlayConfig mPlayConfig;
    private String strUserIDs;


    private boolean mHWDecode = false;
    private boolean mVideoPause;//是否暂停
    private boolean mVideoPlay;//是否播放
    /**
     * Tencent play type chosen by checkPlayUrl from the URL; onStop, onResume and initPlay branch
     * on it, so it stays at 0 until a play has been validated.
     */
    private int mPlayType = 0;
    private long mStartPlayTS = 0;//开始播放时间
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;//播放UI的render角度
    /**
     * One-shot flag, so only the first heart in this fragment's life reports a like for the
     * course.
     */
    private boolean isFirstClick = true;
    /**
     * True when the camera box is large and the anchor box small; fullscreenAnchor and
     * fullscreenCamera each act only from the opposite state, so repeated calls do nothing.
     */
    private boolean isfullCamera = true;//摄像头是否是全屏
    private Callbacks mCallbacks;
    /**
     * Signed counter moved by the arrow buttons; it can go negative, so readers take Math.abs of
     * it before indexing playUrlList.
     */
    private int currentCameraPosition = 0;
    /**
     * 摄像头类型：0.没有摄像头  1.有摄像头
     */
    public int isHadCamera = -1;

    /**
     * Built lazily on the first menu tap and reused after that, so its item listener captures the
     * fragment state at that time.
     */
    private RecyclerViewPopMenu mRecyclerViewPopMenu;
    /**
     * Filled in initView; the order of entries must match the position cases in the menu listener.
     */
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();//RV菜单

    /**
     * 主播是否正在直播：0.主播没有直播   1.主播正在直播
     */
    public int isAnchorLiving = -1;
    /**
     * 是否是竖屏
     */
    public boolean isPortrait = true;

    /**
     * 直播间详情数据
     */
    public CoursesModel mCoursesModel;
    /**
     * Stream URL currently loaded in the camera view. It is set from the constructor, from the
     * first merchant URL or by the arrows, and onResume reloads it.
     */
    private String currentCameraFlv;
    /**
     * FirstEvent message strings; the subscribers below compare event.getMsg() against them with
     * equals, so the spelling must match the poster exactly.
     */
    public static final String DIANZAN_ACTION = "DIANZAN_ACTION";
    public static final String ANCHOR_STOP_PLAY = "anchor_stop_play";
    public static final String ANCHOR_START_PLAY = "anchor_start_play";
    /**
     * Posted whenever no camera stream can play; getCameraStatus turns it into the no-camera tip
     * when the anchor is not live either.
     */
    public static final String NOCAMERA = "NOCAMERA";
    public static final String GONECHAT = "GONECHAT";
    private AudienceAdapter audienceAdapter;
    /**
     * Number of merchant camera URLs; it is only assigned inside setViewData after the
     * single-camera arrow check there has already run.
     */
    private int cameraNum;
    public DanmuFragment2 danmuFragment;
    private TopContentEduFragmentLayoutBinding mBinding;
    GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;
    MyLoadingDialog myLoadingDialog;

    /**
     * Stores the like callback; the like button only checks that it is non-null.
     */
    public void onAttachCallbacks(Callbacks callbacks)
    {
        mCallbacks = callbacks;
    }

    @Override
    public void getServiceInfosSuccess(final ServiceModel serviceModel)
    {
        // Closes the loading dialog opened by the contact menu item, then opens the chat screen
        // with the returned service data.
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(getContext(), serviceModel);
    }

    @Override
    public void getServiceInfosFail(final String msg)
    {
        myLoadingDialog.closeDialog();
        // The server's text is matched as a substring. If it reports that no agent is online, the
        // user is offered a message form; any other failure text is shown as a toast.
        if (msg.contains("没有客服在线"))
        {
            handleServiceOfflineDialog();
        } else
        {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * 客服不在线时提示留言
     */
    private void handleServiceOfflineDialog()
    {
        // The dialog is shown before its listener is set, which works because the listener is only
        // read when the user taps confirm.
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter()
        {
            @Override
            public void sureClick()
            {
                // The confirm button opens the feedback screen from the application context, then
                // dismisses the dialog.
                startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goneChat(FirstEvent event)
    {
        if (!isPortrait)
        {
            if (event.getMsg().equals(GONECHAT))
            {
            }
        }
    }

    /**
     * item的监听
     */
    private void initClick()
    {
        // Back in portrait asks the activity to open its floating window; in landscape it only
        // requests portrait, with 1 being ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        mBinding.iviewBack.setOnClickListener(v ->
        {
            if (isPortrait)
            {
                ((EduVideoPlayActivity) getActivity()).openFloatWindowService();
            } else
            {
                topPortrait(1);
            }
        });
        mBinding.titleRight.setOnClickListener(v ->
        {

            // Cancels any pending bar toggle so the bars do not slide away while the menu is open.
            handler.removeCallbacksAndMessages(null);
            // The popup and its listener are created once; later taps only show it again.
            if (mRecyclerViewPopMenu == null)
            {
                mRecyclerViewPopMenu = new RecyclerViewPopMenu(getContext(), choiceMenuBean, new RecyclerViewPopMenu.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(RecyclerViewPopMenu popMenu, BaseQuickAdapter baseQuickAdapter, View view, int position)
                    {
                        // Positions follow the order of choiceMenuBean added in initView, for
                        // example position 2 is the third entry, collect.
                        switch (position)
                        {
                            //home
                            case 0:
                                startActivity(MainActivity.newIntent(getActivity()));
                                getActivity().finish();
                                break;
                            //分享
                            case 1:
                                // Without course data there is nothing to share. The QR code
                                // request is async and mGenerateQRCodeSourcePresenter's callbacks
                                // in onCreate close the dialog and build the share text.
                                if (mCoursesModel == null) return;
                                if (mCoursesModel != null)
                                {
                                    myLoadingDialog.showDialog();
                                    ShareModel shareModel = new ShareModel(4);
                                    shareModel.setTeacherID(mCoursesModel.getContent().getTeacher().getTeacherID());
                                    shareModel.setCourseID(mCoursesModel.getContent().getCourse().getCourseID());
                                    mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                                }
                                break;
                            //收藏
                            case 2:
                                if (mCoursesModel == null) return;
                                // Collecting needs a logged-in user; the user ID comes from the
                                // launcher's static user bean, and the result arrives in the empty
                                // idCollectCourses callbacks.
                                if (LoginUtil.isLogin)
                                {
                                    idCollectCoursesPresenter.IdCollectCourses(LauncherActivity.userBean.getContent().getUserID(), mCoursesModel.getContent().getCourse().getCourseID(), mCoursesModel.getContent().getCourse().getTeacherID(), 0);
                                } else
                                {
                                    LoginActivity.intentThere(getContext());
                                }
                                break;
                            //举报
                            case 3:
                                // Report opens the report screen with a numeric reference type,
                                // the course ID as key and the whole course model as a
                                // serializable extra; without login or course data it routes to
                                // login instead.
                                if (LoginUtil.isLogin && mCoursesModel != null)
                                {
                                    Intent intent = new Intent(getContext(), ReportActivity.class);
                                    intent.putExtra("refTypeID", 10);//要举报得类型，用int值表示
                                    intent.putExtra("refKeyID", mCoursesModel.getContent().getCourse().getCourseID());//要举报的主键ID
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("DINGCHUANGDETAILCONTENTMODEL_KEY", mCoursesModel);//将直播详情传过去
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else
                                {
                                    LoginActivity.intentThere(getContext());
                                }
                                break;
                            //约友
                            case 4:
                                ToastUtil.showToast("待开发中.");
                                break;
                            //商家铺
                            case 5:
                                // Opens the merchant shop page using the teacher's merchant ID; it
                                // does nothing when course data is missing.
                                if (mCoursesModel != null)
                                {
                                    ShopDetailsActivity2.intentThere(getContext(), mCoursesModel.getContent().getTeacher().getMerchantID());
                                }
                                break;
                            //简介
                            case 6:
                                if (mCoursesModel == null) return;
                                ShowInfoActivity.intentThere(getContext(), "课程介绍", mCoursesModel.getContent().getCourse().getCourseInfo());
                                break;
                            //讲师介绍
                            case 7:
                                if (mCoursesModel == null) return;
                                ShowInfoActivity.intentThere(getContext(), "讲师介绍", mCoursesModel.getContent().getCourse().getTeacherInfo());
                                break;
                            //联系平台
                            case 8:
                                // The loading dialog is shown after the async request is started
                                // and is closed in both getServiceInfos callbacks.
                                if (LoginUtil.isLogin)
                                {
                                    mServiceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                                    myLoadingDialog.showDialog();
                                } else
                                {
                                    LoginActivity.intentThere(getContext());
                                }
                                break;
                        }
                    }
                });
            }
            // The popup anchors under the title-right view, and the soft keyboard is hidden so it
            // does not cover the menu.
            mRecyclerViewPopMenu.showPopupWindow(mBinding.titleRight);
            ScreenUtils.hideSoftInput(getActivity());

        });
        }

    private void initClickView()
    {
        //底部View
        mBinding.iviewDianZan.setOnClickListener(v ->
        {
            // Any like tap by a logged-in user restarts the 4 s auto-hide timer; the heart itself
            // comes from the DIANZAN_ACTION event handled in anchor.
            if (LoginUtil.isLogin)
            {
                refreshTime();
                if (mCallbacks != null)
                {
                }
            } else
            {
                LoginActivity.intentThere(getContext());
            }
        });
        mBinding.iviewChat.setOnClickListener(v ->
        {
            // Toggles the bars immediately instead of waiting for the timer; clearing first drops
            // any pending toggle that would otherwise flip them back.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);

        });
        mBinding.iviewDanmu.setOnClickListener(v ->
        {
            refreshTime();
            // Flips barrage visibility and its icon; loadDanmuFragment also creates the barrage
            // fragment on first use.
            if (isShowDanmu)
            {
                isShowDanmu = false;
                mBinding.iviewDanmu.setImageResource(R.drawable.close_danmu);
                loadDanmuFragment(false);
            } else
            {
                isShowDanmu = true;
                mBinding.iviewDanmu.setImageResource(R.drawable.open_danmu);
                loadDanmuFragment(true);
            }
        });

        mBinding.iviewVoice.setOnClickListener(v ->
        {
            refreshTime();
            // Mutes or unmutes only the Tencent live player; the camera view's sound is not
            // touched here.
            if (isOpenVoice)
            {
                isOpenVoice = false;
                mBinding.iviewVoice.setImageResource(R.drawable.closevoice);
                mLivePlayer.setMute(true);
            } else
            {
                isOpenVoice = true;
                mBinding.iviewVoice.setImageResource(R.drawable.openvoice);
                mLivePlayer.setMute(false);
            }

        });
        mBinding.iviewToLandscape.setOnClickListener(v ->
        {
            // Rotation is allowed only after the camera stream has rendered, so the landscape
            // layout is never entered on a blank camera; 0 and 1 are the landscape and portrait
            // ActivityInfo constants.
            if (isDingchuangPlaying)
            {
                if (isPortrait)
                {
                    ToastUtil.showToastDebug("toL");

                    toLandscape(0);
                } else
                {
                    ToastUtil.showToastDebug("toP");

                    topPortrait(1);
                }
            }

        });
        mBinding.iviewLeftArrey.setOnClickListener(v ->
        {
            if (playUrlList != null && playUrlList.size() != 0)
            {
                mBinding.txtNoCameraNoLivingTip.setVisibility(View.GONE);
                // Java's % keeps the sign. With 3 URLs and position 0, one tap gives -1 % 3 = -1,
                // so index 1 and label "2号"; the next gives index 2, and -3 % 3 = 0 returns to
                // index 0.
                currentCameraPosition--;
                currentCameraPosition = currentCameraPosition % playUrlList.size();
                LLog.d("currentCameraPosition", "_" + Math.abs(currentCameraPosition));
                // The camera view is pointed at the new URL and restarted; its info listener hides
                // the loading spinner again.
                currentCameraFlv = playUrlList.get(Math.abs(currentCameraPosition));
                mBinding.pbLoadingCamera.setVisibility(View.VISIBLE);
                mBinding.cameraView.setVideoPath(currentCameraFlv);
                mBinding.cameraView.start();
                // The label is 1-based from the absolute position and fades in and out over 2000
                // ms.
                mBinding.txtDingchuangNumTip.setText((Math.abs(currentCameraPosition) + 1) + "号");
                animationUtil.alpha_0_1_0(mBinding.txtDingchuangNumTip, 2000);
            }
        });
        mBinding.iviewRightArrey.setOnClickListener(v ->
        {

            if (playUrlList != null && playUrlList.size() != 0)
            {
                mBinding.txtNoCameraNoLivingTip.setVisibility(View.GONE);
                // With 3 URLs, taps from 0 give 1, 2, then 3 % 3 = 0. From a negative position
                // left by the other arrow, for example -2, one tap gives -1, shown as index 1.
                currentCameraPosition++;
                currentCameraPosition = currentCameraPosition % playUrlList.size();
                LLog.d("currentCameraPosition", "_" + Math.abs(currentCameraPosition));
                currentCameraFlv = playUrlList.get(Math.abs(currentCameraPosition));
                mBinding.pbLoadingCamera.setVisibility(View.VISIBLE);
                mBinding.cameraView.setVideoPath(currentCameraFlv);
                mBinding.cameraView.start();
                mBinding.txtDingchuangNumTip.setText((Math.abs(currentCameraPosition) + 1) + "号");
                animationUtil.alpha_0_1_0(mBinding.txtDingchuangNumTip, 2000);
            }
        });


    }

    @Override
    public void clickEvent()
    {
        // Called on a tap in the gesture layout: hides the keyboard and toggles the bars at once.
        ScreenUtils.hideSoftInput(getActivity());

        //先移除再继续发送开启/关闭动画
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);

    }

    private void clickAnchorView()
    {
        mBinding.vdhlayoutAnchor.setClickLisenter(new VDHLayout.ClickLisenter()
        {
            @Override
            public void click()
            {
                // Only in portrait, and only while the no-camera, no-live tip is hidden, a tap on
                // the anchor box makes the anchor large.
                if (isPortrait)
                {
                    if (mBinding.txtNoCameraNoLivingTip.getVisibility() == View.VISIBLE) return;
                    fullscreenAnchor();
                }
            }
        });
    }

    private void clickCameraView()
    {
        mBinding.vdhlayoutCamera.setClickLisenter(new VDHLayout.ClickLisenter()
        {
            @Override
            public void click()
            {
                // A tap on the camera box restores the camera as the large video; it does nothing
                // when the camera is already large.
                fullscreenCamera();
            }
        });
    }

    public void fullscreenAnchor()
    {
        // Swaps the roles of the two views: the anchor box scales up 4 times over 250 ms and the
        // camera box shrinks to half the screen width and is brought to front. At 1080 px wide
        // that is 540 × 405.
        if (isfullCamera)
        {
            isfullCamera = false;
            ((EduVideoPlayActivity) getActivity()).extend();
            mBinding.vdhlayoutCamera.bringToFront();
            animationUtil.scaleXY(mBinding.rlayoutAnchor, FULLSCREENCAMERA_TIME, 1f, 4f, 1f, 4f);

            ViewGroup.LayoutParams params = mBinding.rlayoutCamera.getLayoutParams();
            // The half-width size is kept in fields so it can be read after the swap.
            fixedWith_camera = ScreenUtils.getWidth(getContext()) / 2;
            fixedheight_camera = fixedWith_camera * 3 / 4;
            params.width = fixedWith_camera;
            params.height = fixedheight_camera;
            mBinding.rlayoutCamera.setLayoutParams(params);

        }
    }

    public void fullscreenCamera()
    {
        // Reverse of fullscreenAnchor: the anchor box scales from 4 back to 1 and the camera box
        // returns to full width at 4:3, for example 1080 × 810.
        if (!isfullCamera)
        {
            isfullCamera = true;
            ((EduVideoPlayActivity) getActivity()).shrink();
            mBinding.vdhlayoutAnchor.bringToFront();
            animationUtil.scaleXY(mBinding.rlayoutAnchor, FULLSCREENCAMERA_TIME, 4f, 1f, 4f, 1f);

            ViewGroup.LayoutParams params = mBinding.rlayoutCamera.getLayoutParams();
            params.width = ScreenUtils.getWidth(getActivity());
            params.height = ScreenUtils.getWidth(getActivity()) * 3 / 4;
            mBinding.rlayoutCamera.setLayoutParams(params);

            // Attaches the layout animation from AnimationUtil for the same 250 ms duration to the
            // resized camera box.
            mBinding.rlayoutCamera.setLayoutAnimation(animationUtil.getAnimationController4(FULLSCREENCAMERA_TIME));
        }
    }

    /**
     * Camera box size computed in fullscreenAnchor while the anchor is large.
     */
    private int fixedWith_camera;
    private int fixedheight_camera;
    //更新时间
    private void refreshTime()
    {
        //动画从开始到结束时间为200，下面设置为4000ms
        handler.removeCallbacksAndMessages(null);
        // Drops every pending message, including a pending FULLSCREENCAMERA_ACTION, before
        // scheduling the single hide in 4000 ms.
        handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, 4000);
    }

    //监听
    public Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // The Handler is created without a Looper argument, so it runs on the thread that
            // built the fragment, and the view animations here run there.
            switch (msg.what)
            {
                //全屏摄像头动画
                case FULLSCREENCAMERA_ACTION:
                    fullscreenCamera();
                    break;
                //上下VIEW动画
                case TOP_BOTTOM_VIEW_ACTION:
                    // Hide path: the top bar slides up by its own height, and the bottom bar and
                    // like button slide down by the bottom bar's height minus 10, so 10 px stay
                    // visible. The arrows slide out sideways by the bottom bar's width.
                    if (isShow)
                    {
                        isShow = false;
                        // 4000 / 20 gives a 200 ms slide.
                        animationUtil.moveY(mBinding.rlayoutTopContent, 0, -mBinding.rlayoutTopContent.getHeight(), TOP_BOTTOM_VIEW_TIME / 20);
                        animationUtil.moveY(mBinding.rlayoutBottomContent, 0, mBinding.rlayoutBottomContent.getHeight() - 10, TOP_BOTTOM_VIEW_TIME / 20);
                        animationUtil.moveY(mBinding.iviewDianZan, 0, mBinding.rlayoutBottomContent.getHeight() - 10, TOP_BOTTOM_VIEW_TIME / 20);
                        animationUtil.moveX(mBinding.iviewLeftArrey, 0, -mBinding.rlayoutBottomContent.getWidth(), TOP_BOTTOM_VIEW_TIME / 20);
                        animationUtil.moveX(mBinding.iviewRightArrey, 0, mBinding.rlayoutBottomContent.getWidth(), TOP_BOTTOM_VIEW_TIME / 20);

                    } else
                    {
                        // Show path mirrors the hide offsets back to 0 and then calls refreshTime,
                        // so shown bars hide again after 4 s without further touches.
                        isShow = true;
                        animationUtil.moveY(mBinding.rlayoutTopContent, -mBinding.rlayoutTopContent.getHeight(), 0, TOP_BOTTOM_VIEW_TIME / 20);
                        animationUtil.moveY(mBinding.rlayoutBottomContent, mBinding.rlayoutBottomContent.getHeight() - 10, 0, TOP_BOTTOM_VIEW_TIME / 20);
                        animationUtil.moveY(mBinding.iviewDianZan, mBinding.rlayoutBottomContent.getHeight() - 10, 0, TOP_BOTTOM_VIEW_TIME / 20);
                        animationUtil.moveX(mBinding.iviewLeftArrey, -mBinding.rlayoutBottomContent.getWidth(), 0, TOP_BOTTOM_VIEW_TIME / 20);
                        animationUtil.moveX(mBinding.iviewRightArrey, mBinding.rlayoutBottomContent.getWidth(), 0, TOP_BOTTOM_VIEW_TIME / 20);
                        refreshTime();

                    }
                    break;


                default:
                    break;
            }
        }
    };


    /**
     * Entry point for course data; mBinding must already exist because every branch writes to
     * views. A null model leaves all state untouched.
     */
    public void setViewData(CoursesModel coursesModel)
    {
        mCoursesModel = coursesModel;
        if (mCoursesModel != null)
        {
            LLog.d("盯窗详情数据", "" + mCoursesModel);
            mBinding.txtDingchuangName.setText(mCoursesModel.getContent().getCourse().getCourseName());
            loadDanmuFragment(true);
            // Default live URL is a fixed RTMP prefix plus the mobile channel ID; a non-empty URL
            // prefix from the course replaces that prefix.
            playUrl = "rtmp://live.example/live/" + mCoursesModel.getContent().getCourse().getMobileChannelID();
            if (!TextUtils.isEmpty(mCoursesModel.getContent().getCourse().getUrlBefore()))
            {
                playUrl = mCoursesModel.getContent().getCourse().getUrlBefore() + mCoursesModel.getContent().getCourse().getMobileChannelID();
            }
            // Replaces the list object, so the arrow buttons index the model's own list, which may
            // be null; both arrow handlers check for null and empty.
            playUrlList = mCoursesModel.getContent().getCourse().getMerchantFlvUrl();

            // Hides both arrows when exactly one camera is known; cameraNum is only set further
            // down, so this reads the value from an earlier call or 0.
            if (cameraNum == 1)
            {
                mBinding.iviewRightArrey.setVisibility(View.GONE);
                mBinding.iviewLeftArrey.setVisibility(View.GONE);
            }
            // Schedules a check 300 ms later that hides the anchor box when the course is not
            // live.
            initRlayoutCamera();

            // Only a live status of 1 starts the Tencent player; isAnchorLiving is recorded for
            // the no-camera tip logic in getCameraStatus.
            if (mCoursesModel.getContent().getCourse().getLiveStatus() == 1)
            {
                isAnchorLiving = 1;
                initPlay();
            } else
            {
                isAnchorLiving = 0;
            }
            // A camera URL passed through the constructor takes priority. Otherwise the first
            // merchant stream is used; if that list is empty, no camera URL is taken from it.
            if (currentCameraFlv == null || currentCameraFlv.length() == 0)
            {
                if (mCoursesModel.getContent().getCourse().getMerchantFlvUrl() != null && !mCoursesModel.getContent().getCourse().getMerchantFlvUrl().isEmpty())
                {
                    currentCameraFlv = mCoursesModel.getContent().getCourse().getMerchantFlvUrl().get(0);
                    cameraNum = mCoursesModel.getContent().getCourse().getMerchantFlvUrl().size();
                }

            }
            // Loads the camera stream, or posts NOCAMERA when no URL was found.
            initIJKPlayer(currentCameraFlv);
            //上下VIEW
            handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, TOP_BOTTOM_VIEW_TIME);
            // Sensor rotation starts only after course data is set; onDestroy disables it.
            myOrientoinListener = new MyOrientoinListener(getContext());
            myOrientoinListener.enable();

        }

    }

    /**
     * Acts as a toggle. When idle it starts playUrl and sets mVideoPlay only if startPlayRtmp
     * succeeds. When playing a VOD type it flips pause and resume; for live types it stops and
     * clears mVideoPlay.
     */
    private void initPlay()
    {
        LLog.e("initPlay", "click playbtn isplay:" + mVideoPlay + " ispause:" + mVideoPause + " playtype:" + mPlayType);

        if (mVideoPlay)
        {
            if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4)
            {
                if (mVideoPause)
                {
                    mLivePlayer.resume();
                } else
                {
                    mLivePlayer.pause();
                }

                mVideoPause = !mVideoPause;
            } else
            {
                // Live streams cannot be paused, so a second call stops the stream and resets
                // mVideoPlay to false.
                stopPlayRtmp();
                mVideoPlay = !mVideoPlay;
            }
        } else
        {
            if (startPlayRtmp(playUrl))
            {
                mVideoPlay = !mVideoPlay;
            }
        }
    }

    /**
     * Detaches the listener before stopPlay(true) so no further events from this stream reach the
     * fragment's callbacks.
     */
    private void stopPlayRtmp()
    {
        enableQRCodeBtn(true);
        if (mLivePlayer != null)
        {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }

    /**
     * Shows the no-camera, no-live tip when passed true.
     */
    public void setNoCameraView(boolean anchorLiving)
    {
        mBinding.txtNoCameraNoLivingTip.setVisibility(anchorLiving ? View.VISIBLE : View.GONE);
    }


    /**
     * Returns true only when the URL passes checkPlayUrl and TXLivePlayer.startPlay returns 0; the
     * caller uses the result to flip mVideoPlay.
     */
    private boolean startPlayRtmp(String playUrl)
    {
        // Makes the anchor views visible on the UI thread before the URL is validated, so they
        // show even when the start then fails.
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mBinding.vdhlayoutAnchor.setVisibility(View.VISIBLE);
                mBinding.rlayoutAnchor.setVisibility(View.VISIBLE);
            }
        });
        String playurl = playUrl;
        if (playurl.startsWith("https://"))
        {
            playurl = "http://" + playurl.substring(8);
        }
        // checkPlayUrl also sets mPlayType, which startPlay below needs.
        if (!checkPlayUrl(playurl))
        {
            return false;
        }
        //mLivePlayer 是视频播放
        mLivePlayer.setPlayerView(mBinding.anchorView);
        // The listener resets mVideoPlay and mVideoPause on disconnect or end, so the next
        // initPlay starts a new stream instead of stopping.
        mLivePlayer.setPlayListener(new ITXLivePlayListener()
        {
            @Override
            public void onPlayEvent(int event, Bundle param)
            {
                LLog.d("onPlayEvent", event + "_");

                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN)
                {
                    LLog.d("AutoMonitor", "PlayFirstRender,cost=" + (System.currentTimeMillis() - mStartPlayTS));
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS)
                {

                } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT)
                {
                    stopPlayRtmp();
                    mVideoPlay = false;
                    mVideoPause = false;
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END)
                {
                    stopPlayRtmp();
                    mVideoPlay = false;
                    mVideoPause = false;
                }

            }

            @Override
            public void onNetStatus(Bundle status)
            {

            }
        });
        mLivePlayer.enableHardwareDecode(mHWDecode);
        mLivePlayer.setRenderRotation(mCurrentRenderRotation);
        mLivePlayer.setRenderMode(mCurrentRenderMode);
        mLivePlayer.setConfig(mPlayConfig);
        // startPlay returns 0 on success; -2 is the one code given its own toast below.
        int result = mLivePlayer.startPlay(playurl, mPlayType);
        LLog.d("mLivePlayera", "_" + result);
        if (result == -2)
        {//失败
            Toast toast = Toast.makeText(MyApplication.instance, "非腾讯云链接地址，若要放开限制，请联系腾讯云商务团队", Toast.LENGTH_SHORT);
            toast.show();
        }
        if (result != 0)
        {//成功:返回0
            LLog.d("mLivePlayera", "_" + result);
            ToastUtil.showToast("");
            return false;
        }
        appendEventLog(0, "点击播放按钮！播放类型：" + mPlayType);
        enableQRCodeBtn(false);
        // The start time lets the first-render event log how many milliseconds it took to get the
        // first frame.
        mStartPlayTS = System.currentTimeMillis();

        // The render mode set before the start is replaced by full-fill once the play has started.
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        return true;
    }

    /**
     * Validates the scheme and sets mPlayType as a side effect; mActivityType is set to 2, live,
     * in initView, so the live branch applies here.
     */
    private boolean checkPlayUrl(final String playUrl)
    {
        // Empty strings and schemes other than http, https and rtmp are rejected before the type
        // is chosen.
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://")))
        {
            Toast toast = Toast.makeText(MyApplication.instance, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT);
            toast.show();
            return false;
        }

        //2:直播  3:点播
        if (mActivityType == 2)
        {
            if (playUrl.startsWith("rtmp://"))
            {
                mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
            } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv"))
            {
                mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
            } else
            {
                Toast toast = Toast.makeText(MyApplication.instance, "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT);
                toast.show();
                return false;
            }
        } else if (mActivityType == 3)
        {
            // VOD tests extensions in order .flv, .m3u8, then a case-insensitive .mp4, so a URL
            // containing both .flv and .m3u8 is treated as FLV.
            if (playUrl.startsWith("http://") || playUrl.startsWith("https://"))
            {
                if (playUrl.contains(".flv"))
                {
                    mPlayType = TXLivePlayer.PLAY_TYPE_VOD_FLV;
                } else if (playUrl.contains(".m3u8"))
                {
                    mPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
                } else if (playUrl.toLowerCase().contains(".mp4"))
                {
                    mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
                } else
                {
                    Toast toast = Toast.makeText(MyApplication.instance, "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT);
                    toast.show();
                    return false;
                }
            } else
            {
                Toast toast = Toast.makeText(MyApplication.instance, "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT);
                toast.show();
                return false;
            }
        } else
        {
            // Any activity type other than 2 or 3 rejects every URL.
            Toast toast = Toast.makeText(MyApplication.instance, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT);
            toast.show();
            return false;
        }
        return true;
    }


    public void getChatRoomMembers()
    {
        new Thread()
        {
            @Override
            public void run()
            {
            }
        }.start();
    }

    /**
     * Joins the IDs with commas, for example ["7","9"] gives "7,9", then requests their profiles;
     * an empty list ends with an empty string and no request.
     */
    private void getUsersIds(List<String> accountList)
    {
        strUserIDs = "";
        for (String accountID : accountList)
        {
            if (strUserIDs.isEmpty())
            {
                strUserIDs = accountID;
            } else
            {
                strUserIDs += "," + accountID;
            }
        }
        LLog.e("成员ID", strUserIDs);
        if (strUserIDs.isEmpty()) return;
        chatUserDataPresenter.getUserData(strUserIDs);
    }


    /**
     * Starts the IJK camera view on the given URL; the listeners are set again on each call,
     * including the call from onResume.
     */
    private void initIJKPlayer(String currentCameraFlv)
    {
        LLog.d("currentCameraFlvaaa", "_" + currentCameraFlv);
        // A missing URL is treated as no camera, and the NOCAMERA event leads getCameraStatus to
        // decide on the tip.
        if (currentCameraFlv == null || currentCameraFlv.isEmpty())
        {
            EventBus.getDefault().post(new FirstEvent(NOCAMERA));
            return;
        }
        //加载摄像头
        if (mCoursesModel != null && mCoursesModel.getContent().getCourse().getMerchantFlvUrl() != null && mCoursesModel.getContent().getCourse().getMerchantFlvUrl().size() > 0)
        {
            // Resets the arrow position to 0 although the URL passed in may be a camera other than
            // the first.
            currentCameraPosition = 0;
            mBinding.pbLoadingCamera.setVisibility(View.VISIBLE);
            mBinding.cameraView.setVideoPath(currentCameraFlv);
            mBinding.cameraView.start();
            mBinding.cameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener()
            {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra)
                {
                    // Errors are only handled while the view is still attached to a window;
                    // returning true reports the error as handled to the player.
                    if (mBinding.cameraView != null && mBinding.cameraView.getWindowToken() != null)
                    {
                        // For error code -10000 the camera view switches to the teacher's live URL
                        // instead of giving up.
                        if (what == -10000)
                        {
                            mBinding.cameraView.setVideoPath(playUrl);
                            mBinding.cameraView.start();
                            mBinding.pbLoadingCamera.setVisibility(View.VISIBLE);
                        } else
                        {
                            // Other errors clear the playing flags, which disables rotation and
                            // the floating-window video flag, hide the spinner and report no
                            // camera.
                            isDingchuangPlaying = false;
                            Constants.isOpenWindowVideo = false;
                            ToastUtil.showToastDebug("获取摄像头失败");
                            mBinding.pbLoadingCamera.setVisibility(View.GONE);
                            EventBus.getDefault().post(new FirstEvent(NOCAMERA));
                            LLog.d("setOnInfoListener", "获取摄像头失败");
                        }
                    }
                    return true;
                }
            });


            mBinding.cameraView.setOnInfoListener(new IMediaPlayer.OnInfoListener()
            {
                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra)
                {
                    LLog.d("setOnInfoListener", " " + what);
                    // Guards the spinner reference before touching it.
                    if (mBinding.pbLoadingCamera == null)
                        return false;
                    mBinding.pbLoadingCamera.setVisibility(View.VISIBLE);
                    switch (what)
                    {
                        case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                            mBinding.pbLoadingCamera.setVisibility(View.VISIBLE);
                            LLog.d("setOnInfoListener", "STATUS_LOADING");
                            break;
                        case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                            mBinding.pbLoadingCamera.setVisibility(View.GONE);
                            LLog.d("setOnInfoListener", "STATUS_END");
                            break;
                        case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                            // The first rendered frame is what enables rotation and the landscape
                            // button.
                            isDingchuangPlaying = true;
                            Constants.isOpenWindowVideo = true;
                            LLog.d("setOnInfoListener", "RENDERING_START");
                            break;
                    }
                    // Every info event ends by hiding the spinner, whatever the branch above did.
                    mBinding.pbLoadingCamera.setVisibility(View.GONE);
                    return false;
                }
            });

        } else
        {
            // A URL was given but the course has no merchant camera list, so nothing is played and
            // no camera is reported.
            mBinding.pbLoadingCamera.setVisibility(View.GONE);
            LLog.d("setOnInfoListener", "没有农场摄像头播放流");
            EventBus.getDefault().post(new FirstEvent(NOCAMERA));
        }
    }

    /**
     * Delayed by 300 ms on the camera view; it hides the anchor views only when course data exists
     * and its live status is not 1.
     */
    private void initRlayoutCamera()
    {
        mBinding.cameraView.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (mCoursesModel != null && mCoursesModel.getContent().getCourse().getLiveStatus() != 1)
                {
                    mBinding.vdhlayoutAnchor.setVisibility(View.GONE);
                    mBinding.rlayoutAnchor.setVisibility(View.GONE);
                }

            }
        }, 300);

    }

    /**
     * Has no thread mode, so EventBus runs it on the posting thread; the NOCAMERA posts here come
     * from UI callbacks on the main thread.
     */
    @Subscribe
    public void getCameraStatus(FirstEvent event)
    {
        if (event.getMsg().equals(NOCAMERA))
        {
            isHadCamera = 0;
            LLog.d("getVideoStatus", "" + event.getMsg());
            // isHadCamera was just set to 0, so the tip depends only on the anchor not being live;
            // with isAnchorLiving still -1 before setViewData, the tip stays hidden.
            if (isHadCamera == 0 && isAnchorLiving == 0)
            {
                mBinding.txtNoCameraNoLivingTip.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Handles anchor start and stop and like events on the main thread; other FirstEvent messages
     * pass through unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void anchor(FirstEvent event)
    {
        // Start calls initPlay, which toggles, so a start event while a live stream is already
        // playing stops it.
        if (event.getMsg().equals(ANCHOR_START_PLAY))
        {
            ToastUtil.showToast("直播开始");
            initPlay();
        } else if (event.getMsg().equals(ANCHOR_STOP_PLAY))
        {
            ToastUtil.showToast("直播结束");
            // mVideoPlay is cleared before stopping so a later initPlay starts fresh; the anchor
            // views are hidden because no live video remains.
            mVideoPlay = false;
            stopPlayRtmp();
            mBinding.vdhlayoutAnchor.setVisibility(View.GONE);
            mBinding.rlayoutAnchor.setVisibility(View.GONE);
            // Unless the activity reports isUp, the camera is made large again through the
            // handler; fullscreenCamera ignores this when it already is.
            if (!((EduVideoPlayActivity) getActivity()).isUp)
            {
                handler.sendEmptyMessageDelayed(FULLSCREENCAMERA_ACTION, 0);
            }

        } else if (event.getMsg().equals(DIANZAN_ACTION))
        {
            showDianzan();
        }
    }


    /**
     * Wires the click listeners, sizes the anchor box, creates the Tencent player and fills the
     * menu; it runs once from onCreateView.
     */
    private void initView()
    {
        initClick();
        initClickView();

        mBinding.llayoutGesture.setGestureEventListener(this);

        int screenWidth = ScreenUtils.getWidth(getActivity());
        int screenHeight_real = ScreenUtils.getHeight(getActivity()) - ScreenUtils.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams params = mBinding.rlayoutAnchor.getLayoutParams();
        // The anchor box takes a quarter of the screen width and a quarter of the usable height.
        // At 1080 × 1920 with a 72 px status bar, ratio 1848/1080 ≈ 1.711, so the box is 270 ×
        // 462.
        params.width = screenWidth / 4;
        float screenRatio = (float) screenHeight_real / (float) screenWidth;
        params.height = (int) (screenRatio / 4 * (float) screenWidth);
        mBinding.rlayoutAnchor.setLayoutParams(params);

        mPlayConfig = new TXLivePlayConfig();

        mCurrentRenderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
        mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;//正常显示
        // Fixes the activity type to live, which makes checkPlayUrl accept only rtmp and http(s)
        // flv URLs.
        mActivityType = 2;
        // The player is created only once and reused for every start and stop.
        if (mLivePlayer == null)
        {
            mLivePlayer = new TXLivePlayer(getActivity());
        }
        mVideoPlay = false;

        //RV：用pop更方便
        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        // Indexes 0 to 8 here are the positions handled in the menu listener's switch; insert or
        // reorder entries only together with those cases.
        choiceMenuBean.add(new ChoiceMenuBean("分享", R.drawable.menu_share_bg));
        choiceMenuBean.add(new ChoiceMenuBean("收藏", R.drawable.menu_collecte_bag));
        choiceMenuBean.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        choiceMenuBean.add(new ChoiceMenuBean("邀友学习", R.drawable.menu_yaoyue));
        choiceMenuBean.add(new ChoiceMenuBean("进入店铺", R.drawable.menu_store));
        choiceMenuBean.add(new ChoiceMenuBean("课程介绍", R.drawable.menu_jianjie));
        choiceMenuBean.add(new ChoiceMenuBean("讲师介绍", R.drawable.menu_jiangshijieshao));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

    }

    public StringBuffer mLogMsg = new StringBuffer("");

    /**
     * Host hook for likes; it is stored in mCallbacks through onAttachCallbacks.
     */
    public interface Callbacks
    {
        void onClickDianZan(String shopID);
    }

    /**
     * A fragment recreated by the system goes through this constructor, so it starts with no
     * preset camera URL and setViewData falls back to the merchant list.
     */
    public TopContentEduFragment()
    {
    }

    private MyOrientoinListener myOrientoinListener;
    private String TAG = "MyOrientoinListener";


    /**
     * Cleared in onDestroy so late sensor callbacks do not rotate the screen.
     */
    private boolean isalive = true;

    // 重力感应监听
    public class MyOrientoinListener extends OrientationEventListener
    {

        public MyOrientoinListener(Context context)
        {
            super(context);
        }

        /**
         * The first reading after a lock becomes the reference, and rotation is allowed only after
         * the device turns more than 45 degrees from it. For example, with a reference of 10, a
         * reading of 60 gives a difference of 50 and unlocks.
         */
        @Override
        public void onOrientationChanged(int rotation)
        {
            LLog.d(TAG, "orention" + rotation);// 手机方向
            // firtOrientation is only captured while it is 0, which onConfigurationChanged
            // restores after each layout switch.
            if (isLocked)
            {
                //首次确定竖屏
                if (firtOrientation == 0)
                {
                    firtOrientation = rotation;
                }
                LLog.d("onOrientationChangeddd", "上锁" + firtOrientation);

            }

            // This check also runs while locked, so a single reading far enough from the reference
            // both sets the lock off and can rotate in the same call.
            if (Math.abs(firtOrientation - rotation) > 45)
            {
                LLog.d("onOrientationChangeddd", "解锁");

                isLocked = false;
            }

            int screenChangeOriention = 0;
            //获取横竖屏状态
            try
            {
                // Reads the current configuration to avoid requesting the orientation the screen
                // already has; on an exception the value stays 0.
                screenChangeOriention = getResources().getConfiguration().orientation;
            } catch (Exception e)
            {

            }

            //仅在页面存活、未截图、摄像头正在播放且已解锁时旋转屏幕
            if (isalive && ((EduVideoPlayActivity) getContext()).rlayoutScreenshot.getVisibility() == View.GONE && isDingchuangPlaying && !isLocked)
            {
                // Readings near 0 mean upright, 225 to 315 the device turned left, and 45 to 135
                // turned right. Exactly 45 or 315 and 135 to 225 match no branch.
                if ((rotation >= 0 && rotation < 45)
                        || rotation > 315)
                {

                    // 当屏幕为竖屏时，不再执行切换屏幕方向
                    if (screenChangeOriention != Configuration.ORIENTATION_PORTRAIT
                            && rotation != 9)
                    {  // 设置竖屏
                        topPortrait(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }

                } else if ((rotation > 225)
                        && rotation < 315)
                {

                    // 当屏幕为横屏时，不再执行切换屏幕方向
                    if (screenChangeOriention == Configuration.ORIENTATION_PORTRAIT)
                    {
                        // Landscape is requested only from portrait, so repeated readings in this
                        // range do not re-request it.
                        toLandscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }

                } else if (rotation > 45 && rotation < 135)
                {
                    Log.d(TAG, "反向横屏");
                    // The requested orientation is compared, since a configuration orientation is
                    // never reverse landscape.
                    if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
                    {
                        toLandscape(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                }
            }

        }
    }

    /**
     * Starts locked, so after each layout switch the device has to move more than 45 degrees
     * before the sensor may rotate again.
     */
    private boolean isLocked = true;
    /**
     * 0 means no reference reading has been taken yet.
     */
    private int firtOrientation = 0;

    /**
     * Takes an ActivityInfo orientation constant; callers pass 1, the portrait value.
     */
    public void topPortrait(int siz)
    {
        ScreenUtils.hideSoftInput(getActivity());
        LLog.d(TAG, "设置竖屏");
        getActivity().setRequestedOrientation(siz);
    }

    /**
     * Dismisses the menu popup before rotating so it does not remain positioned for the old
     * layout.
     */
    private void toLandscape(int siz)
    {
        ScreenUtils.hideSoftInput(getActivity());
        if (mRecyclerViewPopMenu!=null)mRecyclerViewPopMenu.dismiss();
        LLog.d(TAG, "设置横屏");
        getActivity().setRequestedOrientation(siz);
    }

    @Subscribe
    public void JoinRoomCallback(final FirstEvent event)
    {

    }

    @Subscribe
    public void memberChange(final FirstEvent event)
    {

    }

    /**
     * Presets the camera URL, which setViewData uses instead of the first merchant stream when it
     * is non-empty.
     */
    public TopContentEduFragment(String currentCameraFlv)
    {
        this.currentCameraFlv = currentCameraFlv;
    }

    @Override
    public void idCollectCoursesSuccess(BaseModel baseModel)
    {
    }

    @Override
    public void idCollectCoursesFail(String msg)
    {
    }

    /**
     * The QR presenter is built here, before the view exists, and its success callback reads
     * mCoursesModel, which the share item checks is non-null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //mGenerateQRCodeSourcePresenter初始化
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView()
        {
            @Override
            public void onSuccess(BaseModel baseModel)
            {
                myLoadingDialog.closeDialog();
                // Agency users get their user name in front of the title; the link and text carry
                // the Base64 of the returned content, and the course image goes as the thumbnail.
                ShareUtil.shareLinkWithCommon(getActivity(), LauncherActivity.userBean.getContent().getIsAgency() == 1 ? LauncherActivity.userBean.getContent().getUserName() + "邀请你来看教育直播《" + mCoursesModel.getContent().getCourse().getCourseName() + "》" :

                                "邀请你来看教育直播《" + mCoursesModel.getContent().getCourse().getCourseName() + "》"
                        , "快来看教育直播《" + mCoursesModel.getContent().getCourse().getCourseName() + "》啦https://share.example/t.html?s=" + Base64Util.encodeData(baseModel.getContent())
                        , "https://share.example/t.html?s=" + Base64Util.encodeData(baseModel.getContent()), mCoursesModel.getContent().getCourse().getCourseImg());

            }

            @Override
            public void onFailure(String msg)
            {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
            }
        });

    }

    /**
     * Presenters, dialog and listeners are created here, so setViewData and the menu must not be
     * used before the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mBinding = TopContentEduFragmentLayoutBinding.inflate(inflater, container, false);

        // The register here is paired with the unregister in onDestroyView, so no event reaches a
        // null mBinding.
        EventBus.getDefault().register(this);
        // The animation helper is created before initView because the click handlers and handler
        // cases use it.
        animationUtil = new AnimationUtil();
        myLoadingDialog = new MyLoadingDialog(getActivity());
        mServiceInfosPresneter = new ServiceInfosPresneter(this);
        idCollectCoursesPresenter = new IdCollectCoursesPresenter(this);
        initView();
        clickAnchorView();
        clickCameraView();

        return mBinding.getRoot();
    }

    /**
     * The audience list scrolls horizontally; its presenter is created here, after the view, for
     * getUsersIds.
     */
    @Override

    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        chatUserDataPresenter = new ChatUserDataPresenter(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rcviewAudienceAvatar.setLayoutManager(linearLayoutManager);
        audienceAdapter = new AudienceAdapter();
        mBinding.rcviewAudienceAvatar.setAdapter(audienceAdapter);

    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    /**
     * Detaches two of the presenters and stops event delivery before the binding is dropped; code
     * that reads mBinding after this would fail.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        idCollectCoursesPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
        mBinding=null;
    }


    /**
     * Restarts the camera from currentCameraFlv and resumes a Tencent stream that onStop paused,
     * for the play types listed.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // reStartCamere re-runs initIJKPlayer, so the selected camera URL is reloaded and the
        // arrow counter goes back to 0.
        reStartCamere();
        if (mVideoPlay)
        {
            if (mVideoPause)
            {
                if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP
                        || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4)
                {
                    if (mLivePlayer != null)
                    {
                        mLivePlayer.resume();
                        // mVideoPause is set on stop and cleared here once the player resumes,
                        // so the pairing of onStop and onResume keeps it in step.
                        mVideoPause = false;
                    }
                }
            }
        }
        // Forwards resume to the anchor view so its rendering continues.
        if (mBinding.anchorView != null)
        {
            mBinding.anchorView.onResume();
        }
        // Starts the camera view even if reStartCamere loaded nothing.
        mBinding.cameraView.start();
    }

    /**
     * Stops camera playback when leaving the foreground; onResume reloads it from its URL.
     */
    @Override
    public void onPause()
    {
        super.onPause();

        stopPlayCamre();
    }

    /**
     * Pauses the Tencent player and marks it paused so onResume knows to resume it; LIVE_FLV is
     * not in the list and keeps playing.
     */
    @Override
    public void onStop()
    {
        super.onStop();


        if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4)
        {
            if (mLivePlayer != null)
            {
                mLivePlayer.pause();
                mVideoPause = true;
            }
        }
        if (mBinding.anchorView != null)
        {
            mBinding.anchorView.onPause();
        }
    }

    /**
     * Drops pending bar and swap messages, stops the live stream and the sensor listener, then
     * marks the fragment dead for late sensor callbacks.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (mLivePlayer != null)
        {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
        if (myOrientoinListener != null)
        {
            myOrientoinListener.disable();
        }
        isalive = false;
    }

    /**
     * stopPlayback runs only while the camera is playing.
     */
    private void stopPlayCamre()
    {
        if (mBinding.cameraView != null && mBinding.cameraView.isPlaying())
        {
            mBinding.cameraView.stopPlayback();
        }
    }

    /**
     * Reloads only when there is a non-empty camera URL.
     */
    private void reStartCamere()
    {
        if (mBinding.cameraView != null && currentCameraFlv != null && !currentCameraFlv.isEmpty())
        {
            initIJKPlayer(currentCameraFlv);
        }
    }

    /**
     * Adds the barrage fragment into the rlayout_danmaku container once, through the activity's
     * fragment manager, then shows or hides the container.
     */
    private void loadDanmuFragment(boolean showLoad)
    {
        if (danmuFragment == null)
        {
            danmuFragment = DanmuFragment2.newInstance();
            // The transaction is committed asynchronously, so the barrage fragment attaches after
            // this method returns.
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.rlayout_danmaku, danmuFragment).commit();

        }
        if (showLoad)
        {
            mBinding.rlayoutDanmaku.setVisibility(View.VISIBLE);
        } else
        {
            mBinding.rlayoutDanmaku.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a heart at the like button's current position; the first call only also reports the
     * like for the course.
     */
    public void showDianzan()
    {
        mBinding.heartAi.originx = mBinding.iviewDianZan.getX();
        mBinding.heartAi.originy = mBinding.iviewDianZan.getY();
        mBinding.heartAi.addHeart();
        // The flag is cleared even when the course model is null, so a like before data arrives is
        // never reported later.
        if (isFirstClick)
        {
            isFirstClick = false;
            if (mCoursesModel != null)
            {
                ScreenUtils.dianZanDingChunag(String.valueOf(mCoursesModel.getContent().getCourse().getCourseID()));
            }
        }
    }

    IdCollectCoursesPresenter idCollectCoursesPresenter;
    private ChatUserDataPresenter chatUserDataPresenter;

    /**
     * 更新直播间观众:Rv
     *
     * @param chatUserDataModel
     */
    @Override
    public void getUserDataSuccess(ChatUserDataModel chatUserDataModel)
    {
        // Replaces the audience avatars and shows the count as the size of the returned list.
        audienceAdapter.notifyDataChange(chatUserDataModel.getContent());
        mBinding.txtViewnum.setText("关注人数: " + chatUserDataModel.getContent().size());
    }

    @Override
    public void getUserDataFail(String msg)
    {
        LLog.d("getUserDataFail", msg);
    }

    ServiceInfosPresneter mServiceInfosPresneter;


    /**
     * Applies the layout for the new orientation. Both branches relock the sensor and clear the
     * reference reading, so automatic rotation needs a fresh 45 degree turn.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        LLog.d("onConfigurationChanged", "type:" + orientation);

        // An undefined orientation is treated as landscape.
        if (orientation == Configuration.ORIENTATION_UNDEFINED || orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            //设置为横屏
            isLocked = true;
            firtOrientation = 0;
            isPortrait = false;
            // Landscape forces the camera to be large, and the anchor scales from 4 back to 1 in
            // case it was large.
            isfullCamera = true;

            ScreenUtils.setFullscreen(getActivity(), true);
            //取消状态栏。由于全屏
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            mBinding.vdhlayoutAnchor.bringToFront();
            animationUtil.scaleXY(mBinding.rlayoutAnchor, FULLSCREENCAMERA_TIME, 4f, 1f, 4f, 1f);

            ViewGroup.LayoutParams params = mBinding.rlayoutCamera.getLayoutParams();
            // In landscape the camera box fills the full screen width and height, and the chat
            // button becomes visible.
            params.width = ScreenUtils.getWidth(getContext());

            params.height = ScreenUtils.getHeight(getContext());

            mBinding.rlayoutCamera.setLayoutParams(params);
            mBinding.iviewChat.setVisibility(View.VISIBLE);
            ((EduVideoPlayActivity) getActivity()).setLandscapeView();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            //设置为竖屏
            isLocked = true;
            firtOrientation = 0;
            isPortrait = true;

            ScreenUtils.setFullscreen(getActivity(), false);
            ViewGroup.LayoutParams params = mBinding.rlayoutCamera.getLayoutParams();
            params.width = ScreenUtils.getWidth(getContext());
            // In portrait the camera box is full width at 4:3, for example 1080 × 810, and the
            // chat button is hidden.
            params.height = ScreenUtils.getWidth(getContext()) * 3 / 4;
            mBinding.rlayoutCamera.setLayoutParams(params);
            mBinding.iviewChat.setVisibility(View.GONE);
            ((EduVideoPlayActivity) getActivity()).setPortraitView();
        }
        LLog.d("onConfigurationChanged", "newConfig" + newConfig);

    }
}
