/*
 * Shows the signed-in seller's account balance and a paged list of balance-change records that can
 * be filtered to all, incoming or outgoing entries. Every fetch goes through the presenter using
 * the shared page and state fields. The results come back through the CashDetailView callbacks,
 * which rebuild or extend the list. Header buttons, pull-to-refresh, load-more and a FirstEvent on
 * the EventBus all start fetches. Each of them sets page and state first, because the success
 * callback reads page to decide whether to replace or append.
 */
package com.alrezo.ui.main.mine.seller.accountblance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.AcountAdapter;
import com.alrezo.contract.CashDetailView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.cashdetail.CashDetailContentDataModel;
import com.alrezo.model.bean.cashdetail.CashDetailModel;
import com.alrezo.presenter.CashDetailPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountBalanceActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener, CashDetailView {
    private TextView txtAll,txtIn,txtOut;
    private TextView txtCash;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rcview_content)
    XRecyclerView rxviewContent;

    private MyLoadingDialog myLoadingDialog;

    /**
     * Page number of the next request. It is reset to 1 whenever the list should be rebuilt and
     * increased only by load-more.
     */
    private int page = 1;
    private int state ;//  -1查询所有    0查询出账  1查询入账
    private CashDetailPresenter cashDetailPresenter;//获取账变记录的presenter
    private AcountAdapter acountAdapter;
    /**
     * Holds every record loaded so far for the current filter. The same list is handed to the
     * adapter after each success.
     */
    private List<CashDetailContentDataModel> datasList =new ArrayList<>();

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Starts with the unfiltered query, so the first load shows all records.
        state = -1;
        cashDetailPresenter= new CashDetailPresenter(this);
        // The callbacks use txtCash, myLoadingDialog and acountAdapter, which are only assigned in
        // initView below.
        cashDetailPresenter.getCashDetail(LauncherActivity.userBean.content.userID, state, page);
        initView();
    }

    private void initView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.acount_top_layout, null);
        // The filter buttons, balance text and cash-out button all live in this list header, so
        // they scroll with the records.
        rxviewContent.addHeaderView(headerView);
        txtAll = (TextView) headerView.findViewById(R.id.txt_all);
        txtIn = (TextView) headerView.findViewById(R.id.txt_in);
        txtOut = (TextView) headerView.findViewById(R.id.txt_out);
        txtAll.setOnClickListener(this);
        txtIn.setOnClickListener(this);
        txtOut.setOnClickListener(this);

        txtCash = (TextView) headerView.findViewById(R.id.txt_cash);
        headerView.findViewById(R.id.btn_take_cash).setOnClickListener(this);

        myLoadingDialog = new MyLoadingDialog(this);

        titleRight.setVisibility(View.GONE);
        titleCenter.setText("账户余额");
        acountAdapter = new AcountAdapter();
        rxviewContent.setLayoutManager(new LinearLayoutManager(this));
        rxviewContent.setAdapter(acountAdapter);
        rxviewContent.setLoadingListener(this);
    }

    // 高亮选中的分类文字，其余恢复为灰色
    private void changeTypeViewStatues(TextView checkTxt) {
        txtAll.setTextColor(this.getResources().getColor(R.color.gray_normal));
        txtIn.setTextColor(this.getResources().getColor(R.color.gray_normal));
        txtOut.setTextColor(this.getResources().getColor(R.color.gray_normal));
        checkTxt.setTextColor(this.getResources().getColor(R.color.themecolor));
    }

    @OnClick(R.id.title_back)
    public void finishes() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_take_cash:
                // Opens the cash-out screen. When the balance changes there, a FirstEvent can
                // trigger the reload in refreshTheCash.
                startActivity(new Intent(AccountBalanceActivity.this, CashBanlanceActivity.class));
                break;
            case R.id.txt_all:
                // Each filter restarts at page 1, so the success callback clears the old filter's
                // records instead of mixing them in.
                page = 1;
                state = -1;
                myLoadingDialog.showDialog();
                cashDetailPresenter.getCashDetail(LauncherActivity.userBean.content.userID, state, page);
                changeTypeViewStatues(txtAll);
                break;
            case R.id.txt_in:
                page = 1;
                state = 1;
                myLoadingDialog.showDialog();
                cashDetailPresenter.getCashDetail(LauncherActivity.userBean.content.userID, state, page);

                changeTypeViewStatues(txtIn);
                break;
            case R.id.txt_out:
                page = 1;
                state = 0;
                myLoadingDialog.showDialog();
                cashDetailPresenter.getCashDetail(LauncherActivity.userBean.content.userID, state, page);

                changeTypeViewStatues(txtOut);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        myLoadingDialog.showDialog();
        cashDetailPresenter.getCashDetail(LauncherActivity.userBean.content.userID, state, page);
    }

    @Override
    public void onLoadMore() {
        // No loading dialog here, because the list's own footer shows progress. For example, after
        // page 1 this requests page 2, whose records are appended.
        page++;
        cashDetailPresenter.getCashDetail(LauncherActivity.userBean.content.userID, state, page);
    }
    @Subscribe
    public void refreshTheCash(FirstEvent firstEvent){
        // Only this message reloads. The reload reuses the current filter and quietly replaces the
        // list from page 1.
        if (firstEvent.getMsg().equals("REFRESHTHECASH")) {
            page = 1;
            cashDetailPresenter.getCashDetail(LauncherActivity.userBean.content.userID, state, page);
        }

    }
    @Override
    public void getCashDetailSuccess(CashDetailModel cashDetailModel) {
        rxviewContent.loadMoreComplete();
        rxviewContent.refreshComplete();
        // The balance is refreshed on every successful response, including load-more pages.
        txtCash.setText(cashDetailModel.getContent().getBalance() + "");
        myLoadingDialog.closeDialog();
        // Page 1 means a fresh load from a filter, refresh or event, so earlier records are
        // dropped. Higher pages keep them and append.
        if (page == 1) {
            datasList.clear();
        }
        datasList.addAll(cashDetailModel.getContent().getData());
        acountAdapter.notifyDataChange(datasList);  // 当有新数据时，通知adapter刷新
        rxviewContent.loadMoreComplete();
        rxviewContent.refreshComplete();

    }

    @Override
    public void gerCashDetailFail(String error) {
        // Both list indicators are stopped whichever action started the request, so the spinner
        // never stays stuck after an error.
        rxviewContent.loadMoreComplete();
        rxviewContent.refreshComplete();
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so a destroyed activity no longer receives
        // FirstEvent posts.
        EventBus.getDefault().unregister(this);
    }

}
