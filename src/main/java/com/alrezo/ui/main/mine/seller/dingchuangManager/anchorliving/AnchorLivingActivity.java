/*
 * Runs the anchor's live-broadcast screen for one window, chosen by keyID and merchant ID: a video
 * fragment on top and a sliding bottom panel holding group-chat, single-chat and group-member
 * pages. onCreate reads the launch extras, asks GetDingChuangDetialpresenter for the window detail
 * and asks GroupDetailPresenter for the contacts. The detail callback stores the chat group and
 * room IDs, feeds the video fragment, builds the ViewPager and requests the group members. The
 * member result chains into a permission-list request, and both that result and the friend result
 * are broadcast as a NOTIFYDATASCHANGE FirstEvent. EventBus events from elsewhere trigger
 * refreshes of friends, members or that list, and isUp records which of the two panel positions is
 * current.
 */
package com.alrezo.ui.main.mine.seller.dingchuangManager.anchorliving;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.adapter.FragmentPager.CommodityFragmentAdapter;
import com.alrezo.contract.GetDingChuangDetialView;
import com.alrezo.contract.GroupDetailView;
import com.alrezo.eventbus.EMContactListenerEvent.OnContactAddedEvent;
import com.alrezo.eventbus.EMGroupChangeListenerEvent.OnMemberJoinedEvent;
import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.presenter.GetDingChuangDetialpresenter;
import com.alrezo.presenter.GroupDetailPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.InviteFriendsToWindowActivity;
import com.alrezo.utils.AnimationUtil;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import easeui.ui.anchorDinchaung.AnchorDinchuangChatFragment;
import easeui.widget.EaseChatInputMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnchorLivingActivity extends BaseActivity implements GetDingChuangDetialView,GroupDetailView {
    @BindView(R.id.rlayout_live)
    RelativeLayout rlayoutLive;//直播视频布局
    @BindView(R.id.rlayout_screenshot)
    RelativeLayout rlayoutScreenshot;//截屏截取区域

    @BindView(R.id.llayout_bottom_content)
    LinearLayout llayoutBottomContent;//底部布局内容

    @BindView(R.id.iview_down_up)
    ImageView iviewDownUp;//上下切换按钮
    @BindView(R.id.rlayout_content_un_etxt)
    RelativeLayout rlayoutContentUnEtxt; //不包含文本输入的布局区域


    @BindView(R.id.llayout_chat_single)
    LinearLayout llayoutChatSingle;//单聊的头布局

    @BindView(R.id.llayout_mid_type)
    LinearLayout llayoutMidType;//中间布局 包含三个头

    @BindView(R.id.txt_invite_friends)
    TextView txtInviteFriends;//邀请好友按钮

    private String pushUrl = "";
    private List<String> playUrlList = new ArrayList<>();
    private LiveFragment liveFragment;//视频播放布局


    /**
     * Both stay empty until getDingChuangDetialSuccess fills them. Until then onMemberJoined
     * compares against an empty group ID, and the chat pages are not built.
     */
    public String chatGroupID=""; //群id
    public String chatRoomID=""; //聊天room id

    @BindView(R.id.txt_chat_group)
    TextView txtChatGroup;
    @BindView(R.id.txt_chat_single)
    TextView txtChatSingle;

    @BindView(R.id.txt_chat_group_members)
    TextView txtChatGroupMembers;


    private Context context;
    private AnimationUtil animationUtil;
    @BindView(R.id.viewpager_chat)
    ViewPager viewpagerChat;
    private CommodityFragmentAdapter commodityFragmentAdapter;//TitleTop 和 view

    public AnchorDinchuangChatFragment anchorDinchuangChatFragment;

    private SingleChatFragment singleChatFragment;

    private GroupMembersFragment groupMembersFragment;


    @BindView(R.id.input_menu_group)
    public EaseChatInputMenu inputMenuGroup;

    @BindView(R.id.input_menu_single)
    public EaseChatInputMenu inputMenuSingle;

    /**
     * The true default here is overwritten in onCreate, which falls back to false when the launch
     * intent lacks ISDINGCHUANG_INTENT.
     */
    public boolean isDingchuang=true;//true 代表是定窗 false 代表不是定窗
    public static final String KEYID_INTENT = "KEYID_INTENT";
    public static final String MERCHANTID_INTENT = "MERCHANTID_INTENT";
    private static final String LIVELISTMODEL_INTENT = "LIVELISTMODEL_INTENT";

    public static final String NOTIFY_MESSAGE_ANCHORLIVINGACTIVITY = "NOTIFY_MESSAGE_ANCHORLIVINGACTIVITY";
    public static final String GET_MYFRIENDSIDLIST = "GET_MYFRIENDSIDLIST";
    public static final String GETCUTELIST = "GETCUTELIST";


    private MyLoadingDialog myLoadingDialog;
    public static final String ISDINGCHUANG_INTENT = "ISDINGCHUANG_INTENT";
    private GetDingChuangDetialpresenter getDingChuangDetialpresenter;
    public int keyID;
    public int merchatID;
    public static final String ISLIVING_GROUP_ANCHOR = "ISLIVING_GROUP_ANCHOR";//用于在聊天界面时判断是否是直播间的聊天界面
    public static final String ISLIVING_SINGLE_ANCHOR = "ISLIVING_SINGLE_ANCHOR";//用于判断单聊是否还需要跳转
    public static final String CHATGROUPS_ID_ANCHOR = "CHATGROUPS_ID_ANCHOR";

    /**
     * True once shrink has moved the bottom panel to translation 0. False after extend has pushed
     * it down by the pager height. It starts false, matching the lowered position set in
     * initViewParams.
     */
    public boolean isUp=false;
    private final int SHRINK_ACTION=100;
    public final int animation_time=250;
    @BindView(R.id.iview_message_tip)
    ImageView iviewMessageTip;//消息未读允许提示
    public TipDialogFragment tipDialogFragment;
    /**
     * Starts at 0 and changes only in onPageSelected. The new-message dot is suppressed only while
     * it equals 1, the single-chat page.
     */
    private int vp_selected_position;//viewPager选择的状态 用于判断红点提示

    public GroupDetailPresenter groupDetailPresenter;
    /**
     * Filled by getFriendsSuccess. The permission list and member list below are filled by the
     * member and permission callbacks, which replace each list outright instead of merging.
     */
    public List<String> myFriendsIdList = new ArrayList<>();
    public List<String> memberList = new ArrayList<>();//根据IMID获取的 群成员名称列表
    public List<String> cuteMemberList = new ArrayList<>();//获取的群成员权限的列表
    public  String strMembersIDs="";//群成员的ID集合
    /**
     * Toggles the panel. The soft keyboard is hidden first, so the input menu is not left open
     * over a panel that is moving.
     */
    @OnClick(R.id.iview_down_up)
    void clickdownup(){
        ScreenUtils.hideSoftInput(this);
        if (isUp){
            extend();
        }else {
            shrink();
        }
    }

    /**
     * Each tab button selects its page and raises the panel when it is lowered. If the panel is
     * already raised, it stays where it is.
     */
    @OnClick(R.id.txt_chat_group)
    void clickchatgroup(){
            viewpagerChat.setCurrentItem(0);
        if (!isUp){
            shrink();
        }
    }
    @OnClick(R.id.txt_chat_single)
    void clickchatsingle(){
            viewpagerChat.setCurrentItem(1);
        if (!isUp){
            shrink();
        }

    }
    @OnClick(R.id.txt_chat_group_members)
    void clickchatgroupmembers(){
        viewpagerChat.setCurrentItem(2);
        if (!isUp){
            shrink();
        }
    }

    /**
     * Does nothing until the detail has loaded. Before that, or after a failed load,
     * dingchuangDetailModel is null.
     */
    @OnClick(R.id.txt_invite_friends)
    void clickinvitefriends(){
        if (dingchuangDetailModel!=null){
            InviteFriendsToWindowActivity.intentThere(this,""+dingchuangDetailModel.getContent().getKeyID()
                    ,dingchuangDetailModel.getContent().getDingChuangName(),
                    dingchuangDetailModel.getContent().getDingChuangImg(),true,
                    dingchuangDetailModel.getContent().getChatGroupsID());
        }

    }
    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * 界面用于直播的页面加载跳转 传值
     */
    public static void intentThere(Context context, int keyID, int merchatID, boolean isDingchuang) {
        // Every caller must start the screen through this method, because onCreate reads exactly
        // these three extras and defaults the IDs to 0 when they are absent.
        Intent intent = new Intent(context, AnchorLivingActivity.class);
        intent.putExtra(KEYID_INTENT, keyID);
        intent.putExtra(MERCHANTID_INTENT, merchatID);
        intent.putExtra(ISDINGCHUANG_INTENT, isDingchuang);
        context.startActivity(intent);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole time this window is visible, so the broadcast is not
        // cut by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_anchor_living);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        myLoadingDialog = new MyLoadingDialog(this);
        context = this;
        animationUtil = new AnimationUtil();
        groupDetailPresenter=new GroupDetailPresenter(this);
        getDingChuangDetialpresenter = new GetDingChuangDetialpresenter(this);
        Intent intent = getIntent();
        isDingchuang = intent.getBooleanExtra(ISDINGCHUANG_INTENT, false);
        keyID = intent.getIntExtra(KEYID_INTENT, 0);
        merchatID = intent.getIntExtra(MERCHANTID_INTENT, 0);

        // Precondition: LauncherActivity.userBean must already hold the logged-in user, or this
        // line throws. The loading dialog shown next is closed by either the success or the
        // failure callback.
        getDingChuangDetialpresenter.getDingChuangDetial(LauncherActivity.userBean.content.userID, merchatID, keyID);
        myLoadingDialog.showDialog();
        // The three pages are created here but are attached to the pager only in initViewpager,
        // after the detail arrives.
        anchorDinchuangChatFragment = new AnchorDinchuangChatFragment();
        singleChatFragment = new SingleChatFragment();
        groupMembersFragment = new GroupMembersFragment();
        initView();

        groupDetailPresenter.getAllContacts();//头部加载的时候 获取好友信息

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching both presenters and unregistering from EventBus here stops late callbacks and
        // events from reaching a destroyed activity.
        getDingChuangDetialpresenter.detachPresenter();
        groupDetailPresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        //提示下是否真的要退出
        if (tipDialogFragment == null) {
            // Back never closes the screen directly. Super is not called, and only the dialog's
            // confirm button runs finish(). The dialog is built once and reused on later presses.
            tipDialogFragment = new TipDialogFragment("一大波观众正在赶来，确定要关闭直播？", "", "等等他们", "我要关闭");
        }
        tipDialogFragment.show(getSupportFragmentManager(), "tipDialogFragment");

        // The listener is set again on every press, replacing the previous one, so each press has
        // exactly one active confirm handler.
        tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                finish();
            }
        });
    }

    private DingchuangDetailModel dingchuangDetailModel;

    /**
     * Runs on the main thread because it touches views. The three message strings are handled in
     * turn, and any other FirstEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(FirstEvent event) {
        if (event.getmMsg().equals(NOTIFY_MESSAGE_ANCHORLIVINGACTIVITY)) {
            //当收到消息的时候 就进行提示
            if (vp_selected_position != 1) {
                // Shows the unread dot only when the user is on another page. Selecting page 1
                // hides it again in onPageSelected.
                iviewMessageTip.setVisibility(View.VISIBLE);
            }
        } else if (event.getmMsg().equals(GET_MYFRIENDSIDLIST)) {
            groupDetailPresenter.getAllContacts();
        } else if (event.getmMsg().equals(GETCUTELIST)) {
            // Re-queries the permission list as one page starting at 1, sized to the known member
            // count. With no members loaded yet, the request is skipped.
            if (memberList!=null&&memberList.size()>0) {
                groupDetailPresenter.getCuteList(chatGroupID, 1, memberList.size());
            }
        }
    }


    /**
     * 有好友的操作的时候 会实时的更新好友身份信息
     */
    @Subscribe
    public void onContactAddedEvent(OnContactAddedEvent contactAddedEvent) {
        // Without a threadMode, EventBus delivers this on the posting thread. It only starts a
        // presenter request and touches no view.
        groupDetailPresenter.getAllContacts();

    }

    @Subscribe
    public void onMemberJoined(OnMemberJoinedEvent event){
        // Events for other groups are ignored. A join in this room refetches members, which in
        // turn refetches the permission list.
        if (event.getGroupId().equals(chatGroupID)){
            groupDetailPresenter.getMembers(chatGroupID);
        }
    }
    private void initView() {
        // After a restore, the FragmentManager may already hold a LiveFragment in the container.
        // Reusing it avoids stacking a second video fragment on top of the first.
        Fragment restoredLive = getSupportFragmentManager().findFragmentById(R.id.rlayout_live);
        if (restoredLive instanceof LiveFragment) {
            liveFragment = (LiveFragment) restoredLive;
        } else {
            liveFragment = new LiveFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_live, liveFragment).commit();
        }

        // The sizing runs after a 100 ms delay on the pager's message queue, so it happens after
        // onCreate returns and the window has been laid out.
        viewpagerChat.postDelayed(new Runnable() {
            @Override
            public void run() {
                Rect r = new Rect();
                //获取view在当前窗口内的可视区域
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                ViewGroup.LayoutParams params1 = rlayoutContentUnEtxt.getLayoutParams();
                params1.height = (r.bottom - r.top) - 1;
                initViewParams();
            }
        }, 100);
    }

    /**
     * 初始化各view 高宽
     */
    private void initViewParams() {
        //rlayoutContentUnEtxt 高宽
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) rlayoutContentUnEtxt.getLayoutParams();
        // The content area fills the screen minus the status bar. For example, 1080x1920 with a 60
        // px status bar gives 1080x1860.
        layoutParams3.width = ScreenUtils.getWidth(context);
        layoutParams3.height = ScreenUtils.getHeight(context) - ScreenUtils.getStatusBarHeight(context);
        rlayoutContentUnEtxt.setLayoutParams(layoutParams3);

        //llayout_bottom_content 高宽包括m mergin
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) llayoutBottomContent.getLayoutParams();
        layoutParams2.width = ScreenUtils.getWidth(context);
        // The video takes a 4:3 strip of height width*3/4, and the panel gets the rest. With the
        // example numbers, topMargin is 810 and the panel height is 1860 - 810 = 1050.
        layoutParams2.height = ScreenUtils.getHeight(context) - ScreenUtils.getStatusBarHeight(context) - ScreenUtils.getWidth(context) * 3 / 4;

        layoutParams2.topMargin = ScreenUtils.getWidth(context) * 3 / 4;
        llayoutBottomContent.setLayoutParams(layoutParams2);
        // Starts the panel lowered, leaving its top 95 dp visible. At density 3 that is a shift of
        // 1050 - 285 = 765 px, applied over 10 ms so it looks instant.
        animationUtil.translationY(llayoutBottomContent, layoutParams2.height - ScreenUtils.dip2px(context, 95), 10);

        LLog.d("llayoutBottomContentheight", "_" + llayoutBottomContent.getHeight() + "_" + ScreenUtils.getHeight(context));


    }



    /**
     * Lowers the panel by the pager height. When either input menu is showing, the shift is 50 dp
     * less, so the menu stays on screen.
     */
    public void extend() {
        isUp=false;
        if (inputMenuGroup.getVisibility()==View.VISIBLE||inputMenuSingle.getVisibility()==View.VISIBLE){
            animationUtil.translationY(llayoutBottomContent, viewpagerChat.getHeight()-ScreenUtils.dip2px(context, 50), animation_time);
            LLog.d("extend","VISIBLE");
        }else {
            LLog.d("extend","GONE");
            animationUtil.translationY(llayoutBottomContent, viewpagerChat.getHeight() , animation_time);
        }


    }

    /**
     * 收缩
     */
    public void shrink() {
        // Moves the panel back to its laid-out position, below the 4:3 video strip, with the full
        // chat pager visible.
        isUp=true;
        animationUtil.translationY(llayoutBottomContent, 0, animation_time);

    }



    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mViewList = new ArrayList<>();

    /**
     * 初始化commodityViewpager
     */
    private void initViewpager() {


        // These arguments make the group-chat fragment open the chat room as chat type 3 and mark
        // it as the live-room chat. The group ID is also passed, because the room ID alone is what
        // goes in as userId.
        Bundle bundle = new Bundle();
        bundle.putString("userId", "" + chatRoomID);
        bundle.putString(CHATGROUPS_ID_ANCHOR, "" + chatGroupID);
        bundle.putInt("chatType", 3);
        bundle.putString("chatName", "" );
        bundle.putBoolean(ISLIVING_GROUP_ANCHOR, true);

        anchorDinchuangChatFragment.setArguments(bundle);
        anchorDinchuangChatFragment.isGoneTitle = true;
        anchorDinchuangChatFragment.isReadMessage = true;
        mTitleList.add("");
        mTitleList.add("");
        mTitleList.add("");
        mViewList.add(anchorDinchuangChatFragment);
        mViewList.add(singleChatFragment);
        mViewList.add(groupMembersFragment);
        groupMembersFragment.setDatas(dingchuangDetailModel);
        commodityFragmentAdapter = new CommodityFragmentAdapter(getSupportFragmentManager(), mTitleList, mViewList);

        viewpagerChat.setAdapter(commodityFragmentAdapter);
        // With three pages, the limit is 2, so all pages stay alive while switching. The
        // single-chat fragment's layout can then be read at any time in onPageSelected.
        viewpagerChat.setOffscreenPageLimit(mViewList.size() - 1);
        viewpagerChat.setCurrentItem(0);


        // The listener is attached after setCurrentItem(0), so page 0's input-menu and tab-colour
        // state comes from the layout, not from this handler.
        viewpagerChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vp_selected_position = position;
                if (position == 2) {
                    inputMenuGroup.setVisibility(View.GONE);
                    inputMenuSingle.setVisibility(View.GONE);
                    txtChatSingle.setTextColor(getResources().getColor(R.color.black));
                    txtChatGroup.setTextColor(getResources().getColor(R.color.black));
                    txtChatGroupMembers.setTextColor(getResources().getColor(R.color.btn_green));

                } else if (position == 1) {
                    iviewMessageTip.setVisibility(View.GONE);
                    inputMenuGroup.setVisibility(View.GONE);
                    inputMenuSingle.setVisibility(View.GONE);
                    // The single-chat input menu appears only when the single-chat fragment is
                    // showing an open conversation, that is, when its chat layout is visible.
                    if (singleChatFragment.rlayoutSinglechat.getVisibility()==View.VISIBLE) {
                        inputMenuSingle.setVisibility(View.VISIBLE);

                    } else {
                        inputMenuSingle.setVisibility(View.GONE);
                    }
                    txtChatSingle.setTextColor(getResources().getColor(R.color.btn_green));
                    txtChatGroup.setTextColor(getResources().getColor(R.color.black));
                    txtChatGroupMembers.setTextColor(getResources().getColor(R.color.black));
                } else if (position == 0) {
                    inputMenuGroup.setVisibility(View.VISIBLE);
                    inputMenuSingle.setVisibility(View.GONE);
                    txtChatSingle.setTextColor(getResources().getColor(R.color.black));
                    txtChatGroup.setTextColor(getResources().getColor(R.color.btn_green));
                    txtChatGroupMembers.setTextColor(getResources().getColor(R.color.black));
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取定窗详情
     */
    @Override
    public void getDingChuangDetialSuccess(DingchuangDetailModel dingchuangDetailModel) {

        myLoadingDialog.closeDialog();
        this.dingchuangDetailModel = dingchuangDetailModel;
        // Both stream addresses are kept from the response; the video fragment receives the whole
        // model just below.
        pushUrl = dingchuangDetailModel.getContent().getMobilePushRTMP();
        playUrlList = dingchuangDetailModel.getContent().getMerchantFlvUrl();
        chatGroupID = dingchuangDetailModel.getContent().getChatGroupsID();
        chatRoomID = dingchuangDetailModel.getContent().getChatRoomID();


        liveFragment.setData(dingchuangDetailModel);

        // Order matters here. The pager needs chatRoomID and chatGroupID set above before it
        // builds its bundle, and getMembers needs chatGroupID.
        initViewpager();
        groupDetailPresenter.getMembers(chatGroupID);
    }

    @Override
    public void getDingChuangDetialFail(String error) {
        // On failure the pager is never built and dingchuangDetailModel stays null, so the chat
        // pages and the invite button stay inactive.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
        LLog.d("getDingChuangDetialFail", error);
    }

    @Override
    public void getGroupMembersSuccess(List<String> memberList,String strUserIDs) {


        this.memberList = memberList;
        LLog.d("群成员数据大小1111",""+memberList.size());
        strMembersIDs=strUserIDs;
        // Each member refresh is followed by a permission-list refresh, whose page size equals the
        // new member count.
        groupDetailPresenter.getCuteList(chatGroupID, 1, memberList.size());

    }

    @Override
    public void getGroupMembersFail(String error) {
        LLog.d("getGroupMembersFail",error);
    }

    @Override
    public void getCuteListSuccess(List<String> cuteMemberList) {
        this.cuteMemberList=cuteMemberList;
        // Listeners for NOTIFYDATASCHANGE read the public lists on this activity, so each list is
        // assigned before the event is posted.
        EventBus.getDefault().post(new FirstEvent("NOTIFYDATASCHANGE"));

    }

    @Override
    public void getCuteListFail(String error) {
        LLog.d("getCuteListFail",error);
    }

    @Override
    public void getFriendsSuccess(List<String> friendsList) {
        this.myFriendsIdList=friendsList;
        EventBus.getDefault().post(new FirstEvent("NOTIFYDATASCHANGE"));
    }

    @Override
    public void getFriendsFail(String error) {
        LLog.d("getFriendsFail",error);
    }
}
