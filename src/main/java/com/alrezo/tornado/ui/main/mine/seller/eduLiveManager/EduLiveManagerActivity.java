/*
 * Hosts four CourseFragment tabs in a ViewPager, one for each lesson review state, and shows the
 * teacher's certification status in a header row. onCreate binds views and builds the tabs. The
 * auth result is fetched in onResume while none has arrived yet, and a successful reply is stored
 * in resultModel and drawn by initAuthTeacherView. Tapping the auth row opens the certification
 * screen with that stored result, so the tap does nothing until a reply has arrived.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.FragmentPager.CollecteFragmentAdapter;
import com.alrezo.tornado.contract.AuthResultView;
import com.alrezo.tornado.model.bean.authresult.AuthResultContentModel;
import com.alrezo.tornado.model.bean.authresult.AuthResultModel;
import com.alrezo.tornado.presenter.AuthResultPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.mine.seller.auth.AuthenInstructorshipActivity;

/**
 * <p>
 * describe: 教育直播管理：    正在审核、我要上课、历史直播、审核失败
 */
public class EduLiveManagerActivity extends BaseDartBarActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.txt_auth_teacher_state)
    TextView txtAuthTeacherState;
    @BindView(R.id.llayout_auth_teacher)
    LinearLayout llayoutAuthTeacher;
    @BindView(R.id.activity_live_edu_manager)
    LinearLayout activityLiveEduManager;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.txt_auth_auth_teacher_endtime)
    TextView txtAuthAuthTeacherEndtime;
    @BindView(R.id.application)
    TextView application;

    @OnClick(R.id.title_back)
    void back() {
        finish();
    }

    /**
     * Opens the create screen with no lesson passed, unlike the edit path from a rejected lesson's
     * tab.
     */
    @OnClick(R.id.application)
    void app() {
        startActivity(new Intent(this, CreateAndEditLivingActivity.class));
    }

    /**
     * One list fragment per tab. Each is created with the review state that fixes what it
     * requests.
     */
    private CourseFragment mCourseFragment_audit;
    private CourseFragment mCourseFragment_verified;
    private CourseFragment mCourseFragment_history;
    private CourseFragment mCourseFragment_fail;
    private CollecteFragmentAdapter collecteFragmentAdapter;

    private AuthResultPresenter authResultPresenter;
    private AuthResultModel resultModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_edu_manager);
        ButterKnife.bind(this);

        // On failure, resultModel stays null, so the next onResume requests the auth result again.
        authResultPresenter = new AuthResultPresenter(new AuthResultView() {
            @Override
            public void getAuthResultSuccess(AuthResultModel model) {
                resultModel = model;
                initAuthTeacherView();
            }

            @Override
            public void getAuthResultFail(String errorMessage) {

            }
        });

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The auth result is fetched again on each resume until one succeeds. After that it is
        // never refreshed while this activity lives.
        if (resultModel == null) {
            authResultPresenter.getAuthResult();
        }
    }

    @OnClick(R.id.llayout_auth_teacher)
    void clickauthteacher() {
        // Before the first successful reply there is no model to pass, so the tap is ignored.
        if (resultModel != null) {
            AuthenInstructorshipActivity.intentThere(this, resultModel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter's callback so a late reply is not delivered to the destroyed
        // activity.
        authResultPresenter.detachPresenter();
    }

    private void initView() {
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("教育直播管理");

        // Tab order differs from the numeric state order: tabs show states 0, 1, 3, 2. The fourth
        // tab, the rejected list, therefore gets state 2.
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
        tabLayout.setupWithViewPager(viewpager);//将TabLayout和ViewPager进行关联，让两者联动
        // With four pages, a limit of 3 keeps every tab's fragment alive from any position, so
        // switching tabs does not reload them.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0);
    }

    private void initAuthTeacherView() {
        // The teacher certification status is read from index 6 of the content list, which assumes
        // the list has at least seven entries. States -1, 0, 1 and 2 map to not applied, pending,
        // passed and failed. Any other value leaves the text unchanged.
        if (resultModel.getContent().get(6).getAuthState() == -1) {
            txtAuthTeacherState.setText(getResources().getString(R.string.state_un));
            txtAuthTeacherState.setTextColor(getResources().getColor(R.color.red));
        } else if (resultModel.getContent().get(6).getAuthState() == 0) {
            txtAuthTeacherState.setText(getResources().getString(R.string.state_ing));
            txtAuthTeacherState.setTextColor(getResources().getColor(R.color.word_color_orange));
        } else if (resultModel.getContent().get(6).getAuthState() == 1) {
            txtAuthTeacherState.setText(getResources().getString(R.string.state_pass));
            txtAuthTeacherState.setTextColor(getResources().getColor(R.color.themecolor));

            // The end time is shown only for a passed certification. No branch here hides it
            // again.
            txtAuthAuthTeacherEndtime.setVisibility(View.VISIBLE);
            txtAuthAuthTeacherEndtime.setText("到期时间:"+resultModel.getContent().get(6).getAuthFinishDatetime());
        } else if (resultModel.getContent().get(6).getAuthState() == 2) {
            txtAuthTeacherState.setText(getResources().getString(R.string.state_fail));
            txtAuthTeacherState.setTextColor(getResources().getColor(R.color.red));
        }
    }
}
