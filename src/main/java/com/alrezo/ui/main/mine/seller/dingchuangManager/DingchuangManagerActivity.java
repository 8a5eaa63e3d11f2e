/*
 * Shows a merchant's items in a two-column grid with pull-to-refresh and paging, filtered by one
 * of four status tabs, plus a separate monitoring grid. Each status tab highlights itself, resets
 * to page 1, clears the adapter and calls getData. getData always shows the paged grid and hides
 * the monitoring grid. Results come back through the DingchuangListView callbacks, which keep
 * datasList in step for item taps. The monitoring tab builds its own presenter lazily and swaps
 * which grid is visible. Both requests read ids from static fields on LauncherActivity, which must
 * be filled before this activity starts.
 */
package com.alrezo.ui.main.mine.seller.dingchuangManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.MyApplication;
import com.alrezo.adapter.ManagerWindowAdapter;
import com.alrezo.adapter.MonitoringAdapter;
import com.alrezo.contract.DingchuangListView;
import com.alrezo.contract.MerchantMonitorListView;
import com.alrezo.model.bean.dingchuanglist.DingchuangListContentModel;
import com.alrezo.model.bean.dingchuanglist.DingchuangListModel;
import com.alrezo.model.bean.monitorlist.MonitorListModel;
import com.alrezo.presenter.DingchuangListPresenter;
import com.alrezo.presenter.MerchantMonitorLisPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.ui.main.mine.seller.dingchuangManager.anchorliving.AnchorLivingActivity;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class DingchuangManagerActivity extends BaseActivity implements ManagerWindowAdapter.ClickListner, XRecyclerView.LoadingListener, DingchuangListView {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.examine)
    TextView examine;
    @BindView(R.id.application)
    TextView application;
    @BindView(R.id.recycler_view_home_fisheries)
    XRecyclerView recyclerView;
    @BindView(R.id.activity_manager_window)
    LinearLayout activityManagerWindow;
    @BindView(R.id.txt_pass_verification)
    TextView txtPassVerification;
    @BindView(R.id.txt_failure_audit)
    TextView txtFailureAudit;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.txt_in_violation_of_the_shelves)
    TextView txtInViolationOfTheShelves;
    @BindView(R.id.txt_my_monitoring)
    TextView txtMyMonitoring;
    @BindView(R.id.rcview_mymonitoring)
    RecyclerView rcviewMymonitoring;

    private GridLayoutManager layoutManager;
    private ManagerWindowAdapter mAdapter;
    /**
     * Status filter for the list request, held as a string and parsed by getData. The tab handlers
     * set "0" to "3", and it starts at "1".
     */
    private String state = "1";
    /**
     * The 1-based page of the status list. It is reset to 1 on every tab change and refresh, and
     * advanced by load-more.
     */
    private int page = 1;


    private MyLoadingDialog myLoadingDialog;
    /**
     * Items loaded so far for the current status, in load order. clickItem indexes it by adapter
     * position.
     */
    private List<DingchuangListContentModel> datasList = new ArrayList<>();

    /**
     * The last monitoring response. Each success replaces it rather than appending to it.
     */
    private List<MonitorListModel.ContentBean> datasListMonitory = new ArrayList<>();

    private DingchuangListPresenter dingchuangListPresenter;

    private MonitoringAdapter mMonitoringAdapter;

    /**
     * Null until the monitoring tab is first opened.
     */
    private MerchantMonitorLisPresenter mMerchantMonitorLisPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_window);
        // Binding must come before initView, which uses the bound views. initView must run before
        // showDialog because it creates myLoadingDialog.
        ButterKnife.bind(this);
        initView();
        // Created before getData, which uses it straight away.
        dingchuangListPresenter = new DingchuangListPresenter(this);
        myLoadingDialog.showDialog();
        getData();
    }

    @OnClick(R.id.examine)
    void examine() {
        // Each tab handler colours only its own tab with themecolor and the other four tabs with
        // word_color.
        examine.setTextColor(getResources().getColor(R.color.themecolor));
        txtPassVerification.setTextColor(getResources().getColor(R.color.word_color));
        txtFailureAudit.setTextColor(getResources().getColor(R.color.word_color));
        txtMyMonitoring.setTextColor(getResources().getColor(R.color.word_color));
        txtInViolationOfTheShelves.setTextColor(getResources().getColor(R.color.word_color));

        // Example: tapping this tab after three pages of status 1 sets state to "0" and page to 1.
        // The next success then clears datasList before adding the new first page.
        state = "0";
        page = 1;
        // The adapter is emptied at once, while datasList is cleared only when the page-1 result
        // arrives.
        mAdapter.clear();
        getData();
    }

    @OnClick(R.id.txt_pass_verification)
    void passVerification() {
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

    @OnClick(R.id.txt_failure_audit)
    void failureAudit() {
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

    @OnClick(R.id.txt_in_violation_of_the_shelves)
    void in_violation_of_the_shelves() {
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

    @OnClick(R.id.txt_my_monitoring)
    void myMonitoring() {
        // This tab does not go through getData, so it switches the visible grid itself.
        rcviewMymonitoring.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        examine.setTextColor(getResources().getColor(R.color.word_color));
        txtPassVerification.setTextColor(getResources().getColor(R.color.word_color));
        txtFailureAudit.setTextColor(getResources().getColor(R.color.word_color));
        txtInViolationOfTheShelves.setTextColor(getResources().getColor(R.color.word_color));
        txtMyMonitoring.setTextColor(getResources().getColor(R.color.themecolor));

        // The presenter and its callback are built once and reused on later taps.
        if (mMerchantMonitorLisPresenter == null) {
            mMerchantMonitorLisPresenter = new MerchantMonitorLisPresenter(new MerchantMonitorListView() {
                @Override
                public void getMerchantMonitorListSuccess(MonitorListModel monitorListModel) {
                    myLoadingDialog.closeDialog();
                    // An empty or null result clears the monitoring list.
                    if (monitorListModel.getContent() != null){
                        datasListMonitory = monitorListModel.getContent();
                    } else {
                        datasListMonitory = new ArrayList<>();
                    }
                    // The adapter always receives a non-null list.
                    mMonitoringAdapter.notifyDataChange(datasListMonitory);
                }

                @Override
                public void getMerchantMonitorListFail(String error) {
                    myLoadingDialog.closeDialog();
                    ToastUtil.showToast(error);
                }
            });
        }
        // Sends the fixed arguments 1 and 20 every time, so repeated taps repeat the same request.
        // The dialog is shown after the call is made and is closed by either callback.
        mMerchantMonitorLisPresenter.getMerchantMonitorList(LauncherActivity.merchantModel.getContent().getMerchantID(), 1, 20);
        myLoadingDialog.showDialog();
    }

    @OnClick(R.id.title_back)
    void back() {
        finish();
    }

    @OnClick(R.id.application)
    void applicate() {
        startActivity(new Intent(this, CreateAndEditDingchaungActivity.class));
    }

    @Override
    public void clickItem(int position) {
        // The action depends on the tapped item's state. State 1 opens AnchorLivingActivity with
        // the item's key and the merchant id. State 2 opens the edit form with the whole item
        // passed as a Serializable extra. State 0 shows a toast, and any other state does nothing.
        if (datasList.get(position).getState() == 1) {
            AnchorLivingActivity.intentThere(this, datasList.get(position).getKeyID(),
                    LauncherActivity.userBean.content.merchantID, true);
        } else if (datasList.get(position).getState() == 2) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(AnchorDCLivingActivity.DINGCHUANGDETAILCONTENTMODEL_KEY, datasList.get(position));
            Intent intent = new Intent(this, CreateAndEditDingchaungActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (datasList.get(position).getState() == 0) {
            ToastUtil.showToast("正在审核，请耐心等待。");
        }
    }

    private void initView() {
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);

        titleCenter.setText("可视商圈");

        layoutManager = new GridLayoutManager(this, 2);
        // The list adapter gets the application context, not this activity.
        mAdapter = new ManagerWindowAdapter(MyApplication.applicationContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);//设置适配器

        recyclerView.setLoadingListener(this);
        mAdapter.setClickListner(this);

        // The monitoring grid also has two columns but no pull-to-refresh or paging.
        mMonitoringAdapter = new MonitoringAdapter();
        rcviewMymonitoring.setLayoutManager(new GridLayoutManager(this, 2));
        rcviewMymonitoring.setAdapter(mMonitoringAdapter);

        mMonitoringAdapter.setClickListener(new MonitoringAdapter.ClickListener() {
            @Override
            public void clickItem(int position) {
                // The position indexes datasListMonitory, which holds the last response, so it
                // matches what the adapter was given.
                DingchuangVideoPlayActivity2.intentThere2(DingchuangManagerActivity.this, datasListMonitory.get(position).getSeeWindowKeyID(), datasListMonitory.get(position).getMonitoringManageKeyID());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The monitoring presenter exists only if the monitoring tab was opened, hence the null
        // check. The list presenter always exists after onCreate.
        if (mMerchantMonitorLisPresenter != null) {
            mMerchantMonitorLisPresenter.detachPresenter();
        }
        dingchuangListPresenter.detachPresenter();
    }

    private void getData() {
        // Every list request, including refresh and load-more, makes the paged grid visible and
        // hides the monitoring grid.
        recyclerView.setVisibility(View.VISIBLE);
        rcviewMymonitoring.setVisibility(View.GONE);
        // Integer.parseInt cannot fail for the values the tab handlers assign to state.
        dingchuangListPresenter.getDingchuangList(LauncherActivity.userBean.content.userID,
                LauncherActivity.merchantModel.getContent().getMerchantID(), Integer.parseInt(state), page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Example: from page 2, load-more asks for page 3. If that request fails, the fail
        // callback sets page back to 2.
        page++;
        getData();
    }

    @Override
    public void getDingchuangListSuccess(DingchuangListModel dingchuangListModel) {
        myLoadingDialog.closeDialog();
        // Both completion calls are made on every result, because the same callback serves refresh
        // and load-more.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        // A page-1 result replaces datasList and any later page is appended, so positions keep
        // matching items. Example: a page-1 result of 10 items followed by a page-2 result of 10
        // gives positions 0 to 19.
        if (page == 1) {
            datasList.clear();
        }
        datasList.addAll(dingchuangListModel.getContent());
        mAdapter.setData(dingchuangListModel.getContent(), page);
    }

    @Override
    public void getDingchuangListFail(String error) {
        // On failure the page counter is rolled back, so the next load-more asks for the failed
        // page again.
        myLoadingDialog.closeDialog();
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        // A failed page-1 request leaves page at 1.
        if (page > 1) {
            page--;
        }
    }
}
