/*
 * Opens a merchant chat from order, after-sale, commodity and shop screens through static methods
 * that share no state. Each public method first returns silently on a null input. It then calls
 * MerchantChatHelper.INSTANCE.start with a merchant ID, a buyer user ID or null, and a card
 * message that CardMessageMapper builds from the same input. Buyer-side methods pass null for the
 * buyer ID, while seller-side ones pass the buyer's user ID. The two private helpers read IDs from
 * after-sale data and prefer the order info over the after-sale info.
 */
package com.alrezo.tornado.utils;

import android.content.Context;

import com.lornera.app.v3.chat.CardMessageMapper;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.ShopDetailsBean;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailContentBuyerModel;
import com.alrezo.tornado.uiv2.FengViewModel;

public class JumpToContactUtil {

    //我是买家，点击订单列表item联系商家
    public static void buyerOrderJumpToContact(Context context, OrderListContentDataModel orderListContentDataModel) {
        // A null order makes the tap a no-op rather than a crash on getMerchantID.
        if (orderListContentDataModel == null)
            return;
        MerchantChatHelper.INSTANCE.start(
                context,
                orderListContentDataModel.getMerchantID(),
                null,
                CardMessageMapper.INSTANCE.fromOrder(orderListContentDataModel, false)
        );
    }

    //我是买家，点击售后详情卖家跳转到聊天
    public static void buyerShouhouJumpToContact(Context context, ShouhouDetailContentBuyerModel shouhouData) {
        if (shouhouData == null)
            return;

        // The merchant ID comes from getMerchantID, which returns 0 when both the order info and
        // the after-sale info are absent.
        MerchantChatHelper.INSTANCE.start(
                context,
                getMerchantID(shouhouData),
                null,
                CardMessageMapper.INSTANCE.fromAfterSale(shouhouData)
        );
    }


    //我是卖家，点击售后详情买家跳转到聊天
    public static void sellerShouhouJumpToContact(Context context, ShouhouDetailContentBuyerModel shouhouData) {
        if (shouhouData == null)
            return;

        // This is the same call as the buyer variant, except that the buyer's user ID fills the
        // third argument instead of null.
        MerchantChatHelper.INSTANCE.start(
                context,
                getMerchantID(shouhouData),
                getBuyerUserID(shouhouData),
                CardMessageMapper.INSTANCE.fromAfterSale(shouhouData)
        );
    }

    //我是卖家，点击订单列表item买家跳转到聊天
    public static void sellerOrderJumpToContact(Context context, OrderListContentDataModel orderListContentDataModel) {
        if (orderListContentDataModel == null)
            return;

        MerchantChatHelper.INSTANCE.start(
                context,
                orderListContentDataModel.getMerchantID(),
                orderListContentDataModel.getUserID(),
                CardMessageMapper.INSTANCE.fromOrder(orderListContentDataModel, false)
        );
    }

    //我是卖家，点击已下单订单列表item买家跳转到聊天
    public static void sellerConfirmOrderJumpToContact(Context context, OrderListContentDataModel orderListContentDataModel) {
        if (orderListContentDataModel == null)
            return;

        // This is identical to sellerOrderJumpToContact, except that fromOrder receives true
        // instead of false.
        MerchantChatHelper.INSTANCE.start(
                context,
                orderListContentDataModel.getMerchantID(),
                orderListContentDataModel.getUserID(),
                CardMessageMapper.INSTANCE.fromOrder(orderListContentDataModel, true)
        );
    }

    //我是买家，点击商品详情跳转至聊天
    public static void commodityDetailJumpToContact(Context context, CommodityContentGroupModel commodity) {
        // All three levels are checked because the merchant ID is read through
        // getContent().getMerchantModel(), and either step could be null.
        if (commodity == null || commodity.getContent() == null || commodity.getContent().getMerchantModel() == null) {
            return;
        }

        // The referrer UUID is attached to the commodity card only when the current user's
        // isAgency value is exactly 1; any other value gives null.
        String referrerUUID = FengViewModel.getUserBean().getIsAgency() == 1 ? FengViewModel.getUserBean().getAgencyUUID() : null;

        MerchantChatHelper.INSTANCE.start(
                context,
                commodity.getContent().getMerchantModel().getMerchantID(),
                null,
                CardMessageMapper.INSTANCE.fromCommodity(commodity, referrerUUID)
        );
    }

    //点击商家详情的联系商家
    public static void shopDetailJumpToContact(Context context, MerchantModel mMerchantModel) {
        if (mMerchantModel == null || mMerchantModel.getContent() == null) {
            return;
        }

        // This uses the two-argument start, so no buyer ID and no card message are passed.
        MerchantChatHelper.INSTANCE.start(context, mMerchantModel.getContent().getMerchantID());
    }

    /**
     * Order info wins whenever it is present, even if its merchant ID is 0; the after-sale info is
     * read only when the order info is null, and 0 comes back when both are null.
     */
    private static int getMerchantID(ShouhouDetailContentBuyerModel shouhouData) {
        if (shouhouData.getOrderInfo() != null) {
            return shouhouData.getOrderInfo().getMerchantID();
        }

        if (shouhouData.getAfterSaleInfo() != null) {
            return shouhouData.getAfterSaleInfo().getMerchantID();
        }

        return 0;
    }

    private static int getBuyerUserID(ShouhouDetailContentBuyerModel shouhouData) {
        // Unlike getMerchantID, a user ID of 0 counts as missing here. Order info with userID 0
        // falls through to the after-sale info, and 0 is returned only when both sources are
        // absent or hold 0.
        if (shouhouData.getOrderInfo() != null && shouhouData.getOrderInfo().getUserID() != 0) {
            return shouhouData.getOrderInfo().getUserID();
        }

        if (shouhouData.getAfterSaleInfo() != null && shouhouData.getAfterSaleInfo().getUserID() != 0) {
            return shouhouData.getAfterSaleInfo().getUserID();
        }

        return 0;
    }

    @Deprecated
    public static void shopDetailJumpToContact(Context context, ShopDetailsBean mShopDetailsBean) {

    }
}
