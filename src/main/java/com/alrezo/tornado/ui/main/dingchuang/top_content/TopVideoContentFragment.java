/*
 * Shows one window's live view: the anchor's live stream in a small overlay box over a pager of
 * camera video pages, with top and bottom control bars that a handler hides on a timer. The host
 * activity hands the window's detail model to setViewData, which picks the starting camera, builds
 * the anchor stream address, starts the anchor player when the window is live, builds the camera
 * pager and starts a sensor listener that drives rotation. Event-bus messages report a missing
 * camera, anchor start and stop, and like actions, while presenters report collect, share-code and
 * audience results through the view callbacks. Rotation is only requested from the activity;
 * onConfigurationChanged then resizes the views and flips isPortrait, isfullCamera and the
 * rotation lock. Several paths cast the host to DingchuangVideoPlayActivity2, so the fragment
 * needs that activity as its host.
 */
package com.alrezo.tornado.ui.main.dingchuang.top_content;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.AudienceAdapter;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.IdCollectDingchuangView;
import com.alrezo.tornado.databinding.FragmentTopVideoContentBinding;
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
import com.alrezo.tornado.ui.commomview.DanmuFragment2;
import com.alrezo.tornado.ui.commomview.ReportActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.InviteFriendsToWindowActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.ui.main.more.PlatformRuleActivity;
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

/**
 * @Description: 顶部视频布局，已经废弃
 */
@Deprecated
public class TopVideoContentFragment extends RTMPBaseFragment implements IdCollectDingchuangView, GestureLinearlayout.GestureEventListener, ChatUserDataView {

    /**
     * Created lazily by loadDanmuFragment and added to the activity's fragment manager, not this
     * fragment's child manager.
     */
    public DanmuFragment2 danmuFragment;
    public DingchuangDetailContentModel dingchuangDetailContentModel;
    /**
     * Main-thread handler that owns the bar show and hide cycle; every caller clears its queue
     * with removeCallbacksAndMessages(null) before posting, so at most one toggle is pending at a
     * time.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each TOP_BOTTOM_VIEW_ACTION message flips isShow and slides the bars; any other
            // message code is ignored. The same constant is also passed as the last argument of
            // every move call.
            if (msg.what == TOP_BOTTOM_VIEW_ACTION) {
                if (isShow) {
                    isShow = false;
                    // Hiding moves the top bar up by its own height, the bottom bar and like
                    // button down by the bottom bar's height less 10, and the two arrows sideways
                    // by the bottom bar's width; with a bottom bar 150 tall the downward move is
                    // 140.
                    animationUtil.moveY(mBinding.rlayoutTopContent, 0.0F, -mBinding.rlayoutTopContent.getHeight(), TOP_BOTTOM_VIEW_ACTION);
                    animationUtil.moveY(mBinding.rlayoutBottomContent, 0.0F, mBinding.rlayoutBottomContent.getHeight() - 10, TOP_BOTTOM_VIEW_ACTION);
                    animationUtil.moveY(mBinding.iviewDianZan, 0.0F, mBinding.rlayoutBottomContent.getHeight() - 10, TOP_BOTTOM_VIEW_ACTION);
                    animationUtil.moveX(mBinding.iviewLeftArrey, 0.0F, -mBinding.rlayoutBottomContent.getWidth(), TOP_BOTTOM_VIEW_ACTION);
                    animationUtil.moveX(mBinding.iviewRightArrey, 0.0F, mBinding.rlayoutBottomContent.getWidth(), TOP_BOTTOM_VIEW_ACTION);
                    // Hiding schedules nothing, so the bars stay hidden until a tap or gesture
                    // posts the next message.
                    return;
                }
                isShow = true;
                animationUtil.moveY(mBinding.rlayoutTopContent, -mBinding.rlayoutTopContent.getHeight(), 0.0F, TOP_BOTTOM_VIEW_ACTION);
                animationUtil.moveY(mBinding.rlayoutBottomContent, mBinding.rlayoutBottomContent.getHeight() - 10, 0.0F, TOP_BOTTOM_VIEW_ACTION);
                animationUtil.moveY(mBinding.iviewDianZan, mBinding.rlayoutBottomContent.getHeight() - 10, 0.0F, TOP_BOTTOM_VIEW_ACTION);
                animationUtil.moveX(mBinding.iviewLeftArrey, -mBinding.rlayoutBottomContent.getWidth(), 0.0F, TOP_BOTTOM_VIEW_ACTION);
                animationUtil.moveX(mBinding.iviewRightArrey, mBinding.rlayoutBottomContent.getWidth(), 0.0F, TOP_BOTTOM_VIEW_ACTION);
                // Showing restarts the countdown, so the bars hide again TOP_BOTTOM_VIEW_TIME
                // milliseconds later unless another tap resets it.
                refreshTime();
            }
        }
    };
    /**
     * Anchor stream address, built in setViewData from the model's channel id and read by
     * initPlay.
     */
    public String playAnchorUrl;
    /**
     * Both flags start at -1 and the shown code only ever sets them to 0; the no-camera tip in
     * getCameraStatus needs both to be 0.
     */
    public int isHadCamera = -1;
    public int isAnchorLiving = -1;
    /**
     * True in portrait; set by onConfigurationChanged and read by the back button, the landscape
     * toggle and the anchor-box tap.
     */
    public boolean isPortrait = true;
    /**
     * Duration handed to the anchor scale animations and the camera layout animation.
     */
    public final int FULLSCREENCAMERA_TIME = 250;
    /**
     * Delay in milliseconds before the bars auto-hide.
     */
    public final int TOP_BOTTOM_VIEW_TIME = 4000;
    /**
     * Handler message code for the bar toggle.
     */
    public final int TOP_BOTTOM_VIEW_ACTION = 200;
    public StringBuffer mLogMsg = new StringBuffer("");
    /**
     * Message texts matched against FirstEvent.getMsg in the subscribers below; NOCAMERA is also
     * posted by initIJKPlayer and initViewPager.
     */
    static final public String GONECHAT = "GONECHAT";
    static final public String DIANZAN_ACTION = "DIANZAN_ACTION";
    static final public String ANCHOR_START_PLAY = "anchor_start_play";
    static final public String ANCHOR_STOP_PLAY = "anchor_stop_play";
    static final public String NOCAMERA = "NOCAMERA";
    private FragmentTopVideoContentBinding mBinding;
    /**
     * Number of monitors in the model; with exactly one the camera arrows are hidden.
     */
    private int cameraNum;
    /**
     * Whether the top and bottom bars are on screen; flipped only inside the handler.
     */
    private boolean isShow = true;
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;
    private boolean mHWDecode;
    /**
     * Player type chosen by checkPlayUrl from the address prefix and extension, then passed to
     * startPlay and checked by onResume and onStop.
     */
    private int mPlayType;
    /**
     * mVideoPlay is true once the anchor stream has started; mVideoPause is true while it is
     * paused by onStop or the VOD toggle.
     */
    private boolean mVideoPlay;
    private boolean mVideoPause;
    /**
     * Start time of the last successful play, used to log how long the first frame took.
     */
    private long mStartPlayTS = 0;
    /**
     * Lets only the first like in this fragment's lifetime send a request; later likes only
     * animate.
     */
    private boolean isFirstClick = true;
    /**
     * True while the camera pager is the large picture and the anchor box is small. It changes
     * only when a scale animation ends, or in landscape on configuration change.
     */
    private boolean isfullCamera = true;
    /**
     * Index of the shown camera, shared by the arrows, the pager and setViewData; kept in the
     * range 0 to playUrlList size minus 1.
     */
    private int currentCameraPosition;
    /**
     * Popup menu entries; their order fixes the positions handled in onItemClick.
     */
    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();
    private RecyclerViewPopMenu mRecyclerViewPopMenu;
    private IdCollectDingchuangPresenter idCollectDingchuangPresenter;
    /**
     * Comma-joined member ids built by getUsersIds, or copied from the activity by the invite menu
     * entry.
     */
    private String strUserIDs;
    private AnimationUtil animationUtil;
    private AudienceAdapter audienceAdapter;
    private TXLivePlayConfig mPlayConfig;
    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;
    /**
     * Host hooks set through onAttachCallbacks; may be null, and each use checks for that.
     */
    private Callbacks mCallbacks;
    private ChatUserDataPresenter chatUserDataPresenter;
    /**
     * Argument key under which newInstance stores the starting camera address.
     */
    private static final String ARGS_VIDEO_URL = "args_video_url";
    /**
     * Address of the camera chosen at start; when it is empty both initIJKPlayer and initViewPager
     * post NOCAMERA and the pager is not built.
     */
    public String playCurrentCameraFlv = "";
    private String TAG = "MyOrientoinListener";
    /**
     * Cleared in onDestroy so the orientation listener stops requesting rotations.
     */
    private boolean isalive = true;
    /**
     * Sensor angle captured after each configuration change; the value 0 means none has been
     * captured yet.
     */
    private int firtOrientation;
    /**
     * Set only after the camera pager is built, and required by the landscape button and by sensor
     * rotation.
     */
    private boolean isDingchuangPlaying;

    /**
     * Installs the click handlers; called from initView, so it runs once per onCreateView.
     */
    private void initClick() {
        mBinding.iviewBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                // In portrait the back button closes the activity; in landscape it requests
                // portrait, since 1 is the value of ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
                if (isPortrait) {
                    getActivity().finish();
                    return;
                }
                topPortrait(1);
            }
        });
        mBinding.titleRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                // Clearing the queue keeps the bars from auto-hiding while the menu is open.
                handler.removeCallbacksAndMessages(null);
                // The menu is built once and reused; the listener below reads the current model on
                // each click, so a model set later is still used.
                if (mRecyclerViewPopMenu == null)
                    mRecyclerViewPopMenu = new RecyclerViewPopMenu(getContext(), choiceMenuBean, new RecyclerViewPopMenu.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerViewPopMenu param2RecyclerViewPopMenu, BaseQuickAdapter param2BaseQuickAdapter, View param2View, int param2Int) {
                            // Positions follow choiceMenuBean order, from 0 for 首页 through 6 for
                            // 联系平台; any other position does nothing.
                            switch (param2Int) {
                                default:
                                    return;
                                case 6:
                                    // Entry 6 needs a login because it reads the launcher's user
                                    // id; it asks the activity's presenter for service info and
                                    // shows the activity's loading dialog.
                                    if (LoginUtil.isLogin) {
                                        ((DingchuangVideoPlayActivity2) TopVideoContentFragment.this.getActivity()).serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                                        ((DingchuangVideoPlayActivity2) TopVideoContentFragment.this.getActivity()).myLoadingDialog.showDialog();
                                        return;
                                    }
                                    LoginActivity.intentThere(TopVideoContentFragment.this.getContext());
                                    return;
                                case 5:
                                    // Entry 5 opens the rule page with the model's production-rule
                                    // text as content, and only shows a toast when no model is
                                    // loaded yet.
                                    if (TopVideoContentFragment.this.dingchuangDetailContentModel != null) {
                                        Intent intent1 = new Intent(TopVideoContentFragment.this.getActivity(), PlatformRuleActivity.class);
                                        intent1.putExtra("title", "生产规范");
                                        intent1.putExtra("content", TopVideoContentFragment.this.dingchuangDetailContentModel.getShangChanGuiFan());
                                        TopVideoContentFragment.this.startActivity(intent1);
                                        return;
                                    }
                                    ToastUtil.showToast("获取店铺信息失败，请重新进入页面重试");
                                    return;
                                case 4:
                                    if (TopVideoContentFragment.this.dingchuangDetailContentModel != null) {
                                        // Entry 4 opens the merchant's shop page by merchant id.
                                        ShopDetailsActivity2.intentThere(TopVideoContentFragment.this.getContext(), TopVideoContentFragment.this.dingchuangDetailContentModel.getMerchantID());
                                        return;
                                    }
                                    ToastUtil.showToast("获取店铺信息失败，请重新进入页面重试");
                                    return;
                                case 3:
                                    if (LoginUtil.isLogin) {
                                        if (TopVideoContentFragment.this.dingchuangDetailContentModel == null) {
                                            ToastUtil.showToast("获取盯窗信息失败，请重新进入页面重试");
                                            return;
                                        }
                                        // Entry 3 copies the activity's member ids, then opens the
                                        // invite page with the window key, name, image and chat
                                        // room id.
                                        TopVideoContentFragment.this.strUserIDs = ((DingchuangVideoPlayActivity2) TopVideoContentFragment.this.getActivity()).strMembersIDs;
                                        InviteFriendsToWindowActivity.intentThere(TopVideoContentFragment.this.getContext(), TopVideoContentFragment.this.dingchuangDetailContentModel.getKeyID() + "", TopVideoContentFragment.this.dingchuangDetailContentModel.getDingChuangName(), TopVideoContentFragment.this.dingchuangDetailContentModel.getDingChuangImg(), false, TopVideoContentFragment.this.dingchuangDetailContentModel.getChatRoomIdTim());
                                        return;
                                    }
                                    LoginActivity.intentThere(TopVideoContentFragment.this.getContext());
                                    return;
                                case 2:
                                    if (LoginUtil.isLogin) {
                                        if (TopVideoContentFragment.this.dingchuangDetailContentModel == null) {
                                            ToastUtil.showToast("获取盯窗信息失败，请重新进入页面重试");
                                            return;
                                        }
                                        // Entry 2 opens the report page with the window key under
                                        // refKeyID and the whole model as a serializable extra.
                                        Intent intent = new Intent(TopVideoContentFragment.this.getContext(), ReportActivity.class);
                                        intent.putExtra("refTypeID", 10);
                                        intent.putExtra("refKeyID", TopVideoContentFragment.this.dingchuangDetailContentModel.getKeyID());
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("DINGCHUANGDETAILCONTENTMODEL_KEY", TopVideoContentFragment.this.dingchuangDetailContentModel);
                                        intent.putExtras(bundle);
                                        TopVideoContentFragment.this.startActivity(intent);
                                        return;
                                    }
                                    LoginActivity.intentThere(TopVideoContentFragment.this.getContext());
                                    return;
                                case 1:
                                    if (LoginUtil.isLogin) {
                                        if (TopVideoContentFragment.this.dingchuangDetailContentModel == null) {
                                            ToastUtil.showToast("获取盯窗信息失败，请重新进入页面重试");
                                            return;
                                        }
                                        // Entry 1 asks the presenter to collect this window; the
                                        // outcome arrives in idCollectDingcahungSuccess or
                                        // idCollectDingcahungFail.
                                        TopVideoContentFragment.this.idCollectDingchuangPresenter.IdCollectDingchaung(TopVideoContentFragment.this.dingchuangDetailContentModel.getKeyID(), 0);
                                        return;
                                    }
                                    LoginActivity.intentThere(TopVideoContentFragment.this.getContext());
                                    return;
                                case 0:
                                    break;
                            }
                            // Entry 0 breaks out of the switch to reach this code, which opens the
                            // main screen and finishes the current activity.
                            TopVideoContentFragment.this.startActivity(MainActivity.newIntent(TopVideoContentFragment.this.getActivity()));
                            TopVideoContentFragment.this.getActivity().finish();
                        }
                    });
                mRecyclerViewPopMenu.showPopupWindow(mBinding.titleRight);
                // The soft keyboard is hidden once the menu is shown, so it does not cover the
                // popup.
                ScreenUtils.hideSoftInput(getActivity());
            }
        });
        mBinding.iviewDianZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in tap only restarts the auto-hide countdown; the heart animation comes
                // from the DIANZAN_ACTION event handled in anchor.
                if (LoginUtil.isLogin) {
                    refreshTime();
                } else {
                    LoginActivity.intentThere(getContext());
                }
            }
        });
        mBinding.iviewChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果弹出就关闭，如果关闭就弹出
                handler.removeCallbacksAndMessages(null);
                // Posted with no delay, so the tap toggles the bars at once.
                handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);
            }
        });
        mBinding.iviewDanmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshTime();
                // The flag, the icon and the danmu container's visibility change together; the
                // danmu fragment itself is added only once.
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
        mBinding.iviewVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshTime();
                if (isOpenVoice) {
                    isOpenVoice = false;
                    mBinding.iviewVoice.setImageResource(R.drawable.closevoice);
                    // Muting affects only the anchor player; the camera pages play on their own.
                    mLivePlayer.setMute(true);
                } else {
                    isOpenVoice = true;
                    mBinding.iviewVoice.setImageResource(R.drawable.openvoice);
                    mLivePlayer.setMute(false);
                }
            }
        });
        mBinding.iviewToLandscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until initViewPager has run, so the screen cannot rotate before a camera
                // is shown.
                if (isDingchuangPlaying) {
                    if (isPortrait) {
                        ToastUtil.showToastDebug("toL");
                        // 0 is the value of ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
                        toLandscape(0);
                    } else {
                        ToastUtil.showToastDebug("toP");
                        topPortrait(1);
                    }
                }
            }
        });
        mBinding.iviewLeftArrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera addresses the arrows do nothing, which also keeps the modulo
                // below from dividing by zero.
                if (playUrlList == null || playUrlList.size() == 0) {
                    return;
                }

                // Switching cameras hides the no-camera tip even when the new page has no stream
                // yet.
                mBinding.txtNoCameraNoLivingTip.setVisibility(View.GONE);
                // Going left from 0 wraps to the last camera. With 3 cameras the position runs
                // 0, 2, 1, 0.
                currentCameraPosition--;
                currentCameraPosition = (currentCameraPosition + playUrlList.size()) % (playUrlList.size());
                LLog.d("currentCameraPosition", "_" + Math.abs(currentCameraPosition));
                // The label is one-based, so position 2 shows 3号, and it fades in and out over
                // 2000 ms.
                mBinding.txtDingchuangNumTip.setText((Math.abs(currentCameraPosition) + 1) + "号");
                animationUtil.alpha_0_1_0(mBinding.txtDingchuangNumTip, 2000);
                // The pager receives the wrapped position.
                mBinding.viewPagerVideoView.setCurrentItem(currentCameraPosition);
            }
        });
        mBinding.iviewRightArrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playUrlList == null || playUrlList.size() == 0) {
                    return;
                }

                // Same steps as the left arrow, moving forward instead.
                mBinding.txtNoCameraNoLivingTip.setVisibility(View.GONE);
                currentCameraPosition++;
                // Going right wraps through size, so with 3 cameras the position runs 0, 1, 2, 0.
                // Left presses wrap the same way, so the position is never negative.
                currentCameraPosition = currentCameraPosition % (playUrlList.size());
                LLog.d("currentCameraPosition", "_" + Math.abs(currentCameraPosition));
                mBinding.txtDingchuangNumTip.setText((Math.abs(currentCameraPosition) + 1) + "号");
                animationUtil.alpha_0_1_0(mBinding.txtDingchuangNumTip, 2000);
                mBinding.viewPagerVideoView.setCurrentItem(currentCameraPosition);
            }
        });
    }

    /**
     * Stores the host hooks; the invite and share buttons do nothing through them until this has
     * been called.
     */
    public void onAttachCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goneChat(FirstEvent event) {
        if (!isPortrait && event.getMsg().equals(GONECHAT)) {
        }
    }

    /**
     * Gesture callback from llayoutGesture, registered in initView; a tap hides the keyboard,
     * drops any pending auto-hide and toggles the bars at once.
     */
    @Override
    public void clickEvent() {
        ScreenUtils.hideSoftInput(getActivity());
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);
    }

    private void clickAnchorView() {
        // Anchor-box taps expand the anchor only in portrait; in landscape the anchor stays small.
        mBinding.vdhlayoutAnchor.setClickLisenter(new VDHLayout.ClickLisenter() {
            @Override
            public void click() {
                if (isPortrait) {
                    // When the no-camera-and-no-live tip shows, taps on the anchor box are
                    // ignored.
                    if (mBinding.txtNoCameraNoLivingTip.getVisibility() == View.VISIBLE) {
                        return;
                    }
                   fullscreenAnchor();
                }
            }
        });
    }

    private void clickCameraView() {
        // Camera taps call fullscreenCamera in both orientations; that method itself does nothing
        // when the camera is already large.
        mBinding.vdhlayoutCamera.setClickLisenter(new VDHLayout.ClickLisenter() {
            @Override
            public void click() {
                fullscreenCamera();
            }
        });
    }

    /**
     * 全屏主播
     */
    public void fullscreenAnchor() {
        // Runs only while the camera is large. The flag flips only when the 250 ms scale ends, so
        // a second tap during the animation runs the expansion again.
        if (isfullCamera) {
            ((DingchuangVideoPlayActivity2) getActivity()).extend();
            // Bringing the camera view to the front keeps the shrunken camera visible above the
            // anchor box, which scales from 1 to 4 times its size.
            mBinding.vdhlayoutCamera.bringToFront();
            animationUtil.scaleXY(mBinding.rlayoutAnchor, FULLSCREENCAMERA_TIME, 1.0F, 4.0F, 1.0F, 4.0F).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isfullCamera = false;
                }
            });
            ViewGroup.LayoutParams params = mBinding.rlayoutCamera.getLayoutParams();//获取当前控件的布局对象
            // The camera box becomes half the screen width and three quarters of that in height; a
            // 1080 wide screen gives 540 by 405.
            fixedWith_camera = ScreenUtils.getWidth(getContext()) / 2;
            fixedheight_camera = fixedWith_camera * 3 / 4;
            params.width = fixedWith_camera;//设置当前控件布局的宽度
            params.height = fixedheight_camera;
            mBinding.rlayoutCamera.setLayoutParams(params);//将设置好的布局参数应用到控件中
        }
    }

    /**
     * 全屏摄像头
     */
    public void fullscreenCamera() {
        // Reverses fullscreenAnchor and runs only while the anchor is large; the anchor box scales
        // from 4 back to 1 and the activity is told to shrink.
        if (!isfullCamera) {
            ((DingchuangVideoPlayActivity2) getActivity()).shrink();
            mBinding.vdhlayoutAnchor.bringToFront();
            animationUtil.scaleXY(mBinding.rlayoutAnchor, FULLSCREENCAMERA_TIME, 4.0F, 1.0F, 4.0F, 1.0F).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isfullCamera = true;
                }
            });
            ViewGroup.LayoutParams params = mBinding.rlayoutCamera.getLayoutParams();//获取当前控件的布局对象
            params.width = ScreenUtils.getWidth(getActivity());
            // Full width at 4:3, so a 1080 wide screen gives a camera box 1080 by 810.
            params.height = ScreenUtils.getWidth(getActivity()) * 3 / 4;
            mBinding.rlayoutCamera.setLayoutParams(params);//将设置好的布局参数应用到控件中
            mBinding.rlayoutCamera.setLayoutAnimation(animationUtil.getAnimationController4(FULLSCREENCAMERA_TIME));
        }
    }

    /**
     * Clears any pending toggle and schedules a hide after TOP_BOTTOM_VIEW_TIME; called on user
     * actions that should keep the bars up.
     */
    private void refreshTime() {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, TOP_BOTTOM_VIEW_TIME);
    }

    public static TopVideoContentFragment newInstance(String videoUrl) {
        // The starting camera address goes into the arguments so onCreate can read it back when
        // the fragment is recreated.
        Bundle args = new Bundle();
        args.putString(ARGS_VIDEO_URL, videoUrl);
        TopVideoContentFragment topVideoContentFragment = new TopVideoContentFragment();
        topVideoContentFragment.setArguments(args);
        return topVideoContentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setViewData may later replace this with the selected monitor's address.
        if (getArguments() != null) {
            playCurrentCameraFlv = getArguments().getString(ARGS_VIDEO_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView, which sizes views and sets listeners through it.
        mBinding = FragmentTopVideoContentBinding.inflate(inflater, container, false);
        // Registered here and unregistered in onDestroy; the subscribers below all receive every
        // FirstEvent and filter by its message text.
        EventBus.getDefault().register(this);
        animationUtil = new AnimationUtil();
        idCollectDingchuangPresenter = new IdCollectDingchuangPresenter(this);
        // Share flow: the share button sends a QR-code request and this view turns the returned
        // content into a link and share text.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The link carries the returned content as base64 in its query string.
                String url = "https://app.sharehost.example/share/t.html?s=" + Base64Util.encodeData(baseModel.getContent());
                // For users whose agency flag is 1 the title starts with their user name; the
                // message text always ends with the link, and the window image is passed as the
                // thumbnail.
                ShareUtil.shareLinkWithCommon(getActivity(), LauncherActivity.userBean.getContent().getIsAgency() == 1 ? LauncherActivity.userBean.getContent().getUserName() + "邀请你来看盯窗《" + dingchuangDetailContentModel.getDingChuangName() + "》"
                        : "邀请你来看盯窗《" + dingchuangDetailContentModel.getDingChuangName() + "》", "快来看盯窗《" + dingchuangDetailContentModel.getDingChuangName() + "》啦" + url, url, dingchuangDetailContentModel.getDingChuangImg());
            }

            @Override
            public void onFailure(String errorMessage) {
                LLog.d(TAG, errorMessage);
                ToastUtil.showToastError(errorMessage);
            }
        });
        // initView runs after the presenters exist because its share handler uses
        // mGenerateQRCodeSourcePresenter.
        initView();
        //点击主播画面或摄像头画面切换全屏
        clickAnchorView();
        clickCameraView();
        return mBinding.getRoot();
    }

    /**
     * Main entry from the host, called after onCreateView since it uses mBinding. A null model is
     * ignored, and when no camera is selected and none was passed in, the monitor list must not be
     * empty because its first entry is read.
     */
    public void setViewData(DingchuangDetailContentModel dingchuangDetailContentModel, int selectCameraId) {
        if (dingchuangDetailContentModel == null) return;
        // A logged-in user whose merchant id equals the window's merchant id sees the invite
        // button relabelled 立即 开播.
        if (LoginUtil.isLogin && dingchuangDetailContentModel.getMerchantID() == LauncherActivity.userBean.getContent().getMerchantID()) {
            mBinding.btnInviteLive.setText("立即\n开播");
        }
        // The last monitor whose key id equals selectCameraId wins; with key ids 7, 9 and 12 and
        // selectCameraId 9, position becomes 1 and the second address is used. With no match,
        // position and address stay as they were.
        for (int i = 0; i < dingchuangDetailContentModel.getMonitorList().size(); i++) {
            if (selectCameraId == dingchuangDetailContentModel.getMonitorList().get(i).getMonitoringManageKeyID()) {
                currentCameraPosition = i;
                playCurrentCameraFlv = dingchuangDetailContentModel.getMonitorList().get(i).getMonitoringURL();
            }
        }
        // Falls back to the first monitor only when neither a match nor the newInstance argument
        // gave an address.
        if (TextUtils.isEmpty(playCurrentCameraFlv)) {
            playCurrentCameraFlv = dingchuangDetailContentModel.getMonitorList().get(0).getMonitoringURL();
        }
        // 设置盯窗信息
        this.dingchuangDetailContentModel = dingchuangDetailContentModel;
        LLog.d("盯窗详情数据", dingchuangDetailContentModel + "");
        mBinding.txtDingchuangName.setText(dingchuangDetailContentModel.getDingChuangName());
        // Danmu starts visible, matching isShowDanmu's initial true.
        loadDanmuFragment(true);
        // 直播地址
        playAnchorUrl = "rtmp://live.sharehost.example/live/" + dingchuangDetailContentModel.getMobileChannelID();
        if (!TextUtils.isEmpty(dingchuangDetailContentModel.getUrlBefore())) {
            playAnchorUrl = dingchuangDetailContentModel.getUrlBefore() + dingchuangDetailContentModel.getMobileChannelID();
        }
        /**
         * 监视器列表
         */
        playUrlList = dingchuangDetailContentModel.getMonitorList().stream().map(MonitorListModel::getMonitoringURL).collect(Collectors.toList());
        // playUrlList, set just above, lists every monitor address in model order, so index i is
        // pager page i and arrow position i.
        cameraNum = dingchuangDetailContentModel.getMonitorList().size();
        if (cameraNum == 1) {
            mBinding.iviewRightArrey.setVisibility(View.GONE);
            mBinding.iviewLeftArrey.setVisibility(View.GONE);
        }

        initRlayoutCamera();

        // A live status of 1 starts the anchor stream now; otherwise the anchor is marked as not
        // live.
        if (dingchuangDetailContentModel.getLiveStatus() == 1) {
            initPlay();
        } else {
            isAnchorLiving = 0;
        }
        // isAnchorLiving is set before initIJKPlayer may post NOCAMERA; getCameraStatus uses the
        // default posting mode, so it runs during that post and already sees the anchor state when
        // deciding on the tip.
        initIJKPlayer();
        initViewPager();
        // 延时隐藏顶部底部布局
        handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, TOP_BOTTOM_VIEW_TIME);
        // The sensor listener starts only once data is loaded, and rotation stays inert until
        // initViewPager has set isDingchuangPlaying.
        myOrientoinListener = new MyOrientoinListener(getContext());
        myOrientoinListener.enable();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The audience presenter is created here, so getUsersIds must not run before
        // onActivityCreated.
        chatUserDataPresenter = new ChatUserDataPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Audience avatars scroll horizontally.
        mBinding.rcviewAudienceAvatar.setLayoutManager(layoutManager);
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
        // Detaches the share presenter so late results are dropped; after mBinding is cleared no
        // view code in this fragment may run.
        mGenerateQRCodeSourcePresenter.detachPresenter();
        mBinding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        reStartCamere();
        // Resumes only a stream that onStop paused, and only for the RTMP live, FLV, HLS and MP4
        // VOD types; the flag then flips back to false.
        if (mVideoPlay && mVideoPause) {
            if (mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                if (mLivePlayer != null) {
                    mLivePlayer.resume();
                    mVideoPause = !mVideoPause;
                    LLog.d("mVideoPause", "_" + mVideoPause);
                }
            }
        }
        // Forwards the lifecycle to the anchor's video view.
        if (mBinding.anchorView != null) {
            mBinding.anchorView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the anchor player only for the same four types that onResume resumes.
        if (mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
            if (mLivePlayer != null && mVideoPlay) {
                mLivePlayer.pause();
                // Only a playing stream is paused. The flag is set, not toggled, so repeated
                // onStop calls keep it true.
                mVideoPause = true;
                LLog.d("mVideoPause", "_" + mVideoPause);
            }
        }
        // Pauses the anchor's video view alongside the player.
        if (mBinding.anchorView != null) {
            mBinding.anchorView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending toggles stops a delayed hide from animating views after destruction.
        handler.removeCallbacksAndMessages(null);
        if (myOrientoinListener != null) {
            myOrientoinListener.disable();
        }
        // Unregisters here and clears isalive so the sensor listener, if still called, no longer
        // rotates.
        EventBus.getDefault().unregister(this);
        isalive = false;
    }

    @Subscribe
    public void getCameraStatus(FirstEvent event) {
        // With no thread mode given, this runs on the posting thread; the tip appears only when
        // the anchor is also marked as not live.
        if (event.getMsg().equals(NOCAMERA)) {
            isHadCamera = 0;
            LLog.d("getVideoStatus", "" + event.getMsg());
            if (isHadCamera == 0 && isAnchorLiving == 0) {
                LLog.d("getVideoStatus", "kkkk");

                mBinding.txtNoCameraNoLivingTip.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 监听直播状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void anchor(FirstEvent event) {
        // Main-thread subscriber for anchor state: a start hides the invite button and the tip,
        // then calls initPlay; a stop tears the stream down; a like shows the heart.
        if (event.getMsg().equals(ANCHOR_START_PLAY)) {
            ToastUtil.showToast("直播开始");
            mBinding.btnInviteLive.setVisibility(View.GONE);
            mBinding.txtNoCameraNoLivingTip.setVisibility(View.GONE);
            initPlay();
        } else if (event.getMsg().equals(ANCHOR_STOP_PLAY)) {
            // A stop clears mVideoPlay before stopping, so the next start event begins a fresh
            // play, and hides the anchor box.
            mBinding.btnInviteLive.setVisibility(View.VISIBLE);
            ToastUtil.showToast("直播结束");
            mVideoPlay = false;
            stopPlayRtmp();
            mBinding.vdhlayoutAnchor.setVisibility(View.GONE);
            mBinding.rlayoutAnchor.setVisibility(View.GONE);
            //如果全屏主播
            if (!((DingchuangVideoPlayActivity2) getActivity()).isUp) {
                // If the activity's isUp is false the camera is brought back to full size, since
                // the anchor is gone.
                fullscreenCamera();
            }
        } else if (event.getMsg().equals(DIANZAN_ACTION)) {
            // Every like event shows a heart; only the first one sends the like request.
            showDianzan();
        }
    }


    /**
     * 盯窗收藏成功回调
     */
    @Override
    public void idCollectDingcahungSuccess(BaseModel baseModel) {
        // Result of the collect request from menu entry 1.
        ToastUtil.showToast("收藏成功");

    }

    /**
     * 盯窗收藏失败回调
     */
    @Override
    public void idCollectDingcahungFail(String errorMessage) {
        // Shows the presenter's error text as it is.
        ToastUtil.showToast(errorMessage);
    }


    /***********************
     初始化播放器
     */
    private void initView() {
        // Click handlers are installed first; the player, menu and buttons set up below do not
        // depend on the model, which arrives later via setViewData.
        initClick();
        mBinding.llayoutGesture.setGestureEventListener(this);
        //固定第一画面的宽高
        int width = ScreenUtils.getWidth(getActivity());
        // Usable height excludes the status bar.
        int heigth = ScreenUtils.getHeight(getActivity()) - ScreenUtils.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams params = mBinding.rlayoutAnchor.getLayoutParams();//获取当前控件的布局对象
        params.width = width / 4;
        // The anchor box is a quarter of the screen in both directions: with width 1080 and usable
        // height 2260 it is 270 by 565, so scaling it by 4 roughly fills the screen.
        params.height = (int) ((heigth / (float) width / 4) * width);
        mBinding.rlayoutAnchor.setLayoutParams(params);
        mPlayConfig = new TXLivePlayConfig();
        mCurrentRenderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
        mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
        // Type 2 means live, so checkPlayUrl accepts only RTMP or FLV live addresses.
        mActivityType = 2;
        // The anchor player is created once and reused across start and stop cycles.
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(getActivity());
        }
        mVideoPlay = false;
        // Menu order is the position mapping used by onItemClick; reordering these entries changes
        // which action each one runs.
        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("收藏", R.drawable.menu_collecte_bag));
        choiceMenuBean.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        choiceMenuBean.add(new ChoiceMenuBean("邀友互动", R.drawable.menu_yaoyue));
        choiceMenuBean.add(new ChoiceMenuBean("进入店铺", R.drawable.menu_store));
        choiceMenuBean.add(new ChoiceMenuBean("生产规范", R.drawable.menu_jianjie));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        mBinding.btnInviteLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invite is left entirely to the host callback.
                if (mCallbacks != null) {
                    mCallbacks.onClickInvite();
                }
            }
        });
        mBinding.iviewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens before the model is loaded; the host is told first, then a QR
                // code is requested, and its result drives the share sheet.
                if (dingchuangDetailContentModel != null) {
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

    /*******主播直播流播放**/
    private void initPlay() {
        // Acts as a toggle on the anchor stream. When not playing it starts, and mVideoPlay turns
        // true only if the start succeeds.
        LLog.e("initPlay", "click playbtn isplay:" + mVideoPlay + " ispause:" + mVideoPause + " playtype:" + mPlayType);
        if (mVideoPlay) {
            //如果播放中
            if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                // For VOD types a second call pauses or resumes instead of stopping.
                if (mVideoPause) {
                    mLivePlayer.resume();
                } else {
                    mLivePlayer.pause();
                }
                mVideoPause = !mVideoPause;
            } else {
                // For live types a call while playing stops the stream; with mActivityType 2
                // checkPlayUrl only produces live types.
                stopPlayRtmp();
                mVideoPlay = !mVideoPlay;
            }
        } else {
            if (startPlayRtmp(playAnchorUrl)) {
                mVideoPlay = !mVideoPlay;
            }
        }
    }

    //停止播放Rtmp主播
    private void stopPlayRtmp() {
        // Removing the listener before stopping keeps late events from the old stream out of this
        // fragment.
        enableQRCodeBtn(true);
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }

    //开始播放Rtmp主播流
    private boolean startPlayRtmp(String anchorUrl) {
        // Shows the anchor box through runOnUiThread, which runs at once when already on the main
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                mBinding.vdhlayoutAnchor.setVisibility(View.VISIBLE);
                mBinding.rlayoutAnchor.setVisibility(View.VISIBLE);
            }
        });
        //如果协议为https转换成http
        if (anchorUrl.startsWith("https://")) {
            anchorUrl = "http://" + anchorUrl.substring(8);
        }
        // A rejected address leaves the player untouched and returns false, so initPlay keeps
        // mVideoPlay false.
        if (!checkPlayUrl(anchorUrl)) {
            return false;
        }
        // The player renders into the anchor view inside the anchor box.
        mLivePlayer.setPlayerView(mBinding.anchorView);

        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                LLog.d("onPlayEvent", event + "_");
                // Play begin logs the time since mStartPlayTS, set after a successful start.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) { // 开始播放
                    LLog.d("AutoMonitor", "PlayFirstRender,cost=" + (System.currentTimeMillis() - mStartPlayTS));
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {

                } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    // A network disconnect or stream end stops the player and clears both flags,
                    // so the next initPlay starts a fresh play.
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
        });
        // Decode, rotation, render mode and config are applied before startPlay so they take
        // effect for this stream.
        mLivePlayer.enableHardwareDecode(mHWDecode);
        mLivePlayer.setRenderRotation(mCurrentRenderRotation);
        mLivePlayer.setRenderMode(mCurrentRenderMode);
        mLivePlayer.setConfig(mPlayConfig);
        int result = mLivePlayer.startPlay(anchorUrl, mPlayType);
        LLog.d("mLivePlayera", "_" + result);
        // A result of -2 adds a specific toast; being nonzero, it also leads to the failure return
        // below.
        if (result == -2) {
            Toast.makeText(MyApplication.instance, "非腾讯云链接地址，若要放开限制，请联系腾讯云商务团队", Toast.LENGTH_SHORT).show();
        }
        if (result != 0) {
            LLog.d("mLivePlayera", "_" + result);
            ToastUtil.showToast("");
            return false;
        }
        // Only a zero result reaches here: it logs, records the start time and then sets render
        // mode 0, replacing the mode set before the start.
        appendEventLog(0, "点击播放按钮！播放类型：" + mPlayType);
        enableQRCodeBtn(false);
        mStartPlayTS = System.currentTimeMillis();
        mLivePlayer.setRenderMode(0);
        return true;
    }

    private boolean checkPlayUrl(final String playUrl) {
        // Accepts only non-empty addresses starting with http, https or rtmp, then picks mPlayType
        // by mActivityType.
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://"))) {
            Toast.makeText(MyApplication.instance, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 2: 直播，3: 点播
        if (mActivityType == 2) {
            // Under type 2, an rtmp address gets PLAY_TYPE_LIVE_RTMP and an http address
            // containing .flv gets PLAY_TYPE_LIVE_FLV; an http address with .m3u8 is rejected.
            if (playUrl.startsWith("rtmp://")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
            } else if (playUrl.startsWith("http://") || playUrl.startsWith("https://")) {
                if (playUrl.contains(".flv")) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
                } else {
                    Toast.makeText(MyApplication.instance, "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(MyApplication.instance, "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (mActivityType == 3) {
            // Under type 3, .flv, .m3u8 and .mp4 map to the VOD types in that order; only the .mp4
            // check ignores case.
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


    /**
     * 获取群成员列表
     */
    public void getChatRoomMembers() {
        new Thread() {
            @Override
            public void run() {
            }
        }.start();
    }

    public void setNoCameraView(boolean isShow) {
        // Lets the host force the no-camera tip on or off directly.
        mBinding.txtNoCameraNoLivingTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取播放用户头像
     */
    private void getUsersIds(List<String> memberList) {
        // Joins ids with commas, so 12 and 34 give 12,34; an empty list sends no request. The
        // presenter comes from onActivityCreated.
        strUserIDs = "";
        for (String id : memberList) {
            if (strUserIDs.isEmpty()) {
                strUserIDs = id;
            } else {
                strUserIDs = strUserIDs + "," + id;
            }
        }
        LLog.e("成员ID", strUserIDs);
        if (strUserIDs.isEmpty()) {
            return;
        }
        chatUserDataPresenter.getUserData(strUserIDs);
    }

    /**
     * 初始化播放相关
     */
    private void initViewPager() {
        // Built once per setViewData call; an empty camera address posts NOCAMERA and returns
        // before isDingchuangPlaying is set, which keeps rotation off.
        List<Fragment> fragmentList = new ArrayList<>();
        if (TextUtils.isEmpty(playCurrentCameraFlv)) {
            EventBus.getDefault().post(new FirstEvent(NOCAMERA));
            return;
        }
        // If the model is missing, fragmentList stays empty and the get below is skipped.
        if (dingchuangDetailContentModel != null && !dingchuangDetailContentModel.getMonitorList().isEmpty()) {
            // One VideoFragment per address, in the same order as playUrlList.
            for (int i = 0; i < playUrlList.size(); i++) {
                fragmentList.add(VideoFragment.newInstance(playUrlList.get(i)));
            }
        }
        // Uses the child fragment manager so the camera pages belong to this fragment; getItem
        // returns the prebuilt instances instead of creating new ones.
        mBinding.viewPagerVideoView.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // An offscreen limit equal to the camera count keeps every camera page alive when
        // switching.
        mBinding.viewPagerVideoView.setOffscreenPageLimit(playUrlList.size());
        mBinding.viewPagerVideoView.setCurrentItem(currentCameraPosition);
        // The bounds check covers an empty page list, where the selected position has no page.
        if (currentCameraPosition < fragmentList.size()) {
            fragmentList.get(currentCameraPosition).setUserVisibleHint(true);
        }
        // From here on the landscape button and sensor rotation are allowed.
        isDingchuangPlaying = true;
    }

    /**
     * 检查农场摄像头播放流，没有时发送无摄像头事件
     */
    private void initIJKPlayer() {
        // Posts NOCAMERA when no camera address is set, or when the model is missing or has no
        // monitors; otherwise it does nothing.
        if (playCurrentCameraFlv == null || playCurrentCameraFlv.isEmpty()) {
            EventBus.getDefault().post(new FirstEvent(NOCAMERA));
            return;
        }
        if (dingchuangDetailContentModel == null || dingchuangDetailContentModel.getMonitorList().isEmpty()) {
            LLog.d("setOnInfoListener", "没有农场摄像头播放流");
            EventBus.getDefault().post(new FirstEvent(NOCAMERA));
        }
    }

    private void initRlayoutCamera() {

    }


    /**
     * 加载弹幕fragment
     */
    private void loadDanmuFragment(boolean isShow) {
        // The danmu fragment is added once with an asynchronous commit; later calls only switch
        // the container's visibility.
        if (danmuFragment == null) {
            danmuFragment = DanmuFragment2.newInstance();
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.rlayout_danmaku, danmuFragment).commit();
        }
        if (isShow) {
            mBinding.rlayoutDanmaku.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlayoutDanmaku.setVisibility(View.GONE);
        }
    }


    /**
     * 显示点赞动画
     */
    public void showDianzan() {
        // The heart starts from the like button's current position.
        mBinding.heartAi.originx = mBinding.iviewDianZan.getX();
        mBinding.heartAi.originy = mBinding.iviewDianZan.getY();
        mBinding.heartAi.addHeart();
        if (isFirstClick) {
            isFirstClick = false;
            // The first like sends the window key through ScreenUtils; later likes only animate.
            if (dingchuangDetailContentModel != null) {
                ScreenUtils.dianZanDingChunag(String.valueOf(dingchuangDetailContentModel.getKeyID()));
            }
        }
    }

    private void reStartCamere() {
    }

    private void stopPlayCamre() {
    }

    @Subscribe
    public void JoinRoomCallback(FirstEvent firstEvent) {

    }

    @Subscribe
    public void memberChange(FirstEvent message) {
    }

    @Override
    public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
        // Replaces the avatar list and shows its size as the follower count.
        audienceAdapter.notifyDataChange(chatUserDataModel.getContent());
        mBinding.txtViewnum.setText("关注人数: " + chatUserDataModel.getContent().size());
    }

    @Override
    public void getUserDataFail(String errorMessage) {
        LLog.d("getUserDataFail", errorMessage);
    }

    /**
     * Camera addresses in monitor order; filled by setViewData.
     */
    private List<String> playUrlList = new ArrayList<>();
    /**
     * Anchor stream player, shared by initPlay, startPlayRtmp, stopPlayRtmp and the lifecycle
     * methods.
     */
    private TXLivePlayer mLivePlayer = null;
    /**
     * Whether the anchor player is unmuted; toggled by the voice button.
     */
    private boolean isOpenVoice = true;
    /**
     * Created and enabled in setViewData, disabled in onDestroy.
     */
    private MyOrientoinListener myOrientoinListener;
    /**
     * While true the sensor listener only records a baseline angle; it starts true and is reset on
     * every configuration change.
     */
    private boolean isLocked = true;
    /**
     * Half-screen camera size computed by fullscreenAnchor.
     */
    private int fixedWith_camera;
    private int fixedheight_camera;
    /**
     * Whether danmu is visible; toggled by the danmu button.
     */
    private boolean isShowDanmu = true;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resizes views for the orientation the activity has switched to, and resets the rotation
        // lock.
        int type = newConfig.orientation;
        LLog.d("onConfigurationChanged", "type:" + type);
        // ORIENTATION_UNDEFINED, whose value is 0, takes the landscape path too.
        if (type == Configuration.ORIENTATION_LANDSCAPE || type == 0) {
            // Relocking and clearing the baseline make the sensor listener capture a new angle, so
            // a rotation started by a button is not undone at once by a sensor still reading the
            // old angle.
            isLocked = true;
            firtOrientation = 0;
            //设置为横屏
            isPortrait = false;
            // Landscape always returns to the camera as the large picture, so the anchor box
            // scales from 4 back to 1 and sits in front.
            isfullCamera = true;
            ScreenUtils.setFullscreen(getActivity(), true);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mBinding.vdhlayoutAnchor.bringToFront();
            animationUtil.scaleXY(mBinding.rlayoutAnchor, FULLSCREENCAMERA_TIME, 4.0F, 1.0F, 4.0F, 1.0F);
            ViewGroup.LayoutParams params = mBinding.rlayoutCamera.getLayoutParams();//获取当前控件的布局对象
            // In landscape the camera box takes the full screen width and height.
            params.width = ScreenUtils.getWidth(getContext());
            params.height = ScreenUtils.getHeight(getContext());
            mBinding.rlayoutCamera.setLayoutParams(params);//将设置好的布局参数应用到控件中
            // The chat toggle button is shown only in landscape.
            mBinding.iviewChat.setVisibility(View.VISIBLE);
            ((DingchuangVideoPlayActivity2) getActivity()).setLandscapeView();
        } else if (type == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait does not touch isfullCamera or the anchor scale; it only sets the camera
            // box back to full width at 4:3 and hides the chat button.
            isLocked = true;
            firtOrientation = 0;
            isPortrait = true;
            ScreenUtils.setFullscreen(getActivity(), false);
            ViewGroup.LayoutParams params = mBinding.rlayoutCamera.getLayoutParams();//获取当前控件的布局对象
            params.width = ScreenUtils.getWidth(getContext());
            params.height = ScreenUtils.getWidth(getContext()) * 3 / 4;
            mBinding.rlayoutCamera.setLayoutParams(params);//将设置好的布局参数应用到控件中
            //竖屏
            mBinding.iviewChat.setVisibility(View.GONE);
            ((DingchuangVideoPlayActivity2) getActivity()).setPortraitView();
        }
        LLog.d("onConfigurationChanged", "newConfig" + newConfig);
    }

    /**
     * Passes its argument straight to setRequestedOrientation; the name is kept, though the sensor
     * listener also passes other values.
     */
    public void topPortrait(int mSensor_ACTION_INFO_UPDATE) {
        ScreenUtils.hideSoftInput(getActivity());
        LLog.d(TAG, "设置竖屏");
        getActivity().setRequestedOrientation(mSensor_ACTION_INFO_UPDATE);
    }


    private void toLandscape(int mSensor_ACTION_INFO_UPDATE) {
        ScreenUtils.hideSoftInput(getActivity());
        // Dismisses the popup menu before rotating.
        if (mRecyclerViewPopMenu != null) {
            mRecyclerViewPopMenu.dismiss();
        }
        LLog.d(TAG, "设置横屏");
        getActivity().setRequestedOrientation(mSensor_ACTION_INFO_UPDATE);
    }

    /**
     * Sensor listener that reads the fragment's lock, baseline and play flags; its requests go
     * through topPortrait and toLandscape, and onConfigurationChanged follows.
     */
    public class MyOrientoinListener extends OrientationEventListener {

        public MyOrientoinListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            LLog.d(TAG, "orention" + orientation);
            if (isLocked) {
                // The first reading after a lock becomes the baseline; a reading of exactly 0
                // leaves it unset, so the next reading is used.
                if (firtOrientation == 0) {
                    firtOrientation = orientation;
                }
                LLog.d("onOrientationChangeddd", "上锁" + firtOrientation);
            }
            // The lock opens once the device turns more than 45 degrees from the baseline; with
            // baseline 10 a reading of 60 unlocks.
            if (Math.abs(firtOrientation - orientation) > 45) {
                LLog.d("onOrientationChangeddd", "解锁");
                isLocked = false;
            }
            // Stays 0 when reading the configuration throws, as getResources does when the
            // fragment is not attached.
            int type = 0;
            try {
                type = getResources().getConfiguration().orientation;
            } catch (Exception e) {
            }
            // Rotates only while alive, with the activity's screenshot layout gone, the pager
            // built and the lock open. Readings from 0 to 44 and above 315 ask for portrait, 226
            // to 314 ask for landscape and 46 to 134 ask for reverse landscape. Exactly 45, 135 to
            // 225 and 315, and the -1 reported for a flat device, change nothing.
            if (isalive && ((DingchuangVideoPlayActivity2) getContext()).rlayoutScreenshot.getVisibility() == View.GONE && isDingchuangPlaying && !isLocked) {
                //按设备旋转角度切换横竖屏
                if ((0 <= orientation && orientation < 45) || orientation > 315) {
                    //如果屏幕方向不是竖屏则变为竖屏
                    if (type != Configuration.ORIENTATION_PORTRAIT && orientation != 9) {
                        topPortrait(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    return;
                }

                // Landscape is requested only from portrait, so repeated readings in this range do
                // not request it again.
                if (orientation > 225 && orientation < 315) {
                    //横屏
                    if (type == Configuration.ORIENTATION_PORTRAIT) {
                        toLandscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    return;
                }

                if (orientation > 45 && orientation < 135) {
                    //逆向横屏
                    Log.d(TAG, "反向横屏");
                    if (type != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        toLandscape(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Hooks the host registers through onAttachCallbacks; the invite and share buttons call them
     * when set, and onClickDianZan takes a merchant id.
     */
    public interface Callbacks {
        void onClickDianZan(String merchantId);

        void onClickInvite();

        void onClickShare();
    }
}
