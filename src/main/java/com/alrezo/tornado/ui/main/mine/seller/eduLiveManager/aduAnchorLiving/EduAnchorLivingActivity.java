/*
 * Runs the teacher's side of a live class. It reads teacher and course ids from the launching
 * intent, asks CoursesDetailPresenter for the course, and on success passes the course to the live
 * fragment and keeps its stream and chat ids. The live fragment fills rlayout_live, while a bottom
 * panel holds a two-page pager of a one-to-one chat page and a reviews page. The panel starts
 * pushed down so that only a strip shows, and shrink slides it up and sets isUp. Back presses ask
 * for confirmation before finishing.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager.aduAnchorLiving;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.FragmentPager.CommodityFragmentAdapter;
import com.alrezo.tornado.contract.CoursesDetailView;
import com.alrezo.tornado.databinding.ActivityEduAnchorLivingBinding;
import com.alrezo.tornado.model.bean.CoursesModel;
import com.alrezo.tornado.presenter.CoursesDetailPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.utils.AnimationUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import easeui.widget.EaseChatInputMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：教学直播主播端
 */
public class EduAnchorLivingActivity extends BaseDartBarActivity {

    /**
     * Intent extra keys written by intentThere and read in onCreate; a missing extra reads as 0.
     */
    public static final String COURSEID = "courseID";
    public static final String TEACHERID = "teacherID";
    private Context context;
    /**
     * Last page index reported by the pager's onPageSelected.
     */
    private int vp_selected_position; /**viewpager当前的位置**/
    private MyLoadingDialog myLoadingDialog;
    private int teacherID,courseID;
    private String chatRoomID,chatGroupID,chatGroupName;
    private String pushUrl,playUrl;
    private ActivityEduAnchorLivingBinding mBinding;
    private EduEvaluateFragment mEduEvaluateFragment;
    private EduSingleChatFragment mEduSingleChatFragment;
    private EduLiveFragment mEduLiveFragment;
    private CommodityFragmentAdapter commodityFragmentAdapter;
    private CoursesDetailPresenter mCoursesDetailPresenter;
    private CoursesModel mCoursesModel;
    /**
     * True once shrink has slid the bottom panel up; the toggle and tab handlers branch on it.
     */
    public boolean isUp = false; /** 是否处于向上滑动状态**/
    private AnimationUtil animationUtil;
    private final int SHRINK_ACTION = 100;
    public final int animation_time = 250;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mViewList = new ArrayList<>();
    public TipDialogFragment tipDialogFragment;
    /** The input bars of the group chat and of a one-to-one chat, which its chat pages type into. */
    public EaseChatInputMenu inputMenuGroup;
    public EaseChatInputMenu inputMenuSingle;

    private void initClick(){
        mBinding.iviewDownUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the soft keyboard before changing the panel state according to isUp.
                ScreenUtils.hideSoftInput(EduAnchorLivingActivity.this);
                if (isUp){
                    EduAnchorLivingActivity.this.extend();
                }
                else {
                    EduAnchorLivingActivity.this.shrink();
                }
            }
        });
        mBinding.txtChatRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab selects a pager page and, if the panel is still down, raises it so the
                // page can be seen.
                mBinding.viewpagerChat.setCurrentItem(0);
                if (!isUp){
                    shrink();
                }
            }
        });
        mBinding.txtChatSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.viewpagerChat.setCurrentItem(0);
                if (!isUp){
                    shrink();
                }
            }
        });
        mBinding.txtEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.viewpagerChat.setCurrentItem(1);
                if (!isUp){
                    shrink();
                }
            }
        });
    }

    public static void intentThere(Context context, int teacherID, int courseID) {
        Intent intent = new Intent(context, EduAnchorLivingActivity.class);
        intent.putExtra(TEACHERID,teacherID);
        intent.putExtra(COURSEID,courseID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display from sleeping for as long as this window is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = initViewBinding( ActivityEduAnchorLivingBinding.class);
        inputMenuGroup = findViewById(R.id.input_menu_group);
        inputMenuSingle = findViewById(R.id.input_menu_single);
        context = this;
        myLoadingDialog = new MyLoadingDialog(context);
        mCoursesDetailPresenter = new CoursesDetailPresenter(new CoursesDetailView() {
            @Override
            public void getCoursesDetaiSuccess(CoursesModel t) {
                myLoadingDialog.closeDialog();
                mCoursesModel = t;
                // A null result only closes the dialog, leaving mCoursesModel null so the next
                // onResume requests the course again.
                if (mCoursesModel != null){
                    pushUrl = mCoursesModel.getContent().getCourse().getMobilePushRTMP();
                    playUrl = mCoursesModel.getContent().getCourse().getPlayFLV();
                    chatRoomID = mCoursesModel.getContent().getCourse().getChatRoomID();
                    chatGroupID = mCoursesModel.getContent().getCourse().getChatGroupsID();
                    chatGroupName = mCoursesModel.getContent().getCourse().getCourseName();
                    // mEduLiveFragment is always assigned by initView in onCreate, which runs
                    // before onResume starts the request.
                    mEduLiveFragment.setData(mCoursesModel);
                    // The pager is built only on the first successful result, so a later result
                    // refreshes the live fragment without adding pages twice.
                    if (commodityFragmentAdapter == null) {
                        initViewpager();
                    }
                }
            }

            @Override
            public void getCoursesDetaiFail(String msg) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(msg);
            }
        });
        animationUtil = new AnimationUtil();
        teacherID = getIntent().getIntExtra(TEACHERID,0);
        courseID = getIntent().getIntExtra(COURSEID,0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the course only until one has loaded. Returning after a failure retries, while
        // returning after success does not reload. Requires LauncherActivity.userBean to hold the
        // current user.
        if (mCoursesModel == null) {
            mCoursesDetailPresenter.getCoursesDetail(LauncherActivity.userBean.getContent().getUserID(), teacherID, courseID);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCoursesDetailPresenter.detachPresenter();
    }

    @Override
    public void onBackPressed() {
        // The dialog is created once and reused. Each back press shows it and sets a listener
        // whose confirm button finishes the activity, so Back alone never closes the screen.
        if (tipDialogFragment == null) {
            tipDialogFragment = new TipDialogFragment("一大波观众正在赶来，确定要关闭直播？","", "等等他们", "我要关闭");
        }
        tipDialogFragment.show(getSupportFragmentManager(), "tipDialogFragment");
        tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                finish();
            }
        });
    }

    private void initView() {
        initClick();
        mEduSingleChatFragment = new EduSingleChatFragment();
        mEduEvaluateFragment = new EduEvaluateFragment(courseID);
        // After the activity is recreated, the fragment manager has already restored the live
        // fragment into rlayout_live. Reusing it avoids adding a second copy on top.
        Fragment restoredLive = getSupportFragmentManager().findFragmentById(R.id.rlayout_live);
        if (restoredLive instanceof EduLiveFragment) {
            mEduLiveFragment = (EduLiveFragment) restoredLive;
        } else {
            mEduLiveFragment = new EduLiveFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_live, mEduLiveFragment).commit();
        }
        // The 100 ms delay lets the window finish layout before its visible frame is measured.
        mBinding.viewpagerChat.postDelayed(new Runnable() {
            @Override
            public void run() {
                Rect r = new Rect();
                //测量屏幕
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //设置屏幕高度
                mBinding.rlayoutContentUnEtxt.getLayoutParams().height = r.bottom - r.top - 1;
                initViewParams();
            }
        },100);

    }

    /*** 设置组件的长宽 ****/
    private void initViewParams() {
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mBinding.rlayoutContentUnEtxt.getLayoutParams();
        // The content area spans the full screen width and the screen height minus the status bar.
        params1.width = ScreenUtils.getWidth(context);
        params1.height = ScreenUtils.getHeight(context) - ScreenUtils.getStatusBarHeight(context);
        mBinding.rlayoutContentUnEtxt.setLayoutParams(params1);


        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mBinding.llayoutBottomContent.getLayoutParams();
        params2.width = ScreenUtils.getWidth(context);
        // The panel sits below a live area whose height is three quarters of the screen width, and
        // it takes the remaining height.
        params2.height = ScreenUtils.getHeight(context) - ScreenUtils.getStatusBarHeight(context) - ScreenUtils.getWidth(context)*3/4;
        params2.topMargin = ScreenUtils.getWidth(context)*3/4;
        mBinding.llayoutBottomContent.setLayoutParams(params2);
        // Example: width 1080, height 1920 and status bar 60 give a top margin of 810 and a panel
        // height of 1920 − 60 − 810 = 1050. With dip2px(95) at 285, the panel moves down 765 px in
        // 10 ms, leaving a 285 px strip visible at the bottom.
        animationUtil.translationY(mBinding.llayoutBottomContent,params2.height-ScreenUtils.dip2px(context,95),10);
        LLog.d("llayoutBottomContentheight","_"+mBinding.llayoutBottomContent.getHeight()+"_"+ScreenUtils.getHeight(context));

    }

    public void extend() {
        isUp = false;
    }

    public void shrink() {
        isUp = true;
        // Returning translationY to 0 over 250 ms puts the panel back at its laid-out top margin,
        // just below the live area, filling the rest of the screen.
        animationUtil.translationY(mBinding.llayoutBottomContent,0,animation_time);
    }

    private void initViewpager() {
        Bundle bundle = new Bundle();
        mViewList.add(mEduSingleChatFragment);
        mViewList.add(mEduEvaluateFragment);
        commodityFragmentAdapter = new CommodityFragmentAdapter(getSupportFragmentManager(), mTitleList, mViewList);
        mBinding.viewpagerChat.setAdapter(commodityFragmentAdapter);
        // With two pages the limit is 1, so both pages stay alive while switching between them.
        mBinding.viewpagerChat.setOffscreenPageLimit(mViewList.size() - 1);
        mBinding.viewpagerChat.setCurrentItem(0);
        mBinding.viewpagerChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the selected tab in green and the others in black; selecting page 0
                // also hides the message tip icon.
                vp_selected_position = position;
                // The pager holds the one-to-one chat page (0) and the reviews page (1); the chat room has no page.
                if (position == 1) {
                    mBinding.txtChatSingle.setTextColor(getResources().getColor(R.color.black));
                    mBinding.txtChatRoom.setTextColor(getResources().getColor(R.color.black));
                    mBinding.txtEvaluate.setTextColor(getResources().getColor(R.color.btn_green));

                } else if (position == 0) {
                    mBinding.iviewMessageTip.setVisibility(View.GONE);
                    mBinding.txtEvaluate.setTextColor(getResources().getColor(R.color.black));
                    mBinding.txtChatSingle.setTextColor(getResources().getColor(R.color.btn_green));
                    mBinding.txtChatRoom.setTextColor(getResources().getColor(R.color.black));

                }
            }
        });
    }

}
