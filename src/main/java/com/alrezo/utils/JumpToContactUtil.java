/*
 * Fills a chat model from order, after-sale, goods or shop data and opens the order chat screen
 * with the other party. Each method lazily creates the single OrderChatModel field, sets the
 * values it knows and logs the model. Most then pass it to OrderChatActivity.intentThere together
 * with the peer's user ID, name and picture. The model is reused across calls, so any field a
 * method does not set keeps its value from earlier calls on the same instance.
 */
package com.alrezo.utils;

import android.content.Context;

import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.ShopDetailsBean;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.commoditydetail.CommodityDetailsContentBean;
import com.alrezo.model.bean.merchantInfos.MerchantModel;
import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailContentBuyerModel;

import easeui.EaseConstant;
import easeui.model.OrderChatModel;
import easeui.ui.orderChat.OrderChatActivity;

/**
 * Describe: 输入参数，还原为聊天信息实体，并跳转
 */
public class JumpToContactUtil {
    private OrderChatModel orderChatModel;
    /**
     * Buyer contacting the merchant about an order. The peer is the merchant's user ID, shop name
     * and shop logo, and the price shown is the order's total money.
     */
    public void buyerOrderJumpToContact(Context context, OrderListContentDataModel mOrderData,int orderState) {
        if (orderChatModel == null) {
            orderChatModel = new OrderChatModel();
        }
        // The type set on the model matches the chat kind later passed to intentThere.
        orderChatModel.setType(EaseConstant.CHAT_KIND_ORDER);
        orderChatModel.setOrderNo(mOrderData.getOrderNo());
        orderChatModel.setKeyID(mOrderData.getKeyID());
        orderChatModel.setGoodImg(mOrderData.getGoodsImg());
        orderChatModel.setGoodName(mOrderData.getGoodsName());
        orderChatModel.setGoodPrice(mOrderData.getTotalMoney());
        orderChatModel.setMerchantID(mOrderData.getMerchantID());
        orderChatModel.setGoodID(mOrderData.getGoodsID());
        // The buyer flag always matches the boolean given to intentThere: true on buyer-side
        // calls, false on seller-side calls.
        orderChatModel.setBuyer(true);
        orderChatModel.setSaleType(mOrderData.getSaleType());
        // orderState is taken from the caller, not read from mOrderData.
        orderChatModel.setOrderState(orderState);
        LLog.d("JumpToorderChatModel", orderChatModel);
        // The numeric user ID is passed in string form.
        OrderChatActivity.intentThere(context, 1,"" + mOrderData.getMerchantUserID(), mOrderData.getShopName(), mOrderData.getShopLogo(), Constants.CHAT_KIND_ORDER, true,orderChatModel);
    }

    /**
     * Buyer contacting the merchant about an after-sale case. Order number, key ID and peer
     * details come from the after-sale info; the goods data and after-sale state come from the
     * order info. No price or goods ID is set, so a reused instance keeps earlier values for them.
     */
    public void buyerShouhouJumpToContact(Context context, ShouhouDetailContentBuyerModel mGroupData) {
        if (orderChatModel == null) {
            orderChatModel = new OrderChatModel();
        }
        orderChatModel.setType(EaseConstant.CHAT_KIND_SHOUHOU);
        // If getAfterSaleInfo or getOrderInfo returns null, a NullPointerException is thrown here
        // before anything is opened.
        orderChatModel.setOrderNo(mGroupData.getAfterSaleInfo().getOrderNo());
        orderChatModel.setKeyID(mGroupData.getAfterSaleInfo().getKeyID());
        orderChatModel.setShouhouState(mGroupData.getOrderInfo().getShouHouState());
        orderChatModel.setGoodImg(mGroupData.getOrderInfo().getGoodsImg());
        orderChatModel.setGoodName(mGroupData.getOrderInfo().getGoodsName());
        orderChatModel.setMerchantID(mGroupData.getOrderInfo().getMerchantID());
        orderChatModel.setBuyer(true);
        orderChatModel.setSaleType(mGroupData.getOrderInfo().getSaleType());
        LLog.d("JumpToorderChatModel", orderChatModel);
        OrderChatActivity.intentThere(context, 1,"" + mGroupData.getAfterSaleInfo().getMerchantUserID(), mGroupData.getAfterSaleInfo().getShopName(), mGroupData.getAfterSaleInfo().getShopLogo(), Constants.CHAT_KIND_SHOUHOU, true,orderChatModel);
    }
    /**
     * Seller side of the same after-sale chat. The peer is the buyer: the user ID comes from the
     * order info, and the name and picture come from the after-sale info.
     */
    public void sellerShouhouJumpToContact(Context context, ShouhouDetailContentBuyerModel mGroupData) {
        if (orderChatModel == null) {
            orderChatModel = new OrderChatModel();
        }
        orderChatModel.setType(EaseConstant.CHAT_KIND_SHOUHOU);
        orderChatModel.setOrderNo(mGroupData.getAfterSaleInfo().getOrderNo());
        orderChatModel.setKeyID(mGroupData.getAfterSaleInfo().getKeyID());
        orderChatModel.setShouhouState(mGroupData.getOrderInfo().getShouHouState());
        orderChatModel.setGoodImg(mGroupData.getOrderInfo().getGoodsImg());
        orderChatModel.setGoodName(mGroupData.getOrderInfo().getGoodsName());
        orderChatModel.setMerchantID(mGroupData.getOrderInfo().getMerchantID());
        orderChatModel.setBuyer(false);
        orderChatModel.setSaleType(mGroupData.getOrderInfo().getSaleType());
        LLog.d("JumpToorderChatModel", orderChatModel);
        OrderChatActivity.intentThere(context, 1,"" + mGroupData.getOrderInfo().getUserID(), mGroupData.getAfterSaleInfo().getUserName(), mGroupData.getAfterSaleInfo().getUserImg(), Constants.CHAT_KIND_SHOUHOU, false,orderChatModel);
    }



    /**
     * Seller contacting the buyer about an order. It fills the same fields as
     * buyerOrderJumpToContact but addresses the buyer's user ID, name and picture.
     */
    public void sellerOrderJumpToContact(Context context, OrderListContentDataModel mOrderData,int orderState) {
        if (orderChatModel == null) {
            orderChatModel = new OrderChatModel();
        }
        orderChatModel.setType(EaseConstant.CHAT_KIND_ORDER);
        orderChatModel.setOrderNo(mOrderData.getOrderNo());
        orderChatModel.setKeyID(mOrderData.getKeyID());
        orderChatModel.setGoodImg(mOrderData.getGoodsImg());
        orderChatModel.setGoodName(mOrderData.getGoodsName());
        orderChatModel.setGoodPrice(mOrderData.getTotalMoney());
        orderChatModel.setMerchantID(mOrderData.getMerchantID());
        orderChatModel.setGoodID(mOrderData.getGoodsID());
        orderChatModel.setBuyer(false);
        orderChatModel.setSaleType(mOrderData.getSaleType());
        orderChatModel.setOrderState(orderState);
        LLog.d("JumpToorderChatModel", orderChatModel);
        OrderChatActivity.intentThere(context,1, "" + mOrderData.getUserID(), mOrderData.getUserName(), mOrderData.getUserImg(), Constants.CHAT_KIND_ORDER, false,orderChatModel);
    }

    /**
     * Like sellerOrderJumpToContact, plus the confirm-order flag and the receiver's name, phone
     * and address. No other method clears these, so they stay set for later calls on this
     * instance.
     */
    public void sellerConfirmOrderJumpToContact(Context context, OrderListContentDataModel mOrderData,int orderState) {
        if (orderChatModel == null) {
            orderChatModel = new OrderChatModel();
        }
        orderChatModel.setConfirmOrder(true);
        orderChatModel.setReceiver(mOrderData.getReceive());
        orderChatModel.setReceiverPhone(mOrderData.getReceivePhone());
        orderChatModel.setReceiverAddress(mOrderData.getReceiveAddress());
        orderChatModel.setType(EaseConstant.CHAT_KIND_ORDER);
        orderChatModel.setOrderNo(mOrderData.getOrderNo());
        orderChatModel.setKeyID(mOrderData.getKeyID());
        orderChatModel.setGoodImg(mOrderData.getGoodsImg());
        orderChatModel.setGoodName(mOrderData.getGoodsName());
        orderChatModel.setGoodPrice(mOrderData.getTotalMoney());
        orderChatModel.setMerchantID(mOrderData.getMerchantID());
        orderChatModel.setGoodID(mOrderData.getGoodsID());
        orderChatModel.setBuyer(false);
        orderChatModel.setSaleType(mOrderData.getSaleType());
        orderChatModel.setOrderState(orderState);
        LLog.d("JumpToorderChatModel", orderChatModel);
        OrderChatActivity.intentThere(context, 1,"" + mOrderData.getUserID(), mOrderData.getUserName(), mOrderData.getUserImg(), Constants.CHAT_KIND_ORDER, false,orderChatModel);
    }

    /**
     * 商品详情：只填充聊天信息实体，不跳转
     */
    public void commodityDetailJumpToContact(Context context, CommodityDetailsContentBean mData) {
        if (orderChatModel == null) {
            orderChatModel = new OrderChatModel();
        }
        // The price shown is the goods' discount price. This overload only fills and logs the
        // model.
        orderChatModel.setType(EaseConstant.CHAT_KIND_GOODS);
        orderChatModel.setGoodImg(mData.getGoodsModel().getGoodsImg());
        orderChatModel.setGoodName(mData.getGoodsModel().getGoodsName());
        orderChatModel.setGoodPrice(mData.getGoodsModel().getDiscountPrice());
        orderChatModel.setMerchantID(mData.getGoodsModel().getMerchantID());
        orderChatModel.setGoodID(mData
                .getGoodsModel().getGoodsID());
        orderChatModel.setBuyer(true);
        orderChatModel.setSaleType(mData.getGoodsModel().getSaleType());
        LLog.d("JumpToorderChatModel", orderChatModel);
    }

    /**
     * 商品联系商家，商品ID取第一个销售类型
     */
    public void commodityDetailJumpToContact(Context context, CommodityContentGroupModel mData) {
        if (orderChatModel == null) {
            orderChatModel = new OrderChatModel();
        }
        // The price shown is the goods' minimum price. getGoodsSaleTypeList().get(0) throws if
        // that list is empty, and sale type is not set here.
        orderChatModel.setType(EaseConstant.CHAT_KIND_GOODS);
        orderChatModel.setGoodImg(mData.getContent().getCommodityDetailsModel().getGoodsImg());
        orderChatModel.setGoodName(mData.getContent().getCommodityDetailsModel().getGoodsName());
        orderChatModel.setGoodPrice(mData.getContent().getCommodityDetailsModel().getMinPrice());
        orderChatModel.setMerchantID(mData.getContent().getMerchantModel().getMerchantID());
        orderChatModel.setGoodID(mData.getContent().getCommodityDetailsModel().getGoodsSaleTypeList().get(0).getGoodsID());
        orderChatModel.setBuyer(true);
        LLog.d("JumpToorderChatModel", orderChatModel);
        // The peer is the goods owner's user ID, shown with the merchant's shop name and logo.
        OrderChatActivity.intentThere(context, 1,"" + mData.getContent().getCommodityDetailsModel().getUserId(), mData.getContent().getMerchantModel().getShopName(), mData.getContent().getMerchantModel().getLogoUrl(), Constants.CHAT_KIND_GOODS, true,orderChatModel);
    }

    /**
     * 店铺联系商家
     */
    @Deprecated
    public void shopDetailJumpToContact(Context context, ShopDetailsBean mShopDetailsBean) {
        if (orderChatModel == null) {
            orderChatModel = new OrderChatModel();
        }
        // The model gets the goods kind while the activity receives the shop-detail kind. All
        // values are read from public fields of content.merchant.
        orderChatModel.setType(EaseConstant.CHAT_KIND_GOODS);
        orderChatModel.setMerchantID(mShopDetailsBean.content.merchant.merchantID);
        orderChatModel.setShopName(mShopDetailsBean.content.merchant.shopName);
        orderChatModel.setPhone(mShopDetailsBean.content.merchant.phone);
        orderChatModel.setAddress(mShopDetailsBean.content.merchant.address);
        orderChatModel.setBuyer(true);
        LLog.d("JumpToorderChatModel", orderChatModel);
        OrderChatActivity.intentThere(context, 1,"" + mShopDetailsBean.content.merchant.userID, mShopDetailsBean.content.merchant.shopName, mShopDetailsBean.content.merchant.logoUrl, Constants.CHAT_KIND_SHOPDETAIL, true,orderChatModel);
        ToastUtil.showToastDebug("需要头像和昵称");
    }


    /**
     * 店铺联系商家
     */
    public void shopDetailJumpToContact(Context context, MerchantModel mMerchantModel) {
        if (orderChatModel == null) {
            orderChatModel = new OrderChatModel();
        }
        orderChatModel.setType(EaseConstant.CHAT_KIND_GOODS);
        orderChatModel.setMerchantID(mMerchantModel.getContent().getMerchantID());
        orderChatModel.setShopName(mMerchantModel.getContent().getShopName());
        orderChatModel.setPhone(mMerchantModel.getContent().getPhone());
        orderChatModel.setAddress(mMerchantModel.getContent().getAddress());
        orderChatModel.setBuyer(true);
        // Unlike the deprecated overload, this one also copies the merchant's two online strings
        // into the model.
        orderChatModel.setOnlineString(mMerchantModel.getContent().getOnlineString());
        orderChatModel.setOnlineDiyString(mMerchantModel.getContent().getOnlineDiyString());
        LLog.d("JumpToorderChatModel", orderChatModel);
        // As in the other shop overload, the activity receives the shop-detail kind while the
        // model keeps the goods kind.
        OrderChatActivity.intentThere(context, 1,"" + mMerchantModel.getContent().getUserID(), mMerchantModel.getContent().getShopName(), mMerchantModel.getContent().getLogoUrl(), Constants.CHAT_KIND_SHOPDETAIL, true,orderChatModel);
        ToastUtil.showToastDebug("需要头像和昵称");
    }
}
