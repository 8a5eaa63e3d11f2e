/*
 * Shows the buyer's orders in state 99 as a paged list with per-row actions. The base class loads
 * pages: it reads onGetOrderState and passes each response to onRefreshList, which keeps datasList
 * in step with the adapter. The adapter reports taps through the ClickLisenter methods by row
 * position, and those positions index datasList. A "more" tap records the row in clickmorePosition
 * and opens a popup menu whose listener may confirm and send a delete through DelOrderPresenter.
 * The presenter answers in delOrderSuccess or delOrderFail, and EventBus messages can also trigger
 * a reload of page 1.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.adapter.buyerorderlist.BuyerOrderfinishAdapter;
import com.alrezo.tornado.contract.DelOrderView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.DelOrderPresenter;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.AllpyCSActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.JumpToOrderDetailUtil;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class BuyerOrderFinishFragment extends BaseBuyerOrderListFragment implements BuyerOrderfinishAdapter.ClickLisenter, DelOrderView {

    /**
     * Message text that other code can post on EventBus to make this list reload from page 1.
     */
    public final static String REGETORDERLIST_FINISH = "REGETORDERLIST_FINISH";

    /**
     * Rows the adapter is showing. Every position from an adapter callback indexes this list, so
     * it must hold the same rows last passed to notifyDataChange.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    private BuyerOrderfinishAdapter buyerOrderfinishAdapter;

    /**
     * State value returned to the base class for loading, and also passed to the order-detail jump
     * in clickItem.
     */
    private int orderState = 99;
    /**
     * Created lazily on the first item tap, not in onCreate.
     */
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;
    private DelOrderPresenter delOrderPresenter;

    private MyLoadingDialog myLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any delete can start, so showDialog and closeDialog always have a dialog
        // to act on.
        myLoadingDialog = new MyLoadingDialog(getActivity());
        // Registered in onCreate and unregistered in onDestroy. Both calls must stay in step:
        // a second register for the same subscriber makes EventBus throw.
        EventBus.getDefault().register(this);
        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(getContext());
        delOrderPresenter = new DelOrderPresenter(this);
        buyerOrderfinishAdapter = new BuyerOrderfinishAdapter();
        buyerOrderfinishAdapter.setClickLisenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the first page once the activity exists.
        requestOrderList(1);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with the presenter created in onCreate, so it runs once for each fragment
        // instance.
        delOrderPresenter.detachPresenter();
    }

    @Override
    protected void onRecyclerViewSetAdapter() {
        mRecyclerView.setAdapter(buyerOrderfinishAdapter);
    }

    @Override
    protected int onGetOrderState() {
        return orderState;
    }

    @Override
    protected void onRefreshList(OrderListModel dataModel, int pageNum) {
        // Page 1 replaces the rows and later pages append. For example, 10 rows on page 1 and then
        // 10 on page 2 give 20 rows.
        if (pageNum == 1) {
            datasList.clear();
        }
        // A null model clears the list whatever the page, so the adapter is left empty. A non-null
        // model must have non-null content and data, or addAll throws.
        if (dataModel != null) {
            datasList.addAll(dataModel.getContent().getData());
        } else {
            datasList.clear();
        }
        buyerOrderfinishAdapter.notifyDataChange(datasList);
    }

    @Subscribe
    public void getOrderList(FirstEvent msg) {
        // Five message strings reload page 1, and any other message is ignored. msg.getMsg() must
        // not be null, because equals is called on it.
        if (msg.getMsg().equals(REGETORDERLIST_FINISH) || msg.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT") || msg.getMsg().equals("POSTEVALUATESUCCESS_ACTION") || msg.getMsg().equals("REFRESH_TUIHUOTUIKUAN") || msg.getMsg().equals("REFRESH_JINTUIKUAN")) {
            requestOrderList(1);
        }
    }

    @Override
    public void clickShop(int position) {
        ShopDetailsActivity2.intentThere(getContext(), datasList.get(position).getMerchantID());
    }

    @Override
    public void clickItem(int position) {
        if (jumpToOrderDetailUtil == null) {
            jumpToOrderDetailUtil = new JumpToOrderDetailUtil(getContext());
        }
        // For sale type 3 with completeState other than -1, the detail is opened by the group-buy
        // key. Every other row uses its own KeyID.
        if (datasList.get(position).getSaleType() == 3 && datasList.get(position).getCompleteState() != -1) {
            jumpToOrderDetailUtil.JumpToBuyerOD(orderState, datasList.get(position).getSaleType(), datasList.get(position).getGroupBuyDetailsKeyID());
        } else {
            jumpToOrderDetailUtil.JumpToBuyerOD(orderState, datasList.get(position).getSaleType(), datasList.get(position).getKeyID());
        }
    }

    /**
     * Row index saved by clickmore and read later by the popup listener. It refers to datasList as
     * it was when the menu opened.
     */
    private int clickmorePosition;
    private ChoiceMenuWordPopup choiceMenuWordPopup_more;
    private List<String> moreList = new ArrayList<>();
    @Override
    public void clickmore(TextView iv_more, int position) {
        clickmorePosition = position;
        moreList.clear();
        // With a waybill number the menu has two entries and is shifted up 100dp. Without one it
        // has only the delete entry and is shifted up 60dp.
        if (!TextUtils.isEmpty(datasList.get(position).getWuLiuNo())) {
            moreList.add("查看物流");
            moreList.add("删除订单");
            choiceMenuWordPopup_more = new ChoiceMenuWordPopup(getContext(), onItemClickListener1, moreList, iv_more.getWidth());
            choiceMenuWordPopup_more.showAsDropDown(iv_more, 0, -ScreenUtils.dip2px(getContext(), 100));
        } else {
            moreList.add("删除订单");
            choiceMenuWordPopup_more = new ChoiceMenuWordPopup(getContext(), onItemClickListener1, moreList, iv_more.getWidth());
            choiceMenuWordPopup_more.showAsDropDown(iv_more, 0, -ScreenUtils.dip2px(getContext(), 60));
        }
    }

    AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (choiceMenuWordPopup_more != null) {
                choiceMenuWordPopup_more.dismiss();
            }
            // The position is the menu index. Entry 0 means "view logistics" or "delete" depending
            // on whether the row has a waybill number, so the check is repeated here. Entry 1
            // exists only in the two-entry menu, so it is always a delete.
            switch (position) {
                case 0://查看物流、删除订单
                    if (!TextUtils.isEmpty(datasList.get(clickmorePosition).getWuLiuNo())) {   //如果有物流单号，就跳转物流页面
                        LookLogisticsActivity.intentThere(getContext(),  datasList.get(clickmorePosition).getWuLiuTypeName(), datasList.get(clickmorePosition).getWuLiuType(), datasList.get(clickmorePosition).getWuLiuNo(),  datasList.get(clickmorePosition).getOrderNo());
                    } else {
                        new MaterialDialog.Builder(getContext())
                                .content("确认删除订单？")
                                .positiveText("删除")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Confirming delete shows the loading dialog and sends the
                                        // request; the dialog is closed again in delOrderSuccess
                                        // or delOrderFail.
                                        myLoadingDialog.showDialog();
                                        // Orders are deleted by their merge order number, not by
                                        // KeyID.
                                        delOrderPresenter.delOrder(datasList.get(clickmorePosition).getMergeOrderNo());
                                    }
                                })
                                .show();
                    }
                    break;
                case 1://删除订单
                    new MaterialDialog.Builder(getContext())
                            .content("确认删除订单？")
                            .positiveText("删除")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    myLoadingDialog.showDialog();
                                    delOrderPresenter.delOrder(datasList.get(clickmorePosition).getMergeOrderNo());
                                }
                            })
                            .show();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Intentionally empty: tapping "evaluate again" does nothing in this list.
     */
    @Override
    public void clickEvaluateAgain(int position) {
    }

    @Override
    public void clickBuyagain(int position) {//跳转商品详情
        startActivity(CommodityDetailsMergeActivity.newIntent(getContext(), datasList.get(position).getGoodsID(), 0));
    }

    @Override
    public void clickSaleAfter(int position) {
        // The null check guards only against a null row. An index outside datasList still throws.
        if (datasList.get(position) != null) {
            if (datasList.get(position).getIsAfterMake() == 1) {//有售后进度
                jumpToShouhouDetailUtil.JumpToBuyerSHD(datasList.get(position).getShouHouState(), datasList.get(position).getOrderNo());
            } else {//申请售后
                // When there is no after-sale progress and isSureAftermarket is not 1, the tap
                // does nothing.
                if (datasList.get(position).getIsSureAftermarket() == 1) {
                    AllpyCSActivity.intentThere(getContext(), datasList.get(position));
                }
            }
        }
    }

    @Override
    public void delOrderSuccess(BaseModel model) {
        //刷新列表
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("删除订单成功");
        // Reloads from page 1 so the deleted order drops out of the rows.
        requestOrderList(1);
    }

    @Override
    public void delOrderFail(String msg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
        // A failure message containing the no-access text also opens the login screen after the
        // toast.
        if (msg.contains("无权访问")) {
            startActivity(LoginV2Activity.newIntent(requireContext(), true));
        }
    }
}
