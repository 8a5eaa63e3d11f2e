/*
 * Lists the buyer's orders fetched with status argument "0" in a pull-to-refresh, load-more
 * XRecyclerView, and lets the user open an order or its shop, cancel an order, or start one of
 * three payment flows in OrderPayActivity. OrderListPresenter loads pages and answers through
 * getOrderListSuccess or getOrderListFail, which share the page counter, datasList and the loading
 * dialog with the request methods; CancleOrderPresenter reports cancellations the same way. Apart
 * from the first load in onActivityCreated, reloads come from pull-to-refresh, load-more, a
 * successful cancel, or an EventBus FirstEvent carrying one of two reload messages. Listeners and
 * presenters are created in onCreateView and released in onDestroyView.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.BuyerOrderUnpayAdapter;
import com.alrezo.contract.CancleOrderView;
import com.alrezo.contract.OrderListView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.CancleOrderPresenter;
import com.alrezo.presenter.OrderListPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.home.sixCgoods.OrderPayActivity;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.utils.JumpToOrderDetailUtil;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyerOrderUnPayFragment extends Fragment implements OrderListView,XRecyclerView.LoadingListener,
        BuyerOrderUnpayAdapter.ClickLisenter,CancleOrderView{
    Unbinder unbinder;
    @BindView(R.id.rcview_unpay)
    XRecyclerView rcviewUnpay;

    private BuyerOrderUnpayAdapter buyerOrderUnpayAdapter;
    private OrderListPresenter orderListPresenter;
    /**
     * All rows loaded so far across pages; the adapter and every click handler index into this
     * list by position.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    /**
     * One-based page last requested; shared by the request methods and both list callbacks.
     */
    private int page = 1;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Sent as the status argument "0" on every list request and passed to the detail jump; nothing
     * here changes it.
     */
    private int orderState = 0;
    /**
     * Last successful list reply, kept only so onGetRefreshDate can read its date; null until the
     * first success.
     */
    private OrderListModel mOrderListModel;
    private CancleOrderPresenter cancleOrderPresenter;
    private TipDialogFragment tipDialogCancleOrder;
    /**
     * Message a FirstEvent must carry for getOrderList to reload from page 1.
     */
    public static final String REGETORDERLIST_UNPAY = "REGETORDERLIST_UNPAY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buyer_order_un_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroyView, so events are only
        // handled while the view exists.
        EventBus.getDefault().register(this);
        orderListPresenter = new OrderListPresenter(this);
        myLoadingDialog = new MyLoadingDialog(getContext());
        buyerOrderUnpayAdapter = new BuyerOrderUnpayAdapter();
        buyerOrderUnpayAdapter.setClickLisenter(this);

        rcviewUnpay.setLoadingListener(this);
        rcviewUnpay.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewUnpay.setAdapter(buyerOrderUnpayAdapter);

        cancleOrderPresenter = new CancleOrderPresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog shown here is closed by whichever list callback arrives.
        myLoadingDialog.showDialog();
        page = 1;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID,orderState+"",page);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(datasList!=null){
            // Only re-pushes the rows already held; resuming does not fetch anything.
            buyerOrderUnpayAdapter.notifyDataChange(datasList);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding, unregistering and detaching both presenters undo the setup done in
        // onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        orderListPresenter.detachPresenter();
        cancleOrderPresenter.detachPresenter();
    }

    /**
     * Without a threadMode this runs on the thread that posted the event; every FirstEvent reaches
     * both this method and PayResult, and each filters by its own message.
     */
    @Subscribe
    public void getOrderList(FirstEvent event) {
        if (event.getMsg().equals(REGETORDERLIST_UNPAY)) {
            page = 1;
            orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID,orderState+"",page);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent event) {
        if (event.getMsg().equals("PAY_SUCCESS_ACTION")) {
            page = 1;
            orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID,orderState+"",page);
        }
    }

    @Override
    public void getOrderListSuccess(OrderListModel orderListModel) {
        myLoadingDialog.closeDialog();
        mOrderListModel = orderListModel;
        if (page == 1) {
            datasList.clear();
        }
        rcviewUnpay.loadMoreComplete();
        rcviewUnpay.refreshComplete();
        datasList.addAll(orderListModel.getContent().getData());
        buyerOrderUnpayAdapter.notifyDataChange(datasList);

        ((BuyerOrderManagerActivity)getActivity()).SetRedPoint(orderListModel.getContent().getDataNum());
    }

    @Override
    public void getOrderListFail(String msg) {
        myLoadingDialog.closeDialog();
        rcviewUnpay.loadMoreComplete();
        rcviewUnpay.refreshComplete();
        // Stepping back after a failed load-more means the next load-more asks for the same page
        // again; e.g. page 3 fails, page returns to 2, and the next request is for 3.
        if (page > 1) {
            page--;
        }
        ToastUtil.showToast(msg);
        if (msg.contains("无权访问")) {
            //无权访问   跳转到登录界面重新登录
            startActivity(LoginActivity.newIntent(getContext(), true));
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID,orderState+"",page);
    }

    @Override
    public void onLoadMore() {
        page = page + 1;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID,orderState+"",page);
    }

    //刷新获取时间
    @Override
    public long onGetRefreshDate() {
        long refreshDate = 0;
        try {
            // Any failure, including a null model before the first reply or a non-numeric date, is
            // caught and yields 0.
            refreshDate = Long.parseLong(mOrderListModel.getDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return refreshDate;
    }

    @Override
    public void clickShop(int position) {
        ShopDetailsActivity2.intentThere(getContext(),datasList.get(position).getMerchantID());
    }

    private JumpToOrderDetailUtil jumpToOrderDetailUtil;
    @Override
    public void clickItem(int position) {
        // The jump helper is built on the first tap and reused afterwards.
        if(jumpToOrderDetailUtil==null){
            jumpToOrderDetailUtil = new JumpToOrderDetailUtil(getContext());
        }
        jumpToOrderDetailUtil.JumpToBuyerOD(orderState,datasList.get(position).getSaleType(),datasList.get(position).getKeyID());
    }

    @Override
    public void clickCancleOrder(final int position) {
        new MaterialDialog.Builder(getContext())
                .content("确认取消订单？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // position is captured when the dialog opens but the row is read on
                        // confirm, so a reload in between would pick whatever row is now at that
                        // index.
                        cancleOrderPresenter.cancleOrder(LauncherActivity.userBean.content.userID,
                                datasList.get(position).getKeyID()+"", datasList.get(position).getOrderNo());
                    }
                })
                .show();
    }

    @Override
    public void clickPayInfull(int position) {
        // A sale type of 3 goes through intentThere with the total formatted to two decimal
        // places; any other type builds the intent by hand with payment type 5 and the cart key,
        // order number and raw total.
        if(datasList.get(position).getSaleType()==3){
            //预售    全款跳转
            OrderPayActivity.intentThere(getContext(),3,datasList.get(position).getOrderNo(),StringUtils.floattostring(Double.valueOf(datasList.get(position).getTotalMoney()),2));
        }else{
            Intent intent = new Intent(getActivity(), OrderPayActivity.class);
            intent.putExtra("TYPE_KEY", 5);
            intent.putExtra("KEYID_KEY",""+datasList.get(position).getCartKeyID());
            intent.putExtra("ORDERID_KEY",datasList.get(position).getOrderNo());
            intent.putExtra("PRICE_KEY",""+datasList.get(position).getTotalMoney());
            startActivity(intent);
        }
    }

    @Override
    public void clickPaySubscription(int position) {
        //定金支付    跳转
        Intent intent  = new Intent(getActivity(), OrderPayActivity.class);
        intent.putExtra("TYPE_KEY", 6);
        intent.putExtra("KEYID_KEY", ""+datasList.get(position).getCartKeyID());
        intent.putExtra("ORDERID_KEY", datasList.get(position).getOrderNo());
        // PRICE_KEY is getDiscountPrice() × getDigit() × getYuShouYuFuKuan() / 100; e.g. 50 × 2 ×
        // 30/100 = 30. Using 100d keeps the division in floating point even for an integer
        // percentage, and the value is sent unrounded as text.
        intent.putExtra("PRICE_KEY",  ""+datasList.get(position).getDiscountPrice()*datasList.get(position).getDigit()*(datasList.get(position).getYuShouYuFuKuan()/100d));
        startActivity(intent);
    }

    @Override
    public void onPayPreSaleFull(int position) {
        //全款支付
        Intent intent  = new Intent(getActivity(), OrderPayActivity.class);
        intent.putExtra("TYPE_KEY", 11);
        intent.putExtra("KEYID_KEY", ""+datasList.get(position).getCartKeyID());
        intent.putExtra("ORDERID_KEY", datasList.get(position).getOrderNo());
        // The full amount is getDiscountPrice() × getDigit() with no percentage, e.g. 50 × 2 =
        // 100, again sent unrounded as text; payment type 11 separates it from the deposit flow's
        // 6.
        intent.putExtra("PRICE_KEY",  ""+datasList.get(position).getDiscountPrice()*datasList.get(position).getDigit());
        startActivity(intent);
    }


    @Override
    public void cancleOrderSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("订单取消成功");
        // Reloading from page 1 replaces the whole list with the server's current orders after a
        // cancel.
        page = 1;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID,orderState+"",page);
    }

    @Override
    public void cancleOrderFail(String msg) {
        // A failed cancel leaves the list and page untouched; only the message is shown, plus the
        // login redirect on an access-denied reply.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
        if (msg.contains("无权访问")) {
            //无权访问   跳转到登录界面重新登录
            startActivity(LoginActivity.newIntent(getContext(), true));
        }
    }
}
