/*
 * Lists one merchant's group-buy items in a paged pull-to-refresh list and opens commodity details
 * for a tapped item. intentThere puts the merchant id in the extras; onCreate reads it (0 if
 * absent), wires the presenter, adapter and loading listener, and requests page 1 behind a loading
 * dialog. The page field is shared by requests and replies: a refresh resets it to 1, and
 * load-more increments it before asking. On success page 1 replaces datasList and later pages
 * append to it; a failure on a later page steps page back.
 */
package com.alrezo.ui.main.home.dignchuangliving;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.DtGroupAdapter;
import com.alrezo.contract.DtGroupView;
import com.alrezo.model.bean.dtgroup.DtGroupContentModel;
import com.alrezo.model.bean.dtgroup.DtGroupModel;
import com.alrezo.presenter.DtGroupViewPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 团购项目
 */

public class DtGroupActivity extends BaseActivity implements DtGroupView, XRecyclerView.LoadingListener, DtGroupAdapter.ClickListener {

    /**
     * Extra key shared by intentThere and onCreate for the merchant id.
     */
    private static final String MERCHATID_KEY = "MERCHATID_KEY";

    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rview_content)
    XRecyclerView rviewContent;

    @OnClick(R.id.title_back)
    void clickBack() {
        finish();
    }

    private MyLoadingDialog myLoadingDialog;
    private DtGroupViewPresenter dtGroupViewPresenter;
    private DtGroupAdapter dtGroupAdapter;

    private int merchantID;
    private int page = 1;
    /**
     * Rows from every loaded page in order; the same list instance is handed to the adapter on
     * each update.
     */
    private List<DtGroupContentModel> datasList = new ArrayList<>();

    public static void intentThere(Context context, int merchantID) {
        Intent intent = new Intent(context, DtGroupActivity.class);
        intent.putExtra(MERCHATID_KEY, merchantID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dt_group);
        ButterKnife.bind(this);
        merchantID = getIntent().getIntExtra(MERCHATID_KEY, 0);
        myLoadingDialog = new MyLoadingDialog(DtGroupActivity.this);
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("团购项目");

        dtGroupViewPresenter = new DtGroupViewPresenter(this);
        dtGroupAdapter = new DtGroupAdapter();
        dtGroupAdapter.setClickListener(this);
        rviewContent.setLayoutManager(new LinearLayoutManager(this));
        rviewContent.setAdapter(dtGroupAdapter);
        rviewContent.setLoadingListener(this);


        // The dialog is shown only for this first load, and both reply callbacks close it.
        myLoadingDialog.showDialog();
        dtGroupViewPresenter.getDtGroup(merchantID, page);
    }

    @Override
    public void getDtGroupSuccess(DtGroupModel dtGroupModel) {
        myLoadingDialog.closeDialog();
        // A page-1 reply comes from the first load or a pull-to-refresh, so old rows are dropped
        // before the new ones are added.
        if (page == 1) {
            datasList.clear();
            rviewContent.refreshComplete();
        } else {
            rviewContent.loadMoreComplete();
        }
        datasList.addAll(dtGroupModel.getContent());
        // An empty first page still pushes an update, so after a refresh that returns nothing the
        // previous rows are removed.
        if (page == 1 || datasList.size() > 0) {
            dtGroupAdapter.notifyDataChange(datasList);
            LLog.e("datasList", "" + datasList);
        }
    }

    @Override
    public void getDtGroupFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
        // Both refresh and load-more states are ended, because the failure callback does not say
        // which request failed. A failed load-more rolls the page counter back.
        rviewContent.refreshComplete();
        rviewContent.loadMoreComplete();
        if (page > 1) {
            page -= 1;
        }
    }

    /**
     * Refresh restarts from page 1; the reply then clears and refills the list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        dtGroupViewPresenter.getDtGroup(merchantID, page);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so the reply callbacks see the page it asked for. If page
        // 3 fails it falls back to 2, and the next load-more asks for 3 again.
        page += 1;
        dtGroupViewPresenter.getDtGroup(merchantID, page);
    }

    @Override
    public void itemClick(int poaition) {
        // The position is used directly as an index into datasList to get the goods and merchant
        // ids.
        CommodityDetailsActivity2.intentThere(this, datasList.get(poaition).getGoodsID(), datasList.get(poaition).getMerchantID());
    }

    /**
     * Group-opening clicks from the adapter are accepted but trigger nothing.
     */
    @Override
    public void clickOpenGroep(int position) {

    }

}
