/*
 * Hosts an anchor's live class session and builds its screen. It starts with a teacher id and a
 * course id, asks CoursesDetailPresenter for the course details, then hands the result to the
 * live-video fragment and fills a three-page pager with group chat, single chat and evaluations.
 * initView creates all these fragments at startup, and the success callback later fills them. A
 * bottom panel holding the pager and the chat inputs slides vertically through translationY:
 * shrink raises it and extend lowers it, and isUp records which was done last. Pressing back asks
 * for confirmation before finishing.
 */
package com.alrezo.ui.main.mine.seller.eduLiveManager.aduAnchorLiving;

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
import com.alrezo.contract.CoursesDetailView;
import com.alrezo.model.bean.CoursesModel;
import com.alrezo.presenter.CoursesDetailPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.AnimationUtil;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import easeui.ui.education.AnchorEduChatFragment;
import easeui.widget.EaseChatInputMenu;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 主播直播页面
 *
 */
public class EduAnchorLivingActivity extends BaseActivity implements CoursesDetailView {

    @BindView(R.id.viewpager_chat)
    ViewPager viewpagerChat;
    @BindView(R.id.rlayout_screenshot)
    RelativeLayout rlayoutScreenshot;

    @BindView(R.id.txt_chat_room)
    TextView txtChatRoom;
    @BindView(R.id.txt_chat_single)
    TextView txtChatSingle;
    @BindView(R.id.txt_evaluate)
    TextView txtEvaluate;

    @BindView(R.id.iview_message_tip)
    ImageView iviewMessageTip;
    @BindView(R.id.llayout_mid_type)
    LinearLayout llayoutMidType;
    @BindView(R.id.rlayout_input)
    RelativeLayout rlayoutInput;
    @BindView(R.id.input_menu_group)
    public EaseChatInputMenu inputMenuGroup;
    @BindView(R.id.input_menu_single)
    public EaseChatInputMenu inputMenuSingle;
    @BindView(R.id.llayout_bottom_content)
    LinearLayout llayoutBottomContent;
    @BindView(R.id.rlayout_live)
    RelativeLayout rlayoutLive;
    @BindView(R.id.llayout_chat_single)
    LinearLayout llayoutChatSingle;
    @BindView(R.id.iview_down_up)
    ImageView iviewDownUp;
    @BindView(R.id.rlayout_content_un_etxt)
    RelativeLayout rlayoutContentUnEtxt;
    //教师ID
    public static final String TEACHERID = "teacherID";
    //课程ID
    public static final String COURSEID = "courseID";

    private CommodityFragmentAdapter commodityFragmentAdapter;//聊天模块滑动适配器
    public AnchorEduChatFragment mAnchorEduChatFragment;//聊天室fragment
    private EduEvaluateFragment mEduEvaluateFragment;//评价列表fragment
    private EduLiveFragment mEduLiveFragment;//教育直播fragment
    private EduSingleChatFragment mEduSingleChatFragment;//教育单体聊天fragment

    private Context context;
    private MyLoadingDialog myLoadingDialog;
    private CoursesDetailPresenter mCoursesDetailPresenter;

    /**
     * Updated by onPageSelected with the index of the page just shown.
     */
    private int vp_selected_position;//当前选中的标签页位置
    private int teacherID, courseID;
    private CoursesModel mCoursesModel;
    public String chatRoomID;//环信聊天室ID
    private String chatGroupID;//环信群聊ID
    private String chatGroupName;//环信群聊名称
    private String pushUrl;
    private String playUrl;
    /**
     * True after shrink, when the panel sits at translationY 0; false after extend, when it is
     * pushed down. clickdownup reads it to choose the opposite move.
     */
    public boolean isUp = false;
    private final int SHRINK_ACTION = 100;
    /**
     * Duration passed to AnimationUtil.translationY by both extend and shrink.
     */
    public final int animation_time = 250;
    private AnimationUtil animationUtil;
    public TipDialogFragment tipDialogFragment;

    @OnClick(R.id.iview_down_up)
    void clickdownup() {
        // Hides the soft keyboard before moving the panel, then toggles it to the opposite state.
        ScreenUtils.hideSoftInput(this);
        if (isUp) {
            extend();
        } else {
            shrink();
        }
    }

    @OnClick(R.id.txt_chat_room)
    void clickchatgroup() {
        // Each tab click selects its page and raises the panel if it is lowered, so tapping a tab
        // always brings its content into view.
        viewpagerChat.setCurrentItem(0);
        if (!isUp) {
            shrink();
        }
    }

    @OnClick(R.id.txt_chat_single)
    void clickchatsingle() {
        viewpagerChat.setCurrentItem(1);
        if (!isUp) {
            shrink();
        }
    }

    @OnClick(R.id.txt_evaluate)
    void clickchatgroupmembers() {
        viewpagerChat.setCurrentItem(2);
        if (!isUp) {
            shrink();
        }
    }

    /**
     * 页面跳转
     *
     * @param context
     */
    public static void intentThere(Context context, int teacherID, int courseID) {
        // Stores both ids under the class's extra keys; onCreate reads them back with a default of
        // 0 if an extra is absent.
        Intent intent = new Intent(context, EduAnchorLivingActivity.class);
        intent.putExtra(TEACHERID, teacherID);
        intent.putExtra(COURSEID, courseID);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_edu_anchor_living);
        ButterKnife.bind(this);
        context = this;
        myLoadingDialog = new MyLoadingDialog(context);
        mCoursesDetailPresenter = new CoursesDetailPresenter(this);
        animationUtil = new AnimationUtil();
        teacherID = getIntent().getIntExtra(TEACHERID, 0);
        courseID = getIntent().getIntExtra(COURSEID, 0);
        //获取课程详情
        mCoursesDetailPresenter.getCoursesDetail(LauncherActivity.userBean.content.userID, teacherID, courseID);

        // initView creates the fragments that the success callback later fills with course data.
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter when the activity is destroyed.
        mCoursesDetailPresenter.detachPresenter();
    }

    @Override
    public void onBackPressed() {
        // Builds the dialog once and reuses it. The listener is set again on each press, and only
        // its confirm button finishes the activity.
        if (tipDialogFragment == null) {
            tipDialogFragment = new TipDialogFragment("一大波观众正在赶来，确定要关闭直播？", "", "等等他们", "我要关闭");
        }
        tipDialogFragment.show(getSupportFragmentManager(), "tipDialogFragment");
        tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                finish();
            }
        });

    }

    @Override
    public void getCoursesDetaiSuccess(CoursesModel coursesModel) {
        myLoadingDialog.closeDialog();
        mCoursesModel = coursesModel;
        // On a null model the callback only closes the loading dialog. Otherwise it takes the push
        // and play URLs and the chat room, group and name from the course, fills the live fragment
        // and then builds the chat pager.
        if (mCoursesModel != null) {
            pushUrl = mCoursesModel.getContent().getCourse().getMobilePushRTMP();
            playUrl = mCoursesModel.getContent().getCourse().getPlayFLV();
            chatRoomID = mCoursesModel.getContent().getCourse().getChatRoomID();
            chatGroupID = mCoursesModel.getContent().getCourse().getChatGroupsID();
            chatGroupName = mCoursesModel.getContent().getCourse().getCourseName();
            mEduLiveFragment.setData(mCoursesModel);
            initViewpager();
        }
    }

    @Override
    public void getCoursesDetaiFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * 初始化View
     */
    private void initView() {
        mAnchorEduChatFragment = new AnchorEduChatFragment();
        mEduSingleChatFragment = new EduSingleChatFragment();
        mEduEvaluateFragment = new EduEvaluateFragment(courseID);
        // After a recreation, the fragment manager has already restored the live fragment into
        // rlayout_live. Reusing that fragment stops a second one from being added on top of it.
        Fragment restoredLive = getSupportFragmentManager().findFragmentById(R.id.rlayout_live);
        if (restoredLive instanceof EduLiveFragment) {
            mEduLiveFragment = (EduLiveFragment) restoredLive;
        } else {
            mEduLiveFragment = new EduLiveFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_live, mEduLiveFragment).commit();
        }

        // Waits 100 ms so the window has been laid out before its visible frame is measured.
        // Example: a frame with top 72 and bottom 1920 gives a height of 1847.
        viewpagerChat.postDelayed(new Runnable() {
            @Override
            public void run() {
                //按可见区域设置view高度
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                ViewGroup.LayoutParams layoutParams = rlayoutContentUnEtxt.getLayoutParams();
                layoutParams.height = r.bottom - r.top - 1;

                initViewParams();
            }
        }, 100);

    }


    /**
     * 初始化控件宽高
     */
    private void initViewParams() {
        RelativeLayout.LayoutParams layoutParamsContent = (RelativeLayout.LayoutParams) rlayoutContentUnEtxt.getLayoutParams();
        //设置页面宽高
        layoutParamsContent.width = ScreenUtils.getWidth(context);
        layoutParamsContent.height = ScreenUtils.getHeight(context) - ScreenUtils.getStatusBarHeight(context);
        rlayoutContentUnEtxt.setLayoutParams(layoutParamsContent);
        //设置消息和评价的布局
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llayoutBottomContent.getLayoutParams();
        //设置页面宽高
        layoutParams.width = ScreenUtils.getWidth(context);
        // Puts the panel below a 4:3 video area. Example: on a 1080x1920 screen with a 72 px
        // status bar, the video area is 1080*3/4 = 810, the panel is 1920-72-810 = 1038 high and
        // its top margin is 810.
        layoutParams.height = ScreenUtils.getHeight(context) - ScreenUtils.getStatusBarHeight(context) - (ScreenUtils.getWidth(context) * 3 / 4);
        //设置初始上方间距
        layoutParams.topMargin = ScreenUtils.getWidth(context) * 3 / 4;
        llayoutBottomContent.setLayoutParams(layoutParams);
        //设置初始布局位置
        animationUtil.translationY(llayoutBottomContent, (layoutParams.height - ScreenUtils.dip2px(context, 95)), 10);
        LLog.d("llayoutBottomContentheight", "_" + llayoutBottomContent.getHeight() + "_" + ScreenUtils.getHeight(context));


    }

    /**
     * 展开消息和评论控件
     */
    public void extend() {
        isUp = false;
        // When a chat input menu is visible, the panel is lowered 50dp less, so 50dp more of it
        // stays on screen than when both inputs are gone.
        if (inputMenuGroup.getVisibility() == View.VISIBLE || inputMenuSingle.getVisibility() == View.VISIBLE) {//视频和聊天控件相距
            animationUtil.translationY(llayoutBottomContent, (viewpagerChat.getHeight() - ScreenUtils.dip2px(context, 50)), animation_time);
            LLog.d("extend", "VISIBLE");
        } else {//视频和聊天控件相距
            animationUtil.translationY(llayoutBottomContent, viewpagerChat.getHeight(), animation_time);
            LLog.d("extend", "GONE");
        }


    }

    /**
     * 收起消息和评论控件
     */
    public void shrink() {
        isUp = true;
        // Moves the panel back to translationY 0, its laid-out position directly under the video
        // area.
        animationUtil.translationY(llayoutBottomContent, 0, animation_time);
    }


    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mViewList = new ArrayList<>();

    private void initViewpager() {
        //向聊天室传参数
        //参数实现了不显示标题栏
        Bundle traningListBundle = new Bundle();
        // Concatenating with "" turns a null id into the text "null" rather than passing null.
        traningListBundle.putString("userId", "" + chatRoomID);
        traningListBundle.putString("CHATGROUPS_ID_ANCHOR", "" + chatGroupID);
        traningListBundle.putInt("chatType", 3);
        traningListBundle.putString("chatName", "");
        traningListBundle.putBoolean("ISLIVING_GROUP_ANCHOR", true);

        mAnchorEduChatFragment.setArguments(traningListBundle);
        mAnchorEduChatFragment.isGoneTitle = true;
        mAnchorEduChatFragment.isReadMessage = true;


        // One empty title per page. The order of mViewList fixes the indices: 0 is the group chat,
        // 1 the single chat and 2 the evaluations, matching the tab clicks and onPageSelected.
        mTitleList.add("");
        mTitleList.add("");
        mTitleList.add("");

        mViewList.add(mAnchorEduChatFragment);
        mViewList.add(mEduSingleChatFragment);
        mViewList.add(mEduEvaluateFragment);

        commodityFragmentAdapter = new CommodityFragmentAdapter(getSupportFragmentManager(), mTitleList, mViewList);
        viewpagerChat.setAdapter(commodityFragmentAdapter);
        // A limit of size-1, which is 2 here, keeps all three pages alive while others are shown,
        // so switching tabs does not rebuild them.
        viewpagerChat.setOffscreenPageLimit(mViewList.size() - 1);
        viewpagerChat.setCurrentItem(0);

        viewpagerChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                vp_selected_position = i;
                if (i == 2) {
                    inputMenuGroup.setVisibility(View.GONE);
                    inputMenuSingle.setVisibility(View.GONE);
                    txtChatSingle.setTextColor(getResources().getColor(R.color.black));
                    txtChatRoom.setTextColor(getResources().getColor(R.color.black));
                    txtEvaluate.setTextColor(getResources().getColor(R.color.btn_green));
                } else if (i == 1) {
                    iviewMessageTip.setVisibility(View.GONE);
                    inputMenuGroup.setVisibility(View.GONE);
                    inputMenuSingle.setVisibility(View.GONE);
                    if (mEduSingleChatFragment.rlayoutSinglechat.getVisibility() == View.VISIBLE) {
                        inputMenuSingle.setVisibility(View.VISIBLE);
                    } else {
                        inputMenuSingle.setVisibility(View.GONE);
                    }
                    txtEvaluate.setTextColor(getResources().getColor(R.color.black));
                    txtChatSingle.setTextColor(getResources().getColor(R.color.btn_green));
                    txtChatRoom.setTextColor(getResources().getColor(R.color.black));
                } else if (i == 0) {
                    inputMenuGroup.setVisibility(View.VISIBLE);
                    inputMenuSingle.setVisibility(View.GONE);
                    txtEvaluate.setTextColor(getResources().getColor(R.color.black));
                    txtChatSingle.setTextColor(getResources().getColor(R.color.black));
                    txtChatRoom.setTextColor(getResources().getColor(R.color.btn_green));
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }


}
