/*
 * Runs a course video screen: a top content fragment above a swipeable bottom panel of tabs (chat,
 * evaluation, waiting, history) backed by a view pager. onCreate keeps the screen on, registers
 * for EventBus, adds the top fragment, reads the teacher and course ids and asks the presenter for
 * course details while a loading dialog shows. The success callback stores the course, sets the
 * top fragment's live flag, adds the screenshot fragment, builds the pager and hands the course to
 * the top fragment. The shared isUp flag tracks the layout: extend grows the top area and slides
 * the bottom panel down, and shrink slides it back and then resizes the top area through the
 * handler after the animation delay.
 */
package com.alrezo.tornado.ui.main.home.educationliving;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.FragmentPager.CommodityFragmentAdapter;
import com.alrezo.tornado.contract.CoursesDetailView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.bean.CoursesModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.CoursesDetailPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.ScreenshotFragment;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.home.educationliving.live.EduCritiqueOfCourseFragment;
import com.alrezo.tornado.ui.main.home.educationliving.top_content.TopContentEduFragment;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.utils.AnimationUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.MyViewPager;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 课程视频播放页 */
public class EduVideoPlayActivity extends BaseDartBarActivity
    implements ServiceInfosView, CoursesDetailView {

  /**
   * ButterKnife fills these bound views during the ButterKnife.bind call in onCreate, so they are
   * null before that call.
   */
  @BindView(R.id.txt_wait_play)
  TextView txtWaitPlay;

  @BindView(R.id.txt_chat1)
  TextView txtChat1;

  @BindView(R.id.txt_evaluate)
  TextView txtEvaluate;

  @BindView(R.id.txt_history_courses)
  TextView txtHistoryCourses;

  /**
   * Click handlers pick pages by fixed index (0 chat, 1 evaluation, 2 waiting, 3 history), and
   * extend plus extend_topcontent treat index 0 or 4 as a chat page that keeps the input bar.
   */
  @BindView(R.id.viewpager)
  MyViewPager viewpager;

  @BindView(R.id.llayout_mid_type)
  RelativeLayout llayoutMidType;

  @BindView(R.id.llayout_bottom_content)
  LinearLayout llayoutBottomContent;

  @BindView(R.id.iview_down_up)
  ImageView iviewDownUp;

  @BindView(R.id.rlayout_top_content)
  RelativeLayout rlayoutTopContent;

  @BindView(R.id.llayout_chat)
  LinearLayout llayoutChat;

  @BindView(R.id.rlayout_parent)
  RelativeLayout rlayoutParent;

  @BindView(R.id.rlayout_viewpager)
  RelativeLayout rlayoutViewpager;

  @BindView(R.id.rlayout_input)
  RelativeLayout rlayoutInput;

  @BindView(R.id.rlayout_content_un_etxt)
  RelativeLayout rlayoutContentUnEtxt;

  @BindView(R.id.rlayout_screenshot)
  public RelativeLayout rlayoutScreenshot;

  private ScreenshotFragment screenshotFragment;
  private MyLoadingDialog myLoadingDialog;
  /**
   * Created in onCreate and detached in onDestroy; its callbacks arrive through the
   * CoursesDetailView methods below.
   */
  private CoursesDetailPresenter mCoursesDetailPresenter;
  private CommodityFragmentAdapter commodityFragmentAdapter;
  public TipDialogFragment tipDialogFragment;

  /**
   * Message codes for the handler: JOINGROUP marks the user as a group member, and IM_ERROR clears
   * that flag only when arg1 is 602.
   */
  private static final int JOINGROUP = 200;
  private static final int IM_ERROR = 400;

  /**
   * newIntent writes the literal keys "teacherID" and "courseID", which match the values of
   * TEACHERID and COURSEID.
   */
  public static final String CHATGROUPS_ID = "CHATGROUPS_ID";
  public static final String ISLIVING_GROUP = "ISLIVING_GROUP";
  public static final String ISLIVING_SINGLE = "ISLIVING_SINGLE";
  public static final String TEACHERID = "teacherID";
  public static final String COURSEID = "courseID";

  private CoursesModel mCoursesModel;

  public TopContentEduFragment mTopContentEduFragment; // 顶部内容

  /**
   * Built lazily on the first chat click made while a chat page is showing, then reused for later
   * clicks.
   */
  private ChoiceMenuWordPopup pup;
  /**
   * 0 sends the chat tab to the first page and 1 sends it to the last page; only the popup's item
   * click changes it.
   */
  private int chatTypePosition = 0; // 提问老师，教学互动

  /**
   * Both lists go to the pager adapter, and initViewPager clears and refills them each time course
   * details arrive.
   */
  private List<String> mTitleList = new ArrayList<>(); // 标题列表
  private List<Fragment> mViewList = new ArrayList<>(); // fragment列表

  /**
   * Filled in onCreate; an item's index is the position the popup reports and the value stored in
   * chatTypePosition.
   */
  private List<String> chatTypeList = new ArrayList<>(); // 提问老师，教学互动

  private AnimationUtil animationUtil;
  /**
   * Milliseconds: the slide duration and also the delay before shrink resizes the top area, so the
   * resize lands after the slide ends.
   */
  public static final int animation_time = 250;
  /**
   * True when the bottom panel sits at translation 0 under a 4:3 top area; extend sets it false
   * and shrink sets it true again.
   */
  public boolean isUp = true; // 界面状态：拉到高处为初始状态，拉到低处为状态
  public String strMembersIDs = ""; // userIds的字符串

  private int teacherID;
  private int courseID;
  private Context mContext;

  /**
   * Each branch hides the keyboard, undoes an extended layout, moves the pager, resets all tab
   * colours before highlighting the chosen tab, sets the input bar and reapplies the bottom panel
   * size.
   */
  @OnClick({R.id.txt_wait_play, R.id.txt_evaluate, R.id.txt_chat1, R.id.txt_history_courses})
  void click(View view) {
    switch (view.getId()) {
      case R.id.txt_chat1: // 聊天

        ScreenUtils.hideSoftInput(this);

        // While extended, a chat click only collapses and jumps to the remembered chat page; the
        // popup is not shown and the method returns early.
        if (!isUp) {
          shrink();
          // A zero delay queues the top fragment's own shrink step on its handler rather than
          // running it inside this click.
          mTopContentEduFragment.handler.sendEmptyMessageDelayed(mTopContentEduFragment.SHRINK_ACTION, 0);

          if (chatTypePosition == 0) {
            viewpager.setCurrentItem(0);
            setViewStatus();
            txtChat1.setTextColor(getResources().getColor(R.color.btn_green));
            rlayoutInput.setVisibility(View.VISIBLE);
          } else if (chatTypePosition == 1) {
            viewpager.setCurrentItem(mViewList.size() - 1);
            setViewStatus();
            txtChat1.setTextColor(getResources().getColor(R.color.btn_green));
            rlayoutInput.setVisibility(View.VISIBLE);
          }

          initBottomView();
          return;
        }
        // The popup opens only when a chat page is already showing; from any other page the tab
        // jumps to the last chosen chat page, e.g. chatTypePosition 1 on page 1 goes to page
        // mViewList.size() - 1.
        if (viewpager.getCurrentItem() == 0 || viewpager.getCurrentItem() == 4) {
          if (pup == null) {
            pup =
                new ChoiceMenuWordPopup(
                    EduVideoPlayActivity.this, onItemClickListener1, chatTypeList, llayoutChat.getWidth());
          }
          pup.showAsDropDown(llayoutChat, 0, 0);
        } else {
          if (chatTypePosition == 0) {
            viewpager.setCurrentItem(0);
            setViewStatus();
            txtChat1.setTextColor(getResources().getColor(R.color.btn_green));
            rlayoutInput.setVisibility(View.VISIBLE);
          } else if (chatTypePosition == 1) {
            viewpager.setCurrentItem(mViewList.size() - 1);
            setViewStatus();
            txtChat1.setTextColor(getResources().getColor(R.color.btn_green));
            rlayoutInput.setVisibility(View.VISIBLE);
          }

          initBottomView();
        }
        break;
      case R.id.txt_evaluate:

        ScreenUtils.hideSoftInput(this);

        if (!isUp) {
          shrink();
          mTopContentEduFragment.handler.sendEmptyMessageDelayed(mTopContentEduFragment.SHRINK_ACTION, 0);
        }

        // The evaluation page has no input bar, so it is hidden here.
        viewpager.setCurrentItem(1);
        setViewStatus();
        txtEvaluate.setTextColor(getResources().getColor(R.color.btn_green));
        rlayoutInput.setVisibility(View.GONE);

        initBottomView();
        break;
      case R.id.txt_history_courses:

        ScreenUtils.hideSoftInput(this);

        if (!isUp) {
          shrink();
          mTopContentEduFragment.handler.sendEmptyMessageDelayed(mTopContentEduFragment.SHRINK_ACTION, 0);
        }

        initBottomView();
        viewpager.setCurrentItem(3);
        setViewStatus();
        txtHistoryCourses.setTextColor(getResources().getColor(R.color.btn_green));
        rlayoutInput.setVisibility(View.GONE);

        initBottomView();
        break;
      case R.id.txt_wait_play:

        ScreenUtils.hideSoftInput(this);

        if (!isUp) {
          shrink();
          mTopContentEduFragment.handler.sendEmptyMessageDelayed(mTopContentEduFragment.SHRINK_ACTION, 0);
        }

        viewpager.setCurrentItem(2);
        setViewStatus();
        txtWaitPlay.setTextColor(getResources().getColor(R.color.btn_green));
        rlayoutInput.setVisibility(View.GONE);

        initBottomView();
        break;
    }
  }

  /**
   * Does nothing to the pager until course details are loaded; position 1 also needs a logged-in
   * user and opens login otherwise. The chosen position is stored either way.
   */
  AdapterView.OnItemClickListener onItemClickListener1 =
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          LLog.d("onItemClick", "您点击了：：：：" + position);
          if (mCoursesModel != null) {
            if (position == 0) {
              viewpager.setCurrentItem(0);
              txtChat1.setText(chatTypeList.get(position));
              txtChat1.setTextColor(getResources().getColor(R.color.btn_green));
              rlayoutInput.setVisibility(View.VISIBLE);
            } else if (position == 1) {

              if (LoginUtil.isLogin) {
                viewpager.setCurrentItem(mTitleList.size() - 1);
                txtChat1.setText(chatTypeList.get(position));
                txtChat1.setTextColor(getResources().getColor(R.color.btn_green));
                rlayoutInput.setVisibility(View.VISIBLE);
              } else {
                LoginActivity.intentThere(EduVideoPlayActivity.this);
              }
            }
          }

          chatTypePosition = position;
          // pup is non-null here because this listener is reachable only from the popup it was
          // built with.
          pup.dismiss();
        }
      };

  /**
   * Resets every tab to black so the caller can then mark exactly one tab green.
   */
  private void setViewStatus() {
    txtChat1.setTextColor(getResources().getColor(R.color.black));
    txtEvaluate.setTextColor(getResources().getColor(R.color.black));
    txtWaitPlay.setTextColor(getResources().getColor(R.color.black));
    txtHistoryCourses.setTextColor(getResources().getColor(R.color.black));
  }

  /**
   * Both ids are read back in onCreate, where a missing extra becomes 0.
   */
  public static Intent newIntent(Context context, int teacherID, int courseID) {
    Intent intent = new Intent(context, EduVideoPlayActivity.class);
    intent.putExtra("teacherID", teacherID);
    intent.putExtra("courseID", courseID);
    return intent;
  }

  public static void intentThere(Context context, int teacherID, int courseID) {
    context.startActivity(newIntent(context, teacherID, courseID));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the display awake while this window is visible, as video plays here.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(R.layout.activity_edu_video_play);
    ButterKnife.bind(this);
    // Paired with the unregister call in onDestroy; without it the two @Subscribe methods get no
    // events.
    EventBus.getDefault().register(this);
    mContext = this;
    animationUtil = new AnimationUtil();

    // Order matters: index 0 is the first pager page and index 1 the last one.
    chatTypeList.add("提问讲师");
    chatTypeList.add("教学互动");

    // The top fragment is added before details arrive; getCoursesDetaiSuccess later fills it
    // through setViewData.
    mTopContentEduFragment = new TopContentEduFragment();
    getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.rlayout_top_content, mTopContentEduFragment)
        .commit();

    teacherID = getIntent().getIntExtra("teacherID", 0);
    courseID = getIntent().getIntExtra("courseID", 0);

    myLoadingDialog = new MyLoadingDialog(this);
    mCoursesDetailPresenter = new CoursesDetailPresenter(this);
    // Needs LauncherActivity.userBean and its content to be set already, since the user id is read
    // through that chain.
    mCoursesDetailPresenter.getCoursesDetail(LauncherActivity.userBean.getContent().getUserID(), teacherID, courseID);
    myLoadingDialog.showDialog();

    tipDialogFragment = new TipDialogFragment("温馨提示", "只有加入卖家商圈才可以发言，确定要加入卖家商圈吗？");
    tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
      @Override
      public void sureClick() {
          // The dialog is closed before any further work, and that work is skipped while the
          // course is still unloaded.
          tipDialogFragment.dismiss();
          if (mCoursesModel != null) {
            new Thread(new Runnable() {
              @Override
              public void run() {
              }
            }).start();
          }
      }
    });
  }

  @Override
  protected void onDestroy() {
    // Clearing the handler stops a pending SHRINK_ACTION from resizing views after the activity is
    // gone.
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    mCoursesDetailPresenter.detachPresenter();
      handler.removeCallbacksAndMessages(null); // 移除所有消息
  }

  /**
   * Both subscribers get every FirstEvent and each acts only on its own message string; getMsg
   * must not be null.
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

  /**
   * Does nothing unless collapsed. On chat pages the panel moves down by the pager height minus 50
   * dp, leaving a 50 dp strip visible: a 1000 px pager at density 3 moves 1000 - 150 = 850 px. On
   * other pages it moves the full pager height.
   */
  public void extend() {
    if (isUp) {
      isUp = false;
      extend_topcontent();
      if (viewpager.getCurrentItem() == 0 || viewpager.getCurrentItem() == 4) {
        animationUtil.translationY(
            llayoutBottomContent,
            rlayoutViewpager.getHeight() - ScreenUtils.dip2px(mContext, 50),
            animation_time);
        LLog.d("extend", "VISIBLE");
      } else {
        LLog.d("extend", "GONE");
        animationUtil.translationY(llayoutBottomContent, rlayoutViewpager.getHeight(), animation_time);
      }
    }
  }

  @Override
    public void getServiceInfosSuccess(ServiceModel model) {
    myLoadingDialog.closeDialog();
    ServiceChatActivity.intentThere(this,model);
  }

  @Override
  public void getServiceInfosFail(String msg) {
    myLoadingDialog.closeDialog();
    ToastUtil.showToast(msg);
    if (msg.contains("没有客服在线")){
      handleServiceOfflineDialog();
    }else {
      ToastUtil.showToast(msg);
    }
  }

  @Override
  public void getCoursesDetaiSuccess(CoursesModel mCoursesModel) {
    myLoadingDialog.closeDialog();
    this.mCoursesModel = mCoursesModel;

    if(mCoursesModel == null) return;

    // A live status of exactly 1 marks the anchor as live; every other value, including 0, gives
    // 0.
    if(mCoursesModel.getContent().getCourse().getLiveStatus() != 1){
      mTopContentEduFragment.isAnchorLiving = 0;
    }else{
      mTopContentEduFragment.isAnchorLiving = 1;
    }

    // 截屏
    screenshotFragment = new ScreenshotFragment(mCoursesModel.getContent().getTeacher().getMerchantID(), mCoursesModel.getContent().getCourse().getCourseID());
    // The screenshot fragment lives in rlayoutScreenshot, which the screenshot events show and
    // hide.
    getSupportFragmentManager().beginTransaction().add(R.id.rlayout_screenshot, screenshotFragment).commit();

    // 获取互动群的成员
    if (LoginUtil.isLogin) {
      // Group members are fetched only for a logged-in user.
      getMembers();
    }

    // The pager is built before the top fragment gets the data, and initViewPager also registers
    // the top fragment's callback.
    initViewPager(mCoursesModel);
    mTopContentEduFragment.setViewData(mCoursesModel);
  }

  /**
   * Confirming opens FeedbackActivity and closes the dialog; dismissing leaves the user on this
   * screen.
   */
  private void handleServiceOfflineDialog() {
    TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示","没有客服在线，是否留言？");
    mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
    mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
      @Override
      public void sureClick() { // 去留言
        startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
        mTipDialogFragment.dismiss();
      }
    });
  }

  @Override
  public void getCoursesDetaiFail(String msg) {
    myLoadingDialog.closeDialog();
    ToastUtil.showToast(msg);
  }

  /**
   * Does nothing unless extended. Pending messages are cleared first so an older SHRINK_ACTION
   * cannot run twice, and the top resize is queued for after the 250 ms slide back to 0.
   */
  public void shrink() {
    if (!isUp) {
      isUp = true;
      handler.removeCallbacksAndMessages(null); // 移除所有消息
      handler.sendEmptyMessageDelayed(SHRINK_ACTION, animation_time);
      animationUtil.translationY(llayoutBottomContent, 0, animation_time);
    }
  }

  /**
   * Places the bottom panel just under a 4:3 top area. For a 1080x1920 screen with a 60 px status
   * bar: top margin 1080*3/4 = 810, height 1920 - 60 - 810 = 1050, and the other layout gets 1860.
   * Multiplying before dividing keeps the integer maths exact here.
   */
  private void initBottomView() {
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) llayoutBottomContent.getLayoutParams();
    RelativeLayout.LayoutParams paramsUnEtxt =
        (RelativeLayout.LayoutParams) rlayoutContentUnEtxt.getLayoutParams();
    layoutParams.width = ScreenUtils.getWidth(mContext);
    paramsUnEtxt.width = ScreenUtils.getWidth(mContext);

    layoutParams.height =
        ScreenUtils.getHeight(mContext) - ScreenUtils.getStatusBarHeight(mContext) - ScreenUtils.getWidth(mContext) * 3 / 4;
    layoutParams.topMargin = ScreenUtils.getWidth(mContext) * 3 / 4;

    paramsUnEtxt.height =
        ScreenUtils.getHeight(mContext) - ScreenUtils.getStatusBarHeight(mContext);

    llayoutBottomContent.setLayoutParams(layoutParams);
    rlayoutContentUnEtxt.setLayoutParams(paramsUnEtxt);

    LLog.d(
        "llayoutBottomContentheight",
        "_"
            + llayoutBottomContent.getHeight()
            + "_"
            + ScreenUtils.getHeight(mContext));
  }

  /**
   * Puts the top area back to full width and 3/4 of the width in height, matching the top margin
   * set in initBottomView.
   */
  private void shrink_topcontent() {
    ViewGroup.LayoutParams layoutParams1 = rlayoutTopContent.getLayoutParams();
    layoutParams1.width = ScreenUtils.getWidth(mContext);
    layoutParams1.height = ScreenUtils.getWidth(mContext) * 3 / 4;
    rlayoutTopContent.setLayoutParams(layoutParams1);
  }

  /**
   * Makes the top area fill the screen above the tab bar, plus the input bar on chat pages; e.g.
   * 1920 - 60 - 120 tab bar - 150 input = 1590 px.
   */
  private void extend_topcontent() {
    RelativeLayout.LayoutParams layoutParams1 =
        (RelativeLayout.LayoutParams) rlayoutTopContent.getLayoutParams();
    layoutParams1.width = ScreenUtils.getWidth(mContext);

    if (viewpager.getCurrentItem() == 0 || viewpager.getCurrentItem() == 4) {
      layoutParams1.height =
          ScreenUtils.getHeight(mContext)
              - ScreenUtils.getStatusBarHeight(mContext)
              - llayoutChat.getHeight()
              - rlayoutInput.getHeight();
    } else {
      layoutParams1.height =
          ScreenUtils.getHeight(mContext)
              - ScreenUtils.getStatusBarHeight(mContext)
              - llayoutChat.getHeight();
    }

    rlayoutTopContent.setLayoutParams(layoutParams1);
  }

  // 我是否已加群
  public boolean isGroupMember = false;

  // todo 获取群成员
  private void getMembers() {
    // Runs on a new background thread, so any view change has to go back through the handler.
    new Thread(new Runnable() {
      @Override
      public void run() {
       }
    }).start();
  }

  public void openFloatWindowService() {
  }

  public void setLandscapeView() {
  }

  public void setPortraitView() {
  }

  /**
   * Its value 100 keeps it apart from JOINGROUP (200) and IM_ERROR (400) in the shared handler.
   */
  public final int SHRINK_ACTION = 100;
  /**
   * Made with the no-argument constructor in a field initializer, so it is bound to the main
   * looper and handleMessage may change views.
   */
  public Handler handler =
      new Handler() {
        @Override
        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          switch (msg.what) {
            case SHRINK_ACTION:
              shrink_topcontent();
              break;
            case JOINGROUP:
              isGroupMember = true;
              ToastUtil.showToast("已申请进群");
              break;
            case IM_ERROR:
              if (msg.arg1 == 602) {
                isGroupMember = false;
              }
              break;
          }
        }
      };

  private void initViewPager(CoursesModel coursesModel) {
    EduCritiqueOfCourseFragment mEduCritiqueOfCourseFragment =
        EduCritiqueOfCourseFragment.newInstance(coursesModel);

    // Clearing first keeps a second success callback from stacking duplicate titles and fragments.
    if (mTitleList.size() > 0) {
      mTitleList.clear();
      mViewList.clear();
    }

    if (mTopContentEduFragment != null) {
      mTopContentEduFragment.onAttachCallbacks(new TopContentEduFragment.Callbacks() {
            @Override
            public void onClickDianZan(String code) {
        }
      });
    }

    Bundle bundle1 = new Bundle();

    mTitleList.add("");
    mTitleList.add("");

    mViewList.add(mEduCritiqueOfCourseFragment);

    // The adapter gets the same list objects, so any later change to them must be followed by an
    // adapter notify.
    commodityFragmentAdapter = new CommodityFragmentAdapter(getSupportFragmentManager(), mTitleList, mViewList);
    viewpager.setAdapter(commodityFragmentAdapter);
    viewpager.setOffscreenPageLimit(mViewList.size() - 1);

    // Every load starts on the first chat page, which matches the default chatTypePosition of 0.
    viewpager.setCurrentItem(0);
  }
}
