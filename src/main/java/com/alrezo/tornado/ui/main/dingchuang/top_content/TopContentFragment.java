/*
 * Runs a viewing screen that plays two streams at once: an anchor's live stream through
 * TXLivePlayer into anchorView, and a farm camera stream through cameraView with IMediaPlayer
 * listeners, with toolbars, a menu and like, danmu, mute and share controls on top. After
 * onCreateView, the host must call setViewData. It stores the detail model, picks the camera URL,
 * builds the anchor URL, starts both players and schedules the bars to hide. The Handler toggles
 * the top and bottom bars, and refreshTime restarts that timer. FirstEvent messages on EventBus
 * report a missing camera, anchor start and stop, and likes. An OrientationEventListener requests
 * rotation, and onConfigurationChanged relays out the two windows; several paths cast the host
 * activity to DingchuangVideoPlayActivity2.
 */
package com.alrezo.tornado.ui.main.dingchuang.top_content;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.AudienceAdapter;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.IdCollectDingchuangView;
import com.alrezo.tornado.databinding.FragmentTopContentBinding;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.MonitorListModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.presenter.IdCollectDingchuangPresenter;
import com.alrezo.tornado.tim.ui.ChooseFriendActivity;
import com.alrezo.tornado.ui.commomview.DanmuFragment2;
import com.alrezo.tornado.ui.commomview.ReportActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.ui.main.more.PlatformRuleActivity;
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
import com.alrezo.tornado.view.VDHLayout;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements three interfaces: collect results come back from IdCollectDingchuangPresenter,
 * clickEvent comes from the llayoutGesture view, and user-data results come from
 * ChatUserDataPresenter.
 */
public class TopContentFragment extends RTMPBaseFragment implements IdCollectDingchuangView, GestureLinearlayout.GestureEventListener, ChatUserDataView {

    /**
     * Duration in milliseconds of the scale animations that swap the large and small windows
     * between the anchor and the camera.
     */
    public final int FULLSCREENCAMERA_TIME = 250;
    /**
     * Delay in milliseconds before the bars toggle after refreshTime or setViewData schedules the
     * Handler message.
     */
    public final int TOP_BOTTOM_VIEW_TIME = 4000;
    /**
     * Serves two roles: it is the Handler message code and also the 200 ms duration of the bar
     * slide animations.
     */
    public final int TOP_BOTTOM_VIEW_ACTION = 200;

    private FragmentTopContentBinding mBinding;
    /**
     * True while the bars are on screen; the Handler flips it each time it handles
     * TOP_BOTTOM_VIEW_ACTION.
     */
    private boolean isShow = true;
    /**
     * Built on the first click of titleRight and reused after that; toLandscape dismisses it if it
     * exists.
     */
    private RecyclerViewPopMenu mRecyclerViewPopMenu;
    /**
     * Mirrors the danmu button icon; toggling only changes the visibility of the danmu container.
     */
    private boolean isShowDanmu = true;

    /**
     * Mirrors mLivePlayer's mute state and the voice icon; it starts true, so the anchor stream
     * starts with sound.
     */
    private boolean isOpenVoice = true;

    /**
     * Null until setViewData runs; menu, share and like paths check it before reading fields.
     */
    public DingchuangDetailContentModel dingchuangDetailContentModel;
    private AnimationUtil animationUtil;

    private AudienceAdapter audienceAdapter;

    private IdCollectDingchuangPresenter idCollectDingchuangPresenter;
    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;

    public DanmuFragment2 danmuFragment;

    public String playAnchorUrl;

    /**
     * Camera stream URLs in monitor-list order; currentCameraPosition indexes into it, and
     * setViewData replaces it.
     */
    private List<String> playUrlList = new ArrayList<>();

    /**
     * Set in fullscreenAnchor to half the screen width, with the height at three quarters of that
     * width.
     */
    private int fixedheight_camera;
    private int fixedWith_camera;

    /**
     * Created once in initView and reused for every start, pause and stop of the anchor stream.
     */
    private TXLivePlayer mLivePlayer = null;

    private TXLivePlayConfig mPlayConfig;
    /**
     * Set by checkPlayUrl from the URL form; onStop, onResume and initPlay branch on it.
     */
    private int mPlayType;
    /**
     * Set true by onStop when it pauses a playing stream, and read by onResume and initPlay to
     * decide whether to resume.
     */
    private boolean mVideoPause = false;
    /**
     * True once startPlayRtmp succeeded; cleared when the stream stops, ends or disconnects.
     */
    private boolean mVideoPlay;
    /**
     * Time when startPlay succeeded, used to log how long the first frame took.
     */
    private long mStartPlayTS = 0;

    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;

    private ChatUserDataPresenter chatUserDataPresenter;
    /**
     * Comma-joined user IDs built by getUsersIds for the user-data request.
     */
    private String strUserIDs;

    /**
     * Limits dianZanDingChunag to the first like shown by this fragment instance.
     */
    private boolean isFirstClick = true;

    /**
     * True when the camera is the large window and the anchor the small one; it flips only when
     * the swap animation ends.
     */
    private boolean isfullCamera = true;

    /**
     * Index into playUrlList, distinct from the key-ID parameter of the same name in setViewData.
     */
    private int currentCameraPosition = 0;

    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();
    private Callbacks mCallbacks;

    /**
     * URL of the camera stream being played; an empty or null value makes initIJKPlayer post
     * NOCAMERA instead of playing.
     */
    public String playCurrentCameraFlv = "";

    //返回码定义
    public static final String NOCAMERA = "NOCAMERA";
    /**
     * Message strings carried by FirstEvent; each subscriber below compares getMsg against them.
     */
    public static final String ANCHOR_START_PLAY = "anchor_start_play";
    public static final String ANCHOR_STOP_PLAY = "anchor_stop_play";
    public static final String GONECHAT = "GONECHAT";
    public static final String DIANZAN_ACTION = "DIANZAN_ACTION";

    //日志控件
    public StringBuffer mLogMsg = new StringBuffer("");
    /**
     * Passed to enableHardwareDecode before each start; as a Java boolean field it starts false.
     */
    private boolean mHWDecode;
    /**
     * Stays 0 when the monitor list is null; a count of exactly 1 hides both arrows.
     */
    private int cameraNum;

    private String TAG = "MyOrientoinListener";
    /**
     * Cleared in onDestroy so the orientation listener stops requesting rotations.
     */
    private boolean isalive = true;
    /**
     * -1 means unknown and 0 means none; the no-camera tip appears only when this and
     * isAnchorLiving are both 0.
     */
    public int isHadCamera = -1;
    public int isAnchorLiving = -1;
    /**
     * Set by onConfigurationChanged; the back button and the anchor tap branch on it.
     */
    public boolean isPortrait = true;
    /**
     * With firtOrientation, blocks sensor rotation after each configuration change until the
     * device turns more than 45 degrees from the first reading.
     */
    private boolean isLocked = true;
    private int firtOrientation = 0;
    /**
     * True after the camera starts rendering and false after a camera error; both rotation paths
     * require it.
     */
    private boolean isDingchuangPlaying;
    private MyOrientoinListener myOrientoinListener;


    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, so
     * messages run on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The same message hides the bars when shown and shows them when hidden; which one
            // happens depends on isShow when it runs.
            if (msg.what == TOP_BOTTOM_VIEW_ACTION) {
                if (isShow) {
                    isShow = false;
                    // Slides the top bar up by its own height, the bottom bar and like button down
                    // by the bottom bar height less 10 px, and the arrows sideways by the bottom
                    // bar width. With a 120 px top bar, it moves from 0 to -120.
                    animationUtil.moveY(mBinding.rlayoutTopContent, 0, -mBinding.rlayoutTopContent.getHeight(), TOP_BOTTOM_VIEW_ACTION);
                    animationUtil.moveY(mBinding.rlayoutBottomContent, 0, mBinding.rlayoutBottomContent.getHeight() - 10, TOP_BOTTOM_VIEW_ACTION);
                    animationUtil.moveY(mBinding.iviewDianZan, 0, mBinding.rlayoutBottomContent.getHeight() - 10, TOP_BOTTOM_VIEW_ACTION);
                    animationUtil.moveX(mBinding.iviewLeftArrey, 0, -mBinding.rlayoutBottomContent.getWidth(), TOP_BOTTOM_VIEW_ACTION);
                    animationUtil.moveX(mBinding.iviewRightArrey, 0, mBinding.rlayoutBottomContent.getWidth(), TOP_BOTTOM_VIEW_ACTION);
                } else {
                    isShow = true;
                    animationUtil.moveY(mBinding.rlayoutTopContent, -mBinding.rlayoutTopContent.getHeight(), 0, TOP_BOTTOM_VIEW_ACTION);
                    animationUtil.moveY(mBinding.rlayoutBottomContent, mBinding.rlayoutBottomContent.getHeight() - 10, 0, TOP_BOTTOM_VIEW_ACTION);
                    animationUtil.moveY(mBinding.iviewDianZan, mBinding.rlayoutBottomContent.getHeight() - 10, 0, TOP_BOTTOM_VIEW_ACTION);
                    animationUtil.moveX(mBinding.iviewLeftArrey, -mBinding.rlayoutBottomContent.getWidth(), 0, TOP_BOTTOM_VIEW_ACTION);
                    animationUtil.moveX(mBinding.iviewRightArrey, mBinding.rlayoutBottomContent.getWidth(), 0, TOP_BOTTOM_VIEW_ACTION);
                    // Only the show branch schedules another toggle, so shown bars hide again
                    // after 4000 ms, while hidden bars stay hidden until a tap.
                    refreshTime();
                }
            }
        }
    };

    private void initClick() {
        //返回按钮
        mBinding.iviewBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In portrait the back button closes the activity; in landscape it only requests
                // portrait, and onConfigurationChanged then relays out the screen.
                if (isPortrait) {
                    getActivity().finish();
                } else {
                    topPortrait(SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        //点击弹出控件功能区
        mBinding.titleRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the pending auto-hide so the bars stay put while the menu is open.
                handler.removeCallbacksAndMessages(null);
                if (mRecyclerViewPopMenu == null) {
                    mRecyclerViewPopMenu = new RecyclerViewPopMenu(getContext(), choiceMenuBean, new RecyclerViewPopMenu.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerViewPopMenu recyclerViewPopMenu, BaseQuickAdapter adapter, View view, int position) {
                            // Positions follow the order in which initView adds choiceMenuBean:
                            // home, collect, report, invite, store, rules, contact.
                            switch (position) {
                                case 0:
                                    startActivity(MainActivity.newIntent(getActivity()));
                                    getActivity().finish();
                                    break;
                                case 1:
                                    if (LoginUtil.isLogin) {
                                        if (dingchuangDetailContentModel == null) {
                                            ToastUtil.showToast("获取盯窗信息失败，请重新进入页面重试");
                                            return;
                                        }
                                        // The result comes back through idCollectDingcahungSuccess
                                        // or idCollectDingcahungFail on this fragment.
                                        idCollectDingchuangPresenter.IdCollectDingchaung(dingchuangDetailContentModel.getKeyID(), 0);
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
                                        // Opens the report screen with refTypeID 10, the key ID
                                        // and the whole model as a serializable extra.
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
                                        // The key ID is turned into a string by concatenating it
                                        // with an empty string.
                                        startActivity(ChooseFriendActivity.newIntent(getContext(), true, dingchuangDetailContentModel.getKeyID() + "", dingchuangDetailContentModel.getDingChuangName(), dingchuangDetailContentModel.getDingChuangImg()));
                                    } else {
                                        LoginActivity.intentThere(getContext());
                                    }
                                    break;
                                case 4:
                                    if (dingchuangDetailContentModel != null) {
                                        // Unlike collect, report and invite, the store and rules
                                        // entries need no login, only a loaded model.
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
                                //联系平台
                                case 6:
                                    // Uses the host activity's presenter and loading dialog, so
                                    // this entry works only inside DingchuangVideoPlayActivity2
                                    // with a logged-in user.
                                    if (LoginUtil.isLogin) {
                                        ((DingchuangVideoPlayActivity2) getActivity()).serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                                        ((DingchuangVideoPlayActivity2) getActivity()).myLoadingDialog.showDialog();
                                    } else {
                                        LoginActivity.intentThere(getContext());
                                    }
                                    break;

                            }
                        }
                    });
                }
                // Shows the menu anchored below titleRight and hides the soft keyboard. The bars
                // stay visible because the auto-hide was cancelled above.
                mRecyclerViewPopMenu.showPopupWindow(mBinding.titleRight);
                ScreenUtils.hideSoftInput(getActivity());
            }
        });
        //点赞按钮
        mBinding.iviewDianZan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A like restarts the hide timer and hands the action to the host callback; a
                // guest is sent to login instead.
                if (LoginUtil.isLogin) {
                    refreshTime();
                    if (mCallbacks != null) {
                        mCallbacks.onClickDianZan();
                    }
                } else {
                    LoginActivity.intentThere(getContext());
                }
            }
        });
        //聊天室的按钮
        mBinding.iviewChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the bars at once instead of waiting for the timer.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);
            }
        });
        //弹幕的按钮
        mBinding.iviewDanmu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshTime();
                // Only hides or shows the container; loadDanmuFragment creates the danmu fragment
                // once and keeps it.
                if (isShowDanmu) {
                    isShowDanmu = false;
                    mBinding.iviewDanmu.setImageResource(R.drawable.close_danmu);
                    loadDanmuFragment(false);
                } else {
                    isShowDanmu = true;
                    mBinding.iviewDanmu.setImageResource(R.drawable.open_danmu);
                    loadDanmuFragment(true);
                }
            }
        });
        //音量按钮
        mBinding.iviewVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshTime();
                // Mutes only the anchor stream through mLivePlayer; the camera stream is not
                // touched.
                if (isOpenVoice) {//声音关闭
                    isOpenVoice = false;
                    mBinding.iviewVoice.setImageResource(R.drawable.closevoice);
                    mLivePlayer.setMute(true);
                } else {//声音打开
                    isOpenVoice = true;
                    mBinding.iviewVoice.setImageResource(R.drawable.openvoice);
                    mLivePlayer.setMute(false);
                }
            }
        });

        //旋转屏幕的按钮
        mBinding.iviewToLandscape.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotation is offered only while the camera stream is rendering.
                if (isDingchuangPlaying) {
                    if (isPortrait) {
                        ToastUtil.showToastDebug("toL");

                        toLandscape(SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        ToastUtil.showToastDebug("toP");
                        topPortrait(SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }
        });
        //左箭头按钮
        mBinding.iviewLeftArrey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-list check keeps the modulo below from dividing by zero.
                if (playUrlList == null || playUrlList.size() == 0) {
                    return;
                }
                // Hides the no-camera tip before trying the next stream.
                mBinding.txtNoCameraNoLivingTip.setVisibility(View.GONE);
                currentCameraPosition--;
                // Java's % keeps the sign of the dividend, so the size is added back to wrap a step
                // left from 0 to the last camera. With 3 cameras the left arrow walks 0, 2, 1, 0,
                // the reverse of the right arrow.
                currentCameraPosition = (currentCameraPosition % playUrlList.size() + playUrlList.size()) % playUrlList.size();
                LLog.d("currentCameraPosition", "_" + currentCameraPosition);
                playCurrentCameraFlv = playUrlList.get(currentCameraPosition);
                mBinding.pbLoadingCamera.setVisibility(View.VISIBLE);
                // Switching cameras reloads cameraView with the new path; the listeners set in
                // initIJKPlayer stay attached.
                mBinding.cameraView.setVideoPath(playCurrentCameraFlv);
                mBinding.cameraView.start();
                // The label is 1-based, so index 0 shows as "1号". It uses the same index
                // as the stream that was just loaded.
                mBinding.txtDingchuangNumTip.setText((currentCameraPosition + 1) + "号");
                animationUtil.alpha_0_1_0(mBinding.txtDingchuangNumTip, 2000);
            }
        });
        //右箭头按钮
        mBinding.iviewRightArrey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playUrlList == null || playUrlList.size() == 0) {
                    return;
                }
                // Same flow as the left arrow, moving one step forward in the list.
                mBinding.txtNoCameraNoLivingTip.setVisibility(View.GONE);
                currentCameraPosition++;
                // With 3 cameras the position goes 0, 1, 2, 0. The left arrow keeps it
                // non-negative, so this always plays the next camera.
                currentCameraPosition = currentCameraPosition % playUrlList.size();
                LLog.d("currentCameraPosition", "_" + currentCameraPosition);
                playCurrentCameraFlv = playUrlList.get(currentCameraPosition);
                mBinding.pbLoadingCamera.setVisibility(View.VISIBLE);
                mBinding.cameraView.setVideoPath(playCurrentCameraFlv);
                mBinding.cameraView.start();
                mBinding.txtDingchuangNumTip.setText((currentCameraPosition + 1) + "号");
                animationUtil.alpha_0_1_0(mBinding.txtDingchuangNumTip, 2000);
            }
        });
    }


    /**
     * The host registers here; click handlers skip the callback while it is null.
     */
    public void onAttachCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    /**
     * EventBus delivers every posted FirstEvent to each FirstEvent subscriber in this class, so
     * each method checks getMsg itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goneChat(FirstEvent firstEvent) {
        if (!isPortrait) {
            firstEvent.getMsg().equals(GONECHAT);
        }
    }

    /**
     * Called by the gesture layout on a tap: it hides the keyboard and toggles the bars at once.
     */
    @Override
    public void clickEvent() {
        ScreenUtils.hideSoftInput(getActivity());
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);
    }


    /**
     * In portrait, tapping the small anchor window makes it large, unless the no-camera tip is
     * showing.
     */
    private void clickAnchorView() {
        //设置主播直播流点击事件
        mBinding.vdhlayoutAnchor.setClickLisenter(new VDHLayout.ClickLisenter() {
            @Override
            public void click() {
                if (isPortrait) {
                    if (mBinding.txtNoCameraNoLivingTip.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    fullscreenAnchor();
                }
            }
        });
    }

    /**
     * Tapping the camera window calls fullscreenCamera, which acts only while the anchor is the
     * large window.
     */
    private void clickCameraView() {
        //设置农场摄像头点击事件
        mBinding.vdhlayoutCamera.setClickLisenter(new VDHLayout.ClickLisenter() {
            @Override
            public void click() {
                fullscreenCamera();
            }
        });
    }

    /**
     * Swaps to a large anchor: rlayoutAnchor scales from 1 to 4 on both axes, and the camera
     * window shrinks to half width at 4:3 in front of it. Because isfullCamera flips only when the
     * animation ends, a tap during the 250 ms still sees the old value.
     */
    public void fullscreenAnchor() {
        if (isfullCamera) {
            ((DingchuangVideoPlayActivity2) getActivity()).extend();

            mBinding.vdhlayoutCamera.bringToFront();
            animationUtil.scaleXY(mBinding.rlayoutAnchor, FULLSCREENCAMERA_TIME, 1, 4, 1, 4).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isfullCamera = false;
                }
            });

            ViewGroup.LayoutParams layoutParamsCamera = mBinding.rlayoutCamera.getLayoutParams();
            fixedWith_camera = ScreenUtils.getWidth(getContext()) / 2;
            // With a 1080 px wide screen, the camera becomes 540 by 405 px, using integer
            // division.
            fixedheight_camera = fixedWith_camera * 3 / 4;

            layoutParamsCamera.width = fixedWith_camera;
            layoutParamsCamera.height = fixedheight_camera;

            mBinding.rlayoutCamera.setLayoutParams(layoutParamsCamera);
        }
    }

    /**
     * Reverses fullscreenAnchor: the anchor scales from 4 back to 1 and the camera goes back to
     * full width at 4:3, with a layout animation.
     */
    public void fullscreenCamera() {
        if (!isfullCamera) {
            ((DingchuangVideoPlayActivity2) getActivity()).shrink();
            mBinding.vdhlayoutAnchor.bringToFront();
            animationUtil.scaleXY(mBinding.rlayoutAnchor, FULLSCREENCAMERA_TIME, 4, 1, 4, 1).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isfullCamera = true;
                }
            });

            ViewGroup.LayoutParams layoutParamsCamera = mBinding.rlayoutCamera.getLayoutParams();
            layoutParamsCamera.width = ScreenUtils.getWidth(getActivity());
            // With a 1080 px wide screen, the camera height is 810 px.
            layoutParamsCamera.height = ScreenUtils.getWidth(getActivity()) * 3 / 4;

            mBinding.rlayoutCamera.setLayoutParams(layoutParamsCamera);
            mBinding.rlayoutCamera.setLayoutAnimation(animationUtil.getAnimationController4(FULLSCREENCAMERA_TIME));
        }
    }

    /**
     * Removing every message first leaves a single pending toggle, which fires 4000 ms after the
     * last interaction.
     */
    private void refreshTime() {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, TOP_BOTTOM_VIEW_TIME);
    }

    /**
     * The no-argument constructor lets the framework recreate the fragment; no camera URL is
     * preset then.
     */
    public TopContentFragment() {
        super();
    }

    /**
     * Presets the camera URL; setViewData replaces it when a monitor key ID matches.
     */
    public TopContentFragment(String playCurrentCameraFlv) {
        super();
        this.playCurrentCameraFlv = playCurrentCameraFlv;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers with EventBus here and unregisters in onDestroy, so events keep arriving
        // between onDestroyView and onDestroy.
        mBinding = FragmentTopContentBinding.inflate(inflater, container, false);
        EventBus.getDefault().register(this);
        animationUtil = new AnimationUtil();
        idCollectDingchuangPresenter = new IdCollectDingchuangPresenter(this);
        //生成二维码
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {

            @Override
            public void onSuccess(BaseModel baseModel) {
                // Builds the share link from a fixed prefix and the Base64 of the returned
                // content. The share click checks dingchuangDetailContentModel first, so it is set
                // when this runs.
                String qrURL = "https://app.example/t.html?s=" + Base64Util.encodeData(baseModel.getContent());
                // Agency users (isAgency 1) get their user name in front of the invitation title.
                String appName = LauncherActivity.userBean.getContent().getIsAgency() == 1 ? LauncherActivity.userBean.getContent().getUserName() + "邀请你来看盯窗《 " + dingchuangDetailContentModel.getDingChuangName() + "》" : "邀请你来看盯窗《 " + dingchuangDetailContentModel.getDingChuangName() + "》";
                String content = "快来看盯窗《 " + dingchuangDetailContentModel.getDingChuangName() + "》啦" + qrURL;
                ShareUtil.shareLinkWithCommon(getActivity(), appName, content, qrURL, dingchuangDetailContentModel.getDingChuangImg());

            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.d(TAG, errorMsg);
                ToastUtil.showToastError(errorMsg);
            }
        });

        // initView needs mBinding, so it runs after the inflate.
        initView();
        clickAnchorView();
        clickCameraView();
        return mBinding.getRoot();
    }

    /**
     * currentCameraPosition here is a monitor key ID, not an index. With key IDs 7, 9 and 12 and
     * an argument of 9, the field becomes 1 and the camera URL becomes the second monitor's. With
     * no match, the preset URL is kept, or the first monitor is used if it is empty. If several
     * monitors share the ID, the last one wins.
     */
    public void setViewData(DingchuangDetailContentModel dingchuangDetailContentModel, int currentCameraPosition) {
        if (dingchuangDetailContentModel != null) {
            //设置邀请连麦文字
            if (LoginUtil.isLogin) {//判断是否登录过
                // The merchant who owns this window sees the button labeled to start broadcasting
                // instead of inviting.
                if (dingchuangDetailContentModel.getMerchantID() == LauncherActivity.userBean.getContent().getMerchantID()) {
                    mBinding.btnInviteLive.setText("立即\n开播");
                }
            }

            //设置到指定摄像头位置
            if (dingchuangDetailContentModel.getMonitorList() != null && !dingchuangDetailContentModel.getMonitorList().isEmpty()) {
                //判断当前应该指定那个位置的摄像头位置
                for (int i = 0; i < dingchuangDetailContentModel.getMonitorList().size(); i++) {
                    if (currentCameraPosition == dingchuangDetailContentModel.getMonitorList().get(i).getMonitoringManageKeyID()) {
                        this.currentCameraPosition = i;
                        this.playCurrentCameraFlv = dingchuangDetailContentModel.getMonitorList().get(i).getMonitoringURL();
                    }
                }

            }
            //直接点击进入
            if (playCurrentCameraFlv == null || playCurrentCameraFlv.length() == 0) {
                if (dingchuangDetailContentModel.getMonitorList() != null && !dingchuangDetailContentModel.getMonitorList().isEmpty()) {
                    this.playCurrentCameraFlv = dingchuangDetailContentModel.getMonitorList().get(0).getMonitoringURL();
                }
            }

            this.dingchuangDetailContentModel = dingchuangDetailContentModel;
            LLog.d("盯窗详情数据", dingchuangDetailContentModel + "");
            //设置盯窗名字
            mBinding.txtDingchuangName.setText(dingchuangDetailContentModel.getDingChuangName());
            loadDanmuFragment(true);//加载弹幕控件
            //主播直播流地址
            playAnchorUrl = "rtmp://live.example/live/" + dingchuangDetailContentModel.getMobileChannelID();
            if (!TextUtils.isEmpty(dingchuangDetailContentModel.getUrlBefore())) {
                playAnchorUrl = dingchuangDetailContentModel.getUrlBefore() + dingchuangDetailContentModel.getMobileChannelID();
            }
            //农场摄像头地址
            if (dingchuangDetailContentModel.getMonitorList() != null) {
                // Uses java.util.stream, which needs API level 24 or newer at runtime.
                playUrlList = dingchuangDetailContentModel.getMonitorList().stream().map(MonitorListModel::getMonitoringURL).collect(Collectors.toList());
            }

            //判断是否存在监控
            if (dingchuangDetailContentModel.getMonitorList() != null) {
                cameraNum = dingchuangDetailContentModel.getMonitorList().size();
            }
            //如果监控只有一个
            if (cameraNum == 1) {
                mBinding.iviewRightArrey.setVisibility(View.GONE);
                mBinding.iviewLeftArrey.setVisibility(View.GONE);
            }

            // Hides the anchor windows 300 ms later if the window is not live.
            initRlayoutCamera();

            //初始化主播流和农场流
            if (dingchuangDetailContentModel.getLiveStatus() == 1) {//判断直播状态为开启直播状态
                initPlay();
            } else {
                isAnchorLiving = 0;
            }

            // Posts NOCAMERA instead of playing when there is no camera URL or no monitor.
            initIJKPlayer();//初始化农场流

            //四秒钟后隐藏顶部和底部栏
            handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, TOP_BOTTOM_VIEW_TIME);

            //检测横竖屏播放
            myOrientoinListener = new MyOrientoinListener(getContext());
            myOrientoinListener.enable();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter and adapter are created after onCreateView, so user data can be requested
        // only from this point on.
        chatUserDataPresenter = new ChatUserDataPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rcviewAudienceAvatar.setLayoutManager(linearLayoutManager);
        audienceAdapter = new AudienceAdapter();
        mBinding.rcviewAudienceAvatar.setAdapter(audienceAdapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mBinding is cleared here; the binding-based code in onResume and onStop reads it without
        // a null check on mBinding itself.
        mGenerateQRCodeSourcePresenter.detachPresenter();
        mBinding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the camera player, because onPause stopped it.
        reStartCamere();
        // Only a player that was started and then paused in onStop is resumed. Flipping
        // mVideoPause clears the mark that onStop set.
        if (mVideoPlay && mVideoPause) {
            if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV ||
                    mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP ||
                    mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS ||
                    mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                if (mLivePlayer != null) {
                    mLivePlayer.resume();
                    mVideoPause = !mVideoPause;
                    LLog.d("mVideoPause", "_" + mVideoPause);

                }

            }
        }
        // Forwards the lifecycle to the anchor render view, paired with onPause in onStop.
        if (mBinding.anchorView != null) {
            mBinding.anchorView.onResume();
        }
        mBinding.cameraView.start();
    }


    @Override
    public void onPause() {
        //停止农场的播放
        super.onPause();
        // The camera stops on pause, while the anchor stream pauses only in onStop.
        stopPlayCamre();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP ||
                mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV ||
                mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS ||
                mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
            if (mLivePlayer != null && mVideoPlay) {
                mLivePlayer.pause();
                // Only a playing stream is paused here, and it is marked paused so onResume
                // resumes it.
                mVideoPause = true;
                LLog.d("mVideoPause", "_" + mVideoPause);
            }
        }
        if (mBinding.anchorView != null) {
            mBinding.anchorView.onPause();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending bar toggles so none runs after destruction.
        handler.removeCallbacksAndMessages(null);
        if (myOrientoinListener != null) {
            myOrientoinListener.disable();
        }
        EventBus.getDefault().unregister(this);
        // Tells the orientation listener to stop acting even if a reading is still delivered.
        isalive = false;
    }

    /**
     * 停止农场播放流
     */
    private void stopPlayCamre() {
        // stopPlayback is called only while the camera is playing.
        if (mBinding.cameraView != null) {
            if (mBinding.cameraView.isPlaying()) {
                mBinding.cameraView.stopPlayback();
            }
        }
    }

    /**
     * Calls initIJKPlayer again, which resets the path, restarts playback and reattaches both
     * listeners.
     */
    private void reStartCamere() {
        if (mBinding.cameraView != null) {
            if (playCurrentCameraFlv != null && !playCurrentCameraFlv.isEmpty()) {
                initIJKPlayer();
            }
        }
    }


    /**
     * 检测当前农场播放状态
     *
     * @param firstEvent
     */
    @Subscribe
    public void getCameraStatus(FirstEvent firstEvent) {
        // Without a threadMode, this runs on the posting thread; initIJKPlayer and the camera
        // error listener post NOCAMERA.
        if (firstEvent.getMsg().equals(NOCAMERA)) {
            LLog.d("getVideoStatus", firstEvent.getMsg() + "");
            isHadCamera = 0;
            //都判断为没有的时候
            if (isHadCamera == 0 && isAnchorLiving == 0) {
                LLog.d("getVideoStatus", "kkkk");
                mBinding.txtNoCameraNoLivingTip.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 主播开始了进行了修改  开始播放和暂停播放事件
     *
     * @param firstEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void anchor(FirstEvent firstEvent) {

        // initPlay starts the stream only while mVideoPlay is false; if it is true and the type is
        // a live type, initPlay stops the stream instead.
        if (firstEvent.getMsg().equals(ANCHOR_START_PLAY)) {

            ToastUtil.showToast("直播开始");
            showInviteButton(false);
            mBinding.txtNoCameraNoLivingTip.setVisibility(View.GONE);

            initPlay();
        } else if (firstEvent.getMsg().equals(ANCHOR_STOP_PLAY)) {
            ToastUtil.showToast("直播结束");
            showInviteButton(true);
            // Clears the play flag and hides both anchor windows. If the activity's isUp is false,
            // it also restores the large camera.
            mVideoPlay = false;
            stopPlayRtmp();
            mBinding.vdhlayoutAnchor.setVisibility(View.GONE);
            mBinding.rlayoutAnchor.setVisibility(View.GONE);
            if (!((DingchuangVideoPlayActivity2) getActivity()).isUp) {
                fullscreenCamera();
            }
        } else if (firstEvent.getMsg().equals(DIANZAN_ACTION)) {
            // A DIANZAN_ACTION event shows the floating heart on this screen.
            showDianzan();
        }
    }


    //收藏盯窗回调
    @Override
    public void idCollectDingcahungSuccess(BaseModel baseModel) {
        ToastUtil.showToast("收藏成功");
    }

    @Override
    public void idCollectDingcahungFail(String msg) {
        ToastUtil.showToast(msg);

    }

    /**
     * Sizes the anchor window to a quarter of the screen width, with the screen's usable aspect
     * ratio. With a width of 1080, a height of 2340 and an 80 px status bar, the usable height is
     * 2260, so the window is 270 by 565 px.
     */
    private void initView() {
        initClick();
        mBinding.llayoutGesture.setGestureEventListener(this);
        int width = ScreenUtils.getWidth(getActivity());
        // On API 19 and above, the status bar height from ImmersionBar is taken off the screen
        // height.
        int height = (ScreenUtils.getHeight(getActivity()) - (Build.VERSION.SDK_INT >= 19 ? ImmersionBar.getStatusBarHeight(getActivity()) : 0));
        ViewGroup.LayoutParams layoutParams = mBinding.rlayoutAnchor.getLayoutParams();
        layoutParams.width = width / 4;
        layoutParams.height = (int) (((float) height / (float) width / 4) * width);
        mBinding.rlayoutAnchor.setLayoutParams(layoutParams);
        //设置返回按钮位置
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) mBinding.iviewBack.getLayoutParams();
        lp2.setMargins(0, (Build.VERSION.SDK_INT >= 19 ? ImmersionBar.getStatusBarHeight(getActivity()) : 0), 0, 0);
        ViewGroup.LayoutParams layoutParams1 = mBinding.rlayoutTopContent.getLayoutParams();
        // The top bar is the status bar height plus 40 dp, padded by the status bar height so its
        // content sits below the status bar.
        layoutParams1.height = (Build.VERSION.SDK_INT >= 19 ? ImmersionBar.getStatusBarHeight(getActivity()) : 0) + ScreenUtils.dpToPx(getContext(), 40);
        mBinding.rlayoutTopContent.setPadding(0, Build.VERSION.SDK_INT >= 19 ? ImmersionBar.getStatusBarHeight(getActivity()) : 0, 0, 0);
        mPlayConfig = new TXLivePlayConfig();
        mCurrentRenderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
        mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
        // Type 2 makes checkPlayUrl apply the live-stream rules.
        mActivityType = 2;//直播播放
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(getActivity());
        }
        // Starts in the stopped state, so the first initPlay begins playback.
        mVideoPlay = false;
        //右上角弹出菜单
        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("收藏", R.drawable.menu_collecte_bag));
        choiceMenuBean.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        choiceMenuBean.add(new ChoiceMenuBean("邀友互动", R.drawable.menu_yaoyue));
        choiceMenuBean.add(new ChoiceMenuBean("进入店铺", R.drawable.menu_store));
        choiceMenuBean.add(new ChoiceMenuBean("生产规范", R.drawable.menu_jianjie));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

        mBinding.btnInviteLive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    mCallbacks.onClickInvite();
                }
            }
        });
        //分享盯窗
        mBinding.iviewShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //生成二维码
                if (dingchuangDetailContentModel != null) {
                    // Notifies the host, then requests a QR code for a ShareModel of type 5; the
                    // share itself starts in onSuccess.
                    if (mCallbacks != null) {
                        mCallbacks.onClickShare();
                    }
                    ShareModel shareModel = new ShareModel(5);
                    shareModel.setMerchantID(dingchuangDetailContentModel.getMerchantID());
                    shareModel.setKeyID(dingchuangDetailContentModel.getKeyID());
                    mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                }

            }
        });

    }

    /**
     * Acts as a toggle. When stopped, it starts and sets mVideoPlay only if the start succeeds.
     * When playing a VOD type, it pauses or resumes. When playing any other type, it stops and
     * clears mVideoPlay.
     */
    private void initPlay() {
        LLog.e("initPlay", "click playbtn isplay:" + mVideoPlay + " ispause:" + mVideoPause + " playtype:" + mPlayType);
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
     * The listener is cleared before stopping, so events raised while stopping are not handled.
     * The QR button is re-enabled.
     */
    private void stopPlayRtmp() {
        enableQRCodeBtn(true);
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }

    private boolean startPlayRtmp(String playRtmpUrl) {


        // The anchor windows become visible before the URL is checked, so they stay shown even if
        // the start fails.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.vdhlayoutAnchor.setVisibility(View.VISIBLE);
                mBinding.rlayoutAnchor.setVisibility(View.VISIBLE);
            }
        });
        if (playRtmpUrl.startsWith("https://")) {
            playRtmpUrl = playRtmpUrl.substring(8);
            playRtmpUrl = "http://" + playRtmpUrl;
        }
        // checkPlayUrl also sets mPlayType, which startPlay uses next.
        if (!checkPlayUrl(playRtmpUrl)) {
            return false;
        }

        mLivePlayer.setPlayerView(mBinding.anchorView);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                LLog.d("onPlayEvent", event + "_");

                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    LLog.d("AutoMonitor", "PlayFirstRender,cost=" + (System.currentTimeMillis() - mStartPlayTS));
                } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    stopPlayRtmp();
                    mVideoPlay = false;
                    mVideoPause = false;
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });

        // Decoding, rotation, render mode and config are all applied before startPlay.
        mLivePlayer.enableHardwareDecode(mHWDecode);
        mLivePlayer.setRenderRotation(mCurrentRenderRotation);
        mLivePlayer.setRenderMode(mCurrentRenderMode);
        mLivePlayer.setConfig(mPlayConfig);

        int result = mLivePlayer.startPlay(playRtmpUrl, mPlayType);
        LLog.d("mLivePlayera", "_" + result);

        // Result -2 gets its own toast; any non-zero result makes the method return false.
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
        // Once playback starts, the render mode changes from adjust-resolution to full-fill.
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        return true;
    }

    /**
     * Rejects empty URLs and schemes other than http, https and rtmp, then picks a play type by
     * activity type. With type 2, an rtmp URL becomes LIVE_RTMP, an http URL containing .flv
     * becomes LIVE_FLV, and an http URL ending in .m3u8 is rejected.
     */
    private boolean checkPlayUrl(final String playUrl) {
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://"))) {
            Toast.makeText(MyApplication.instance, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (mActivityType == 2) {//直播播放
            if (playUrl.startsWith("rtmp://")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
            } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
            } else {
                Toast.makeText(MyApplication.instance, "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (mActivityType == 3) {//点播播放
            if ((!playUrl.startsWith("http://") && !playUrl.startsWith("https://"))) {
                Toast.makeText(MyApplication.instance, "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                return false;
            } else if (playUrl.contains(".flv")) {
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
            Toast.makeText(MyApplication.instance, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    public void getChatRoomMembers() {
        new Thread() {
            @Override
            public void run() {
            }
        }.start();
    }

    /**
     * 开启无直播和无摄像头提示
     *
     * @param b
     */
    public void setNoCameraView(boolean b) {
        // Shows or hides the combined no-camera and no-live tip.
        mBinding.txtNoCameraNoLivingTip.setVisibility(b ? View.VISIBLE : View.GONE);
    }


    /**
     * Joins the IDs with commas: a, b, c becomes a,b,c. Because an empty running string restarts
     * the join, an empty first entry is skipped, so an empty ID and b give b. An all-empty result
     * sends no request.
     */
    private void getUsersIds(List<String> datas) {
        strUserIDs = "";
        for (String data : datas) {
            if (strUserIDs.isEmpty()) {
                strUserIDs = data;
            } else {
                strUserIDs = strUserIDs + "," + data;
            }
        }
        LLog.e("成员ID", strUserIDs);
        if (strUserIDs.isEmpty()) {
            return;
        }
        chatUserDataPresenter.getUserData(strUserIDs);

    }

    private void initIJKPlayer() {
        // With no camera URL, NOCAMERA is posted and nothing is played.
        if (playCurrentCameraFlv == null || playCurrentCameraFlv.isEmpty()) {
            EventBus.getDefault().post(new FirstEvent(NOCAMERA));
            return;
        }
        // Also gives up when the model is missing or has an empty monitor list, hiding the spinner
        // first.
        if (dingchuangDetailContentModel == null || dingchuangDetailContentModel.getMonitorList().isEmpty()) {
            mBinding.pbLoadingCamera.setVisibility(View.GONE);
            LLog.d("setOnInfoListener", "没有农场摄像头播放流");
            EventBus.getDefault().post(new FirstEvent(NOCAMERA));
            return;
        }
        // The spinner stays visible until an info or error callback hides it.
        mBinding.pbLoadingCamera.setVisibility(View.VISIBLE);
        mBinding.cameraView.setVideoPath(playCurrentCameraFlv);
        mBinding.cameraView.start();
        //播放错误监听器
        mBinding.cameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                LLog.d("setOnErrorListener", "framework_err:" + what + "\nimpl_err:" + extra);

                if (mBinding.pbLoadingCamera != null) {
                    mBinding.pbLoadingCamera.setVisibility(View.GONE);
                }
                if (mBinding.cameraView != null) {
                    // A view without a window token is detached, so nothing more is done.
                    if (mBinding.cameraView.getWindowToken() == null) {
                        return true;
                    }

                    // Code 200 is ignored; -10000 reloads the same URL and shows the spinner; any
                    // other code marks the camera as not playing and posts NOCAMERA.
                    if (what == 200) {

                    } else if (what == -10000) {
                        mBinding.cameraView.setVideoPath(playCurrentCameraFlv);
                        mBinding.cameraView.start();
                        mBinding.pbLoadingCamera.setVisibility(View.VISIBLE);
                    } else {
                        isDingchuangPlaying = false;
                        Constants.isOpenWindowVideo = false;
                        ToastUtil.showToastDebug("获取摄像头失败");
                        EventBus.getDefault().post(new FirstEvent(NOCAMERA));
                        LLog.d("setOnInfoListener", "获取摄像头失败");
                    }
                }
                return true;
            }
        });
        //信息监听器
        mBinding.cameraView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                LLog.d("setOnInfoListener", " " + what);
                // Returning false leaves each info event to the player's default handling.
                if (mBinding.pbLoadingCamera == null) {
                    return false;
                }
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        mBinding.pbLoadingCamera.setVisibility(View.VISIBLE);
                        LLog.d("setOnInfoListener", "STATUS_LOADING");
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        mBinding.pbLoadingCamera.setVisibility(View.GONE);
                        LLog.d("setOnInfoListener", "STATUS_END");
                        break;
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        isDingchuangPlaying = true;
                        Constants.isOpenWindowVideo = true;
                        LLog.d("setOnInfoListener", "RENDERING_START");
                        break;
                }
                // Every info event ends by hiding the spinner, including BUFFERING_START right
                // after it was shown.
                mBinding.pbLoadingCamera.setVisibility(View.GONE);
                return false;
            }
        });
    }


    //未开播时隐藏主播窗口
    private void initRlayoutCamera() {
        // Reads the live status 300 ms later, so the anchor stays visible if the model says live
        // by then.
        mBinding.cameraView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dingchuangDetailContentModel != null) {
                    if (dingchuangDetailContentModel.getLiveStatus() != 1) {
                        mBinding.vdhlayoutAnchor.setVisibility(View.GONE);
                        mBinding.rlayoutAnchor.setVisibility(View.GONE);
                    }
                }
            }
        }, 300);
    }

    //加载弹幕控件
    private void loadDanmuFragment(boolean show) {
        // Adds the danmu fragment once into rlayout_danmaku through the activity's fragment
        // manager; later calls only toggle visibility.
        if (danmuFragment == null) {
            danmuFragment = DanmuFragment2.newInstance();
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.rlayout_danmaku, danmuFragment).commit();
        }
        if (show) {
            mBinding.rlayoutDanmaku.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlayoutDanmaku.setVisibility(View.GONE);
        }
    }

    public void showDianzan() {
        // Floating hearts start from the like button's current position.
        mBinding.heartAi.originx = mBinding.iviewDianZan.getX();
        mBinding.heartAi.originy = mBinding.iviewDianZan.getY();
        mBinding.heartAi.addHeart();

        if (isFirstClick) {
            isFirstClick = false;
            if (dingchuangDetailContentModel != null) {
                ScreenUtils.dianZanDingChunag(String.valueOf(dingchuangDetailContentModel.getKeyID()));
            }
        }
    }

    @Override
    public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
        // The shown count is the size of the returned user list.
        audienceAdapter.notifyDataChange(chatUserDataModel.getContent());
        mBinding.txtViewnum.setText("关注人数: " + chatUserDataModel.getContent().size());
    }

    @Override
    public void getUserDataFail(String msg) {
        LLog.d("getUserDataFail", msg);
    }

    /**
     * The landscape and undefined branches relock sensor rotation, make the camera fill the
     * screen, scale the anchor back to small and show the chat button. Portrait restores a 4:3
     * camera at full width and hides the chat button. Both branches then tell the host activity to
     * switch its layout.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        LLog.d("onConfigurationChanged", "type:" + orientation);
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_UNDEFINED:
                isLocked = true;
                firtOrientation = 0;
                isPortrait = false;
                // Set before the scale animation so the anchor tap and camera tap logic treat the
                // camera as the large window.
                isfullCamera = true;//直接全屏农场播放流
                ScreenUtils.setFullscreen(getActivity(), true);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mBinding.vdhlayoutAnchor.bringToFront();
                animationUtil.scaleXY(mBinding.rlayoutAnchor, FULLSCREENCAMERA_TIME, 4, 1, 4, 1);
                ViewGroup.LayoutParams layoutParamsCamera = mBinding.rlayoutCamera.getLayoutParams();
                layoutParamsCamera.width = ScreenUtils.getWidth(getContext());
                layoutParamsCamera.height = ScreenUtils.getHeight(getContext());
                mBinding.rlayoutCamera.setLayoutParams(layoutParamsCamera);
                mBinding.iviewChat.setVisibility(View.VISIBLE);

                ((DingchuangVideoPlayActivity2) getActivity()).setLandscapeView();
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                isLocked = true;
                firtOrientation = 0;
                isPortrait = true;
                ScreenUtils.setFullscreen(getActivity(), false);
                layoutParamsCamera = mBinding.rlayoutCamera.getLayoutParams();
                layoutParamsCamera.width = ScreenUtils.getWidth(getContext());
                layoutParamsCamera.height = ScreenUtils.getWidth(getContext()) * 3 / 4;
                mBinding.rlayoutCamera.setLayoutParams(layoutParamsCamera);
                mBinding.iviewChat.setVisibility(View.GONE);
                ((DingchuangVideoPlayActivity2) getActivity()).setPortraitView();
                break;

        }
        LLog.d("onConfigurationChanged", "newConfig" + newConfig);
    }

    /**
     * 设置横竖屏模式
     */
    public void topPortrait(int type) {
        ScreenUtils.hideSoftInput(getActivity());
        LLog.d(TAG, "设置竖屏");
        getActivity().setRequestedOrientation(type);
    }

    private void toLandscape(int type) {
        ScreenUtils.hideSoftInput(getActivity());

        // The menu is closed before turning to landscape.
        if (mRecyclerViewPopMenu != null) {
            mRecyclerViewPopMenu.dismiss();
        }

        LLog.d(TAG, "设置横屏");
        getActivity().setRequestedOrientation(type);
    }


    /**
     * An inner class, so it reads and writes the fragment's lock, flags and views directly.
     */
    public class MyOrientoinListener extends OrientationEventListener {
        public MyOrientoinListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            LLog.d(TAG, "orention" + orientation);
            // While locked, the first reading becomes the baseline. A baseline of 10 and a reading
            // of 60 differ by 50, which is more than 45, so rotation unlocks.
            if (isLocked) {
                if (firtOrientation == 0) {
                    firtOrientation = orientation;
                }
                LLog.d("onOrientationChangeddd", "上锁"+firtOrientation);
                //针对于当进入竖屏界面和，进入横屏界面，第一个方向判断要正确
            }


            if (Math.abs(firtOrientation - orientation) > 45) {
                LLog.d("onOrientationChangeddd", "解锁");
                isLocked = false;
            }


            // Current configuration orientation; it stays 0 if getResources throws because the
            // fragment is detached.
            int orientation1 = 0;
            try {
                orientation1 = getResources().getConfiguration().orientation;
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Rotation is requested only while the fragment is alive, the host's screenshot layer
            // is gone, the camera is rendering and the lock is off.
            if (isalive && ((DingchuangVideoPlayActivity2) getContext()).rlayoutScreenshot.getVisibility() == View.GONE && isDingchuangPlaying && !isLocked) {
                // Readings from 0 to 44 and above 315 request portrait unless the configuration is
                // already portrait.
                if ((orientation >= 0 && orientation < 45) || orientation > 315) {//设置竖屏
                    if (!(orientation1 == Configuration.ORIENTATION_PORTRAIT || orientation == 9)) {
                        if (!isLocked) {
                            topPortrait(SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }

                } else if (orientation > 225 && orientation < 315) { //设置横屏
                    if (orientation1 == Configuration.ORIENTATION_PORTRAIT) {
                        if (!isLocked) {
                            toLandscape(SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                } else if (orientation > 45 && orientation < 135) { // 设置反向横屏
                    Log.d(TAG, "反向横屏");
                    if (orientation1 != SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        if (!isLocked) {
                            toLandscape(SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        }
                    }
                }
            }


        }
    }

    /**
     * Implemented by the host through onAttachCallbacks; each method is called from one button's
     * click handler.
     */
    public interface Callbacks {
        void onClickInvite();

        void onClickDianZan();

        void onClickShare();

    }


    //显示或隐藏邀请连麦按钮
    public void showInviteButton(boolean isShow) {
        // Hides or shows the invite button; anchor start hides it and anchor stop shows it.
        if (mBinding.btnInviteLive != null) {
            mBinding.btnInviteLive.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe
    public void JoinRoomCallback(FirstEvent firstEvent) {
    }

    @Subscribe
    public void memberChange(FirstEvent firstEvent) {
    }
}
