/*
 * Shows a shop window's live view as two players: a set of camera FLV streams in an IjkVideoView
 * that can be switched with arrows, and a small anchor stream in a Tencent TXLivePlayer that can
 * be swapped to fill the screen. setViewData has to run after onCreateView, because it takes the
 * detail model, picks the camera, starts both players, schedules the auto-hide of the overlay bars
 * and enables the orientation listener. FirstEvent messages on EventBus tie the parts together:
 * the camera player posts NOCAMERA, the anchor start, stop and like messages drive the anchor
 * player, and chat-room membership events start a member fetch whose IDs go to
 * ChatUserDataPresenter to fill the audience list. The host activity is cast to
 * DingchuangVideoPlayActivity2 throughout, so the fragment works only inside that activity.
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
import android.widget.Button;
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
import com.alrezo.utils.Constants;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ShareUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.vedio.testvedio.RTMPBaseFragment;
import com.alrezo.view.GestureLinearlayout;
import com.alrezo.view.IjkVideoView;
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

@Deprecated
public class TopContentFragment extends RTMPBaseFragment implements IdCollectDingchuangView, ITXLivePlayListener, GestureLinearlayout.GestureEventListener, ChatUserDataView {
    /**
     * Message strings carried by FirstEvent. NOCAMERA is posted by initIJKPlayer and read back by
     * getCameraStatus in this same class.
     */
    public final static String NOCAMERA = "NOCAMERA";
    public static final String ANCHOR_START_PLAY = "anchor_start_play";
    public static final String ANCHOR_STOP_PLAY = "anchor_stop_play";
    public static final String GONECHAT = "GONECHAT";
    public static final String DIANZAN_ACTION = "DIANZAN_ACTION";
    /**
     * Duration in milliseconds of the scale animations that swap the anchor and camera views.
     */
    public final int FULLSCREENCAMERA_TIME = 250;//全屏摄像头切换
    /**
     * Delay in milliseconds before refreshTime's queued message hides the top and bottom bars.
     */
    public final int TOP_BOTTOM_VIEW_TIME = 4000;//头部底部停留时间
    /**
     * Used both as the Handler message code and as the duration in milliseconds of the bar slide
     * animations.
     */
    public final int TOP_BOTTOM_VIEW_ACTION = 200;//头部底部显示
    public DingchuangDetailContentModel dingchuangDetailContentModel;
    public DanmuFragment2 danmuFragment;

    public String playAnchorUrl;
    /**
     * URL of the camera stream now playing. An empty value lets setViewData fall back to the first
     * camera URL.
     */
    public String playCurrentCameraFlv = "";
    public StringBuffer mLogMsg = new StringBuffer("");
    /**
     * Only ever set to 0 here, by a NOCAMERA event. The tip telling the user there is no camera
     * and no live stream needs both this field and isAnchorLiving to be 0.
     */
    public int isHadCamera = -1;//有没有摄像头 1有，0没有，-1默认
    /**
     * Set to 0 by setViewData when the detail's live status is not 1.
     */
    public int isAnchorLiving = -1;//主播有没有直播 1有，0没有，-1默认
    /**
     * Updated only in onConfigurationChanged. It decides whether back finishes the activity or
     * returns to portrait.
     */
    public boolean isPortrait = true;//是否竖屏
    private String TAG = "MyOrientoinListener";
    /**
     * Cleared in onDestroy, so the member-fetch thread and the orientation listener stop acting on
     * the views.
     */
    private boolean isalive = true;
    private Callbacks mCallbacks;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    /**
     * Whether the top and bottom bars are on screen now. The handler flips it on each
     * TOP_BOTTOM_VIEW_ACTION message.
     */
    private boolean isShow = true;
    private boolean isShowDanmu = true;
    private boolean isOpenVoice = true;
    /**
     * Limits the like request in showDianzan to the first heart shown by this instance.
     */
    private boolean isFirstClick = true;
    /**
     * True while the camera fills the main area and the anchor is the small overlay. The swap
     * methods flip it only when their animation ends.
     */
    private boolean isfullCamera = true;//摄像头全屏

    /**
     * Set when the camera player starts rendering and cleared on an unrecovered error. It gates
     * the landscape button and sensor rotation.
     */
    private boolean isDingchuangPlaying; //视频正在播放为true,否则为false

    /**
     * Size the camera shrinks to when the anchor goes full screen: half the screen width, at 4:3.
     */
    private int fixedWith_camera;
    private int fixedheight_camera;

    private AnimationUtil animationUtil;
    /**
     * Orientation lock. After each configuration change, sensor rotation is ignored until a
     * reading differs by more than 45 degrees from the first reading recorded in firtOrientation.
     */
    private boolean isLocked = true;
    private int firtOrientation = 0;

    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();

    private ChoiceMenuPopup choiceMenuPopup_live;

    /**
     * Tencent player state. mVideoPlay means a stream was started; mVideoPause means onStop paused
     * it. initPlay, onStop, onResume and onPlayEvent all read and write both.
     */
    private boolean mVideoPlay;
    private MyOrientoinListener myOrientoinListener;
    /**
     * Filled by checkPlayUrl from the URL scheme and extension before startPlay is called.
     */
    private int mPlayType;
    private boolean mVideoPause;
    private long mStartPlayTS = 0;
    private TXLivePlayer mLivePlayer = null;
    private boolean mHWDecode = false;       // 是否硬件解码
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;
    private TXLivePlayConfig mPlayConfig;
    private int cameraNum;
    /**
     * Index into playUrlList. The arrow handlers keep it within [0, size).
     */
    private int currentCameraPosition = 0;
    /**
     * Replaced by the model's FLV list in setViewData. It runs in parallel with the merchant
     * monitoring ID list.
     */
    private ArrayList<String> playUrlList = new ArrayList<>();//播放地址
    private IdCollectDingchuangPresenter idCollectDingchuangPresenter;
    private ChatUserDataPresenter chatUserDataPresenter;//根据聊天室成员ID获取聊天室成员信息
    private AudienceAdapter audienceAdapter;//获取到观众列表adapter
    /**
     * Comma-joined chat-room member IDs sent to ChatUserDataPresenter.
     */
    private String strUserIDs;
    Unbinder unbinder;
    @BindView(R.id.iview_back)
    ImageView iviewBack;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.txt_dingchuang_name)
    TextView txtDingchuangName;
    @BindView(R.id.iview_share)
    ImageView mIviewShare;
    @BindView(R.id.rcview_audience_avatar)
    RecyclerView rcviewAudienceAvatar;
    @BindView(R.id.txt_viewnum)
    TextView txtViewnum;
    @BindView(R.id.rlayout_top_content)
    RelativeLayout rlayoutTopContent;

    @BindView(R.id.anchor_view)
    TXCloudVideoView anchorView;

    @BindView(R.id.camera_view)
    IjkVideoView cameraView;//ijkVideo播放器
    @BindView(R.id.rlayout_camera)
    RelativeLayout rlayoutCamera;//摄像头布局
    @BindView(R.id.vdhlayout_camera)
    VDHLayout vdhlayoutCamera;
    @BindView(R.id.iview_to_landscape)
    ImageView iviewToLandscape;

    @BindView(R.id.rlayout_video_parent)
    RelativeLayout rlayoutVideoParent;
    @BindView(R.id.vdhlayout_anchor)
    VDHLayout vdhlayoutAnchor;

    @BindView(R.id.iview_dian_zan)
    ImageView iviewDianZan;
    @BindView(R.id.rlayout_bottom_content)
    RelativeLayout rlayoutBottomContent;
    @BindView(R.id.rlayout_parent)
    RelativeLayout rlayoutParent;

    @BindView(R.id.llayout_gesture)//手势布局
            GestureLinearlayout llayoutGesture;

    @BindView(R.id.rlayout_anchor)
    RelativeLayout rlayoutAnchor;//主播画面

    @BindView(R.id.iview_leftArrey)
    ImageView iviewLeftArrey;

    @BindView(R.id.iview_rightArrey)
    ImageView iviewRightArrey;

    @BindView(R.id.centerLayout)
    RelativeLayout centerLayout;//主播不在直播或者没有摄像头显示
    @BindView(R.id.iview_voice)
    ImageView iviewVoice;
    @BindView(R.id.iview_danmu)
    ImageView iviewDanmu;
    @BindView(R.id.iview_chat)
    ImageView iviewChat;
    @BindView(R.id.rlayout_danmaku)
    RelativeLayout rlayoutDanmaku;
    @BindView(R.id.heart_ai)
    PeriscopeLayout2 heartAi;
    @BindView(R.id.txt_dingchuang_num_tip)
    TextView txtDingchuangNumTip;
    @BindView(R.id.pb_loading_camera)
    ProgressBar pbLoadingCamera;
    @BindView(R.id.btn_invite_live)
    Button mBtnInviteLive;
    @BindView(R.id.txt_no_camera_no_living_tip)
    TextView txtNoCameraNoLivingTip;

    /**
     * In landscape the back arrow only requests portrait; the activity finishes only when back is
     * pressed in portrait.
     */
    @OnClick(R.id.iview_back)
    void titleBack() {
        if (isPortrait) {
            getActivity().finish();
        } else {
            topPortrait(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Positions follow the order of the entries added to choiceMenuBean in initView: home,
     * collect, report, invite, shop, production rules, contact. Collect, report, invite and
     * contact send logged-out users to login. Collect, report, invite, shop and rules need the
     * detail model to have loaded.
     */
    private AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            choiceMenuPopup_live.dismiss();
            switch (position) {
                case 0:
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                    break;
                case 1:
                    if (LoginUtil.isLogin) {
                        if (dingchuangDetailContentModel == null) {
                            ToastUtil.showToast("获取盯窗信息失败，请重新进入页面重试");
                            return;
                        }
                        // Collect request using the logged-in user's ID and the window's key and
                        // merchant IDs.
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
                        // The report screen gets the window's key ID and the whole detail model as
                        // a Serializable extra.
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
                case 3://邀友互动
                    if (LoginUtil.isLogin) {
                        if (dingchuangDetailContentModel == null) {
                            ToastUtil.showToast("获取盯窗信息失败，请重新进入页面重试");
                            return;
                        }
                        // Takes the activity's member ID string. The invite screen gets only the
                        // window's key, name, image and chat group ID.
                        strUserIDs = ((DingchuangVideoPlayActivity2) getActivity()).strMembersIDs;
                        InviteFriendsToWindowActivity.intentThere(getContext(), dingchuangDetailContentModel.getKeyID() + "", dingchuangDetailContentModel.getDingChuangName(), dingchuangDetailContentModel.getDingChuangImg(), false, dingchuangDetailContentModel.getChatGroupsID());
                    } else {
                        LoginActivity.intentThere(getContext());
                    }
                    break;
                case 4://进入店铺
                    if (dingchuangDetailContentModel != null) {
                        ShopDetailsActivity2.intentThere(getContext(), dingchuangDetailContentModel.getMerchantID());
                    } else {
                        ToastUtil.showToast("获取店铺信息失败，请重新进入页面重试");
                        return;
                    }
                    break;
                case 5://生产规范
                    if (dingchuangDetailContentModel != null) {
                        Intent intent = new Intent(getActivity(), PlatformRuleActivity.class);
                        intent.putExtra("title", "生产规范");
                        intent.putExtra("content", dingchuangDetailContentModel.getShangChanGuiFan());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("获取店铺信息失败，请重新进入页面重试");
                        return;
                    }
                    break;
                case 6:
                    // Asks the host activity's presenter for service info and shows the activity's
                    // loading dialog; the result is handled by the activity.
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

    @OnClick(R.id.iview_menu)
    void clickmenu() {
        // Clears the pending auto-hide so the bars stay on screen while the menu is open. The
        // popup is built once on first use and reused.
        handler.removeCallbacksAndMessages(null);
        if (choiceMenuPopup_live == null)
            choiceMenuPopup_live = new ChoiceMenuPopup(getContext(), onItemClickListener1, choiceMenuBean);
        choiceMenuPopup_live.showAsDropDown(titleRight, 0, 0);
        ScreenUtils.hideSoftInput(getActivity());
    }

    @OnClick(R.id.iview_dian_zan)
    void clickdianzan() {
        // Restarts the 4-second hide countdown and sends the like command through the callbacks.
        // The heart animation itself is drawn by showDianzan when a DIANZAN_ACTION event arrives.
        if (LoginUtil.isLogin) {
            refreshTime();
            if(mCallbacks != null){
                mCallbacks.onClickDianZan("cmd_action_dianzan");
            }
        } else {
            LoginActivity.intentThere(getContext());
        }
    }

    /**
     * Every use of mCallbacks is null-checked, so the fragment still works if this is never
     * called.
     */
    public void onAttachCallbacks(Callbacks callbacks){
        mCallbacks = callbacks;
    }

    /**
     * Opens the activity's input bar. It then sends TOP_BOTTOM_VIEW_ACTION at once, which toggles
     * the bars: it hides them if they are showing.
     */
    @OnClick(R.id.iview_chat)
    void clickchat() {
        ((DingchuangVideoPlayActivity2) getActivity()).inputMenuGroup.setVisibility(View.VISIBLE);
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);
    }


    /**
     * Every FirstEvent reaches all four subscriber methods, and each one filters by message. This
     * one hides the input bar on GONECHAT, and only in landscape.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goneChat(FirstEvent event) {
        if (!isPortrait)
            if (event.getMsg().equals(GONECHAT)) {
                ((DingchuangVideoPlayActivity2) getActivity()).inputMenuGroup.setVisibility(View.GONE);
            }
    }

    /**
     * Toggles the danmaku container and its icon. loadDanmuFragment adds the danmaku fragment on
     * first use either way.
     */
    @OnClick(R.id.iview_danmu)
    void clickdanmu() {
        refreshTime();
        if (isShowDanmu) {
            isShowDanmu = false;
            iviewDanmu.setImageResource(R.drawable.close_danmu);
            loadDanmuFragment(false);//隐藏弹幕

        } else {
            isShowDanmu = true;
            iviewDanmu.setImageResource(R.drawable.open_danmu);
            loadDanmuFragment(true);

        }
    }

    /**
     * Mutes or unmutes only the anchor's TXLivePlayer. The camera player is not touched here.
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
     * The framework recreates fragments through a public no-argument constructor.
     */
    public TopContentFragment() {

    }

    /**
     * Stores a preferred camera URL. It is not put in the arguments Bundle, so it applies only to
     * this instance and to setViewData's fallback check.
     */
    @SuppressLint("ValidFragment")
    public TopContentFragment(String playCurrentCameraFlv) {
        this.playCurrentCameraFlv = playCurrentCameraFlv;
    }

    /**
     * Works only after the camera player has reported render start. It requests the opposite
     * orientation, and onConfigurationChanged then rearranges the layout.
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
     * Tap from GestureLinearlayout. In landscape, when the input bar is open, the first tap only
     * closes it; otherwise the tap toggles the bars at once.
     */
    @Override
    public void clickEvent() {
        ScreenUtils.hideSoftInput(getActivity());
        if (!isPortrait && ((DingchuangVideoPlayActivity2) getActivity()).inputMenuGroup.getVisibility() == View.VISIBLE) {
            ((DingchuangVideoPlayActivity2) getActivity()).inputMenuGroup.setVisibility(View.GONE);
        } else {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(TOP_BOTTOM_VIEW_ACTION);
        }

    }

    /**
     * Hides the no-camera tip, loads the previous camera URL into the IJK player and briefly fades
     * in a 1-based label, so index 0 shows as number 1.
     */
    @OnClick(R.id.iview_leftArrey)
    void toLastCamera() {

        if (playUrlList == null || playUrlList.size() == 0) {
            return;
        }


        txtNoCameraNoLivingTip.setVisibility(View.GONE);
        currentCameraPosition--;
        // Java's % keeps the sign of the left operand, so the size is added back to wrap a step
        // back from 0 to the last camera. With 3 cameras pressing left from 0 plays index 2,
        // then 1, then 0, the reverse of the right arrow.
        currentCameraPosition = (currentCameraPosition % playUrlList.size() + playUrlList.size()) % playUrlList.size();
        LLog.d("currentCameraPosition", "_" + currentCameraPosition);
        playCurrentCameraFlv = playUrlList.get(currentCameraPosition);
        pbLoadingCamera.setVisibility(View.VISIBLE);
        cameraView.setVideoPath(playCurrentCameraFlv);
        cameraView.start();
        // The label fades in and out over 2000 ms through AnimationUtil.
        txtDingchuangNumTip.setText((currentCameraPosition + 1) + "号");
        animationUtil.alpha_0_1_0(txtDingchuangNumTip, 2000);

    }

    /**
     * Same as toLastCamera but one step forward. With 3 cameras, position 2 wraps to 0.
     */
    @OnClick(R.id.iview_rightArrey)
    public void toNextCamera() {
        if (playUrlList == null || playUrlList.size() == 0) {
            return;
        }
        txtNoCameraNoLivingTip.setVisibility(View.GONE);

        currentCameraPosition++;
        // The left arrow keeps the position non-negative, so stepping forward always plays the
        // next camera.
        currentCameraPosition = currentCameraPosition % playUrlList.size();
        LLog.d("currentCameraPosition", "_" + currentCameraPosition);
        playCurrentCameraFlv = playUrlList.get(currentCameraPosition);
        pbLoadingCamera.setVisibility(View.VISIBLE);
        cameraView.setVideoPath(playCurrentCameraFlv);
        cameraView.start();
        txtDingchuangNumTip.setText((currentCameraPosition + 1) + "号");
        animationUtil.alpha_0_1_0(txtDingchuangNumTip, 2000);

    }

    /**
     * A tap on the small anchor view swaps it to full screen only in portrait and while the
     * no-camera tip is hidden.
     */
    private void clickAnchorView() {
        vdhlayoutAnchor.setClickLisenter(new VDHLayout.ClickLisenter() {
            @Override
            public void click() {
                if (isPortrait && txtNoCameraNoLivingTip.getVisibility() != View.VISIBLE)
                    fullscreenAnchor();
            }
        });
    }

    /**
     * A tap on the small camera view swaps the camera back to full.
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
     * Runs only while the camera is full. It scales rlayoutAnchor from 1 to 4 in both axes, which
     * fills the area because initView sized it to a quarter of the screen. It then shrinks the
     * camera to half width at 4:3; on a 1080-pixel-wide screen that is 540 by 405, brought to the
     * front.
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
            ViewGroup.LayoutParams layoutParams = rlayoutCamera.getLayoutParams();
            fixedWith_camera = ScreenUtils.getWidth(getContext()) / 2;
            fixedheight_camera = fixedWith_camera * 3 / 4;
            layoutParams.width = fixedWith_camera;
            layoutParams.height = fixedheight_camera;
            rlayoutCamera.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reverse of fullscreenAnchor. It scales the anchor from 4 back to 1 and restores the camera
     * to full width at 4:3; 1080 wide gives 810 high.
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
            ViewGroup.LayoutParams layoutParams = rlayoutCamera.getLayoutParams();
            layoutParams.width = ScreenUtils.getWidth(getActivity());
            layoutParams.height = ScreenUtils.getWidth(getActivity()) * 3 / 4;
            rlayoutCamera.setLayoutParams(layoutParams);
            rlayoutCamera.setLayoutAnimation(animationUtil.getAnimationController4(FULLSCREENCAMERA_TIME));
        }
    }

    /**
     * Removes every queued message, which are all bar toggles, and queues a hide after 4000 ms.
     * Each user action therefore keeps the bars up for another 4 seconds.
     */
    private void refreshTime() {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, TOP_BOTTOM_VIEW_TIME);
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TOP_BOTTOM_VIEW_ACTION: {
                    if (isShow) {
                        isShow = false;
                        animationUtil.moveY(rlayoutTopContent, 0, -rlayoutTopContent.getHeight(), TOP_BOTTOM_VIEW_ACTION);
                        animationUtil.moveY(rlayoutBottomContent, 0, rlayoutBottomContent.getHeight() - 10, TOP_BOTTOM_VIEW_ACTION);
                        animationUtil.moveY(iviewDianZan, 0, rlayoutBottomContent.getHeight() - 10, TOP_BOTTOM_VIEW_ACTION);
                        animationUtil.moveX(iviewLeftArrey, 0, -rlayoutBottomContent.getWidth(), TOP_BOTTOM_VIEW_ACTION);
                        animationUtil.moveX(iviewRightArrey, 0, rlayoutBottomContent.getWidth(), TOP_BOTTOM_VIEW_ACTION);
                    } else {
                        isShow = true;
                        animationUtil.moveY(rlayoutTopContent, -rlayoutTopContent.getHeight(), 0, TOP_BOTTOM_VIEW_ACTION);

                        animationUtil.moveY(rlayoutBottomContent, rlayoutBottomContent.getHeight() - 10, 0, TOP_BOTTOM_VIEW_ACTION);
                        animationUtil.moveY(iviewDianZan, rlayoutBottomContent.getHeight() - 10, 0, TOP_BOTTOM_VIEW_ACTION);
                        animationUtil.moveX(iviewLeftArrey, -rlayoutBottomContent.getWidth(), 0, TOP_BOTTOM_VIEW_ACTION);
                        animationUtil.moveX(iviewRightArrey, rlayoutBottomContent.getWidth(), 0, TOP_BOTTOM_VIEW_ACTION);
                        refreshTime();
                    }
                }
                break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before anything touches them. EventBus registration happens here, and
        // the unregister is in onDestroy.
        View view = inflater.inflate(R.layout.fragment_top_content, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        animationUtil = new AnimationUtil();
        idCollectDingchuangPresenter = new IdCollectDingchuangPresenter(this);
        // On success the returned content is Base64-encoded into the share URL. The share title
        // gets the user's name in front when getIsAgency() is 1. The share button checks the model
        // for null before requesting, and this callback reads that model.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                String url = "https://share.example/t.html?s=" + Base64Util.encodeData(baseModel.getContent());
                ShareUtil.shareApp(LauncherActivity.userBean.content.getIsAgency() == 1 ? LauncherActivity.userBean.content.userName + "邀请你来看盯窗《 " + dingchuangDetailContentModel.getDingChuangName() + "》" : "邀请你来看盯窗《 " + dingchuangDetailContentModel.getDingChuangName() + "》", "快来看盯窗《 " + dingchuangDetailContentModel.getDingChuangName() + "》啦" + url, url, dingchuangDetailContentModel.getDingChuangImg());
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });
        // initView sizes the anchor view and creates the Tencent player, which setViewData and the
        // click listeners later rely on.
        initView();
        clickAnchorView();
        clickCameraView();
        return view;
    }

    /**
     * Must run after onCreateView; null data is ignored. When the window's merchant matches the
     * logged-in user's merchant, the invite button text changes.
     */
    public void setViewData(DingchuangDetailContentModel newData, int dingchuangCameraID) {
        if (newData == null) {
            return;
        }
        if (LoginUtil.isLogin) {
            if (newData.getMerchantID() == LauncherActivity.userBean.content.merchantID) {
                mBtnInviteLive.setText("立即\n开播");
            }
        }
        // Picks the camera whose monitoring ID matches dingchuangCameraID and plays the FLV URL at
        // the same index. For IDs [11, 12, 13] and camera 12, index 1 and the second URL are
        // chosen. The loop does not break, so with duplicate IDs the last match wins.
        if (newData.getMerchantMonitoringListID().size() > 0)
            if (newData.getMerchantMonitoringListID().contains(dingchuangCameraID)) {
                for (int i = 0; i < newData.getMerchantMonitoringListID().size(); i++) {
                    if (dingchuangCameraID == newData.getMerchantMonitoringListID().get(i)) {
                        currentCameraPosition = i;
                        playCurrentCameraFlv = newData.getMerchantFlvUrl().get(currentCameraPosition);
                    }
                }
            }
        // Falls back to the first camera when neither this call nor the constructor chose one.
        // That needs the FLV list to be non-empty, or get(0) throws.
        if (playCurrentCameraFlv == null || playCurrentCameraFlv.length() == 0)
            playCurrentCameraFlv = newData.getMerchantFlvUrl().get(0);

        // The model is stored only after camera selection. Menu, share and lifecycle code check it
        // for null until then.
        dingchuangDetailContentModel = newData;
        LLog.d("盯窗详情数据", newData + "");

        txtDingchuangName.setText(newData.getDingChuangName());
        //显示弹幕
        loadDanmuFragment(true);

        // The rtmp scheme makes checkPlayUrl pick the live RTMP play type for the anchor.
        playAnchorUrl = "rtmp://YOUR_BIZID.liveplay.myqcloud.com/live/" + newData.getMobileChannelID();//播放地址
        playUrlList = newData.getMerchantFlvUrl();//播放地址。
        cameraNum = newData.getMerchantFlvUrl().size();
        // With one camera the arrows are hidden. With an empty list they stay visible but return
        // at once.
        if (cameraNum == 1) {
            iviewRightArrey.setVisibility(View.GONE);
            iviewLeftArrey.setVisibility(View.GONE);
        }
        // Hides the anchor views 300 ms later if the detail is not live.
        initRlayoutCamera();

        // Live status 1 starts the anchor stream. Any other value marks the anchor as not live, so
        // a later NOCAMERA can show the empty-state tip.
        if (newData.getLiveStatus() == 1) {
            initPlay();
        } else {
            isAnchorLiving = 0;
        }
        initIJKPlayer();
        // First auto-hide of the bars, 4 seconds after the data loads.
        handler.sendEmptyMessageDelayed(TOP_BOTTOM_VIEW_ACTION, TOP_BOTTOM_VIEW_TIME);
        // The orientation listener starts only once data is loaded and is disabled in onDestroy.
        myOrientoinListener = new MyOrientoinListener(getContext());
        myOrientoinListener.enable();
    }

    /**
     * getUsersIds calls the presenter created here, so member fetches must complete after this
     * callback.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取聊天室成员信息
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
     * Detaches the QR presenter and unbinds ButterKnife, which nulls the bound views. Handler
     * messages and EventBus stay live until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        unbinder.unbind();


    }

    /**
     * reStartCamere reloads the current camera URL, since onPause stopped it. The Tencent player
     * is resumed only if onStop paused it during playback.
     */
    @Override
    public void onResume() {
        super.onResume();

        reStartCamere();
        if (mVideoPlay && mVideoPause) {
            if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV
                    || mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP
                    || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS
                    || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                if (mLivePlayer != null) {
                    mLivePlayer.resume();
                    // mVideoPause is flipped back to false, clearing the mark that onStop set.
                    mVideoPause = !mVideoPause;
                    LLog.d("mVideoPause", "_" + mVideoPause);
                }
            }
        }
        if (anchorView != null) {
            anchorView.onResume();
        }

        cameraView.start();
    }

    /**
     * Stops the camera stream. onResume reloads it through reStartCamere.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopPlayCamre();
    }

    /**
     * Pauses the Tencent player only while a stream is playing, and sets mVideoPause so onResume
     * resumes it.
     */
    @Override
    public void onStop() {
        super.onStop();

        // Pauses the player only while a stream is playing, and marks it as paused so onResume
        // resumes it.
        if (mPlayType == TXLivePlayer.PLAY_TYPE_LIVE_RTMP
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS
                || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
            if (mLivePlayer != null && mVideoPlay) {
                mLivePlayer.pause();
                mVideoPause = true;
                LLog.d("mVideoPause", "_" + mVideoPause);
            }
        }

        if (anchorView != null) {
            anchorView.onPause();
        }
    }

    /**
     * Leaves the Hyphenate chat room when a model was loaded, stops sensor callbacks, unregisters
     * from EventBus and clears isalive so a running member fetch skips its update.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        handler.removeCallbacksAndMessages(null);
        if (dingchuangDetailContentModel != null)
            //退出环信的聊天室
            EMClient.getInstance().chatroomManager().leaveChatRoom(dingchuangDetailContentModel.getChatRoomID());
        if (myOrientoinListener != null)
            myOrientoinListener.disable();
        EventBus.getDefault().unregister(this);
        isalive = false;
    }

    /**
     * Stops the camera only if it is playing now.
     */
    private void stopPlayCamre() {
        if (cameraView != null) {
            if (cameraView.isPlaying())
                cameraView.stopPlayback();
        }
    }

    /**
     * Restarts the camera only when a URL has been chosen; before setViewData it does nothing.
     */
    private void reStartCamere() {
        if (cameraView != null && playCurrentCameraFlv != null && !playCurrentCameraFlv.isEmpty()) {

            initIJKPlayer();
        }
    }

    /**
     * Has no threadMode, so it runs on the thread that posted the event. The tip appears only if
     * setViewData already saw a non-live status.
     */
    @Subscribe
    public void getCameraStatus(FirstEvent event) {
        if (event.getMsg().equals(NOCAMERA)) {

            isHadCamera = 0;

            LLog.d("getVideoStatus", event.getMsg() + "");
            if (isHadCamera == 0 && isAnchorLiving == 0) {
                LLog.d("getVideoStatus", "kkkk");
                txtNoCameraNoLivingTip.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * A start event hides the invite button and the tip and calls initPlay. initPlay toggles, so
     * it starts the stream only when mVideoPlay is false. A stop event clears the play flag, stops
     * the player, hides the anchor views and, unless the activity's isUp is set, gives the camera
     * the full area back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void anchor(FirstEvent event) {
        if (event.getMsg().equals(ANCHOR_START_PLAY)) {
            ToastUtil.showToast("直播开始");
            showInviteButton(false);
            txtNoCameraNoLivingTip.setVisibility(View.GONE);
            initPlay();

        } else if (event.getMsg().equals(ANCHOR_STOP_PLAY)) {
            ToastUtil.showToast("直播结束");
            showInviteButton(true);
            mVideoPlay = false;
            stopPlayRtmp();
            vdhlayoutAnchor.setVisibility(View.GONE);
            rlayoutAnchor.setVisibility(View.GONE);
            if (!((DingchuangVideoPlayActivity2) getActivity()).isUp) {
                fullscreenCamera();
            }


        } else if (event.getMsg().equals(DIANZAN_ACTION)) {
            showDianzan();
        }
    }

    /**
     * Any membership change refreshes the audience list from the server.
     */
    @Subscribe
    public void memberChange(FirstEvent event) {
        if (event.getMsg().equals("CHATROOM_MEMBERS_CHANGE")) {
            getChatRoomMembers();
        }
    }

    /**
     * A successful join triggers the first member fetch; a failed join does nothing.
     */
    @Subscribe
    public void JoinRoomCallback(FirstEvent event) {
        if (event.getmMsg().equals("CHATROOM_JOIN_SUCCESS")) {
            getChatRoomMembers();
        } else if (event.getmMsg().equals("CHATROOM_JOIN_FAIL")) {

        }
    }

    /**
     * Logs the time from startPlay to the first frame. On a network disconnect or end of stream it
     * stops the player and resets both flags, so the next initPlay starts fresh.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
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


    @Override
    public void idCollectDingcahungSuccess(BaseModel baseModel) {
        ToastUtil.showToast("收藏成功");
    }

    @Override
    public void idCollectDingcahungFail(String error) {
        ToastUtil.showToast(error);
    }

    /**
     * The anchor view is sized to a quarter of the usable screen in each axis. 1080 wide and 1856
     * tall after the status bar gives 270 by 464, so a scale of 4 fills the area.
     */
    private void initView() {
        llayoutGesture.setGestureEventListener(this);//设置手势监听

        int screenWidth = ScreenUtils.getWidth(getActivity());
        int screenHeight = ScreenUtils.getHeight(getActivity()) - ScreenUtils.getStatusBarHeight(getActivity());

        ViewGroup.LayoutParams layoutParams = rlayoutAnchor.getLayoutParams();

        layoutParams.width = screenWidth / 4;
        // The height works out to screenHeight / 4; the float math keeps the ratio from truncating
        // before it is multiplied.
        layoutParams.height = (int) (((float) screenHeight / (float) screenWidth) / 4 * screenWidth);
        rlayoutAnchor.setLayoutParams(layoutParams);

        mPlayConfig = new TXLivePlayConfig();
        mCurrentRenderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
        mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
        // mActivityType comes from RTMPBaseFragment. The value 2 makes checkPlayUrl take its live
        // branch.
        mActivityType = 2;//直播

        // The player is created once and reused by every later start and stop.
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(getActivity());
        }
        mVideoPlay = false;

        // Entries must stay in this order, because onItemClickListener1 switches on the position.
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
                if (mCallbacks != null)
                    mCallbacks.onClickInvite();
            }
        });
        // Share works only once the model is loaded. It builds a ShareModel, sends its string to
        // the QR presenter, and the success callback in onCreateView opens the share sheet.
        mIviewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dingchuangDetailContentModel != null) {
                    if (mCallbacks != null) mCallbacks.onClickShare();
                    ShareModel shareModel = new ShareModel(5, true);
                    shareModel.setMerchantID(dingchuangDetailContentModel.getMerchantID());
                    shareModel.setKeyID(dingchuangDetailContentModel.getKeyID());
                    mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                }
            }
        });
    }

    /**
     * Toggle. If nothing is playing, it starts the anchor URL and sets mVideoPlay only if the
     * start succeeded. If a VOD type is playing, it flips pause and resume. If a live type is
     * playing, it stops and clears mVideoPlay.
     */
    private void initPlay() {
        LLog.e("initPlay", "click playbtn" + " isplay:" + mVideoPlay + " ispause:" + mVideoPause + " playtype:" + mPlayType);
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
     * The listener is removed before stopping, so no more events reach onPlayEvent from the
     * stopped stream.
     */
    private void stopPlayRtmp() {
        enableQRCodeBtn(true);
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }

    /**
     * Shows the anchor views on the UI thread, then validates the URL and starts playback. It
     * returns true only when checkPlayUrl accepts the URL and startPlay returns 0.
     */
    private boolean startPlayRtmp(String playUrl) {
        boolean isStarted = false;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vdhlayoutAnchor.setVisibility(View.VISIBLE);
                rlayoutAnchor.setVisibility(View.VISIBLE);
            }
        });

        // Drops the 8 characters of the https scheme and puts the http scheme in front, keeping
        // the host and path unchanged.
        if (playUrl.startsWith("https://")) {
            //将https://开始的链接改成http://
            String uri = "http://" + playUrl.substring(8);
            playUrl = uri;
        }

        if (checkPlayUrl(playUrl)) {
            mLivePlayer.setPlayerView(anchorView);
            mLivePlayer.setPlayListener(this);
            mLivePlayer.enableHardwareDecode(mHWDecode);
            mLivePlayer.setRenderRotation(mCurrentRenderRotation);
            mLivePlayer.setRenderMode(mCurrentRenderMode);
            mLivePlayer.setConfig(mPlayConfig);

            // startPlay returns 0 on success. -2 gets its own toast, and any other nonzero value
            // takes the failure branch.
            int result = mLivePlayer.startPlay(playUrl, mPlayType);
            LLog.d("mLivePlayera", "_" + result);
            if (-2 == result) {
                Toast.makeText(MyApplication.applicationContext, "非腾讯云链接地址，若要放开限制，请联系腾讯云商务团队", Toast.LENGTH_SHORT).show();
            }

            if (result != 0) {
                LLog.d("mLivePlayera", "_" + result);
                ToastUtil.showToast("");
            } else {
                appendEventLog(0, "点击播放按钮！播放类型：" + mPlayType);
                enableQRCodeBtn(false);
                mStartPlayTS = System.currentTimeMillis();
                // After a successful start, the render mode switches from the adjust-resolution
                // mode set above to fill screen.
                mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                isStarted = true;
            }
            return isStarted;
        }


        return isStarted;
    }

    /**
     * Rejects empty URLs and schemes other than http, https and rtmp. In live mode, rtmp maps to
     * live RTMP, and http with .flv anywhere in the URL maps to live FLV; for example a rtmp URL
     * of the form scheme, host, /live/id gives PLAY_TYPE_LIVE_RTMP. In mode 3, .flv, .m3u8 and
     * .mp4 map to VOD types, with only the .mp4 check ignoring case.
     */
    private boolean checkPlayUrl(String playUrl) {
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://")
                && !playUrl.startsWith("https://")
                && !playUrl.startsWith("rtmp://"))) {
            Toast.makeText(MyApplication.applicationContext, "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }

        switch (mActivityType) {
            case 2://直播
                if (playUrl.startsWith("rtmp://")) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
                } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://"))
                        && playUrl.contains(".flv")) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
                } else {
                    Toast.makeText(MyApplication.applicationContext, "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
                    return false;
                }
                break;
            case 3://点播
                if ((playUrl.startsWith("http://") || playUrl.startsWith("https://"))) {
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
     * 获取聊天室中的成员用户id
     */
    public void getChatRoomMembers() {
        new Thread() {
            public void run() {
                try {
                    if (dingchuangDetailContentModel != null) {
                        EMChatRoom emChatRoom = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(dingchuangDetailContentModel.getChatRoomID(), true);
                        LLog.e("获取到的成员列表", emChatRoom.getMemberList() + "" + emChatRoom.getMemberCount());
                        if (isalive)
                            getUsersIds(emChatRoom.getMemberList());
                    }
                } catch (HyphenateException e) {
                    LLog.d("HyphenateException", e.getMessage().toString());
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void setNoCameraView(boolean ishow) {
        txtNoCameraNoLivingTip.setVisibility(ishow ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins the IDs with commas, so [a, b, c] becomes "a,b,c". An empty member list sends no
     * request.
     */
    private void getUsersIds(List<String> emChatRoom) {
        strUserIDs = "";
        for (String userID : emChatRoom) {
            if (strUserIDs.isEmpty()) {
                strUserIDs = userID;
            } else {
                strUserIDs = strUserIDs + "," + userID;

            }
        }
        LLog.e("成员ID", strUserIDs);
        if (!strUserIDs.isEmpty()) {
            chatUserDataPresenter.getUserData(strUserIDs);
        }
    }


    /**
     * Posts NOCAMERA when no URL is set, or when the model is missing or has no FLV URLs.
     * Otherwise it starts the URL and attaches the error and info listeners.
     */
    private void initIJKPlayer() {
        if (playCurrentCameraFlv != null && !playCurrentCameraFlv.isEmpty()) {
            if (dingchuangDetailContentModel != null && dingchuangDetailContentModel.getMerchantFlvUrl().size() > 0) {
                pbLoadingCamera.setVisibility(View.VISIBLE);
                cameraView.setVideoPath(playCurrentCameraFlv);
                cameraView.start();
                cameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err) {
                        LLog.d("setOnErrorListener", "framework_err:" + framework_err + "\n" + "impl_err:" + impl_err);
                        if (pbLoadingCamera != null)
                            pbLoadingCamera.setVisibility(View.GONE);
                        // Acts only while the view is attached to a window. Error code 200 is
                        // ignored and -10000 restarts the same URL. Any other code clears the
                        // playing flags and posts NOCAMERA, which stops sensor rotation and may
                        // show the tip.
                        if (cameraView != null && cameraView.getWindowToken() != null)
                            if (framework_err != 200) {
                                if (framework_err == -10000) {
                                    cameraView.setVideoPath(playCurrentCameraFlv);
                                    cameraView.start();
                                    pbLoadingCamera.setVisibility(View.VISIBLE);
                                } else {
                                    isDingchuangPlaying = false;
                                    Constants.isOpenWindowVideo = false;
                                    ToastUtil.showToastDebug("获取摄像头失败");
                                    EventBus.getDefault().post(new FirstEvent(NOCAMERA));
                                    LLog.d("setOnInfoListener", "获取摄像头失败");
                                }

                            }
                        // Returning true marks the error as handled by this listener.
                        return true;
                    }
                });
                cameraView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                        LLog.d("setOnInfoListener", " " + what);

                        if (pbLoadingCamera != null) {
                            switch (what) {
                                // Render start is the only event that marks the camera as playing,
                                // which enables the landscape button and sensor rotation.
                                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                    isDingchuangPlaying = true;
                                    Constants.isOpenWindowVideo = true;
                                    LLog.d("setOnInfoListener", "RENDERING_START");
                                    break;
                                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                                    pbLoadingCamera.setVisibility(View.VISIBLE);
                                    LLog.d("setOnInfoListener", "STATUS_LOADING");
                                    //开始缓冲-加载中
                                    break;
                                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                                    pbLoadingCamera.setVisibility(View.GONE);
                                    //结束缓冲-加载完成
                                    LLog.d("setOnInfoListener", "STATUS_END");
                                    break;

                                default:
                                    break;
                            }
                            pbLoadingCamera.setVisibility(View.GONE);
                        }

                        return false;

                    }
                });

            } else {
                pbLoadingCamera.setVisibility(View.GONE);
                LLog.d("setOnInfoListener", "没有农场摄像头播放流");
                EventBus.getDefault().post(new FirstEvent(NOCAMERA));

            }
        } else
            EventBus.getDefault().post(new FirstEvent(NOCAMERA));

    }

    /**
     * Runs after 300 ms and rechecks the model's live status at that time, not at the time of the
     * call.
     */
    private void initRlayoutCamera() {

        cameraView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dingchuangDetailContentModel != null && dingchuangDetailContentModel.getLiveStatus() != 1) {
                    vdhlayoutAnchor.setVisibility(View.GONE);
                    rlayoutAnchor.setVisibility(View.GONE);
                }
            }
        }, 300);
    }

    /**
     * The danmaku fragment is added once to the activity's fragment manager in rlayout_danmaku.
     * Later calls only change the container's visibility.
     */
    private void loadDanmuFragment(boolean ishow) {
        if (danmuFragment == null) {
            danmuFragment = DanmuFragment2.newInstance();
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.rlayout_danmaku, danmuFragment).commit();
        }
        if (ishow) {
            rlayoutDanmaku.setVisibility(View.VISIBLE);
        } else {
            rlayoutDanmaku.setVisibility(View.GONE);
        }


    }

    /**
     * Each call starts a heart at the like button's position. Only the first call per instance
     * sends the like request for the window's key ID.
     */
    public void showDianzan() {
        heartAi.originx = iviewDianZan.getX();
        heartAi.originy = iviewDianZan.getY();
        heartAi.addHeart();
        if (isFirstClick) {
            isFirstClick = false;
            if (dingchuangDetailContentModel != null)
                //盯窗点赞接口
                ScreenUtils.dianZanDingChunag(String.valueOf(dingchuangDetailContentModel.getKeyID()));
        }
    }

    /**
     * The audience count shown is the number of user records returned for the member IDs.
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
     * Each sensor reading first handles the lock: the first nonzero reading is recorded, and a
     * later reading more than 45 degrees away unlocks. For example, a first reading of 10 followed
     * by 60 unlocks. A reading of 0 leaves it unrecorded, so the next reading is used.
     */
    @RequiresApi(api = 3)
    public class MyOrientoinListener extends OrientationEventListener {

        public MyOrientoinListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int rotation) {
            LLog.d(TAG, "orention" + rotation);
            if (isLocked) {
                if (firtOrientation == 0)
                    firtOrientation = rotation;
                LLog.d("onOrientationChangeddd", "上锁" + firtOrientation);
            }
            if (Math.abs(firtOrientation - rotation) > 45) {
                LLog.d("onOrientationChangeddd", "解锁");
                isLocked = false;
            }

            int orientation = 0;
            try {
                orientation = getResources().getConfiguration().orientation;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rotation acts only while the fragment is alive, the activity's screenshot layout is
            // hidden, the camera is rendering and the lock is off.
            if (isalive && ((DingchuangVideoPlayActivity2) getContext()).rlayoutScreenshot.getVisibility() == View.GONE)
                if (isDingchuangPlaying && !isLocked) {
                    // Under 45 or over 315 degrees maps to portrait, 225 to 315 to landscape, and
                    // 45 to 135 to reverse landscape. Exact boundary values, the range 135 to 225
                    // and negative readings change nothing.
                    if (rotation >= 0 && rotation < 45 || rotation > 315) {
                        //竖屏
                        if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && rotation != 9) {
                            topPortrait(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    } else if (rotation > 225 && rotation < 315) {
                        //横屏
                        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            toLandscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    } else if (rotation > 45 && rotation < 135) {
                        Log.d(TAG, "反向横屏");
                        if (orientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                            toLandscape(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        }
                    }
                }
        }
    }

    /**
     * Handles both orientations the same way: it re-locks the sensor and clears the first reading
     * so the new orientation settles before the sensor can act again. ORIENTATION_UNDEFINED has no
     * break and runs the landscape branch.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        LLog.d("onConfigurationChanged", "type:" + orientation);
        switch (orientation) {
            case Configuration.ORIENTATION_UNDEFINED:

            case Configuration.ORIENTATION_LANDSCAPE: {
                isLocked = true;
                firtOrientation = 0;
                isPortrait = false;
                // In landscape the camera fills the whole screen and the anchor is scaled back to
                // 1 and brought to the front, so the camera counts as full.
                isfullCamera = true;
                ScreenUtils.setFullscreen(getActivity(), true);//全屏
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                vdhlayoutAnchor.bringToFront();
                animationUtil.scaleXY(rlayoutAnchor, FULLSCREENCAMERA_TIME, 4, 1, 4, 1);
                ViewGroup.LayoutParams layoutParams = rlayoutCamera.getLayoutParams();
                layoutParams.width = ScreenUtils.getWidth(getContext());
                layoutParams.height = ScreenUtils.getHeight(getContext());
                rlayoutCamera.setLayoutParams(layoutParams);
                iviewChat.setVisibility(View.VISIBLE);
                ((DingchuangVideoPlayActivity2) getActivity()).setLandscapeView();
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT: {
                isLocked = true;
                firtOrientation = 0;
                isPortrait = true;
                ScreenUtils.setFullscreen(getActivity(), false);
                ViewGroup.LayoutParams layoutParams = rlayoutCamera.getLayoutParams();
                layoutParams.width = ScreenUtils.getWidth(getContext());
                // Portrait restores the 4:3 camera at full width, and hides the chat button that
                // landscape showed.
                layoutParams.height = ScreenUtils.getWidth(getContext()) * 3 / 4;
                rlayoutCamera.setLayoutParams(layoutParams);
                iviewChat.setVisibility(View.GONE);
                ((DingchuangVideoPlayActivity2) getActivity()).setPortraitView();
                break;
            }
        }
        LLog.d("onConfigurationChanged", "newConfig" + newConfig);
    }


    /**
     * Hides the keyboard, resets the activity's input group and requests the orientation. The
     * layout changes later, in onConfigurationChanged.
     */
    public void topPortrait(int SCREEN_ORIENTATION_PORTRAIT) {
        ScreenUtils.hideSoftInput(getActivity());
        ((DingchuangVideoPlayActivity2) getActivity()).inputMenuGroup.reagin();

        LLog.d(TAG, "设置竖屏");
        getActivity().setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);//竖屏

    }

    /**
     * Dismisses the menu popup before rotating, since it is anchored to a view that moves.
     */
    private void toLandscape(int SCREEN_ORIENTATION_LANDSCAPE) {
        ScreenUtils.hideSoftInput(getActivity());
        if (choiceMenuPopup_live != null)
            choiceMenuPopup_live.dismiss();
        LLog.d(TAG, "设置横屏");
        getActivity().setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);//横屏

    }

    /**
     * Null-checked because ButterKnife's unbind nulls the bound button, and the anchor events can
     * still arrive after the view is destroyed.
     */
    public void showInviteButton(boolean isShow) {
        if (mBtnInviteLive != null) mBtnInviteLive.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Hooks to the host for like, invite and share. The like hook receives the command string
     * "cmd_action_dianzan".
     */
    public interface Callbacks {
        void onClickDianZan(String ss);
        void onClickInvite();
        void onClickShare();
    }
}
