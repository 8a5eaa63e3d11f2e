/*
 * Shows the signed-in buyer's orders with state 2 in a paged, pull-to-refresh list and handles
 * taps on its rows. Each load goes through OrderListPresenter, and getOrderListSuccess and
 * getOrderListFail share the page counter with onRefresh and onLoadMore, so page 1 replaces the
 * rows while later pages append to them. Confirming receipt first asks in a dialog, then calls
 * ShouhuoPresenter. On success it opens the evaluation screen for that row and posts reload events
 * over EventBus, and this fragment answers one of them by reloading page 1. Presenters, adapter
 * and the EventBus registration are set up in onCreateView and released in onDestroyView.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager;

import android.content.Context;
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
import com.alrezo.adapter.BuyerOrderUnreceiveAdapter;
import com.alrezo.contract.OrderListView;
import com.alrezo.contract.ShouhuoView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.OrderListPresenter;
import com.alrezo.presenter.ShouhuoPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.utils.JumpToOrderDetailUtil;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyerOrderUnReceiveFragment extends Fragment implements OrderListView, XRecyclerView.LoadingListener, BuyerOrderUnreceiveAdapter.ClickLisenter, ShouhuoView {


    private BuyerOrderUnreceiveAdapter buyerOrderUnreceiveAdapter;
    Unbinder unbinder;
    @BindView(R.id.rcview_unpay)
    XRecyclerView rcviewUnpay;


    /**
     * Rows currently shown, in server order; every click callback's position indexes into this
     * list, so it must match what the adapter last received.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();

    /**
     * Page number of the latest request; starts at 1 and never drops below 1, because failures
     * only step back from pages above 1.
     */
    private int page = 1;
    private OrderListPresenter orderListPresenter;
    private ShouhuoPresenter shouhuoPresenter;

    private MyLoadingDialog myLoadingDialog;

   /**
    * Sent as text with each list request, so 2 becomes "2", and also passed to JumpToBuyerOD.
    */
   private int orderState = 2;

    /**
     * Message that getOrderList listens for; posting a FirstEvent with this text from anywhere
     * reloads page 1 here, as shouhuoSuccess does.
     */
    public static final String REGETORDERLIST_UNRECEIVE = "REGETORDERLIST_UNRECEIVE";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buyer_order_un_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists, and the subscriber is never registered twice when the view is recreated.
        EventBus.getDefault().register(this);
        shouhuoPresenter = new ShouhuoPresenter(this);
        orderListPresenter = new OrderListPresenter(this);
        myLoadingDialog = new MyLoadingDialog(getContext());
        buyerOrderUnreceiveAdapter = new BuyerOrderUnreceiveAdapter();
        buyerOrderUnreceiveAdapter.setClickLisenter(this);
        // Pull-to-refresh and scroll-to-end on the list call back into onRefresh and onLoadMore of
        // this fragment.
        rcviewUnpay.setLoadingListener(this);
        rcviewUnpay.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewUnpay.setAdapter(buyerOrderUnreceiveAdapter);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        page = 1;
        // First load. The user ID is read from the static LauncherActivity.userBean, so a
        // signed-in user must be set before this fragment is shown.
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, orderState + "", page);
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Releases, within the same view lifetime, each object that onCreateView set up.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        orderListPresenter.detachPresenter();
        shouhuoPresenter.detachPresenter();
    }

    /**
     * Runs for every FirstEvent on the posting thread, since no thread mode is given, and acts
     * only on REGETORDERLIST_UNRECEIVE by reloading from page 1.
     */
    @Subscribe
    public void getOrderList(FirstEvent event) {
        if (event.getMsg().equals(REGETORDERLIST_UNRECEIVE)) {
            LLog.d("getOrderListaa", "getOrderList");
            page = 1;
            orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, orderState + "", page);
        }
    }


    @Override
    public void getOrderListSuccess(OrderListModel mOrderListModel) {
        // Page 1 replaces the rows and any later page appends: 10 rows from page 1 plus 10 from
        // page 2 give 20.
        if (page == 1) {
            datasList.clear();
        }

        // Both indicators are stopped because this callback can't tell whether a refresh or a
        // load-more triggered it.
        rcviewUnpay.loadMoreComplete();
        rcviewUnpay.refreshComplete();

        datasList.addAll(mOrderListModel.getContent().getData());

        // After the adapter gets the full list, the host's badge gets getDataNum. The cast
        // requires this fragment to sit in BuyerOrderManagerActivity; otherwise it throws
        // ClassCastException.
        buyerOrderUnreceiveAdapter.notifyDataChange(datasList);

        ((BuyerOrderManagerActivity) getActivity()).SetRedPoint(mOrderListModel.getContent().getDataNum());
    }

    @Override
    public void getOrderListFail(String message) {
        myLoadingDialog.closeDialog();
        rcviewUnpay.loadMoreComplete();
        rcviewUnpay.refreshComplete();
        // A failed page 3 leaves page at 2, while a failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        ToastUtil.showToast(message);

        // The toast shows first; a message containing this marker text then also opens the login
        // screen.
        if (message.contains("无权访问")) {
            startActivity(LoginActivity.newIntent(getContext(), true));
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes getOrderListSuccess clear the old rows before adding the fresh
        // page.
        page = 1;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, orderState + "", page);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and rolled back in getOrderListFail, so a failed
        // load-more asks for the same page on the next attempt.
        ++page;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID, orderState + "", page);
    }



    @Override
    public void clickShop(int position) {
        // The position matches datasList because each success hands the whole list to
        // notifyDataChange.
        ShopDetailsActivity2.intentThere( getContext(),datasList.get(position).getMerchantID());
    }

    private JumpToOrderDetailUtil jumpToOrderDetailUtil;
    @Override
    public void clickItem(int position) {
        // Created on the first tap and reused afterwards.
        if(jumpToOrderDetailUtil==null){
            jumpToOrderDetailUtil= new JumpToOrderDetailUtil(getContext());
        }
        // Rows with sale type 3 are opened by getGroupBuyDetailsKeyID; all others are opened by
        // getKeyID.
        if(datasList.get(position).getSaleType()==3){
            jumpToOrderDetailUtil.JumpToBuyerOD(orderState,datasList.get(position).getSaleType(),datasList.get(position).getGroupBuyDetailsKeyID());
        }else {
            jumpToOrderDetailUtil.JumpToBuyerOD(orderState,datasList.get(position).getSaleType(),datasList.get(position).getKeyID());
        }

    }

    @Override
    public void clickCheckLogistics(int position) {
        // Passes the row's logistics fields and order number unchanged to the logistics screen.
        LookLogisticsActivity.intentThere(getContext(), datasList.get(position).getWuLiuTypeName(), datasList.get(position).getWuLiuType(), datasList.get(position).getWuLiuNo(), datasList.get(position).getOrderNo());

    }

    private TipDialogFragment tipDialogFragment_shouhuo;
    @Override
    public void clickShouhuo(int position) {

        // Nothing is sent until the positive button is chosen; the negative button has no handler
        // of its own.
        new MaterialDialog.Builder(getContext())
                .title("是否确定收货？")
                .content("请收到货后，再确认收货！否则您可能钱货两空！")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        myLoadingDialog.showDialog();
                        shouhuoPresenter.shouHuo(datasList.get(position).getOrderNo(), datasList.get(position).getKeyID()+"");
                        // Kept so shouhuoSuccess can find the confirmed row. It is a single field,
                        // so only the latest confirmation is tracked.
                        clickShouhuoPosition = position;
                    }
                })
                .show();

    }

    private int clickShouhuoPosition;

    @Override
    public void shouhuoSuccess(BaseModel mBaseModel) {
        myLoadingDialog.closeDialog();
        // The evaluation screen gets the row before the reload events are posted, so it reads the
        // row before a new page 1 can replace datasList. The first event reloads this list; this
        // fragment ignores the second message.
        EvaluateActivity.intentThere(getContext(), datasList.get(clickShouhuoPosition), 1);
        EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNRECEIVE"));
        EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNEVALUAT"));
    }

    @Override
    public void shouhuoFail(String message) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(message);
        // Same handling as a list failure: toast the message, and open login when it contains the
        // marker text.
        if (message.contains("无权访问")) {
            startActivity(LoginActivity.newIntent(getContext(), true));
        }
    }
}
