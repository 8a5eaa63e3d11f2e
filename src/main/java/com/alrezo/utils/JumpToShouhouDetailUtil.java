/*
 * Chooses and opens the after-sales detail screen that matches an after-sales state code, with one
 * method for the buyer side and one for the seller side. Both methods switch on the state and call
 * the target activity's static intentThere with the stored context and the after-sales ID. Several
 * states share one screen. A state that matches no case opens nothing and fails silently. The
 * buyer and seller tables differ in a few states, so a change to one table does not carry over to
 * the other.
 */
package com.alrezo.utils;

import android.content.Context;

import com.alrezo.ui.main.mine.buyer.buyerShouhou.detail.SDHUnhandleActivity;
import com.alrezo.ui.main.mine.buyer.buyerShouhou.detail.SHDAgreeActivity;
import com.alrezo.ui.main.mine.buyer.buyerShouhou.detail.SHDBuyerHadSendActivity;
import com.alrezo.ui.main.mine.buyer.buyerShouhou.detail.SHDChexiaoActivity;
import com.alrezo.ui.main.mine.buyer.buyerShouhou.detail.SHDPlatformAgreeActivity;
import com.alrezo.ui.main.mine.buyer.buyerShouhou.detail.SHDPlatformComingActivity;
import com.alrezo.ui.main.mine.buyer.buyerShouhou.detail.SHDPlatformRejectActivity;
import com.alrezo.ui.main.mine.buyer.buyerShouhou.detail.SHDProcessingActivity;
import com.alrezo.ui.main.mine.buyer.buyerShouhou.detail.SHDRejectActivity;
import com.alrezo.ui.main.mine.buyer.buyerShouhou.detail.SHDSuccessActivity;
import com.alrezo.ui.main.mine.buyer.buyerShouhou.detail.SHDTKFailActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.detail.SDHProcessingSellerActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.detail.SDHUnhandleSellerActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.detail.SHDAgreeSellerActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.detail.SHDBuyerHadSendSellerActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.detail.SHDChexiaoSellerActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.detail.SHDPlatformAgreeSellerActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.detail.SHDPlatformComingSellerActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.detail.SHDPlatformRejectSellerActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.detail.SHDRejectSellerActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.detail.SHDSuccessSellerActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.detail.SHDTHTKFailActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.detail.SHDTHTKFailSellerActivity;
import com.alrezo.ui.main.mine.seller.sellerShouhou.detail.SHDTKFailSellerActivity;

/**
 * 跳转至退货详情
 *
 */

public class JumpToShouhouDetailUtil extends ShouhouTypeUtil {

    /**
     * Supplied once in the constructor and used for every screen this instance opens, so it must
     * be able to start activities for as long as the object is in use.
     */
    private Context context;

    /**
     * The context is stored as given, and each jump method reads it later.
     */
    public JumpToShouhouDetailUtil(Context context){
        this.context = context;
    }

    /**
     * 买家售后列表跳转
     */
    public void JumpToBuyerSHD(int shouhouState,String shouhouID){
        // There is no default branch, so a state not listed below (for example 1 or 5) starts no
        // activity and gives no error.
        switch (shouhouState) {
            // States -1 and 0 both open the same processing screen.
            case -1:
                // Of all the buyer targets, only this one takes a third argument, passed here as
                // false. Every other call passes just the context and the ID.
                SHDProcessingActivity.intentThere(context, shouhouID, false);
                break;
            case 0:
                SHDProcessingActivity.intentThere(context, shouhouID, false);
                break;
            case 2:
                SHDSuccessActivity.intentThere(context, shouhouID);
                break;
            case 3:
                SHDSuccessActivity.intentThere(context, shouhouID);
                break;
            case 6:
                SHDRejectActivity.intentThere(context, shouhouID);
                break;
            // State 11 is handled only on the buyer side. JumpToSellerSHD has no case 11, so the
            // same state opens nothing for a seller.
            case 11:
                SHDAgreeActivity.intentThere(context, shouhouID);
                break;
            case 12:
                SHDRejectActivity.intentThere(context, shouhouID);
                break;
            case 17:
                SHDAgreeActivity.intentThere(context, shouhouID);
                break;
            case 18:
                SHDBuyerHadSendActivity.intentThere(context, shouhouID);//买家已发货
                break;
            case 21:
                SHDRejectActivity.intentThere(context, shouhouID);
                break;
            case 24:
                SDHUnhandleActivity.intentThere(context, shouhouID);
                break;
            case 25:
                SDHUnhandleActivity.intentThere(context, shouhouID);
                break;
            case 26:
                SHDBuyerHadSendActivity.intentThere(context, shouhouID);//买家已发货
                break;
            case 29:
                SHDTKFailActivity.intentThere(context, shouhouID);
                break;
            // States 30 and 31 open SHDTHTKFailActivity, which is imported from the seller detail
            // package even though the other buyer targets come from the buyer package.
            case 30:
                SHDTHTKFailActivity.intentThere(context, shouhouID);
                break;
            case 31:
                SHDTHTKFailActivity.intentThere(context, shouhouID);
                break;
            // States 66 and 70 lead to the same SHDChexiaoActivity screen.
            case 66:
                SHDChexiaoActivity.intentThere(context, shouhouID);
                break;
            case 67:
                SHDPlatformComingActivity.intentThere(context, shouhouID);
                break;
            case 68:
                SHDPlatformRejectActivity.intentThere(context, shouhouID);
                break;
            case 69:
                SHDPlatformAgreeActivity.intentThere(context, shouhouID);
                break;
            case 70:
                SHDChexiaoActivity.intentThere(context, shouhouID);
                break;
        }
    }

    /**
     * 卖家售后列表跳转
     */
    public void JumpToSellerSHD(int shouhouState,String shouhouID){
        // Same pattern as the buyer method, except that this table has no case 11 and maps state
        // 31 differently. A state outside the listed cases does nothing.
        switch (shouhouState) {
            case -1:
                SDHProcessingSellerActivity.intentThere(context, shouhouID);
                break;
            case 0:
                SDHProcessingSellerActivity.intentThere(context, shouhouID);
                break;
            case 2:
                SHDSuccessSellerActivity.intentThere(context, shouhouID);
                break;
            case 3:
                SHDSuccessSellerActivity.intentThere(context, shouhouID);
                break;
            case 6:
                SHDRejectSellerActivity.intentThere(context, shouhouID);
                break;
            case 12:
                SHDRejectSellerActivity.intentThere(context, shouhouID);
                break;
            case 17:
                SHDAgreeSellerActivity.intentThere(context, shouhouID);
                break;
            case 18:
                SHDBuyerHadSendSellerActivity.intentThere(context, shouhouID);//买家已发货
                break;
            case 21:
                SHDRejectSellerActivity.intentThere(context, shouhouID);
                break;
            case 24:
                SDHUnhandleSellerActivity.intentThere(context, shouhouID);
                break;
            case 25:
                SDHUnhandleSellerActivity.intentThere(context, shouhouID);
                break;
            case 26:
                SHDBuyerHadSendSellerActivity.intentThere(context, shouhouID);//买家已发货
                break;
            case 29:
                SHDTKFailSellerActivity.intentThere(context, shouhouID);
                break;
            case 30:
                SHDTHTKFailSellerActivity.intentThere(context, shouhouID);
                break;
            // On the seller side, state 31 opens the success screen, while the buyer method sends
            // state 31 to SHDTHTKFailActivity. Change the two tables together only where they are
            // meant to agree.
            case 31:
                SHDSuccessSellerActivity.intentThere(context, shouhouID);
                break;
            case 66:
                SHDChexiaoSellerActivity.intentThere(context, shouhouID);
                break;
            case 67:
                SHDPlatformComingSellerActivity.intentThere(context, shouhouID);
                break;
            case 68:
                SHDPlatformRejectSellerActivity.intentThere(context, shouhouID);
                break;
            case 69:
                SHDPlatformAgreeSellerActivity.intentThere(context, shouhouID);
                break;
            case 70:
                SHDChexiaoSellerActivity.intentThere(context, shouhouID);
                break;
        }
    }


}
