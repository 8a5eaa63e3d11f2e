/*
 * Shows the logged-in user's course orders in a two-column list with pull-to-refresh and load-more
 * paging, and opens the video player for a tapped course. onCreate binds the views, builds the
 * adapter and the presenter, and requests page 1 if a user is logged in. The presenter answers
 * through getCoursesOrderSuccess or getCoursesOrderFail. The page counter and datasList are shared
 * by these callbacks: refresh resets page to 1, load-more increments it, success replaces or
 * appends rows, and failure undoes a load-more increment. Each time the adapter is handed the
 * whole accumulated list.
 */
package com.alrezo.ui.main.mine.buyer.coursesmanager;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.CoursesManagerAdapter;
import com.alrezo.contract.CoursesManagerView;
import com.alrezo.model.bean.coursesmanager.CoursesManagerContentModel;
import com.alrezo.model.bean.coursesmanager.CoursesOrderModel;
import com.alrezo.presenter.CoursesManagerPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.home.educationliving.EduVideoPlayActivity;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CoursesManagerActivity extends BaseActivity implements CoursesManagerView, XRecyclerView.LoadingListener, CoursesManagerAdapter.ClickLisenter {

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

    private CoursesManagerAdapter coursesManagerAdapter;
    private MyLoadingDialog myLoadingDialog;
    private CoursesManagerPresenter coursesManagerPresenter;

    /**
     * One-based number of the most recently requested page; the success and failure callbacks keep
     * it in step with datasList.
     */
    private int page = 1;
    /**
     * Rows of every loaded page in order; clickItem relies on its positions matching the adapter's
     * positions.
     */
    private List<CoursesManagerContentModel> datasList = new ArrayList<>();

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courses_manager);
        // Binding must come before initView, which uses bound fields such as titleCenter and
        // rcviewCoursescontent.
        ButterKnife.bind(this);
        initView();
        coursesManagerPresenter = new CoursesManagerPresenter(this);
        // Requests only when logged in, because the request reads the user id from
        // LauncherActivity.userBean; otherwise a toast is shown and the list stays empty.
        if (LoginUtil.isLogin) {
            myLoadingDialog.showDialog();
            coursesManagerPresenter.getCoursesOrder(LauncherActivity.userBean.content.userID, page);
        }else{
            ToastUtil.showToast("用户未登录");
        }
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText("课程管理");
        titleRight.setVisibility(View.GONE);
        rcviewCoursescontent.setLoadingListener(this);
        // Lays the course items out in a two-column grid.
        rcviewCoursescontent.setLayoutManager(new GridLayoutManager(this, 2));
        coursesManagerAdapter = new CoursesManagerAdapter();
        coursesManagerAdapter.setClickLisenter(this);
        rcviewCoursescontent.setAdapter(coursesManagerAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from this activity once it is destroyed.
        coursesManagerPresenter.detachPresenter();
    }

    @Override
    public void getCoursesOrderSuccess(CoursesOrderModel coursesOrderModel) {
        myLoadingDialog.closeDialog();
        // Both completion calls are made whichever gesture started the request, so whichever
        // indicator is spinning stops.
        rcviewCoursescontent.refreshComplete();
        rcviewCoursescontent.loadMoreComplete();
        // Example: with pages 1 and 2 shown, a refresh sets page to 1, so the old rows are dropped
        // before the new ones are added; a page 3 response is appended instead.
        if (page == 1) {
            datasList.clear();
        }
        datasList.addAll(coursesOrderModel.getContent());
        // An empty result shows the tip view and gives the adapter the empty list.
        if (datasList.size() > 0) {
            txtTip.setVisibility(View.GONE);
        } else {
            txtTip.setVisibility(View.VISIBLE);
        }
        coursesManagerAdapter.notifuDadaChange(datasList);

    }

    @Override
    public void getCoursesOrderFail(String error) {
        myLoadingDialog.closeDialog();
        rcviewCoursescontent.refreshComplete();
        rcviewCoursescontent.loadMoreComplete();
        // A failed load-more rolls the page back, so the same page is requested again next time.
        if (page > 1) {
            page--;
        }
        ToastUtil.showToast(error);
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (LoginUtil.isLogin) {
            coursesManagerPresenter.getCoursesOrder(LauncherActivity.userBean.content.userID, page);
        }else{
            ToastUtil.showToast("用户未登录");
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; if it fails, getCoursesOrderFail steps it back, for
        // example 2 to 3 and back to 2.
        page++;
        coursesManagerPresenter.getCoursesOrder(LauncherActivity.userBean.content.userID, page);
    }

    @Override
    public void clickItem(int position) {
        // The position indexes datasList, which is the same list the adapter was last given.
        EduVideoPlayActivity.intentThere(this, datasList.get(position).getTeacherID(), datasList.get(position).getCourseID());
    }
}
