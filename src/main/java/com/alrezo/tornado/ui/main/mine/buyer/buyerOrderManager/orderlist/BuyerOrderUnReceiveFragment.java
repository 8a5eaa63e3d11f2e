/*
 * Lists the buyer's orders for order state 2 through the shared list fragment. onGetOrderState
 * supplies the state, and onRefreshList puts each loaded page into datasList. The adapter's click
 * callbacks index into datasList to open a shop, order detail, logistics, after-sale detail or the
 * after-sale application, or to confirm receipt. Confirming receipt goes through ShouhuoPresenter.
 * On success it posts bus events, and this fragment receives one of them itself and reloads page
 * 1. Bus registration and the presenter last only as long as the view, from onActivityCreated to
 * onDestroyView.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist;

import android.os.Bundle;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.adapter.buyerorderlist.BuyerOrderUnreceiveAdapter;
import com.alrezo.tornado.contract.ShouhuoView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.ShouhuoPresenter;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.AllpyCSActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.JumpToOrderDetailUtil;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class BuyerOrderUnReceiveFragment extends BaseBuyerOrderListFragment implements BuyerOrderUnreceiveAdapter.ClickLisenter, ShouhuoView {
    private BuyerOrderUnreceiveAdapter buyerOrderUnreceiveAdapter;
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    private int orderState = 2;

    public static final String REGETORDERLIST_UNRECEIVE = "REGETORDERLIST_UNRECEIVE";
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;
    /**
     * Created in onCreate because clickSaleAfter uses it without a null check.
     */
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;

    private ShouhuoPresenter shouhuoPresenter;
    private MyLoadingDialog myLoadingDialog;
    private int clickShouhuoPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myLoadingDialog = new MyLoadingDialog(getActivity());
        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(getContext());

        buyerOrderUnreceiveAdapter = new BuyerOrderUnreceiveAdapter();
        buyerOrderUnreceiveAdapter.setClickLisenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so there is one registration per
        // view; EventBus throws if the same subscriber is registered twice, so these two calls
        // must stay paired.
        EventBus.getDefault().register(this);
        // A new presenter for each view, detached again in onDestroyView.
        shouhuoPresenter = new ShouhuoPresenter(this);
        requestOrderList(1);
    }

    @Override
    public void onDestroyView() {
        // Undoes both steps from onActivityCreated before super tears the view down.
        EventBus.getDefault().unregister(this);
        shouhuoPresenter.detachPresenter();
        super.onDestroyView();

    }

    @Override
    protected void onRecyclerViewSetAdapter() {
        mRecyclerView.setAdapter(buyerOrderUnreceiveAdapter);
    }

    @Override
    protected int onGetOrderState() {
        return orderState;
    }

    @Override
    protected void onRefreshList(OrderListModel response, int pageNum) {
        // Same paging rule as BuyerOrderUnPayFragment: page 1 replaces the rows, later pages
        // append, and a null response empties the list.
        if(pageNum == 1){
            datasList.clear();
        }

        if(response != null){
            datasList.addAll(response.getContent().getData());
        }else{
            datasList.clear();
        }

        buyerOrderUnreceiveAdapter.notifyDataChange(datasList);
    }

    //刷新事件
    @Subscribe
    public void getOrderList(FirstEvent firstEvent) {
        // Reloads page 1 for its own refresh text and for three other messages; the first text is
        // the one shouhuoSuccess posts.
        if(firstEvent.getMsg().equals(REGETORDERLIST_UNRECEIVE) ||
                firstEvent.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT")
                || firstEvent.getMsg().equals("REFRESH_TUIHUOTUIKUAN")
                ||firstEvent.getMsg().equals("REFRESH_JINTUIKUAN")){
            requestOrderList(1);
        }
    }

    @Override
    public void clickShop(int position) {
        ShopDetailsActivity2.intentThere(getContext(), datasList.get(position).getMerchantID());
    }

    @Override
    public void clickItem(int position) {
        if(null == jumpToOrderDetailUtil){
            jumpToOrderDetailUtil = new JumpToOrderDetailUtil(getContext());
        }
        // Rows with sale type 3 are opened by their group-buy details key instead of the order key
        // ID; every other row uses getKeyID.
        if(datasList.get(position).getSaleType() == 3){
            jumpToOrderDetailUtil.JumpToBuyerOD(orderState, datasList.get(position).getSaleType(), datasList.get(position).getGroupBuyDetailsKeyID());
        }else{
            jumpToOrderDetailUtil.JumpToBuyerOD(orderState, datasList.get(position).getSaleType(), datasList.get(position).getKeyID());
        }


    }

    @Override
    public void clickCheckLogistics(int position) {
        LookLogisticsActivity.intentThere(getContext(), datasList.get(position).getWuLiuTypeName(), datasList.get(position).getWuLiuType(),
                datasList.get(position).getWuLiuNo(), datasList.get(position).getOrderNo());
    }

    @Override
    public void clickShouhuo(int position) {
        // Receipt is sent only after the buyer confirms in the dialog; the loading dialog then
        // stays up until shouhuoSuccess or shouhuoFail closes it.
        new MaterialDialog.Builder(getContext())
                .title("是否确定收货？")
                .content("请收到货后，再确认收货！否则您可能钱货两空！")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        myLoadingDialog.showDialog();
                        shouhuoPresenter.shouHuo(datasList.get(position).getOrderNo());
                        clickShouhuoPosition = position;
                    }
                })
                .show();
    }

    @Override
    public void clickSaleAfter(int position) {
        // There are three outcomes. If IsAfterMake is 1, the existing after-sale detail opens by
        // its state and order number. Otherwise, if IsSureAftermarket is 1, the application screen
        // opens with the whole row. Any other combination does nothing.
        if(datasList.get(position) != null){
            if(datasList.get(position).getIsAfterMake() == 1){
                //跳转到售后详情页面
                jumpToShouhouDetailUtil.JumpToBuyerSHD(datasList.get(position).getShouHouState(), datasList.get(position).getOrderNo());
            }else {
                if(datasList.get(position).getIsSureAftermarket() == 1){
                    AllpyCSActivity.intentThere(getContext(), datasList.get(position));
                }
            }
        }
    }

    @Override
    public void shouhuoSuccess(BaseModel response) {
        myLoadingDialog.closeDialog();
        // This event comes back to getOrderList in this fragment, which reloads page 1;
        // getOrderList does not match the second message, so this fragment ignores it.
        EventBus.getDefault().post(new FirstEvent(REGETORDERLIST_UNRECEIVE));
        EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNEVALUAT"));
    }

    @Override
    public void shouhuoFail(String fail) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(fail);
        // A no-access message opens the login screen, whereas the state 0 and state 1 lists only
        // show a second toast.
        if(fail.contains("无权访问")){
            startActivity(LoginV2Activity.newIntent(requireContext(), true));
        }
    }
}
