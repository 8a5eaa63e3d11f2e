/*
 * Lists a seller's orders awaiting shipment and handles each row's actions: opening the order
 * detail, starting delivery, copying the receiver's details and sending a reminder to pay the
 * balance. The base fragment supplies pages through setView and counts through setRedPoint. When
 * an order is shipped (result code 300 or a "HADSEND_ACTION" event) or rejected, the clicked row
 * is removed, the pending count is decremented and the host activity's badge is redrawn. dataList
 * and clickPosition are shared across these calls, so a click must record the position before any
 * result arrives. The host activity must be SellerOrderManagerActivity2, because several methods
 * cast to it.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alrezo.adapter.sellerOrderList.SellerOrderAdapter_Unsend;
import com.alrezo.contract.Accept_RejectOrderView;
import com.alrezo.contract.SendMessageView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.OrderDataPanBean;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataNumModel;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.Accept_RejectOrderPresenter;
import com.alrezo.presenter.SendMessagePresenter;
import com.alrezo.ui.main.mine.seller.sellerOrderManager.DeliverGoodsActivity;
import com.alrezo.utils.JumpToOrderDetailUtil;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售卖者-订单管理-待发货
 */
@SuppressLint("ValidFragment")
public class SOFM_usend  extends SellerOrderManagerFragment_Base implements SellerOrderAdapter_Unsend.UnsendClickLisenter,
        Accept_RejectOrderView, SendMessageView {

    private String TAG = "SOFM_usendd";
    private SellerOrderAdapter_Unsend sellerOrderAdapter_unsend;

    private Accept_RejectOrderPresenter accept_rejectOrderPresenter;
    private SendMessagePresenter sendMessagePresenter;

    /**
     * Rows currently shown. Every change is followed by passing the whole list to the adapter, so
     * the adapter and this list stay in step.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();

    private JumpToOrderDetailUtil jumpToOrderDetailUtil;

    private MyLoadingDialog myLoadingDialog;
    /**
     * Selects the branch in accept_RejectOrderSuccess: 1 marks the row accepted, 2 removes it, and
     * any other value only closes the dialog.
     */
    private int isAccept;
    /**
     * Index into dataList recorded by ItemClick and Send_OrderClick. hadSend and
     * accept_RejectOrderSuccess reuse it later, so the list must not be reordered between a click
     * and its result.
     */
    private int clickPosition;
    /**
     * Counts from setRedPoint, kept so removals can decrement them locally instead of reloading.
     */
    private OrderListContentDataNumModel orderListContentDataNumModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built here rather than in onCreateView because rcviewContent has to exist first, and the
        // base onCreateView creates it.
        sellerOrderAdapter_unsend = new SellerOrderAdapter_Unsend();
        sellerOrderAdapter_unsend.setUnsendClickLisenter(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(sellerOrderAdapter_unsend);

        myLoadingDialog = new MyLoadingDialog(getContext());
        sellerOrderAdapter_unsend.setUnsendClickLisenter(this);
        // Both presenters report back through this fragment's view callbacks and are detached in
        // onDestroy.
        accept_rejectOrderPresenter = new Accept_RejectOrderPresenter(this);
        sendMessagePresenter = new SendMessagePresenter(this);


        LLog.d(TAG,"onActivityCreated");

    }

    @Override
    public void onResume() {
        super.onResume();
        if (dataList != null){
            // Pushes the list again on resume, so changes made while the fragment was paused
            // become visible.
            sellerOrderAdapter_unsend.notifyDataChange(dataList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked and requestCode is ignored, so any child screen that returns
        // 300 counts as a completed shipment.
        switch (resultCode){
            case 300:
                hadSend();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(FirstEvent firstEvent) {
        // Runs on the main thread, and any other message is ignored.
        if (firstEvent.getMsg().equals("HADSEND_ACTION"))
            hadSend();
    }

    /**
     * Example: with 5 rows, a pending count of 5 and clickPosition 2, row 2 is dropped, 4 rows
     * remain and the count becomes 4. The broadcast then asks subscribers to reload their list.
     */
    private void hadSend(){
        dataList.remove(clickPosition);
        sellerOrderAdapter_unsend.notifyDataChange(dataList);
        orderListContentDataNumModel.setDaiFaHouNum(orderListContentDataNumModel.getDaiFaHouNum()-1);
        ((SellerOrderManagerActivity2)getActivity()).dataNum = orderListContentDataNumModel;
        ((SellerOrderManagerActivity2)getActivity()).setRedPoint();
        EventBus.getDefault().post(new FirstEvent("REGET_UNRECEIVE_ORDERLIST"));
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches both presenters created in onActivityCreated and drops the dialog reference.
        sendMessagePresenter.detachPresenter();
        accept_rejectOrderPresenter.detachPresenter();
        myLoadingDialog = null;
    }

    @Override
    public void setView(OrderListModel orderListModel) {
        // page comes from the base class. Page 1 replaces the list and later pages append: 10 rows
        // on page 1 gives 10, and another 10 on page 2 gives 20.
        if (page == 1){
            dataList.clear();
        }
        dataList.addAll(orderListModel.getContent().getData());
        sellerOrderAdapter_unsend.notifyDataChange(dataList);
    }

    @Override
    public void setRedPoint(OrderListContentDataNumModel orderListContentDataNumModel) {
        // Stored so later removals can decrement it, and handed to the host activity so it can
        // redraw the badge.
        this.orderListContentDataNumModel = orderListContentDataNumModel;
        ((SellerOrderManagerActivity2)getActivity()).dataNum = orderListContentDataNumModel;
        ((SellerOrderManagerActivity2)getActivity()).setRedPoint();
    }


    /**
     * item被点击
     * @param position
     */
    @Override
    public void ItemClick(int position) {
        clickPosition = position;
        if (jumpToOrderDetailUtil == null)
            jumpToOrderDetailUtil = new JumpToOrderDetailUtil(getContext());
        // Group-buy orders (saleType 3) open the detail by their group-buy details key; every
        // other sale type uses the order keyID.
        if (dataList.get(position).getSaleType() == 3){//拼团
            jumpToOrderDetailUtil.JumpToSellerOD(dataList.get(position).getState(),
                    dataList.get(position).getSaleType(),
                    dataList.get(position).getGroupBuyDetailsKeyID());
        } else {
            jumpToOrderDetailUtil.JumpToSellerOD(dataList.get(position).getState(),
                    dataList.get(position).getSaleType(),
                    dataList.get(position).getKeyID());
        }

    }

    /**
     * 发货
     * @param position
     */
    @Override
    public void Send_OrderClick(int position) {
        clickPosition = position;
        // The order number travels under ORDERNO_KEY. The request code 300 matches the result code
        // that onActivityResult treats as shipped.
        Intent intent = new Intent(getActivity(), DeliverGoodsActivity.class);
        intent.putExtra("ORDERNO_KEY", dataList.get(position).getOrderNo());
        startActivityForResult(intent, 300);
    }

    @Override
    public void copyAddressClick(int position) {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies three lines to the clipboard: receiver name, phone and address.
        cm.setText(dataList.get(position).getReceive() + "\n" +
                dataList.get(position).getReceivePhone() + "\n" +
                dataList.get(position).getReceiveAddress());
        Toast.makeText(getContext(), "已复制", Toast.LENGTH_LONG).show();
    }

    @Override
    public void cuifuweikuanClick(int position) {

        //发送催支付
        sendMessagePresenter.sendMessage("1",//fromID
                dataList.get(position).getUserID(),//toID
                null,
                18,//短信类型
                null,
                dataList.get(position).getGoodsID(),//商品ID
                dataList.get(position).getGoodsName(),//商品名
                dataList.get(position).getGoodsImg(),//商品图
                ""+dataList.get(position).getKeyID(),//订单keyid
                dataList.get(position).getOrderNo(),//订单号
                dataList.get(position).getSaleType(),//商品类型
                1
        );

        // The dialog stays open until sendMessageSuccess or sendMessageFail closes it.
        myLoadingDialog.showDialog();

    }

    @Override
    public void accept_RejectOrderSuccess(BaseModel baseModel){
        myLoadingDialog.closeDialog();
        if (isAccept == 1){
            ToastUtil.showToast("已接受订单");
            // Acceptance keeps the row and only flips its flag, so the pending count is unchanged.
            dataList.get(clickPosition).setIsAcceptYuShou(1);
            sellerOrderAdapter_unsend.notifyDataChange(dataList);
        } else if(isAccept == 2){
            ToastUtil.showToast("已拒绝订单");
            // Rejection removes the row and decrements the pending count, the same way hadSend
            // does.
            dataList.remove(clickPosition);
            sellerOrderAdapter_unsend.notifyDataChange(dataList);
            orderListContentDataNumModel.setDaiFaHouNum(orderListContentDataNumModel.getDaiFaHouNum()-1);
            ((SellerOrderManagerActivity2)getActivity()).dataNum = orderListContentDataNumModel;
            ((SellerOrderManagerActivity2)getActivity()).setRedPoint();
        }
    }

    @Override
    public void accept_RejectOrderFail(String error) {
        // On failure the list and counts are left as they were, and only the error is shown.
        ToastUtil.showToast(error);
        myLoadingDialog.closeDialog();
    }

    @Override
    public void sendMessageSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("已催买家付尾款");
    }

    @Override
    public void sendMessageFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * Holds the listener passed to setCallback, which receives OrderDataPanBean.Content through
     * notifyRedPoition.
     */
    private RedPoitionCallBack redPoitionCallBack;
    public void setCallback(RedPoitionCallBack callback) {
        redPoitionCallBack = callback;
    }
    public interface RedPoitionCallBack {
        void notifyRedPoition(OrderDataPanBean.Content data);
    }


}
