/*
 * Opens one after-sales detail screen chosen from a state code and an order number, with a
 * separate set of screens for buyers and for sellers. Each side has two copies of the same switch.
 * One is an instance method that uses the Context passed to the constructor, and the other is a
 * static method that takes the Context as an argument. Every case only calls the target screen's
 * static intentThere with the order number. Nothing is returned, and a state with no case opens
 * nothing.
 */
package com.alrezo.tornado.utils;

import android.content.Context;

import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SDHUnhandleActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDAgreeActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDBuyerHadSendActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDChexiaoActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDPlatformAgreeActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDPlatformComingActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDPlatformRejectActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDProcessingActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDRejectActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDSuccessActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDTKFailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SDHProcessingSellerActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SDHUnhandleSellerActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDAgreeSellerActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDBuyerHadSendSellerActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDChexiaoSellerActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDPlatformAgreeSellerActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDPlatformComingSellerActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDPlatformRejectSellerActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDRejectSellerActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDSuccessSellerActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDTHTKFailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDTHTKFailSellerActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDTKFailSellerActivity;

/**
 * Keeps a Context for the instance methods; the static overloads need no instance, so callers
 * without a helper object can use those instead.
 */
public class JumpToShouhouDetailUtil extends ShouhouTypeUtil {
//    shouHouState	售后的状态：
//            是同意退款：0申请售后1申请中 2 已经同意 -1 拒绝   24商家未处理（页面文案为：商家处理中）25，平台介入处理中66已撤销 （不是同意售后，而是关闭状态）7默认为完成（值存在，表示同意了退货物）17 同意了换货 18 已经发了换货物品 3 已经完成 6 拒绝售后26买家已发货（商家未收到货）27商家已收货31 售后完成 （换货流程）30 同意更换（快递费由卖家承担） 29 已拒绝更换（我们的操作） 67平台处理中 68平台拒绝;69平台同意
    private Context context;

    /**
     * The stored context is handed unchanged to every intentThere call made by the two instance
     * methods and is not checked for null here.
     */
    public JumpToShouhouDetailUtil(Context context) {
        this.context = context;
    }

    /**
     * Buyer-side routing. Its cases and targets match the static JumpToBuyerSHD overload one for
     * one, so a mapping change must be made in both. For example, state 26 opens
     * SHDBuyerHadSendActivity, while a state with no case, such as 5, does nothing.
     */
    public void JumpToBuyerSHD(int shouhouState, String orderNo) {
        switch (shouhouState) {
            // -1 falls through to 0, so both open the processing screen; this is the only target
            // given a third argument, and it is always false here.
            case -1:        // 商家拒绝 商家处理中
            case 0:
                SHDProcessingActivity.intentThere(context, orderNo, false);
                break;

            // The merchant-pending and platform-intervening states both fall through to the same
            // unhandled screen.
            case 24://商家处理中
            case 25://平台介入

                SDHUnhandleActivity.intentThere(context, orderNo);
                break;

            case 2://+完成-->全都同意退货款
                SHDSuccessActivity.intentThere(context, orderNo);
                break;

            // 2 and 3 reach the same success screen through separate cases, so merging them would
            // not change behaviour.
            case 3://买家还钱完成
                SHDSuccessActivity.intentThere(context, orderNo);
                break;

            // 6, 21 and 12 all open the reject screen, and 11 and 17 both open the agree screen,
            // so the buyer screen by itself cannot tell which of those states led there.
            case 6://拒绝售后
            case 21://退货成功 完成（全都同意退货款）
                SHDRejectActivity.intentThere(context, orderNo);
                break;
            case 11://填写物流（商家已经同意退货）
                SHDAgreeActivity.intentThere(context, orderNo);


                break;
            case 12://发货失败（物流没有，商家拒绝发货）
                SHDRejectActivity.intentThere(context, orderNo);

                break;
            case 17: //同意换货

                SHDAgreeActivity.intentThere(context, orderNo);

                break;
            // The empty case 18 falls through to 26, so an exchange shipment and a buyer shipment
            // show the same screen.
            case 18://已经发货了

            case 26://买家已发货（商家未收到货）
                SHDBuyerHadSendActivity.intentThere(context, orderNo);
                break;


            // 70 falls through to 66, so both open the revoked screen.
            case 70://商家撤销
            case 66://默认为关闭售后

                SHDChexiaoActivity.intentThere(context, orderNo);
                break;


            case 29://已拒绝更换

                SHDTKFailActivity.intentThere(context, orderNo);
                break;

            // 30 and 31 share one screen on the buyer side, whereas the seller side sends 31 to
            // its success screen and only 30 to the matching seller screen.
            case 30://同意更换
            case 31://完成（够换货流程中，换货完成）

                SHDTHTKFailActivity.intentThere(context, orderNo);
                break;

            // Codes 67, 68 and 69 each have their own platform screen, the same split the seller
            // side uses.
            case 67://平台处理中
                SHDPlatformComingActivity.intentThere(context, orderNo);
                break;

            case 68://平台拒绝
                SHDPlatformRejectActivity.intentThere(context, orderNo);
                break;

            case 69://平台同意
                SHDPlatformAgreeActivity.intentThere(context, orderNo);

                break;

        }
    }

    /**
     * Seller-side routing, copied case for case by the static JumpToSellerSHD overload. Unlike the
     * buyer side it has no case 11, so that state opens nothing for a seller.
     */
    public void JumpToSellerSHD(int shouhouState, String orderNo) {
        switch (shouhouState) {
            // -1 and 0 reach the same processing screen through separate cases, and unlike the
            // buyer screen they pass no extra flag.
            case -1://商家拒绝
                SDHProcessingSellerActivity.intentThere(context, orderNo);
                break;

            case 0:
                SDHProcessingSellerActivity.intentThere(context, orderNo);
                break;

            case 2://+完成-->全都同意退货款
                SHDSuccessSellerActivity.intentThere(context, orderNo);
                break;

            case 24://商家处理中
            case 25://平台介入

                SDHUnhandleSellerActivity.intentThere(context, orderNo);
                break;
            case 3://买家还钱完成
                SHDSuccessSellerActivity.intentThere(context, orderNo);
                break;

            case 6://拒绝售后
                SHDRejectSellerActivity.intentThere(context, orderNo);
                break;
            case 17: //同意换货

                SHDAgreeSellerActivity.intentThere(context, orderNo);

                break;
            // 18 falls through to 26, as on the buyer side.
            case 18://已经发货了
            case 26://买家已发货（商家未收到货）

                SHDBuyerHadSendSellerActivity.intentThere(context, orderNo);
                break;
            // 12 and 21 join 6 on the seller reject screen.
            case 12://发货失败（物流没有，商家拒绝发货）
            case 21://退货成功 完成（全都同意退货款）
                SHDRejectSellerActivity.intentThere(context, orderNo);

                break;


            // 29 has its own refusal screen on both sides.
            case 29://已拒绝更换
                SHDTKFailSellerActivity.intentThere(context, orderNo);

                break;

            // 31 reuses the success screen that also serves 2 and 3.
            case 31://完成（换货流程中，换货完成）
                SHDSuccessSellerActivity.intentThere(context, orderNo);

                break;
            // On this side only 30 goes to SHDTHTKFailSellerActivity, because 31 is routed to the
            // success screen above.
            case 30://同意更换
                SHDTHTKFailSellerActivity.intentThere(context, orderNo);

                break;

            // 70 and 66 share the revoked screen on this side too.
            case 70://商家撤销
            case 66://默认为撤销售后
                SHDChexiaoSellerActivity.intentThere(context, orderNo);
                break;

            case 67://平台处理中
                SHDPlatformComingSellerActivity.intentThere(context, orderNo);
                break;

            case 68://平台拒绝
                SHDPlatformRejectSellerActivity.intentThere(context, orderNo);
                break;
            case 69://平台同意
                SHDPlatformAgreeSellerActivity.intentThere(context, orderNo);

                break;

        }
    }

    /**
     * Static twin of the instance seller method for callers without a helper instance. It takes
     * the context from the argument instead of the field, and its mapping must stay identical to
     * the instance version.
     */
    public static void JumpToSellerSHD(Context context, int shouhouState, String orderNo) {
        switch (shouhouState) {
            case -1://商家拒绝
                SDHProcessingSellerActivity.intentThere(context, orderNo);
                break;

            case 0:
                SDHProcessingSellerActivity.intentThere(context, orderNo);
                break;

            case 2://+完成-->全都同意退货款
                SHDSuccessSellerActivity.intentThere(context, orderNo);
                break;

            case 24://商家处理中
            case 25://平台介入

                SDHUnhandleSellerActivity.intentThere(context, orderNo);
                break;
            case 3://买家还钱完成
                SHDSuccessSellerActivity.intentThere(context, orderNo);
                break;

            case 6://拒绝售后
                SHDRejectSellerActivity.intentThere(context, orderNo);
                break;
            case 17: //同意换货

                SHDAgreeSellerActivity.intentThere(context, orderNo);

                break;
            case 18://已经发货了
            case 26://买家已发货（商家未收到货）

                SHDBuyerHadSendSellerActivity.intentThere(context, orderNo);
                break;
            case 12://发货失败（物流没有，商家拒绝发货）
            case 21://退货成功 完成（全都同意退货款）
                SHDRejectSellerActivity.intentThere(context, orderNo);

                break;


            case 29://已拒绝更换
                SHDTKFailSellerActivity.intentThere(context, orderNo);

                break;

            case 31://完成（换货流程中，换货完成）
                SHDSuccessSellerActivity.intentThere(context, orderNo);

                break;
            case 30://同意更换
                SHDTHTKFailSellerActivity.intentThere(context, orderNo);

                break;

            case 70://商家撤销
            case 66://默认为撤销售后
                SHDChexiaoSellerActivity.intentThere(context, orderNo);
                break;

            case 67://平台处理中
                SHDPlatformComingSellerActivity.intentThere(context, orderNo);
                break;

            case 68://平台拒绝
                SHDPlatformRejectSellerActivity.intentThere(context, orderNo);
                break;
            case 69://平台同意
                SHDPlatformAgreeSellerActivity.intentThere(context, orderNo);

                break;

        }
    }

    /**
     * Static twin of the instance buyer method, with the same cases and targets; the context comes
     * from the argument instead of the field.
     */
    public static void JumpToBuyerSHD(Context context, int shouhouState, String orderNo) {
        switch (shouhouState) {
            case -1:        // 商家拒绝
            case 0:
                SHDProcessingActivity.intentThere(context, orderNo, false);
                break;

            case 24://商家处理中
            case 25://平台介入

                SDHUnhandleActivity.intentThere(context, orderNo);
                break;

            case 2://+完成-->全都同意退货款
                SHDSuccessActivity.intentThere(context, orderNo);
                break;

            case 3://买家还钱完成
                SHDSuccessActivity.intentThere(context, orderNo);
                break;

            case 6://拒绝售后
            case 21://退货成功 完成（全都同意退货款）
                SHDRejectActivity.intentThere(context, orderNo);
                break;
            case 11://填写物流（商家已经同意退货）
                SHDAgreeActivity.intentThere(context, orderNo);


                break;
            case 12://发货失败（物流没有，商家拒绝发货）
                SHDRejectActivity.intentThere(context, orderNo);

                break;
            case 17: //同意换货

                SHDAgreeActivity.intentThere(context, orderNo);

                break;
            case 18://已经发了换货物品
            case 26://买家已发货（商家未收到货）
                SHDBuyerHadSendActivity.intentThere(context, orderNo);
                break;


            case 70://商家撤销
            case 66://默认为关闭售后

                SHDChexiaoActivity.intentThere(context, orderNo);
                break;


            case 29://已拒绝更换

                SHDTKFailActivity.intentThere(context, orderNo);
                break;

            case 30://同意更换
            case 31://完成（够换货流程中，换货完成）

                SHDTHTKFailActivity.intentThere(context, orderNo);
                break;

            case 67://平台处理中
                SHDPlatformComingActivity.intentThere(context, orderNo);
                break;

            case 68://平台拒绝
                SHDPlatformRejectActivity.intentThere(context, orderNo);
                break;

            case 69://平台同意
                SHDPlatformAgreeActivity.intentThere(context, orderNo);

                break;

        }
    }
}
