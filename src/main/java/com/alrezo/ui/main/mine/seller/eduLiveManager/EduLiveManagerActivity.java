/*
 * Shows an instructor's live-class management screen: four tabs of course lists and a panel with
 * the user's teacher-authorization state. onCreate binds the views, creates an
 * AuthResultPresenter, asks it for the current user's auth result, then builds the tabs. The
 * presenter answers through getAuthResultSuccess or getAuthResultFail. Only success stores the
 * model, which refreshes the auth panel and lets a tap on it open the authorization screen.
 * onDestroy detaches the presenter.
 */
package com.alrezo.ui.main.mine.seller.eduLiveManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.adapter.FragmentPager.CollecteFragmentAdapter;
import com.alrezo.contract.AuthResultView;
import com.alrezo.model.bean.authresult.AuthResultModel;
import com.alrezo.presenter.AuthResultPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.mine.seller.auth.AuthenInstructorshipActivity;

public class EduLiveManagerActivity extends BaseActivity implements AuthResultView {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.application)
    TextView application;
    @BindView(R.id.txt_auth_teacher_state)
    TextView txtAuthTeacherState;
    @BindView(R.id.txt_auth_auth_teacher_endtime)
    TextView txtAuthAuthTeacherEndtime;
    @BindView(R.id.activity_live_edu_manager)
    LinearLayout activityLiveEduManager;
    @BindView(R.id.llayout_auth_teacher)
    LinearLayout llayoutAuthTeacher;


    private CollecteFragmentAdapter collecteFragmentAdapter;
    /**
     * Created once in initView with the arguments 0, 1, 3 and 2. The arguments do not follow tab
     * order: the third tab gets 3 and the fourth gets 2.
     */
    private CourseFragment mCourseFragment_audit, mCourseFragment_verified, mCourseFragment_history, mCourseFragment_fail;




    @OnClick(R.id.title_back) void back(){finish();}
    /**
     * Opens CreateAndEditLivingActivity with no extras.
     */
    @OnClick(R.id.application) void app(){
        startActivity(new Intent(EduLiveManagerActivity.this,CreateAndEditLivingActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_edu_manager);
        // Binding must come before initView and before any presenter callback, because both write
        // to the bound views.
        ButterKnife.bind(this);
        authResultPresenter = new AuthResultPresenter(this);
        // The id is read from the static user held by LauncherActivity and turned into text by
        // string concatenation.
        authResultPresenter.getAuthResult(LauncherActivity.userBean.content.userID+"");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private AuthResultModel authResultModel;
    /**
     * Does nothing until a successful result has arrived; after a failure the model stays null and
     * the tap is ignored.
     */
    @OnClick(R.id.llayout_auth_teacher) void clickauthteacher(){
        if (authResultModel != null){
            AuthenInstructorshipActivity.intentThere(EduLiveManagerActivity.this, authResultModel);
        }
    }

    private AuthResultPresenter authResultPresenter;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        authResultPresenter.detachPresenter();
    }

    private void initView(){
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("教育直播管理");

        mCourseFragment_audit = CourseFragment.newInstance(0);
        mCourseFragment_verified = CourseFragment.newInstance(1);
        mCourseFragment_history = CourseFragment.newInstance(3);
        mCourseFragment_fail = CourseFragment.newInstance(2);


        collecteFragmentAdapter = new CollecteFragmentAdapter(getSupportFragmentManager());
        collecteFragmentAdapter.addTab(mCourseFragment_audit, "正在审核");
        collecteFragmentAdapter.addTab(mCourseFragment_verified, "我要上课");
        collecteFragmentAdapter.addTab(mCourseFragment_history, "历史直播");
        collecteFragmentAdapter.addTab(mCourseFragment_fail, "审核失败");

        viewpager.setAdapter(collecteFragmentAdapter);
        tabLayout.setupWithViewPager(viewpager);
        // With four pages, a limit of 3 keeps every tab's fragment alive, so switching tabs does
        // not recreate them.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0);
    }

    /**
     * Reads the entry at index 6 of the content list, so the list must hold at least seven
     * entries. States -1, 0, 1 and 2 each set a label text and colour. Only state 1 shows the
     * end-time row, and any other value leaves the label unchanged.
     */
    private void initAuthTeacherView() {
        if (authResultModel.getContent().get(6).getAuthState() == -1) {
            txtAuthTeacherState.setText(getResources().getString(R.string.state_un));
            txtAuthTeacherState.setTextColor(getResources().getColor(R.color.red));
        } else if (authResultModel.getContent().get(6).getAuthState() == 0) {
            txtAuthTeacherState.setText(getResources().getString(R.string.state_ing));
            txtAuthTeacherState.setTextColor(getResources().getColor(R.color.word_color_orange));
        } else if (authResultModel.getContent().get(6).getAuthState() == 1) {
            txtAuthTeacherState.setText(getResources().getString(R.string.state_pass));
            txtAuthTeacherState.setTextColor(getResources().getColor(R.color.themecolor));
            txtAuthAuthTeacherEndtime.setVisibility(View.VISIBLE);
            txtAuthAuthTeacherEndtime.setText("到期时间:" + authResultModel.getContent().get(6).getAuthFinishDatetime());
        } else if (authResultModel.getContent().get(6).getAuthState() == 2) {
            txtAuthTeacherState.setText(getResources().getString(R.string.state_fail));
            txtAuthTeacherState.setTextColor(getResources().getColor(R.color.red));
        }
    }


    @Override
    public void getAuthResultSuccess(AuthResultModel model) {
        // The model is stored before the panel is refreshed because initAuthTeacherView and the
        // click handler both read this field.
        authResultModel = model;
        initAuthTeacherView();
    }

    @Override
    public void getAuthResultFail(String msg) {

    }
}
