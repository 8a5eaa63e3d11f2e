/*
 * Shows the signed-in user's courses in a two-column list that can be refreshed and paged, and
 * opens the video screen for a tapped course. onCreate binds the views, builds the loading dialog,
 * list and adapter, then creates the presenter and asks it for page 1 if the user is logged in.
 * The presenter answers through getCoursesOrderSuccess or getCoursesOrderFail. Pull-to-refresh and
 * load-more only change the shared page counter and issue a new request. The accumulated items
 * live in datasList, which both the adapter and the click handler read.
 */
package com.alrezo.tornado.ui.main.mine.buyer.coursesmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.CoursesManagerAdapter;
import com.alrezo.tornado.contract.CoursesManagerView;
import com.alrezo.tornado.model.bean.coursesmanager.CoursesManagerContentModel;
import com.alrezo.tornado.model.bean.coursesmanager.CoursesOrderModel;
import com.alrezo.tornado.presenter.CoursesManagerPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.home.educationliving.EduVideoPlayActivity;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 : 课程管理
 */
public class CoursesManagerActivity extends BaseDartBarActivity implements CoursesManagerView, XRecyclerView.LoadingListener, CoursesManagerAdapter.ClickLisenter {

    private CoursesManagerPresenter coursesManagerPresenter;

    private MyLoadingDialog myLoadingDialog;

    private CoursesManagerAdapter coursesManagerAdapter;
    /**
     * One-based page counter: page 1 replaces the list, higher pages append to it.
     */
    private int page = 1;

    /**
     * Holds the items from all pages loaded so far; clickItem indexes into it, so it must stay the
     * same list the adapter was given.
     */
    private List<CoursesManagerContentModel> datasList = new ArrayList<>();

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rcview_coursescontent)
    XRecyclerView rcviewCoursescontent;

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courses_manager);
        // Binding must come before initView, which reads titleCenter, titleRight and
        // rcviewCoursescontent.
        ButterKnife.bind(this);
        initView();
        // initView runs before this block because it creates myLoadingDialog, which is shown just
        // below.
        coursesManagerPresenter = new CoursesManagerPresenter(this);
        if (LoginUtil.isLogin) {
            myLoadingDialog.showDialog();
            coursesManagerPresenter.getCoursesOrder(LauncherActivity.userBean.getContent().getUserID(), page);
        }
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText("课程管理");
        titleRight.setVisibility(View.GONE);
        rcviewCoursescontent.setLoadingListener(this);
        rcviewCoursescontent.setLayoutManager(new GridLayoutManager(this, 2));
        coursesManagerAdapter = new CoursesManagerAdapter();
        coursesManagerAdapter.setClickLisenter(this);
        rcviewCoursescontent.setAdapter(coursesManagerAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        coursesManagerPresenter.detachPresenter();
    }

    @Override
    public void getCoursesOrderSuccess(CoursesOrderModel coursesOrderModel) {
        myLoadingDialog.closeDialog();
        // Both completion calls run because either a refresh or a load-more may have started the
        // request, and both are harmless for the other.
        rcviewCoursescontent.refreshComplete();
        rcviewCoursescontent.loadMoreComplete();
        // For example, page 1 with 6 items gives 6 rows, and loading page 2 with 4 more gives 10;
        // refreshing resets to page 1 and starts again from 6.
        if (page == 1) {
            datasList.clear();
        }
        datasList.addAll(coursesOrderModel.getContent());

        // When the combined list is empty the adapter is given the empty list and the tip shows too.
        if (datasList.size() > 0) {
            txtTip.setVisibility(View.GONE);
        } else {
            txtTip.setVisibility(View.VISIBLE);
        }
        coursesManagerAdapter.notifuDadaChange(datasList);
    }

    @Override
    public void getCoursesOrderFail(String msg) {
        myLoadingDialog.closeDialog();
        rcviewCoursescontent.refreshComplete();
        rcviewCoursescontent.loadMoreComplete();
        // The page counter is rolled back on a failed load-more, so the same page is requested
        // again next time.
        if (page > 1) {
            page--;
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success handler clear the old rows instead of appending
        // duplicates.
        page = 1;
        if (LoginUtil.isLogin) {
            coursesManagerPresenter.getCoursesOrder(LauncherActivity.userBean.getContent().getUserID(), page);
        }
    }

    @Override
    public void onLoadMore() {
        // The counter moves forward before the request is sent, and getCoursesOrderFail moves it
        // back if the request fails.
        page++;
        coursesManagerPresenter.getCoursesOrder(LauncherActivity.userBean.getContent().getUserID(), page);
    }

    @Override
    public void clickItem(int Position) {
        // Position is used directly as an index into datasList, and that item's teacher and course
        // IDs are passed to EduVideoPlayActivity.
        EduVideoPlayActivity.intentThere(this, datasList.get(Position).getTeacherID(), datasList.get(Position).getCourseID());
    }
}
