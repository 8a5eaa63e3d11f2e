/*
 * Drives an education live-room screen made of a top content fragment, a two-page pager (group
 * chat and course critique), a row of tab labels, two chat input menus and a screenshot overlay.
 * onCreate requests the course detail through the presenter. Only the success callback builds the
 * pager and the screenshot fragment, and for logged-in users it starts a background fetch of
 * chat-group members. The tab handlers, extend and shrink share the isUp flag and the pager's
 * current index to pick the page, show or hide the inputs and size the panels. Background threads
 * reach the UI only by posting SHRINK_ACTION, IM_ERROR or JOINGROUP to handler.
 */
package com.alrezo.ui.main.home.educationliving;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.MyApplication;
import com.alrezo.adapter.FragmentPager.CommodityFragmentAdapter;
import com.alrezo.contract.CoursesDetailView;
import com.alrezo.contract.ImcodeView;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.bean.CoursesModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.imcode.IMCodeModel;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.presenter.CoursesDetailPresenter;
import com.alrezo.presenter.ImcodePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.ScreenshotFragment;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.home.educationliving.live.EduCritiqueOfCourseFragment;
import com.alrezo.ui.main.home.educationliving.top_content.TopContentEduFragment;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.utils.AnimationUtil;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.MyViewPager;
import com.alrezo.view.popupwindow.ChoiceMenuWordPopup;

import easeui.ui.education.EduChatFragment;
import easeui.ui.education.EduLivieEaseChatFragment;
import easeui.utils.ErrorCodeTip;
import easeui.widget.EaseChatInputMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 教育直播间的详情页（只有用户向讲师提问和课程评论两部分） Activity
 */

public class EduVideoPlayActivity extends BaseActivity implements ImcodeView, ServiceInfosView, EduLivieEaseChatFragment.MessageLisenter, CoursesDetailView {

    /**
     * Intent extra keys read back in onCreate; a missing extra yields 0 for the teacher or course
     * ID.
     */
    public final static String TEACHERID = "teacherID";
    public final static String COURSEID = "courseID";
    /**
     * Bundle key under which initViewPager hands the chat group ID to the chat fragment.
     */
    public final static String CHATGROUPS_ID = "CHATGROUPS_ID";
    @BindView(R.id.txt_chat1)
    TextView txtChat1;
    @BindView(R.id.txt_evaluate)
    TextView txtEvaluate;
    @BindView(R.id.txt_history_courses)
    TextView txtHistoryCourses;
    @BindView(R.id.txt_wait_play)
    TextView txtWaitPlay;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.llayout_bottom_content)
    LinearLayout llayoutBottomContent;
    @BindView(R.id.iview_down_up)
    ImageView iviewDownUp;
    @BindView(R.id.llayout_mid_type)
    RelativeLayout llayoutMidType;
    @BindView(R.id.rlayout_content_un_etxt)
    RelativeLayout rlayoutContentUnEtxt;
    /**
     * Join-group prompt built in onCreate. Confirming it applies to join the course's chat group
     * on a new thread and reports the result through handler as JOINGROUP or IM_ERROR.
     */
    public TipDialogFragment tipDialogFragment;
    /**
     * Set true by a successful join request or member fetch, and false when handler receives
     * IM_ERROR with code 602; other error codes leave it unchanged.
     */
    public boolean isGroupMember;
    /**
     * What codes posted to handler; they share its switch with SHRINK_ACTION (100), so all three
     * must stay distinct.
     */
    private static final int IM_ERROR = 400;
    private static final int JOINGROUP = 200;
    private MyLoadingDialog myLoadingDialog;
    public TopContentEduFragment mTopContentEduFragment;
    private ImcodePresenter mImcodePresenter;
    private CoursesDetailPresenter mCoursesDetailPresenter;
    private Context mContext;
    /**
     * Bundle flag keys for the chat fragment; initViewPager sets ISLIVING_GROUP to true.
     */
    public final static String ISLIVING_SINGLE = "ISLIVING_SINGLE";
    public final static String ISLIVING_GROUP = "ISLIVING_GROUP";
    private int teacherID;
    private int courseID;
    /**
     * Chat-type dropdown, created on the first chat-tab tap that needs it and reused afterwards;
     * its width is fixed to llayoutChat's width at that moment.
     */
    private ChoiceMenuWordPopup pup;
    /**
     * Index into chatTypeList of the last dropdown choice: 0 shows the group input on page 0, and
     * 1 shows the single input on the last page.
     */
    private int chatTypePosition = 0;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mViewList = new ArrayList<>();
    private List<String> chatTypeList = new ArrayList<>();
    private CommodityFragmentAdapter commodityFragmentAdapter;
    /**
     * True while the bottom panel sits at its normal position and the top area is 3/4 of the
     * screen width tall; extend sets it false and shrink sets it back.
     */
    public boolean isUp = true;
    /**
     * Duration passed to AnimationUtil, and also the delay in milliseconds before SHRINK_ACTION
     * resizes the top area, so the resize follows the slide-back.
     */
    public static final int animation_time = 250;
    private AnimationUtil animationUtil;
    /**
     * Comma-joined member IDs built by getMembers on a background thread; it starts empty and
     * grows by prepending.
     */
    public String strMembersIDs = "";
    @BindView(R.id.rlayout_parent)
    RelativeLayout rlayoutParent;
    @BindView(R.id.llayout_chat)
    LinearLayout llayoutChat;
    @BindView(R.id.rlayout_viewpager)
    RelativeLayout rlayoutViewpager;
    @BindView(R.id.rlayout_top_content)
    RelativeLayout rlayoutTopContent;
    @BindView(R.id.input_menu_group)
    public EaseChatInputMenu inputMenuGroup;
    @BindView(R.id.input_menu_single)
    public EaseChatInputMenu inputMenuSingle;
    @BindView(R.id.rlayout_input)
    RelativeLayout rlayoutInput;
    @BindView(R.id.rlayout_screenshot)
    public RelativeLayout rlayoutScreenshot;
    private ScreenshotFragment screenshotFragment;
    private CoursesModel mCoursesModel;
    /**
     * Handles a pick in the chat-type dropdown. Nothing on screen changes until the course detail
     * has loaded. Position 1 needs a logged-in user; without one it opens the login screen
     * instead.
     */
    AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LLog.d("onItemClick", "您点击了：：：：" + position);
            if (mCoursesModel != null) {
                if (position == 0) {
                    viewpager.setCurrentItem(0);
                    txtChat1.setText(chatTypeList.get(position));
                    txtChat1.setTextColor(getResources().getColor(R.color.btn_green));
                    rlayoutInput.setVisibility(View.VISIBLE);
                    inputMenuGroup.setVisibility(View.VISIBLE);
                    inputMenuSingle.setVisibility(View.GONE);
                } else if (position == 1) {
                    if (LoginUtil.isLogin) {
                        // mTitleList.size() - 1 is the last page index; with the two pages built
                        // in initViewPager that is 1.
                        viewpager.setCurrentItem(mTitleList.size() - 1);
                        txtChat1.setText(chatTypeList.get(position));
                        txtChat1.setTextColor(getResources().getColor(R.color.btn_green));
                        rlayoutInput.setVisibility(View.VISIBLE);
                        inputMenuGroup.setVisibility(View.GONE);
                        inputMenuSingle.setVisibility(View.VISIBLE);
                    } else {
                        LoginActivity.intentThere(EduVideoPlayActivity.this);
                    }
                }
            }
            // Stored, and the popup closed, whichever branch ran, so a later chat-tab tap reuses
            // this choice even when login was required or the model was missing.
            chatTypePosition = position;
            pup.dismiss();
        }
    };

    /**
     * Starts this screen; onCreate passes both IDs with the user ID to the course-detail request.
     */
    public static void intentThere(Context context, int teacherID, int courseID) {
        Intent mIntent = new Intent(context, EduVideoPlayActivity.class);
        mIntent.putExtra(TEACHERID, teacherID);
        mIntent.putExtra(COURSEID, courseID);
        context.startActivity(mIntent);
    }

    /**
     * Tab row handler. Each branch hides the keyboard and collapses the panel first if it is
     * extended. It then switches page, resets every tab colour through setViewStatus before
     * highlighting the tapped one, and recomputes panel sizes with initBottomView.
     */
    @OnClick({R.id.txt_chat1, R.id.txt_history_courses, R.id.txt_wait_play, R.id.txt_evaluate})
    void click(View view) {
        switch (view.getId()) {
            case R.id.txt_evaluate://点评
                ScreenUtils.hideSoftInput(EduVideoPlayActivity.this);
                if (!isUp) {
                    shrink();
                    // Along with shrink, signals the top fragment through its own handler with
                    // message 100 and no delay.
                    mTopContentEduFragment.handler.sendEmptyMessageDelayed(100, 0);
                }
                viewpager.setCurrentItem(1);
                setViewStatus();
                txtEvaluate.setTextColor(getResources().getColor(R.color.btn_green));
                // Only the chat pages show an input bar, so it is hidden for the review tab.
                rlayoutInput.setVisibility(View.GONE);
                initBottomView();
                break;
            case R.id.txt_history_courses://历史课程
                ScreenUtils.hideSoftInput(EduVideoPlayActivity.this);
                if (!isUp) {
                    shrink();
                    mTopContentEduFragment.handler.sendEmptyMessageDelayed(100, 0);
                }
                initBottomView();
                viewpager.setCurrentItem(3);
                setViewStatus();
                txtHistoryCourses.setTextColor(getResources().getColor(R.color.btn_green));
                rlayoutInput.setVisibility(View.GONE);
                initBottomView();

                break;
            case R.id.txt_wait_play://课程表
                ScreenUtils.hideSoftInput(EduVideoPlayActivity.this);
                if (!isUp) {
                    shrink();
                    mTopContentEduFragment.handler.sendEmptyMessageDelayed(100, 0);
                }
                viewpager.setCurrentItem(2);
                setViewStatus();
                txtWaitPlay.setTextColor(getResources().getColor(R.color.btn_green));
                rlayoutInput.setVisibility(View.GONE);
                initBottomView();

                break;
            // The chat tab acts in three ways. When the panel is extended, it collapses and
            // returns to the remembered chat type. When already on page 0 or 4, it opens the
            // dropdown to switch type. Otherwise it goes to the remembered chat type.
            case R.id.txt_chat1://提问
                ScreenUtils.hideSoftInput(EduVideoPlayActivity.this);
                if (!isUp) {
                    shrink();
                    mTopContentEduFragment.handler.sendEmptyMessageDelayed(100, 0);
                    if (chatTypePosition == 0) {
                        viewpager.setCurrentItem(0);
                        setViewStatus();
                        txtChat1.setTextColor(getResources().getColor(R.color.btn_green));
                        rlayoutInput.setVisibility(View.VISIBLE);
                        inputMenuGroup.setVisibility(View.VISIBLE);
                        inputMenuSingle.setVisibility(View.GONE);
                    } else if (chatTypePosition == 1) {
                        viewpager.setCurrentItem(mViewList.size() - 1);
                        setViewStatus();
                        txtChat1.setTextColor(getResources().getColor(R.color.btn_green));
                        rlayoutInput.setVisibility(View.VISIBLE);
                        inputMenuGroup.setVisibility(View.GONE);
                        inputMenuSingle.setVisibility(View.VISIBLE);
                    }
                    initBottomView();
                } else {
                    if (viewpager.getCurrentItem() == 0 || viewpager.getCurrentItem() == 4) {
                        if (pup == null) {
                            // Created here on first use, once llayoutChat has been laid out and
                            // getWidth returns its real width.
                            pup = new ChoiceMenuWordPopup(EduVideoPlayActivity.this, onItemClickListener1, chatTypeList, llayoutChat.getWidth());
                        }
                        pup.showAsDropDown(llayoutChat, 0, 0);
                    } else {
                        if (chatTypePosition == 0) {
                            viewpager.setCurrentItem(0);
                            setViewStatus();
                            txtChat1.setTextColor(getResources().getColor(R.color.btn_green));
                            rlayoutInput.setVisibility(View.VISIBLE);
                            inputMenuGroup.setVisibility(View.VISIBLE);
                            inputMenuSingle.setVisibility(View.GONE);
                        } else if (chatTypePosition == 1) {
                            viewpager.setCurrentItem(mViewList.size() - 1);
                            setViewStatus();
                            txtChat1.setTextColor(getResources().getColor(R.color.btn_green));
                            rlayoutInput.setVisibility(View.VISIBLE);
                            inputMenuGroup.setVisibility(View.GONE);
                            inputMenuSingle.setVisibility(View.VISIBLE);
                        }
                        initBottomView();
                    }

                }

                break;
            default:
                break;
        }
    }

    /**
     * Resets every tab label to black; callers then colour the active one green.
     */
    private void setViewStatus() {
        txtChat1.setTextColor(getResources().getColor(R.color.black));
        txtEvaluate.setTextColor(getResources().getColor(R.color.black));
        txtWaitPlay.setTextColor(getResources().getColor(R.color.black));
        txtHistoryCourses.setTextColor(getResources().getColor(R.color.black));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 防止手机屏幕锁定播放中断
        setContentView(R.layout.activity_edu_video_play);
        ButterKnife.bind(this);
        // Registration pairs with unregister in onDestroy; the two FirstEvent subscribers below
        // depend on it.
        EventBus.getDefault().register(this);
        mContext = this;
        animationUtil = new AnimationUtil();

        // Order matters: indexes 0 and 1 here are the chatTypePosition values the click handlers
        // test.
        chatTypeList.add("提问讲师");
        chatTypeList.add("教学互动");
        mTopContentEduFragment = new TopContentEduFragment();
        // The fragment reference is kept so later callbacks can set isAnchorLiving, pass view data
        // and use its handler; the transaction itself is committed asynchronously.
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_top_content, mTopContentEduFragment).commit();

        teacherID = getIntent().getIntExtra(TEACHERID, 0);
        courseID = getIntent().getIntExtra(COURSEID, 0);
        myLoadingDialog = new MyLoadingDialog(this);
        mCoursesDetailPresenter = new CoursesDetailPresenter(this);
        mImcodePresenter = new ImcodePresenter(this);
        // Requests the course detail; the loading dialog stays up until getCoursesDetaiSuccess or
        // getCoursesDetaiFail closes it. LauncherActivity.userBean and its content must be
        // non-null here, or this line throws.
        mCoursesDetailPresenter.getCoursesDetail(LauncherActivity.userBean.content.userID, teacherID, courseID);
        myLoadingDialog.showDialog();
        tipDialogFragment = new TipDialogFragment("温馨提示", "只有加入卖家商圈才可以发言，确定要加入卖家商圈吗？");
        tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                tipDialogFragment.dismiss();
                // Runs only once the course detail has loaded, because the group ID comes from it.
                if (mCoursesModel != null) {
                    // The join request runs on a new thread and reports back only by posting
                    // JOINGROUP or IM_ERROR to handler, which updates isGroupMember on the UI
                    // thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EMClient.getInstance().groupManager().applyJoinToGroup(mCoursesModel.getContent().getCourse().getChatGroupsID(), "求加入");
                                if (handler != null) {
                                    handler.sendEmptyMessage(JOINGROUP);
                                }
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                                if (handler != null) {
                                    Message msg = new Message();
                                    msg.what = IM_ERROR;
                                    // The SDK error code rides in arg1; handleMessage treats 602
                                    // differently from all other codes.
                                    msg.arg1 = e.getErrorCode();
                                    handler.sendMessage(msg);
                                }
                            }
                        }
                    }).start();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Presenters are detached, and pending handler messages such as a delayed SHRINK_ACTION
        // are dropped.
        mCoursesDetailPresenter.detachPresenter();
        mImcodePresenter.detachPresenter();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Every FirstEvent is delivered to both subscribers on the main thread; each one acts only on
     * its own message string and ignores the rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screenshot(FirstEvent event) {
        if (event.getMsg().equals("SCREENSHOT_ACTION")) {
            LLog.d("screenshotaaaa", "screenshot");
            rlayoutScreenshot.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sclosScreenshotFragment(FirstEvent event) {
        if (event.getMsg().equals("CLOSESCREENSHOTFRAGMENT_ACTION")) {
            LLog.d("sclosScreenshotFragment", "sclosScreenshotFragment");
            rlayoutScreenshot.setVisibility(View.GONE);
        }
    }

    @Override
    public void getImcodeSuccess(IMCodeModel model) {
        // Logs in to the chat service with the returned code and password. On failure it shows a
        // toast and finishes the activity, posted through runOnUiThread so both run on the UI
        // thread whichever thread calls back.
        LoginUtil.LoginHuanxin(model.getContent().getImcode(), model.getContent().getPassword(), new LoginUtil.Callbacks() {
            @Override
            public void onInitHuanXinSuccess() {
            }

            @Override
            public void onInitHuanXinError() {
                EduVideoPlayActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtil.showToast("游客登录失败，聊天功能将暂时无法使用！");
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
    public void getServiceInfosSuccess(ServiceModel model) {
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(mContext, model);
    }

    /**
     * The error is always toasted. A message containing the no-service-online text also opens a
     * dialog that offers the feedback screen.
     */
    @Override
    public void getServiceInfosFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
        if (error.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(error);
        }

    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {

    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {

    }

    /**
     * Main setup step once the course loads. A liveStatus of 1 marks the anchor as live
     * (isAnchorLiving 1), and any other value gives 0. The screenshot fragment is created for the
     * teacher's merchant and this course. Members are fetched only for logged-in users, and the
     * pager is built before the top fragment gets its data.
     */
    @Override
    public void getCoursesDetaiSuccess(CoursesModel model) {
        myLoadingDialog.closeDialog();

        mCoursesModel = model;
        if (mCoursesModel != null) {
            if (mCoursesModel.getContent().getCourse().getLiveStatus() != 1) {
                mTopContentEduFragment.isAnchorLiving = 0;

            } else {
                mTopContentEduFragment.isAnchorLiving = 1;

            }

            screenshotFragment = new ScreenshotFragment(mCoursesModel.getContent().getTeacher().getMerchantID(), mCoursesModel.getContent().getCourse().getCourseID());
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_screenshot, screenshotFragment).commit();
            if (LoginUtil.isLogin) {
                getMembers();
            }
            initViewPager(mCoursesModel);
            mTopContentEduFragment.setViewData(mCoursesModel);
        }
    }

    @Override
    public void getCoursesDetaiFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);

    }

    public void openFloatWindowService() {
    }

    public void setLandscapeView() {

    }

    public void setPortraitView() {
    }

    /**
     * Confirming opens FeedbackActivity with the application context, then dismisses the dialog.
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

    /**
     * Enlarges the top area and slides the bottom panel down; it does nothing if already extended.
     * On pages 0 and 4 it stops 50 dp (converted by dip2px) short. For example, a 1000 px pager
     * area with 150 px for 50 dp moves the panel 850 px and leaves a strip visible. On other pages
     * it moves by the full height.
     */
    public void extend() {
        if (isUp) {
            isUp = false;
            extend_topcontent();
            if (viewpager.getCurrentItem() == 0 || viewpager.getCurrentItem() == 4) {
                animationUtil.translationY(llayoutBottomContent, rlayoutViewpager.getHeight() - ScreenUtils.dip2px(mContext, 50), animation_time);
                LLog.d("extend", "VISIBLE");
            } else {
                animationUtil.translationY(llayoutBottomContent, rlayoutViewpager.getHeight(), animation_time);
                LLog.d("extend", "GONE");
            }
        }
    }

    /**
     * Reverses extend: slides the panel back to 0 and, after animation_time, shrinks the top area
     * via SHRINK_ACTION. Clearing the handler first drops an earlier pending SHRINK_ACTION, and
     * also any queued IM_ERROR or JOINGROUP message.
     */
    public void shrink() {
        if (!isUp) {
            isUp = true;
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(SHRINK_ACTION, animation_time);
            animationUtil.translationY(llayoutBottomContent, 0, animation_time);
        }
    }

    /**
     * Sizes the bottom panel to fill the screen below a 4:3 top area. Example: on a 1080 x 1920
     * screen with a 72 px status bar, topMargin is 1080*3/4 = 810 and the panel height is 1920 -
     * 72 - 810 = 1038, while the outer content layout gets 1920 - 72 = 1848.
     */
    private void initBottomView() {
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) llayoutBottomContent.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) rlayoutContentUnEtxt.getLayoutParams();
        layoutParams2.width = ScreenUtils.getWidth(mContext);
        layoutParams3.width = ScreenUtils.getWidth(mContext);
        layoutParams2.height = ScreenUtils.getHeight(mContext) - ScreenUtils.getStatusBarHeight(mContext) - ScreenUtils.getWidth(mContext) * 3 / 4;
        layoutParams2.topMargin = ScreenUtils.getWidth(mContext) * 3 / 4;
        layoutParams3.height = ScreenUtils.getHeight(mContext) - ScreenUtils.getStatusBarHeight(mContext);
        llayoutBottomContent.setLayoutParams(layoutParams2);
        rlayoutContentUnEtxt.setLayoutParams(layoutParams3);
        LLog.d("llayoutBottomContentheight", "_" + llayoutBottomContent.getHeight() + "_" + ScreenUtils.getHeight(mContext));
    }

    /**
     * Restores the top area to a 4:3 box, so a width of 1080 gives a height of 810; handler runs
     * this on SHRINK_ACTION.
     */
    private void shrink_topcontent() {
        ViewGroup.LayoutParams layoutParams = rlayoutTopContent.getLayoutParams();
        layoutParams.width = ScreenUtils.getWidth(mContext);
        layoutParams.height = ScreenUtils.getWidth(mContext) * 3 / 4;
        rlayoutTopContent.setLayoutParams(layoutParams);
    }

    /**
     * Makes the top area fill the screen above the tab row, and on pages 0 and 4 also above the
     * input bar. It reads their current heights, so those views must already be laid out.
     */
    private void extend_topcontent() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlayoutTopContent.getLayoutParams();
        layoutParams.width = ScreenUtils.getWidth(mContext);
        if (viewpager.getCurrentItem() == 0 || viewpager.getCurrentItem() == 4) {
            layoutParams.height = ScreenUtils.getHeight(mContext) - ScreenUtils.getStatusBarHeight(mContext) - llayoutChat.getHeight() - rlayoutInput.getHeight();
        } else {
            layoutParams.height = ScreenUtils.getHeight(mContext) - ScreenUtils.getStatusBarHeight(mContext) - llayoutChat.getHeight();
        }
        rlayoutTopContent.setLayoutParams(layoutParams);
    }

    public final int SHRINK_ACTION = 100;
    /**
     * Main-thread receiver for the delayed shrink and for results from the join and member-fetch
     * threads.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHRINK_ACTION:
                    shrink_topcontent();
                    break;
                case IM_ERROR:

                    // Code 602 only clears isGroupMember, with no toast; any other code is shown
                    // as the text ErrorCodeTip returns for it.
                    if (msg.arg1 == 602) {
                        isGroupMember = false;
                    } else {
                        ToastUtil.showToast(ErrorCodeTip.ErrorInfo(msg.arg1));
                    }
                    break;
                case JOINGROUP:
                    isGroupMember = true;
                    ToastUtil.showToast("已申请进群");
                    break;
            }
        }
    };

    /**
     * Fetches the chat group's members on a new thread, 100 per page, and records their IDs and
     * the owner's in strMembersIDs. Each pass also reloads the group from the server to read its
     * owner. The loop continues only while a page comes back full with a non-empty cursor; any SDK
     * error posts IM_ERROR and ends it.
     */
    private void getMembers() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> membersList = new ArrayList<>();
                EMCursorResult<String> result = null;
                do {
                    try {
                        String OnwerId = EMClient.getInstance().groupManager().getGroupFromServer(mCoursesModel.getContent().getCourse().getChatGroupsID()).getOwner();
                        // continue from the previous page's cursor
                        String cursor = result != null ? result.getCursor() : "";
                        result = EMClient.getInstance().groupManager().fetchGroupMembers(mCoursesModel.getContent().getCourse().getChatGroupsID(), cursor, 100);
                        membersList.addAll(result.getData());
                        // membersList holds every page fetched so far and is walked whole on each
                        // pass, with each ID prepended. Members a and b with owner o, from an
                        // empty start, give "a," then "b,a," then "o,b,a,".
                        if (strMembersIDs != null) {
                            if (membersList.size() > 0) {
                                for (String code : membersList) {

                                    strMembersIDs = code + "," + strMembersIDs;

                                }
                            }
                            strMembersIDs = OnwerId + "," + strMembersIDs;
                            LLog.d("getGroupFromServer", "strMembersIDs:" + strMembersIDs);
                            // Reaching here after a page loads marks the user as a group member.
                            isGroupMember = true;

                        }
                    } catch (HyphenateException e) {
                        LLog.d("getGroupFromServer", "_" + e.getMessage() + "_" + e.getErrorCode());
                        if (handler != null) {
                            Message msg = new Message();
                            msg.what = IM_ERROR;
                            msg.arg1 = e.getErrorCode();
                            handler.sendMessage(msg);
                        }
                        e.printStackTrace();
                        // Clearing result makes the while condition false, which ends the paging.
                        result = null;
                    }
                } while (result != null && !TextUtils.isEmpty(result.getCursor()) && result.getData().size() == 100);
            }
        }).start();
    }

    /**
     * Builds the two-page pager: page 0 is the group chat fragment and page 1 the course critique.
     * Clearing the lists first lets a second call replace the pages rather than append to them.
     */
    private void initViewPager(CoursesModel model) {

        final EduChatFragment chatFragment = new EduChatFragment();
        final EduCritiqueOfCourseFragment eduCritiqueOfCourseFragment = EduCritiqueOfCourseFragment.newInstance(model);
        if (mTitleList.size() > 0) {
            mTitleList.clear();
            mViewList.clear();
        }

        if (mTopContentEduFragment != null) {
            // Likes tapped in the top fragment are forwarded to the chat fragment as command
            // messages.
            mTopContentEduFragment.onAttachCallbacks(new TopContentEduFragment.Callbacks() {
                @Override
                public void onClickDianZan(String str) {
                    chatFragment.sendCmdMsg(str);

                }
            });
        }
        chatFragment.setMessageLisenter(this);
        Bundle bundle = new Bundle();
        // The chat room ID under "userId", the group ID, chat type 3 and the live-group flag
        // configure the chat fragment; they are set as arguments before the adapter is created.
        bundle.putString("userId", "" + model.getContent().getCourse().getChatRoomID());
        bundle.putString(CHATGROUPS_ID, "" + model.getContent().getCourse().getChatGroupsID());
        bundle.putInt("chatType", 3);
        bundle.putString("chatName", model.getContent().getCourse().getCourseName());
        bundle.putBoolean(ISLIVING_GROUP, true);
        chatFragment.setArguments(bundle);
        chatFragment.isGoneTitle = true;
        chatFragment.isReadMessage = true;
        mTitleList.add("");
        mTitleList.add("");
        mViewList.add(chatFragment);
        mViewList.add(eduCritiqueOfCourseFragment);
        commodityFragmentAdapter = new CommodityFragmentAdapter(getSupportFragmentManager(), mTitleList, mViewList);
        viewpager.setAdapter(commodityFragmentAdapter);
        // With two pages the limit is 1, so both fragments stay alive when switching.
        viewpager.setOffscreenPageLimit(mViewList.size() - 1);
        viewpager.setCurrentItem(0);
    }


}
