/*
 * Shows a seller's display windows in a two-column grid filtered by a review-state tab, plus a
 * separate grid of the seller's monitors. Each state tab recolours the tab labels, sets the state
 * code sent to the server, resets paging and calls getData, whose presenter answers through
 * getDingchuangListSuccess or getDingchuangListFail. The monitoring tab hides the window grid and
 * lazily creates a second presenter whose anonymous callback fills the monitor grid. The page and
 * state fields are shared by the tab methods, the refresh and load-more callbacks and the success
 * handler, which uses page to decide between replacing and appending. Tapping a window routes by
 * its state to a live screen, the editor or a toast.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ManagerWindowAdapter;
import com.alrezo.tornado.adapter.MonitoringAdapter;
import com.alrezo.tornado.contract.DingchuangListView;
import com.alrezo.tornado.contract.MerchantMonitorListView;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.MonitorListModel;
import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.model.bean.dingchuanglist.DingchuangListModel;
import com.alrezo.tornado.model.bean.monitorlist.MonitorListModels;
import com.alrezo.tornado.presenter.DingchuangListPresenter;
import com.alrezo.tornado.presenter.MerchantMonitorLisPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving.AnchorLivingActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for window items, its own refresh and load-more listener, and its
 * own result view for DingchuangListPresenter.
 */
@Deprecated
public class DingchuangManagerActivity extends BaseDartBarActivity implements ManagerWindowAdapter.ClickListner, XRecyclerView.LoadingListener, DingchuangListView {
    LinearLayout rlayoutTitlebar;
    ImageView imgTitleRight;
    TextView titleCenter;
    RelativeLayout titleBack;
    LinearLayout activityManagerWindow;
    XRecyclerView recyclerView;
    TextView txtPassVerification;
    TextView application;
    TextView txtMyMonitoring;
    TextView txtFailureAudit;
    TextView txtInViolationOfTheShelves;
    TextView examine;
    RelativeLayout titleRight;
    RecyclerView rcviewMymonitoring;
    private GridLayoutManager layoutManager;
    private ManagerWindowAdapter mAdapter;
    private MonitoringAdapter mMonitoringAdapter;
    /**
     * Sent unchanged with every list request; the tab methods set it to "0", "1", "2" or "3", and
     * it starts at "1", matching the tab passVerification selects.
     */
    private String state = "1";//0审核，1通过，2未通过
    /**
     * One-based page sent with each list request; tab switches and refresh reset it to 1, and
     * load-more raises it.
     */
    private int page = 1;
    /**
     * Kept in the same order as the adapter's items so clickItem can index it by adapter position;
     * it is cleared only when a page-1 response arrives.
     */
    private List<DingchuangDetailContentModel> datasList = new ArrayList<>();
    private List<MonitorListModel> datasListMonitory = new ArrayList<>();//我的监控
    private DingchuangListPresenter dingchuangListPresenter;
    private MerchantMonitorLisPresenter mMerchantMonitorLisPresenter;

    private MyLoadingDialog myLoadingDialog;

    public static Intent newIntent(Context context) {
        return new Intent(context, DingchuangManagerActivity.class);
    }

    /**
     * initViews must run before initView, which uses the bound views and creates the loading
     * dialog, and the presenter must exist before getData calls it. The dialog shown here is
     * closed by whichever list callback arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_window);
        initViews();
        initView();
        dingchuangListPresenter = new DingchuangListPresenter(this);
        myLoadingDialog.showDialog();
        getData();

    }

    /**
     * Each state tab follows this pattern: highlight its own label, grey the other four, set the
     * state code, return to page 1, empty the adapter so old items don't linger while loading,
     * then fetch.
     */
    void examine() {//审核
        examine.setTextColor(getResources().getColor(R.color.themecolor));
        txtPassVerification.setTextColor(getResources().getColor(R.color.word_color));
        txtFailureAudit.setTextColor(getResources().getColor(R.color.word_color));
        txtMyMonitoring.setTextColor(getResources().getColor(R.color.word_color));
        txtInViolationOfTheShelves.setTextColor(getResources().getColor(R.color.word_color));
        state = "0";
        page = 1;
        mAdapter.clear();
        getData();
    }


    void passVerification() {//通过
        examine.setTextColor(getResources().getColor(R.color.word_color));
        txtFailureAudit.setTextColor(getResources().getColor(R.color.word_color));
        txtInViolationOfTheShelves.setTextColor(getResources().getColor(R.color.word_color));
        txtMyMonitoring.setTextColor(getResources().getColor(R.color.word_color));
        txtPassVerification.setTextColor(getResources().getColor(R.color.themecolor));
        state = "1";
        page = 1;
        mAdapter.clear();
        getData();
    }

    void failureAudit() {//未通过
        examine.setTextColor(getResources().getColor(R.color.word_color));
        txtPassVerification.setTextColor(getResources().getColor(R.color.word_color));
        txtInViolationOfTheShelves.setTextColor(getResources().getColor(R.color.word_color));
        txtMyMonitoring.setTextColor(getResources().getColor(R.color.word_color));
        txtFailureAudit.setTextColor(getResources().getColor(R.color.themecolor));
        state = "2";
        page = 1;
        mAdapter.clear();
        getData();
    }

    /**
     * Same pattern as the other state tabs, with state code "3".
     */
    void in_violation_of_the_shelves() {//已下架
        examine.setTextColor(getResources().getColor(R.color.word_color));
        txtPassVerification.setTextColor(getResources().getColor(R.color.word_color));
        txtFailureAudit.setTextColor(getResources().getColor(R.color.word_color));
        txtMyMonitoring.setTextColor(getResources().getColor(R.color.word_color));
        txtInViolationOfTheShelves.setTextColor(getResources().getColor(R.color.themecolor));
        state = "3";
        page = 1;
        mAdapter.clear();
        getData();
    }

    /**
     * Unlike the state tabs, this changes neither state nor page and does not call getData; it
     * swaps the monitor grid into view instead.
     */
    void myMonitoring() {//我的监控
        rcviewMymonitoring.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        examine.setTextColor(getResources().getColor(R.color.word_color));
        txtPassVerification.setTextColor(getResources().getColor(R.color.word_color));
        txtFailureAudit.setTextColor(getResources().getColor(R.color.word_color));
        txtInViolationOfTheShelves.setTextColor(getResources().getColor(R.color.word_color));
        txtMyMonitoring.setTextColor(getResources().getColor(R.color.themecolor));
        // The presenter and its callback are built once on first use and reused on later taps;
        // onDestroy detaches it only if it was built.
        if (mMerchantMonitorLisPresenter == null) {

            mMerchantMonitorLisPresenter = new MerchantMonitorLisPresenter(new MerchantMonitorListView() {
                @Override
                public void getMerchantMonitorListSuccess(MonitorListModels monitorListModel) {
                    myLoadingDialog.closeDialog();
                    // An empty or null result clears the list, so the grid never keeps earlier
                    // items.
                    if (monitorListModel.getContent() != null) {
                        datasListMonitory = monitorListModel.getContent();
                    } else {
                        datasListMonitory = new ArrayList<>();
                    }
                    mMonitoringAdapter.notifyDataChange(datasListMonitory);

                }

                @Override
                public void getMerchantMonitorListFail(String error) {
                    myLoadingDialog.closeDialog();
                    ToastUtil.showToast(error);
                }
            });
        }
        // Every tap requests the monitor list afresh with the same fixed arguments; the dialog
        // shown next is closed by either callback.
        mMerchantMonitorLisPresenter.getMerchantMonitorList(FengViewModel.getUserBean().getMerchantID(), 1, 20);
        myLoadingDialog.showDialog();
    }


    void back() {
        finish();
    }

    /**
     * Opens the editor with no extras, unlike the rejected-item path in clickItem, which passes
     * the record along.
     */
    void applicate() {//申请橱窗
        startActivity(new Intent(this, CreateAndEditDingchaungActivity.class));
    }

    /**
     * Both grids use two columns. Registering this activity as the loading listener routes
     * pull-to-refresh and load-more on the window grid to onRefresh and onLoadMore; the monitor
     * grid has no paging.
     */
    private void initView() {
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText("可视商圈");
        layoutManager = new GridLayoutManager(this, 2);
        mAdapter = new ManagerWindowAdapter(MyApplication.instance);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(this);
        mAdapter.setClickListner(this);
        mMonitoringAdapter = new MonitoringAdapter();
        rcviewMymonitoring.setLayoutManager(new GridLayoutManager(this, 2));
        rcviewMymonitoring.setAdapter(mMonitoringAdapter);
        mMonitoringAdapter.setClickListener(new MonitoringAdapter.ClickListener() {
            @Override
            public void clickItem(int position) {
                // Reads from datasListMonitory, which is replaced on every successful response, so
                // the position must come from the adapter that was fed this same list.
                startActivity(MonitorRoomActivity.newIntent(DingchuangManagerActivity.this,datasListMonitory.get(position).getSeeWindowKeyID()));
            }
        });
    }

    /**
     * The list presenter is always created in onCreate, so it is detached unconditionally, while
     * the monitoring presenter exists only after myMonitoring has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMerchantMonitorLisPresenter != null) {
            mMerchantMonitorLisPresenter.detachPresenter();
        }
        dingchuangListPresenter.detachPresenter();
    }

    /**
     * Every window-list fetch passes through here, so it also brings the window grid back and
     * hides the monitor grid after the monitoring tab was shown.
     */
    private void getData() {
        recyclerView.setVisibility(View.VISIBLE);
        rcviewMymonitoring.setVisibility(View.GONE);
        dingchuangListPresenter.getDingchuangList(state, page);
    }

    /**
     * Looks up the tapped record in datasList by adapter position. State 1 opens the live screen
     * with the record's key ID, state 2 opens the editor with the record, state 0 shows a wait
     * message, and any other state does nothing.
     */
    @Override
    public void clickItem(int position) {
        if (datasList.get(position).getState() == 1) {//通过
            startActivity(AnchorLivingActivity.Companion.newIntent(this,datasList.get(position).getKeyID()));
        } else if (datasList.get(position).getState() == 2) {//未通过
            Bundle bundle = new Bundle();
            // The rejected item is passed whole so the create/edit screen can open with its fields
            // filled in for resubmission; that screen reads it as the window record LiveListBean.Content.
            bundle.putSerializable(CreateAndEditDingchaungActivity.DINGCHUANGDETAILCONTENTMODEL_KEY,
                    new Gson().fromJson(new Gson().toJson(datasList.get(position)), LiveListBean.Content.class));
            Intent intent = new Intent(this, CreateAndEditDingchaungActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (datasList.get(position).getState() == 0) {//审核
            ToastUtil.showToast("正在审核，请耐心等待。");
        }
    }

    /**
     * Restarting at page 1 makes the success handler clear datasList before adding the fresh
     * items.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    /**
     * Raising page before fetching makes the success handler append; for example, after pages 1
     * and 2 of one state, page becomes 3 and its items follow the earlier ones.
     */
    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    /**
     * Both indicators are stopped because either a refresh or a load-more may have started this
     * request.
     */
    @Override
    public void getDingchuangListSuccess(DingchuangListModel dingchuangListModel) {
        myLoadingDialog.closeDialog();
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        // On page 1 the list is emptied first, so a refresh or tab switch replaces it, while later
        // pages append; the adapter gets the same content and page number.
        if (page == 1) {
            datasList.clear();
        }
        datasList.addAll(dingchuangListModel.getContent());
        mAdapter.setData(dingchuangListModel.getContent(), page);
    }

    @Override
    public void getDingchuangListFail(String error) {
        // Failure stops the indicators and lowers any page onLoadMore already raised, so the
        // next load-more asks for that page again.
        myLoadingDialog.closeDialog();
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        if (page > 1) {
            page--;
        }

    }

    /**
     * Binds every view and wires each tab label and the title buttons to their handlers; it must
     * run before initView, which reads titleRight, titleCenter and both grids.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        txtPassVerification = (TextView) findViewById(R.id.txt_pass_verification);
        examine = (TextView) findViewById(R.id.examine);
        txtFailureAudit = (TextView) findViewById(R.id.txt_failure_audit);
        txtInViolationOfTheShelves = (TextView) findViewById(R.id.txt_in_violation_of_the_shelves);
        txtMyMonitoring = (TextView) findViewById(R.id.txt_my_monitoring);
        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view_home_fisheries);
        rcviewMymonitoring = (RecyclerView) findViewById(R.id.rcview_mymonitoring);
        application = (TextView) findViewById(R.id.application);
        activityManagerWindow = (LinearLayout) findViewById(R.id.activity_manager_window);
        examine.setOnClickListener(view -> examine());
        txtPassVerification.setOnClickListener(view -> passVerification());
        txtFailureAudit.setOnClickListener(view -> failureAudit());
        txtInViolationOfTheShelves.setOnClickListener(view -> in_violation_of_the_shelves());
        txtMyMonitoring.setOnClickListener(view -> myMonitoring());
        titleBack.setOnClickListener(view -> back());
        application.setOnClickListener(view -> applicate());
    }
}
