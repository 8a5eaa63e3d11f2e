/*
 * Plays a live broadcast or a camera stream in a top area and shows a tabbed pager below it. The
 * pager holds a chat-room chat, a ding page, a group page, a goods list and, for logged-in users,
 * a private chat with the seller. The detail model either comes inside the intent (keyID 0) or is
 * fetched by a presenter, and getDingChuangDetialSuccess then builds the pager and configures the
 * top fragment. Tab clicks, extend/shrink and the landscape/portrait switches resize the top area
 * and slide the bottom content, using isUp to track which state is current. EventBus events and
 * chat-client callbacks are relayed between this activity and its fragments, and leaving the
 * screen can hand the stream to a floating-window service.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.adapter.FragmentPager.CommodityFragmentAdapter;
import com.alrezo.tornado.contract.GetDingChuangDetialView;
import com.alrezo.tornado.contract.ImcodeView;
import com.alrezo.tornado.contract.InviteLiveView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.bean.ChatRoomUserModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.imcode.IMCodeModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.GetDingChuangDetialpresenter;
import com.alrezo.tornado.presenter.ImcodePresenter;
import com.alrezo.tornado.presenter.InviteLivePresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.service.VideoWindowManagerService;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.commomview.ScreenshotFragment;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.fragment.DingFragment;
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.fragment.GoodsListFragment;
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.fragment.GroupFragment;
import com.alrezo.tornado.ui.main.dingchuang.top_content.TopContentFragment;
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving.AnchorLivingActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.utils.AnimationUtil;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.manager.floatwindow.FloatWindowManager;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.MyViewPager;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;

import easeui.ui.ChatFragment;
import easeui.ui.EaseChatFragment;
import easeui.utils.ErrorCodeTip;
import easeui.widget.EaseChatInputMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the detail, visitor IM code, service-info and invite results from four presenters, plus
 * incoming chat messages through the chat fragment's listener.
 */
public class DingchuangVideoPlayActivity2  extends BaseActivity implements GetDingChuangDetialView, ImcodeView, ServiceInfosView, InviteLiveView, EaseChatFragment.MessageLisenter{

    /**
     * Static, so it is shared by every instance: onCreate sets it to true when the user is not
     * logged in, and onDestroy resets it to false.
     */
    public static boolean isVisitor = false;
    /**
     * The handler's message codes. SHRINK_ACTION resizes the top area after the slide-back
     * animation, and APPLYFLOATWINDOWPERMISSION_ACTION asks for overlay permission one second
     * after a keyID launch.
     */
    public final int SHRINK_ACTION = 100;
    public final int APPLYFLOATWINDOWPERMISSION_ACTION = 200;
    public static final String ISLIVING_GROUP = "ISLIVING_GROUP";
    public static final String ISLIVING_SINGLE = "ISLIVING_SINGLE";
    public static final String CHATGROUPS_ID = "CHATGROUPS_ID";
    public static final String KEYID = "keyID";
    public static final String START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN = "START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN";
    public static final String POSTION = "POSTION";
    /**
     * True while the top area is at its shrunken 4:3 size. extend() sets it to false and shrink()
     * sets it back to true, and the tab clicks branch on it.
     */
    public boolean isUp = true;
    private String currentCameraFlv = "";
    private ImcodePresenter imcodePresenter;
    public ServiceInfosPresneter serviceInfosPresneter;
    /**
     * Message code for chat-client failures. arg1 carries the error code that came with the
     * HyphenateException.
     */
    private static final int IM_ERROR = 400;
    /**
     * Parallel lists whose indexes are the pager positions: 0 chat room, 1 ding, 2 group, 3 goods
     * list, and 4 seller chat when logged in. The titles are all empty strings.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mViewList = new ArrayList<>();
    /**
     * Comma-separated member IDs that getMembers builds on a background thread, with the group
     * owner placed first.
     */
    public String strMembersIDs = "";

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHRINK_ACTION: {
                    shrink_topcontent();
                }
                break;
                case APPLYFLOATWINDOWPERMISSION_ACTION: {
                    applyFloatWindowPermission();
                }
                break;
                case IM_ERROR: {
                    // For error code 602 the join request is retried on a worker thread. A new
                    // failure posts IM_ERROR again with its own code, so the same branch handles
                    // that code too.
                    if (msg.arg1 == 602) {
                        if (dingchuangDetailModel != null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        EMClient.getInstance().groupManager().applyJoinToGroup(dingchuangDetailModel.getContent().getChatGroupsID(), "求加入");
                                    } catch (HyphenateException e) {
                                        e.printStackTrace();
                                        if (handler != null) {
                                            Message message = new Message();
                                            message.what = IM_ERROR;
                                            message.arg1 = e.getErrorCode();
                                            handler.sendMessage(message);
                                        }
                                    }
                                }
                            }).start();
                        }
                    } else {
                        // Every other chat error code is turned into a toast message by
                        // ErrorCodeTip.
                        ToastUtil.showToast(ErrorCodeTip.ErrorInfo(msg.arg1));
                    }
                }
                break;
            }
        }
    };
    private GetDingChuangDetialpresenter getDingChuangDetialpresenter;
    public MyLoadingDialog myLoadingDialog;
    private static final String DING_CHUANG_DETAIL_MODEL = "ding_chuang_detail_model";
    /**
     * Null until the detail arrives from the intent or the presenter. Click handlers and event
     * handlers check it before use.
     */
    public DingchuangDetailModel dingchuangDetailModel;
    private AnimationUtil animationUtil;
    /**
     * Duration in ms of the bottom-content slide. shrink() also uses it as the delay for
     * SHRINK_ACTION, so the top area resizes only after the slide back has finished.
     */
    public static final int animation_time = 250;
    @BindView(R.id.rlayout_top_content)
    public RelativeLayout rlayoutTopContent;
    @BindView(R.id.llayout_bottom_content)
    public LinearLayout llayoutBottomContent;
    @BindView(R.id.rlayout_parent)
    RelativeLayout rlayoutParent;
    @BindView(R.id.iview_down_up)
    ImageView iviewDownUp;
    public TopContentFragment topContentFragment;
    @BindView(R.id.rlayout_viewpager)
    RelativeLayout rlayoutViewpager;
    @BindView(R.id.input_menu_single)
    public EaseChatInputMenu inputMenuSingle;
    @BindView(R.id.input_menu_group)
    public EaseChatInputMenu inputMenuGroup;
    @BindView(R.id.rlayout_input)
    RelativeLayout rlayoutInput;
    @BindView(R.id.txt_chat1)
    TextView txtChat;
    @BindView(R.id.txt_ding1)
    TextView txtDing;
    @BindView(R.id.txt_group)
    TextView txtGroup;
    @BindView(R.id.txt_goods_list)
    TextView txtGoodsList;
    @BindView(R.id.rlayout_screenshot)
    public RelativeLayout rlayoutScreenshot;
    private ScreenshotFragment screenshotFragment;
    public static int merchantID;
    /**
     * Static and therefore shared across instances. 0 means the detail model came serialized in
     * the intent; any other value is the ID used to fetch the detail, and it also gates
     * clickinvitelive.
     */
    public static int keyID;
    public final static String MERCHANTMONITORINGLISTID = "MERCHANTMONITORINGLISTID";
    /**
     * Extra passed on to the top fragment and to the floating-window service. It is 0 when the
     * launch did not supply it.
     */
    private int merchantMonitoringListID;
    private Context context;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.llayout_chat)
    LinearLayout llayoutChat;
    @BindView(R.id.llayout_mid_type)
    RelativeLayout llayoutMidType;
    @BindView(R.id.rlayout_content_un_etxt)
    RelativeLayout rlayoutContentUnEtxt;
    private InviteLivePresenter inviteLivePresenter;
    private FloatWindowManager floatWindowManager;
    private boolean mIsToLive; //是否跳转到主播直播
    private CommodityFragmentAdapter commodityFragmentAdapter;
    /**
     * Set by the share callback and cleared in onResume. While it is true, onPause does not open
     * the floating window.
     */
    private boolean isShareFrameOpen;
    /**
     * True when the logged-in user's merchant ID equals the detail's merchant ID. The invite
     * button then opens the anchor's live screen instead of sending an invite.
     */
    private boolean isOwnDC;


    private ChoiceMenuWordPopup pup;
    /**
     * Filled in onCreate with two labels. Index 0 selects the chat room and index 1 the seller
     * chat, the same indexes that chatTypePosition stores.
     */
    private List<String> chatTypeList = new ArrayList<>();

    @OnClick({R.id.txt_chat1})
    void clickchat(){
        ScreenUtils.hideSoftInput(this);
        if(!LoginUtil.isLogin_Huanxin){
            ToastUtil.showToast("登录聊天系统失败，聊天功能暂时无法使用！");
            return;
        }

        if(!isUp){
            topContentFragment.fullscreenCamera();
            if(chatTypePosition == 0){
                viewpager.setCurrentItem(0);
                setViewStatus();
                txtChat.setTextColor(getResources().getColor(R.color.btn_green));
                rlayoutInput.setVisibility(View.VISIBLE);
                inputMenuGroup.setVisibility(View.VISIBLE);
                inputMenuSingle.setVisibility(View.GONE);
            }else if(chatTypePosition == 1){
                // The seller chat is always the last page. With five pages, mViewList.size() - 1
                // is 4.
                viewpager.setCurrentItem(mViewList.size() - 1);
                setViewStatus();
                txtChat.setTextColor(getResources().getColor(R.color.btn_green));
                rlayoutInput.setVisibility(View.VISIBLE);
                inputMenuGroup.setVisibility(View.GONE);
                inputMenuSingle.setVisibility(View.VISIBLE);
            }

            // Re-applies the bottom-content size after the input bar's visibility has changed.
            initBottomView();
        }else{
            if(viewpager.getCurrentItem() == 0 || viewpager.getCurrentItem() == 4){
                // The popup is built once, on first use, with the width of the chat tab so it
                // lines up beneath it.
                if(pup == null){
                    pup = new ChoiceMenuWordPopup(this, onItemClickListener1, chatTypeList, llayoutChat.getWidth());
                }
                pup.showAsDropDown(llayoutChat, 0, 0);
            }else{
                if(chatTypePosition == 0){
                    viewpager.setCurrentItem(0);
                    setViewStatus();
                    txtChat.setTextColor(getResources().getColor(R.color.btn_green));
                    rlayoutInput.setVisibility(View.VISIBLE);
                    inputMenuGroup.setVisibility(View.VISIBLE);
                    inputMenuSingle.setVisibility(View.GONE);
                }else if(chatTypePosition == 1){
                    viewpager.setCurrentItem(mViewList.size() - 1);
                    setViewStatus();
                    txtChat.setTextColor(getResources().getColor(R.color.btn_green));
                    rlayoutInput.setVisibility(View.VISIBLE);
                    inputMenuGroup.setVisibility(View.GONE);
                    inputMenuSingle.setVisibility(View.VISIBLE);
                }

                initBottomView();
            }
        }
    }
    private int chatTypePosition = 0;

    /**
     * Position 0 switches to the chat-room page and shows the group input menu. Position 1 opens
     * the seller chat only for logged-in users; otherwise it starts LoginActivity.
     * chatTypePosition is recorded and the popup dismissed in both cases, but the pages change
     * only once the detail is loaded.
     */
    AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            LLog.d("onItemClick", "您点击了：：：：" + position);
            if(dingchuangDetailModel != null){
                if(position == 0){
                    viewpager.setCurrentItem(0);
                    txtChat.setText(chatTypeList.get(position));
                    txtChat.setTextColor(getResources().getColor(R.color.btn_green));
                    rlayoutInput.setVisibility(View.VISIBLE);
                    inputMenuGroup.setVisibility(View.VISIBLE);
                    inputMenuSingle.setVisibility(View.GONE);
                }else if(position == 1){
                    if(LoginUtil.isLogin){
                        // Goes to the last page, which is the seller chat at index 4 when logged
                        // in.
                        viewpager.setCurrentItem(mTitleList.size() - 1);
                        txtChat.setText(chatTypeList.get(position));
                        txtChat.setTextColor(getResources().getColor(R.color.btn_green));
                        rlayoutInput.setVisibility(View.VISIBLE);
                        inputMenuGroup.setVisibility(View.GONE);
                        inputMenuSingle.setVisibility(View.VISIBLE);
                    }else{
                        LoginActivity.intentThere(DingchuangVideoPlayActivity2.this);
                    }
                }
            }
            chatTypePosition = position;

            pup.dismiss();

        }
    };



    @OnClick({R.id.txt_ding1})
    void clickding(){
        ScreenUtils.hideSoftInput(this);
        if(!isUp){
            topContentFragment.fullscreenCamera();
        }
        viewpager.setCurrentItem(1);
        setViewStatus();
        txtDing.setTextColor(getResources().getColor(R.color.btn_green));
        rlayoutInput.setVisibility(View.GONE);
        initBottomView();
    }

    @OnClick({R.id.txt_group})
    void clickgroup(){
        ScreenUtils.hideSoftInput(this);
        if(!isUp){
            topContentFragment.fullscreenCamera();
        }
        viewpager.setCurrentItem(2);
        setViewStatus();
        txtGroup.setTextColor(getResources().getColor(R.color.btn_green));
        rlayoutInput.setVisibility(View.GONE);
        initBottomView();
    }

    @OnClick({R.id.txt_goods_list})
    void clickgoodslist(){
        ScreenUtils.hideSoftInput(this);
        if(!isUp){
            topContentFragment.fullscreenCamera();
        }
        initBottomView();
        viewpager.setCurrentItem(3);
        setViewStatus();
        txtGoodsList.setTextColor(getResources().getColor(R.color.btn_green));
        rlayoutInput.setVisibility(View.GONE);
        initBottomView();
    }

    /**
     * Sets all four tab labels back to black. Each caller then colors only the selected tab green.
     */
    private void setViewStatus(){
        txtChat.setTextColor(getResources().getColor(R.color.black));
        txtDing.setTextColor(getResources().getColor(R.color.black));
        txtGroup.setTextColor(getResources().getColor(R.color.black));
        txtGoodsList.setTextColor(getResources().getColor(R.color.black));
    }

    @OnClick({R.id.iview_down_up})
    void clickdownup(){

        ScreenUtils.hideSoftInput(this);
        if(dingchuangDetailModel != null){
            if(dingchuangDetailModel.getContent().getLiveStatus() != 1){
                ToastUtil.showToast("主播未开播，无法下拉");
                return;
            }
                if(isUp){
                    topContentFragment.fullscreenAnchor();
                }else{
                    topContentFragment.fullscreenCamera();
                }
        }
    }


    /**
     * Called from the top fragment's invite callback. It needs a loaded detail and a non-zero
     * keyID. The owner goes to AnchorLivingActivity, and mIsToLive stops onPause from opening the
     * floating window for the screen being finished. Other users send an invite with the
     * merchant's user ID, key ID and name.
     */
    void clickinvitelive(){
        if(dingchuangDetailModel != null && keyID != 0){
            if(LoginUtil.isLogin){
                if(isOwnDC){
                    mIsToLive = true;
                    startActivity(AnchorLivingActivity.Companion.newIntent(DingchuangVideoPlayActivity2.this,
                            dingchuangDetailModel.getContent().getKeyID()));
                    finish();
                }else{
                    inviteLivePresenter.inviteLive(dingchuangDetailModel.getContent().getMerchantInfo().getUserID(), dingchuangDetailModel.getContent().getKeyID(), dingchuangDetailModel.getContent().getDingChuangName());
                }
            }else{
                LoginActivity.intentThere(DingchuangVideoPlayActivity2.this);
            }
        }
    }

    public static void intentThere(Context context, int keyID){
        Intent intent = new Intent(context, DingchuangVideoPlayActivity2.class);
        intent.putExtra(KEYID, keyID);
        // FLAG_ACTIVITY_NEW_TASK allows startActivity to be called from a non-activity Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Like intentThere, but it also carries the monitoring-list ID that setViewData and the
     * floating-window service receive.
     */
    public static void intentThere2(Context context, int keyID, int merchantMonitoringListID){
        Intent intent = new Intent(context, DingchuangVideoPlayActivity2.class);
        intent.putExtra(KEYID, keyID);
        intent.putExtra(MERCHANTMONITORINGLISTID, merchantMonitoringListID);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends no KEYID extra, so onCreate reads keyID as 0 and uses the serialized model. No task
     * flag is set.
     */
    public static Intent newIntent(Context context, @NonNull DingchuangDetailModel dingchuangDetailModel){
        Intent intent = new Intent(context, DingchuangVideoPlayActivity2.class);
        intent.putExtra(DING_CHUANG_DETAIL_MODEL, dingchuangDetailModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the stream plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_dingchuang_video_play2);
        ButterKnife.bind(this);
        // Registered before the post, so this activity's own FirstEvent subscribers also receive
        // STOP_VIDEO_SERVICE; none of them acts on that message.
        EventBus.getDefault().register(this);

        EventBus.getDefault().post(new FirstEvent("STOP_VIDEO_SERVICE"));

        // Must come before anything below, because it creates myLoadingDialog and
        // topContentFragment, which this method and the detail callback use.
        initView();

        // Allows the floating window on pause. finishThis clears it when a restart of this page is
        // requested.
        Constants.isOpenWindowVideo = true;

        if(!LoginUtil.isLogin){
            isVisitor = true;
        }

        chatTypeList.add("直播商圈");
        chatTypeList.add("联系卖家");

        serviceInfosPresneter = new ServiceInfosPresneter(this);
        context = this;
        rlayoutScreenshot.setVisibility(View.GONE);
        animationUtil = new AnimationUtil();
        getDingChuangDetialpresenter = new GetDingChuangDetialpresenter(this);
        inviteLivePresenter = new InviteLivePresenter(this);
        // Visitors fetch an IM code so they can log in to chat anonymously. getImcodeSuccess
        // performs that login.
        if(!LoginUtil.isLogin){
            imcodePresenter = new ImcodePresenter(this);
            imcodePresenter.getImcode();
        }

        keyID = getIntent().getIntExtra(KEYID, 0);
        merchantMonitoringListID = getIntent().getIntExtra(MERCHANTMONITORINGLISTID,0);
        myLoadingDialog.showDialog();

        // With keyID 0 the serialized model is handled at once and its content is handed to the
        // top fragment. Otherwise the detail is fetched, and the overlay-permission check is
        // scheduled 1000 ms later.
        if(keyID == 0){
            dingchuangDetailModel = (DingchuangDetailModel) getIntent().getSerializableExtra(DING_CHUANG_DETAIL_MODEL);
            getDingChuangDetialSuccess(dingchuangDetailModel);
            topContentFragment.dingchuangDetailContentModel = dingchuangDetailModel.getContent();
        }else{
            getDingChuangDetialpresenter.getDingChuangDetial(0, keyID);
            handler.sendEmptyMessageDelayed(APPLYFLOATWINDOWPERMISSION_ACTION, 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        LLog.d("DingchuangVideoPlayActivity24564452", "onResume");

        // With keyID 0 the top fragment shows no camera view. Stopping the floating-window service
        // hands the stream back to this screen.
        if(keyID == 0){
            topContentFragment.setNoCameraView(true);
        }

        if(VideoWindowManagerService.intent != null){
            stopService(VideoWindowManagerService.intent);
        }

        // Returning from the share UI clears the flag, so the next onPause may open the floating
        // window again.
        isShareFrameOpen = false;

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        LLog.d("DingchuangVideoPlayActivity24564452", "onRestart");

        // When the screen comes back while in landscape, the top fragment is switched back to
        // portrait.
        if(!topContentFragment.isPortrait){
            topContentFragment.topPortrait(1);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        LLog.d("DingchuangVideoPlayActivity24564452", "onPause");

        // Leaving the screen may hand the stream to the floating window. See
        // openFloatWindowService for the conditions.
        openFloatWindowService();
    }

    @Override
    protected void onStop() {

        LLog.d("DingchuangVideoPlayActivity24564452", "onStop");

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isVisitor = false;
        serviceInfosPresneter.detachPresenter();
        EventBus.getDefault().unregister(this);
        getDingChuangDetialpresenter.detachPresenter();
        // The handler is cleared and then nulled, so the background threads' null checks stop them
        // from posting after destroy.
        handler.removeCallbacksAndMessages(null);//停止发送消息
        handler = null;
        inviteLivePresenter.detachPresenter();
        if(imcodePresenter != null){
            imcodePresenter.detachPresenter();
        }
        // Only a chat session without an app login gets logged out here, which is the visitor
        // session started by getImcodeSuccess.
        if (!LoginUtil.isLogin && EMClient.getInstance().isLoggedInBefore()) {
            LLog.d("退出游客登录模式", "退出游客登录模式");
            EMClient.getInstance().logout(true);
            LoginUtil.isLogin_Huanxin = false;
        }
    }

    /**
     * Opens the floating window only when every check passes: not going live, no share UI open,
     * window feature enabled, overlay permission granted, detail loaded, both window switches on,
     * and at least one merchant FLV URL. A live detail (status 1) passes the anchor URL with true.
     * Otherwise it passes the current camera FLV with false, and only when that URL is non-empty.
     */
    public void openFloatWindowService() {
        if(!mIsToLive && !isShareFrameOpen){
            if(floatWindowManager == null){
                floatWindowManager = new FloatWindowManager();
            }
            if(floatWindowManager.isOpen){
                if(floatWindowManager.checkPermission(DingchuangVideoPlayActivity2.this)){
                    floatWindowManager.open();
                    if(dingchuangDetailModel != null && Constants.isOpenWindowVideo_Switch && Constants.isOpenWindowVideo && dingchuangDetailModel.getContent().getMerchantFlvUrl() != null && dingchuangDetailModel.getContent().getMerchantFlvUrl().size() > 0){
                        if(dingchuangDetailModel.getContent().getLiveStatus() == 1){
                            if(!TextUtils.isEmpty(topContentFragment.playAnchorUrl)){
                                VideoWindowManagerService.intentThere(DingchuangVideoPlayActivity2.this, dingchuangDetailModel.getContent().getKeyID(), dingchuangDetailModel.getContent().getMerchantID(), topContentFragment.playAnchorUrl, merchantMonitoringListID, true);
                            }
                        }else{
                            if(topContentFragment != null && !TextUtils.isEmpty(topContentFragment.playCurrentCameraFlv)){
                                VideoWindowManagerService.intentThere(DingchuangVideoPlayActivity2.this, dingchuangDetailModel.getContent().getKeyID(),dingchuangDetailModel.getContent().getMerchantID(), topContentFragment.playCurrentCameraFlv, merchantMonitoringListID, false);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Shares the lazily created manager with openFloatWindowService. It asks for permission only
     * when the feature is enabled and permission has not yet been granted.
     */
    private void applyFloatWindowPermission() {
        if(floatWindowManager == null){
            floatWindowManager = new FloatWindowManager();
        }
        if(floatWindowManager.isOpen){
            if(!floatWindowManager.checkPermission(DingchuangVideoPlayActivity2.this)){
                floatWindowManager.applyPermission(DingchuangVideoPlayActivity2.this);
            }
        }
    }

    /**
     * 收到重新打开事件时重新启动本页面；被移出群组时离开聊天室
     */
    @Subscribe
    public void finishThis(FirstEvent firstEvent){
        // Launches again through the same path that was used originally, by model or by keyID.
        // Clearing isOpenWindowVideo keeps openFloatWindowService from opening the floating
        // window.
        if(firstEvent.getMsg().equals(START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN)){
            if(keyID == 0){
                Intent intent = newIntent(this, dingchuangDetailModel);
                startActivity(intent);
            }else{
                intentThere(this, keyID);
            }

            Constants.isOpenWindowVideo = false;

        }else if(firstEvent.getMsg().equals("ONUSERREMOVED_ACTION")){
            // Nothing is done until the detail is loaded. The chat room is left on a worker thread
            // because the chat client call blocks.
            if (dingchuangDetailModel != null && firstEvent.getExtend().equals(dingchuangDetailModel.getContent().getChatGroupsID())) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EMClient.getInstance().chatroomManager().leaveChatRoom(dingchuangDetailModel.getContent().getChatRoomID());
                    }
                }).start();

            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        isOnNewIntentThere = true;
        keyID = intent.getIntExtra(KEYID, 0);
        merchantMonitoringListID = intent.getIntExtra(MERCHANTMONITORINGLISTID,0);
        myLoadingDialog.showDialog();
        if(keyID == 0){
            dingchuangDetailModel = (DingchuangDetailModel) intent.getSerializableExtra(DING_CHUANG_DETAIL_MODEL);
            getDingChuangDetialSuccess(dingchuangDetailModel);
        }else{
            getDingChuangDetialpresenter.getDingChuangDetial(0, keyID);
        }
    }

    private boolean isOnNewIntentThere;

    /**
     * Creates the loading dialog and the top fragment that the rest of the activity depends on.
     */
    private void initView() {

        myLoadingDialog = new MyLoadingDialog(this);

        topContentFragment = new TopContentFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_top_content,topContentFragment).commit();

        // Runs 200 ms later so the window has been laid out. For example, a visible frame from top
        // 72 to bottom 2340 gives a height of 2267. The top and bottom sizes are then applied.
        rlayoutInput.postDelayed(new Runnable() {
            @Override
            public void run() {

                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                ViewGroup.LayoutParams layoutParams = rlayoutContentUnEtxt.getLayoutParams();
                layoutParams.height = rect.bottom-rect.top-1;
                shrink_topcontent();
                initBottomView();
            }
        },200);


    }

    /**
     * Builds the page fragments again on every detail load and clears the previous lists first, so
     * a reload through onNewIntent starts from an empty set.
     */
    private void initViewPager(final DingchuangDetailModel dingchuangDetailModel) {

        final ChatFragment chatFragment = new ChatFragment();
        final ChatFragment chatFragment1 = new ChatFragment();
        DingFragment dingFragment = new DingFragment(dingchuangDetailModel.getContent());
        GroupFragment groupFragment = new GroupFragment(dingchuangDetailModel.getContent());
        GoodsListFragment goodsListFragment = new GoodsListFragment(dingchuangDetailModel.getContent());

        if(mTitleList.size() > 0){
            mTitleList.clear();
            mViewList.clear();
        }

        if(topContentFragment != null){
            // The like button sends a command through the chat-room fragment, share marks the
            // share UI as open, and invite goes to clickinvitelive.
            topContentFragment.onAttachCallbacks(new TopContentFragment.Callbacks() {
                @Override
                public void onClickDianZan() {
                    chatFragment.sendCmdMsg("cmd_action_dianzan");
                }

                @Override
                public void onClickShare() {
                    isShareFrameOpen = true;
                }

                @Override
                public void onClickInvite() {
                    clickinvitelive();
                }
            });
        }


        chatFragment.setMessageLisenter(this);

        final Bundle bundle = new Bundle();
        // With keyID 0 the chat room and group IDs are read from the merchant info. Otherwise they
        // come from the detail content. chatType 3 is passed for this room fragment and 1 for the
        // seller chat.
        if(keyID == 0){
            bundle.putString("userId", "" + dingchuangDetailModel.getContent().getMerchantInfo().getChatRoomID());
            bundle.putString(CHATGROUPS_ID, "" + dingchuangDetailModel.getContent().getMerchantInfo().getChatGroupsID());
            bundle.putInt("chatType", 3);
            bundle.putString("chatName", dingchuangDetailModel.getContent().getMerchantInfo().getShopName());
            bundle.putBoolean(ISLIVING_GROUP, true);
        }else{
            bundle.putString("userId", "" + dingchuangDetailModel.getContent().getChatRoomID());
            bundle.putString(CHATGROUPS_ID, "" + dingchuangDetailModel.getContent().getChatGroupsID());
            bundle.putInt("chatType", 3);
            bundle.putString("chatName", dingchuangDetailModel.getContent().getDingChuangName());
            bundle.putBoolean(ISLIVING_GROUP, true);
        }

        chatFragment.setArguments(bundle);

        chatFragment.isGoneTitle = true;
        chatFragment.isReadMessage = true;

        mTitleList.add("");
        mTitleList.add("");
        mTitleList.add("");
        mTitleList.add("");


        mViewList.add(chatFragment);
        mViewList.add(dingFragment);
        mViewList.add(groupFragment);
        mViewList.add(goodsListFragment);

        if(LoginUtil.isLogin){
            Bundle bundle1 = new Bundle();
            if(keyID == 0){
                bundle1.putString("userId", "" + dingchuangDetailModel.getContent().getMerchantInfo().getUserID());
                bundle1.putInt("chatType", 1);
                bundle1.putString("chatName", dingchuangDetailModel.getContent().getShopName());
                bundle1.putBoolean(ISLIVING_SINGLE, true);
            }else{
                bundle1.putString("userId", "" + dingchuangDetailModel.getContent().getMerchantInfo().getUserID());
                bundle1.putInt("chatType", 1);
                bundle1.putString("chatName", dingchuangDetailModel.getContent().getDingChuangName());
                bundle1.putBoolean(ISLIVING_SINGLE, true);
            }

            chatFragment1.setArguments(bundle1);

            chatFragment1.isGoneTitle = true;
            chatFragment1.isReadMessage = true;

            // Inserted at index 4, giving five pages. Positions 0 and 4 are then the two chat
            // pages that clickchat, extend and extend_topcontent test for.
            mTitleList.add(4, "");

            mViewList.add(4, chatFragment1);
        }

        commodityFragmentAdapter =  new CommodityFragmentAdapter(getSupportFragmentManager(),mTitleList,mViewList);
        viewpager.setAdapter(commodityFragmentAdapter);
        // Keeps every page alive. With five pages the limit is 4, so no page is destroyed when it
        // goes off screen.
        viewpager.setOffscreenPageLimit(mViewList.size() - 1);
        // Restores the page the listener last recorded, or 0 on the first build.
        viewpager.setCurrentItem(viewpagerSelectedPosition);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewpagerSelectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Without the chat login, the ding page is opened because chat cannot be used.
        if(!LoginUtil.isLogin_Huanxin){
            clickding();
        }
    }

    /**
     * Places the bottom content directly under the 4:3 top area. For example, a 1080×2340 screen
     * with a 72 px status bar gives a top margin of 810 and a height of 2340 − 72 − 810 = 1458.
     * The unobstructed content area gets 2268.
     */
    private void initBottomView() {
        RelativeLayout.LayoutParams layoutParamChatBottom = (RelativeLayout.LayoutParams) llayoutBottomContent.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamContentUnEtxt = (RelativeLayout.LayoutParams) rlayoutContentUnEtxt.getLayoutParams();

        layoutParamChatBottom.width = ScreenUtils.getWidth(context);
        layoutParamContentUnEtxt.width = ScreenUtils.getWidth(context);

        layoutParamChatBottom.height = ScreenUtils.getHeight(context) - ScreenUtils.getStatusBarHeight(context) - (ScreenUtils.getWidth(context) * 3 / 4);
        layoutParamChatBottom.topMargin = ScreenUtils.getWidth(context) * 3 / 4;



         layoutParamContentUnEtxt.height = ScreenUtils.getHeight(context) - ScreenUtils.getStatusBarHeight(context);

        llayoutBottomContent.setLayoutParams(layoutParamChatBottom);
        rlayoutContentUnEtxt.setLayoutParams(layoutParamContentUnEtxt);

        LLog.d("llayoutBottomContentheight",  "_" + llayoutBottomContent.getHeight() + "_" +
                ScreenUtils.getHeight(context));

    }

    /**
     * Sets the top area to 4:3 of the screen width, so a width of 1080 gives a height of 810.
     */
    private void shrink_topcontent() {
            ViewGroup.LayoutParams layoutParams = rlayoutTopContent.getLayoutParams();
            layoutParams.width = ScreenUtils.getWidth(context);
            layoutParams.height = ScreenUtils.getWidth(context) * 3 / 4;
            rlayoutTopContent.setLayoutParams(layoutParams);
    }

    /**
     * Fills the screen below the status bar, minus the tab row. On chat pages (0 or 4) it also
     * leaves room for the input bar.
     */
    private void extend_topcontent() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlayoutTopContent.getLayoutParams();
        layoutParams.width = ScreenUtils.getWidth(context);
        if(viewpager.getCurrentItem() == 0 || viewpager.getCurrentItem() == 4){
            layoutParams.height = ScreenUtils.getHeight(context) - ScreenUtils.getStatusBarHeight(context)  - llayoutChat.getHeight() - rlayoutInput.getHeight();
        }else{
            layoutParams.height = ScreenUtils.getHeight(context) - ScreenUtils.getStatusBarHeight(context) - llayoutChat.getHeight();
        }

        rlayoutTopContent.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing unless the top area is currently shrunk. It grows the top area and slides the
     * bottom content down by the pager height. On chat pages it slides 50 dp less, which leaves
     * that strip in view.
     */
    public void extend() {
        if(isUp) {
            isUp = false;
            extend_topcontent();
            if(viewpager.getCurrentItem() == 0 || viewpager.getCurrentItem() == 4){
                animationUtil.translationY(llayoutBottomContent, rlayoutViewpager.getHeight() - ScreenUtils.dip2px(context, 50.0f),animation_time);
                LLog.d("extend", "VISIBLE");
            }else{
                animationUtil.translationY(llayoutBottomContent, rlayoutViewpager.getHeight(),animation_time);
                LLog.d("extend", "GONE");
            }

        }
    }

    public void shrink() {
        if(!isUp){
            isUp = true;
            // Clears every queued message, including a pending overlay-permission request, before
            // scheduling SHRINK_ACTION. That message shrinks the top area once the 250 ms slide
            // back has finished.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(SHRINK_ACTION,animation_time);
            animationUtil.translationY(llayoutBottomContent,0,animation_time);

        }
    }

    /**
     * Hides the bottom content and both input menus, and stretches the content area and the top
     * area to the full screen.
     */
    public void setLandscapeView(){
        llayoutBottomContent.setVisibility(View.GONE);
        inputMenuGroup.setVisibility(View.GONE);
        inputMenuSingle.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams1 = rlayoutContentUnEtxt.getLayoutParams();
        layoutParams1.width = ScreenUtils.getWidth(context);
        layoutParams1.height = ScreenUtils.getHeight(context);
        rlayoutContentUnEtxt.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams = rlayoutTopContent.getLayoutParams();
        layoutParams.width = ScreenUtils.getWidth(DingchuangVideoPlayActivity2.this);
        layoutParams.height = ScreenUtils.getHeight(DingchuangVideoPlayActivity2.this);
        rlayoutTopContent.setLayoutParams(layoutParams);
    }

    /**
     * Undoes setLandscapeView: slides back, restores the sizes and selects the chat-room tab, or
     * the ding tab when chat login failed.
     */
    public void setPortraitView(){
        shrink();
        llayoutBottomContent.setVisibility(View.VISIBLE);
        initBottomView();
        shrink_topcontent();

        if(!LoginUtil.isLogin_Huanxin){
            clickding();
        }else{
            viewpager.setCurrentItem(0);
            setViewStatus();
            txtChat.setText(chatTypeList.get(0));
            txtChat.setTextColor(getResources().getColor(R.color.btn_green));
            rlayoutInput.setVisibility(View.VISIBLE);
            inputMenuGroup.setVisibility(View.VISIBLE);
            inputMenuSingle.setVisibility(View.GONE);
        }

    }

    /**
     * Updated by the page listener so that a rebuilt pager reopens the same page.
     */
    private int viewpagerSelectedPosition = 0;

    /**
     * Runs on a worker thread because the chat client's group calls block. The owner is fetched
     * again on each pass.
     */
    private void getMembers(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String OnwerId = "";
                EMCursorResult<String> result = null;
                final List<String> memberList = new ArrayList<>();
                // Members are fetched in pages of 100 by cursor. The loop stops when the cursor is
                // empty, a page comes back short, or a fetch throws an exception.
                do {
                    try {
                        OnwerId = EMClient.getInstance().groupManager().getGroupFromServer(dingchuangDetailModel.getContent().getChatGroupsID()).getOwner();
                        // 按游标分页拉取群成员
                        result = EMClient.getInstance().groupManager().fetchGroupMembers(dingchuangDetailModel.getContent().getChatGroupsID(), result == null ? "" : result.getCursor(), 100);
                        memberList.addAll(result.getData());
                        // Each pass prepends every member collected so far and then the owner. For
                        // example, a first page of a, b with owner o turns "" into "o,b,a,".
                        if(strMembersIDs != null){

                            if(memberList.size() > 0){
                                for (String s : memberList) {
                                    strMembersIDs = s + "," + strMembersIDs;
                                }
                            }
                            strMembersIDs = OnwerId + "," + strMembersIDs;
                            LLog.d("getGroupFromServer", "strMembersIDs:" + strMembersIDs);
                        }
                    } catch (HyphenateException e) {
                        LLog.d("getGroupFromServer", "_" + e.getMessage() + "_" + e.getErrorCode());
                        // A null result ends the loop. The error code goes to the handler, where
                        // 602 triggers a join request.
                        result = null;
                        if (handler != null) {
                            Message message = new Message();
                            message.what = IM_ERROR;
                            message.arg1 = e.getErrorCode();
                            handler.sendMessage(message);
                        }
                        e.printStackTrace();
                    }
                } while (result != null && !TextUtils.isEmpty(result.getCursor()) && result.getData().size() == 100);
            }
        }).start();
    }

    /**
     * Shows the screenshot overlay on the main thread when SCREENSHOT_ACTION arrives.
     * sclosScreenshotFragment hides it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screenshot(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("SCREENSHOT_ACTION")) {
            LLog.d("screenshotaaaa", "screenshot");
            rlayoutScreenshot.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sclosScreenshotFragment(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("CLOSESCREENSHOTFRAGMENT_ACTION")) {
            LLog.d("sclosScreenshotFragment", "sclosScreenshotFragment");
            rlayoutScreenshot.setVisibility(View.GONE);
        }
    }



    @Override
    public void getDingChuangDetialSuccess(DingchuangDetailModel dingchuangDetailModel) {

        myLoadingDialog.closeDialog();
        if(LoginUtil.isLogin){
            // Compares against the logged-in user's merchant ID held in LauncherActivity.userBean.
            // This runs only when logged in.
            if(dingchuangDetailModel.getContent().getMerchantID() == LauncherActivity.userBean.getContent().getMerchantID()){
                isOwnDC = true;
            }else{
                isOwnDC = false;
            }
        }

        if(keyID == 0){
            this.dingchuangDetailModel = dingchuangDetailModel;
            if(LoginUtil.isLogin){
                getMembers();
            }
            initViewPager(dingchuangDetailModel);
            if(dingchuangDetailModel.getContent().getLiveStatus() != 1){
                topContentFragment.isAnchorLiving = 0;
                topContentFragment.showInviteButton(false);
            }else{
                topContentFragment.isAnchorLiving = 1;
                topContentFragment.showInviteButton(true);
            }
        }else{
            this.dingchuangDetailModel = dingchuangDetailModel;
            screenshotFragment = new ScreenshotFragment(dingchuangDetailModel.getContent().getMerchantID(),dingchuangDetailModel.getContent().getKeyID() );
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_screenshot,screenshotFragment).commit();
            if(LoginUtil.isLogin){
                getMembers();
            }

            if(dingchuangDetailModel.getContent().getLiveStatus() != 1){
                topContentFragment.isAnchorLiving = 0;
                topContentFragment.showInviteButton(true);
            }else{
                topContentFragment.isAnchorLiving = 1;
                topContentFragment.showInviteButton(false);
            }

            initViewPager(dingchuangDetailModel);
            topContentFragment.setViewData(dingchuangDetailModel.getContent(), merchantMonitoringListID);
        }
    }

    @Override
    public void getDingChuangDetialFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void getImcodeSuccess(IMCodeModel imCodeModel) {
        LoginUtil.LoginHuanxin(imCodeModel.getContent().getImcode(),
                imCodeModel.getContent().getPassword(), new LoginUtil.Callbacks() {
                    @Override
                    public void onInitHuanXinSuccess() {

                    }

                    @Override
                    public void onInitHuanXinError() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("游客登录失败，聊天功能暂时无法使用！");
                                finish();
                            }
                        });

                    }
                });
    }

    @Override
    public void getImcodeFail(String error) {

    }
    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(this, serviceModel);
    }

    @Override
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        // When the error text contains the offline message, a dialog offering to leave a message
        // is shown instead of a toast.
        if(error.contains("没有客服在线")){
            handleServiceOfflineDialog();
        }else{
            ToastUtil.showToast(error);
        }
    }

    /**
     * Confirming the dialog opens FeedbackActivity and then dismisses it.
     */
    private void handleServiceOfflineDialog() {
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }

    @Override
    public void inviteLiveSuccess(BaseModel baseModel) {
        ToastUtil.showToast("邀请已发送");
    }

    @Override
    public void inviteLiveFail(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (message.getType() == EMMessage.Type.TXT) {
                LLog.d("onMessageReceived22223",message.getChatType() + "\nmessage.getBody():" + message.getBody());
                if(message.getChatType() == EMMessage.ChatType.ChatRoom){
                    EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                    if(chatRoomUserModel == null){
                        chatRoomUserModel = new ChatRoomUserModel();
                    }
                    chatRoomUserModel.setContent(body.getMessage());
                    EventBus.getDefault().post(chatRoomUserModel);
                }
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {

        for (EMMessage message : messages) {
            EMCmdMessageBody body = (EMCmdMessageBody) message.getBody();
            LLog.d("onCmdMessageReceived", "body2:" + body.action());
            if(body.action().equals("cmd_action_dianzan")){
                EventBus.getDefault().post(new FirstEvent("DIANZAN_ACTION"));
            }else if(body.action().equals("cmd_action_start_live_dingchuang")){

                dingchuangDetailModel.getContent().setLiveStatus(1);

                EventBus.getDefault().post(new FirstEvent("anchor_start_play"));
            }else if(body.action().equals("cmd_action_close_live_dingchuang")){

                dingchuangDetailModel.getContent().setLiveStatus(0);

                    EventBus.getDefault().post(new FirstEvent("anchor_stop_play"));
            }
        }
    }

    @Subscribe
    public void onMessageSendSuccess(EMMessage message) {

        if (message.getType() == EMMessage.Type.TXT && viewpager.getCurrentItem() == 0) {
            ChatRoomUserModel danmuModel = new ChatRoomUserModel();
            EMTextMessageBody body = (EMTextMessageBody) message.getBody();
            danmuModel.setContent(body.getMessage());
            danmuModel.setUserID(LauncherActivity.userBean.getContent().getUserID());
            EventBus.getDefault().post(danmuModel);
        }

    }

    /**
     * Created on first use in onMessageReceived and reused for every chat-room message after that.
     */
    private ChatRoomUserModel chatRoomUserModel;

}
