/*
 * Lets a seller search their orders by keyword and page through the results in a pull-to-refresh
 * list. A search from the title-bar button or from the keyboard action, a pull-down refresh and a
 * load-more all call the presenter's getSellerOrderData with saleType 0, null states, the current
 * text of the search box and the page field. The presenter answers through getSellerDataSuccess or
 * getSellerDataFail. The shared page counter decides whether a reply replaces the list (page 1) or
 * extends it. datasList holds every row shown, so a tapped position maps straight back to its
 * order.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.OrderSearchActivityAdapter;
import com.alrezo.contract.SellerOrderManagerView;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.presenter.SellerOrderManagerPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.utils.JumpToOrderDetailUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchActivity extends BaseActivity implements SellerOrderManagerView, XRecyclerView.LoadingListener, OrderSearchActivityAdapter.ClickLisenter {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qr_code_img)
    ImageView qrCodeImg;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.rcview_order)
    XRecyclerView rcviewOrder;
    @BindView(R.id.txt_nosearch_tip)
    TextView txtNosearchTip;

    /**
     * Created on the first row tap and then reused.
     */
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;

    private SellerOrderManagerPresenter sellerOrderManagerPresenter;
    private OrderSearchActivityAdapter orderSearchActivityAdapter;
    /**
     * Accumulated rows for the current keyword, in display order. clickItem indexes into this list
     * by adapter position, so it must match what the list shows.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    /**
     * One-based page of the last request. A new search or a refresh sets it to 1, and a load-more
     * raises it.
     */
    private int page = 1;
    /**
     * Filters sent unchanged with every request from this screen: sale type 0 and a null states
     * value.
     */
    private int saleType = 0;
    private String states = null;
    private MyLoadingDialog myLoadingDialog;

    @OnClick(R.id.title_back)
    void clickback(){
        finish();
    }

    @OnClick(R.id.title_right)
    void clicksearch(){
        // A new search starts again at page 1, so the success callback clears the old results
        // instead of appending to them.
        page = 1;
        // The dialog is shown only for explicit searches. Refresh and load-more use the list's own
        // indicators, and both callbacks close the dialog.
        myLoadingDialog.showDialog();
        sellerOrderManagerPresenter.getSellerOrderData(saleType, states, search.getText().toString(), page);
    }

    //跳转到这里
    public static void intentThere(Context mcontext) {
        Intent intent = new Intent(mcontext, OrderSearchActivity.class);
        mcontext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        ButterKnife.bind(this);
        search.setHint("订单号、商品名、规格名等");
        // The keyboard action key runs the same search as the title-bar button, but only when the
        // box is non-empty. Returning false for an empty box leaves the key event to the editor's
        // default handling.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (TextUtils.isEmpty(search.getText().toString())){
                    ToastUtil.showToast("请输入关键字");
                    return false;
                }
                clicksearch();
                return true;
            }
        });
        myLoadingDialog = new MyLoadingDialog(this);
        // The presenter takes this activity as its SellerOrderManagerView, so replies come back
        // through the two callbacks below.
        sellerOrderManagerPresenter = new SellerOrderManagerPresenter(this);
        orderSearchActivityAdapter = new OrderSearchActivityAdapter();
        // Row taps come back to clickItem with the adapter position.
        orderSearchActivityAdapter.setClickLisenter(this);
        rcviewOrder.setLayoutManager(new LinearLayoutManager(this));
        rcviewOrder.setAdapter(orderSearchActivityAdapter);
        rcviewOrder.setLoadingListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sellerOrderManagerPresenter.detachPresenter();
    }

    @Override
    public void getSellerDataSuccess(OrderListModel orderListModel) {
        // Both list indicators are ended because this callback cannot tell whether a refresh or a
        // load-more started the request.
        myLoadingDialog.closeDialog();
        rcviewOrder.loadMoreComplete();
        rcviewOrder.refreshComplete();

        // On page 1 the old rows are dropped and the empty-state tip is chosen: zero orders hides
        // the list and shows the tip, and any other count does the reverse. Later pages only
        // append, so an empty later page leaves the visibility as it was.
        if (page == 1) {
            datasList.clear();
            if (orderListModel.getContent().getData().size() == 0) {
                rcviewOrder.setVisibility(View.GONE);
                txtNosearchTip.setVisibility(View.VISIBLE);
            }else {
                rcviewOrder.setVisibility(View.VISIBLE);
                txtNosearchTip.setVisibility(View.GONE);
            }
        }
        datasList.addAll(orderListModel.getContent().getData());
        // The adapter is handed the whole accumulated list, not only the new page.
        orderSearchActivityAdapter.notifyChange(datasList);
    }

    @Override
    public void getSellerDataFail(String error) {
        // Example: a load-more moves page from 2 to 3 and the request fails, so page goes back to
        // 2. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        myLoadingDialog.closeDialog();
        rcviewOrder.loadMoreComplete();
        rcviewOrder.refreshComplete();
        ToastUtil.showToast(error);
    }

    @Override
    public void onRefresh() {
        // A pull-down refresh reloads page 1 with whatever keyword is in the box now.
        page = 1;
        sellerOrderManagerPresenter.getSellerOrderData(saleType, states, search.getText().toString(), page);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and lowered again on failure, so a failed
        // load-more retries that page on the next try.
        page = page + 1;
        sellerOrderManagerPresenter.getSellerOrderData(saleType, states, search.getText().toString(), page);
    }

    @Override
    public void clickItem(int position) {
        if (jumpToOrderDetailUtil == null){
            jumpToOrderDetailUtil = new JumpToOrderDetailUtil(this);
        }
        // Sale type 3 rows open by GroupBuyDetailsKeyID, and every other sale type opens by KeyID.
        if (datasList.get(position).getSaleType() == 3) {
            jumpToOrderDetailUtil.JumpToSellerOD(datasList.get(position).getState(), datasList.get(position).getSaleType(), datasList.get(position).getGroupBuyDetailsKeyID());
        }else{
            jumpToOrderDetailUtil.JumpToSellerOD(datasList.get(position).getState(), datasList.get(position).getSaleType(), datasList.get(position).getKeyID());
        }
    }
}
