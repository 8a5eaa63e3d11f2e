/*
 * Shows a seller's order list in a RecyclerView, filled page by page through the inherited setView
 * callback. Row taps from SellerOrderAdapter_Unsend come back through the listener methods here,
 * which index into dataList by position. These open order details, copy the receiver's contact
 * details, or send a buyer message through SendMessagePresenter. The message path shows a loading
 * dialog that the presenter's success or failure callback closes.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrezo.tornado.adapter.sellerOrderList.SellerOrderAdapter_Unsend;
import com.alrezo.tornado.contract.SendMessageView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.SendMessagePresenter;
import com.alrezo.tornado.utils.JumpToOrderDetailUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 卖家订单管理：待发货
 */
@Deprecated
public class SOFM_usend extends SellerOrderManagerFragment_Base implements SellerOrderAdapter_Unsend.UnsendClickLisenter, SendMessageView {
    private String TAG = "SOFM_usendd";


    /**
     * Holds every row loaded so far across pages; adapter callback positions index straight into
     * this list, so it must stay in the same order as the adapter's data.
     */
    private List<OrderListContentDataModel> dataList=new ArrayList<>();
    private SellerOrderAdapter_Unsend sellerOrderAdapter_unsend;
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;
    private int clickPosition;

    private SendMessagePresenter sendMessagePresenter;
    private MyLoadingDialog myLoadingDialog;
    private int isAccept;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter, loading dialog and presenter are only created here, so the click and
        // message callbacks depend on this having run first.
        sellerOrderAdapter_unsend=new SellerOrderAdapter_Unsend();
        sellerOrderAdapter_unsend.setUnsendClickLisenter(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(sellerOrderAdapter_unsend);

        myLoadingDialog=new MyLoadingDialog(getActivity());
        sendMessagePresenter=new SendMessagePresenter(this);
        LLog.d(TAG,"onActivityCreated");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 300 posts the event; any other result from a started activity is
        // ignored.
        if(resultCode!=300)return;
        EventBus.getDefault().post(new FirstEvent("HADSEND_ACTION"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter built in onActivityCreated when the fragment is destroyed.
        sendMessagePresenter.detachPresenter();
        myLoadingDialog=null;
    }

    @Override
    public void setView(OrderListModel orderListModel) {
        // Page 1 replaces the list and later pages append, e.g. 10 rows on page 1 plus 10 on page
        // 2 gives 20. A null model clears the whole list whatever the page.
        if(page==1)dataList.clear();
        if(orderListModel!=null)dataList.addAll(orderListModel.getContent().getData());
        else dataList.clear();

        // The adapter receives the same list instance that this fragment keeps changing.
        sellerOrderAdapter_unsend.notifyDataChange(dataList);
    }

    @Override
    public void ItemClick(int position) {
        clickPosition=position;
        if(jumpToOrderDetailUtil==null)jumpToOrderDetailUtil=new JumpToOrderDetailUtil(getContext());
        // Sale type 3 opens details by its group-buy key ID; every other sale type uses the row's
        // KeyID.
        if(dataList.get(position).getSaleType()==3)jumpToOrderDetailUtil.jumpToSellerOD(dataList.get(position).getState(),dataList.get(position).getSaleType(),dataList.get(position).getGroupBuyDetailsKeyID());
        else  jumpToOrderDetailUtil.jumpToSellerOD(dataList.get(position).getState(),dataList.get(position).getSaleType(),dataList.get(position).getKeyID());

    }

    @Override
    public void Send_OrderClick(int position) {
        clickPosition=position;
    }

    @Override
    public void copyAddressClick(int position) {
        ClipboardManager clipboard =
                (ClipboardManager) getContext().
                        getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the receiver's name, phone and address on separate lines in one clipboard text.
        clipboard.setText(dataList.get(position).getReceive()+"\n"
                +dataList.get(position).getReceivePhone()+"\n"
                +dataList.get(position).getReceiveAddress());
        Toast.makeText(getContext(), "已复制", Toast.LENGTH_LONG).show();
    }

    @Override
    public void cuifuweikuanClick(int position) {
        // The message carries the row's buyer user ID, goods ID, name and image, key ID as a
        // string, order number and sale type; the other arguments are fixed values.
        sendMessagePresenter.sendMessage("1",dataList.get(position).getUserID(),null,18,null,dataList.get(position).getGoodsID(),dataList.get(position).getGoodsName(),dataList.get(position).getGoodsImg(),dataList.get(position).getKeyID()+"",dataList.get(position).getOrderNo(),null,null,dataList.get(position).getSaleType(),1);
        myLoadingDialog.showDialog();
    }

    @Override
    public void sendMessageSuccess(BaseModel baseModel) {
        // Closes the dialog that cuifuweikuanClick opened; sendMessageFail does the same before
        // showing the error text.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("已催买家付尾款");
    }

    @Override
    public void sendMessageFail(String message) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(message);
    }
}
