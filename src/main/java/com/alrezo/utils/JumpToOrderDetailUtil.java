/*
 * Routes an order's state code to the matching buyer or seller order detail screen, opened with
 * the Context given at construction. Each method switches on the state and passes the key ID, plus
 * the sale type for most states. Codes that have no case open nothing.
 */
package com.alrezo.utils;

import android.content.Context;

import com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail.UnReceipt_BuyerOrderDetailActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail.UnevaluateAndFinish_BuyerOrderDetailActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail.Unpay_BuyerOrderDetailActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail.Unsend_BuyerOrderDetailActivity;
import com.alrezo.ui.main.mine.seller.sellerOrderManager.orderdetail.Evaluate_SellerOrderDetailActivity;
import com.alrezo.ui.main.mine.seller.sellerOrderManager.orderdetail.Finish_SellerOrderDetailActivity;
import com.alrezo.ui.main.mine.seller.sellerOrderManager.orderdetail.Ungroup_SellerOrderDetailActivity;
import com.alrezo.ui.main.mine.seller.sellerOrderManager.orderdetail.Unpay_SellerOrderDetailActivity;
import com.alrezo.ui.main.mine.seller.sellerOrderManager.orderdetail.Unreceive_SellerOrderDetailActivity;
import com.alrezo.ui.main.mine.seller.sellerOrderManager.orderdetail.Unsend_SellerOrderDetailActivity;

/**
 * Describe: 跳转订单详情
 */
public class JumpToOrderDetailUtil {
    /**
     * Every launch in both methods uses this context.
     */
    private Context context;

    public JumpToOrderDetailUtil(Context context) {
        this.context = context;
    }

    /**
     * Handles buyer states 0, 1, 2, 3 and 99. Codes 17 and -3, which the seller side accepts, open
     * nothing here. The unpaid screen takes only the key ID.
     */
    public void JumpToBuyerOD(int mType, int saleType, int mKeyID) {
        switch (mType) {
            case 0://待付款
                Unpay_BuyerOrderDetailActivity.intent(context, mKeyID);
                break;
            case 1://待发货
                Unsend_BuyerOrderDetailActivity.intent(context, saleType, mKeyID);
                break;
            case 2://待收货
                UnReceipt_BuyerOrderDetailActivity.intent(context, saleType, mKeyID);
                break;
            case 3://待评价
                // States 3 and 99 share one screen; its last argument is false for awaiting review
                // and true for finished.
                UnevaluateAndFinish_BuyerOrderDetailActivity.intent(context, saleType, mKeyID, false);
                break;
            case 99://已完成
                UnevaluateAndFinish_BuyerOrderDetailActivity.intent(context, saleType, mKeyID, true);
                break;
        }
    }

    /**
     * @param mType       订单状态值:
     *                    0:待付款
     *                    1:待发货
     *                    2:待收货
     *                    3:待评价
     *                    17:待分组--拼单
     *                    99:已完成
     */
    public void JumpToSellerOD(int mType, int sleType, int mKeyID) {
        // The unpaid and ungrouped screens take only the key ID; the others also take the sale
        // type.
        switch (mType) {
            case 0://待付款
                Unpay_SellerOrderDetailActivity.intentThere(context, mKeyID);
                break;
            case 1://待发货
                Unsend_SellerOrderDetailActivity.intentThere(context, sleType, mKeyID);
                break;
            case 2://已发货待收货
                Unreceive_SellerOrderDetailActivity.intentThere(context, sleType, mKeyID);
                break;
            case 3://已收货待评价
                Evaluate_SellerOrderDetailActivity.intentThere(context, sleType, mKeyID);
                break;
            case 17://待分组--拼单
                Ungroup_SellerOrderDetailActivity.intent(context,mKeyID);
                break;
            case 99://已完成
            // -3 falls through to the finished screen, so it opens the same view as 99.
            case -3:
                Finish_SellerOrderDetailActivity.intentThere(context, sleType, mKeyID);
                break;
        }
    }


}
