/*
 * Launches the order detail screen that matches an order's status code, for either the buyer or
 * the seller. The instance methods use the Context given to the constructor and switch on mType to
 * call one detail activity's static launcher, passing saleType and keyID through. Codes with no
 * case do nothing. The static jumpToSellerOD and jumpToSellerODIntent ignore mType and always
 * target the single SellerOrderDetailActivity.
 */
package com.alrezo.tornado.utils;

import android.content.Context;
import android.content.Intent;

import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.UnReceipt_BuyerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.UnevaluateAndFinish_BuyerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.Unpay_BuyerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.Unsend_BuyerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.Evaluate_SellerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.Finish_SellerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.Ungroup_SellerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.Unpay_SellerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.Unreceive_SellerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.Unsend_SellerOrderDetailActivity;

@Deprecated
public class JumpToOrderDetailUtil {
    /**
     * This is held for the object's lifetime and used by every instance method to start screens.
     */
    private Context context;

    public JumpToOrderDetailUtil(Context context) {
        this.context = context;
    }

    /**
     * Codes 3 and 99 open the same buyer screen and differ only in the boolean passed (false for
     * 3, true for 99). Code 0 passes keyID without saleType, and any unlisted code opens nothing.
     */
    public void JumpToBuyerOD(int mType, int saleType, int keyID) {
        switch (mType) {
            case 0:
                Unpay_BuyerOrderDetailActivity.intent(context, keyID);
                break;
            case 1:
                Unsend_BuyerOrderDetailActivity.intent(context, saleType, keyID);
                break;
            case 2:
                UnReceipt_BuyerOrderDetailActivity.intent(context, saleType, keyID);
                break;
            case 3:
                UnevaluateAndFinish_BuyerOrderDetailActivity.intent(context, saleType, keyID,false);
                break;
            case 99:
                UnevaluateAndFinish_BuyerOrderDetailActivity.intent(context, saleType, keyID,true);
                break;
        }
    }

    @Deprecated
    public void jumpToSellerOD(int mType, int saleType, int keyID) {
        // Codes -3 and 99 both reach the finish screen, and codes 0 and 17 pass only keyID. Any
        // other code, such as 4, falls to default and opens nothing.
        switch (mType) {
            case 0:
                Unpay_SellerOrderDetailActivity.intentThere(context, keyID);
                break;
            case 1:
                Unsend_SellerOrderDetailActivity.intentThere(context, saleType, keyID);
                break;
            case 2:
                Unreceive_SellerOrderDetailActivity.intentThere(context, saleType, keyID);
                break;
            case 3:
                Evaluate_SellerOrderDetailActivity.intentThere(context, saleType, keyID);
                break;
            case 17:
                Ungroup_SellerOrderDetailActivity.intent(context, keyID);
                break;
            case -3:
            case 99:
                Finish_SellerOrderDetailActivity.intentThere(context, saleType, keyID);
                break;
            default:
                break;
        }
    }

    public static void jumpToSellerOD(Context context, int mType, int saleType, int keyID) {
        // This static overload takes its own Context and starts the activity directly; mType is
        // accepted but not read.
        context.startActivity(SellerOrderDetailActivity.newIntent(context, saleType, keyID));
    }

    public Intent jumpToSellerODIntent(int mType, int saleType, int keyID) {
        // This returns the Intent instead of starting it, so the caller decides when and how to
        // launch it.
        return SellerOrderDetailActivity.newIntent(context, saleType, keyID);
    }
}
